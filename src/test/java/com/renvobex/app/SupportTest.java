/*
 * Drives the chat, support, call, notification, web page, rating and forced-update flows through
 * real activities against a local backend server. Each test starts a fresh server and marks
 * walkthroughs shown so the launcher leads home. It also clears stored bookings and resets the
 * chat server, chat connection and connected flag, which are static and would otherwise carry
 * over. Tests stage bookings with Stage, read or change backend state with Peek, and log in
 * through BookingCleaningTest. They reach screens with home(tab) and tap, follow started
 * activities with follow, and check intents sent outside the app with nextOutsideIntent.
 * StartApp.settle runs the main looper between steps so replies and posted work land before the
 * checks.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.NotificationHandlerActivity;
import com.renvobex.app.activities.NotificationsActivity;
import com.renvobex.app.activities.redesign.ReviewRedesignActivity;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.app.USER;
import com.sendbird.android.ChatServer;
import com.sendbird.android.SendBird;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.Peek;
import backend.Stage;

/** Chat and support jobs from the app's start: partner chat, support chat, calls, notifications, pages, rating, forced update. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * The account under which Stage.book stages bookings and Peek.bookings reads them.
     */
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
        // Only the bookings a test makes itself (Stage.book) are held.
        Peek.clearBookings(server);
        // The chat stand-in and the chat flag live in static state: start each test afresh.
        ChatServer.reset();
        SendBird.disconnect(null);
        USER.setConnected(false);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The demo customer logs in by email from the login screen. */
    private void logIn() throws Exception {
        BookingCleaningTest.signedInHome(app, server, false);
    }

    /** Home from the launcher, on the given tab. */
    private Activity home(int tab) throws Exception {
        // The splash moves on after 1 s only if it is in front by then; on a loaded test machine its
        // first resume can take longer than that, where a device has it in front at once.
        com.renvobex.app.app.AppContext.setIsAppInFront(true);
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // Polls up to 40 times with 250 ms each, about 10 s, for the splash to start its next
        // activity. If none comes, next stays null and the class check below throws a
        // NullPointerException instead of an assertion message.
        for (int i = 0; i < 40 && next == null; i++) {
            StartApp.settle(250);
            next = StartApp.nextOwnActivity(app);
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        StartApp.start(next);
        StartApp.settle(2500);
        Activity home = StartApp.resumedActivity();
        if (tab > 0) {
            // The tab index picks from the array: 1 bookings, 2 chat, 3 support, 4 account. Slot 0
            // is never read because tab 0 skips the click and keeps the default tab.
            home.findViewById(new int[]{0, R.id.tabBookings, R.id.tabChat, R.id.tabSupport, R.id.tabAccount}[tab]).performClick();
            StartApp.settle(1500);
        }
        return home;
    }

    /** Starts the next activity the app asked for, checking its class. */
    private Activity follow(Class<?> type) throws Exception {
        // Takes the first pending own-activity intent, so any stale start still queued would make
        // the class check fail.
        Intent next = StartApp.nextOwnActivity(app);
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        StartApp.start(next);
        StartApp.settle(1500);
        return StartApp.resumedActivity();
    }

    /** Clicks the shown text's nearest clickable view. */
    private static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(1500);
    }

    private static View find(View view, String text) {
        // Depth-first, in child order; only shown text views whose text equals the given string
        // exactly can match, and the first match wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View latestDialog() {
        // forcedUpdate resets the shadow's dialog record between cases, so a dialog from an
        // earlier case is not taken as the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The next outside intent (dialer, store, mail) the app sent. */
    private String nextOutsideIntent() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents with a component are this app's own activities and are discarded here, so
            // calling this also drops pending own starts. The result reads like
            // "android.intent.action.DIAL tel:+97140000001".
            if (intent.getComponent() == null) return intent.getAction() + " " + intent.getData();
        }
        return null;
    }

    /** Account tab -> the row with this title, scrolled to. */
    private Activity accountRow(int title) throws Exception {
        Activity home = home(4);
        RecyclerView rows = home.findViewById(R.id.rvProfile);
        // Rows are bound lazily, so each position is scrolled to and settled before its holder is
        // read. A holder not yet bound comes back null and is skipped.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            StartApp.settle(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && find(row.itemView, app.getString(title)) != null) {
                tap(row.itemView, app.getString(title));
                return home;
            }
        }
        throw new AssertionError("no row " + app.getString(title));
    }

    /** The support tab's page (the bookings tab has a pager of the same id). */
    private static View supportPage(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // The first fragment of this type wins, and its root view is what find and tap search.
            if (f instanceof com.renvobex.app.ui.support_module.fragments.MyJobsNew) return f.getView();
        }
        throw new AssertionError("no support tab");
    }

    /** Support tab -> the booking -> its job support screen. */
    private Activity jobSupport() throws Exception {
        Activity home = home(3);
        tap(supportPage(home), "Home Cleaning");
        // Tapping the booking on the support page must open the modify-booking screen, which
        // serves as the job support screen.
        return follow(com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign.class);
    }

    @Test
    public void partnerChatFromJobSupport() throws Exception {
        Stage.book(server, EMAIL, "PM");
        logIn();
        Activity support = jobSupport();
        tap(support.getWindow().getDecorView(), "Provide additional instructions for the job");
        tap(latestDialog(), "Message");
        // The chat opens 800 ms (on the app's clock) after the chat login.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Activity chat = follow(com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity.class);

        ((EditText) chat.findViewById(R.id.edittext_group_chat_message)).setText("Please bring a ladder");
        chat.findViewById(R.id.button_group_chat_send).performClick();
        StartApp.settle(500);
        String url = chat.getIntent().getStringExtra("groupChannelUrl");
        // The channel is looked up by the URL the chat screen was started with, and its last
        // message must be the one just sent.
        assertEquals("Please bring a ladder", ChatServer.createChannel(url, null).getLastMessage().getMessage());
        ChatServer.postMessage(url, "partner_501", "Sure, see you tomorrow");
        StartApp.settle(500);
        // Two items: the message sent above and the partner's reply.
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.rv_chats)).getAdapter().getItemCount());

        // Back home on the chat tab, a new partner message shows as unread.
        Activity home = home(2);
        // Posted only after leaving the chat screen, so the unread count expected below is 1 and
        // not 3.
        ChatServer.postMessage(url, "partner_501", "I am on my way");
        StartApp.settle(1000);
        assertEquals("1", ((TextView) home.findViewById(R.id.tvUnreadMessages)).getText().toString());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());
    }

    /** My Jobs was empty when first shown; a booking made meanwhile shows when the user comes back to the app. */
    @Test
    public void bookingMadeWhileAwayShowsInMyJobsOnReturn() throws Exception {
        logIn();
        // Built through a controller rather than StartApp.start so this same instance can be
        // paused, stopped, restarted and resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        Activity home = controller.get();
        StartApp.settle(2500);
        home.findViewById(R.id.tabSupport).performClick();
        StartApp.settle(1500);
        assertNull(find(supportPage(home), "Home Cleaning"));
        controller.pause().stop();
        // The booking is staged only after stop, so it can reach the list only through the restart
        // and resume path.
        Stage.book(server, EMAIL, "PM");
        controller.restart().resume();
        StartApp.settle(1500);
        assertNotNull("the new booking is not listed", find(supportPage(home), "Home Cleaning"));
    }

    @Test
    public void supportChatOpensZendeskSignedInWithTheBackendsToken() throws Exception {
        logIn();
        Activity home = home(3);
        tap(supportPage(home), "Book something else");
        tap(latestDialog(), "MESSAGE US");
        Activity messaging = follow(zendesk.android.messaging.MessagingActivity.class);
        // The screen must show the conversation fields it received, each as id, colon and value on
        // its own line.
        assertNotNull("conversation fields not passed", find(messaging.getWindow().getDecorView(),
                "26217029: Demo Customer\n26215609: +971501234567"));
    }

    @Test
    public void offlineMessageAboutAPastJobBecomesASupportTicket() throws Exception {
        Stage.book(server, EMAIL, "PM");
        com.google.gson.JsonObject job = Peek.bookings(server, EMAIL).get(0);
        // Marking the job Completed moves it to the history tab clicked below.
        Peek.setStatus(server, job.get("referenceId").getAsString(), "Completed");
        logIn();
        Activity home = home(3);
        supportPage(home).findViewById(R.id.tabhistoryBookings).performClick();
        StartApp.settle(1000);
        tap(supportPage(home), "Home Cleaning");
        Activity offline = follow(com.renvobex.app.activities.AgentOfflineActivity.class);
        // Counted before submitting, so the checks compare by difference and ignore requests
        // already held by the support desk.
        int before = tickets().size();

        // An empty message is refused by the support desk and the form stays.
        offline.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle(500);
        // The refusal shows its message in a dialog, and no request is added.
        assertNotNull(find(latestDialog(), "Description: cannot be blank"));
        assertEquals(before, tickets().size());

        ((EditText) offline.findViewById(R.id.etMessage)).setText("The cleaner left the balcony dirty");
        offline.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle(1000);
        List<zendesk.support.Request> tickets = tickets();
        assertEquals(before + 1, tickets.size());
        zendesk.support.Request ticket = tickets.get(tickets.size() - 1);
        assertEquals("The cleaner left the balcony dirty", ticket.getDescription());
        java.util.Map<Long, Object> fields = new java.util.HashMap<>();
        for (zendesk.support.CustomField f : ticket.getCustomFields()) fields.put(f.getId(), f.getValue());
        // This field holds the job's uuid and booking event id joined by a hyphen; for example,
        // uuid "abc" and event 12 give "abc-12".
        assertEquals(job.get("uuid").getAsString() + "-" + job.get("bookingEventId").getAsInt(), fields.get(26195649L));
        assertEquals("Demo Customer", fields.get(26217029L));
        assertTrue(offline.findViewById(R.id.backToHome).isShown());
    }

    /** The support requests (tickets) the support desk stand-in holds. */
    private static List<zendesk.support.Request> tickets() throws Exception {
        List<zendesk.support.Request> all = new java.util.ArrayList<>();
        // The callback fills the list, and the settle below gives the request time to call back.
        // On error, or if no reply comes in time, the list returns empty.
        zendesk.support.Support.INSTANCE.provider().requestProvider().getAllRequests(new com.zendesk.service.ZendeskCallback<List<zendesk.support.Request>>() {
            @Override
            public void onSuccess(List<zendesk.support.Request> result) {
                all.addAll(result);
            }

            @Override
            public void onError(com.zendesk.service.ErrorResponse error) {
            }
        });
        StartApp.settle(100);
        return all;
    }

    @Test
    public void callUsDialsTheCitysSupportNumber() throws Exception {
        logIn();
        Activity home = home(3);
        tap(supportPage(home), "Book something else");
        tap(latestDialog(), "CALL US");
        assertEquals("android.intent.action.DIAL tel:+97140000001", nextOutsideIntent());
    }

    @Test
    public void maskedCallDialsTheNumberTheBackendGives() throws Exception {
        Stage.book(server, EMAIL, "PM");
        logIn();
        Activity support = jobSupport();
        tap(support.getWindow().getDecorView(), "Provide additional instructions for the job");
        tap(latestDialog(), "Call");
        // Only the prefix is checked, so any number the backend gives that starts with +9715
        // passes.
        assertTrue(nextOutsideIntent().startsWith("android.intent.action.DIAL tel:+9715"));
    }

    @Test
    public void notificationOfABookingOpensItsDetail() throws Exception {
        // Stage.book returns the booking event id, compared below with the id of the booking the
        // detail screen opened.
        int event = Stage.book(server, EMAIL, "PM");
        logIn();
        accountRow(R.string.p_notifications);
        Activity list = follow(NotificationsActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        // The newest first: the booking's, above the seeded referral reward.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.settle(500);
        follow(NotificationHandlerActivity.class);
        // The handler itself starts the booking detail, so that intent is read right after the
        // handler is followed.
        assertEquals(BookingDetailActivityRedesign.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        assertEquals(event, ((com.renvobex.app.dal.models.outcomes.SMBooking) BookingDetailActivityRedesign.Companion.getBooking()).getBookingEventId());
    }

    /** Where a tapped notification leads: review, the notification list when the booking isn't found, or with nothing to open. */
    @Test
    public void notificationRouting() throws Exception {
        NotificationInfo review = new NotificationInfo();
        review.setBookingId("7");
        review.setBookingEventId("70");
        review.setEncodedBookingEventId("ENC70");
        review.setNotificationType("Review");
        NotificationInfo unknown = new NotificationInfo();
        unknown.setBookingId("999");
        unknown.setNotificationType("Detail");
        NotificationInfo reviewWithoutEvent = new NotificationInfo();
        reviewWithoutEvent.setBookingId("7");
        reviewWithoutEvent.setNotificationType("Review");
        // Each case pairs a notification with the screen the handler must start. Only the review
        // carrying an event id goes to review; an unknown booking, an empty notification and a
        // review without an event id all fall back to the notification list.
        Object[][] cases = {{review, ReviewRedesignActivity.class}, {unknown, NotificationsActivity.class},
                {new NotificationInfo(), NotificationsActivity.class}, {reviewWithoutEvent, NotificationsActivity.class}};
        for (Object[] c : cases) {
            NotificationHandlerActivity.start(app, (NotificationInfo) c[0]);
            Activity handler = follow(NotificationHandlerActivity.class);
            StartApp.settle(1000);
            // The handler must finish itself after routing in every case, leaving only the started
            // screen.
            assertTrue(handler.isFinishing());
            assertEquals(((Class<?>) c[1]).getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        }
    }

    @Test
    public void termsPageOpensInTheInAppBrowser() throws Exception {
        accountRow(R.string.p_terms);
        Activity browser = follow(com.renvobex.app.activities.InAppBrowserActivity.class);
        // The web view's last loaded URL must equal the terms constant exactly.
        assertEquals(WebConstants.TERMS_AND_CONDITIONS, shadowOf((WebView) browser.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void rateTheApp() throws Exception {
        accountRow(R.string.p_review);
        // The store intent names the app's own package in a market: URI.
        assertEquals("android.intent.action.VIEW market://details?id=" + app.getPackageName(), nextOutsideIntent());

        // After a booking the thank-you screen sends the user home asking for a rating; below 4
        // stars asks for feedback by mail instead of a store review.
        HomeActivity.start(StartApp.resumedActivity(), true);
        // Starting home with true must bring up the rating dialog, which latestDialog reads below.
        follow(HomeActivity.class);
        ((RatingBar) latestDialog().findViewById(R.id.ratingBar)).setRating(2f);
        StartApp.settle(300);
        latestDialog().findViewById(R.id.giveFeedback).performClick();
        assertTrue(nextOutsideIntent().startsWith("android.intent.action.SENDTO mailto:"));
        // The rate-us flag must be cleared once feedback was chosen.
        assertFalse(HomeActivity.SHOW_RATE_US);
    }

    /** The backend forces an update on app versions below its minimum, compared part by part as numbers. */
    @Test
    public void forcedUpdate() throws Exception {
        // Each case pairs a backend minimum version with the expected force flag. Parts compare as
        // numbers, so "7.1.10" ranks above "7.1.2" even though it sorts below it as text.
        String[][] cases = {{"7.1.2", "false"}, {"6.9", "false"}, {"7.1.10", "true"}};
        for (String[] c : cases) {
            Stage.minimumVersion(server, c[0]);
            // Reset so that the dialog check sees only a dialog shown in this case.
            ShadowDialog.reset();
            home(0);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), Preferences.getBoolean("FORCE_UPDATE"));
            Dialog alert = ShadowDialog.getLatestDialog();
            // The stored flag and a showing dialog must both match the expectation; the case's
            // version is the assertion message.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), alert != null && alert.isShowing());
        }
        // The loop ends on the "7.1.10" case, so the update dialog is still the latest, and
        // tapping Update must open the store page.
        tap(latestDialog(), app.getString(R.string.update));
        assertEquals("android.intent.action.VIEW market://details?id=" + app.getPackageName(), nextOutsideIntent());
    }
}
