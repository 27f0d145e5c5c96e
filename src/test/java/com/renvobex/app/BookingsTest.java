/*
 * Exercises the bookings tab against a seeded in-process backend: the upcoming and past pages, a
 * booking's detail and chat, quote lists, accepting or declining a quote, paging and the empty
 * state. The static helpers are shared. bookingsTab signs in and opens the tab, plus the past tab
 * for page 1. page digs the list out of the pager's fragment, row scans a list for a title and
 * status pair, and open taps a row, checks which activity it asked for and starts it. Tests read
 * expected values from the server through Peek, and they change server state before opening the
 * tab so the fetched lists reflect it.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.QuoteDetailActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.adapters.FragmentAdapter;
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Peek;

/** My bookings: the upcoming and past lists, a booking's detail, a quote request and its quotes. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A fresh server per test; the app's base, storage and walkthrough preferences are set
        // before any screen starts.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The demo customer signed in, on home (no saved address added). */
    static Activity homeSignedIn(Application app) throws Exception {
        // No server and no saved address are passed, so home opens with the seeded customer only.
        return BookingCleaningTest.signedInHome(app, null, false);
    }

    /** The bookings tab's list page: 0 upcoming, 1 past. */
    static RecyclerView page(Activity home, int page) {
        ViewPager pager = home.findViewById(R.id.vpBookings);
        // The list comes from the fragment the pager's adapter holds for that index, so the tab
        // must already be open for its view to exist.
        return ((FragmentAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rvBookings);
    }

    /** Opens the bookings tab; for page 1 also its past tab. */
    static Activity bookingsTab(Application app, int page) throws Exception {
        Activity home = homeSignedIn(app);
        home.findViewById(R.id.tabBookings).performClick();
        StartApp.settle(1500);
        // Only 1 switches to the past tab; any other value leaves the upcoming tab in front.
        if (page == 1) {
            home.findViewById(R.id.tabhistoryBookings).performClick();
            StartApp.settle(1500);
        }
        return home;
    }

    /** The row of the list whose title and status are these, or null. */
    static View row(RecyclerView list, String title, String status) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling alone does not bind the row; measuring and laying out at a fixed 1080 by
            // 1920 size makes the holder for position i exist before it is looked up.
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A holder still not bound, or a row with no title view, is skipped instead of
            // failing.
            TextView tvTitle = holder == null ? null : holder.itemView.findViewById(R.id.tvTitle);
            if (tvTitle != null && title.contentEquals(tvTitle.getText())
                    && status.contentEquals(((TextView) holder.itemView.findViewById(R.id.tvStatus)).getText())) {
                return holder.itemView;
            }
        }
        // Null lets tests assert that a booking is not listed on a page.
        return null;
    }

    /** Taps a row and starts the activity it asks for. */
    static Activity open(Application app, View row, Class<?> expected) throws Exception {
        // Drains intents queued by earlier steps so the one read after the tap is the tap's own.
        while (StartApp.nextOwnActivity(app) != null) { }
        row.performClick();
        StartApp.settle(300);
        Intent next = StartApp.nextOwnActivity(app);
        assertNotNull("the tap opened nothing", next);
        // The tap must ask for exactly the expected screen, compared by class name.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Starting the intent by hand stands in for the framework's launch; the long settle lets
        // the detail load from the server.
        StartApp.start(next);
        StartApp.settle(2500);
        return StartApp.resumedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void upcomingBookingOpensItsDetailWithChat() throws Exception {
        RecyclerView upcoming = page(bookingsTab(app, 0), 0);
        assertNotNull("handyman booking not listed", row(upcoming, "Handyman", "Confirmed"));
        Activity detail = open(app, row(upcoming, "Home Cleaning", "Confirmed"), BookingDetailActivityRedesign.class);

        assertEquals("Home Cleaning", text(detail, R.id.tv_service_name));
        assertEquals("Cash on delivery", text(detail, R.id.tv_payment_method));
        String address = text(detail, R.id.tv_address);
        assertTrue(address, address.contains("Marina Heights"));
        // the status step and the price lines are laid out with their texts
        RecyclerView steps = detail.findViewById(R.id.rv_status);
        // A height above zero shows the status list was laid out, not only filled.
        assertTrue(steps.getHeight() > 0);
        assertEquals("Technician assigned", ((TextView) steps.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
        RecyclerView lines = detail.findViewById(R.id.rvPayable);
        // Each adapter item has a child view, so no price line was left out of the layout.
        assertTrue(lines.getHeight() > 0 && lines.getChildCount() == lines.getAdapter().getItemCount());
        assertEquals("Service charges", ((TextView) lines.getChildAt(0).findViewById(R.id.tvKey)).getText().toString());
        detail.findViewById(R.id.ivChat).performClick();
        StartApp.settle(1500);
        Intent chat = StartApp.nextOwnActivity(app);
        assertNotNull("chat did not open", chat);
        assertEquals(GroupChannelActivity.class.getName(), chat.getComponent().getClassName());
        // The expected channel URL comes from the server's stored booking, so the tap must pass
        // that booking's channel to the chat screen.
        JsonObject booking = Peek.bookings(server, "demo@example.com", "Home Cleaning").get(0);
        assertEquals(booking.get("sendBirdChannelUrl").getAsString(), chat.getStringExtra("groupChannelUrl"));
    }

    @Test
    public void completedBookingIsListedUnderPastAndOpens() throws Exception {
        RecyclerView past = page(bookingsTab(app, 1), 1);
        // The upcoming Handyman booking must not also appear on the past page.
        assertNull("an upcoming booking is listed as past", row(past, "Handyman", "Confirmed"));
        Activity detail = open(app, row(past, "Home Cleaning", "Delivered"), BookingDetailActivityRedesign.class);
        assertEquals("Delivered", text(detail, R.id.tvStatusValue));
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(detail.findViewById(R.id.existing_status).isShown());
    }

    @Test
    public void quoteRequestShowsItsQuotesAndAQuoteCallsItsProvider() throws Exception {
        RecyclerView upcoming = page(bookingsTab(app, 0), 0);
        Activity lead = open(app, row(upcoming, "Handyman", "Quote Received"), BookingDetailActivityRedesign.class);
        // A quote request offers its quotes instead of accept and decline buttons.
        assertFalse("accept / decline shown for a quote request", lead.findViewById(R.id.btnForms).isShown());
        RecyclerView quotes = lead.findViewById(R.id.rvQuotes);
        assertEquals(2, quotes.getAdapter().getItemCount());
        // The first quote row is opened below, and its company name must carry through to the
        // quote detail screen.
        View first = quotes.getChildAt(0);
        assertEquals("Sparkle Services LLC", ((TextView) first.findViewById(R.id.tvCompany)).getText().toString());

        Activity quote = open(app, first, QuoteDetailActivity.class);
        assertEquals("Sparkle Services LLC", text(quote, R.id.tvCompany));
        quote.findViewById(R.id.btnCall).performClick();
        // The dial intent is read from the application shadow directly, since it targets the
        // dialer rather than one of the app's own activities.
        Intent dial = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+97140000501", dial.getDataString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() throws Exception {
        // Extra bookings are seeded so the upcoming list spans more than one page.
        Peek.addBookings(server, "demo@example.com", 12, 3);
        RecyclerView upcoming = page(bookingsTab(app, 0), 0);
        // page 0: ten bookings and the quote request
        assertEquals(11, upcoming.getAdapter().getItemCount());
        // Scrolling to the last of the 11 rows is what asks for the next page.
        upcoming.scrollToPosition(10);
        StartApp.settle(1500);
        // page 1: the other five bookings; no row lost, nothing asked twice
        assertEquals(16, upcoming.getAdapter().getItemCount());
        // The request count is noted after the second page arrives, so any request caused by
        // scrolling to the new last row shows as a difference.
        int calls = server.calls();
        upcoming.scrollToPosition(15);
        StartApp.settle(1000);
        assertEquals("a page past the last one was asked for", calls, server.calls());
    }

    @Test
    public void cancelledBookingShowsUnderPastAtNoCost() throws Exception {
        // The status is changed on the server before the tab opens, so the fetched lists already
        // carry it.
        String ref = Peek.bookings(server, "demo@example.com", "Handyman").get(0).get("referenceId").getAsString();
        Peek.setStatus(server, ref, "Cancelled");
        RecyclerView past = page(bookingsTab(app, 1), 1);
        View row = row(past, "Handyman", "Cancelled");
        assertNotNull("cancelled booking not under past", row);
        // A cancelled booking is listed with a cost of 0.0.
        assertEquals("0.0", ((TextView) row.findViewById(R.id.tvDiscountedCost)).getText().toString());
        // The same booking must not still appear on the upcoming page of the home screen now in
        // front.
        assertNull(row(page(StartApp.resumedActivity(), 0), "Handyman", "Cancelled"));
    }

    @Test
    public void noBookingsShowsTheEmptyState() throws Exception {
        // Clearing after setup empties the seeded bookings for this test only.
        Peek.clearBookings(server);
        Activity home = bookingsTab(app, 0);
        RecyclerView upcoming = page(home, 0);
        assertEquals(0, upcoming.getAdapter().getItemCount());
        // The empty-state view is a sibling of the list, so it is looked up through the list's
        // parent.
        View empty = ((View) upcoming.getParent()).findViewById(R.id.noContent);
        assertTrue("no empty state", empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void quotedBookingIsAcceptedOrDeclined() throws Exception {
        RecyclerView upcoming = page(bookingsTab(app, 0), 0);
        Activity quoted = open(app, row(upcoming, "Move Out Painting", "Quote Received"), BookingDetailActivityRedesign.class);
        JsonObject painting = Peek.bookings(server, "demo@example.com", "Move Out Painting").get(0);
        // The price shown is the stored total to collect, printed as a double after "AED ".
        assertEquals("AED " + painting.getAsJsonObject("priceDetail").get("totalAmountToCollect").getAsDouble(), text(quoted, R.id.tvQuotePrice));
        quoted.findViewById(R.id.lytAccept).performClick();
        StartApp.settle(300);
        // Accepting asks for confirmation in a dialog; the change reaches the server only after
        // its yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        StartApp.settle(1500);
        assertEquals("Confirmed", Peek.bookings(server, "demo@example.com", "Move Out Painting").get(0).get("status").getAsString());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());

        JsonObject cleaning = Peek.bookings(server, "demo@example.com", "Home Cleaning").get(0);
        // Home Cleaning is turned into a second quote, and the tab is opened again so the list
        // shows the new status.
        Peek.setStatus(server, cleaning.get("referenceId").getAsString(), "Quote Received");
        Activity other = open(app, row(page(bookingsTab(app, 0), 0), "Home Cleaning", "Quote Received"), BookingDetailActivityRedesign.class);
        // Decline goes through the same confirmation dialog as accept.
        other.findViewById(R.id.lytDecline).performClick();
        StartApp.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        StartApp.settle(1500);
        assertEquals("Cancelled", cleaning.get("status").getAsString());
    }
}
