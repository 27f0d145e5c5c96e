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

    /** Forgets all bookings and leads. */
    public static void clearBookings(BackendServer server) {
        server.bookings.clear();
        server.leads.clear();
    }
}
