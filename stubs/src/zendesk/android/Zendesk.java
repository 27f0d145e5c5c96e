// Stand-in for zendesk.android.Zendesk (Zendesk messaging SDK, not served here): Zendesk.instance
// with loginUser(jwt) / logoutUser and the messaging entry point. The JWT's payload must be JSON
// with an "external_id" claim; callbacks run on the main thread.
package zendesk.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import kotlin.Unit;
import zendesk.android.messaging.Messaging;

public final class Zendesk {

    public static final Zendesk instance = new Zendesk();

    private final Messaging messaging = new Messaging();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ZendeskUser user;

    private Zendesk() {
    }

    public Messaging getMessaging() {
        return messaging;
    }

    /** Logs in the user named by the JWT's "external_id" claim. */
    public void loginUser(String jwt, SuccessCallback<ZendeskUser> success, FailureCallback<Throwable> failure) {
        String externalId;
        try {
            String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
            if (parts.length != 3) {
                throw new IllegalArgumentException("Invalid JWT: expected three dot-separated parts");
            }
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            externalId = new JSONObject(new String(payload, "UTF-8")).optString("external_id", "");
            if (externalId.isEmpty()) {
                throw new IllegalArgumentException("Invalid JWT: no external_id claim");
            }
        } catch (Exception e) {
            Throwable error = e instanceof IllegalArgumentException ? e : new IllegalArgumentException("Invalid JWT: " + e.getMessage(), e);
            main.post(() -> failure.onFailure(error));
            return;
        }
        ZendeskUser loggedIn = new ZendeskUser("zd-" + externalId, externalId);
        synchronized (this) {
            user = loggedIn;
        }
        messaging.setUser(externalId);
        main.post(() -> success.onSuccess(loggedIn));
    }

    public void logoutUser(SuccessCallback<Unit> success, FailureCallback<Throwable> failure) {
        boolean wasLoggedIn;
        synchronized (this) {
            wasLoggedIn = user != null;
            user = null;
        }
        if (!wasLoggedIn) {
            main.post(() -> failure.onFailure(new IllegalStateException("No user is logged in")));
            return;
        }
        messaging.setUser(null);
        main.post(() -> success.onSuccess(Unit.INSTANCE));
    }
}
