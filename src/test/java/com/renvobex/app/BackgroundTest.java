/*
 * Exercises the app's background entry points under Robolectric with a local backend: FCM intents,
 * OneSignal taps, view links, the Intercom registration service, a failed token refresh, and the
 * connectivity observer. FCM intents pass through Firebase's broadcast processor into the app's
 * messaging service, OneSignal taps go through OneSignal's receiver activity, and links resolve
 * through the manifest into home. Assertions read what the shadows recorded (posted notifications,
 * started activities and services) and the preferences the app wrote. The shadow application's
 * started-activity queue is shared by every step, so the helpers drain it before an action, and
 * later lookups see only what that action started. Asynchronous work is awaited by polling:
 * waitFor idles the main looper until a condition holds, and started() polls for an activity of a
 * given class.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;

import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.storage.FirebaseStorage;
import com.onesignal.NotificationOpenedReceiver;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.NotificationHandlerActivity;
import com.renvobex.app.activities.ReferralActivity;
import com.renvobex.app.activities.ReferralRewardNotificationHandlerActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.activities.ReviewLWActivity;
import com.renvobex.app.activities.SkuServiceActivity;
import com.renvobex.app.activities.Wallet2point0;
import com.renvobex.app.activities.redesign.ReviewRedesignActivity;
import com.renvobex.app.activities.redesign.SoftBookingActivity;
import com.renvobex.app.activities.redesign.SplashActivity;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.network.NetworkUtil;
import com.renvobex.app.notifications.FCMService;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.receivers.connectivity_change.NetworkConnectivityObserver;
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity;
import com.renvobex.app.services.IntercomFix;
import com.renvobex.app.ui.bookagain.BookAgainActivity;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * The background jobs as the system drives them: FCM messages and tokens handed to the app's
 * messaging service, tapped OneSignal notifications, links opened from outside, the Intercom
 * registration at a signed-in start, a failed token refresh, a connectivity change.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Volley's queue delivers on the looper of the test that made it: each test gets its own.
        java.lang.reflect.Field queue = NetworkUtil.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    // ---------------------------------------------------------------- helpers

    private static void waitFor(java.util.function.BooleanSupplier done, String what) throws InterruptedException {
        // Gives each condition 15 seconds. Every round runs the tasks posted to the main looper,
        // then sleeps 20 ms so work on other threads can progress. The closing assert checks once
        // more and reports the given text on timeout.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static Object send(Request request) throws InterruptedException {
        // Slot 1 is a separate "answered" flag, because slot 0 may legitimately stay null when the
        // request returns no outcome.
        Object[] answer = new Object[2];
        request.send((outcome, code, message) -> {
            answer[0] = outcome == null ? null : outcome.get();
            answer[1] = true;
        });
        waitFor(() -> answer[1] != null, "no answer for " + request.getURL());
        return answer[0];
    }

    /** Signs the demo customer in as the login screens leave it: token, flag and profile stored. */
    private static AuthToken signIn() throws InterruptedException {
        // The first token, from the public credentials, is stored under AUTH_TOKEN before the
        // customer login is sent, then replaced by the customer's own token.
        WebConstants.setEndPoint(Preferences.getString("BASE_URL"));
        Preferences.update("AUTH_TOKEN", (AuthToken) send(new RequestLogin("public", "secret")));
        AuthToken token = (AuthToken) send(new RequestLogin("demo@example.com", "demo1234"));
        Preferences.update("AUTH_TOKEN", token);
        Preferences.update("IS_LOGGED_IN", true);
        Preferences.updateObject("USER_PROFILE", send(new RequestProfile()));
        return token;
    }

    /**
     * Hands an FCM intent to the app as Firebase does when a message or a new token arrives: the
     * broadcast processor resolves the manifest's MESSAGING_EVENT service and starts it.
     */
    private void deliver(Intent fcm) throws Exception {
        // With the foreground flag the processor starts the messaging service directly, which is
        // the start that getNextStartedService records.
        fcm.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        Task<Integer> processed = new FcmBroadcastProcessor(app).process(fcm);
        waitFor(processed::isComplete, "FCM intent not processed");
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("no messaging service started", started);
        assertEquals(FCMService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the started service but does not run it. Building it and calling
        // startCommand (flags 0, start id 1) runs the app's handling of the intent.
        Robolectric.buildService(FCMService.class, started).create().startCommand(0, 1);
    }

    private Intent dataMessage(String... keyValues) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // A fresh message id on each call keeps Firebase from treating a later message as a
        // duplicate of an earlier one and dropping it.
        intent.putExtra("google.message_id", "m-" + System.nanoTime());
        intent.putExtra("from", "123456");
        // Arguments come as key, value pairs, so an odd count would read past the end of the
        // array.
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        return intent;
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** What tapping the notification opens. */
    private static Intent tapOf(Notification notification) {
        // The notification's content PendingIntent keeps the intent it was built from, and that
        // intent shows which screen a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private List<Intent> startedActivities() {
        List<Intent> all = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) all.add(next);
        return all;
    }

    /** The activity of this type that the app started (waiting up to ten seconds for it). */
    private Intent started(Class<?> type) throws InterruptedException {
        // Polls for up to ten seconds with 100 ms settles, and returns null on timeout. Each round
        // drains the queue, so starts of other classes seen meanwhile are discarded.
        long end = System.currentTimeMillis() + 10000;
        do {
            for (Intent intent : startedActivities()) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
            }
            StartApp.settle(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Taps a OneSignal notification: its open intent goes to OneSignal's receiver activity. */
    private void tapOneSignal(String body, JSONObject additionalData) throws Exception {
        // Builds the payload OneSignal reads on a tap: the additional data sits under "a" beside a
        // fresh id "i", inside a "custom" JSON string nested in the outer payload.
        JSONObject custom = new JSONObject().put("i", "os-" + System.nanoTime()).put("a", additionalData);
        JSONObject payload = new JSONObject().put("alert", body).put("title", "Renvobex").put("custom", custom.toString());
        Intent tap = new Intent(app, NotificationOpenedReceiver.class);
        tap.putExtra("onesignalData", payload.toString());
        tap.putExtra("androidNotificationId", 7);
        // Setting up OneSignal's receiver activity with the tap intent lets OneSignal process the
        // open and invoke the app's handler.
        Robolectric.buildActivity(NotificationOpenedReceiver.class, tap).setup();
        StartApp.settle(300);
    }

    /** The app as a device has it after its first start: home shown once, services cached. */
    private void startedOnce() throws Exception {
        HomeTest.openHome(app);
        // Drains the starts made while home opened, so later lookups see only what follows.
        startedActivities();
    }

    /** The app's home, started by a link from outside; the controller hands it later links. */
    private ActivityController<HomeActivity> openLink(String link) throws Exception {
        startedOnce();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolves the link through the manifest and requires home to be the activity that handles
        // it.
        view.setComponent(app.getPackageManager().resolveActivity(view, 0).activityInfo.getComponentName());
        assertEquals(HomeActivity.class.getName(), view.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, view).setup();
        StartApp.settle(1500);
        return home;
    }

    private void newLink(ActivityController<HomeActivity> home, String link) throws Exception {
        // Drains earlier starts, then delivers the link to the running home through onNewIntent,
        // as a second link would arrive.
        startedActivities();
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        StartApp.settle(300);
    }

    // ---------------------------------------------------------------- push_fcm

    @Test
    public void chatMessagePostsANotificationThatOpensItsChannel() throws Exception {
        String chat = new JSONObject().put("message", "The crew is on the way")
                .put("channel", new JSONObject().put("channel_url", "sendbird_group_channel_42"))
                .put("sender", new JSONObject().put("name", "Maria")).toString();
        deliver(dataMessage("sendbird", chat));
        // Waits for exactly one posted notification from this single message.
        waitFor(() -> posted().size() == 1, "no chat notification");

        Notification notification = posted().get(0);
        assertEquals("Maria", shadowOf(notification).getContentTitle().toString());
        assertEquals("The crew is on the way", shadowOf(notification).getContentText().toString());
        Intent tap = tapOf(notification);
        assertEquals(GroupChannelActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("sendbird_group_channel_42", tap.getStringExtra("groupChannelUrl"));
        assertTrue(tap.getBooleanExtra("OPENED_FROM_NOTIFICATION", false));
    }

    @Test
    public void otherMessagesOpenTheSplashAndABrokenChatMessagePostsNothing() throws Exception {
        // A chat message without a channel must post nothing. The settle gives it time to post
        // before the count is checked.
        deliver(dataMessage("sendbird", new JSONObject().put("message", "no channel").toString()));
        StartApp.settle(500);
        assertEquals(0, posted().size());

        deliver(dataMessage("title", "Your booking is confirmed"));
        deliver(dataMessage("title", "A crew was assigned"));
        // Two generic messages must give two separate notifications. Their title is the fixed
        // "Service Market" whatever title the data carried, and a tap opens SplashActivity.
        waitFor(() -> posted().size() == 2, "generic notifications not posted beside each other");
        assertEquals("Service Market", shadowOf(posted().get(0)).getContentTitle().toString());
        assertEquals(SplashActivity.class.getName(), tapOf(posted().get(1)).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- push_token

    @Test
    public void newPushTokenIsStored() throws Exception {
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        newToken.putExtra("token", "fcm-token-2");
        deliver(newToken);
        // A NEW_TOKEN intent ends with its token saved under DEVICE_TOKEN.
        waitFor(() -> "fcm-token-2".equals(Preferences.getString("DEVICE_TOKEN")), "token not stored");
    }

    // ---------------------------------------------------------------- push_onesignal

    @Test
    public void tappedNotificationOpensItsHandlerWithItsBooking() throws Exception {
        // A booking update tap must open NotificationHandlerActivity carrying a NotificationInfo
        // of type "Detail" with the event id taken from the additional data.
        tapOneSignal("Your booking was updated", new JSONObject().put("bookingEventId", "5001").put("bookingId", "900"));
        Intent handler = started(NotificationHandlerActivity.class);
        assertNotNull("the tap opened no handler", handler);
        NotificationInfo info = (NotificationInfo) handler.getSerializableExtra("NOTIFICATION_INFO");
        assertEquals("5001", info.getBookingEventId());
        assertEquals("Detail", info.getNotificationType());
    }

    @Test
    public void tapRoutingRules() throws Exception {
        // A rating request carries the event id encoded for the review screen.
        tapOneSignal("Please rate your experience", new JSONObject().put("bookingEventId", "5001"));
        NotificationInfo review = (NotificationInfo) started(NotificationHandlerActivity.class).getSerializableExtra("NOTIFICATION_INFO");
        assertEquals("Review", review.getNotificationType());
        // The rating request carries the event id encoded; decodeEventId must give back the
        // original "5001".
        assertEquals("5001", ServicesUtil.decodeEventId(review.getEncodedBookingEventId()));

        tapOneSignal("You earned a reward", new JSONObject().put("notification_event_constant", "REFERRAL_REWARD")
                .put("referrer_reward_amount", "50"));
        assertNotNull(started(ReferralRewardNotificationHandlerActivity.class));

        tapOneSignal("Your booking is ready", new JSONObject().put("encoded_booking_id", "QUJDMTIz"));
        Intent home = started(HomeActivity.class);
        // An encoded booking id in the tap becomes home's data string with the "active-booking/"
        // prefix.
        assertEquals("active-booking/QUJDMTIz", home.getDataString());

        tapOneSignal("20% off", new JSONObject().put("sm_promo_code_url", "homeapp://app/pet-grooming?promo=PETJAN40"));
        home = started(HomeActivity.class);
        // A promo link is passed to home untouched inside the additional_data extra.
        assertTrue(home.getStringExtra("additional_data").contains("PETJAN40"));
    }

    @Test
    public void homeFollowsTheTappedNotification() throws Exception {
        startedOnce();
        signIn();
        Intent promo = new Intent(app, HomeActivity.class);
        promo.putExtra("additional_data", new JSONObject().put("sm_promo_code_url", "homeapp://app/furniture-cleaning?promo=fcjan40").toString());
        Robolectric.buildActivity(HomeActivity.class, promo).setup();
        StartApp.settle(1500);
        // Home stores the link's promo in upper case: "fcjan40" becomes "FCJAN40". The
        // furniture-cleaning path opens the service with code "FC".
        assertEquals("FCJAN40", Preferences.getString("last_promo"));
        Intent service = started(SkuServiceActivity.class);
        assertEquals("FC", ((SupportedService) service.getParcelableExtra("SERVICE")).getServiceCode());

        Intent active = new Intent(app, HomeActivity.class);
        active.setData(Uri.parse("active-booking/QUJDMTIz"));
        Robolectric.buildActivity(HomeActivity.class, active).setup();
        StartApp.settle(1500);
        // An active-booking data path opens SoftBookingActivity with the encoded part as its PATH
        // extra.
        assertEquals("QUJDMTIz", started(SoftBookingActivity.class).getStringExtra(SoftBookingActivity.PATH));
    }

    // ---------------------------------------------------------------- deeplinks

    @Test
    public void serviceLinkWithPromoOpensTheServiceAndKeepsThePromo() throws Exception {
        // Here "ldjan20" is stored as "LDJAN20", and the laundry-dry-cleaning path maps to service
        // code "LDR".
        openLink("homeapp://app/laundry-dry-cleaning?promo=ldjan20");
        assertEquals("LDJAN20", Preferences.getString("last_promo"));
        Intent service = started(SkuServiceActivity.class);
        assertNotNull("the link opened no service", service);
        assertEquals("LDR", ((SupportedService) service.getParcelableExtra("SERVICE")).getServiceCode());
    }

    @Test
    public void linkRoutingRules() throws Exception {
        ActivityController<HomeActivity> home = openLink("homeapp://app/invite-a-friend");
        assertNotNull(started(ReferralActivity.class));

        // Signed out, a booking link asks for a login first.
        newLink(home, "homeapp://app/book-again/" + ServicesUtil.getEncodedEventId("2024-01-01", 31));
        assertNotNull(started(LoginActivity.class));

        signIn();
        String encoded = ServicesUtil.getEncodedEventId("2024-01-01", 31);
        newLink(home, "homeapp://app/book-again/" + encoded);
        Intent again = started(BookAgainActivity.class);
        // Once signed in, the same link gives BookAgainActivity the event id 31 as an int together
        // with the service code "PM".
        assertEquals(31, again.getIntExtra("EVENT_ID", 0));
        assertEquals("PM", again.getStringExtra("SERVICE_CODE"));

        newLink(home, "homeapp://app/service-review/" + encoded);
        Intent review = started(ReviewRedesignActivity.class);
        // This screen receives the event id twice: as the encoded string and as the int 31.
        assertEquals(encoded, review.getStringExtra("EVENT_ID"));
        assertEquals(31, review.getIntExtra("EVENT_ID_INT", 0));

        newLink(home, "homeapp://app/my-wallet");
        assertNotNull(started(Wallet2point0.class));

        newLink(home, "homeapp://app/active-booking/QUJDMTIz");
        assertEquals("QUJDMTIz", started(SoftBookingActivity.class).getStringExtra(SoftBookingActivity.PATH));

        // The AppsFlyer deferred link is handled once when home shows.
        Preferences.update("af_ddp_link", "homeapp://app/invite-a-friend");
        home.pause().resume();
        StartApp.settle(300);
        assertNotNull(started(ReferralActivity.class));
        assertEquals("", Preferences.getString("af_ddp_link"));
    }

    @Test
    public void linksFromOutsideReachTheirOwnScreens() {
        // Each link, sent as a browsable view intent, must match exactly one activity in the
        // manifest; the assert message names the link that failed.
        assertEquals(ReviewRedesignActivity.class.getName(), resolve("homeapp://review/MjAyNA=="));
        assertEquals(ReviewLWActivity.class.getName(), resolve("homeapp://review-lead/77"));
        assertEquals(BookAgainActivity.class.getName(), resolve("homeapp://book-again/MjAyNA=="));
        assertEquals(HomeActivity.class.getName(), resolve("homeapp://app/wallet"));
        for (String type : new String[]{ReviewRedesignActivity.class.getName(), ReviewLWActivity.class.getName(),
                BookAgainActivity.class.getName()}) {
            // Each of these screens declares home as its parent activity, so Up navigation from it
            // leads back to home.
            assertEquals(HomeActivity.class.getName(), parentOf(type));
        }
    }

    private String resolve(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(link, 1, found.size());
        return found.get(0).activityInfo.name;
    }

    private String parentOf(String type) {
        try {
            // An activity missing from the manifest raises NameNotFoundException, which is
            // rethrown as an assertion failure.
            return app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, type), 0).parentActivityName;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- intercom_fix

    @Test
    public void signedInStartRegistersTheCustomerInTheBackground() throws Exception {
        signIn();
        // A launcher start while signed in must queue the IntercomFix service in the background.
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("no background registration started", service);
        assertEquals(IntercomFix.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(IntercomFix.class, service).create().startCommand(0, 1);
        String customer = String.valueOf(USER.getCustomerId());
        // The customer id must come from the stored profile, not the default "0", before it is
        // waited for as AppsFlyer's user id.
        assertFalse("0".equals(customer));
        waitFor(() -> customer.equals(AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID)),
                "customer not registered");
    }

    // ---------------------------------------------------------------- token_refresh

    @Test
    public void failedRefreshSignsOutAndGoesHome() throws Exception {
        AuthToken token = signIn();
        // The access token is expired on the server and the refresh token replaced with "revoked",
        // so the next refresh attempt is refused.
        server.expireToken(token.getAccessToken());
        token.setRefreshToken("revoked");
        Preferences.update("AUTH_TOKEN", token);
        // Drains earlier starts, so the home found later can only come from the sign-out.
        startedActivities();

        // Any authenticated request triggers the refresh. Its own callback is ignored, because the
        // effect checked is the sign-out and the cleared AUTH_TOKEN.
        new RequestProfile().send((outcome, code, message) -> { });
        waitFor(() -> !USER.isLoggedIn(), "still signed in");
        assertNull(Preferences.getObject("AUTH_TOKEN", AuthToken.class));
        assertNotNull(started(HomeActivity.class));
    }

    // ---------------------------------------------------------------- connectivity

    @Test
    public void observerReportsLosingAndRegainingTheConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkConnectivityObserver observer = new NetworkConnectivityObserver(app);
        List<Boolean> seen = new ArrayList<>();
        Network network = cm.getActiveNetwork();
        // Gives the active network the internet capability before observing, so the observer's
        // first value is TRUE.
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, internet);
        observer.observeForever(seen::add);
        StartApp.settle(100);
        assertEquals(Boolean.TRUE, observer.getValue());

        // Marks the device as offline and then calls onLost on every registered callback, as the
        // system would, so the observer must report FALSE.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        StartApp.settle(100);
        assertEquals(Boolean.FALSE, observer.getValue());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        StartApp.settle(100);
        assertEquals(Boolean.TRUE, observer.getValue());
        // The observer must emit exactly three values in order (connected, lost, regained) with no
        // repeats.
        assertEquals(java.util.Arrays.asList(true, false, true), seen);
    }
}
