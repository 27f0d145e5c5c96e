package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Test-side set-up of what the backend stand-in holds: a confirmed booking, the lowest app version it accepts. */
public final class Stage {

    private Stage() {
    }

    /** A cash booking of serviceCode for tomorrow at 10:00, confirmed as the booking chain leaves it; its event id. */
    public static int book(BackendServer s, String email, String serviceCode) {
        BackendServer.Customer c = s.customers.get(email);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        JsonObject body = JsonParser.parseString("{\"service_code\":\"" + serviceCode + "\",\"service_location_code\":\"DXB\","
                + "\"booking\":{\"start_date\":\"" + tomorrow + "\",\"time\":\"10:00:00\",\"service_detail\":{\"duration\":120,\"no_of_cleaners\":1}},"
                + "\"address\":{\"city_id\":1,\"line1\":\"Villa 7\"},\"payment\":{\"paymentMethod\":\"CASH_ON_DELIVERY\"}}").getAsJsonObject();
        BackendServer.Booking b = EndpointsBooking.newBooking(s, c, body, s.nextId());
        s.bookings.put(b.json.get("bookingId").getAsInt(), b);
        EndpointsBooking.confirm(s, c, b);
        return b.json.get("bookingEventId").getAsInt();
    }

    /** Gives the customer a saved Visa card; its id. */
    public static int card(BackendServer s, String email) {
        return EndpointsPayment.addCard(s, s.customers.get(email), "VISA", "1111", "12/2030").get("id").getAsInt();
    }

    /** Makes the customer's booking of this service a one-off card booking, planned (Scheduled), due in hours from now. */
    public static void dueSoonByCard(BackendServer s, String email, String serviceName, int hours) {
        int card = card(s, email);
        String[] at = new SimpleDateFormat("yyyy-MM-dd HH:00:00", Locale.US).format(new Date(System.currentTimeMillis() + hours * 3600000L)).split(" ");
        for (BackendServer.Booking b : s.bookings.values()) {
            if (!b.email.equals(email) || !serviceName.equals(b.json.get("serviceName").getAsString())) continue;
            b.json.addProperty("serviceDate", at[0]);
            b.json.addProperty("serviceTime", at[1]);
            b.json.addProperty("serviceDateTime", at[0] + " " + at[1]);
            b.json.addProperty("status", "Scheduled");
            b.json.addProperty("user_status", "Scheduled");
            b.json.addProperty("frequency", "Once");
            EndpointsBooking.setPayment(b, s.customers.get(email), "CREDIT_CARD", card);
        }
    }

    /** A soft booking the company prepared from the customer's first seeded booking, awaiting confirmation; its booking id. */
    public static int softBooking(BackendServer s, String email) {
        JsonObject body = s.seed.getAsJsonArray("bookings").get(0).getAsJsonObject().getAsJsonObject("request").deepCopy();
        body.getAsJsonObject("booking").addProperty("start_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        body.getAsJsonObject("booking").add("number_of_week_days", new com.google.gson.JsonArray());
        body.remove("payment");
        BackendServer.Booking b = EndpointsBooking.newBooking(s, s.customers.get(email), body, s.nextId());
        b.json.addProperty("status", EndpointsBooking.PENDING);
        b.json.addProperty("user_status", EndpointsBooking.PENDING);
        s.bookings.put(b.json.get("bookingId").getAsInt(), b);
        return b.json.get("bookingId").getAsInt();
    }

    public static void minimumVersion(BackendServer s, String version) {
        s.seed.getAsJsonObject("forceUpdate").addProperty("minimumVersion", version);
    }
}
