/*
 * The backend stand-in's endpoints (part of the stand-in in BackendServer): booking creation (also
 * soft bookings and the legacy request/add family), lists and details, change requests,
 * cancellation with its charges, payment change, leads and quotes, reviews, chat and notifications.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.arr;
import static backend.BackendServer.data;
import static backend.BackendServer.error;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.round2;
import static backend.BackendServer.str;
import static backend.BackendServer.success;
import static backend.BackendServer.whole;
import static backend.Endpoints.array;

final class EndpointsBooking {

    static final String CONFIRMED = "Confirmed";
    static final String PENDING = "Pending Booking Confirmation";
    static final String CANCELLED = "Cancelled";
    static final String COMPLETED = "Completed";

    private EndpointsBooking() {
    }

    static void register(BackendServer s) {
        create(s);
        lists(s);
        manage(s);
        cancel(s);
        leads(s);
        reviews(s);
        chat(s);
        seed(s);
    }

    /**
     * The seed's bookings (a v2/booking body, its day counted from today and its status) and leads
     * (a request/add model), made as the endpoints make them.
     */
    private static void seed(BackendServer s) {
        for (JsonElement e : array(s.seed("bookings"))) {
            JsonObject seeded = e.getAsJsonObject();
            BackendServer.Customer c = s.customers.get(str(seeded, "email"));
            JsonObject body = obj(seeded, "request").deepCopy();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, (int) num(seeded, "inDays", 0));
            obj(body, "booking").addProperty("start_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
            BackendServer.Booking b = newBooking(s, c, body, s.nextId());
            b.json.addProperty("status", str(seeded, "status"));
            b.json.addProperty("user_status", str(seeded, "status"));
            s.bookings.put(b.json.get("bookingId").getAsInt(), b);
        }
        for (JsonElement e : array(s.seed("leads"))) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject model = obj(seeded, "request").deepCopy();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, (int) num(seeded, "inDays", 0));
            model.addProperty("serviceRequestTime", new SimpleDateFormat("MMMM d, yyyy 10:00", Locale.US).format(day.getTime()));
            BackendServer.Booking lead = newLead(s, s.customers.get(str(seeded, "email")), model);
            s.leads.put(str(lead.json, "referenceId"), lead);
        }
    }

    // ---- shapes ------------------------------------------------------------------------------------

    /** A booking address in both key styles the app reads (outcomes.Address and the v2 detail). */
    static JsonObject address(BackendServer s, JsonObject a) {
        if (a == null || a.size() == 0) return null;
        int cityId = (int) num(a, "city_id", num(a, "cityId", 1));
        JsonObject city = Endpoints.city(s, cityId);
        int areaId = (int) num(a, "area_id", num(a, "areaId", 0));
        String line1 = str(a, "line1") != null ? str(a, "line1") : str(a, "addressLine1");
        String line2 = str(a, "line2") != null ? str(a, "line2") : str(a, "addressLine2");
        JsonObject r = o("id", (int) num(a, "id", 0), "alias", str(a, "alias"), "apartment", str(a, "apartment"),
                "building", str(a, "building"), "area", str(a, "area"), "areaTitle", str(a, "area"),
                "area_id", areaId, "areaId", areaId, "city", str(city, "name"), "city_id", cityId, "cityId", cityId,
                "cityCode", str(EndpointsPricing.location(s, String.valueOf(cityId)), "code"),
                "serviceLocationId", cityId, "country", str(city, "country"),
                "line1", line1, "line2", line2, "addressLine1", line1, "addressLine2", line2);
        r.add("addressGeolocation", a.has("addressGeolocation") ? a.get("addressGeolocation")
                : o("latitude", "25.0800", "longitude", "55.1400", "address_line", line1));
        return r;
    }

    /** The service_detail of a booking body in the keys SMBooking.ServiceDetail and the v2 detail read. */
    static JsonObject serviceDetail(JsonObject d) {
        JsonObject r = d.deepCopy();
        r.add("slug", d.has("slug") ? d.get("slug") : arr());
        r.addProperty("equipmentRequired", d.has("bring_equipment") && d.get("bring_equipment").getAsBoolean());
        r.addProperty("duration", (int) num(d, "duration", 0));
        r.addProperty("noOfWorkers", (int) num(d, "no_of_cleaners", 1));
        r.addProperty("noOfHours", num(d, "no_of_hours", num(d, "duration", 0) / 60.0));
        String[][] names = {{"move_size_type", "moveSizeType"}, {"move_size", "movingSize"}, {"from_city", "fromCity"},
                {"to_city", "toCity"}, {"service_type", "serviceType"}, {"appliance_name", "applianceName"},
                {"appliance_type", "applianceType"}, {"old_color", "oldColor"}, {"new_color", "newColor"},
                {"no_of_children", "noOfChildren"}, {"property_type", "propertyType"}, {"area_sq_ft", "areaSqFt"},
                {"cleaning_type_label", "cleaningTypeLabel"}, {"tv_size_in_inches", "tvSize"}};
        for (String[] n : names) if (d.has(n[0])) r.add(n[1], d.get(n[0]));
        if (d.has("no_of_units")) r.addProperty("noOfUnits", (int) num(d, "no_of_units", 0));
        if (d.has("no_of_rooms")) r.addProperty("noOfRooms", (int) num(d, "no_of_rooms", 0));
        if (d.has("no_of_ceilings")) r.addProperty("noOfCeilings", (int) num(d, "no_of_ceilings", 0));
        if (d.has("oxy_cleaning")) r.add("oxyCleaning", d.get("oxy_cleaning"));
        if (d.has("is_home_furnished")) r.add("isHomeFurnished", d.get("is_home_furnished"));
        if (d.has("children_under_age_two")) r.add("isUnderAgeTwo", d.get("children_under_age_two"));
        return r;
    }

    static JsonObject paymentMethod(String method) {
        String m = method == null ? "CASH_ON_DELIVERY" : method;
        int id = "CREDIT_CARD".equals(m) ? 1 : "CASH_ON_DELIVERY".equals(m) ? 2 : 3;
        String value = "CREDIT_CARD".equals(m) ? "Credit card" : "CASH_ON_DELIVERY".equals(m) ? "Cash on delivery" : "Not selected";
        return o("id", id, "constant", m, "value", value);
    }

    /** Sets the payment of a booking: method, and the card when it is a card of the customer. */
    static String setPayment(BackendServer.Booking b, BackendServer.Customer c, String method, int cardId) {
        JsonObject card = null;
        if ("CREDIT_CARD".equals(method)) {
            synchronized (c.cards) {
                for (JsonObject cc : c.cards) if (cc.get("id").getAsInt() == cardId) card = cc;
            }
            if (card == null) return "The selected card was not found.";
        }
        b.json.add("paymentMethodDto", paymentMethod(method));
        b.json.addProperty("paymenttype", method);
        b.json.add("creditCard", card == null ? null : o("id", cardId, "cardLastFourDigits", str(card, "last4Char"),
                "cardType", str(card, "cardPlatform"), "cardExpiry", str(card, "expiryDate"),
                "creationDate", card.get("creationDate"), "isDefault", card.get("isDefault"), "isActive", true));
        return null;
    }

    static JsonArray workers(BackendServer s, int count) {
        JsonArray all = array(obj(s.seed.getAsJsonObject(), "partners").get("workers"));
        JsonArray r = new JsonArray();
        for (int i = 0; i < Math.max(1, count) && i < all.size(); i++) r.add(all.get(i));
        return r;
    }

    static JsonObject provider(BackendServer s) {
        return array(obj(s.seed.getAsJsonObject(), "partners").get("serviceProviders")).get(0).getAsJsonObject();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A booking record from a v2/booking body (RequestCreateLWBooking / RequestBookingPrice fields). */
    static BackendServer.Booking newBooking(BackendServer s, BackendServer.Customer c, JsonObject body, int id) {
        String code = String.valueOf(str(body, "service_code"));
        String locationCode = str(body, "service_location_code") == null ? "DXB" : str(body, "service_location_code");
        JsonObject booking = obj(body, "booking");
        JsonObject detail = obj(booking, "service_detail");
        JsonObject svc = EndpointsPricing.service(s, code);
        JsonObject loc = EndpointsPricing.location(s, locationCode);
        JsonObject price = EndpointsPricing.price(s, code, locationCode, body, c);
        String date = str(booking, "start_date") == null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())
                : str(booking, "start_date");
        String time = str(booking, "time") == null ? "09:00:00" : str(booking, "time");
        StringBuilder weekDays = new StringBuilder();
        for (JsonElement d : array(booking.get("number_of_week_days"))) {
            weekDays.append(weekDays.length() == 0 ? "" : ",").append(d.getAsString());
        }
        String frequency = str(booking, "frequency") == null ? "ONCE" : str(booking, "frequency");
        String uuid = UUID.randomUUID().toString();
        JsonObject contact = obj(body, "contact_information");
        JsonObject priceDetail = price.deepCopy();
        JsonObject j = o("bookingId", id, "bookingEventId", s.nextId(), "uuid", uuid, "referenceId", "BK" + id,
                "customerId", c.id(), "status", CONFIRMED, "user_status", CONFIRMED,
                "service", o("id", svc.get("id"), "name", str(svc, "name"), "label", str(svc, "label"), "serviceCode", str(svc, "serviceCode")),
                "serviceId", svc.get("id"), "serviceName", str(svc, "name"),
                "serviceDate", date, "serviceTime", time, "serviceDateTime", date + " " + time,
                "formattedServiceTime", time.substring(0, Math.min(5, time.length())),
                "service_time_margin_minutes", 30, "duration", String.valueOf((int) (num(detail, "duration", 60 * num(detail, "no_of_hours", 1)) / 60)),
                "frequency", frequency, "weekDays", weekDays.toString(), "subscription", !"ONCE".equals(frequency),
                "address", address(s, obj(body, "address")), "toAddress", address(s, obj(body, "to_address")),
                "payment", price.get("totalAmountToCollect"), "grossPayment", price.get("totalNetPrice"),
                "hourlyFees", price.get("hourlyPrice"), "discountPrice", price.get("totalDiscount"),
                "promoDiscount", price.get("totalDiscount"), "walletDeductionAmount", price.get("walletDebitAmount"),
                "couponCode", price.get("discountCode"),
                "needMaterial", obj(booking, "home_cleaning_specific_details").has("bring_equipment")
                        && obj(booking, "home_cleaning_specific_details").get("bring_equipment").getAsBoolean() ? 1 : 0,
                "numberOfCleaners", (int) num(detail, "no_of_cleaners", 1),
                "serviceDetail", serviceDetail(detail), "priceDetail", priceDetail,
                "images", booking.has("images") ? booking.get("images") : arr(), "attachments", arr(),
                "serviceProvider", provider(s), "workers", workers(s, (int) num(detail, "no_of_cleaners", 1)),
                "eventWorkers", workers(s, (int) num(detail, "no_of_cleaners", 1)), "workerType", "INDIVIDUAL",
                "maskedCallStatus", true, "sendBirdChannelStatus", false, "sendBirdChannelUrl", "",
                "serviceLocationId", loc.get("id"), "serviceLocation", o("id", loc.get("id"), "name", str(loc, "name"),
                        "nameEn", str(loc, "name"), "code", str(loc, "code"), "phoneNumber", str(loc, "phoneNumber")),
                "creationDateTime", now(), "description", str(body, "description"), "book_again", false,
                "customerContactInformation", o("id", c.id(), "name", str(contact, "personName"),
                        "email", str(contact, "personEmail"), "phone", str(contact, "personPhone")),
                "contactInformation", o("email", str(contact, "personEmail"), "personName", str(contact, "personName"),
                        "personLastName", str(contact, "personLastName"), "personEmail", str(contact, "personEmail"),
                        "personPhone", str(contact, "personPhone")),
                "reviews", arr(), "penaltyCharges", arr(), "additionalComments", str(body, "description"));
        BackendServer.Booking b = new BackendServer.Booking(c.email(), j);
        b.request = body.deepCopy();
        obj(b.request, "booking").addProperty("id", id);
        setPayment(b, c, str(obj(body, "payment"), "paymentMethod"), (int) num(obj(body, "payment"), "creditCardId", 0));
        return b;
    }

    /** Charges the wallet and Smiles points a confirmed booking uses, and notifies the customer. */
    static void confirm(BackendServer s, BackendServer.Customer c, BackendServer.Booking b) {
        b.json.addProperty("status", CONFIRMED);
        b.json.addProperty("user_status", CONFIRMED);
        double wallet = num(obj(b.json, "priceDetail"), "walletDebitAmount", 0);
        if (wallet > 0) {
            c.wallet = round2(c.wallet - wallet);
            c.walletHistory.add(o("uuid", UUID.randomUUID().toString(), "walletActivityType", "DEBIT",
                    "transactionDate", now(), "amount", -(int) Math.round(wallet), "bookingId", b.json.get("bookingId")));
        }
        c.smilesUsed += (int) num(obj(obj(b.json, "priceDetail"), "smiles_points"), "used", 0);
        String code = str(b.json, "couponCode");
        synchronized (c.deals) {
            for (JsonObject d : c.deals) {
                if (code != null && code.equalsIgnoreCase(str(d, "code")) && !d.has("redemption_time")) {
                    d.addProperty("redemption_time", now());
                    d.addProperty("booking_reference", str(b.json, "referenceId"));
                }
            }
        }
        s.notify(c, "BOOKING", "BOOKING_CONFIRMED", "Your " + str(b.json, "serviceName") + " booking "
                + str(b.json, "referenceId") + " is confirmed for " + str(b.json, "serviceDate") + ".",
                o("bookingId", str(b.json, "bookingId"), "bookingEventId", str(b.json, "bookingEventId"),
                        "service_code", str(obj(b.json, "service"), "serviceCode")));
    }

    static JsonObject responseBooking(BackendServer.Booking b, String message) {
        return o("requestId", b.json.get("bookingId"), "requestUuid", str(b.json, "uuid"), "message", message,
                "bookingId", b.json.get("bookingId"), "profileCreated", false, "serialTimeCode", null);
    }

    /** The customer's booking with this booking id, or null. */
    static BackendServer.Booking booking(BackendServer s, BackendServer.Customer c, int id) {
        BackendServer.Booking b = s.bookings.get(id);
        return b != null && b.email.equals(c.email()) ? b : null;
    }

    /** The booking whose current event has this id (any customer: the review calls carry no token). */
    static BackendServer.Booking byEvent(BackendServer s, int eventId) {
        for (BackendServer.Booking b : s.bookings.values()) {
            if (b.json.get("bookingEventId").getAsInt() == eventId) return b;
        }
        return null;
    }

    // ---- E: booking creation -------------------------------------------------------------------------

    private static void create(BackendServer s) {
        // v2/booking: soft booking (no payment method), final booking (booking.id = the soft one) or book again.
        s.signedIn("POST", "v2/booking", (call, c) -> {
            JsonObject body = call.jsonObject();
            String method = str(obj(body, "payment"), "paymentMethod");
            int softId = (int) num(obj(body, "booking"), "id", 0);
            BackendServer.Booking existing = softId == 0 ? null : booking(s, c, softId);
            if (softId != 0 && existing == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            if ("CREDIT_CARD".equals(method) && c.cards.stream().noneMatch(
                    cc -> cc.get("id").getAsInt() == (int) num(obj(body, "payment"), "creditCardId", -1))) {
                return error(400, "CARD_NOT_FOUND", "The selected card was not found.");
            }
            BackendServer.Booking b = newBooking(s, c, body, existing != null ? softId : s.nextId());
            if (existing != null) b.json.addProperty("bookingEventId", existing.json.get("bookingEventId").getAsInt());
            s.bookings.put(b.json.get("bookingId").getAsInt(), b);
            if (method == null || "BOOKING_PAYMENT_METHOD_EMPTY".equals(method)) {
                b.json.addProperty("status", PENDING);
                b.json.addProperty("user_status", PENDING);
                return data(responseBooking(b, "Soft booking created"));
            }
            confirm(s, c, b);
            return data(responseBooking(b, "Booking created"));
        });
        s.signedIn("GET", "v1\\.0/booking/soft-booking-creation-details/(\\d+)", (call, c) -> {
            BackendServer.Booking b = booking(s, c, Integer.parseInt(call.path.group(1)));
            return b == null ? error(404, "BOOKING_NOT_FOUND", "Booking not found.") : data(b.request);
        });
        s.signedIn("PUT", "v1\\.0/booking/(\\d+)/create-soft-booking-custom-quote", (call, c) -> {
            BackendServer.Booking b = booking(s, c, Integer.parseInt(call.path.group(1)));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            confirm(s, c, b);
            return data(responseBooking(b, "Booking activated"));
        });
        s.signedIn("PUT", "v2/booking/(\\d+)/complete-booking-request", (call, c) -> {
            BackendServer.Booking b = booking(s, c, Integer.parseInt(call.path.group(1)));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            JsonObject pay = obj(call.jsonObject(), "payment_method");
            String err = setPayment(b, c, str(pay, "paymentMethod"), (int) num(pay, "creditCardId", 0));
            if (err != null) return error(400, "CARD_NOT_FOUND", err);
            confirm(s, c, b);
            return data(responseBooking(b, "Booking completed"));
        });
        // request/add: legacy cleaning booking (partTimeCleaningBookingModel), else a lead that gets quotes.
        s.open("POST", "v1\\.0/request/add", call -> {
            JsonObject body = call.jsonObject();
            JsonObject model = body.has("householdRequestModel") ? obj(body, "householdRequestModel") : obj(body, "requestModel");
            JsonObject contact = obj(model, "contactInformationModel");
            BackendServer.Customer c = s.customer(call);
            boolean created = false;
            if (c == null) {
                String email = str(contact, "personEmail");
                if (email == null) return error(403, "LOGIN_REQUIRED", "Please log in to continue.");
                c = s.customers.get(email.toLowerCase());
                if (c == null) {
                    c = Endpoints.createCustomer(s, str(contact, "personName"), "", email.toLowerCase(), null, 1,
                            str(contact, "personPhone"));
                    created = true;
                }
            }
            JsonObject cleaning = obj(obj(model, "bookingDetails"), "partTimeCleaningBookingModel");
            JsonObject row;
            if (cleaning.size() > 0) {
                // the frequency number back to its code, through the constants the app reads it from
                String frequency = "ONCE";
                for (Map.Entry<String, JsonElement> f : obj(obj(obj(s.seed.getAsJsonObject(), "constants"), "constants"),
                        "bookingFrequencyConstants").entrySet()) {
                    if (f.getValue().getAsString().equals(str(cleaning, "requestFrequency"))) frequency = f.getKey();
                }
                boolean equipment = "YES".equalsIgnoreCase(str(cleaning, "equipmentNeeded")) || num(cleaning, "equipmentNeeded", 0) > 0;
                JsonArray locations = array(model.get("serviceLocationIdsToAdd"));
                // RequestableAddress: city and area are ids, areaTitle the area's name
                JsonObject address = obj(model, "address").deepCopy();
                if (address.size() > 0) {
                    address.addProperty("cityId", (int) num(address, "city", 1));
                    address.addProperty("areaId", (int) num(address, "area", 0));
                    address.addProperty("area", str(address, "areaTitle"));
                }
                JsonObject v2 = o("service_code", "PM", "service_location_code", locations.size() > 0 ? locations.get(0).getAsString() : "DXB",
                        "description", str(model, "description"), "address", address,
                        "payment", o("paymentMethod", str(obj(obj(model, "bookingDetails"), "bookingPaymentDetail"), "paymentMethod"),
                                "creditCardId", num(obj(obj(model, "bookingDetails"), "bookingPaymentDetail"), "creditCardId", 0)),
                        "booking", o("start_date", str(cleaning, "bookingStartDate"), "time", str(cleaning, "bookingTime"),
                                "frequency", frequency, "number_of_week_days", array(cleaning.get("numberOfWeekDays")),
                                "home_cleaning_specific_details", o("bring_equipment", equipment),
                                "service_detail", o("duration", 60 * num(cleaning, "hoursRequired", 2),
                                        "no_of_cleaners", num(cleaning, "numberOfWorkers", 1),
                                        "bring_equipment", equipment)),
                        // the app's summary takes the whole wallet off the price before VAT
                        "wallet", o("credit_requested", c.wallet, "before_tax", true));
                BackendServer.Booking b = newBooking(s, c, v2, s.nextId());
                s.bookings.put(b.json.get("bookingId").getAsInt(), b);
                confirm(s, c, b);
                row = responseBooking(b, "Booking created");
            } else {
                BackendServer.Booking lead = newLead(s, c, model);
                lead.request = model;
                s.leads.put(str(lead.json, "referenceId"), lead);
                s.notify(c, "QUOTE", "QUOTES_RECEIVED", "You have new quotes for request " + str(lead.json, "referenceId") + ".");
                row = o("requestId", lead.json.get("requestId"), "requestUuid", str(lead.json, "referenceId"),
                        "message", "Request created", "bookingId", 0);
            }
            row.addProperty("profileCreated", created);
            if (created) row.addProperty("serialTimeCode", c.serialCode);
            return whole(o("rows", arr(row), "success", true));
        });
    }

    // ---- F: lists and details ----------------------------------------------------------------------

    private static List<BackendServer.Booking> mine(BackendServer s, BackendServer.Customer c) {
        List<BackendServer.Booking> l = new ArrayList<>();
        for (BackendServer.Booking b : s.bookings.values()) if (b.email.equals(c.email())) l.add(b);
        l.sort(Comparator.comparing(b -> str(b.json, "serviceDateTime")));
        return l;
    }

    private static boolean upcoming(BackendServer.Booking b) {
        String st = str(b.json, "status");
        return !CANCELLED.equals(st) && !COMPLETED.equals(st)
                && str(b.json, "serviceDate").compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) >= 0;
    }

    private static JsonArray jsons(List<BackendServer.Booking> l) {
        JsonArray a = new JsonArray();
        for (BackendServer.Booking b : l) a.add(b.json);
        return a;
    }

    private static List<BackendServer.Booking> myLeads(BackendServer s, BackendServer.Customer c) {
        List<BackendServer.Booking> l = new ArrayList<>();
        for (BackendServer.Booking b : s.leads.values()) if (b.email.equals(c.email())) l.add(b);
        return l;
    }

    /** The booking-event detail (single_booking_event_detail.Data): status as {id, constant, value}. */
    static JsonObject eventDetail(BackendServer.Booking b) {
        JsonObject d = b.json.deepCopy();
        String st = str(b.json, "status");
        d.add("status", o("id", CONFIRMED.equals(st) ? 1 : PENDING.equals(st) ? 2 : CANCELLED.equals(st) ? 3 : 4,
                "constant", "BOOKING_EVENT_STATUS_" + st.toUpperCase(Locale.US).replace(' ', '_'), "value", st));
        JsonObject p = d.getAsJsonObject("priceDetail");
        for (String k : new String[]{"hourlyPrice", "walletDebitAmount", "totalAdditionalCharges",
                "totalPlannedAdditionalCharges", "totalUnplannedAdditionalCharges", "version"}) {
            p.addProperty(k, (int) Math.round(num(p, k, 0)));
        }
        d.addProperty("walletDeductionAmount", (int) Math.round(num(d, "walletDeductionAmount", 0)));
        d.addProperty("noOfChangeRequest", (int) num(d, "noOfChangeRequest", 0));
        return d;
    }

    private static void lists(BackendServer s) {
        s.signedIn("GET", "v2/read/customer/booking", (call, c) -> {
            boolean history = "history".equals(call.query.get("type"));
            int page = Integer.parseInt(call.query.getOrDefault("page", "0"));
            int size = Integer.parseInt(call.query.getOrDefault("size", "10"));
            List<BackendServer.Booking> l = new ArrayList<>();
            for (BackendServer.Booking b : mine(s, c)) if (upcoming(b) != history) l.add(b);
            if (history) java.util.Collections.reverse(l);
            List<BackendServer.Booking> pageOf = l.subList(Math.min(l.size(), page * size), Math.min(l.size(), (page + 1) * size));
            List<BackendServer.Booking> quotes = page == 0 ? myLeads(s, c) : new ArrayList<>();
            return data(o("bookings", jsons(pageOf), "quotes", jsons(quotes),
                    "lastPageNumber", Math.max(0, (l.size() + size - 1) / size - 1)));
        });
        s.signedIn("GET", "v1\\.0/read/customer/booking", (call, c) -> {
            List<BackendServer.Booking> up = new ArrayList<>(), hist = new ArrayList<>(), soft = new ArrayList<>();
            for (BackendServer.Booking b : mine(s, c)) {
                if (PENDING.equals(str(b.json, "status"))) soft.add(b);
                else if (upcoming(b)) up.add(b);
                else hist.add(b);
            }
            return data(o("upcomingBookings", jsons(up), "historyBookings", jsons(hist), "newBookings", jsons(soft),
                    "upcomingHistoryBookings", arr(), "newHistoryBookings", arr(), "upcomingZohoBookings", arr(),
                    "historyZohoBookings", arr(), "leads", jsons(myLeads(s, c)), "historyLeads", arr()));
        });
        // Home "book again" row; sent with the guest token too (then empty).
        s.open("GET", "v1\\.0/booking-event/customer-recent-bookings", call -> {
            BackendServer.Customer c = s.customer(call);
            Calendar from = Calendar.getInstance();
            from.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(call.query.getOrDefault("days", "360")));
            String since = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(from.getTime());
            List<BackendServer.Booking> l = new ArrayList<>();
            if (c != null) {
                for (BackendServer.Booking b : mine(s, c)) {
                    if (!PENDING.equals(str(b.json, "status")) && str(b.json, "creationDateTime").compareTo(since) >= 0) l.add(b);
                }
            }
            return whole(o("status", "OK", "success", true, "size", l.size(), "data", jsons(l), "errors", arr()));
        });
        s.signedIn("GET", "v2/booking/(\\d+)/detail", (call, c) -> {
            BackendServer.Booking b = booking(s, c, Integer.parseInt(call.path.group(1)));
            return b == null ? error(404, "BOOKING_NOT_FOUND", "Booking not found.") : data(b.json);
        });
        s.signedIn("GET", "v2/booking-event/(\\d+)/detail", (call, c) -> {
            BackendServer.Booking b = byEvent(s, Integer.parseInt(call.path.group(1)));
            if (b == null || !b.email.equals(c.email())) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            return whole(o("status", "OK", "success", true, "size", 1, "data", eventDetail(b), "errors", arr()));
        });
    }

    // ---- G1-G3, G10, G11: change requests, payment change, quote status ------------------------------------

    /** Applies an address and/or date/time change to a booking. */
    private static void change(BackendServer s, BackendServer.Booking b, JsonObject address, JsonObject toAddress,
                               String date, String time) {
        if (address != null && address.size() > 0) b.json.add("address", merge(s, obj(b.json, "address"), address));
        if (toAddress != null && toAddress.size() > 0) b.json.add("toAddress", merge(s, obj(b.json, "toAddress"), toAddress));
        if (date != null) b.json.addProperty("serviceDate", date);
        if (time != null) b.json.addProperty("serviceTime", time.length() >= 5 ? time.substring(0, 5) + ":00" : time);
        b.json.addProperty("serviceDateTime", str(b.json, "serviceDate") + " " + str(b.json, "serviceTime"));
        b.json.addProperty("noOfChangeRequest", (int) num(b.json, "noOfChangeRequest", 0) + 1);
        obj(b.request, "booking").addProperty("start_date", str(b.json, "serviceDate"));
        obj(b.request, "booking").addProperty("time", str(b.json, "serviceTime"));
    }

    private static JsonObject merge(BackendServer s, JsonObject old, JsonObject change) {
        JsonObject a = old == null ? new JsonObject() : old.deepCopy();
        for (String k : change.keySet()) a.add(k, change.get(k));
        if (change.has("area_id")) a.remove("areaId");
        return address(s, a);
    }

    private static void manage(BackendServer s) {
        s.signedIn("POST", "v2/booking-change-request", (call, c) -> {
            JsonObject body = call.jsonObject();
            BackendServer.Booking b = booking(s, c, (int) num(body, "booking_id", 0));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            JsonObject nd = obj(body, "new_data");
            JsonObject event = obj(nd, "booking_event_data");
            JsonObject req = obj(nd, "request");
            change(s, b, obj(req, "address"), obj(req, "to_address"), str(event, "date"), str(event, "time"));
            s.notify(c, "BOOKING", "BOOKING_CHANGED", "Your booking " + str(b.json, "referenceId") + " was changed.");
            return success();
        });
        s.signedIn("PUT", "v2/booking/(\\d+)/update", (call, c) -> {
            JsonObject body = call.jsonObject();
            BackendServer.Booking b = booking(s, c, Integer.parseInt(call.path.group(1)));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            change(s, b, obj(body, "address"), obj(body, "to_address"), str(body, "start_date"), str(body, "time"));
            if (obj(body, "service_detail").has("no_of_hours")) {
                obj(b.json, "serviceDetail").add("noOfHours", obj(body, "service_detail").get("no_of_hours"));
            }
            return success();
        });
        s.signedIn("POST", "v1\\.0/booking-change-request", (call, c) -> {
            JsonObject body = call.jsonObject();
            BackendServer.Booking b = booking(s, c, (int) num(body, "bookingId", 0));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            change(s, b, null, null, str(body, "newDate"), str(body, "newTime"));
            return success();
        });
        s.signedIn("PUT", "v1\\.0/booking/", (call, c) -> {
            JsonObject body = call.jsonObject();
            BackendServer.Booking b = booking(s, c, (int) num(body, "bookingId", 0));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            String err = setPayment(b, c, str(body, "paymentMethod"), (int) num(body, "creditCardId", 0));
            return err != null ? error(400, "CARD_NOT_FOUND", err) : data(new JsonObject());
        });
        s.signedIn("PUT", "v1\\.0/booking-event/(\\d+)/quote-status-update", (call, c) -> {
            BackendServer.Booking b = byEvent(s, Integer.parseInt(call.path.group(1)));
            if (b == null || !b.email.equals(c.email())) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            String st = String.valueOf(str(call.jsonObject(), "status")).toUpperCase(Locale.US);
            if (st.contains("ACCEPT") || st.contains("APPROV")) confirm(s, c, b);
            else b.json.addProperty("status", CANCELLED);
            return success();
        });
    }

    // ---- G4-G9: cancellation ---------------------------------------------------------------------------

    /** The penalty for cancelling now: the seed rate of the total when within the threshold hours, else 0. */
    static double penalty(BackendServer s, BackendServer.Booking b) {
        JsonObject rule = obj(s.seed.getAsJsonObject(), "cancellation");
        double hours = 1e9;
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(b.json, "serviceDateTime"));
            hours = (at.getTime() - System.currentTimeMillis()) / 3600000.0;
        } catch (Exception ignored) {
        }
        if (hours >= num(rule, "thresholdInHours", 24)) return 0;
        return round2(Math.min(num(rule, "maxPenalty", 100),
                num(obj(b.json, "priceDetail"), "totalNetPrice", 0) * num(rule, "percent", 50) / 100.0));
    }

    private static JsonArray charges(BackendServer s, BackendServer.Booking b, String chargeOf) {
        double amount = penalty(s, b);
        double tax = num(obj(s.seed.getAsJsonObject(), "tax").getAsJsonObject("rates"),
                str(obj(b.json, "serviceLocation"), "id"), 0);
        JsonObject rule = obj(s.seed.getAsJsonObject(), "cancellation");
        return arr(o("id", b.json.get("bookingId"), "bookingEventId", b.json.get("bookingEventId"),
                "service", o("id", obj(b.json, "service").get("id")), "serviceLocation", o("id", obj(b.json, "serviceLocation").get("id")),
                "thresholdInHours", (int) num(rule, "thresholdInHours", 24), "penaltyChargeOf", chargeOf,
                "penaltyChargeDetails", arr(o("id", 1, "penaltyAmount", amount, "penaltyAmountAfterTax", round2(amount * (1 + tax / 100)),
                        "penaltyChargeType", o("id", 1, "penaltyChargeOn", "CANCELLATION", "name", "Cancellation charge",
                                "constant", "CANCELLATION", "feedbackReasons", arr())))));
    }

    /** Cancels a booking (or, for a recurring one with single = true, its current event) and charges the penalty. */
    private static void cancelBooking(BackendServer s, BackendServer.Customer c, BackendServer.Booking b, boolean single,
                                      JsonObject body) {
        double penalty = body != null && body.has("waiveOffPenaltyCharge") && body.get("waiveOffPenaltyCharge").getAsBoolean()
                ? 0 : penalty(s, b);
        JsonObject cancelled = b.json;
        if (single && !"ONCE".equalsIgnoreCase(str(b.json, "frequency"))) {
            // the event leaves a cancelled copy in history; the booking moves on to next week's event
            cancelled = b.json.deepCopy();
            int copyId = s.nextId();
            cancelled.addProperty("bookingId", copyId);
            BackendServer.Booking copy = new BackendServer.Booking(b.email, cancelled);
            copy.request = b.request;
            s.bookings.put(copyId, copy);
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(str(b.json, "serviceDate")));
            } catch (Exception ignored) {
            }
            cal.add(Calendar.DAY_OF_MONTH, 7);
            b.json.addProperty("serviceDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime()));
            b.json.addProperty("serviceDateTime", str(b.json, "serviceDate") + " " + str(b.json, "serviceTime"));
            b.json.addProperty("bookingEventId", s.nextId());
        }
        cancelled.addProperty("status", CANCELLED);
        cancelled.addProperty("user_status", CANCELLED);
        cancelled.addProperty("cancellationReason", body == null ? null : str(body, "cancellationReason"));
        if (penalty > 0) {
            cancelled.add("penaltyCharges", arr(o("bookingEventPenaltyChargeId", s.nextId(), "penaltyChargeFromType", "CUSTOMER",
                    "penaltyAmount", penalty, "penaltyAmountAfterTax", penalty, "paymentMethod", str(cancelled, "paymenttype"),
                    "penaltyChargeOf", single ? "BOOKING_EVENT" : "BOOKING", "penaltyStatus", "CHARGED")));
        }
        // wallet credit spent on the booking comes back
        double wallet = num(obj(cancelled, "priceDetail"), "walletDebitAmount", 0);
        if (wallet > 0) {
            c.wallet = round2(c.wallet + wallet);
            c.walletHistory.add(o("uuid", UUID.randomUUID().toString(), "walletActivityType", "REFUND",
                    "transactionDate", now(), "amount", (int) Math.round(wallet), "bookingId", cancelled.get("bookingId")));
        }
        s.notify(c, "BOOKING", "BOOKING_CANCELLED", "Your booking " + str(cancelled, "referenceId") + " was cancelled"
                + (penalty > 0 ? " with a cancellation charge of " + penalty + "." : "."));
    }

    private static void cancel(BackendServer s) {
        s.signedIn("PUT", "v1\\.0/booking/status", (call, c) -> {
            JsonObject body = call.jsonObject();
            boolean event = !body.has("bookingId") && body.has("eventId");
            BackendServer.Booking b = event ? byEvent(s, (int) num(body, "eventId", 0)) : booking(s, c, (int) num(body, "bookingId", 0));
            if (b == null || !b.email.equals(c.email())) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            cancelBooking(s, c, b, event, body);
            return success();
        });
        BackendServer.CustomerHandler event = (call, c) -> {
            JsonObject body = call.jsonObject();
            String id = call.path.groupCount() > 0 ? call.path.group(1) : str(body, "eventId");
            BackendServer.Booking b = id == null ? null : byEvent(s, Integer.parseInt(id));
            if (b == null || !b.email.equals(c.email())) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            cancelBooking(s, c, b, true, body);
            return success();
        };
        s.signedIn("PATCH", "v1\\.0/bookingEvent/(\\d+)", event);
        s.signedIn("PUT", "v1\\.0/bookingEvent/status", event);
        s.signedIn("GET", "v1\\.0/penalty-charges/booking/(\\d+)", (call, c) -> {
            BackendServer.Booking b = booking(s, c, Integer.parseInt(call.path.group(1)));
            return b == null ? error(404, "BOOKING_NOT_FOUND", "Booking not found.") : data(charges(s, b, "BOOKING"));
        });
        s.signedIn("GET", "v1\\.0/penalty-charges/booking-event/(\\d+)", (call, c) -> {
            BackendServer.Booking b = byEvent(s, Integer.parseInt(call.path.group(1)));
            return b == null ? error(404, "BOOKING_NOT_FOUND", "Booking not found.") : data(charges(s, b, "BOOKING_EVENT"));
        });
        s.open("GET", "v1/feedback/reasons", call -> {
            JsonObject reasons = obj(s.seed.getAsJsonObject(), "feedbackReasons");
            String type = call.query.getOrDefault("feedbackType", "");
            return data(reasons.has(type) ? reasons.get(type) : reasons.get("DEFAULT"));
        });
    }

    // ---- E2, O: leads and quotes -------------------------------------------------------------------

    private static BackendServer.Booking newLead(BackendServer s, BackendServer.Customer c, JsonObject model) {
        List<String> serviceIds = new ArrayList<>();
        for (JsonElement e : array(model.get("serviceIds"))) serviceIds.add(e.getAsString());
        if (obj(model, "moveRequestModel").has("serviceId")) serviceIds.add(str(obj(model, "moveRequestModel"), "serviceId"));
        if (obj(model, "storageRequestModel").has("serviceId")) serviceIds.add(str(obj(model, "storageRequestModel"), "serviceId"));
        if (serviceIds.isEmpty()) serviceIds.add("18");
        JsonArray services = new JsonArray();
        JsonArray quotes = new JsonArray();
        boolean moveOrStorage = obj(model, "moveRequestModel").has("serviceId") || obj(model, "storageRequestModel").has("serviceId");
        for (String id : serviceIds) {
            // move and storage requests name the quote platform's services (seed quoteServices)
            JsonObject sv = moveOrStorage ? quoteService(s, id) : null;
            if (sv == null) sv = EndpointsPricing.service(s, id);
            services.add(o("id", sv.get("id"), "name", str(sv, "name"), "label", str(sv, "label"),
                    "serviceCode", str(sv, "serviceCode"), "serviceType", o("id", 1, "type", "QUOTE", "serviceTypeCode", "QUOTE")));
            double base = sv.has("quoteRate") ? num(sv, "quoteRate", 0) : EndpointsPricing.basePrice(s, str(sv, "serviceCode"), new JsonObject());
            int n = 0;
            for (JsonElement p : array(obj(s.seed.getAsJsonObject(), "partners").get("serviceProviders"))) {
                JsonObject sp = p.getAsJsonObject();
                quotes.add(o("id", s.nextId(), "status", 1, "quotePrice", String.valueOf(round2(base * (1 + 0.15 * n++))),
                        "quoteUnit", "AED", "additionalComments", "Includes labour and transport.",
                        "quoteDetailDtos", arr(o("field", "Service", "value", str(sv, "name"))),
                        "serviceProvider", sp));
            }
        }
        JsonObject contact = obj(model, "contactInformationModel");
        String date = str(model, "serviceRequestTime") != null ? str(model, "serviceRequestTime")
                : str(obj(model, "moveRequestModel"), "expectedMoveDate") != null ? str(obj(model, "moveRequestModel"), "expectedMoveDate")
                : str(obj(model, "storageRequestModel"), "expectedMoveDate") != null ? str(obj(model, "storageRequestModel"), "expectedMoveDate")
                : str(obj(model, "paintingHouseholdRequestModel"), "startDate1");
        int requestId = s.nextId();
        JsonObject address = model.has("address") ? address(s, obj(model, "address")) : null;
        // Lead and LeadDetails read the day as dd-MM-yyyy; the app sends "MMMM d, yyyy HH:mm".
        for (String form : new String[]{"MMMM d, yyyy HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat(form, Locale.US).parse(date));
                break;
            } catch (Exception ignored) {
            }
        }
        JsonObject j = o("requestId", requestId, "referenceId", "RQ" + requestId,
                "leadStatus", o("id", 1, "status", "QUOTE_RECEIVED", "customerFriendlyText", "Quotes received"),
                "noOfQuotes", quotes.size(), "isHouseholdRequest", model.has("serviceIds"), "services", services,
                "contactInformation", o("id", c.id(), "name", str(contact, "personName"), "email", str(contact, "personEmail"),
                        "phone", str(contact, "personPhone")),
                "requiredDateOfService", date, "customerName", str(c.profile, "firstName"), "requestStatus", "OPEN",
                "requestDate", System.currentTimeMillis(), "totalAmountToCollect", 0.0, "address", address,
                // LeadDetails keys
                "status", "QUOTE_RECEIVED", "comments", str(model, "description") != null ? str(model, "description")
                        : str(model, "customerOtherDetails"),
                "toAddress", null, "otherRequiredServices", services, "allQuotes", quotes,
                "storageDetails", !model.has("storageRequestModel") ? null : o("storeItemFromDate", str(obj(model, "storageRequestModel"), "expectedMoveDate"),
                        "storeItemTillDate", str(obj(model, "storageRequestModel"), "storeItemTillDate"),
                        "otherDetail", str(obj(model, "storageRequestModel"), "otherDetail"),
                        "sizeToBeRentedOut", str(obj(model, "storageRequestModel"), "sizeToBeRentedOut")));
        return new BackendServer.Booking(c.email(), j);
    }

    private static JsonObject quoteService(BackendServer s, String id) {
        for (JsonElement e : array(s.seed("quoteServices"))) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void leads(BackendServer s) {
        s.signedIn("GET", "v1\\.0/leads/list", (call, c) -> data(jsons(myLeads(s, c))));
        s.signedIn("GET", "v1\\.0/leads/detail/([^/]+)", (call, c) -> {
            BackendServer.Booking l = s.leads.get(call.path.group(1));
            return l == null || !l.email.equals(c.email()) ? error(404, "LEAD_NOT_FOUND", "Request not found.") : data(l.json);
        });
    }

    // ---- L: reviews --------------------------------------------------------------------------------

    /** The event id in ServicesUtil.getEncodedEventId's Base64 of "date?eventId". */
    static int decodeEventId(String encoded) {
        if (encoded == null) return 0;
        try {
            String text = new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
            return Integer.parseInt(text.substring(text.indexOf('?') + 1).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static void reviews(BackendServer s) {
        s.route("GET", "v1\\.0/customer/eventReview", call -> {
            int eventId = decodeEventId(call.header("eventId"));
            BackendServer.Booking b = byEvent(s, eventId);
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            for (JsonObject r : s.reviews) {
                if (decodeEventId(str(r, "bookingEventId")) == eventId) {
                    return data(o("message", "Event review has already been submitted.", "rating", num(r, "rating", 0),
                            "frequency", str(b.json, "frequency")));
                }
            }
            return data(o("message", "", "rating", 0, "frequency", str(b.json, "frequency")));
        });
        s.route("GET", "v1\\.0/service-provider/bookedEventWorker", call -> {
            BackendServer.Booking b = byEvent(s, decodeEventId(call.header("bookingEventId")));
            if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            JsonArray maids = new JsonArray();
            for (JsonElement w : array(b.json.get("workers"))) {
                JsonObject m = w.getAsJsonObject().deepCopy();
                m.add("id", m.get("workerId"));
                maids.add(m);
            }
            return data(maids);
        });
        s.route("POST", "v1\\.0/customer/workerReview", call -> {
            JsonElement body = call.json();
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return error(400, "INVALID_REVIEW", "Nothing to review.");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                BackendServer.Booking b = byEvent(s, decodeEventId(str(r, "bookingEventId")));
                if (b == null) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
                s.reviews.add(r);
                b.json.getAsJsonArray("reviews").add(o("id", s.nextId(), "rating", num(r, "rating", 0)));
            }
            return success();
        });
    }

    // ---- M1, M3, K: chat, masked call, notifications ----------------------------------------------------------

    private static void chat(BackendServer s) {
        s.signedIn("POST", "v1\\.0/sendbird/create-channel/([^/]+)", (call, c) -> {
            String ref = call.path.group(1);
            String url = "sendbird_group_channel_" + ref;
            for (BackendServer.Booking b : mine(s, c)) {
                if (ref.equals(str(b.json, "bookingEventId")) || ref.equals(str(b.json, "referenceId"))
                        || ref.equals(str(b.json, "uuid"))) {
                    b.json.addProperty("sendBirdChannelStatus", true);
                    b.json.addProperty("sendBirdChannelUrl", url);
                    // The booking's channel on the chat stand-in: the customer (chat id = username)
                    // and the partner ("partner_<service provider id>").
                    com.sendbird.android.ChatServer.createChannel(url, str(b.json, "serviceName") + " " + str(b.json, "referenceId"),
                            str(c.profile, "username"), "partner_" + str(obj(b.json, "serviceProvider"), "id"));
                }
            }
            return data(url);
        });
        s.signedIn("GET", "v1\\.0/masked-call/get-by-booking-event/(\\d+)", (call, c) -> {
            BackendServer.Booking b = byEvent(s, Integer.parseInt(call.path.group(1)));
            if (b == null || !b.email.equals(c.email())) return error(404, "BOOKING_NOT_FOUND", "Booking not found.");
            JsonObject w = array(b.json.get("workers")).size() > 0 ? array(b.json.get("workers")).get(0).getAsJsonObject() : provider(s);
            return data(o("message", "Connecting you to your professional", "caller", str(c.profile, "firstName"),
                    "number", str(w, "phoneNumber") != null ? str(w, "phoneNumber") : "+97140000000"));
        });
        s.signedIn("GET", "v1\\.0/notification/history", (call, c) -> {
            synchronized (c.notifications) {
                return data(arr(c.notifications.toArray()));
            }
        });
        s.open("PUT", "v1\\.0/notification/register/device/([^/]*)", call -> {
            s.devices.add(call.path.group(1));
            return success();
        });
        s.open("DELETE", "v1\\.0/notification/register/device/([^/]*)", call -> {
            s.devices.remove(call.path.group(1));
            return success();
        });
    }
}
