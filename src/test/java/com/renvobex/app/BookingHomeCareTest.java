/*
 * Drives the app under Robolectric from the signed-in home screen to a finished booking for six
 * home-care services, then reads back through Peek what the local BackendServer stored. Each test
 * starts a fresh server, points the app's base URL and FirebaseStorage at it and clears its
 * bookings. open() walks home tile, services sheet and service row to the booking screen, next()
 * presses Continue, and bookNow() submits and returns the single stored booking. The booking tests
 * compare the summary's VAT-inclusive price with the stored payment, while the validation tests
 * check the toast, the unchanged title and that nothing was stored.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ServiceBabySittingActivity;
import com.renvobex.app.activities.redesign.ServiceDoctorAtHomeActivity;
import com.renvobex.app.activities.redesign.ServiceHomeApplianceRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceNurseAtHomeActivity;
import com.renvobex.app.activities.redesign.ServiceSanitizationRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceWaterTankCleaningRedesignActivity;
import com.renvobex.app.fragments.redesign.SeeAllServicesFragment;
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

/**
 * Booking appliance repair, sanitization, water-tank cleaning, babysitting and a doctor or nurse at
 * home from the app's start, through the common booking chain, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingHomeCareTest {

    /**
     * Bookings are looked up in Peek under this address, so it has to match the account the
     * signed-in home screen uses, or bookNow() finds none and its size check fails.
     */
    private static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // The server is started first because the preferences below take their URLs from it.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        // Written before any activity is started, so every screen the tests open already reads it
        // as set.
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Empties the booking store so that bookNow()'s check for exactly one booking, and the
        // isEmpty() checks, only see what this test did.
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        // Each test gets its own server, so stopping it here keeps one test's server from
        // answering the next.
        server.stop();
    }

    /** Signed in with a saved address: home, the category tile, the service in its sheet, its booking screen. */
    private Activity open(String category, String service, Class<?> screen) throws Exception {
        // The home screen comes back already signed in; the true flag is what gives the account
        // its saved address.
        Activity home = BookingCleaningTest.signedInHome(app, server, true);
        // The category tiles are the first rvServicesCategory list nested inside the home
        // rvServices list.
        RecyclerView tiles = (RecyclerView) HomeTest.firstWithId(home.findViewById(R.id.rvServices), R.id.rvServicesCategory);
        View tile = null;
        // Only bound children are searched, since getChildCount() counts the views the
        // RecyclerView has laid out, not adapter items, so a tile off screen fails the assert
        // below.
        for (int i = 0; tile == null && i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.tvTitle);
            // A tile title may wrap onto two lines with a newline, so that is turned into a space
            // and a two-line title still equals its one-line category name.
            if (title.getText().toString().replace('\n', ' ').equals(category)) tile = tiles.getChildAt(i);
        }
        assertNotNull("no tile " + category, tile);
        // The click goes to the tile's cvParent card rather than to the row view itself.
        tile.findViewById(R.id.cvParent).performClick();
        StartApp.settle(500);
        SeeAllServicesFragment sheet = null;
        // All fragments of the home activity are scanned; if more than one services sheet were
        // attached, the last one listed would be used.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof SeeAllServicesFragment) sheet = (SeeAllServicesFragment) f;
        }
        assertNotNull("no services sheet", sheet);
        BookingCleaningTest.pick(sheet.getView().findViewById(R.id.rvServices), R.id.tvName, service);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back, its target class checked, and then started by hand.
        Intent started = StartApp.nextOwnActivity(app);
        assertNotNull("the row opened nothing", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity booking = StartApp.start(started);
        // 2500 ms lets the screen's startup calls to the server return before the test touches its
        // views.
        StartApp.settle(2500);
        return booking;
    }

    private void next(Activity booking) throws Exception {
        // Continue moves the flow one step; the 2500 ms settle covers the server calls some steps
        // make before the next page shows.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
    }

    private String title(Activity booking) {
        return ((TextView) booking.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Reads the text once, without waiting; the two-argument form below polls.
     */
    private String shownPrice(Activity booking) {
        return ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString();
    }

    /** The summary's price once it reads expected, or after 10 s: the doctor and nurse summaries
     *  price again when the card list (no cards: cash) comes back, which a busy machine answers late. */
    private String shownPrice(Activity booking, String expected) throws Exception {
        // Polls every 250 ms at most 40 times, 10 s in all, and stops as soon as the text matches;
        // on timeout it returns whatever is shown, so the caller's assertEquals reports the actual
        // price.
        for (int i = 0; i < 40 && !expected.equals(shownPrice(booking)); i++) StartApp.settle(250);
        return shownPrice(booking);
    }

    /** Book Now on the summary; the one booking the stand-in holds, and the thank-you screen. */
    private JsonObject bookNow(Activity booking) throws Exception {
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        List<JsonObject> held = Peek.bookings(server, EMAIL);
        // Exactly one booking holds only because startBackend() cleared the store and each test
        // books once.
        assertEquals(1, held.size());
        // The thank-you intent is only recorded by Robolectric, not started, so checking its class
        // is enough here.
        Intent thanks = StartApp.nextOwnActivity(app);
        assertNotNull("no thank-you screen", thanks);
        assertEquals(ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        return held.get(0);
    }

    /** Clicks the shown text view under root reading text, or its nearest clickable parent. */
    private static void tap(View root, String text) throws Exception {
        // After the text view is found, the loop walks up to the first ancestor that is clickable
        // or has listeners, stopping at the window root whose parent is not a View; a label inside
        // a card thus clicks the card.
        View view = HomeTest.withText(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(300);
    }

    /** Closes the not-for-emergencies alert the doctor and nurse screens open with. */
    private static void understand(Activity booking) throws Exception {
        for (Fragment f : ((FragmentActivity) booking).getSupportFragmentManager().getFragments()) {
            // Every attached fragment whose view holds btnUnderstand gets it pressed; if no
            // fragment has one, nothing is clicked and the test goes on.
            if (f.getView() != null && f.getView().findViewById(R.id.btnUnderstand) != null) f.getView().findViewById(R.id.btnUnderstand).performClick();
        }
        StartApp.settle(300);
    }

    /** The shown dialog holding a view with this id. */
    private static android.app.Dialog dialogWith(int id) {
        // getShownDialogs() also lists dialogs shown earlier and since closed, so isShowing()
        // filters them out and the first open match is returned.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void applianceRepairBooksTheChosenMakeAndType() throws Exception {
        Activity booking = open("Handyman & Maintenance", "Appliance Repair and Installation", ServiceHomeApplianceRedesignActivity.class);
        tap(booking.findViewById(R.id.lytServiceType), "Appliance repair");
        booking.findViewById(R.id.applianceMake).performClick();
        StartApp.settle(500);
        // The make picker is a dialog holding areaRecyclerView; the row reading Bosch is picked,
        // and serviceDetail.applianceName must echo it.
        BookingCleaningTest.pick(dialogWith(R.id.areaRecyclerView).findViewById(R.id.areaRecyclerView), R.id.areaName, "Bosch");
        tap(booking.findViewById(R.id.lytApplianceType), "Oven");
        ((EditText) booking.findViewById(R.id.etDescription)).setText("The oven does not heat");
        next(booking);
        // The helper shared with the cleaning tests picks the date, the time and cash, leaving the
        // summary on screen.
        BookingCleaningTest.dateTimeAndCash(booking);
        // one hour at 149, cash fee 5, plus 5% VAT
        assertEquals("AED 161.7", shownPrice(booking));
        JsonObject b = bookNow(booking);
        assertEquals("HARI", b.getAsJsonObject("service").get("serviceCode").getAsString());
        JsonObject detail = b.getAsJsonObject("serviceDetail");
        assertEquals("Bosch", detail.get("applianceName").getAsString());
        assertEquals("Oven", detail.get("applianceType").getAsString());
        assertEquals("Appliance repair", detail.get("serviceType").getAsString());
        // The stored payment, prefixed with AED, must read exactly like the summary, so 161.7 must
        // not come back as 161.70.
        assertEquals(shownPrice(booking), "AED " + b.get("payment").getAsString());
    }

    @Test
    public void sanitizationBooksTheRoomsAndCleaningType() throws Exception {
        Activity booking = open("Health at home", "Sanitization", ServiceSanitizationRedesignActivity.class);
        tap(booking.findViewById(R.id.lytResidenceType), "Apartment");
        tap(booking.findViewById(R.id.lytNoOfBedrooms), "2 BR");
        // The cleaning type is chosen apart from residence and rooms; without this click Continue
        // stops with the toast checked in sanitizationTypeMustBeChosen.
        booking.findViewById(R.id.cleaningSanitization).performClick();
        StartApp.settle(300);
        next(booking);
        BookingCleaningTest.dateTimeAndCash(booking);
        // 299 for the first room, 100 for the second, cash fee 5, plus 5% VAT
        assertEquals("AED 424.2", shownPrice(booking));
        JsonObject b = bookNow(booking);
        assertEquals("CSN", b.getAsJsonObject("service").get("serviceCode").getAsString());
        JsonObject detail = b.getAsJsonObject("serviceDetail");
        assertEquals(2, detail.get("noOfRooms").getAsInt());
        assertEquals("DC", detail.get("cleaning_type").getAsString());
        // Tapped as Apartment on screen but stored in lower case.
        assertEquals("apartment", detail.get("propertyType").getAsString());
        // Compared as a number within 0.001 rather than as text.
        assertEquals(424.2, b.get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void waterTankCleaningBooksFromHome() throws Exception {
        Activity booking = open("Furniture & Deep cleaning", "Water Tank Cleaning", ServiceWaterTankCleaningRedesignActivity.class);
        ((EditText) booking.findViewById(R.id.etDescription)).setText("One roof tank");
        next(booking);
        // The title shows Continue went straight from the description to the date step.
        assertEquals("Date & Time", title(booking));
        BookingCleaningTest.dateTimeAndCash(booking);
        // the fixed price 349, cash fee 5, plus 5% VAT
        assertEquals("AED 371.7", shownPrice(booking));
        JsonObject b = bookNow(booking);
        assertEquals("WT", b.getAsJsonObject("service").get("serviceCode").getAsString());
        // The time the shared date step chose, stored as hours, minutes and seconds.
        assertEquals("10:00:00", b.get("serviceTime").getAsString());
        assertEquals("CASH_ON_DELIVERY", b.get("paymenttype").getAsString());
        // The area of the saved address the signed-in account was given, carried into the booking.
        assertEquals(101, b.getAsJsonObject("address").get("areaId").getAsInt());
    }

    @Test
    public void babysittingBooksChildrenAndHours() throws Exception {
        Activity booking = open("Health at home", "Babysitting", ServiceBabySittingActivity.class);
        // Each choice is a row in its own list picked by its text: frequency, then hours, then the
        // number of children in rvBabysitters.
        BookingCleaningTest.pick(booking.findViewById(R.id.rvFrequency), R.id.tvFrequency, "Once");
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHours), R.id.tvText, "5");
        BookingCleaningTest.pick(booking.findViewById(R.id.rvBabysitters), R.id.tvText, "2");
        next(booking);
        BookingCleaningTest.dateTimeAndCash(booking);
        // 5 hours x 2 children x 45 = 450, cash fee 5, plus 5% VAT
        assertEquals("AED 477.75", shownPrice(booking));
        JsonObject b = bookNow(booking);
        assertEquals("BS", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals("ONCE", b.get("frequency").getAsString());
        // duration and noOfChildren are stored as strings, the texts of the picked rows.
        assertEquals("5", b.get("duration").getAsString());
        assertEquals("2", b.getAsJsonObject("serviceDetail").get("noOfChildren").getAsString());
        assertEquals(477.75, b.get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void doctorAtHomeBooksFromHome() throws Exception {
        Activity booking = open("Health at home", "Doctor on Call", ServiceDoctorAtHomeActivity.class);
        understand(booking);
        ((EditText) booking.findViewById(R.id.etDescription)).setText("Fever since yesterday");
        next(booking);
        assertEquals("Date & Time", title(booking));
        // The date step here needs an hour slot from rvHourSlots; the day stays as the step shows
        // it.
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10:00 AM");
        next(booking);
        // the date step leads straight to the summary: one visit at 350, cash fee 5, plus 5% VAT
        assertEquals("Confirm Details & Book Now", title(booking));
        // Waits for the second pricing that follows the card list before comparing.
        assertEquals("AED 372.75", shownPrice(booking, "AED 372.75"));
        // The whole window is searched, so this only proves the service name is somewhere on the
        // summary.
        assertNotNull("the summary lists no service", HomeTest.withText(booking.getWindow().getDecorView(), "PCR Test at Home"));
        JsonObject b = bookNow(booking);
        assertEquals("DH", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals("standard", b.getAsJsonObject("serviceDetail").get("treatment_type").getAsString());
        assertEquals(shownPrice(booking), "AED " + b.get("payment").getAsString());
    }

    @Test
    public void nurseAtHomeBooksFromHome() throws Exception {
        Activity booking = open("Health at home", "Nurse at Home", ServiceNurseAtHomeActivity.class);
        understand(booking);
        ((EditText) booking.findViewById(R.id.etDescription)).setText("Dressing change");
        next(booking);
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10:00 AM");
        next(booking);
        // one visit at 250, cash fee 5, plus 5% VAT
        assertEquals("AED 267.75", shownPrice(booking, "AED 267.75"));
        assertNotNull("the summary lists no service", HomeTest.withText(booking.getWindow().getDecorView(), "PCR Test at Home"));
        JsonObject b = bookNow(booking);
        assertEquals("NH", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals(shownPrice(booking), "AED " + b.get("payment").getAsString());
    }

    @Test
    public void applianceServiceAndApplianceTypeMustBeChosen() throws Exception {
        Activity booking = open("Handyman & Maintenance", "Appliance Repair and Installation", ServiceHomeApplianceRedesignActivity.class);
        // Continue with nothing chosen: the checks run in order service type, appliance type,
        // description, and each press reports only the first one still missing.
        next(booking);
        assertEquals("Please select type of Service", BookingCleaningTest.toastText());
        tap(booking.findViewById(R.id.lytServiceType), "Appliance installation");
        next(booking);
        assertEquals("Please select type of Appliance", BookingCleaningTest.toastText());
        tap(booking.findViewById(R.id.lytApplianceType), "Dishwasher");
        next(booking);
        assertEquals("Please describe your job", BookingCleaningTest.toastText());
        // After three refused presses the screen is still on its details step.
        assertEquals("Service Details", title(booking));
        // the makes offered are the stand-in's, with a row to add one by hand
        booking.findViewById(R.id.applianceMake).performClick();
        StartApp.settle(500);
        RecyclerView makes = dialogWith(R.id.areaRecyclerView).findViewById(R.id.areaRecyclerView);
        assertEquals(6, makes.getAdapter().getItemCount());
        // None of the refused steps stored a booking.
        assertTrue(Peek.bookings(server, EMAIL).isEmpty());
    }

    @Test
    public void babysittingPriceFollowsHoursAndChildrenAndFrequencyIsChecked() throws Exception {
        Activity booking = open("Health at home", "Babysitting", ServiceBabySittingActivity.class);
        // summary is the running price on the details step, shown before any Continue and before
        // any pick.
        TextView price = booking.findViewById(R.id.summary);
        // 4 hours x 1 child x 45 = 180, plus 5% VAT
        assertEquals("AED 189", price.getText().toString());
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHours), R.id.tvText, "6");
        BookingCleaningTest.pick(booking.findViewById(R.id.rvBabysitters), R.id.tvText, "3");
        // The longer settle lets the price refresh after both picks.
        StartApp.settle(1000);
        // 6 x 3 x 45 = 810, plus 5% VAT
        assertEquals("AED 850.5", price.getText().toString());
        next(booking);
        // Hours and children alone do not pass Continue; frequency is checked next.
        assertEquals("Please select babysitting frequency", BookingCleaningTest.toastText());
        BookingCleaningTest.pick(booking.findViewById(R.id.rvFrequency), R.id.tvFrequency, "Multiple times a week");
        next(booking);
        // A frequency that repeats in the week adds a check on chosen days, so the step still
        // refuses.
        assertEquals("Please select atleast two cleaning days", BookingCleaningTest.toastText());
        assertEquals("Service Details", title(booking));
    }

    @Test
    public void sanitizationTypeMustBeChosen() throws Exception {
        Activity booking = open("Health at home", "Sanitization", ServiceSanitizationRedesignActivity.class);
        // Residence and rooms are left unchosen, yet the message names the cleaning type.
        next(booking);
        assertEquals("Please select the cleaning type", BookingCleaningTest.toastText());
        assertEquals("Service Details", title(booking));
        assertTrue(Peek.bookings(server, EMAIL).isEmpty());
    }

    @Test
    public void doctorIssueMustBeDescribed() throws Exception {
        Activity doctor = open("Health at home", "Doctor on Call", ServiceDoctorAtHomeActivity.class);
        understand(doctor);
        // The alert is closed first, as in the doctor booking, before Continue is pressed with an
        // empty description.
        next(doctor);
        assertEquals("Please describe the issue you want the Doctor to look at.", BookingCleaningTest.toastText());
        assertEquals("Service Details", title(doctor));
        assertTrue(Peek.bookings(server, EMAIL).isEmpty());
    }
}
