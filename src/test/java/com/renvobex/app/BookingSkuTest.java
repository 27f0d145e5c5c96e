/*
 * Drives the laundry booking screen under Robolectric against an in-process backend. Each test
 * opens the service from home and taps Add, plus and minus on item rows found by their visible
 * titles. It then reads totals from the screen and checks what the backend holds. tap finds a row
 * by its title and clicks one control, lines flattens a summary list into "label = price" strings
 * so whole lists compare in one assertion, and text reads one TextView. Setup points the app at a
 * fresh server and clears stored bookings, so the bookings seen afterwards come only from the test
 * that made them.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.SkuServiceActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.booking_pricing_summary.PriceSummarySheet;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Peek;

/** Booking an SKU-priced service (items and quantities from the served catalogue) through the common booking chain. */
@RunWith(RobolectricTestRunner.class)
public class BookingSkuTest {

    private static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A new server for every test, stopped in stopBackend, so no state carries from one test
        // to the next.
        server = new BackendServer(0).start();
        // The base and file storage URLs are set before any screen starts, so the requests the app
        // makes go to this server.
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // With no bookings stored, a count of one afterwards can only be the booking this test
        // made.
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Home, the laundry tile (LDR: small bag AED 50, large bag AED 90 in the seed catalogue), its item list. */
    private Activity openLaundry() throws Exception {
        return BookingCleaningTest.openService(app, server, true, "Laundry & Dry cleaning", SkuServiceActivity.class);
    }

    /** Taps a control (Add, plus, minus) on the item row with this title. */
    private static void tap(Activity booking, String item, int control) throws Exception {
        // Only rows currently attached as children are searched, so an item not laid out is
        // reported as missing.
        RecyclerView items = (RecyclerView) HomeTest.firstWithId(booking.findViewById(R.id.rvSKU), R.id.rvSku);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (item.equals(((TextView) row.findViewById(R.id.tvSKUTitle)).getText().toString())) {
                row.findViewById(control).performClick();
                // Gives the quantity, price and summary time to refresh before the next tap reads
                // or changes the same row.
                StartApp.settle(1500);
                return;
            }
        }
        // Fails loudly instead of silently doing nothing when no row has that title.
        throw new AssertionError("no item " + item);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of an item summary list, as "label = price" (runs of spaces as one). */
    private static List<String> lines(RecyclerView list) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Collapsing runs of spaces lets a price laid out as "AED   100.0" compare equal to
            // "AED 100.0".
            lines.add(((TextView) row.findViewById(R.id.tvPriceLabel)).getText() + " = " + ((TextView) row.findViewById(R.id.tvPrice)).getText().toString().replaceAll(" +", " "));
        }
        return lines;
    }

    @Test
    public void twoItemsBookFromHomeToThankYou() throws Exception {
        Activity booking = openLaundry();
        tap(booking, "Small bag", R.id.tvAdd);
        tap(booking, "Small bag", R.id.ivAdd);
        tap(booking, "Large bag", R.id.tvAdd);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        BookingCleaningTest.dateTimeAndCash(booking);
        // Read before booking, because Book now moves on to the thank-you screen.
        String shown = text(booking, R.id.tvPaymentAmount);
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        List<JsonObject> held = Peek.bookings(server, EMAIL);
        assertEquals(1, held.size());
        JsonObject b = held.get(0);
        assertEquals("LDR", b.getAsJsonObject("service").get("serviceCode").getAsString());
        JsonArray items = b.getAsJsonObject("serviceDetail").getAsJsonArray("slug");
        // Two taps on Small bag make one line item with quantity 2, not two lines.
        assertEquals(2, items.size());
        assertEquals("301", items.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(2, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("302", items.get(1).getAsJsonObject().get("id").getAsString());
        assertEquals(1, items.get(1).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("CASH_ON_DELIVERY", b.get("paymenttype").getAsString());
        // 2 x 50 + 90, cash fee 5, plus 5% VAT
        assertEquals("AED 204.75", shown);
        // The stored payment, with the currency prefixed, must equal the amount shown, so the
        // screen total is what was sent.
        assertEquals(shown, "AED " + b.get("payment").getAsString());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void quantitiesAddUpInTheSummary() throws Exception {
        Activity booking = openLaundry();
        tap(booking, "Small bag", R.id.tvAdd);
        tap(booking, "Small bag", R.id.ivAdd);
        tap(booking, "Small bag", R.id.ivAdd);
        // Add makes 1, two plus taps make 3 and one minus brings it back to 2, so the summary is
        // checked after the count went up and down.
        tap(booking, "Small bag", R.id.ivMinus);
        tap(booking, "Large bag", R.id.tvAdd);
        // 2 x 50 + 90 = 190, plus 5% VAT
        assertEquals("AED 199.5", text(booking, R.id.summary));
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        BookingCleaningTest.dateTimeAndCash(booking);

        // The next step's item summary sits in the fragment in fragment_container, so its list is
        // reached through that fragment's view.
        Fragment summary = ((AppCompatActivity) booking).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView items = summary.getView().findViewById(R.id.rvSKU);
        assertEquals(List.of("Small bag x 2 = AED 100.0", "Large bag x 1 = AED 90.0"), lines(items));
    }

    @Test
    public void itemStopsAtItsLimitAndMinusFromOneTakesItOut() throws Exception {
        Activity booking = openLaundry();
        tap(booking, "Large bag", R.id.tvAdd);
        tap(booking, "Small bag", R.id.tvAdd);
        // Add gives 1 and five plus taps would make 6, so the expected 5 shows the count held at
        // its limit.
        for (int i = 0; i < 5; i++) tap(booking, "Small bag", R.id.ivAdd);
        // Minus on a quantity of 1 takes Large bag out of the basket, so it is absent from the
        // sheet's list.
        tap(booking, "Large bag", R.id.ivMinus);
        // Tapping the summary bar opens the price summary sheet, found below by its type among the
        // attached fragments.
        booking.findViewById(R.id.lytSummary).performClick();
        StartApp.settle(1000);

        PriceSummarySheet sheet = null;
        for (Fragment f : ((AppCompatActivity) booking).getSupportFragmentManager().getFragments()) {
            if (f instanceof PriceSummarySheet) sheet = (PriceSummarySheet) f;
        }
        // the seed catalogue allows at most 5 of an item
        assertEquals(List.of("Small bag x 5 = AED 250.0"), lines(sheet.getView().findViewById(R.id.rvSKUList)));
    }

    @Test
    public void emptyBasketIsRefused() throws Exception {
        Activity booking = openLaundry();
        // Continue with nothing added stays on the details step, shows a toast and sends no
        // booking.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        assertEquals("Service Details", text(booking, R.id.title));
        assertEquals("Please add at least 1 SKU item in the cart.", BookingCleaningTest.toastText());
        assertTrue(Peek.bookings(server, EMAIL).isEmpty());
    }
}
