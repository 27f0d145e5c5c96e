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
import com.renvobex.app.activities.redesign.ServiceLocalMoveRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceSmallMoveRedesignActivity;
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

    /** Taps add (from or to) on the moving form, picks the saved address in this row and hands it back. */
    private void address(Activity booking, int add, int row) throws Exception {
        booking.findViewById(add).performClick();
        StartApp.settle(300);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                org.robolectric.Shadows.shadowOf(booking).getNextStartedActivityForResult();
        Activity addresses = StartApp.start(started.intent);
        StartApp.settle(1500);
        androidx.recyclerview.widget.RecyclerView list = addresses.findViewById(R.id.rvAddress);
        list.scrollToPosition(row);
        StartApp.settle(100);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        StartApp.settle(500);
        org.robolectric.Shadows.shadowOf(booking).receiveResult(started.intent,
                org.robolectric.Shadows.shadowOf(addresses).getResultCode(), org.robolectric.Shadows.shadowOf(addresses).getResultIntent());
        StartApp.settle(1500);
    }

    /** Continue on the date step (the first open day is chosen), cash on the payment step, Continue to the summary. */
    private static void dateAndCash(Activity booking) throws Exception {
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        booking.findViewById(R.id.cvCash).performClick();
        StartApp.settle(300);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
    }

    @Test
    public void localMoveAsksForQuotesFromHome() throws Exception {
        Peek.addAddress(server, BookingCleaningTest.EMAIL);
        Activity booking = BookingCleaningTest.openService(server, app, TILE, "Moving",
                ServiceLocalMoveRedesignActivity.class, true);
        BookingPaintingTest.choose(booking, R.id.lytResidenceType, "Apartment");
        BookingPaintingTest.choose(booking, R.id.lytNoOfBedrooms, "2 BR");
        address(booking, R.id.tvAddFrom, 0);
        address(booking, R.id.tvAddTo, 0);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        dateAndCash(booking);
        assertEquals("Confirm Details & Submit Request", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        booking.findViewById(R.id.btnGetQuotes).performClick();
        StartApp.settle(2500);

        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        List<JsonObject> held = Peek.quoteRequests(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        JsonObject move = held.get(0).getAsJsonObject("moveRequestModel");
        // a two-bedroom apartment: the quote platform's apartment move (11), size 2
        assertEquals("11", move.get("serviceId").getAsString());
        assertEquals("2", move.get("movingSizeId").getAsString());
        assertEquals("1203, Tower 1, Dubai Marina, Dubai", move.getAsJsonObject("fromAddress").get("addressLine1").getAsString());
        assertEquals(BookingCleaningTest.EMAIL, held.get(0).getAsJsonObject("contactInformationModel").get("personEmail").getAsString());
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
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10 AM - 10:30 AM");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        assertEquals("Choose your package", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        return booking;
    }

    @Test
    public void truckBooksTheChosenPackageFromHome() throws Exception {
        Activity booking = truckPackages();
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
        assertEquals("Crew and a Truck", detail.get("move_size").getAsString());
        assertEquals("10:00:00", held.get(0).get("serviceTime").getAsString());
        assertEquals(490.0, held.get(0).getAsJsonObject("priceDetail").get("totalServicePrice").getAsDouble(), 0.001);
    }
}
