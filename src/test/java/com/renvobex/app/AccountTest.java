package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.app.USER;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Peek;

/** Account jobs: email login, forgot password and sign out, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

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
        // The app's start (the splash screen points the app at BASE_URL), then home.
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StartApp.settle(1500);
        while (StartApp.nextOwnActivity(app) != null) { }
    }

    /** The text of the app's own toast (a custom view, so ShadowToast has no plain text for it). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** LoginActivity from its start, past the landing to the email form. */
    private Activity openEmailLogin() throws Exception {
        Activity login = StartApp.start(new Intent(app, LoginActivity.class));
        StartApp.settle(1500);
        login.findViewById(R.id.lytLoginEmail).performClick();
        StartApp.settle(300);
        assertNotNull("no email form", login.findViewById(R.id.btnLogin));
        return login;
    }

    private void logIn(Activity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        StartApp.settle(2000);
    }

    @Test
    public void emailLoginSignsIn() throws Exception {
        logIn(openEmailLogin(), EMAIL, "demo1234");
        assertTrue("not signed in", USER.isLoggedIn());
        Profile profile = Preferences.getObject("USER_PROFILE", Profile.class);
        assertNotNull("no profile stored", profile);
        assertEquals(EMAIL, profile.getEmail());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        logIn(openEmailLogin(), EMAIL, "wrong-password");
        assertFalse(USER.isLoggedIn());
        assertEquals("Incorrect email or password", toastText());
    }

    @Test
    public void emptyPasswordIsCaughtByTheForm() throws Exception {
        Activity login = openEmailLogin();
        int calls = server.calls();
        logIn(login, EMAIL, "");
        assertEquals("a request was sent for an empty field", calls, server.calls());
        assertFalse(USER.isLoggedIn());
    }

    @Test
    public void forgotPasswordReachesTheBackend() throws Exception {
        Activity login = openEmailLogin();
        login.findViewById(R.id.tvForgotPassword).performClick();
        StartApp.settle(300);
        ((EditText) login.findViewById(R.id.etEmail)).setText(EMAIL);
        login.findViewById(R.id.btnSend).performClick();
        StartApp.settle(1500);
        assertEquals("PASSWORD_RESET",
                Peek.notifications(server, EMAIL).get(0).get("notificationStatus").getAsString());
    }

    @Test
    public void signOutFromTheAccountTabClearsTheUser() throws Exception {
        logIn(openEmailLogin(), EMAIL, "demo1234");
        assertTrue(USER.isLoggedIn());

        Activity home = StartApp.start(new Intent(app, HomeActivity.class));
        StartApp.settle(2000);
        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(1000);
        RecyclerView rows = home.findViewById(R.id.rvProfile);
        String signOut = app.getString(R.string.p_sign_out);
        boolean clicked = false;
        for (int i = 0; i < rows.getAdapter().getItemCount() && !clicked; i++) {
            rows.scrollToPosition(i);
            StartApp.settle(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && signOut.contentEquals(((TextView) row.itemView.findViewById(R.id.tvTitle)).getText())) {
                row.itemView.findViewById(R.id.lyt).performClick();
                clicked = true;
            }
        }
        assertTrue("no sign-out row on the account tab", clicked);
        StartApp.settle(500);
        assertFalse(USER.isLoggedIn());
        assertNull(Preferences.getObject("USER_PROFILE", Profile.class));
    }
}
