/*
 * Drives the moving flows under Robolectric from home's moving tile, a local move, booking a
 * truck, an international move and storage, each against a fresh BackendServer. The local,
 * international and storage flows end in a quote request that getQuotes() submits and reads back
 * through Peek, following the thank-you screen on to the booking detail; the truck flow ends in a
 * priced booking. address() and place() fill the from and to fields by running the picker activity
 * by hand and passing its result back, and tapOpenDay() with withTag() finds enabled calendar
 * cells by their CalendarDay tag. The validation tests check the toast and that the title did not
 * change.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.activities.redesign.ServiceInternationalMoveRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceLocalMoveRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceSmallMoveRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceStorageRedesignActivity;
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

/** Local move, book a truck, international move and storage, from home's moving tile. */
@RunWith(RobolectricTestRunner.class)
public class BookingMovingTest {

    private static final String TILE = "Moving & Storage";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // The server is started first because the preferences below take their URLs from it.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Clears stored bookings so the counts read later only see this test's work.
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        // Each test gets its own server, so stopping it here keeps one test's server from
        // answering the next.
        server.stop();
    }

    /** Taps add (from or to) on the moving form, picks the saved address in this row and hands it back. */
    private void address(Activity booking, int add, int row) throws Exception {
        // The add view starts the address list for a result; Robolectric only records that start,
        // so it is read back and launched by hand.
        booking.findViewById(add).performClick();
        StartApp.settle(300);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                org.robolectric.Shadows.shadowOf(booking).getNextStartedActivityForResult();
        Activity addresses = StartApp.start(started.intent);
        StartApp.settle(1500);
        androidx.recyclerview.widget.RecyclerView list = addresses.findViewById(R.id.rvAddress);
        // Scrolling first gets the row bound, since findViewHolderForAdapterPosition returns null
        // for a row that has no view.
        list.scrollToPosition(row);
        StartApp.settle(100);
        // Clicking the row sets the list screen's result, which is then handed to the booking
        // screen with receiveResult, something Robolectric does not do on its own.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        StartApp.settle(500);
        org.robolectric.Shadows.shadowOf(booking).receiveResult(started.intent,
                org.robolectric.Shadows.shadowOf(addresses).getResultCode(), org.robolectric.Shadows.shadowOf(addresses).getResultIntent());
        // 1500 ms for the booking screen to update its field from the returned address.
        StartApp.settle(1500);
    }

    /** Continue on the date step (the first open day is chosen), cash on the payment step, Continue to the summary. */
    private static void dateAndCash(Activity booking) throws Exception {
        // No day is tapped: Continue accepts the day the step already has selected.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // Choosing cash adds the 5 cash fee seen in the truck summary prices.
        booking.findViewById(R.id.cvCash).performClick();
        StartApp.settle(300);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
    }

    /** Get quotes on the summary: the thank-you screen follows and opens the request; the one the stand-in holds, as sent. */
    private JsonObject getQuotes(Activity booking) throws Exception {
        booking.findViewById(R.id.btnGetQuotes).performClick();
        StartApp.settle(2500);
        // The thank-you intent is checked before the server is read, so a failed submit shows as a
        // wrong screen.
        android.content.Intent thanks = StartApp.nextOwnActivity(app);
        assertEquals(ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        // Read before the thank-you screen runs, so the returned object is the request as the app
        // sent it.
        List<JsonObject> held = Peek.quoteRequests(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        // the thank-you screen finds the request among the customer's quote requests and opens it
        Activity thankYou = StartApp.start(thanks);
        StartApp.settle(1500);
        // View booking on the thank-you screen must lead to the booking detail screen for the new
        // request.
        thankYou.findViewById(R.id.btnViewBooking).performClick();
        StartApp.settle(1500);
        assertEquals(BookingDetailActivityRedesign.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        return held.get(0);
    }

    @Test
    public void localMoveAsksForQuotesFromHome() throws Exception {
        // A saved address is added so row 0 exists in the address list for both the from and the
        // to field.
        Peek.addAddress(server, BookingCleaningTest.EMAIL);
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Moving",
                ServiceLocalMoveRedesignActivity.class, true);
        // choose() is the dropdown helper shared with the painting tests.
        BookingPaintingTest.choose(booking, R.id.lytResidenceType, "Apartment");
        BookingPaintingTest.choose(booking, R.id.lytNoOfBedrooms, "2 BR");
        address(booking, R.id.tvAddFrom, 0);
        address(booking, R.id.tvAddTo, 0);
        // This Continue leaves the details; dateAndCash() then covers the date and payment steps.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        dateAndCash(booking);
        assertEquals("Confirm Details & Submit Request", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        JsonObject held = getQuotes(booking);
        JsonObject move = held.getAsJsonObject("moveRequestModel");
        // a two-bedroom apartment: the quote platform's apartment move (11), size 2
        assertEquals("11", move.get("serviceId").getAsString());
        assertEquals("2", move.get("movingSizeId").getAsString());
        // The from address line is the saved address picked at row 0.
        assertEquals("1203, Tower 1, Dubai Marina, Dubai", move.getAsJsonObject("fromAddress").get("addressLine1").getAsString());
        // The contact block carries the signed-in account's email.
        assertEquals(BookingCleaningTest.EMAIL, held.getAsJsonObject("contactInformationModel").get("personEmail").getAsString());
    }

    /** Book a truck from home: both addresses, the items, the first slot, Continue to the packages. */
    private Activity truckPackages() throws Exception {
        Peek.addAddress(server, BookingCleaningTest.EMAIL);
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Book a Truck",
                ServiceSmallMoveRedesignActivity.class, true);
        address(booking, R.id.tvAddFrom, 0);
        address(booking, R.id.tvAddTo, 0);
        ((EditText) booking.findViewById(R.id.etItemsList)).setText("A sofa and six boxes");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // The slot is picked by its label; the booking later stores its start as 10:00:00.
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10 AM - 10:30 AM");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // Two Continue presses, details and then slot, must land on the package list.
        assertEquals("Choose your package", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        return booking;
    }

    @Test
    public void truckBooksTheChosenPackageFromHome() throws Exception {
        Activity booking = truckPackages();
        // The package row is picked by its on-screen label; the booking stores a different name
        // for it, checked below.
        BookingCleaningTest.pick(booking.findViewById(R.id.rvTariffs), R.id.tvTariff, "Truck, driver & a small crew");
        dateAndCash(booking);
        assertEquals("Confirm Details & Book Now", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        // the crew package: 350 x 1.4 = 490, cash fee 5, plus 5% VAT
        assertEquals("AED 519.75", ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        List<JsonObject> held = Peek.bookings(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        JsonObject detail = held.get(0).getAsJsonObject("serviceDetail");
        assertEquals("small", detail.get("move_size_type").getAsString());
        // The crew package is stored as Crew and a Truck, not under its on-screen label.
        assertEquals("Crew and a Truck", detail.get("move_size").getAsString());
        assertEquals("10:00:00", held.get(0).get("serviceTime").getAsString());
        // totalServicePrice holds the package price alone, 490, without the cash fee and VAT that
        // the summary's 519.75 includes.
        assertEquals(490.0, held.get(0).getAsJsonObject("priceDetail").get("totalServicePrice").getAsDouble(), 0.001);
    }

    @Test
    public void truckPackagesShowTheirPricesAndTheCheapestIsChosen() throws Exception {
        Activity booking = truckPackages();
        androidx.recyclerview.widget.RecyclerView tariffs = booking.findViewById(R.id.rvTariffs);
        // ordered by starting price; each priced by the stand-in (small-move plan 350 x the package's factor, plus VAT)
        String[][] shown = {{"Truck & driver", "257"}, {"Truck, driver & a helping hand", "367"}, {"Truck, driver & a small crew", "514"}};
        for (int i = 0; i < shown.length; i++) {
            // findViewHolderForAdapterPosition needs each of the three rows bound, or the itemView
            // access fails.
            View row = tariffs.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.tvTariff)).getText().toString());
            // Prices show as whole numbers with the fraction dropped: the crew's 490 × 1.05 =
            // 514.5 reads 514, and 350 × 1.05 = 367.5 reads 367.
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        }
        // No package is tapped, so the preselected cheapest one is booked: (245 + 5) × 1.05 =
        // 262.5 on the summary, while 245 × 1.05 = 257.25 is the 257 in the list.
        dateAndCash(booking);
        assertEquals("AED 262.5", ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        // The cheapest package is stored under this move_size.
        assertEquals("1 Man and a Truck", Peek.bookings(server, BookingCleaningTest.EMAIL).get(0)
                .getAsJsonObject("serviceDetail").get("move_size").getAsString());
    }

    @Test
    public void truckWithoutItemsStaysOnDetails() throws Exception {
        Peek.addAddress(server, BookingCleaningTest.EMAIL);
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Book a Truck",
                ServiceSmallMoveRedesignActivity.class, true);
        address(booking, R.id.tvAddFrom, 0);
        address(booking, R.id.tvAddTo, 0);
        // Both addresses are set but no items are typed, so the items check is the one that
        // refuses Continue.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        assertEquals("Please list the items to continue.", BookingCleaningTest.toastText());
        // The title still reads Book a Truck, so the flow stayed on its details step.
        assertEquals("Book a Truck", ((TextView) booking.findViewById(R.id.title)).getText().toString());
    }

    /** Opens the country list of the field, picks country, then searches the address field's places for query and picks the first. */
    private void place(Activity booking, int countryField, String country, int addressField, String query) throws Exception {
        booking.findViewById(countryField).performClick();
        StartApp.settle(500);
        // The country list is the latest dialog shown; its row is picked by country name.
        BookingCleaningTest.pick(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.areaRecyclerView), R.id.areaName, country);
        booking.findViewById(addressField).performClick();
        StartApp.settle(300);
        // The address field starts a place search for a result, launched by hand as in address().
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                org.robolectric.Shadows.shadowOf(booking).getNextStartedActivityForResult();
        Activity search = StartApp.start(started.intent);
        StartApp.settle(500);
        ((EditText) search.findViewById(R.id.etSearch)).setText(query);
        // 1500 ms lets the typed query reach the search and its results fill rv before the pick.
        StartApp.settle(1500);
        // With no text to match, pick() takes the first result row.
        BookingCleaningTest.pick(search.findViewById(R.id.rv), R.id.tvAddress, null);
        // The search screen's result is passed back by hand so the booking screen fills the
        // address field.
        org.robolectric.Shadows.shadowOf(booking).receiveResult(started.intent,
                org.robolectric.Shadows.shadowOf(search).getResultCode(), org.robolectric.Shadows.shadowOf(search).getResultIntent());
        StartApp.settle(500);
    }

    @Test
    public void internationalMoveAsksForQuotesFromHome() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "International Moving",
                ServiceInternationalMoveRedesignActivity.class, true);
        BookingPaintingTest.choose(booking, R.id.lytNoOfBedrooms, "3 BR");
        booking.findViewById(R.id.tvDate).performClick();
        StartApp.settle(500);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((androidx.fragment.app.FragmentActivity) booking).getSupportFragmentManager().findFragmentByTag(app.getString(R.string.tag_date_dialog));
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Ten days from today keeps the date in the future whatever day the test runs.
        day.add(java.util.Calendar.DATE, 10);
        // Calendar's fields are passed as they are, the month counted from 0; the OK button then
        // confirms the day.
        picker.onDayOfMonthSelected(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        StartApp.settle(500);
        place(booking, R.id.etCountryFrom, "United Arab Emirates", R.id.etAddressFrom, "Marina");
        place(booking, R.id.etCountryTo, "Saudi Arabia", R.id.etAddressTo, "Olaya");
        ((android.widget.CheckBox) booking.findViewById(R.id.chStorage)).setChecked(true);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // The second Continue reaches the summary whose Get quotes button getQuotes() presses.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        JsonObject held = getQuotes(booking);
        JsonObject move = held.getAsJsonObject("moveRequestModel");
        // a three-bedroom apartment: the international apartment move (15), size 3
        assertEquals("15", move.get("serviceId").getAsString());
        assertEquals("3", move.get("movingSizeId").getAsString());
        // The from line is the first place result for the query, with its country appended.
        assertEquals("Dubai Marina, Dubai, United Arab Emirates", move.getAsJsonObject("fromAddress").get("addressLine1").getAsString());
        assertEquals("Al Olaya, Riyadh, Saudi Arabia", move.getAsJsonObject("toAddress").get("addressLine1").getAsString());
        // The countryId the app sends for the country picked in the to list.
        assertEquals("2", move.getAsJsonObject("toAddress").get("countryId").getAsString());
        assertEquals("27", held.getAsJsonArray("otherRequiredServiceModels").get(0).getAsJsonObject().get("serviceId").getAsString());
    }

    @Test
    public void internationalMoveWithinOneCountryIsRefused() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "International Moving",
                ServiceInternationalMoveRedesignActivity.class, true);
        place(booking, R.id.etCountryFrom, "United Arab Emirates", R.id.etAddressFrom, "Marina");
        // Same country on both ends; the refusal comes when Continue is pressed, after both places
        // are filled.
        place(booking, R.id.etCountryTo, "United Arab Emirates", R.id.etAddressTo, "Yas");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        assertEquals("Please select different moving from and moving to countries.", BookingCleaningTest.toastText());
        assertEquals("International Moving", ((TextView) booking.findViewById(R.id.title)).getText().toString());
    }

    /** Taps the first open day of the calendar from day on (moving on a month when it isn't shown); that day. */
    private static java.time.LocalDate tapOpenDay(com.prolificinteractive.materialcalendarview.MaterialCalendarView calendar,
                                                  java.time.LocalDate day) throws Exception {
        // Tries up to 60 days, one per round; a day's cell is the view tagged with its
        // CalendarDay, converted from the java.time date to the threetenbp date the calendar uses.
        for (int tries = 0; tries < 60; tries++, day = day.plusDays(1)) {
            View cell = withTag(calendar, com.prolificinteractive.materialcalendarview.CalendarDay.from(
                    org.threeten.bp.LocalDate.of(day.getYear(), day.getMonthValue(), day.getDayOfMonth())));
            // A missing cell means the day lies in a month not on screen, so the right arrow moves
            // one month on and the search is made once more.
            if (cell == null) {
                calendar.getRightArrow().performClick();
                cell = withTag(calendar, com.prolificinteractive.materialcalendarview.CalendarDay.from(
                        org.threeten.bp.LocalDate.of(day.getYear(), day.getMonthValue(), day.getDayOfMonth())));
            }
            // Disabled cells are skipped; the day returned is the one tapped, which the test
            // compares with the stored dates.
            if (cell != null && cell.isEnabled()) {
                cell.performClick();
                StartApp.settle(300);
                return day;
            }
        }
        // By now the loop has moved day 60 days past its start, so the message shows that later
        // day.
        throw new AssertionError("no open day from " + day);
    }

    private static View withTag(View view, Object tag) {
        // Depth-first, parent before children: the first view whose tag equals the given one is
        // returned, or null if none; tag must not be null since equals is called on it.
        if (tag.equals(view.getTag())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((android.view.ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void storageAsksForQuotesFromHome() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Storage",
                ServiceStorageRedesignActivity.class, true);
        BookingPaintingTest.choose(booking, R.id.lytStorageType, "Personal");
        BookingPaintingTest.choose(booking, R.id.lytStorageSize, "Medium");
        ((android.widget.RadioButton) HomeTest.withText(booking.findViewById(R.id.lytWhatToStore), "Car")).setChecked(true);
        ((android.widget.CheckBox) HomeTest.withText(booking.findViewById(R.id.lytExtraServices), "Packing")).setChecked(true);
        booking.findViewById(R.id.tvDateFrom).performClick();
        StartApp.settle(300);
        // The search starts three days ahead; the first enabled day from there becomes the start
        // date.
        java.time.LocalDate from = tapOpenDay(booking.findViewById(R.id.calenderView), java.time.LocalDate.now().plusDays(3));
        booking.findViewById(R.id.tvDateTill).performClick();
        StartApp.settle(300);
        // The end date is searched in the second calendar from 30 days after the start date.
        java.time.LocalDate till = tapOpenDay(booking.findViewById(R.id.calenderView2), from.plusDays(30));
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        assertEquals("Confirm Details & Submit Request", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        JsonObject held = getQuotes(booking);
        JsonObject storage = held.getAsJsonObject("storageRequestModel");
        // personal storage (70), medium, a car, packing (61), for about a month
        assertEquals(70, storage.get("serviceId").getAsInt());
        assertEquals("PERSONAL", storage.get("storageReason").getAsString());
        assertEquals("STORAGE_SIZE_MEDIUM", storage.get("sizeToBeRentedOut").getAsString());
        // The chosen item is stored as car followed by a comma and a space.
        assertEquals("car, ", storage.get("otherDetail").getAsString());
        assertEquals(61, held.getAsJsonArray("otherRequiredServiceModels").get(0).getAsJsonObject().get("serviceId").getAsInt());
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US);
        // Both dates are stored as month name, day and year in US English, with the time fixed at
        // 12:00.
        assertEquals(from.format(day) + " 12:00", storage.get("expectedMoveDate").getAsString());
        assertEquals(till.format(day) + " 12:00", storage.get("storeItemTillDate").getAsString());
    }
}
