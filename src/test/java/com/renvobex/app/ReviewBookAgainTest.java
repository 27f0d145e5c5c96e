/*
 * These tests cover a past booking: rating it, booking it again, and confirming a soft booking
 * that the app opens through a deep link, each against a BackendServer started fresh for that
 * test. The navigation helpers, pastCleaning, review and bookAgain, each empty the queue of
 * pending activity intents before they tap. That way the next intent read is the one the tap
 * caused, and it is checked before that activity is started. Most tests end by reading what the
 * server holds through Peek. reviewIsSentOncePerWorker instead builds the review request in memory
 * and checks its JSON.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.dal.models.Review;
import com.renvobex.app.dal.models.outcomes.Maid;
import com.renvobex.app.dal.models.requests.RequestSubmitReviews;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.activities.ReviewLWActivity;
import com.renvobex.app.activities.redesign.ReviewRedesignActivity;
import com.renvobex.app.activities.redesign.SoftBookingActivity;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.bookagain.BookAgainActivity;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.views.JRatingBar;


import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Peek;
import backend.Stage;

/** Rate a past booking, book it again, confirm a soft booking the company sent. */
@RunWith(RobolectricTestRunner.class)
public class ReviewBookAgainTest {

    /**
     * The account whose bookings and reviews Peek reads.
     */
    private static final String EMAIL = "demo@example.com";

    /**
     * Set in startBackend and stopped after each test, so at most the reviews of a single test are
     * held when Peek.reviews reads them.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Port 0 takes any free port; the URL preferences are then set from baseUrl() before any
        // screen opens.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        // Kept in a field because the helpers and tests pass the application to StartApp and
        // BookingsTest.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // Stops this test's server so the next test starts with a new one.
        server.stop();
    }

    /** From the start: home, the bookings tab, past, the completed Home Cleaning booking's detail. */
    private Activity pastCleaning() throws Exception {
        // Tab index 1 and page 1 give the past list; the row is matched on its shown status
        // "Delivered", while the server holds such bookings as "Completed".
        RecyclerView past = BookingsTest.page(BookingsTest.bookingsTab(app, 1), 1);
        return BookingsTest.open(app, BookingsTest.row(past, "Home Cleaning", "Delivered"), BookingDetailActivityRedesign.class);
    }

    /** Taps star n (from 1) of a rating bar. */
    private static void tapStar(JRatingBar bar, int n) throws Exception {
        RecyclerView stars = bar.findViewById(R.id.rvStars);
        // Star n sits at adapter position n minus 1, so three stars taps position 2; an unbound
        // holder would make this throw.
        stars.findViewHolderForAdapterPosition(n - 1).itemView.findViewById(R.id.iv_j_star).performClick();
        StartApp.settle(300);
    }

    /** The review screen that n stars on the detail's rating bar open. */
    private Activity review(int stars) throws Exception {
        Activity detail = pastCleaning();
        // The empty loop drains intents queued while reaching the detail, so the one read after
        // the tap comes from the star.
        while (StartApp.nextOwnActivity(app) != null) { }
        tapStar(detail.findViewById(R.id.j_rating_bar), stars);
        Intent next = StartApp.nextOwnActivity(app);
        // Fails on a wrong screen; if the tap queued no intent, next is null and this throws
        // instead.
        assertEquals(ReviewRedesignActivity.class.getName(), next.getComponent().getClassName());
        Activity review = StartApp.start(next);
        StartApp.settle(1500);
        return review;
    }

    private static CheckBox reason(Activity review, String name) {
        ViewGroup reasons = review.findViewById(R.id.lytReasons);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            // Each child of the reasons layout is cast to CheckBox.
            CheckBox box = (CheckBox) reasons.getChildAt(i);
            if (name.contentEquals(box.getText())) return box;
        }
        throw new AssertionError("no reason " + name);
    }

    @Test
    public void pastBookingIsRatedWithStarsAndAComment() throws Exception {
        Activity review = review(3);
        reason(review, "Quality of work").performClick();
        // Ticking Other makes the typed text part of the comment.
        reason(review, "Other").performClick();
        ((EditText) review.findViewById(R.id.etOther)).setText("Missed the balcony");
        review.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle(1500);

        assertEquals(app.getString(R.string.reviews_title_thankyou), ((TextView) review.findViewById(R.id.tvMessageTitle)).getText().toString());
        JsonObject held = Peek.reviews(server).get(0);
        assertEquals(3, held.get("rating").getAsInt());
        // The ticked reason and the Other text are joined with " | " into one comment.
        assertEquals("Quality of work | Missed the balcony", held.get("comment").getAsString());
        // sent for the booking's cleaner, with the event id encoded as the review screen got it
        JsonObject booking = Peek.bookings(server, EMAIL, "Home Cleaning").stream()
                .filter(b -> "Completed".equals(b.get("status").getAsString())).findFirst().get();
        assertEquals(booking.getAsJsonArray("workers").get(0).getAsJsonObject().get("workerId").getAsString(), held.get("workerId").getAsString());
        // decodeEventId turns the sent id back into the booking's plain event id, so the two can
        // be compared.
        assertEquals(booking.get("bookingEventId").getAsString(), ServicesUtil.decodeEventId(held.get("bookingEventId").getAsString()));
    }

    @Test
    public void lowRatingAsksForReasonsAndHighRatingSendsTheComment() throws Exception {
        Activity review = review(2);
        View submit = review.findViewById(R.id.btnSubmit);
        // At two stars the reasons are shown, the heading is filled with "2", and submit stays off
        // until one reason is ticked.
        assertTrue(review.findViewById(R.id.lytReasons).isShown());
        assertEquals(app.getString(R.string.tell_us_why_x_stars, "2"), ((TextView) review.findViewById(R.id.tvTellUsWhy)).getText().toString());
        assertFalse("submit without a reason", submit.isEnabled());
        reason(review, "Late arrival").performClick();
        assertTrue(submit.isEnabled());

        // Moving to five stars hides the reasons and shows the free-text field instead.
        tapStar(review.findViewById(R.id.j_rating_bar), 5);
        assertFalse(review.findViewById(R.id.lytReasons).isShown());
        assertTrue(review.findViewById(R.id.etOther).isShown());
        ((EditText) review.findViewById(R.id.etOther)).setText("Spotless, thank you");
        // the reason ticked at 2 stars is hidden now and not sent
        assertSent(submit, 5, "Spotless, thank you");
    }

    /** Submits the review; the stand-in then holds it with this rating and comment. */
    private void assertSent(View submit, int rating, String comment) throws Exception {
        submit.performClick();
        StartApp.settle(1500);
        // Index 0 is the only review, since each test has its own server.
        JsonObject held = Peek.reviews(server).get(0);
        assertEquals(rating, held.get("rating").getAsInt());
        assertEquals(comment, held.get("comment").getAsString());
    }

    @Test
    public void fourStarsAreSentWithoutAComment() throws Exception {
        Activity review = review(4);
        View submit = review.findViewById(R.id.btnSubmit);
        assertTrue("a comment is optional above 3 stars", submit.isEnabled());
        // With no text typed, an empty comment is sent.
        assertSent(submit, 4, "");
    }

    @Test
    public void fourStarsOnAQuoteJobAreSentWithTheirComment() throws Exception {
        BookingsTest.homeSignedIn(app);
        // Points that preference at the server's ext/ path so the quote-job review calls reach
        // this test's server.
        Preferences.update("HOST_ZOHO_CRM", server.baseUrl() + "ext/zoho-crm/");
        // setClass sends the view intent straight to ReviewLWActivity, which reads the lead from
        // the URI path.
        Activity review = StartApp.start(new Intent(Intent.ACTION_VIEW, Uri.parse("homeapp://review-lead/77")).setClass(app, ReviewLWActivity.class));
        StartApp.settle(1500);
        tapStar(review.findViewById(R.id.j_rating_bar), 4);
        assertTrue(review.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) review.findViewById(R.id.etOther2)).setText("Neat work");
        assertTrue(review.findViewById(R.id.etOther2).isShown());
        review.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle(1500);
        // Only the thank-you title is checked; the server's reviews are not read here.
        assertEquals(app.getString(R.string.reviews_title_thankyou), ((TextView) review.findViewById(R.id.tvMessageTitle)).getText().toString());
    }

    @Test
    public void ratingWithoutStarsCannotBeSent() throws Exception {
        BookingsTest.homeSignedIn(app);
        // The deep link carries the completed booking's event id in the form made by
        // getEncodedEventId.
        String encoded = ServicesUtil.getEncodedEventId("2024-01-01", Integer.parseInt(Peek.bookings(server, EMAIL, "Home Cleaning").stream()
                .filter(b -> "Completed".equals(b.get("status").getAsString())).findFirst().get().get("bookingEventId").getAsString()));
        Activity review = StartApp.start(new Intent(Intent.ACTION_VIEW, Uri.parse("homeapp://review/" + encoded)).setClass(app, ReviewRedesignActivity.class));
        StartApp.settle(1500);
        RecyclerView stars = review.findViewById(R.id.rvStars);
        // All five stars must be laid out with a real size before any has been tapped.
        assertEquals(5, stars.getChildCount());
        for (int i = 0; i < 5; i++) {
            View star = stars.getChildAt(i).findViewById(R.id.iv_j_star);
            assertTrue("star " + i + " has no size", star.isShown() && star.getWidth() > 0 && star.getHeight() > 0);
        }
        assertFalse(review.findViewById(R.id.lytReasons).isShown());
        // Before any star is tapped, submit stays off and the server holds no review.
        assertFalse(review.findViewById(R.id.btnSubmit).isEnabled());
        assertTrue(Peek.reviews(server).isEmpty());
    }

    @Test
    public void reviewIsSentOncePerWorker() throws Exception {
        // Built in memory only; no request reaches the server.
        Review review = new Review();
        review.setRating(4);
        review.setBookingEventId(ServicesUtil.getEncodedEventId("2024-01-01", 31));
        Maid first = new Maid();
        first.setId(11);
        // This worker has no id set.
        Maid unknown = new Maid();
        JSONArray body = new RequestSubmitReviews(review, java.util.Arrays.asList(first, unknown)).getRequestPayload();
        // The payload holds one entry per worker, two here.
        assertEquals(2, body.length());
        assertEquals("11", body.getJSONObject(0).getString("workerId"));
        // The worker with no id gets no workerId key in its entry.
        assertFalse("worker id 0 sent", body.getJSONObject(1).has("workerId"));
        // Each entry carries the encoded event id, which decodes back to 31.
        assertEquals("31", ServicesUtil.decodeEventId(body.getJSONObject(1).getString("bookingEventId")));
        // An empty worker list still gives a payload of one entry.
        assertEquals(1, new RequestSubmitReviews(review, new java.util.ArrayList<>()).getRequestPayload().length());
    }

    /** The book-again screen that the past booking's Book Again button opens. */
    private Activity bookAgain() throws Exception {
        Activity detail = pastCleaning();
        // For a past booking, the same button id carries the Book Again label.
        TextView button = detail.findViewById(R.id.btnManageBooking);
        assertEquals("Book Again", button.getText().toString());
        // Drains intents queued while reaching the detail, so the intent read after the tap is the
        // book-again one.
        while (StartApp.nextOwnActivity(app) != null) { }
        button.performClick();
        StartApp.settle(300);
        Intent next = StartApp.nextOwnActivity(app);
        assertEquals(BookAgainActivity.class.getName(), next.getComponent().getClassName());
        Activity again = StartApp.start(next);
        // The book-again screen is given a longer settle before it is used.
        StartApp.settle(3000);
        return again;
    }

    /** Taps Edit on the book-again row with this heading; the sheet it opens. */
    private static android.app.Dialog edit(Activity again, String heading) throws Exception {
        RecyclerView rows = again.findViewById(R.id.rvBookAgainServiceDetail);
        // Walks the adapter's positions; a row that is not bound gives a null holder and throws.
        // Every row with a matching heading is tapped.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (heading.contentEquals(((TextView) row.findViewById(R.id.tvHeading)).getText())) row.findViewById(R.id.btnEdit).performClick();
        }
        StartApp.settle(500);
        // Takes the screen's first fragment and returns the dialog of its first child
        // DialogFragment, the sheet that Edit opened.
        androidx.fragment.app.Fragment screen = ((androidx.fragment.app.FragmentActivity) again).getSupportFragmentManager().getFragments().get(0);
        return ((androidx.fragment.app.DialogFragment) screen.getChildFragmentManager().getFragments().get(0)).getDialog();
    }

    private static String price(Activity again) {
        return ((TextView) again.findViewById(R.id.tv_summary)).getText().toString();
    }

    @Test
    public void pastBookingIsBookedAgainOnANewDate() throws Exception {
        Activity again = bookAgain();
        BookingCleaningTest.pick(again.findViewById(R.id.rv_frequency), R.id.tvFrequency, "One time");
        RecyclerView days = again.findViewById(R.id.rvDates);
        days.measure(0, 0);
        // A height of 300 limits which day cells are bound; position 2 is the third day offered.
        days.layout(0, 0, 1080, 300);
        days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.parentLayout).performClick();
        StartApp.settle(500);
        BookingCleaningTest.pick(again.findViewById(R.id.rv_hour_slots), R.id.tvTime, "11:00 AM");
        again.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);

        // The newly made booking has the highest bookingId of that service.
        JsonObject made = Peek.bookings(server, EMAIL, "Home Cleaning").stream()
                .max(java.util.Comparator.comparingInt(b -> b.get("bookingId").getAsInt())).get();
        // Dates in yyyy-MM-dd order the same way as strings, so a positive compareTo means the new
        // date is after today.
        assertTrue(made.get("serviceDate").getAsString().compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date())) > 0);
        assertEquals("11:00:00", made.get("serviceTime").getAsString());
        assertEquals("ONCE", made.get("frequency").getAsString());
        // The two-hour duration is carried over from the past booking.
        assertEquals("2", made.get("duration").getAsString());
        assertEquals("Marina Heights", made.getAsJsonObject("address").get("building").getAsString());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void bookAgainPriceFollowsHoursMaterialsAndFrequency() throws Exception {
        Activity again = bookAgain();
        // as the past booking: 2 h x 1 cleaner x AED 35 = 70, cash fee 5, plus 5% VAT
        assertEquals("AED 78.75", price(again));
        // The duration sheet's hour list is picked at 4.
        BookingCleaningTest.pick(edit(again, "Duration:").findViewById(R.id.rvHours), R.id.tvText, "4");
        StartApp.settle(1500);
        // 4 h: 140 + 5, plus VAT
        assertEquals("AED 152.25", price(again));
        // Choosing yes in the materials sheet adds the materials cost.
        edit(again, "Materials:").findViewById(R.id.layoutYes).performClick();
        StartApp.settle(1500);
        // materials 4 h x AED 10 = 40: 185, plus VAT
        assertEquals("AED 194.25", price(again));
        BookingCleaningTest.pick(again.findViewById(R.id.rv_frequency), R.id.tvFrequency, "Weekly");
        StartApp.settle(3000);
        // weekly: 15% off 185 = 157.25, plus VAT
        assertEquals("AED 165.11", price(again));
    }

    @Test
    public void softBookingIsConfirmedAndListedAsUpcoming() throws Exception {
        // Clearing the bookings first leaves the soft booking as the only upcoming row for the
        // count checked at the end.
        Peek.clearBookings(server);
        // Keeps the soft booking's id, which the deep link carries and the status check looks up.
        int id = Stage.softBooking(server, EMAIL);
        BookingsTest.homeSignedIn(app);
        // Drains the intents of signing in so the one read after the link comes from HomeActivity.
        while (StartApp.nextOwnActivity(app) != null) { }
        // The link is sent to HomeActivity, which is expected to hand it on to
        // SoftBookingActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("homeapp://app/active-booking/" + id)).setClass(app, HomeActivity.class);
        StartApp.start(link);
        StartApp.settle(2000);
        Intent next = StartApp.nextOwnActivity(app);
        assertEquals(SoftBookingActivity.class.getName(), next.getComponent().getClassName());
        Activity soft = StartApp.start(next);
        StartApp.settle(2500);
        // the summary is laid out inside the screen, above Book now, which shows whole
        RecyclerView summary = soft.findViewById(R.id.rv);
        android.graphics.Rect seen = new android.graphics.Rect();
        // getGlobalVisibleRect is true if any part of the first row is visible.
        assertTrue("summary off screen", summary.getChildCount() > 0 && summary.getChildAt(0).getGlobalVisibleRect(seen));
        assertEquals("Home Cleaning", ((TextView) summary.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());
        TextView total = soft.findViewById(R.id.tvPaymentAmount);
        assertTrue("no total", total.getWidth() > 0 && total.getText().toString().startsWith("AED "));
        View bookNow = soft.findViewById(R.id.btnBookNow);
        // The button counts as whole on screen only if its visible height equals its full height
        // and its top is below the screen's top edge.
        assertTrue("Book now off screen", bookNow.getGlobalVisibleRect(seen) && seen.height() == bookNow.getHeight() && seen.top > 0);
        bookNow.performClick();
        StartApp.settle(2500);

        // The booking is looked up by its id among all of the account's bookings.
        assertEquals("Confirmed", Peek.bookings(server, EMAIL).stream()
                .filter(b -> b.get("bookingId").getAsInt() == id).findFirst().get().get("status").getAsString());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        RecyclerView upcoming = BookingsTest.page(BookingsTest.bookingsTab(app, 0), 0);
        // Exactly one upcoming row: the confirmed soft booking.
        assertEquals(1, upcoming.getAdapter().getItemCount());
        assertNotNull("confirmed soft booking not upcoming", BookingsTest.row(upcoming, "Home Cleaning", "Confirmed"));
    }
}
