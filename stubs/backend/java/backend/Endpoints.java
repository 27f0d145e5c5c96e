/*
 * The backend stand-in's endpoints (part of the stand-in in BackendServer): paths as the app's
 * request classes build them, answers in the shapes they parse.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.data;
import static backend.BackendServer.error;

final class Endpoints {

    private Endpoints() {
    }

    static void register(BackendServer s) {
        auth(s);
        catalogue(s);
    }

    // ---- A: oauth/token, sign-up, email availability ---------------------------------------------

    private static void auth(BackendServer s) {
        // Form body: password grant (username "public" gives a guest token) or refresh grant.
        s.route("POST", "oauth/token", call -> {
            Map<String, String> form = call.form();
            if ("refresh_token".equals(form.get("grant_type"))) {
                String email = s.refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (email == null) return error(400, "INVALID_GRANT", "Invalid refresh token");
                return BackendServer.whole(s.issueToken(email));
            }
            String username = form.get("username");
            if ("public".equals(username)) return BackendServer.whole(s.issueToken(""));
            JsonObject customer = username == null ? null : s.customers.get(username.toLowerCase());
            if (customer == null || !checkPassword(customer, form.get("password"))) {
                return error(400, "INVALID_CREDENTIALS", "Incorrect email or password");
            }
            return BackendServer.whole(s.issueToken(customer.get("email").getAsString()));
        });

        s.route("GET", "v1\\.0/read/customer/customerEmailAvailable", call -> {
            String email = call.query.getOrDefault("customerEmail", "").toLowerCase();
            return data(!s.customers.containsKey(email));
        });
    }

    /** Password, or the serial code sign-up hands out for the first login. */
    private static boolean checkPassword(JsonObject customer, String password) {
        return password != null && (password.equals(customer.get("password").getAsString())
                || password.equals(customer.get("serialCode").getAsString()));
    }

    // ---- C, D: catalogue and start-up ----------------------------------------------------------------

    private static void catalogue(BackendServer s) {
        s.route("GET", "v3/read/bookable-services", call -> {
            BackendServer.Reply denied = s.authorize(call);
            return denied != null ? denied : data(s.seed.get("bookableServices"));
        });
        s.route("GET", "v1\\.0/read/country-city-area", call -> {
            BackendServer.Reply denied = s.authorize(call);
            return denied != null ? denied : data(s.seed.get("countries"));
        });
        s.route("GET", "v1\\.0/mobile/[^/]+/ANDROID", call -> data(s.seed.get("forceUpdate")));
    }

    static JsonArray array(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }
}
