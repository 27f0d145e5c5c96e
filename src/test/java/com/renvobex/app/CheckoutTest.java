/*
 * Drives the home-cleaning checkout end to end under Robolectric against a local BackendServer,
 * with Peek reading back what the server holds after Book now. Each test reaches the summary
 * through summary() or summary(cleaners, hours), which reuse BookingCleaningTest's steps. It then
 * works the promo editor, the wallet or Smiles points sheets, or the price breakdown, and checks
 * both the total shown and the booking stored. The helpers sheet, rows and sum turn fragments and
 * list rows into values the asserts can compare. StartApp.settle follows each tap so that posted
 * work and server replies land before the next check.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ServiceCleaningRedesignActivity;
import com.renvobex.app.ui.booking_pricing_summary.PriceSummarySheet;
import com.renvobex.app.ui.smiles_points.RedeemSmilePtsSheet;
import com.renvobex.app.ui.wallet_credit_points.WalletCreditPointsSheet;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Peek;

/** Checkout on the home-cleaning summary: promo codes, wallet credit, Smiles points and the price breakdown, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a fresh BackendServer, and the app and Firebase Storage are pointed at
        // the URL it reports after start, so every request in the test goes to this instance.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        // Stored before any activity starts, like the two URLs, so the app reads these values when
        // its screens come up.
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Bookings are cleared so that Peek.bookings(...).get(0) in a test is the booking that
        // test made.
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        // Stopped after each test so the next test's server starts from scratch.
        server.stop();
    }

    /** From the app's start to the summary of a one-off cleaning (2 cleaners, 3 hours, materials, cash): AED 275 before VAT. */
    private Activity summary() throws Exception {
        // The AED 275 is the 210 service charge, 60 for materials and the 5 cash fee listed in the
        // price breakdown test; 5% VAT on it gives the 288.75 the tests expect.
        Activity booking = open();
        BookingCleaningTest.details(booking, "One time");
        BookingCleaningTest.dateTimeAndCash(booking);
        return booking;
    }

    private Activity open() throws Exception {
        return BookingCleaningTest.openService(app, server, true, "Home Cleaning", ServiceCleaningRedesignActivity.class);
    }

    /** The summary of a one-off cleaning of this crew and hours, without materials, paid in cash. */
    private Activity summary(String cleaners, String hours) throws Exception {
        // No materials are picked on this path, so the base is cleaners x hours x AED 35 plus the
        // AED 5 cash fee, as the callers' comments work out.
        Activity booking = open();
        BookingCleaningTest.pick(booking.findViewById(R.id.rv_cleaners), R.id.tvText, cleaners);
        BookingCleaningTest.pick(booking.findViewById(R.id.rv_hours), R.id.tvText, hours);
        BookingCleaningTest.pick(booking.findViewById(R.id.rv_frequency), R.id.tvFrequency, "One time");
        // The settles let the picks update the price before Continue is tapped, then give the next
        // step longer to load.
        StartApp.settle(1000);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        BookingCleaningTest.dateTimeAndCash(booking);
        return booking;
    }

    /** The bottom sheet of this class that the summary shows, once its views are up. */
    private static <T extends Fragment> T sheet(Activity booking, Class<T> type) throws Exception {
        // Waits for the sheet's show transaction to commit and its view to inflate. The sheets are
        // hosted in the child fragment managers of the activity's fragments, not on the activity's
        // own manager, so only those are searched. The first match is returned, and an
        // AssertionError naming the class is thrown if none is found.
        StartApp.settle(800);
        for (Fragment f : ((FragmentActivity) booking).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String total(Activity booking) {
        // The payable total as displayed, currency prefix included, so asserts compare strings
        // such as "AED 288.75".
        return ((TextView) booking.findViewById(R.id.tvPaymentAmount)).getText().toString();
    }

    /** The rows of a price breakdown list, each as "title | amount shown". */
    private static List<String> rows(RecyclerView list) {
        // A list that is not on screen has no rows laid out. It is measured at an exact 1080-pixel
        // width with an unspecified height, then laid out 4000 pixels tall. Only rows that fit in
        // that height become children and are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The amount text is trimmed so that surrounding spaces do not break comparisons; the
            // title is kept exactly as shown.
            rows.add(((TextView) row.findViewById(R.id.tvKey)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tvValue)).getText().toString().trim());
        }
        return rows;
    }

    /** What the rows of a breakdown add up to (a row shown "- AED x" takes x off). */
    private static double sum(List<String> rows) {
        double sum = 0;
        for (String row : rows) {
            // The amount is everything after the first " | ", and its number is the last
            // space-separated token. For "Discount (CLEAN15) | - AED 41.25" the amount is "- AED
            // 41.25": it parses to 41.25, and the leading "-" makes it subtract. "+ AED 5.0" adds
            // 5.0.
            String amount = row.substring(row.indexOf(" | ") + 3);
            double value = Double.parseDouble(amount.substring(amount.lastIndexOf(' ') + 1));
            sum += amount.startsWith("-") ? -value : value;
        }
        // Rounded to cents so that a double sum such as 210 + 60 + 5 + 13.75 compares as 288.75
        // within the 0.001 tolerance.
        return Math.round(sum * 100) / 100.0;
    }

    /** Opens the promo editor, types the code and applies it. */
    private static void applyCode(Activity booking, String code) throws Exception {
        // The add-promo label is tapped only while it is shown; if the editor is already open, the
        // code is typed and applied straight away.
        if (booking.findViewById(R.id.lblAddPromo).isShown()) booking.findViewById(R.id.lblAddPromo).performClick();
        ((EditText) booking.findViewById(R.id.etPromo)).setText(code);
        booking.findViewById(R.id.btnApplyPromo).performClick();
        // Gives the server's answer to the code time to arrive before callers read the total or
        // the toast.
        StartApp.settle(1500);
    }

    @Test
    public void promoCodeLowersTheTotalOfTheBookingMade() throws Exception {
        Activity booking = summary();
        // 275 x 1.05 = 288.75 before any code.
        assertEquals("AED 288.75", total(booking));
        applyCode(booking, "clean15");
        // 275 less 15% = 233.75, plus 5% VAT
        assertEquals("AED 245.44", total(booking));
        // The discount is 15% of the pre-VAT 275, that is 41.25, not 15% of the VAT-inclusive
        // total.
        assertEquals("AED 41.25 off", ((TextView) booking.findViewById(R.id.tvPromoDiscount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        // The code was typed as "clean15" but is held as "CLEAN15", and the payment stored is the
        // VAT-inclusive total shown, 245.44.
        JsonObject b = Peek.bookings(server, EMAIL).get(0);
        assertEquals("CLEAN15", b.get("couponCode").getAsString());
        assertEquals(245.44, b.get("payment").getAsDouble(), 0.001);
        // After Book now, the next activity the app starts must be the thank-you screen.
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void codesFollowTheirRules() throws Exception {
        // 2 cleaners x 8 hours x AED 35 = 560, cash fee 5: 565 before VAT
        Activity booking = summary("2", "8");
        // 565 x 1.05 = 593.25.
        assertEquals("AED 593.25", total(booking));
        // percentage: 10% of 565 is 56.5, capped at 50
        applyCode(booking, "WELCOME10");
        // 565 - 50 = 515, and 515 x 1.05 = 540.75.
        assertEquals("AED 540.75", total(booking));
        // Cancelling the code restores the undiscounted 593.25, so FLAT20 below applies on its own
        // rather than on top of WELCOME10.
        booking.findViewById(R.id.ivCancelPromo).performClick();
        StartApp.settle(1500);
        assertEquals("AED 593.25", total(booking));
        // fixed: 20 off
        applyCode(booking, "FLAT20");
        // 565 - 20 = 545, and 545 x 1.05 = 572.25.
        assertEquals("AED 572.25", total(booking));
    }

    @Test
    public void refusedCodesShowTheServersMessageAndLeaveTheTotal() throws Exception {
        // 1 cleaner x 2 hours x AED 35 = 70, cash fee 5: 75 before VAT
        Activity booking = summary("1", "2");
        assertEquals("AED 78.75", total(booking));
        // Each pair is a code and the exact message the toast must show for it.
        String[][] refusals = {
                {"FLAT20", "The order is below the minimum amount for this code."},
                {"MOVE15", "This code is not valid for this service."},
                {"OLD10", "This code has expired."},
                {"NOSUCHCODE", "This code is not valid."}};
        for (String[] refusal : refusals) {
            applyCode(booking, refusal[0]);
            // The code is passed as the assert message, so a failure names which refusal went
            // wrong.
            assertEquals(refusal[0], refusal[1], BookingCleaningTest.toastText());
            assertEquals(refusal[0], "AED 78.75", total(booking));
            // The add-promo label shows again after each refusal, which is why applyCode taps it
            // again for the next code.
            assertTrue(booking.findViewById(R.id.lblAddPromo).isShown());
        }
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        // With every code refused, the booking is still stored with a couponCode field, holding
        // JSON null.
        assertTrue(Peek.bookings(server, EMAIL).get(0).get("couponCode").isJsonNull());
    }

    @Test
    public void walletCreditIsTakenFromTheWalletUpToItsBalance() throws Exception {
        Activity booking = summary();
        booking.findViewById(R.id.layUseWalletCreditPTS).performClick();
        WalletCreditPointsSheet sheet = sheet(booking, WalletCreditPointsSheet.class);
        // more than the wallet holds (50) is brought down to it
        ((EditText) sheet.getView().findViewById(R.id.etActivePoints)).setText("80");
        // The sheet rewrites the typed 80 to the wallet's balance of 50 as soon as the text is
        // set.
        assertEquals("50", ((EditText) sheet.getView().findViewById(R.id.etActivePoints)).getText().toString());
        sheet.getView().findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1500);
        // Wallet credit comes off after VAT: 288.75 - 50 = 238.75.
        assertEquals("AED 238.75", total(booking));
        assertEquals("AED 50", ((TextView) booking.findViewById(R.id.tvWalletCreditDiscount)).getText().toString());
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        assertEquals(238.75, Peek.bookings(server, EMAIL).get(0).get("payment").getAsDouble(), 0.001);
        // Index 0 of walletAndPoints is the wallet balance, which the booking spends down to zero.
        assertEquals(0, Peek.walletAndPoints(server, EMAIL)[0], 0.001);
    }

    @Test
    public void priceSummarySheetBreaksDownTheTotalTheSummaryShows() throws Exception {
        Activity booking = open();
        BookingCleaningTest.details(booking, "One time");
        // Here the time slot is picked and Continue tapped before cash is chosen, instead of using
        // dateTimeAndCash, so the price beside Continue can be checked on the payment step.
        BookingCleaningTest.pick(booking.findViewById(R.id.rvHourSlots), R.id.tvTime, "10:00 AM");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        booking.findViewById(R.id.cvCash).performClick();
        StartApp.settle(1500);
        // the price beside Continue opens the sheet
        assertEquals("AED 288.75", ((TextView) booking.findViewById(R.id.summary)).getText().toString());
        booking.findViewById(R.id.lytSummary).performClick();
        StartApp.settle(800);
        PriceSummarySheet sheet = null;
        // This sheet is found on the activity's own fragment manager, unlike the wallet and points
        // sheets, so sheet() cannot find it; if more than one matches, the last wins.
        for (Fragment f : ((FragmentActivity) booking).getSupportFragmentManager().getFragments()) {
            if (f instanceof PriceSummarySheet) sheet = (PriceSummarySheet) f;
        }
        assertTrue("no price summary sheet", sheet != null && sheet.getView() != null);
        List<String> breakdown = rows(sheet.getView().findViewById(R.id.rvSummaryBreakdown));
        // 210 + 60 + 5 + 13.75 = 288.75, where 13.75 is 5% of the 275 before VAT.
        assertEquals(Arrays.asList("Service charges | AED 210.0", "Cleaning material | AED 60.0",
                "Cash on delivery fee | + AED 5.0", "VAT (5.0%) | AED 13.75"), breakdown);
        assertEquals(288.75, sum(breakdown), 0.001);
        sheet.dismiss();
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);

        // the summary shows Book now in place of the price and Continue, and the same breakdown
        assertTrue(booking.findViewById(R.id.btnBookNow).isShown());
        assertFalse(booking.findViewById(R.id.lytSummary).isShown());
        assertEquals("AED 288.75", total(booking));
        // The payable breakdown stays collapsed until toggled; once open, it must list exactly the
        // rows the sheet showed.
        booking.findViewById(R.id.lytTogglePayable).performClick();
        StartApp.settle(300);
        assertEquals(breakdown, rows(booking.findViewById(R.id.rvPayable)));
    }

    @Test
    public void pointsSheetWithNoPointsShowsTheWholeAmountDue() throws Exception {
        // Sets the account's Smiles points, zero here, before the summary loads them.
        Peek.linkSmiles(server, EMAIL, 0);
        Activity booking = summary();
        booking.findViewById(R.id.layRedeemSmilePTS).performClick();
        RedeemSmilePtsSheet points = sheet(booking, RedeemSmilePtsSheet.class);
        // With no points to redeem, the remaining amount equals the full 288.75 total.
        assertEquals("AED 288.75", ((TextView) points.getView().findViewById(R.id.tv_remaining_amount)).getText().toString());
    }

    @Test
    public void pointsAndWalletSheetsCloseWhenTheScreenIsRebuilt() throws Exception {
        Peek.linkSmiles(server, EMAIL, 500);
        Activity booking = summary();
        booking.findViewById(R.id.layRedeemSmilePTS).performClick();
        sheet(booking, RedeemSmilePtsSheet.class);
        booking.findViewById(R.id.layUseWalletCreditPTS).performClick();
        sheet(booking, WalletCreditPointsSheet.class);
        // recreate() builds a new activity instance, and neither sheet may come back on it.
        booking.recreate();
        StartApp.settle(1500);
        Activity rebuilt = StartApp.resumedActivity();
        assertTrue(rebuilt != booking);
        // Searches the same child fragment managers that sheet() uses.
        for (Fragment f : ((FragmentActivity) rebuilt).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                assertFalse(child.getClass().getSimpleName(), child instanceof RedeemSmilePtsSheet || child instanceof WalletCreditPointsSheet);
            }
        }
    }

    @Test
    public void codeWalletCreditAndPointsTogetherMakeTheTotalBooked() throws Exception {
        Peek.linkSmiles(server, EMAIL, 500);
        Activity booking = summary();
        // The 500 points linked above must be loaded into the summary before any are redeemed.
        assertEquals("Available Points: 500", ((TextView) booking.findViewById(R.id.tvAvailSmilePTS)).getText().toString());
        applyCode(booking, "CLEAN15");
        booking.findViewById(R.id.layUseWalletCreditPTS).performClick();
        WalletCreditPointsSheet wallet = sheet(booking, WalletCreditPointsSheet.class);
        ((EditText) wallet.getView().findViewById(R.id.etActivePoints)).setText("50");
        wallet.getView().findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1500);
        booking.findViewById(R.id.layRedeemSmilePTS).performClick();
        RedeemSmilePtsSheet points = sheet(booking, RedeemSmilePtsSheet.class);
        // 400 of the 500 points, at AED 0.009 each
        ((EditText) points.getView().findViewById(R.id.etActivePoints)).setText("400");
        points.getView().findViewById(R.id.btn_continue).performClick();
        StartApp.settle(1500);
        // 275 less 15% = 233.75, plus 5% VAT = 245.44; less the wallet's 50 and 400 points (AED 3.60)
        assertEquals("AED 191.84", total(booking));
        booking.findViewById(R.id.lytTogglePayable).performClick();
        StartApp.settle(300);
        List<String> breakdown = rows(booking.findViewById(R.id.rvPayable));
        assertTrue(breakdown.toString(), breakdown.containsAll(Arrays.asList("Discount (CLEAN15) | - AED 41.25",
                "Wallet credit | - AED 50.0", "Smiles points | - AED 3.6")));
        // The rows add up to the same 191.84, because sum() subtracts the discount, wallet and
        // points rows that start with "-".
        assertEquals(191.84, sum(breakdown), 0.001);
        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);

        JsonObject b = Peek.bookings(server, EMAIL).get(0);
        assertEquals("CLEAN15", b.get("couponCode").getAsString());
        assertEquals(191.84, b.get("payment").getAsDouble(), 0.001);
        // The wallet is spent to 0, and the points are left at 500 - 400 = 100.
        assertEquals(0, Peek.walletAndPoints(server, EMAIL)[0], 0.001);
        assertEquals(100, Peek.walletAndPoints(server, EMAIL)[1], 0.001);
    }
}
