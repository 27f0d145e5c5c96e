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

    /** Gives the customer a saved address in Dubai Marina, as one added earlier in the app would be. */
    public static void addAddress(BackendServer server, String email) {
        JsonObject geolocation = new JsonObject();
        geolocation.addProperty("latitude", "25.08");
        geolocation.addProperty("longitude", "55.14");
        JsonObject a = new JsonObject();
        a.addProperty("id", server.nextId());
        a.addProperty("alias", "Home");
        a.addProperty("cityId", 1);
        a.addProperty("serviceLocationId", 1);
        a.addProperty("city", "Dubai");
        a.addProperty("areaId", 101);
        a.addProperty("area", "Dubai Marina");
        a.addProperty("areaTitle", "Dubai Marina");
        a.addProperty("building", "Tower 1");
        a.addProperty("apartment", "1203");
        a.add("addressGeolocation", geolocation);
        BackendServer.Customer c = server.customers.get(email);
        synchronized (c.addresses) {
            c.addresses.add(a);
        }
    }

    /** The bookings (as the stand-in lists them) that the backend stand-in holds for the customer. */
    public static List<JsonObject> bookings(BackendServer server, String email) {
        List<JsonObject> mine = new ArrayList<>();
        for (BackendServer.Booking b : server.bookings.values()) if (email.equals(b.email)) mine.add(b.json);
        return mine;
    }
}
