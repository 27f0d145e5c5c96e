/*
 * Robolectric tests that drive the app's account flows through its real screens against an
 * in-process BackendServer. They then check both the app's session (USER, Preferences) and what
 * the server recorded, read through Peek. Before each test, startBackend starts a fresh server and
 * points the app's BASE_URL and Firebase Storage at it. It then launches the app from its launcher
 * intent and empties the queue of started activities; stopBackend shuts the server down
 * afterwards. The helpers build on each other: openEmailLogin and logIn reach and submit the email
 * form, and openHome and tapAccountRow walk the account tab. openLoginFromHome, phoneDialog and
 * openEditProfile are built from those.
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
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.CreditCardsActivity;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.InAppBrowserActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.activities.NotificationsActivity;
import com.renvobex.app.activities.UpdateProfileActivity;
import com.renvobex.app.activities.Wallet2point0;
import com.renvobex.app.fragments.AccountFragment;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.dialogfragments.GetPhoneNumber;
import com.renvobex.app.utils.app.USER;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import backend.BackendServer;
import backend.Peek;

/** Account jobs against the backend stand-in: log in (email, Google, Facebook), sign up, forgot password, phone, edit profile, account tab, sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The seeded customer. Tests log in as this address with password demo1234, and Peek looks up
     * its records by it.
     */
    private static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Every later URL comes from baseUrl(), so no test depends on a fixed port.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        // File storage calls go to the same server, under files/.
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // The app's start (the splash screen points the app at BASE_URL), then home.
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StartApp.settle(1500);
        // The empty loop drains every activity the start queued. Later checks with nextOwnActivity
        // or homesStarted then see only activities that the test itself caused.
        while (StartApp.nextOwnActivity(app) != null) { }
    }

    /** The text of the app's own toast (a custom view, so ShadowToast has no plain text for it). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast, or a toast with no custom view, ShadowToast's own text is used. Otherwise
        // the text is read from the R.id.text TextView inside the custom view.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** LoginActivity from its start, past the landing to the email form. */
    private Activity openEmailLogin() throws Exception {
        // The settle lets the landing screen appear before lytLoginEmail is tapped; btnLogin being
        // present confirms that the email form is showing.
        Activity login = StartApp.start(new Intent(app, LoginActivity.class));
        StartApp.settle(1500);
        login.findViewById(R.id.lytLoginEmail).performClick();
        StartApp.settle(300);
        assertNotNull("no email form", login.findViewById(R.id.btnLogin));
        return login;
    }

    /**
     * Fills and submits the form without asserting anything. Callers check USER.isLoggedIn, the
     * toast or server.calls afterwards.
     */
    private void logIn(Activity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        StartApp.settle(2000);
    }

    @Test
    public void emailLoginSignsIn() throws Exception {
        Activity login = openEmailLogin();
        logIn(login, EMAIL, "demo1234");
        assertTrue("not signed in", USER.isLoggedIn());
        // A successful login finishes LoginActivity rather than moving on to another screen.
        assertTrue("login did not return to its caller", login.isFinishing());
        // USER_PROFILE is the same key that the sign-out test expects to be cleared.
        Profile profile = Preferences.getObject("USER_PROFILE", Profile.class);
        assertNotNull("no profile stored", profile);
        assertEquals(EMAIL, profile.getEmail());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        logIn(openEmailLogin(), EMAIL, "wrong-password");
        assertFalse(USER.isLoggedIn());
        // The toast must carry the message the server sent back for bad credentials.
        assertEquals("Incorrect email or password", toastText());
    }

    @Test
    public void emptyPasswordIsCaughtByTheForm() throws Exception {
        Activity login = openEmailLogin();
        // Call counts are compared before and after: an unchanged count means form validation
        // stopped the request and nothing was sent.
        int calls = server.calls();
        logIn(login, EMAIL, "");
        assertEquals("a request was sent for an empty field", calls, server.calls());
        assertFalse(USER.isLoggedIn());
    }

    @Test
    public void forgotPasswordReachesTheBackend() throws Exception {
        Activity login = openEmailLogin();
        // The forgot-password form reuses the etEmail id within the same activity, so the same
        // lookup finds its field.
        login.findViewById(R.id.tvForgotPassword).performClick();
        StartApp.settle(300);
        ((EditText) login.findViewById(R.id.etEmail)).setText(EMAIL);
        login.findViewById(R.id.btnSend).performClick();
        StartApp.settle(1500);
        // Notifications are listed newest first, so index 0 is the one the reset request just
        // caused.
        assertEquals("PASSWORD_RESET",
                Peek.notifications(server, EMAIL).get(0).get("notificationStatus").getAsString());
    }

    /** The stand-in's answer to a signed-in call made with this access token. */
    private int statusWith(String accessToken) throws Exception {
        // Calls the server directly, bypassing the app, so the status shows whether the server
        // itself still accepts the token: 200 before sign-out and 401 after.
        java.net.HttpURLConnection call = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "v1.0/notification/history").openConnection();
        call.setRequestProperty("Authorization", "Bearer " + accessToken);
        return call.getResponseCode();
    }

    /** The activities started since the last look that are home. */
    private int homesStarted() {
        int homes = 0;
        // Pops every queued start and counts only HomeActivity. Reading also discards the queue,
        // which is why tests call this once beforehand to clear it.
        for (Intent i; (i = StartApp.nextOwnActivity(app)) != null; ) {
            if (HomeActivity.class.getName().equals(i.getComponent().getClassName())) homes++;
        }
        return homes;
    }

    @Test
    public void signOutFromTheAccountTabEndsTheSession() throws Exception {
        logIn(openEmailLogin(), EMAIL, "demo1234");
        assertTrue(USER.isLoggedIn());
        // The token is kept before sign-out so it can be replayed against the server afterwards.
        String token = USER.getAuthToken().getAccessToken();
        assertEquals(200, statusWith(token));
        Activity home = openHome();
        // Clears the queue, so the later count covers only what sign-out started.
        homesStarted();
        tapAccountRow(home, R.string.p_sign_out);
        StartApp.settle(500);
        assertFalse(USER.isLoggedIn());
        assertNull(Preferences.getObject("USER_PROFILE", Profile.class));
        assertEquals("the old token still works", 401, statusWith(token));
        // Sign-out must start home exactly once.
        assertEquals(1, homesStarted());
        // A freshly started home must also show the guest name, so the signed-out state lasts
        // beyond the screen that was open.
        home = openHome();
        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(500);
        assertEquals(app.getString(R.string.guest), ((TextView) home.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aRefusedTokenSignsOutOnceThoughItsLogoutFails() throws Exception {
        logIn(openEmailLogin(), EMAIL, "demo1234");
        com.renvobex.app.dal.models.outcomes.AuthToken token = USER.getAuthToken();
        // Both access and refresh tokens are replaced with values the server refuses and saved
        // under AUTH_TOKEN, so the app's next signed-in request is rejected.
        token.setAccessToken("expired");
        token.setRefreshToken("expired");
        Preferences.update("AUTH_TOKEN", token);
        homesStarted();
        new com.renvobex.app.dal.models.requests.RequestProfile().send(null);
        StartApp.settle(1500);
        assertFalse(USER.isLoggedIn());
        // A single home start shows that the refusal signs the user out once, even though the
        // logout request made with the same bad token is also refused.
        assertEquals(1, homesStarted());
    }

    private Activity openHome() throws Exception {
        StartApp.start(new Intent(app, HomeActivity.class));
        StartApp.settle(2000);
        // a guest's first home fetches the services and recreates itself
        return StartApp.resumedActivity();
    }

    /** Opens home's account tab and taps the row with this title. */
    private void tapAccountRow(Activity home, int title) throws Exception {
        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(1000);
        RecyclerView rows = home.findViewById(R.id.rvProfile);
        String text = app.getString(title);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the screen, so each row is scrolled into view
            // first. A position that is still unbound gives a null holder and is skipped.
            rows.scrollToPosition(i);
            StartApp.settle(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            // Matches on the row's tvTitle text and clicks its lyt container rather than the row
            // view itself.
            if (row != null && text.contentEquals(((TextView) row.itemView.findViewById(R.id.tvTitle)).getText())) {
                row.itemView.findViewById(R.id.lyt).performClick();
                StartApp.settle(300);
                return;
            }
        }
        // Reaching the end without a match fails the test and names the missing title.
        throw new AssertionError("no row " + text + " on the account tab");
    }

    /** A guest taps a row that needs an account: the login screen opens. */
    private Activity openLoginFromHome() throws Exception {
        // Edit profile needs an account, so a guest's tap queues LoginActivity. Robolectric does
        // not launch started activities itself, so the next line starts it by hand.
        tapAccountRow(openHome(), R.string.p_edit_profile);
        Intent next = StartApp.nextOwnActivity(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = StartApp.start(next);
        StartApp.settle(1500);
        return login;
    }

    private static <T> T fragment(Activity activity, Class<T> type) {
        // Only the top-level fragments of the support fragment manager are searched; the first
        // instance of the type wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void googleSignInExchangesTheAuthCodeAndSignsIn() throws Exception {
        // Sends the app's Google OAuth exchange to the server's ext/google/ path.
        Preferences.update("HOST_GOOGLE_OAUTH", server.baseUrl() + "ext/google/");
        Activity login = openLoginFromHome();
        login.findViewById(R.id.lytLoginGoogle).performClick();
        ShadowActivity.IntentForResult started;
        // Skips other activities started for result until SignInHubActivity appears. A null from
        // the queue fails the test rather than looping forever.
        do {
            started = shadowOf(login).getNextStartedActivityForResult();
            assertNotNull("Google's sign-in screen was not started", started);
        } while (started.intent.getComponent() == null
                || !"com.google.android.gms.auth.api.signin.internal.SignInHubActivity".equals(started.intent.getComponent().getClassName()));
        // The sign-in service's answer, as Google's sign-in screen hands it back: an account with a server auth code.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"serverAuthCode\":\"auth-code-1\",\"email\":\"g@example.com\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"grantedScopes\":[\"email\"],"
                + "\"obfuscatedIdentifier\":\"g1\"}");
        // The answer goes back against the very intent that started the sign-in screen, with the
        // account under the googleSignInAccount extra. Its JSON carries the server auth code and
        // an expiry one hour ahead, in epoch seconds.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        StartApp.settle(2500);
        assertTrue("not signed in", USER.isLoggedIn());
        // The expected address is "google." plus Math.abs of the String hashCode of
        // "google-auth-code-1", plus "@social.example". The Facebook test below uses the same
        // pattern with fb-token-1.
        String email = ("google." + Math.abs("google-auth-code-1".hashCode()) + "@social.example");
        assertEquals(email, USER.getProfile().getEmail());
        // A new social account has no phone yet: the sign-up form follows, without a password.
        assertEquals(View.GONE, login.findViewById(R.id.lytPassword).getVisibility());
    }

    @Test
    public void facebookSignInHandsTheTokenToTheBackend() throws Exception {
        Activity login = openLoginFromHome();
        login.findViewById(R.id.lytLoginFacebook).performClick();
        // The Facebook SDK starts FacebookActivity for result. Its request is read back from the
        // intent so the token can echo the application id and permissions that were asked for.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        // Facebook's login screen answers the SDK's request with an access token.
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token expires an hour from now, with its last refresh set to now.
        Date later = new Date(System.currentTimeMillis() + 3600_000L);
        AccessToken token = new AccessToken("fb-token-1", request.getApplicationId(), "fb-user-1", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, later, new Date(), later);
        // The answer goes back under LoginFragment.RESULT_KEY as a token result built from the
        // original request.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
        StartApp.settle(2500);
        assertTrue("not signed in", USER.isLoggedIn());
        assertEquals("facebook." + Math.abs("fb-token-1".hashCode()) + "@social.example", USER.getProfile().getEmail());
    }

    /**
     * Opens sign-up from the login screen and submits every field, country code 971 included,
     * without asserting. Callers check the session, the toast and Peek.profile.
     */
    private void fillSignUp(Activity login, String email) throws Exception {
        login.findViewById(R.id.tvSignUp).performClick();
        StartApp.settle(1500);
        ((EditText) login.findViewById(R.id.etFirstName)).setText("Nora");
        ((EditText) login.findViewById(R.id.etLastName)).setText("Haddad");
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText("nora5678");
        ((CountryCodePicker) login.findViewById(R.id.phoneCodePicker)).setCountryForPhoneCode(971);
        ((EditText) login.findViewById(R.id.etMobile)).setText("502223344");
        login.findViewById(R.id.btnSignUp).performClick();
        StartApp.settle(3000);
    }

    @Test
    public void signUpCreatesAnAccountThatCanLogInAgain() throws Exception {
        fillSignUp(openLoginFromHome(), "nora@example.com");
        assertTrue("not signed in after sign-up", USER.isLoggedIn());
        assertEquals("nora@example.com", USER.getProfile().getEmail());
        // Reads the server's stored profile, not only the app's copy.
        assertEquals("Nora", Peek.profile(server, "nora@example.com").get("firstName").getAsString());

        // Logging out in between makes the second login depend on the password stored at sign-up,
        // not on a session left behind.
        USER.logout(app);
        logIn(openEmailLogin(), "nora@example.com", "nora5678");
        assertTrue("the new account cannot log in", USER.isLoggedIn());
    }

    @Test
    public void signUpWithATakenEmailIsRefused() throws Exception {
        fillSignUp(openLoginFromHome(), EMAIL);
        assertEquals(app.getString(R.string.email_already_registered), toastText());
        // The existing account still has first name Demo, so the refused sign-up did not overwrite
        // it.
        assertEquals("Demo", Peek.profile(server, EMAIL).get("firstName").getAsString());
        assertFalse(USER.isLoggedIn());
    }

    /** Signs the demo customer in without a phone number on the profile; home then asks for one. */
    private GetPhoneNumber phoneDialog() throws Exception {
        // Peek.profile returns the server's own object, so replacing contactNumbers with an empty
        // object leaves the customer with no phone before login.
        Peek.profile(server, EMAIL).add("contactNumbers", new JsonObject());
        logIn(openEmailLogin(), EMAIL, "demo1234");
        GetPhoneNumber dialog = fragment(openHome(), GetPhoneNumber.class);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void homeAsksForAMissingPhoneNumberAndSavesIt() throws Exception {
        GetPhoneNumber dialog = phoneDialog();
        ((EditText) dialog.getView().findViewById(R.id.etMobile)).setText("509876543");
        dialog.getView().findViewById(R.id.btnUpdate).performClick();
        StartApp.settle(1500);
        assertFalse(dialog.isAdded());
        String saved = Peek.profile(server, EMAIL).getAsJsonObject("contactNumbers").get("Mobile").getAsString();
        // With non-digits stripped, the saved number must be 971 followed by the digits typed,
        // whatever separators or plus sign it is stored with.
        assertEquals("971509876543", saved.replaceAll("\\D", ""));
        // The app's profile copy holds exactly the same string as the server's.
        assertEquals(saved, USER.getProfile().getContactNumbers().getMobile());
    }

    @Test
    public void anInvalidPhoneNumberKeepsTheDialog() throws Exception {
        GetPhoneNumber dialog = phoneDialog();
        int calls = server.calls();
        ((EditText) dialog.getView().findViewById(R.id.etMobile)).setText("123");
        dialog.getView().findViewById(R.id.btnUpdate).performClick();
        StartApp.settle(500);
        // An unchanged call count, together with the dialog still showing, shows that the
        // three-digit number was rejected before any request.
        assertEquals(calls, server.calls());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(app.getString(R.string.enter_valid_phone_no), toastText());
    }

    private Activity openEditProfile() throws Exception {
        logIn(openEmailLogin(), EMAIL, "demo1234");
        tapAccountRow(openHome(), R.string.p_edit_profile);
        // The row tap queued the edit screen; it is started by hand here.
        Activity edit = StartApp.start(StartApp.nextOwnActivity(app));
        StartApp.settle(500);
        assertEquals(UpdateProfileActivity.class, edit.getClass());
        return edit;
    }

    @Test
    public void editedNameReachesTheBackendAndShowsAfterARestart() throws Exception {
        Activity edit = openEditProfile();
        assertEquals("Demo", ((EditText) edit.findViewById(R.id.etFirstName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etFirstName)).setText("Dana");
        edit.findViewById(R.id.btnSave).performClick();
        StartApp.settle(1500);
        // A successful save finishes the edit screen.
        assertTrue(edit.isFinishing());
        assertEquals("Dana", Peek.profile(server, EMAIL).get("firstName").getAsString());

        // The app started again from its launcher: the account tab shows the new name.
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StartApp.settle(1500);
        // After the launcher start, the next queued activity is started by hand, and the resumed
        // activity is taken as home.
        StartApp.start(StartApp.nextOwnActivity(app));
        StartApp.settle(1500);
        Activity home = StartApp.resumedActivity();
        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(1000);
        TextView name = fragment(home, AccountFragment.class).getView().findViewById(R.id.tvName);
        // The account tab joins first and last name; Customer comes from the seeded profile, since
        // only the first name was edited.
        assertEquals("Dana Customer", name.getText().toString());
    }

    @Test
    public void anEmptyNameIsNotSaved() throws Exception {
        Activity edit = openEditProfile();
        int calls = server.calls();
        ((EditText) edit.findViewById(R.id.etLastName)).setText("");
        edit.findViewById(R.id.btnSave).performClick();
        StartApp.settle(500);
        // A cleared last name must stop the save in the app: no request is sent and the screen
        // stays open.
        assertEquals(calls, server.calls());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void eachAccountRowOpensItsScreen() throws Exception {
        logIn(openEmailLogin(), EMAIL, "demo1234");
        Activity home = openHome();
        // Each pair is a row title and the activity class its tap must start. The terms, refund
        // and privacy rows all open InAppBrowserActivity.
        Object[][] rows = {
                {R.string.p_edit_profile, UpdateProfileActivity.class}, {R.string.p_payment_methods, CreditCardsActivity.class},
                {R.string.p_wallet, Wallet2point0.class}, {R.string.p_saved_locations, AddressActivity.class},
                {R.string.p_notifications, NotificationsActivity.class}, {R.string.p_terms, InAppBrowserActivity.class},
                {R.string.p_refund, InAppBrowserActivity.class}, {R.string.p_privacy, InAppBrowserActivity.class}};
        for (Object[] row : rows) {
            tapAccountRow(home, (Integer) row[0]);
            // getNextStartedActivity pops from the application's queue, so each step sees what its
            // own tap started. The row title serves as the failure message.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(app.getString((Integer) row[0]), ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        tapAccountRow(home, R.string.p_review);
        // The review row starts an intent whose data URI contains the app's package name, not one
        // of the app's own screens.
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().contains(app.getPackageName()));
    }
}
