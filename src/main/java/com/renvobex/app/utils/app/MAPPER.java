package com.renvobex.app.utils.app;

import android.content.Context;

import com.renvobex.app.R;
import com.renvobex.app.utils.CUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps between the server's values and what the app shows or sends: booking statuses, the data
 * dictionary of constant ids, service names, categories and images, label texts, notification
 * titles and icons, and analytics event names.
 */
public class MAPPER {

    private MAPPER() {}

    // ---------------------------------------------------------------- data dictionary

    /**
     * One data-dictionary entry: its id, group, constant name and display value.
     */
    private static final class Constant {
        final int id;
        final String group;
        final String constant;
        final String value;

        Constant(int id, String group, String constant, String value) {
            this.id = id;
            this.group = group;
            this.constant = constant;
            this.value = value;
        }
    }

    private static final Constant[] CONSTANTS = {
            new Constant(1, "booking_status", "BOOKING_STATUS_PENDING", "Pending"),
            new Constant(2, "booking_status", "BOOKING_STATUS_CONFIRMED", "Confirmed"),
            new Constant(3, "booking_status", "BOOKING_STATUS_CANCELLED", "Cancelled"),
            new Constant(4, "booking_status", "BOOKING_STATUS_COMPLETED", "Delivered"),
            new Constant(11, "booking_event_status", "BOOKING_EVENT_STATUS_PLANNED", "Scheduled"),
            new Constant(12, "booking_event_status", "BOOKING_EVENT_STATUS_CANCELLED", "Cancelled"),
            new Constant(13, "booking_event_status", "BOOKING_EVENT_STATUS_DELIVERED", "Delivered"),
            new Constant(21, "change_request_initiated_by", "CHANGE_REQUEST_INITIATED_BY_CUSTOMER", "Customer"),
            new Constant(22, "change_request_initiated_by", "CHANGE_REQUEST_INITIATED_BY_ADMIN", "Admin"),
            new Constant(31, "type_of_painting", "TYPE_OF_PAINT_ALL_ROOMS", "All rooms"),
            new Constant(32, "type_of_painting", "TYPE_OF_PAINT_SOME_ROOMS", "Some rooms"),
            new Constant(41, "need_ceilings_painted", "CEILINGS_PAINT_YES", "Yes"),
            new Constant(42, "need_ceilings_painted", "CEILINGS_PAINT_NO", "No"),
            new Constant(51, "walls_have_water_damage", "WATER_DAMAGE_YES", "Yes"),
            new Constant(52, "walls_have_water_damage", "WATER_DAMAGE_NO", "No"),
            new Constant(61, "type_of_home_to_paint", "TYPE_OF_HOME_APARTMENT", "Apartment"),
            new Constant(62, "type_of_home_to_paint", "TYPE_OF_HOME_VILLA", "Villa"),
            new Constant(71, "size_of_apartment", "SIZE_OF_APARTMENT_STUDIO", "Studio"),
            new Constant(72, "size_of_apartment", "SIZE_OF_APARTMENT_1BR", "1BR"),
            new Constant(73, "size_of_apartment", "SIZE_OF_APARTMENT_2BR", "2BR"),
            new Constant(74, "size_of_apartment", "SIZE_OF_APARTMENT_3BR", "3BR"),
            new Constant(75, "size_of_apartment", "SIZE_OF_APARTMENT_4BR", "4BR"),
            new Constant(82, "size_of_villa", "SIZE_OF_VILLA_2BR", "2BR"),
            new Constant(83, "size_of_villa", "SIZE_OF_VILLA_3BR", "3BR"),
            new Constant(84, "size_of_villa", "SIZE_OF_VILLA_4BR", "4BR"),
            new Constant(85, "size_of_villa", "SIZE_OF_VILLA_5BR", "5BR"),
            new Constant(86, "size_of_villa", "SIZE_OF_VILLA_6BR", "6BR"),
            new Constant(91, "home_furnished", "HOME_FURNISHED_YES", "Furnished"),
            new Constant(92, "home_furnished", "HOME_FURNISHED_NO", "Unfurnished"),
            new Constant(101, "wall_color", "WALL_COLOR_WHITE", "White"),
            new Constant(102, "wall_color", "WALL_COLOR_LIGHT", "Light"),
            new Constant(103, "wall_color", "WALL_COLOR_DARK", "Dark"),
    };

    /**
     * The id of a constant of a group, e.g. ("booking_status", "BOOKING_STATUS_CANCELLED"); 0 when
     * unknown.
     */
    public static int getConstantId(String group, String constant) {
        for (Constant c : CONSTANTS) {
            if (c.group.equalsIgnoreCase(group) && c.constant.equalsIgnoreCase(constant)) return c.id;
        }
        return 0;
    }

    /**
     * The id of the entry of a group whose value is value, e.g. ("size_of_apartment", "2 BR");
     * spaces and case are ignored. 0 when unknown.
     */
    public static int getValueToConstant(String group, String value) {
        String wanted = normalize(value);
        for (Constant c : CONSTANTS) {
            if (c.group.equalsIgnoreCase(group) && normalize(c.value).equals(wanted)) return c.id;
        }
        return 0;
    }

    /**
     * The display value of an entry id; "" when unknown.
     */
    public static String getValueFromId(int id) {
        for (Constant c : CONSTANTS) {
            if (c.id == id) return c.value;
        }
        return "";
    }

    private static String normalize(String value) {
        if (value == null) return "";
        // "2 BR", "2BR" and "2 BRBR" all read as "2br".
        return value.replaceAll("\\s", "").toLowerCase(Locale.US).replaceAll("(br)+$", "br");
    }

    // ---------------------------------------------------------------- statuses

    private static final Map<String, String> STATUSES = new HashMap<>();
    private static final Map<String, String> STATUSES_AR = new HashMap<>();

    static {
        for (Constant c : CONSTANTS) {
            if (c.group.endsWith("_status")) STATUSES.put(c.constant, c.value);
        }
        STATUSES.put("PLANNED", "Scheduled");
        STATUSES.put("SCHEDULED", "Scheduled");
        STATUSES.put("CONFIRMED", "Confirmed");
        STATUSES.put("DELIVERED", "Delivered");
        STATUSES.put("COMPLETED", "Delivered");
        STATUSES.put("CANCELLED", "Cancelled");
        STATUSES.put("PENDING", "Pending");
        STATUSES.put("CHANGE_REQUESTED", "Change Requested");
        STATUSES.put("OPEN", "Open");
        STATUSES.put("REJECTED", "Rejected");
        STATUSES.put("AWAITING_QUOTE", "Awaiting Quote");
        STATUSES.put("QUOTE_RECEIVED", "Quote Received");
        STATUSES.put("ACCEPTED", "Accepted");
        STATUSES.put("REQUEST_RECEIVED", "Request received");

        STATUSES_AR.put("Scheduled", "مجدول");
        STATUSES_AR.put("Confirmed", "مؤكد");
        STATUSES_AR.put("Delivered", "تم التنفيذ");
        STATUSES_AR.put("Cancelled", "ملغى");
        STATUSES_AR.put("Pending", "قيد الانتظار");
        STATUSES_AR.put("Pending Booking Confirmation", "بانتظار تأكيد الحجز");
        STATUSES_AR.put("Change Requested", "طلب تغيير");
        STATUSES_AR.put("Open", "مفتوح");
        STATUSES_AR.put("Rejected", "مرفوض");
        STATUSES_AR.put("Awaiting Quote", "بانتظار عرض السعر");
        STATUSES_AR.put("Quote Received", "تم استلام عرض السعر");
        STATUSES_AR.put("Accepted", "مقبول");
        STATUSES_AR.put("Request received", "تم استلام الطلب");
    }

    /**
     * The status the screens switch on ("Scheduled", "Confirmed", "Delivered", "Cancelled",
     * "Change Requested" ...) for a server status, whether it comes as a constant
     * ("BOOKING_EVENT_STATUS_PLANNED", "CHANGE_REQUESTED") or already as such a text. Never null.
     */
    public static String getStatus(String status) {
        if (status == null) return "";
        String key = status.trim().toUpperCase(Locale.US).replace(' ', '_');
        String mapped = STATUSES.get(key);
        return mapped != null ? mapped : status;
    }

    /**
     * The status text in Arabic when rtl, else as given.
     */
    public static String getLocalizedStatus(String status, boolean rtl) {
        if (!rtl || status == null) return status == null ? "" : status;
        String localized = STATUSES_AR.get(status);
        return localized != null ? localized : status;
    }

    // ---------------------------------------------------------------- services

    /**
     * Service names as the app knows them and as the legacy lead/booking system (Zoho) names
     * them, where the two differ.
     */
    private static final Map<String, String> APP_TO_ZOHO = new LinkedHashMap<>();

    static {
        APP_TO_ZOHO.put("Move Out Painting Service", "Move in move out painting");
        APP_TO_ZOHO.put("Moving", "Local Move");
        APP_TO_ZOHO.put("Home Cleaning", "Cleaning");
        APP_TO_ZOHO.put("Sanitization", "Cleaning and Sanitization");
        APP_TO_ZOHO.put("Water Tank Cleaning", "Water Tank Cleaning");
        APP_TO_ZOHO.put("Appliance Repair and Installation", "Home Appliance Repair");
    }

    public static String getRenvoBexToZohoName(String name) {
        if (name == null) return "";
        for (Map.Entry<String, String> e : APP_TO_ZOHO.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return name;
    }

    public static String getZohoToRenvoBexName(String name) {
        if (name == null) return "";
        for (Map.Entry<String, String> e : APP_TO_ZOHO.entrySet()) {
            if (e.getValue().equalsIgnoreCase(name)) return e.getKey();
        }
        return name;
    }

    /**
     * The label ServicesUtil finds a service by, for a legacy service name.
     */
    public static String getZohoToRenvoBexLabel(String name) {
        return name == null ? "" : name;
    }

    /**
     * The category a service belongs to (Cleaning, Handyman, Moving, Painting, Pest Control,
     * Babysitting, ...).
     */
    public static String getServiceCategory(String name) {
        String n = name == null ? "" : name.toLowerCase(Locale.US);
        if (n.contains("paint")) return "Painting";
        if (n.contains("pest") || n.contains("cockroach") || n.contains("bug") || n.contains("ant")) return "Pest Control";
        if (n.contains("sanitiz")) return "Sanitization";
        if (n.contains("water tank")) return "Water Tank Cleaning";
        if (n.contains("clean") || n.contains("maid")) return "Cleaning";
        if (n.contains("baby")) return "Babysitting";
        if (n.contains("move") || n.contains("moving") || n.contains("storage") || n.contains("truck")) return "Moving";
        if (n.contains("appliance") || n.contains("ac ") || n.startsWith("ac") || n.contains("electric") || n.contains("plumb")
                || n.contains("carpent") || n.contains("lock") || n.contains("tv") || n.contains("handyman")) return "Handyman";
        return name == null ? "" : name;
    }

    /**
     * The card image for a service name.
     */
    public static int getServiceImage(String name) {
        String n = name == null ? "" : name.toLowerCase(Locale.US);
        if (n.contains("deep clean")) return R.drawable.card_deep_cleaning;
        if (n.contains("furniture clean")) return R.drawable.card_furniture_cleaning;
        if (n.contains("sanitiz")) return R.drawable.card_sanitization;
        if (n.contains("water tank")) return R.drawable.card_water_tank;
        if (n.contains("ac repair")) return R.drawable.card_ac_repair;
        if (n.contains("ac install")) return R.drawable.card_ac_install;
        if (n.startsWith("ac") || n.contains(" ac ") || n.contains("duct")) return R.drawable.card_ac;
        if (n.contains("baby")) return R.drawable.card_babysitting;
        if (n.contains("carpent")) return R.drawable.card_carpentry;
        if (n.contains("curtain")) return R.drawable.card_curtains;
        if ((n.contains("pet") && !n.contains("carpet")) || n.contains("dog")) return R.drawable.card_dog_grooming;
        if (n.contains("electric")) return R.drawable.card_electrician;
        if (n.contains("fitness") || n.contains("trainer")) return R.drawable.card_fitness_trainer;
        if (n.contains("furniture")) return R.drawable.card_furniture;
        if (n.contains("handyman")) return R.drawable.card_handyman;
        if (n.contains("international")) return R.drawable.card_int_move;
        if (n.contains("laundry")) return R.drawable.card_laundry;
        if (n.contains("light")) return R.drawable.card_lighing;
        if (n.contains("small move")) return R.drawable.card_small_move;
        if (n.contains("storage")) return R.drawable.card_storage;
        if (n.contains("move") || n.contains("moving")) return R.drawable.card_local_move;
        if (n.contains("lock")) return R.drawable.card_locksmith;
        if (n.contains("men salon") && !n.contains("women")) return R.drawable.card_men_saloon;
        if (n.contains("salon")) return R.drawable.card_women_saloon;
        if (n.contains("paint")) return R.drawable.card_painting;
        if (n.contains("pcr")) return R.drawable.card_pcr;
        if (n.contains("ant")) return R.drawable.card_pest_ants;
        if (n.contains("bug")) return R.drawable.card_pest_beg_bugs;
        if (n.contains("cockroach")) return R.drawable.card_pest_cockroaches;
        if (n.contains("pest")) return R.drawable.card_pest_control;
        if (n.contains("plumb")) return R.drawable.card_plumbing;
        if (n.contains("spa") || n.contains("massage")) return R.drawable.card_spa;
        if (n.contains("tv")) return R.drawable.card_tv_mounting;
        if (n.contains("doctor")) return R.drawable.doctor_at_home;
        if (n.contains("nurse")) return R.drawable.nurse_at_home;
        if (n.contains("appliance")) return R.drawable.home_appliance;
        if (n.contains("lab") || n.contains("blood")) return R.drawable.lab_test;
        if (n.contains("drip")) return R.drawable.iv_drip_card;
        return R.drawable.card_cleaning;
    }

    /**
     * The thank-you text for a booking of a service id.
     */
    public static String getString(int serviceId) {
        String name = ServicesUtil.getServiceName(serviceId);
        return CUtils.isEmpty(name)
                ? "Thank you! Your booking request has been received."
                : "Thank you! Your " + name + " booking request has been received.";
    }

    /**
     * The label or hint text of a booking form view (R.id.tvNoOfHoursLabel, tvDescriptionLabel,
     * etDescription) for a service.
     */
    public static String getLabelHints(String service, int viewId) {
        String n = service == null ? "" : service.toLowerCase(Locale.US);
        if (viewId == R.id.tvNoOfHoursLabel) {
            if (n.contains("tv")) return "How many TVs do you need mounted?";
            return "How many hours do you need?";
        }
        if (viewId == R.id.tvDescriptionLabel) {
            return "Describe the job";
        }
        if (viewId == R.id.etDescription) {
            if (n.contains("paint")) return "Which rooms and walls should be painted?";
            if (n.contains("move") || n.contains("moving")) return "What needs moving? Any bulky items?";
            return "Please describe here if you have any special instructions...";
        }
        return "";
    }

    /**
     * Two-way names of price-plan packages: the server's key gives the display text and the
     * display text the key ("steam" / "Steam cleaning", "above_55" / "Above 55 inches"). Other
     * values come back as they are.
     */
    private static final Map<String, String> COMMON = new LinkedHashMap<>();

    static {
        COMMON.put("steam", "Steam cleaning");
        COMMON.put("shampoo", "Shampoo cleaning");
        COMMON.put("normal", "Normal cleaning");
        COMMON.put("single", "Single");
        COMMON.put("queen", "Queen");
        COMMON.put("king", "King");
        COMMON.put("pillow", "Pillow");
        COMMON.put("upto_32", "Up to 32 inches");
        COMMON.put("33_to_55", "33 to 55 inches");
        COMMON.put("above_55", "Above 55 inches");
    }

    public static String common(Object value) {
        if (value == null) return "";
        String text = String.valueOf(value);
        for (Map.Entry<String, String> e : COMMON.entrySet()) {
            if (e.getValue().equals(text)) return e.getKey();
            if (e.getKey().equalsIgnoreCase(text)) return e.getValue();
            if (e.getValue().equalsIgnoreCase(text)) return e.getKey();
        }
        return text;
    }

    /**
     * The storage size sent to the server for the size picked, e.g. "Small (1-2 rooms)" gives
     * "STORAGE_SIZE_SMALL".
     */
    public static String getStorageSizeConstant(String size) {
        if (CUtils.isEmpty(size)) return "";
        String word = size.trim().split("[\\s(]+")[0];
        return "STORAGE_SIZE_" + word.toUpperCase(Locale.US);
    }

    // ---------------------------------------------------------------- metadata (voucher rules)

    /**
     * A value as voucher metadata: lower case, words joined by "_" ("Abu Dhabi" gives "abu_dhabi").
     */
    public static String getMetaValue(String value) {
        if (value == null) return "";
        return value.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
    }

    public static String getServiceForMetaData(String bookingEvent) {
        return getMetaValue(getServiceCategory(bookingEvent));
    }

    public static String getSubServiceForMetaData(String bookingEvent) {
        return getMetaValue(bookingEvent);
    }

    /**
     * ISO code of a country name in English, e.g. "United Kingdom" gives "GB"; "" when unknown.
     */
    public static String getCountryCode(String countryName) {
        if (countryName == null) return "";
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(countryName.trim())) return code;
        }
        return "";
    }

    /**
     * Texts to show instead of the server's for error codes; none are defined, so the server's
     * messages are shown as sent.
     */
    public static Map<String, String> getErrorCodes(Context context) {
        return new HashMap<>();
    }

    // ---------------------------------------------------------------- notifications

    /**
     * The title of a notification from its type and status ("BOOKING", "CONFIRMED" gives
     * "Booking Confirmed").
     */
    public static String getNotificationStatuses(String type, String status) {
        if ("CHECK_QUOTES".equalsIgnoreCase(status)) return "Check your quotes";
        if ("REFERRAL_REWARD".equalsIgnoreCase(status)) return "Referral reward";
        String text = ((type == null ? "" : type) + " " + (status == null ? "" : status)).replace('_', ' ');
        return CUtils.toTitleCase(text.trim());
    }

    public static int getNotificationIcon(String type, String status) {
        String t = type == null ? "" : type.toUpperCase(Locale.US);
        if (t.contains("VOUCHER") || t.contains("WALLET")) return R.drawable.material_redesign_wallet;
        if (t.contains("CHAT") || t.contains("MESSAGE")) return R.drawable.material_redesign_chat;
        if (t.contains("BOOKING") || t.contains("LEAD") || t.contains("QUOTE")) return R.drawable.material_redesign_jobs;
        return R.drawable.ic_stat_onesignal_default;
    }

    // ---------------------------------------------------------------- analytics

    /**
     * The analytics event name for a form view: its id's resource name ("tvNoOfHours" ...), or
     * "view_<id>" when the id has no name.
     */
    public static String getEvent(int viewId) {
        try {
            return com.renvobex.app.app.AppContext.getContext().getResources().getResourceEntryName(viewId);
        } catch (Exception e) {
            return "view_" + viewId;
        }
    }
}
