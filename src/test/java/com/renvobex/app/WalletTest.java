/*
 * Drives the app's wallet, referral and Smiles screens under Robolectric against a BackendServer
 * that each test starts on a free loopback port and stops afterwards. Setup points the BASE_URL
 * preference and Firebase Storage at that server, so the screens load its data and files. Tests
 * reach a screen the way a user would: they tap views, start the intent the tap queued, then read
 * the shown texts as one '|'-joined string and check values, stored preferences and the next
 * intent. Before each tap that should start a screen, the queued intents are drained, so the one
 * read afterwards comes from that tap.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.ReferralActivity;
import com.renvobex.app.activities.ReferralRewardNotificationHandlerActivity;
import com.renvobex.app.activities.Wallet2point0;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.smiles_connect.SmilesConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Wallet, referral and Smiles jobs, from the app's start as the signed-in demo customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WalletTest {

    /**
     * A new server per test, so tokens, wallet entries and Smiles links changed by one test never
     * reach the next.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        // The server answers paths under files/ from src/main/assets and drops a leading android/,
        // so storage downloads resolve to the app's own assets.
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        // Stored as true before any screen starts, so every screen these tests open finds it
        // already set.
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // Frees the port; stop(0) does not wait for exchanges still in progress.
        server.stop();
    }

    /** Taps the account tab's row titled title and follows the activity it starts. */
    private Activity openAccountRow(Activity home, int title) throws Exception {
        // Calls nextOwnActivity until it gives null, so the intent read after the tap below
        // belongs to the row and not to something left over from reaching home.
        while (StartApp.nextOwnActivity(app) != null) { }
        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(1000);
        RecyclerView rows = home.findViewById(R.id.rvProfile);
        // HomeTest.withText finds the view showing the title, but the clickable row is its parent,
        // which is why the parent gets the click.
        View row = HomeTest.withText(rows, app.getString(title));
        assertNotNull("no row " + app.getString(title), row);
        ((View) row.getParent()).performClick();
        StartApp.settle(300);
        // The click only queues the row's screen; StartApp.start creates it, and the wait that
        // follows gives its requests time to answer.
        Intent next = StartApp.nextOwnActivity(app);
        assertNotNull("the row opened nothing", next);
        Activity opened = StartApp.start(next);
        StartApp.settle(2000);
        return opened;
    }

    /** The first child of list whose shown texts contain text. */
    private static View row(RecyclerView list, String text) {
        // Only the list's laid-out children are searched, so a row that RecyclerView has not bound
        // is not found and null comes back.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The signed-in wallet screen, reached from home through the account tab. */
    private Activity openWallet() throws Exception {
        // The wallet is the account tab's p_wallet row; if any other screen opens, the check below
        // fails with that screen's class name as its message.
        Activity wallet = openAccountRow(BookingCleaningTest.signedInHome(app, server, false), R.string.p_wallet);
        assertTrue(wallet.getClass().getName(), wallet instanceof Wallet2point0);
        return wallet;
    }

    /** The texts of the shown TextViews under view, in order. */
    private static String texts(View view) {
        // Walks the tree depth first and appends each shown TextView's text plus a '|', so a row
        // titled AED 20.00 off above a line reading x gives AED 20.00 off|x|. A hidden view, or a
        // view under a hidden parent, adds nothing because isShown is false for it.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void walletShowsBalanceCreditsAndCodesAndACodeOpensItsService() throws Exception {
        Activity wallet = openWallet();
        // The header shows the balance without decimals, while the list below shows it as AED 50.0
        // and its entries as AED 50.00.
        assertEquals("AED 50", ((TextView) wallet.findViewById(R.id.tvAedPrice)).getText().toString());
        RecyclerView active = wallet.findViewById(R.id.rvCreditsActive);
        String shown = texts(active);
        // Each contains check needs two shown texts next to each other in walk order, such as a
        // section title followed by its total.
        assertTrue(shown, shown.contains("Your Free Credits|AED 50.0|"));
        assertTrue(shown, shown.contains("Free Credit, expiring on 2099-12-31|AED 50.00|"));
        assertTrue(shown, shown.contains("Your Vouchers|AED 20.0|"));
        assertTrue(shown, shown.contains("AED 20.00 off|"));

        // The moving code names one service: tapping it opens that service with the code.
        row(active, "15% off").findViewById(R.id.parentLayout).performClick();
        // Tapping the code queues the service screen; the intent carries that service as a
        // Parcelable under SERVICE, and its code must be MV.
        StartApp.settle(1000);
        Intent started = StartApp.nextOwnActivity(app);
        assertNotNull("the code opened nothing", started);
        assertEquals("MV", ((com.renvobex.app.dal.models.SupportedService) started.getParcelableExtra("SERVICE")).getServiceCode());
        // Besides the intent, the tap must leave the code stored under last_promo.
        assertEquals("MOVE15", Preferences.getString("last_promo"));
    }

    @Test
    public void anExpiredCodeIsListedWithTheUsedOnesNotTheActive() throws Exception {
        Activity wallet = openWallet();
        // The active list must hold the AED 20.00 voucher but not the AED 10.00 code, which is the
        // expired one.
        RecyclerView active = wallet.findViewById(R.id.rvCreditsActive);
        assertNotNull(texts(active), row(active, "AED 20.00 off"));
        assertNull(row(active, "AED 10.00"));
        // Switching to the used tab must show rvCreditsUsed; row only sees laid-out children, so
        // the list has to be shown before it is searched.
        wallet.findViewById(R.id.tabUsed).performClick();
        StartApp.settle(300);
        RecyclerView used = wallet.findViewById(R.id.rvCreditsUsed);
        assertTrue(used.isShown());
        // Used entries show their amount with a leading minus, so the expired code appears as -AED
        // 10.00.
        View expired = row(used, "-AED 10.00");
        assertNotNull("the expired code is not with the used ones: " + texts(used), expired);
        // The active voucher must not also appear among the used ones.
        assertNull(row(used, "20.00"));
    }

    @Test
    public void referralLinkIsSharedAndTheRewardOpensTheWallet() throws Exception {
        Activity home = BookingCleaningTest.signedInHome(app, server, false);
        // Drains the intents queued while the first home came up, before a second home is built
        // below.
        while (StartApp.nextOwnActivity(app) != null) { }
        // An invite link tapped while home runs (single top) reaches it as a new intent; home hands it to the referral screen.
        org.robolectric.android.controller.ActivityController<HomeActivity> running =
                Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        StartApp.settle(1500);
        // Drains what the new home queued on its own, so the next intent read is the one the
        // invite link causes.
        while (StartApp.nextOwnActivity(app) != null) { }
        // newIntent delivers the deep link to the running home as a fresh intent rather than
        // starting another activity.
        running.newIntent(new Intent(app, HomeActivity.class).setData(Uri.parse("homeapp://app/invite-a-friend")));
        StartApp.settle(1500);
        Intent next = StartApp.nextOwnActivity(app);
        // Home must hand the link on to ReferralActivity; if the link started nothing, next is
        // null and getComponent throws.
        assertEquals(ReferralActivity.class.getName(), next.getComponent().getClassName());
        Activity referral = StartApp.start(next);
        StartApp.settle(1500);
        // tvCode shows the whole invite link, which must begin with the invite URL followed by
        // REF.
        String link = ((TextView) referral.findViewById(R.id.tvCode)).getText().toString();
        assertTrue(link, link.startsWith("https://bookingapp.example/invite/REF"));
        referral.findViewById(R.id.btnInviteFriends).performClick();
        // The share button starts a chooser, read here with shadowOf; the text intent it wraps
        // sits in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must mention the reward and end with exactly the link shown on screen.
        assertTrue(shared, shared.contains("AED 50 in free credits") && shared.endsWith(link));

        // The reward for a friend who joined is in the notifications; it leads to the wallet.
        Activity notifications = openAccountRow(home, R.string.p_notifications);
        RecyclerView list = notifications.findViewById(R.id.list);
        // row gives null if no notification mentions the invite, and this tap then throws
        // NullPointerException.
        row(list, "joined with your invite").performClick();
        StartApp.settle(300);
        next = StartApp.nextOwnActivity(app);
        // The notification opens its handler screen, which shows the amount received and has a
        // button to the wallet.
        assertEquals(ReferralRewardNotificationHandlerActivity.class.getName(), next.getComponent().getClassName());
        Activity reward = StartApp.start(next);
        StartApp.settle(300);
        assertEquals("AED 50.0", ((TextView) reward.findViewById(R.id.tvrewardReceived)).getText().toString());
        reward.findViewById(R.id.btnCheckMyWallet).performClick();
        StartApp.settle(300);
        assertEquals(Wallet2point0.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    /** Home's Smiles banner, found by paging through the promotion carousel and tapping each page. */
    private Activity openSmilesFromTheBanner(Activity home) throws Exception {
        // The carousel sits inside rvServices and firstWithId finds its ViewPager2; the loop then
        // tries each page in turn, since it does not assume which position holds the Smiles
        // banner.
        ViewPager2 pager = (ViewPager2) HomeTest.firstWithId(home.findViewById(R.id.rvServices), R.id.viewPager);
        assertNotNull("no promotion carousel on home", pager);
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            // Drained for each page, so an intent queued by an earlier page's tap is not taken for
            // this one's.
            while (StartApp.nextOwnActivity(app) != null) { }
            // false jumps straight to page i without a smooth scroll.
            pager.setCurrentItem(i, false);
            StartApp.settle(200);
            // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child; a
            // page that is not bound gives a null holder and is skipped.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(i);
            if (page == null) continue;
            page.itemView.findViewById(R.id.parentLayout).performClick();
            StartApp.settle(300);
            Intent next = StartApp.nextOwnActivity(app);
            // A page that opens some other screen, or nothing at all, does not end the loop, and
            // the next page is tried.
            if (next != null && SmilesConnect.class.getName().equals(next.getComponent().getClassName())) {
                Activity smiles = StartApp.start(next);
                StartApp.settle(300);
                return smiles;
            }
        }
        // Reached only when every page has been tried without one opening SmilesConnect.
        throw new AssertionError("no Smiles banner on home");
    }

    /** Types the mobile number, asks for a code and sends code back. */
    private static void linkSmiles(Activity smiles, String code) throws Exception {
        ((EditText) smiles.findViewById(R.id.etMobile)).setText("501234567");
        // The first tap asks for a code, after which the verify layout must be shown.
        smiles.findViewById(R.id.btn_next).performClick();
        StartApp.settle(1000);
        // On failure, the message carries the latest dialog's texts, if there is a dialog, so an
        // error the screen put up shows in the report.
        assertTrue("no code step: " + (ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())),
                smiles.findViewById(R.id.layout_verify_code).isShown());
        ((EditText) smiles.findViewById(R.id.et_code)).setText(code);
        // Sends the code; callers check the outcome themselves, from the dialog and the stored
        // profile.
        smiles.findViewById(R.id.btn_verify).performClick();
        StartApp.settle(1500);
    }

    @Test
    public void smilesLinksWithTheTextedCodeAndItsPointsShowOnHome() throws Exception {
        Activity home = BookingCleaningTest.signedInHome(app, server, false);
        Activity smiles = openSmilesFromTheBanner(home);
        linkSmiles(smiles, "12345");
        // After a correct code, the stored USER_PROFILE must say that a Smiles profile exists.
        assertTrue(Preferences.getObject("USER_PROFILE", Profile.class).isSmiles_profile_exists());
        // The success dialog's own btn_next, not the screen's, closes the Smiles screen.
        View success = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        success.findViewById(R.id.btn_next).performClick();
        StartApp.settle(300);
        assertTrue(smiles.isFinishing());

        // A fresh home is opened to read the linked points; tv_smile_points sits among rvServices'
        // items and must show 500 Pts.
        Activity again = HomeTest.openHome(app);
        StartApp.settle(1500);
        TextView points = (TextView) HomeTest.firstWithId(again.findViewById(R.id.rvServices), R.id.tv_smile_points);
        assertEquals("500 Pts", points.getText().toString());
    }

    @Test
    public void aWrongSmilesCodeIsRefused() throws Exception {
        BookingCleaningTest.signedInHome(app, server, false);
        // Opens SmilesConnect directly, without searching the banner.
        Activity smiles = StartApp.start(new Intent(app, SmilesConnect.class));
        StartApp.settle(300);
        linkSmiles(smiles, "99999");
        // The refusal comes as a dialog whose texts must hold the wrong-code message.
        String alert = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(alert, alert.contains("The code you entered is not correct."));
        // A refused code leaves the profile unlinked and keeps the Smiles screen open for another
        // try.
        assertFalse(Preferences.getObject("USER_PROFILE", Profile.class).isSmiles_profile_exists());
        assertFalse(smiles.isFinishing());
    }
}
