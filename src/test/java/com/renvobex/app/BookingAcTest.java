package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ServiceACRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceAcInstallationRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceAcRepairRedesignActivity;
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

/** Booking AC cleaning (regular, coil, duct), AC installation and AC repair through the common chain. */
@RunWith(RobolectricTestRunner.class)
public class BookingAcTest {

    private static final String EMAIL = "demo@example.com";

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

    /** Taps the shown control that reads text under root (or the clickable view around it). */
    private static void tap(View root, String text) throws Exception {
        View v = BookingCleaningTest.titled(root, text);
        assertNotNull("nothing reads " + text, v);
        View target = null;
        for (; target == null; v = (View) v.getParent()) target = BookingCleaningTest.clickable(v);
        target.performClick();
        StartApp.settle(500);
    }

    private static String price(Activity booking) {
        return ((TextView) booking.findViewById(R.id.summary)).getText().toString();
    }

    /** Books what the screen holds: Continue, date and time, cash, Book now; the one booking the stand-in holds. */
    private JsonObject book(Activity booking, String payable) throws Exception {
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        BookingCleaningTest.dateTimeAndCash(booking);
        assertEquals(payable, ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        List<JsonObject> held = Peek.bookings(server, EMAIL);
        assertEquals(1, held.size());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        JsonObject b = held.get(0);
        assertEquals("10:00:00", b.get("serviceTime").getAsString());
        assertEquals("CASH_ON_DELIVERY", b.get("paymenttype").getAsString());
        assertEquals(101, b.getAsJsonObject("address").get("areaId").getAsInt());
        return b;
    }

    /**
     * An hourly AC job from its tile: the price of the preselected hour, then the hours and the job's
     * description as a user gives them, the price shown, and the booking made at the payable amount.
     */
    private void booksByTheHour(String tile, Class<? extends Activity> screen, String code, String oneHour,
                                String hours, String job, String shown, String payable) throws Exception {
        Activity booking = BookingCleaningTest.openService(app, server, true, tile, screen);
        assertEquals(oneHour, price(booking));
        tap(booking.findViewById(R.id.lytNoOfHours2), hours);
        ((EditText) booking.findViewById(R.id.etDescription)).setText(job);
        StartApp.settle(1000);
        assertEquals(shown, price(booking));
        JsonObject b = book(booking, payable);
        assertEquals(code, b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals(Integer.parseInt(hours), b.getAsJsonObject("serviceDetail").get("no_of_hours").getAsInt());
    }

    @Test
    public void acCleaningBooksFromHomeToThankYou() throws Exception {
        Activity booking = BookingCleaningTest.openService(app, server, true, "AC Cleaning", ServiceACRedesignActivity.class);
        tap(booking.findViewById(R.id.lytResidenceType), "Villa");
        tap(booking.findViewById(R.id.lytNoOfUnits), "3");
        StartApp.settle(1000);
        // 3 units x AED 99, plus 5% VAT
        assertEquals("AED 311.85", price(booking));
        // and the cash fee of 5 on the summary
        JsonObject b = book(booking, "AED 317.1");
        assertEquals("ACC", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals(3, b.getAsJsonObject("serviceDetail").get("no_of_units").getAsInt());
    }

    @Test
    public void coilAndDuctCleaningPriceTheUnitsAtTheirOwnRate() throws Exception {
        Activity booking = BookingCleaningTest.openService(app, server, true, "AC Cleaning", ServiceACRedesignActivity.class);
        // one unit preselected: AED 99 plus 5% VAT
        assertEquals("AED 103.95", price(booking));
        tap(booking.findViewById(R.id.lytNoOfUnits), "4");
        StartApp.settle(1000);
        assertEquals("AED 415.8", price(booking));
        booking.findViewById(R.id.deep_coil_cleaing).performClick();
        StartApp.settle(1500);
        // 4 x AED 149
        assertEquals("AED 625.8", price(booking));
        booking.findViewById(R.id.duct_cleaning).performClick();
        StartApp.settle(1500);
        // 4 x AED 199
        assertEquals("AED 835.8", price(booking));
        JsonObject b = book(booking, "AED 841.05");
        assertEquals("ADC", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals(4, b.getAsJsonObject("serviceDetail").get("no_of_units").getAsInt());
    }

    @Test
    public void acInstallationBooksFromHomeToThankYou() throws Exception {
        // one hour preselected: AED 149 plus 5% VAT; two hours; the cash fee of 5 on the summary
        booksByTheHour("AC Installation", ServiceAcInstallationRedesignActivity.class, "ACI", "AED 156.45",
                "2", "Install a split unit in the bedroom", "AED 312.9", "AED 318.15");
    }

    @Test
    public void acRepairBooksFromHomeToThankYou() throws Exception {
        // one hour preselected: AED 119 plus 5% VAT; three hours; the cash fee of 5 on the summary
        booksByTheHour("AC Repair", ServiceAcRepairRedesignActivity.class, "ACR", "AED 124.95",
                "3", "The AC blows warm air", "AED 374.85", "AED 380.1");
    }

    @Test
    public void acRepairWithoutADescriptionStaysOnItsStep() throws Exception {
        Activity booking = BookingCleaningTest.openService(app, server, true, "AC Repair", ServiceAcRepairRedesignActivity.class);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        assertEquals("Please describe your job", BookingCleaningTest.toastText());
        assertNotNull(booking.findViewById(R.id.lytNoOfHours2));
        assertTrue(booking.findViewById(R.id.lytNoOfHours2).isShown());
    }
}
