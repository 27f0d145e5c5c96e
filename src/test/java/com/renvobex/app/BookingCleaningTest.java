/*
 * Drives home-cleaning bookings end to end on Robolectric against a backend server started per
 * test, and holds the static helpers that the AC and handyman booking tests reuse. A test runs
 * signedInHome (launch, sign in, home), then openService (tile, optional sheet row, booking
 * screen), then details and dateTimeAndCash in that order, since each Continue advances the same
 * booking screen one step. Peek then reads the bookings the server holds for the customer. Every
 * click is followed by StartApp.settle so the screen's work is processed before the next lookup or
 * assertion.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.activities.redesign.ServiceCleaningRedesignActivity;
import com.renvobex.app.preferences.Preferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Peek;

/** Booking home cleaning through the common booking chain, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingCleaningTest {

    /**
     * Package-private so the sibling tests use the same account both for signing in and for their
     * Peek lookups.
     */
    static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A fresh server for each test; its base URL goes to both the app's preferences and
        // Firebase Storage, so the screens' calls reach it.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // The demo customer's seeded bookings are forgotten, so the stand-in holds only those made here.
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        // Paired with startBackend, so each test's server is stopped before the next one starts
        // its own.
        server.stop();
    }

    /**
     * With savedAddress false the customer has no address, which noAddressSendsTheUserToChooseOne
     * depends on.
     */
    private Activity openHomeCleaning(boolean savedAddress) throws Exception {
        return openService(app, server, savedAddress, "Home Cleaning", ServiceCleaningRedesignActivity.class);
    }

    /** From the app's start, signed in (with a saved address if asked): home, the service's tile, its booking screen. */
    static Activity openService(Application app, BackendServer server, boolean savedAddress, String tileTitle,
                                Class<? extends Activity> screen) throws Exception {
        // The two overloads take app and server in swapped order; this one passes a null service,
        // so no sheet row is picked.
        return openService(server, app, tileTitle, null, screen, savedAddress);
    }

    /**
     * From the app's start, signed in (with a saved address when asked): home, the tile, the service
     * in the sheet the tile opens (when service is given), its booking screen.
     */
    static Activity openService(BackendServer server, Application app, String tileTitle, String service,
                                Class<?> expected, boolean savedAddress) throws Exception {
        Activity home = signedInHome(app, server, savedAddress);
        View tile = tile(home, tileTitle, 0);
        assertNotNull("no tile " + tileTitle, tile);
        // The tile's own click listener is on the title's card, or on the image beside the title.
        View target = null;
        // Walks up from the title's text view, searching each ancestor's subtree for a click
        // listener; the loop ends only when one is found.
        for (View v = tile; target == null; v = (View) v.getParent()) target = clickable(v);
        target.performClick();
        StartApp.settle(300);
        if (service != null) {
            androidx.fragment.app.Fragment sheet = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("");
            // The tile opens a sheet listing services; the row whose tvName equals service is
            // clicked, and that click starts the booking screen.
            pick(sheet.getView().findViewById(R.id.rvServices), R.id.tvName, service);
        }
        // Robolectric records started activities instead of launching them, so the intent is
        // checked against expected and then started here through StartApp.start.
        Intent started = StartApp.nextOwnActivity(app);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity booking = StartApp.start(started);
        // The long settle lets the booking screen finish its start before callers read its price.
        StartApp.settle(2500);
        return booking;
    }

    /** The tile titled tileTitle in the home's services grid or, further down, in a head service's row, from row on. */
    static View tile(Activity home, String tileTitle, int firstRow) throws Exception {
        // Scrolls the outer grid one row at a time from firstRow, since only rows laid out after
        // scrolling have view holders; a null holder skips that row.
        RecyclerView grid = home.findViewById(R.id.rvServices);
        View tile = null;
        // The condition stops at the first match, so an earlier row wins over a later row with the
        // same title.
        for (int row = firstRow; tile == null && row < grid.getAdapter().getItemCount(); row++) {
            grid.scrollToPosition(row);
            StartApp.settle(100);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(row);
            if (holder != null) tile = titled(holder.itemView, tileTitle);
            // a row scrolls sideways: its later tiles are laid out once it is scrolled to them
            RecyclerView inner = holder == null ? null : (RecyclerView) HomeTest.firstWithId(holder.itemView, R.id.rvServices1);
            // Runs only when the row's laid-out views missed; each inner item is scrolled to in
            // turn, and null is returned when no row matches.
            for (int i = 0; tile == null && inner != null && i < inner.getAdapter().getItemCount(); i++) {
                inner.scrollToPosition(i);
                StartApp.settle(50);
                tile = titled(inner, tileTitle);
            }
        }
        return tile;
    }

    /** The shown text view under view whose text, on one line, is title. */
    static View titled(View view, String title) {
        // Hidden views never match, and newlines become spaces, so a title wrapped as
        // "Home\nCleaning" matches "Home Cleaning"; the search is depth-first in child order.
        if (view instanceof TextView && view.isShown()
                && title.equals(((TextView) view).getText().toString().replace('\n', ' '))) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = titled(((android.view.ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under view (or view itself) that listens for clicks. */
    static View clickable(View view) {
        // The view itself is checked before its children, so the outermost listener in the subtree
        // is returned.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the app's start: the demo customer signs in (with a saved address or none) and home opens. */
    static Activity signedInHome(Application app, BackendServer server, boolean savedAddress) throws Exception {
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StartApp.settle(1500);
        // The empty loop pops queued intents until none remain, so later nextOwnActivity calls see
        // only activities started afterwards.
        while (StartApp.nextOwnActivity(app) != null) { }
        // Login is started directly rather than through whatever the launcher screen opens.
        Activity login = StartApp.start(new Intent(app, LoginActivity.class));
        StartApp.settle(1500);
        // The email option is tapped before the fields are filled.
        login.findViewById(R.id.lytLoginEmail).performClick();
        StartApp.settle(300);
        ((EditText) login.findViewById(R.id.etEmail)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.etPassword)).setText("demo1234");
        login.findViewById(R.id.btnLogin).performClick();
        StartApp.settle(2000);
        // Drains what the login started, such as a move to home, which is started explicitly
        // below.
        while (StartApp.nextOwnActivity(app) != null) { }
        // The address is added on the server after sign-in and before home starts.
        if (savedAddress) Peek.addAddress(server, EMAIL);
        Activity home = StartApp.start(new Intent(app, HomeActivity.class));
        StartApp.settle(2500);
        // Drains home's own launches, so openService's next intent is the one the tile starts.
        while (StartApp.nextOwnActivity(app) != null) { }
        return home;
    }

    /** Details (crew, hours, frequency row, materials) then Continue. */
    static void details(Activity booking, String frequency) throws Exception {
        // Crew 2, hours 3 and materials Yes are fixed; only frequency varies, and the tests'
        // prices assume these choices.
        pick(booking.findViewById(R.id.rv_cleaners), R.id.tvText, "2");
        pick(booking.findViewById(R.id.rv_hours), R.id.tvText, "3");
        pick(booking.findViewById(R.id.rv_frequency), R.id.tvFrequency, frequency);
        pick(booking.findViewById(R.id.rv_materials), R.id.tvText, "Yes");
        StartApp.settle(1000);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
    }

    /** Date and time (the first open day is preselected): the slot, Continue; cash, Continue. */
    static void dateTimeAndCash(Activity booking) throws Exception {
        // The 10:00 AM slot is what the tests expect back as serviceTime "10:00:00"; the first
        // Continue leaves the date step and the second leaves payment once cash is chosen.
        pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10:00 AM");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        booking.findViewById(R.id.cvCash).performClick();
        StartApp.settle(300);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
    }

    @Test
    public void oneOffCleaningBooksFromHomeToThankYou() throws Exception {
        Activity booking = openHomeCleaning(true);
        details(booking, "One time");
        dateTimeAndCash(booking);
        // 3 h x 2 x AED 35 = 210, materials 60, cash fee 5, plus 5% VAT
        assertEquals("AED 288.75", ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        // A size of exactly 1 holds only because @Before cleared the seeded bookings.
        List<JsonObject> held = Peek.bookings(server, EMAIL);
        assertEquals(1, held.size());
        JsonObject b = held.get(0);
        assertEquals("PM", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals("ONCE", b.get("frequency").getAsString());
        assertEquals("10:00:00", b.get("serviceTime").getAsString());
        assertEquals(2, b.get("numberOfCleaners").getAsInt());
        assertEquals("3", b.get("duration").getAsString());
        assertEquals(1, b.get("needMaterial").getAsInt());
        assertEquals("CASH_ON_DELIVERY", b.get("paymenttype").getAsString());
        // Area 101 comes from the address saved for the customer before home opened.
        assertEquals(101, b.getAsJsonObject("address").get("areaId").getAsInt());

        Intent thanks = StartApp.nextOwnActivity(app);
        assertEquals(ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        // The thank-you screen is started from its recorded intent so its View booking button can
        // be checked to open the booking details.
        Activity thankYou = StartApp.start(thanks);
        StartApp.settle(1500);
        assertTrue(thankYou.findViewById(R.id.tvYouAreSet).isShown());
        thankYou.findViewById(R.id.btnViewBooking).performClick();
        StartApp.settle(500);
        assertEquals(BookingDetailActivityRedesign.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void weeklyCleaningBooksASubscription() throws Exception {
        Activity booking = openHomeCleaning(true);
        details(booking, "Weekly");
        dateTimeAndCash(booking);
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        // Reads the first booking without a size check; get throws if the booking was not made.
        JsonObject b = Peek.bookings(server, EMAIL).get(0);
        assertEquals("EVERY_WEEK", b.get("frequency").getAsString());
        assertTrue(b.get("subscription").getAsBoolean());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void priceFollowsHoursCrewMaterialsVatAndPromo() throws Exception {
        // The promo is stored before the screen opens, and the expected price applies its 15%
        // discount.
        Preferences.update("last_promo", "CLEAN15");
        Activity booking = openHomeCleaning(true);
        // The same summary view is read before and after the picks, so it must update in place.
        TextView price = booking.findViewById(R.id.summary);
        // 4 hours x 1 cleaner x AED 35 = 140, less 15% = 119, plus 5% VAT
        assertEquals("AED 124.95", price.getText().toString());
        pick(booking.findViewById(R.id.rv_cleaners), R.id.tvText, "2");
        pick(booking.findViewById(R.id.rv_materials), R.id.tvText, "Yes");
        StartApp.settle(1000);
        // 4 x 2 x 35 = 280 and materials 4 x 2 x 10 = 80: 360, less 15% = 306, plus 5% VAT
        assertEquals("AED 321.3", price.getText().toString());
    }

    @Test
    public void noSlotIsRefusedOnTheDateStep() throws Exception {
        Activity booking = openHomeCleaning(true);
        details(booking, "One time");
        // A second Continue without a slot picked must stay on the date step and show the slot
        // toast.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        assertEquals("Date & Time", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        assertEquals(app.getString(R.string.choose_time_slot_first), toastText());
    }

    @Test
    public void noAddressSendsTheUserToChooseOne() throws Exception {
        Activity booking = openHomeCleaning(false);
        details(booking, "One time");
        // A slot is picked, so only the missing address keeps the booking from moving on.
        pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10:00 AM");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1500);
        assertEquals("Date & Time", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        Intent choose = StartApp.nextOwnActivity(app);
        assertEquals(AddressActivity.class.getName(), choose.getComponent().getClassName());
        // AddressActivity is asked for with SELECTABLE true, and the server holds no booking.
        assertTrue(choose.getBooleanExtra("SELECTABLE", false));
        assertTrue(Peek.bookings(server, EMAIL).isEmpty());
    }

    /** The text of the app's own toast (a custom view). */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise reads the text view with id text from
        // the toast's custom view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Clicks the row of the list whose text view with this id reads text (or the nearest clickable parent). */
    static void pick(RecyclerView list, int id, String text) throws Exception {
        // Each position is scrolled to before its view holder is read, since off-screen rows are
        // not bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StartApp.settle(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            View view = row.itemView.findViewById(id);
            // A null text picks the first row; otherwise the text view is walked up to its first
            // ancestor with a click listener.
            if (text == null || text.equals(((TextView) view).getText().toString())) {
                while (!view.hasOnClickListeners()) view = (View) view.getParent();
                view.performClick();
                StartApp.settle(300);
                return;
            }
        }
        // Reached only when no row's text equals text.
        throw new AssertionError("no row " + text);
    }
}
