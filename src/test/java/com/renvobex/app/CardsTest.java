/*
 * Covers card handling under Robolectric against an in-process backend: adding a card from the
 * saved cards screen, listing and deleting saved cards, the failure paths, and paying a booking
 * with a card added during booking or from a booking's payment sheet. Screens started for a result
 * are driven by hand. follow finds the started intent for a given screen and starts it, the test
 * works that screen, and giveBack delivers its result code and data to the screen that started it,
 * so nested screens are given back innermost first. passThreeDSecure stands in for the WebView by
 * feeding page-start events and fetching the challenge link over HTTP itself. Each test then
 * checks the backend's stored cards or booking and what the screen shows.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.AddCCActivity;
import com.renvobex.app.activities.CreditCardsActivity;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.Verification3dActivity;
import com.renvobex.app.activities.redesign.ChangePaymentMethodActivity;
import com.renvobex.app.activities.redesign.ServiceCleaningRedesignActivity;
import com.renvobex.app.dal.models.outcomes.ResponseAddCC;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import backend.BackendServer;
import backend.Peek;

/** Card jobs: add a card with 3-D Secure, list and remove cards (account tab), pay a booking by a card added at its summary or in its payment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    private static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        // The IP lookup host gets a path on the same server, alongside the base and storage URLs.
        Preferences.update("HOST_IPIFY", server.baseUrl() + "ext/ipify/");
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Setup launches the app itself and requires it to land on home before any test runs.
        Intent next = StartApp.launchToNext(app);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        StartApp.start(next);
        StartApp.settle(1500);
        // Drains the intents left from launch so later lookups see only what the tests cause.
        while (StartApp.nextOwnActivity(app) != null) { }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The screen that from started for a result, built and shown. */
    private Activity follow(Activity from, Class<?> screen, ShadowActivity.IntentForResult[] started) throws Exception {
        do {
            // started is a one-slot array used as an out parameter, so the caller keeps the
            // matched request for giveBack.
            started[0] = shadowOf(from).getNextStartedActivityForResult();
        } while (started[0] != null && (started[0].intent.getComponent() == null
                || !screen.getName().equals(started[0].intent.getComponent().getClassName())));
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started[0]);
        Activity next = StartApp.start(started[0].intent);
        StartApp.settle(1000);
        return next;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private void giveBack(Activity from, ShadowActivity.IntentForResult started, Activity finished) throws Exception {
        // A screen that did not finish has no result to hand back, so the test fails here first
        // with the screen's name.
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        // receiveResult stands in for the framework delivering onActivityResult with the finished
        // screen's code and data.
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StartApp.settle(1500);
    }

    /** Logged in (as AccountTest does), then Home, Account tab, Payment methods: the saved cards screen. */
    private Activity openPaymentMethods() throws Exception {
        // The sign-in used by the booking tests, with no saved address, before the account tab is
        // opened.
        Activity home = BookingCleaningTest.signedInHome(app, server, false);
        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(800);
        tapPaymentMethods(home);
        Activity screen = follow(home, CreditCardsActivity.class, new ShadowActivity.IntentForResult[1]);
        assertTrue(screen instanceof CreditCardsActivity);
        return screen;
    }

    private void tapPaymentMethods(Activity home) throws Exception {
        RecyclerView rows = home.findViewById(R.id.rvProfile);
        // The row is matched by its title from string resources rather than by a fixed position.
        String title = app.getString(R.string.p_payment_methods);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and given time to bind, since holders exist only for
            // laid-out positions.
            rows.scrollToPosition(i);
            StartApp.settle(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && title.contentEquals(((TextView) row.itemView.findViewById(R.id.tvTitle)).getText())) {
                // The click goes to the row's lyt child, which carries the row's listener.
                row.itemView.findViewById(R.id.lyt).performClick();
                StartApp.settle(300);
                return;
            }
        }
        throw new AssertionError("no payment methods row on the account tab");
    }

    /** The text of the app's own toast (a custom view, so ShadowToast has no plain text for it). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view has its text in ShadowToast; otherwise the text view in
        // the app's own layout is read.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** The saved cards screen's add-card screen, started for a result. */
    private Activity openAddCard(Activity cards, ShadowActivity.IntentForResult[] toAdd) throws Exception {
        cards.findViewById(R.id.tvAddOrChangeCC).performClick();
        return follow(cards, AddCCActivity.class, toAdd);
    }

    /** Fills the add-card form and saves it. */
    private void fillCard(Activity add, String number) throws Exception {
        // Uses the add-card screen's save button; the booking flow passes its own send button
        // instead.
        fillCard(add, number, R.id.btnSave);
    }

    /** Fills a card form and taps the button that sends it. */
    private void fillCard(Activity add, String number, int send) throws Exception {
        ((EditText) add.findViewById(R.id.etName)).setText("Demo Customer");
        ((EditText) add.findViewById(R.id.etCardNumber)).setText(number);
        // The text its month picker leaves (the picker's calendar fails under Robolectric's clock).
        ((EditText) add.findViewById(R.id.etExpiry)).setText("12/2030");
        ((EditText) add.findViewById(R.id.etCVV)).setText("123");
        add.findViewById(send).performClick();
        StartApp.settle(2000);
    }

    /** Follows the 3-D Secure page as its links would: the WebView itself loads nothing here. */
    private void passThreeDSecure(Activity verification, String link) throws Exception {
        WebView wv = verification.findViewById(R.id.wv);
        // The challenge details, including the URL of the bank's page, come from the intent extra
        // the sending step attached.
        ResponseAddCC challenge = (ResponseAddCC) verification.getIntent().getSerializableExtra("VERIFICATION_3D");
        // Reporting the challenge URL as the first page mimics the WebView opening it.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, challenge.getAcsUrl(), null);
        HttpURLConnection page = (HttpURLConnection) new URL(challenge.getAcsUrl() + "/" + link).openConnection();
        // Redirects are not followed, so a Location target can be handed to the WebViewClient as
        // the page it would load next.
        page.setInstanceFollowRedirects(false);
        // A 302 gives its Location; any other reply, such as 200, uses the fetched URL itself.
        String next = page.getResponseCode() == 302 ? page.getHeaderField("Location") : page.getURL().toString();
        // This second page start is where the verification screen settles the outcome and
        // finishes.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, next, null);
        StartApp.settle(2000);
    }

    private View row(RecyclerView list, int position) {
        // Looks up the bound holder at that adapter position, so the position must already be laid
        // out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addCardWithThreeDSecure() throws Exception {
        Activity cards = openPaymentMethods();
        ShadowActivity.IntentForResult[] toAdd = new ShadowActivity.IntentForResult[1];
        Activity add = openAddCard(cards, toAdd);
        // A 16-digit number passes the form, and the save then starts the 3-D Secure screen
        // followed below.
        fillCard(add, "4000000000000002");
        ShadowActivity.IntentForResult[] to3ds = new ShadowActivity.IntentForResult[1];
        Activity verification = follow(add, Verification3dActivity.class, to3ds);
        passThreeDSecure(verification, "confirm");
        // Results go back innermost first: verification to the add screen, then the add screen to
        // the saved cards screen, which refreshes its list.
        giveBack(add, to3ds[0], verification);
        giveBack(cards, toAdd[0], add);

        // The backend's record keeps the last four digits, checked before the masked number in the
        // list.
        assertEquals("0002", Peek.cards(server, EMAIL).get(0).get("last4Char").getAsString());
        RecyclerView list = cards.findViewById(R.id.rvCreditCard);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("XXXX XXXX XXXX 0002",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLast4Characters)).getText().toString());
    }

    @Test
    public void savedCardsListedAndRemoved() throws Exception {
        Peek.addCard(server, EMAIL, "VISA", "1111", "12/2030");
        // This card's expiry month has passed, so only its row should carry the expired mark.
        Peek.addCard(server, EMAIL, "MASTERCARD", "4444", "01/2020");
        Activity cards = openPaymentMethods();
        RecyclerView list = cards.findViewById(R.id.rvCreditCard);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Visa", ((TextView) row(list, 0).findViewById(R.id.tvCardType)).getText().toString());
        // Only the card past its expiry month is marked expired.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvExpiry).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvExpiry).getVisibility());

        // Deleting asks for confirmation; the positive button sends the removal.
        row(list, 1).findViewById(R.id.tvDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.settle(2000);

        assertEquals(1, Peek.cards(server, EMAIL).size());
        // The remaining card is the first one, so the removal hit the tapped row and not position
        // 0.
        assertEquals("1111", Peek.cards(server, EMAIL).get(0).get("last4Char").getAsString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("XXXX XXXX XXXX 1111", ((TextView) row(list, 0).findViewById(R.id.tvLast4Characters)).getText().toString());
    }

    @Test
    public void threeDSecureAbortedOrRefusedAddsNoCard() throws Exception {
        ShadowActivity.IntentForResult[] toAdd = new ShadowActivity.IntentForResult[1];
        // One add screen serves both attempts, which shows it stays open after each failure.
        Activity add = openAddCard(openPaymentMethods(), toAdd);
        ShadowActivity.IntentForResult[] to3ds = new ShadowActivity.IntentForResult[1];

        // The customer cancels on the bank's page.
        fillCard(add, "4000000000000002");
        Activity verification = follow(add, Verification3dActivity.class, to3ds);
        // "abort" is the link the page's cancel would follow.
        passThreeDSecure(verification, "abort");
        giveBack(add, to3ds[0], verification);
        assertEquals(app.getString(R.string.couldnt_add_cc), toastText());

        // The bank sends the customer back without a passed check: the backend refuses to complete.
        fillCard(add, "4000000000000002");
        verification = follow(add, Verification3dActivity.class, to3ds);
        WebView wv = verification.findViewById(R.id.wv);
        // A page start for a URL outside the challenge flow plays the return without a passed
        // check.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, "https://payments.example/", null);
        StartApp.settle(2000);
        giveBack(add, to3ds[0], verification);
        assertEquals(app.getString(R.string.couldnt_add_cc), toastText());

        assertTrue(Peek.cards(server, EMAIL).isEmpty());
        // The add screen stays open so the customer can try again.
        assertFalse(add.isFinishing());
    }

    @Test
    public void leavingWhileTheCardIsSentStartsNothing() throws Exception {
        Activity add = openAddCard(openPaymentMethods(), new ShadowActivity.IntentForResult[1]);
        ((EditText) add.findViewById(R.id.etName)).setText("Demo Customer");
        ((EditText) add.findViewById(R.id.etCardNumber)).setText("4000000000000002");
        ((EditText) add.findViewById(R.id.etExpiry)).setText("12/2030");
        ((EditText) add.findViewById(R.id.etCVV)).setText("123");
        // No settle follows the tap, so the reply is still pending when the form goes away.
        add.findViewById(R.id.btnSave).performClick();
        // the customer leaves the form before the reply comes
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) add).getSupportFragmentManager();
        // commitNow removes the form's fragment at once, before the reply is processed.
        fm.beginTransaction().remove(fm.getFragments().get(0)).commitNow();
        StartApp.settle(2000);
        // Every request started for a result is drained, and none may target the 3-D Secure
        // screen.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(add).getNextStartedActivityForResult()) != null; ) {
            assertFalse(r.intent.toString(), r.intent.getComponent() != null && Verification3dActivity.class.getName().equals(r.intent.getComponent().getClassName()));
        }
    }

    @Test
    public void shortCardNumberRefusedByForm() throws Exception {
        Activity add = openAddCard(openPaymentMethods(), new ShadowActivity.IntentForResult[1]);
        int calls = server.calls();
        // A 15-digit number, one short of the 16-digit numbers accepted above.
        fillCard(add, "411111111111111");
        assertEquals("Invalid Card Number", toastText());
        // An unchanged request count shows the form refused the number before any request was
        // sent.
        assertEquals(calls, server.calls());
        assertFalse(add.isFinishing());
    }

    @Test
    public void cardAddedAtTheBookingSummaryPaysTheBooking() throws Exception {
        // Clearing stored bookings makes the one booked here the first in the backend's list.
        Peek.clearBookings(server);
        Activity booking = BookingCleaningTest.openService(app, server, true, "Home Cleaning", ServiceCleaningRedesignActivity.class);
        BookingCleaningTest.details(booking, "One time");
        BookingCleaningTest.dateTimeAndCash(booking);
        TextView method = booking.findViewById(R.id.tvPaymentMethod);
        // dateTimeAndCash leaves cash as the method; the test then switches it to a new card.
        assertEquals("Cash on Delivery", method.getText().toString());

        booking.findViewById(R.id.ivEditPaymentMethod).performClick();
        ShadowActivity.IntentForResult[] toChange = new ShadowActivity.IntentForResult[1];
        Activity change = follow(booking, ChangePaymentMethodActivity.class, toChange);
        // Choosing the card option shows a card form on the change screen, sent by its Continue
        // button.
        change.findViewById(R.id.cvCC).performClick();
        StartApp.settle(300);
        fillCard(change, "4000000000000002", R.id.btnContinue);
        ShadowActivity.IntentForResult[] to3ds = new ShadowActivity.IntentForResult[1];
        Activity verification = follow(change, Verification3dActivity.class, to3ds);
        passThreeDSecure(verification, "confirm");
        giveBack(change, to3ds[0], verification);
        giveBack(booking, toChange[0], change);
        // The method label shows the new card's last four digits once the change screen's result
        // is back.
        assertEquals("Ending 0002", method.getText().toString());

        booking.findViewById(R.id.btnBookNow).performClick();
        StartApp.settle(2500);
        JsonObject card = Peek.cards(server, EMAIL).get(0);
        JsonObject b = Peek.bookings(server, EMAIL).get(0);
        assertEquals("CREDIT_CARD", b.get("paymenttype").getAsString());
        // The booking carries the stored card's id, not only the card payment type.
        assertEquals(card.get("id").getAsInt(), b.getAsJsonObject("creditCard").get("id").getAsInt());
        // no cash fee: 270 plus 5% VAT
        assertEquals(283.5, b.get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void cardAddedInABookingsPaymentSheetPaysThatBooking() throws Exception {
        // The manage-booking screen and its payment sheet come from ManageBookingTest's helpers.
        Activity manage = ManageBookingTest.manage("Home Cleaning");
        ManageBookingTest.choose(manage, "Change the payment method");
        View sheet = ManageBookingTest.paymentSheet(manage).getView();
        // The sheet's new-card form takes the expiry as separate month and year fields.
        sheet.findViewById(R.id.lyt_add_new_card).performClick();
        ((EditText) sheet.findViewById(R.id.etName)).setText("Demo Customer");
        ((EditText) sheet.findViewById(R.id.etCardNumber)).setText("5200000000000007");
        ((EditText) sheet.findViewById(R.id.etExpiryMonth)).setText("11");
        ((EditText) sheet.findViewById(R.id.etExpiryYear)).setText("31");
        ((EditText) sheet.findViewById(R.id.etCVV)).setText("123");
        sheet.findViewById(R.id.btnManageBooking_add_card).performClick();
        StartApp.settle(2000);
        ShadowActivity.IntentForResult[] to3ds = new ShadowActivity.IntentForResult[1];
        // The challenge is started from the activity hosting the sheet, so it is followed and
        // given back there.
        Activity verification = follow(manage, Verification3dActivity.class, to3ds);
        passThreeDSecure(verification, "confirm");
        giveBack(manage, to3ds[0], verification);

        JsonObject card = Peek.cards(server, EMAIL).get(0);
        assertEquals("0007", card.get("last4Char").getAsString());
        JsonObject booking = Peek.bookings(server, EMAIL, "Home Cleaning").get(0);
        assertEquals("CREDIT_CARD", booking.get("paymenttype").getAsString());
        // The new card ends up on the Home Cleaning booking that the sheet was opened for.
        assertEquals(card.get("id").getAsInt(), booking.getAsJsonObject("creditCard").get("id").getAsInt());
    }
}
