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

    /** The customer's saved addresses, in the order they were added. */
    public static List<JsonObject> addresses(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        if (c == null) return new ArrayList<>();
        synchronized (c.addresses) {
            return new ArrayList<>(c.addresses);
        }
    }
}
