/*
 * These Robolectric tests drive the manage-booking flows of an upcoming booking against a local
 * BackendServer that each test starts fresh, so bookings changed by one test never carry into the
 * next. Each test walks from the bookings tab to the booking detail and then to its manage screen,
 * taps one option and acts on the screen or sheet it opens. It then reads the booking back from
 * the server through Peek to check what was saved. Where the app then asks for a status-update
 * screen, follow drains the queued activity intents until it finds that one.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.managebooking.ManageBookingFragment;
import com.renvobex.app.ui.payment_method.PaymentMethodSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Peek;
import backend.Stage;

/** Managing an upcoming booking: the options hub, reschedule, cancel, change address, change payment. */
@RunWith(RobolectricTestRunner.class)
public class ManageBookingTest {

    /**
     * Set in startBackend before each test and stopped in stopBackend after it, so every test
     * reads only the bookings its own server holds.
     */
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, so the URLs below are built from baseUrl()
        // only after start() has returned.
        server = new BackendServer(0).start();
        // Stores the server's URL as BASE_URL and the file base under its files/ path before any
        // screen is opened, so the screens read these values when they start.
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        // Marked as shown before any screen starts.
        Preferences.update("WALKTHROUGHS_SHOWN", true);
    }

    @After
    public void stopBackend() {
        // Stops this test's server so the next test's new server does not share its bookings.
        server.stop();
    }

    /** From the app's start: home, the bookings tab, the upcoming booking of this service, its manage screen. */
    static Activity manage(String service) throws Exception {
        // Tab 0 and page 0 give the upcoming list; row finds the row whose service and status
        // match, here "Confirmed".
        RecyclerView upcoming = BookingsTest.page(BookingsTest.bookingsTab(RuntimeEnvironment.getApplication(), 0), 0);
        Activity detail = BookingsTest.open(RuntimeEnvironment.getApplication(), BookingsTest.row(upcoming, service, "Confirmed"), BookingDetailActivityRedesign.class);
        // The detail's manage button opens the modify screen, which open returns once it is
        // running.
        return BookingsTest.open(RuntimeEnvironment.getApplication(), detail.findViewById(R.id.btnManageBooking), ModifyBookingActivityRedesign.class);
    }

    /** The options the manage screen lists, in order. */
    private static List<String> options(Activity manage) {
        RecyclerView list = manage.findViewById(R.id.rvManageBoooking);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows,
        // so getChildCount counts only the rows that fit in that height.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTodo)).getText().toString());
        }
        return titles;
    }

    /**
     * The account whose bookings Peek reads back from the server.
     */
    private static final String EMAIL = "demo@example.com";

    /** Taps the manage screen's option with this title. */
    static void choose(Activity manage, String option) throws Exception {
        RecyclerView list = manage.findViewById(R.id.rvManageBoooking);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals needs the whole title to match exactly, so a partial title finds no
            // row.
            if (option.contentEquals(((TextView) row.findViewById(R.id.tvTodo)).getText())) {
                row.findViewById(R.id.parentLayout).performClick();
                // Gives the option's screen or sheet time to load before the caller looks for its
                // views.
                StartApp.settle(2000);
                return;
            }
        }
        // The failure message lists the titles that were found, read again through options.
        throw new AssertionError("no option " + option + " in " + options(manage));
    }

    /** The payment method sheet the manage screen shows. */
    static PaymentMethodSheet paymentSheet(Activity manage) {
        // Looks only among ManageBookingFragment's child fragments; if several match, the last one
        // found is returned, and if none match the assertion fails.
        PaymentMethodSheet sheet = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) manage).getSupportFragmentManager().getFragments()) {
            if (f instanceof ManageBookingFragment) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof PaymentMethodSheet) sheet = (PaymentMethodSheet) c;
                }
            }
        }
        assertNotNull("payment sheet not shown", sheet);
        return sheet;
    }

    /** Starts the activity of this class among those the app asked for (others, such as home, are passed over). */
    private static Activity follow(Class<?> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Each call takes the next intent the app asked for; ones for other activities are
        // dropped, so the loop ends either at the expected class or at an empty queue.
        while ((next = StartApp.nextOwnActivity(app)) != null) {
            if (expected.getName().equals(next.getComponent().getClassName())) {
                StartApp.start(next);
                // Gives the started activity time to reach the resumed state that resumedActivity
                // returns.
                StartApp.settle(2000);
                return StartApp.resumedActivity();
            }
        }
        throw new AssertionError("no " + expected.getSimpleName() + " started");
    }

    private static JsonObject booking(BackendServer server, String service) {
        // Takes the first booking of that service for the account; this throws if the server holds
        // none.
        return Peek.bookings(server, EMAIL, service).get(0);
    }

    /** The first day the reschedule calendar offers: tomorrow, or the next day that is no seed holiday. */
    private static String firstOpenDay() {
        // Uses the default time zone, as the device calendar would.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        do {
            // The day is moved on before the first check, so today is never returned; if tomorrow
            // matches one of the pattern's excluded days, the loop moves on a further day.
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (fmt.format(day.getTime()).matches(".*-12-25|.*-01-01|2027-12-02"));
        return fmt.format(day.getTime());
    }

    /** Picks the reason with this text on the cancel screen and taps Continue. */
    private static void cancelFor(Activity cancel, String reason) throws Exception {
        RadioGroup reasons = cancel.findViewById(R.id.rgReasons);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            RadioButton rb = (RadioButton) reasons.getChildAt(i);
            // Checks each button whose text matches exactly; if none match, nothing is checked and
            // Continue is pressed with no reason.
            if (reason.contentEquals(rb.getText())) rb.setChecked(true);
        }
        cancel.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2000);
    }

    @Test
    public void manageListsTheOptionsOfAnUpcomingBooking() throws Exception {
        Activity manage = manage("Home Cleaning");
        List<String> options = options(manage);
        // contains checks only that each option is present, not the order in which they are
        // listed.
        assertTrue(options.toString(), options.contains("Change booking date or time"));
        assertTrue(options.toString(), options.contains("Cancel the booking"));
        assertTrue(options.toString(), options.contains("Change the address"));
        assertTrue(options.toString(), options.contains("Change the payment method"));
    }

    @Test
    public void rescheduleMovesTheBookingAndItsDetailShowsTheNewDate() throws Exception {
        Activity manage = manage("Home Cleaning");
        choose(manage, "Change booking date or time");
        // Only the time slot is picked, so the date stays at the calendar's default, which the
        // server's date is then expected to match.
        BookingCleaningTest.pick(manage.findViewById(R.id.rvHourSlots), R.id.tvTime, "11:00 AM");
        manage.findViewById(R.id.btnSaveChanges).performClick();
        StartApp.settle(2000);

        JsonObject booking = booking(server, "Home Cleaning");
        // The server keeps the date as yyyy-MM-dd and the 11:00 AM slot as the 24-hour time
        // 11:00:00.
        assertEquals(firstOpenDay(), booking.get("serviceDate").getAsString());
        assertEquals("11:00:00", booking.get("serviceTime").getAsString());
        // Consumes the queued intents up to the status-update screen and starts it, so the
        // bookings tab opened next is read after that screen.
        follow(BookingStatusUpdateActivity.class);
        RecyclerView upcoming = BookingsTest.page(BookingsTest.bookingsTab(RuntimeEnvironment.getApplication(), 0), 0);
        Activity detail = BookingsTest.open(RuntimeEnvironment.getApplication(), BookingsTest.row(upcoming, "Home Cleaning", "Confirmed"), BookingDetailActivityRedesign.class);
        // Checks only the day number and the short month name, so any layout of the detail's date
        // passes; for example, the fifth of March needs "5" and "Mar" in the text.
        java.util.Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(firstOpenDay());
        String shown = BookingsTest.text(detail, R.id.tv_date);
        assertTrue(shown, shown.contains(new SimpleDateFormat("d", Locale.US).format(day))
                && shown.contains(new SimpleDateFormat("MMM", Locale.US).format(day)));
    }

    @Test
    public void rescheduleWithoutATimeSlotIsRefused() throws Exception {
        Activity manage = manage("Home Cleaning");
        // Read before the attempt so the last assertion can show that the server's date and time
        // did not change.
        String before = booking(server, "Home Cleaning").get("serviceDateTime").getAsString();
        choose(manage, "Change booking date or time");
        manage.findViewById(R.id.btnSaveChanges).performClick();
        StartApp.settle(1000);
        assertEquals("Please select time slot", BookingCleaningTest.toastText());
        assertEquals(before, booking(server, "Home Cleaning").get("serviceDateTime").getAsString());
    }

    @Test
    public void cancelWithAReasonCancelsTheBookingAtNoCharge() throws Exception {
        Activity manage = manage("Home Cleaning");
        choose(manage, "Cancel the booking");
        // This booking is not due soon, so the late-charge block stays hidden.
        assertEquals(View.GONE, manage.findViewById(R.id.lateCancellationChargesLayout).getVisibility());
        cancelFor(manage, "I booked by mistake");

        JsonObject booking = booking(server, "Home Cleaning");
        assertEquals("Cancelled", booking.get("status").getAsString());
        assertEquals("I booked by mistake", booking.get("cancellationReason").getAsString());
        // An empty penaltyCharges array means nothing was charged.
        assertEquals(0, booking.getAsJsonArray("penaltyCharges").size());
        follow(BookingStatusUpdateActivity.class);
    }

    @Test
    public void cancelWithoutAReasonIsRefused() throws Exception {
        Activity manage = manage("Home Cleaning");
        choose(manage, "Cancel the booking");
        manage.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(500);
        // The toast text is compared with the app's string resource rather than with fixed text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_reason_to_cancel), BookingCleaningTest.toastText());
        assertEquals("Confirmed", booking(server, "Home Cleaning").get("status").getAsString());
    }

    @Test
    public void lateCancelShowsItsChargeAndChargesIt() throws Exception {
        // Stages a Handyman booking for the account, paid by card, through dueSoonByCard; this
        // test expects that booking to carry a late-cancellation charge.
        Stage.dueSoonByCard(server, EMAIL, "Handyman", 23);
        RecyclerView upcoming = BookingsTest.page(BookingsTest.bookingsTab(RuntimeEnvironment.getApplication(), 0), 0);
        // The staged booking can be listed as "Scheduled" or "Confirmed", so the Scheduled row is
        // tried first and the Confirmed row is used otherwise.
        Activity detail = BookingsTest.open(RuntimeEnvironment.getApplication(), BookingsTest.row(upcoming, "Handyman", BookingsTest.row(upcoming, "Handyman", "Scheduled") != null ? "Scheduled" : "Confirmed"), BookingDetailActivityRedesign.class);
        Activity manage = BookingsTest.open(RuntimeEnvironment.getApplication(), detail.findViewById(R.id.btnManageBooking), ModifyBookingActivityRedesign.class);
        choose(manage, "Cancel the booking");

        assertEquals(View.VISIBLE, manage.findViewById(R.id.lateCancellationChargesLayout).getVisibility());
        String warning = BookingsTest.text(manage, R.id.tvPenaltyAmountWarning);
        // The booking total is read before the cancellation so the expected charge can be derived
        // from it.
        double total = booking(server, "Handyman").getAsJsonObject("priceDetail").get("totalNetPrice").getAsDouble();
        assertTrue(warning, warning.contains("late cancellation charges"));
        cancelFor(manage, "I booked by mistake");
        // the charge is confirmed in the dialog before the booking is cancelled
        assertEquals("Scheduled", booking(server, "Handyman").get("status").getAsString());
        // Tapping the dialog's btnNo is what goes ahead with the cancellation here, as the status
        // read next shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        StartApp.settle(2000);
        JsonObject booking = booking(server, "Handyman");
        assertEquals("Cancelled", booking.get("status").getAsString());
        double charged = booking.getAsJsonArray("penaltyCharges").get(0).getAsJsonObject().get("penaltyAmount").getAsDouble();
        // The charge is half the total, capped at 100: a total of 150 gives 75, and a total of 300
        // gives 100, within 0.01.
        assertEquals(Math.min(100, total / 2), charged, 0.01);
        // The warning must show an amount and the charge must be positive.
        assertTrue(warning, charged > 0 && warning.contains("charges of AED"));
    }

    @Test
    public void changeAddressMovesTheBookingToAnotherSavedAddress() throws Exception {
        // Adds the address with building "Tower 1" and apartment "1203" that the assertions below
        // expect on the booking.
        Peek.addAddress(server, EMAIL);
        Activity manage = manage("Home Cleaning");
        choose(manage, "Change the address");
        RecyclerView addresses = manage.findViewById(R.id.rvAddress);
        addresses.measure(0, 0);
        addresses.layout(0, 0, 1080, 1920);
        View tower = null;
        for (int i = 0; i < addresses.getChildCount(); i++) {
            View row = addresses.getChildAt(i);
            // If more than one row mentions Tower 1, the last of them is kept.
            if (((TextView) row.findViewById(R.id.tvAddress)).getText().toString().contains("Tower 1")) tower = row;
        }
        assertNotNull("the saved address is not listed", tower);
        // Continue waits for an address other than the booking's own
        assertFalse(manage.findViewById(R.id.btnContinueText).isEnabled());
        // Tapping the row's card selects that address, which enables Continue after a short
        // settle.
        tower.findViewById(R.id.cvParent).performClick();
        StartApp.settle(300);
        assertTrue(manage.findViewById(R.id.btnContinueText).isEnabled());
        manage.findViewById(R.id.btnContinueText).performClick();
        StartApp.settle(2000);

        JsonObject address = booking(server, "Home Cleaning").getAsJsonObject("address");
        // The address is read from the server's copy of the booking, not from the screen.
        assertEquals("Tower 1", address.get("building").getAsString());
        assertEquals("1203", address.get("apartment").getAsString());
        follow(BookingStatusUpdateActivity.class);
    }

    @Test
    public void changePaymentPutsTheBookingOnASavedCard() throws Exception {
        // Keeps the id of the staged card so the booking's card can be compared with it.
        int card = Stage.card(server, EMAIL);
        Activity manage = manage("Home Cleaning");
        choose(manage, "Change the payment method");
        PaymentMethodSheet sheet = paymentSheet(manage);
        RecyclerView cards = sheet.getView().findViewById(R.id.rvCards);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        // Taps the first card row; the id assertion below expects that row to be the staged card.
        cards.getChildAt(0).findViewById(R.id.parentLayout).performClick();
        StartApp.settle(300);
        // The sheet's btnManageBooking sends the change of payment method.
        sheet.getView().findViewById(R.id.btnManageBooking).performClick();
        StartApp.settle(2000);

        JsonObject booking = booking(server, "Home Cleaning");
        // Moving onto a card also sets the booking's payment type to CREDIT_CARD.
        assertEquals("CREDIT_CARD", booking.get("paymenttype").getAsString());
        assertEquals(card, booking.getAsJsonObject("creditCard").get("id").getAsInt());
        follow(BookingStatusUpdateActivity.class);
    }
}
