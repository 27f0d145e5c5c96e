/*
 * Sends the app's own request classes through Volley to one BackendServer that the whole class
 * shares, and checks what each callback receives. The server starts before the first test and
 * stops after the last, so tokens issued or expired in one test stay in its maps for later ones.
 * Before each test, the queue field is cleared and the endpoint is set again; send then pumps the
 * main looper until the callback sets its done flag. logIn stores the token under AUTH_TOKEN
 * before the calls made as that customer.
 */
package com.renvobex.app.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.network.NetworkUtil;
import com.renvobex.app.dal.models.outcomes.BookableServices;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestBookableServices;
import com.renvobex.app.dal.models.requests.RequestCCRemove;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.preferences.WebConstants;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * The data layer's rules, through the app's own request classes against the backend stand-in.
 * Volley's queue is dropped before each test so it delivers on this test's looper.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    private static BackendServer server;

    /** What a request's callback got. */
    private static final class Answer {
        /**
         * outcome holds the callback's unwrapped outcome, or null when there was none; done is
         * assigned last in the callback, and send polls it.
         */
        Object outcome;
        int code;
        String message;
        boolean done;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        setStatic(NetworkUtil.class, "requestQueue", null);
        WebConstants.setEndPoint(server.baseUrl());
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField together with setAccessible reaches the field whatever its access; null
        // works as the target because the field is static, and a wrong name throws
        // NoSuchFieldException.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Sends the request and runs the main looper until its callback has answered. */
    private static Answer send(Request request) throws InterruptedException {
        Answer a = new Answer();
        request.send((outcome, code, message) -> {
            // The outcome arrives wrapped; get() unwraps it here, and a failed call leaves null.
            a.outcome = outcome == null ? null : outcome.get();
            a.code = code;
            a.message = message;
            a.done = true;
        });
        // Polls for up to 15 seconds, idling the main looper every 10 ms so that Volley's delivery
        // to it can run; on timeout, the assertion names the URL that went unanswered.
        long end = System.currentTimeMillis() + 15000;
        while (!a.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer for " + request.getURL(), a.done);
        return a;
    }

    private static AuthToken logIn(String user, String password) throws InterruptedException {
        // A failed login gives a null outcome, so the test fails here rather than in a later call.
        AuthToken token = (AuthToken) send(new RequestLogin(user, password)).outcome;
        assertNotNull(token);
        Preferences.update("AUTH_TOKEN", token);
        return token;
    }

    @Test
    public void guestTokenThenACallWithIt() throws Exception {
        AuthToken guest = logIn("public", "secret");
        assertNotNull(guest.getAccessToken());

        BookableServices services = (BookableServices) send(new RequestBookableServices()).outcome;
        assertNotNull(services);
        // The first service location the server returns must have code DXB.
        assertEquals("DXB", services.getBookingServiceLocation().get(0).getCode());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallResent() throws Exception {
        AuthToken first = logIn("demo@example.com", "demo1234");
        // Removing the token makes the server's authorize answer 401 to the next call that carries
        // it.
        server.expireToken(first.getAccessToken());

        Answer a = send(new RequestProfile());
        // A 200 with the profile, plus a changed stored token, shows the client refreshed after
        // the 401 and resent the call.
        assertEquals(200, a.code);
        assertEquals("demo@example.com", ((Profile) a.outcome).getEmail());
        AuthToken stored = Preferences.getObject("AUTH_TOKEN", AuthToken.class);
        assertNotEquals(first.getAccessToken(), stored.getAccessToken());
    }

    @Test
    public void errorBodyBecomesTheCallbackMessage() throws Exception {
        Answer wrong = send(new RequestLogin("demo@example.com", "wrong"));
        assertNull(wrong.outcome);
        // The status and the errorMessage from the server's error body come through as the
        // callback's code and message.
        assertEquals(400, wrong.code);
        assertEquals("Incorrect email or password", wrong.message);

        logIn("demo@example.com", "demo1234");
        RequestCCRemove remove = new RequestCCRemove();
        // No card carries this id, so the server must answer 404.
        remove.setParam("CC_UNIQUE_ID", "999999");
        Answer missing = send(remove);
        assertNull(missing.outcome);
        assertEquals(404, missing.code);
        assertEquals("Card not found.", missing.message);
    }

    @Test
    public void offlineAnswersAtOnceWithoutCallingTheServer() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the device looks offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // calls counts every request the server receives, files included, so an unchanged count
        // shows nothing was sent.
        int before = server.calls();

        Answer a = send(new RequestProfile());
        assertNull(a.outcome);
        // The offline answer uses code 500 and a fixed message, with no outcome.
        assertEquals(500, a.code);
        assertEquals("Please connect to internet and try again.", a.message);
        assertEquals(before, server.calls());
    }
}
