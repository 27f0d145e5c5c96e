package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test-side look into what the backend stand-in keeps for a customer. */
public final class Peek {

    private Peek() {
    }

    /** The customer's notification history, newest first (empty for an unknown email). */
    public static List<JsonObject> notifications(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        if (c == null) return new ArrayList<>();
        synchronized (c.notifications) {
            return new ArrayList<>(c.notifications);
        }
    }

    /** The customer's stored profile itself (changes to it are the stand-in's own), or null. */
    public static JsonObject profile(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        return c == null ? null : c.profile;
    }
}
