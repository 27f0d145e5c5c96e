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

    /** Adds count copies of the customer's first seeded booking, dated inDays from today (booking ids in order). */
    public static void addBookings(BackendServer server, String email, int count, int inDays) {
        BackendServer.Customer c = server.customers.get(email);
        com.google.gson.JsonObject body = server.seed.getAsJsonArray("bookings").get(0).getAsJsonObject().getAsJsonObject("request").deepCopy();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, inDays);
        body.getAsJsonObject("booking").addProperty("start_date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime()));
        for (int i = 0; i < count; i++) {
            BackendServer.Booking b = EndpointsBooking.newBooking(server, c, body, server.nextId());
            server.bookings.put(b.json.get("bookingId").getAsInt(), b);
        }
    }

    /** Sets the status of the booking with this reference id, as the partner's side would. */
    public static void setStatus(BackendServer server, String referenceId, String status) {
        for (BackendServer.Booking b : server.bookings.values()) {
            if (referenceId.equals(b.json.get("referenceId").getAsString())) b.json.addProperty("status", status);
        }
    }

    /** The customer's bookings (as the stand-in keeps them) of one service, by service name. */
    public static List<JsonObject> bookings(BackendServer server, String email, String serviceName) {
        List<JsonObject> l = new ArrayList<>();
        for (BackendServer.Booking b : server.bookings.values()) {
            if (b.email.equals(email) && serviceName.equals(b.json.get("serviceName").getAsString())) l.add(b.json);
        }
        return l;
    }

    /** The customer's quote requests (leads) the backend stand-in holds, each as the app sent its request model. */
    public static List<JsonObject> quoteRequests(BackendServer server, String email) {
        List<JsonObject> mine = new ArrayList<>();
        for (BackendServer.Booking b : server.leads.values()) if (email.equals(b.email) && b.request != null) mine.add(b.request);
        return mine;
    }

    /** Forgets all bookings and leads. */
    public static void clearBookings(BackendServer server) {
        server.bookings.clear();
        server.leads.clear();
    }

    /** The customer's saved addresses, in the order they were added. */
    public static List<JsonObject> addresses(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        if (c == null) return new ArrayList<>();
        synchronized (c.addresses) {
            return new ArrayList<>(c.addresses);
        }
    }

    /** The customer's stored profile itself (changes to it are the stand-in's own), or null. */
    public static JsonObject profile(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        return c == null ? null : c.profile;
    }

    /** Links the customer's Smiles account with these points, as the OTP step in the app does. */
    public static void linkSmiles(BackendServer server, String email, int points) {
        BackendServer.Customer c = server.customers.get(email);
        c.smilesPin = "12345";
        c.smilesTotal = points;
        c.profile.addProperty("isSmiles_profile_exists", true);
    }

    /** The customer's wallet credit and Smiles points left. */
    public static double[] walletAndPoints(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        return new double[]{c.wallet, c.smilesTotal - c.smilesUsed};
    }

    /** The customer's saved cards (empty for an unknown email). */
    public static List<JsonObject> cards(BackendServer server, String email) {
        BackendServer.Customer c = server.customers.get(email);
        if (c == null) return new ArrayList<>();
        synchronized (c.cards) {
            return new ArrayList<>(c.cards);
        }
    }

    /** Gives the customer a saved card, as one added earlier in the app would be; expiry is "MM/yyyy". */
    public static void addCard(BackendServer server, String email, String platform, String last4, String expiry) {
        EndpointsPayment.addCard(server, server.customers.get(email), platform, last4, expiry);
    }

    /** The reviews the app sent, in order, as it sent them. */
    public static List<JsonObject> reviews(BackendServer server) {
        return new ArrayList<>(server.reviews);
    }

    /** The customer's leads (quote requests), as the stand-in lists them. */
    public static List<JsonObject> leads(BackendServer server, String email) {
        List<JsonObject> l = new ArrayList<>();
        for (BackendServer.Booking b : server.leads.values()) if (email.equals(b.email)) l.add(b.json);
        return l;
    }

    /** The files uploaded to the stand-in, by the URL it answered for each. */
    public static java.util.Map<String, byte[]> uploads(BackendServer server) {
        java.util.Map<String, byte[]> m = new java.util.HashMap<>();
        for (java.util.Map.Entry<String, byte[]> e : server.uploads.entrySet()) m.put(server.baseUrl() + "uploads/" + e.getKey(), e.getValue());
        return m;
    }
}
