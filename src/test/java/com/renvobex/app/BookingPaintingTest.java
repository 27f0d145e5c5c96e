package com.renvobex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.redesign.ServiceMigratedPaintingRedesignActivity;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Peek;

/** Move-in / move-out painting with its instant price, through the common booking chain. */
@RunWith(RobolectricTestRunner.class)
public class BookingPaintingTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        Preferences.update("HOST_UPLOAD", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        Peek.clearBookings(server);
        LeadsTest.forgetFileProviderRoots();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Clicks the item of the carousel with this id that reads text. */
    static void choose(Activity booking, int carousel, String text) throws Exception {
        View view = BookingCleaningTest.titled(booking.findViewById(carousel), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(500);
    }

    /** A two-bedroom, unfurnished apartment, white walls to stay white, no ceilings. */
    private static void twoBedroomsWhiteToWhite(Activity booking) throws Exception {
        choose(booking, R.id.lytResidenceType, "Apartment");
        choose(booking, R.id.lytNoOfBedrooms, "2 BR");
        choose(booking, R.id.lytHomeFurnished, "No");
        choose(booking, R.id.lytWallsColor, "White");
        choose(booking, R.id.lytWallsColorToBe, "White");
        choose(booking, R.id.lytPaintCeiling, "No");
    }

    @Test
    public void moveOutPaintingBooksAtTheShownPrice() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, "Move Out Painting", null,
                ServiceMigratedPaintingRedesignActivity.class, true);
        twoBedroomsWhiteToWhite(booking);
        String shown = ((TextView) booking.findViewById(R.id.summary)).getText().toString();
        // A two-bedroom, unfurnished apartment, white to white, no ceilings: the stand-in's price.
        assertEquals("AED 997.5", shown);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // The chain's date step follows, still showing the painting price.
        assertEquals("Date & Time", ((TextView) booking.findViewById(R.id.title)).getText().toString());
        assertEquals(shown, ((TextView) booking.findViewById(R.id.summary)).getText().toString());
        BookingCleaningTest.dateTimeAndCash(booking);
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        java.util.List<com.google.gson.JsonObject> held = Peek.bookings(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        assertEquals("MI", held.get(0).getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals(2, held.get(0).getAsJsonObject("serviceDetail").get("no_of_rooms").getAsInt());
        // the shown AED 997.5 is 950 plus 5% VAT; cash adds its AED 5 fee at the end
        assertEquals(950.0, held.get(0).getAsJsonObject("priceDetail").get("totalServicePrice").getAsDouble(), 0.001);
    }

    /** The price shown once these choices are made on the move-out painting form. */
    private static String priceAfter(Activity booking, int carousel, String text) throws Exception {
        choose(booking, carousel, text);
        StartApp.settle(1000);
        return ((TextView) booking.findViewById(R.id.summary)).getText().toString();
    }

    @Test
    public void paintingPriceFollowsFurnishingColourAndCeilings() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, "Move Out Painting", null,
                ServiceMigratedPaintingRedesignActivity.class, true);
        choose(booking, R.id.lytResidenceType, "Apartment");
        choose(booking, R.id.lytNoOfBedrooms, "2 BR");
        choose(booking, R.id.lytWallsColor, "White");
        choose(booking, R.id.lytWallsColorToBe, "White");
        choose(booking, R.id.lytPaintCeiling, "No");
        // 2 BR: 950; furnished adds 200 (plus 5% VAT throughout)
        assertEquals("AED 1207.5", priceAfter(booking, R.id.lytHomeFurnished, "Yes"));
        // a new colour adds 250, only while it differs from the walls' colour now
        assertEquals("AED 1470", priceAfter(booking, R.id.lytWallsColorToBe, "Dark"));
        // painting ceilings starts at one ceiling (150 each), then the count chosen
        assertEquals("AED 1627.5", priceAfter(booking, R.id.lytPaintCeiling, "Yes"));
        assertEquals("AED 1942.5", priceAfter(booking, R.id.lytNoOfCeilings, "3"));
        assertEquals("AED 1680", priceAfter(booking, R.id.lytWallsColorToBe, "White"));
        // no ceilings again: the count is dropped with them
        assertEquals("AED 1207.5", priceAfter(booking, R.id.lytPaintCeiling, "No"));
    }

    @Test
    public void cameraPhotoIsUploadedAndSentWithTheBooking() throws Exception {
        Activity booking = BookingCleaningTest.openService(server, app, "Move Out Painting", null,
                ServiceMigratedPaintingRedesignActivity.class, true);
        twoBedroomsWhiteToWhite(booking);
        byte[] bytes = "cracked-wall".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        LeadsTest.takePhoto(booking, bytes);
        // The uploaded photo, after the chooser's tile, opens in the viewer.
        ((androidx.recyclerview.widget.RecyclerView) booking.findViewById(R.id.rvPhotos))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPhoto).performClick();
        StartApp.settle(300);
        Intent viewer = StartApp.nextOwnActivity(app);
        assertEquals(com.renvobex.app.activities.PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertFalse(StartApp.start(viewer).isFinishing());
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        BookingCleaningTest.dateTimeAndCash(booking);
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        com.google.gson.JsonObject held = Peek.bookings(server, BookingCleaningTest.EMAIL).get(0);
        String url = held.getAsJsonArray("images").get(0).getAsString();
        assertArrayEquals(bytes, Peek.uploads(server).get(url));
    }
}
