/*
 * Books handyman-family services, all opened through the one maintenance tile's sheet, and checks
 * the amount on the payment step and the booking the server holds. details opens the service,
 * types the description, picks hours when given and continues; book then runs the date, slot and
 * cash steps, books, and returns the single held booking after checking its common fields.
 * booksThreeHours chains both for the hourly services, and setup matches the cleaning tests.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ServiceHandymanRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceCarpentryActivity;
import com.renvobex.app.activities.redesign.ServiceLocksmithActivity;
import com.renvobex.app.activities.redesign.ServicePlumberRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceElectricianRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceTVMountingRedesignActivity;
import com.renvobex.app.preferences.Preferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Peek;

/** Booking handyman-family services (hourly) and TV mounting (fixed price) through the common chain. */
@RunWith(RobolectricTestRunner.class)
public class BookingHandymanTest {

    /**
     * Every service here is reached by opening this home tile and picking the service's row in its
     * sheet.
     */
    private static final String TILE = "Handyman & Maintenance";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Taps the shown text (or its nearest clickable parent) under root. */
    private static void tap(View root, String text) throws Exception {
        // Unlike the AC tests' tap, this walks up the parents only, stopping at the first ancestor
        // that has a click listener.
        View view = HomeTest.withText(root, text);
        if (view == null) throw new AssertionError("no " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(300);
    }

    /** Opens the service from home's maintenance tile, describes the job, picks the hours (when given) and Continue. */
    private Activity details(String service, Class<?> activity, String hours) throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, TILE, service, activity, true);
        ((EditText) booking.findViewById(R.id.etDescription)).setText("Fix the kitchen");
        // A null hours skips the picker; TV mounting is booked at its fixed price without one.
        if (hours != null) tap(booking.findViewById(R.id.lytNoOfHours2), hours);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        return booking;
    }

    /** The rest of the chain (10:00 slot, cash), Book now: the price the summary showed, the one booking held. */
    private JsonObject book(Activity booking, String code, String price) throws Exception {
        BookingCleaningTest.dateTimeAndCash(booking);
        assertEquals(price, ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        // The thank-you screen is checked before the server's bookings are read.
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        List<JsonObject> held = Peek.bookings(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        JsonObject b = held.get(0);
        assertEquals(code, b.getAsJsonObject("service").get("serviceCode").getAsString());
        // The booking's payment holds the bare number, so 348.6 is compared as "AED 348.6" with
        // the shown amount.
        assertEquals(price, "AED " + b.get("payment").getAsString());
        assertEquals("Fix the kitchen", b.get("description").getAsString());
        assertEquals("10:00:00", b.get("serviceTime").getAsString());
        assertEquals("CASH_ON_DELIVERY", b.get("paymenttype").getAsString());
        return b;
    }

    /** An hourly booking of 3 hours at this rate: 3 x rate, cash fee 5, plus 5% VAT. */
    private void booksThreeHours(String service, Class<?> activity, String code, String price, double rate) throws Exception {
        JsonObject b = book(details(service, activity, "3"), code, price);
        assertEquals("3", b.get("duration").getAsString());
        // The hourly fee is a double, compared within 0.001.
        assertEquals(rate, b.get("hourlyFees").getAsDouble(), 0.001);
    }

    @Test
    public void handymanBooksByTheHour() throws Exception {
        // 3 x 99 = 297, cash 5, VAT 15.1
        booksThreeHours("Handyman", ServiceHandymanRedesignActivity.class, "HS", "AED 317.1", 99);
    }

    @Test
    public void carpentryBooksByTheHour() throws Exception {
        // 3 x 109 = 327, cash fee 5 gives 332, plus 5% VAT of 16.6 gives 348.6.
        booksThreeHours("Carpentry", ServiceCarpentryActivity.class, "CP", "AED 348.6", 109);
    }

    @Test
    public void locksmithBooksByTheHour() throws Exception {
        // 3 x 129 = 387, cash fee 5 gives 392, plus 5% VAT of 19.6 gives 411.6.
        booksThreeHours("Locksmith", ServiceLocksmithActivity.class, "LS", "AED 411.6", 129);
    }

    @Test
    public void plumberBooksByTheHour() throws Exception {
        // Plumber and electrician share the handyman's rate of 99, so all three expect the same
        // 317.1.
        booksThreeHours("Plumber", ServicePlumberRedesignActivity.class, "PL", "AED 317.1", 99);
    }

    @Test
    public void electricianBooksByTheHour() throws Exception {
        booksThreeHours("Electrician", ServiceElectricianRedesignActivity.class, "EL", "AED 317.1", 99);
    }

    @Test
    public void tvMountingBooksAtItsFixedPrice() throws Exception {
        // 129 fixed, cash 5, VAT 6.7
        JsonObject b = book(details("TV Mounting", ServiceTVMountingRedesignActivity.class, null), "TM", "AED 140.7");
        // No TV size is picked in details, so this is the size the screen sends when left as it
        // opened.
        assertEquals("above_55", b.getAsJsonObject("serviceDetail").get("tvSize").getAsString());
    }

    @Test
    public void hourlyPriceFollowsTheHoursPicked() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Carpentry", ServiceCarpentryActivity.class, true);
        TextView price = booking.findViewById(R.id.summary);
        // 1 hour (the default) x 109, plus 5% VAT
        assertEquals("AED 114.45", price.getText().toString());
        // Taps the "4" option under the hours picker; the summary is expected to reprice on its
        // own, with no Continue.
        tap(booking.findViewById(R.id.lytNoOfHours2), "4");
        StartApp.settle(1000);
        // 4 x 109 = 436, plus 5% VAT
        assertEquals("AED 457.8", price.getText().toString());
    }

    @Test
    public void aJobWithoutDescriptionStaysOnDetails() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Handyman", ServiceHandymanRedesignActivity.class, true);
        // No description is typed before Continue, so the screen must refuse with the toast, keep
        // its title and make no booking.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        assertEquals("Please describe your job", BookingCleaningTest.toastText());
        assertEquals("Service Details", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        assertTrue(Peek.bookings(server, BookingCleaningTest.EMAIL).isEmpty());
    }
}
