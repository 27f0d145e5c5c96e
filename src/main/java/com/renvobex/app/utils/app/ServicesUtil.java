/*
 * Looks up service ids, names, labels and detail records in the service catalogs cached in
 * Preferences, and reads the booking timings, holidays and frequency constants stored there. Most
 * lookups walk the stored BOOKABLE_SERVICES list. Some fixed moving and storage entries are
 * hard-coded and checked before any list is read. Custom sub-services are tied to their parent
 * category through the CUSTOM_SERVICES object. The getServiceDetails overloads share one static
 * cache that is filled on first use. The last methods build Base64 event ids of the form
 * "event?id", which decodeEventId turns back into the id part.
 */
package com.renvobex.app.utils.app;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.BookableServices;
import com.renvobex.app.dal.models.outcomes.BookingHolidays;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.outcomes.CustomServices;
import com.renvobex.app.dal.models.outcomes.HeadService;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.preferences.CONSTANTS;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.ServiceProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDate;

public class ServicesUtil {
    /**
     * Service codes let through when the "Maintenance" category is filtered in getSubserviceTitles
     * and getSubserviceIds. All sixteen entries are distinct, so each sub-service matches at most
     * one of them.
     */
    static String[] maintenaceServices = {
            "ACC",
            "ADC",
            "ACI",
            "ACR",
            "MC",
            "BF",
            "CP",
            "FA",
            "SR",
            "OM",
            "AH",
            "EL",
            "PL",
            "LS",
            "HS",
            "TM"
    };

    /**
     * Resolves a label or code to an id. Fixed names are matched first, case-insensitively, and
     * anything else is compared with both the label and the service code of each stored service.
     * It returns 0 when nothing matches or when no catalog is stored; callers such as
     * getCleaningId treat that 0 as "not resolved".
     */
    public static int getServiceId(String serviceCode) {

        if (serviceCode.equalsIgnoreCase("Local Move")) {
            return 110;
        }
        if (serviceCode.equalsIgnoreCase("Local Apartment Move")) {
            return 11;
        }
        if (serviceCode.equalsIgnoreCase("Local Villa Move")) {
            return 12;
        }
        if (serviceCode.equalsIgnoreCase("Small Move")) {
            return 130;
        }
        if (serviceCode.equalsIgnoreCase("Local Small Move")) {
            return 13;
        }
        if (serviceCode.equalsIgnoreCase("International Move")) {
            return 15;
        }
        // Shares id 15 with "International Move". getServiceName(15) therefore always gives back
        // "International Move".
        if (serviceCode.equalsIgnoreCase("International Apartment Move")) {
            return 15;
        }
        if (serviceCode.equalsIgnoreCase("International Villa Move")) {
            return 16;
        }
        if (serviceCode.equalsIgnoreCase("Personal Storage")) {
            return 70;
        }
        if (serviceCode.equalsIgnoreCase("Commercial Storage")) {
            return 71;
        }
        if (serviceCode.equalsIgnoreCase("General pest control")) {
            return 141;
        }

        // The first stored entry whose label or code matches wins. The null check in the loop
        // condition covers the case where no catalog has been saved yet.
        List<Service> list = getServices();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getLabel().equalsIgnoreCase(serviceCode) ||
                    list.get(i).getServiceCode().equalsIgnoreCase(serviceCode)) {
                return list.get(i).getId();
            }
        }

        return 0;
    }

    /**
     * Searches only the sub-services under the "Painting" parent. If CUSTOM_SERVICES is absent the
     * list is null, and the resulting exception is caught, so the method returns 0.
     */
    public static int getCustomPaintingId(String title) {
        List<CustomServices.SubService> list = getCustomSubServices("Painting");

        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLabel().equalsIgnoreCase(title)) {
                    return list.get(i).getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The fixed ids map back to display names that do not all match the names getServiceId
     * accepts. For example, 110 yields "Moving" although it is reached from "Local Move", and both
     * 70 and 71 yield "Storage". Other ids fall back to the stored catalog, and "" is returned
     * when there is no match.
     */
    public static String getServiceName(int id) {
        if (id == 110) {
            return "Moving";
        }
        if (id == 130) {
            return "Book a Truck";
        }
        if (id == 11) {
            return "Local Apartment Move";
        }
        if (id == 12) {
            return "Local Villa Move";
        }
        if (id == 13) {
            return "Local Small Move";
        }
        if (id == 15) {
            return "International Move";
        }
        if (id == 16) {
            return "International Villa Move";
        }
        if ((id == 70) || (id == 71)) {
            return "Storage";
        }
        // "Move in pest control" is not one of getServiceId's hard-coded names, so this id comes
        // from the stored catalog lookup.
        if (id == getServiceId("Move in pest control")) {
            return "General pest control";
        }
        List<Service> list = getServices();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i).getName();
            }
        }

        return "";
    }

    public static String getServiceLabel(int id) {
        List<Service> list = getServices();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i).getLabel();
            }
        }

        return "";
    }

    /**
     * Unlike getServiceId, this overload compares the code exactly and is case-sensitive. It
     * returns null when there is no match or no catalog.
     */
    public static Service getService(String serviceCode) {
        List<Service> list = getServices();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getServiceCode().equals(serviceCode)) {
                return list.get(i);
            }
        }

        return null;
    }

    public static Service getService(int id) {
        List<Service> list = getServices();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i);
            }
        }

        return null;
    }

    /**
     * The resolved id is cached in a CONSTANTS field, with 0 meaning unresolved. If the catalog
     * lookup keeps returning 0, the lookup runs again on every call; the same holds for
     * getPaintingId and getACServicingId.
     */
    public static int getCleaningId() {
        if (CONSTANTS.HOME_CLEANING_ID == 0) {
            CONSTANTS.HOME_CLEANING_ID = ServicesUtil.getServiceId("PM");
        }

        return CONSTANTS.HOME_CLEANING_ID;
    }

    public static int getPaintingId() {
        if (CONSTANTS.HOME_PAINTING_ID == 0) {
            CONSTANTS.HOME_PAINTING_ID = ServicesUtil.getServiceId("Move in move out painting");
        }

        return CONSTANTS.HOME_PAINTING_ID;
    }

    public static int getACServicingId() {

        if (CONSTANTS.AC_CLEANING_ID == 0) {
            CONSTANTS.AC_CLEANING_ID = ServicesUtil.getServiceId("AC cleaning");
        }

        return CONSTANTS.AC_CLEANING_ID;
    }

    public static boolean bookedBefore(int serviceId) {
        return true;
    }

    /**
     * Static cache shared by both getServiceDetails overloads. It is filled from ServiceProvider
     * only while it is null, so once loaded these methods do not reload it.
     */
    static List<HeadService> availableServicesList;

    /**
     * Searches every supported service under every head service and matches the name
     * case-insensitively. Any exception raised during the walk, such as one from a null
     * supported-service list, is logged and the method returns null.
     */
    public static SupportedService getServiceDetails(Context context, String serviceCode) {

        if (availableServicesList == null) {
            availableServicesList = ServiceProvider.getAllServices(context);
        }

        try {
            for (int i = 0; availableServicesList != null && i < availableServicesList.size(); i++) {
                for (int j = 0; availableServicesList.get(i) != null && j < availableServicesList.get(i).getSupportedServiceList().size(); j++) {
                    if (availableServicesList.get(i).getSupportedServiceList().get(j).getName().equalsIgnoreCase(serviceCode)) {
                        return availableServicesList.get(i).getSupportedServiceList().get(j);
                    }
                }

            }
        } catch (Exception e) {
            LOGGER.log(context, e);
        }

        return null;
    }

    /**
     * Same walk as the name-based overload, but it matches on the numeric id.
     */
    public static SupportedService getServiceDetails(Context context, int serviceId) {

        if (availableServicesList == null) {
            availableServicesList = ServiceProvider.getAllServices(context);
        }

        try {
            for (int i = 0; availableServicesList != null && i < availableServicesList.size(); i++) {
                for (int j = 0; availableServicesList.get(i) != null && j < availableServicesList.get(i).getSupportedServiceList().size(); j++) {
                    if (availableServicesList.get(i).getSupportedServiceList().get(j).getId() == serviceId) {
                        return availableServicesList.get(i).getSupportedServiceList().get(j);
                    }
                }

            }
        } catch (Exception e) {
            LOGGER.log(context, e);
        }

        return null;
    }

    /**
     * Compares the user's current country code with "SA", ignoring case.
     */
    public static boolean isSaudiCity() {
        if (USER.getCurrentCountry().equalsIgnoreCase("SA")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the services list held inside the stored BookableServices object, or null when that
     * object has not been saved.
     */
    public static List<Service> getServices() {
        if (Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class) != null) {
            List<Service> servicesList = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class).getServicesList();
            return servicesList;
        } else {
            return null;
        }
    }

    public static List<CustomServices.ParentService> getCustomParentServices() {
        if (Preferences.getObject("CUSTOM_SERVICES", CustomServices.class) != null) {
            List<CustomServices.ParentService> parentServices = Preferences.getObject("CUSTOM_SERVICES", CustomServices.class).getParentServices();
            return parentServices;
        } else {
            return null;
        }
    }

    public static List<CustomServices.SubService> getCustomSubServices() {
        if (Preferences.getObject("CUSTOM_SERVICES", CustomServices.class) != null) {
            List<CustomServices.SubService> parentServices = Preferences.getObject("CUSTOM_SERVICES", CustomServices.class).getSubServices();
            return parentServices;
        } else {
            return null;
        }
    }

    /**
     * First finds the parent whose label matches the category, ignoring case. It then keeps each
     * global sub-service whose id is listed under that parent, in the order of the global list. It
     * returns null only when CUSTOM_SERVICES is missing; when no parent matches, it returns an
     * empty list.
     */
    public static List<CustomServices.SubService> getCustomSubServices(String showInCategory) {
        List<CustomServices.SubService> listSubServices = new ArrayList<>();
        if (Preferences.getObject("CUSTOM_SERVICES", CustomServices.class) != null) {

            CustomServices.ParentService parentService = null;
            List<CustomServices.ParentService> parentServices = getCustomParentServices();
            // The first parent with a matching label is used and any later duplicates are ignored.
            for (int j = 0; j < parentServices.size(); j++) {
                if (parentServices.get(j).getLabel().equalsIgnoreCase(showInCategory)) {
                    parentService = parentServices.get(j);
                    break;
                }
            }

            List<CustomServices.SubService> subServices = getCustomSubServices();
            for (int i = 0; subServices != null && i < subServices.size(); i++) {
                // The break stops a sub-service from being added twice when its id is listed more
                // than once under the parent.
                for (int g = 0; parentService != null && g < parentService.getSubServices().size(); g++) {
                    if (subServices.get(i).getId().equals(parentService.getSubServices().get(g))) {
                        listSubServices.add(subServices.get(i));
                        break;
                    }
                }
            }

            return listSubServices;
        } else {
            return null;
        }
    }

    /**
     * Builds a list of names for the category. For "Maintenance", only sub-services whose code is
     * in maintenaceServices are kept. The result is empty, not null, when the category has no
     * sub-services.
     */
    public static List<String> getSubserviceTitles(String showInCategory) {
        List<CustomServices.SubService> subServices = getCustomSubServices(showInCategory);
        List<String> listServiceQuery = new ArrayList<>();
        if (subServices != null && !subServices.isEmpty()) {
            for (int i = 0; i < subServices.size(); i++) {
                if (showInCategory.equalsIgnoreCase("Maintenance")) {
                    for (int k = 0; k < maintenaceServices.length; k++) {
                        if (maintenaceServices[k].equalsIgnoreCase(subServices.get(i).getServiceCode())) {
                            listServiceQuery.add(subServices.get(i).getName());
                        }
                    }
                } else {
                    listServiceQuery.add(subServices.get(i).getName());
                }
            }
        }
        return listServiceQuery;
    }

    /**
     * Works like getSubserviceTitles but collects ids as strings. The two lists line up index by
     * index because both apply the same filter in the same order.
     */
    public static List<String> getSubserviceIds(String showInCategory) {
        List<CustomServices.SubService> subServices = getCustomSubServices(showInCategory);
        List<String> listServiceQuery = new ArrayList<>();
        for (int i = 0; subServices != null && i < subServices.size(); i++) {
            if (showInCategory.equalsIgnoreCase("Maintenance")) {
                for (int k = 0; k < maintenaceServices.length; k++) {
                    if (maintenaceServices[k].equalsIgnoreCase(subServices.get(i).getServiceCode())) {
                        listServiceQuery.add(String.valueOf(subServices.get(i).getId()));
                    }
                }
            } else {
                listServiceQuery.add(String.valueOf(subServices.get(i).getId()));
            }

        }

        return listServiceQuery;
    }

    /**
     * Records the service id, as a string key set to true, in the BOOKED_BEFORE map and writes the
     * map back. A new map is created if none is stored yet, and failures are logged against the
     * id.
     */
    public static void updateBookingsCount(int serviceId) {
        try {
            HashMap<String, Boolean> boolServices = Preferences.getObject("BOOKED_BEFORE", HashMap.class);

            if (boolServices == null) {
                boolServices = new HashMap<>();
            }

            boolServices.put(String.valueOf(serviceId), true);
            Preferences.update("BOOKED_BEFORE", boolServices);
        } catch (Exception e) {
            LOGGER.log(serviceId, e);
        }
    }

    /**
     * Picks the stored timing whose inclusive from..till range contains the date's epoch
     * milliseconds. Later matches overwrite earlier ones, so the last matching entry wins. With no
     * match the first entry is used, and with no stored list a new BookingTimings is returned.
     */
    public static BookingTimings getBookingTiming(Date currentDate) {
        List<BookingTimings> list = (List<BookingTimings>) Preferences.getList("BOOKING_TIMINGS");
        long selectedDateLong = currentDate.getTime();
        BookingTimings bookingTimings = new BookingTimings();

        if (list != null && !list.isEmpty()) {
            bookingTimings = list.get(0);
        }

        for (int i = 0; list != null && i < list.size(); i++) {
            if (selectedDateLong >= list.get(i).getFrom() && selectedDateLong <= list.get(i).getTill()) {
                bookingTimings = list.get(i);
            }
        }

        bookingTimings.setWorkingHours(bookingTimings.getWorkingHours());
        return bookingTimings;
    }

    /**
     * Turns each stored holiday into a Calendar. The time of day is taken from the moment of the
     * call, because only year, month and day are set.
     */
    public static List<Calendar> getBookingHolidays() {
        List<BookingHolidays> list = (List<BookingHolidays>) Preferences.getList("BOOKING_HOLIDAYS");
        List<Calendar> holidaysList = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, list.get(i).getYear());
            // Stored months are 1-based, while Calendar.MONTH is 0-based. For example, a stored
            // month of 12 becomes 11, which is DECEMBER.
            calendar.set(Calendar.MONTH, list.get(i).getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, list.get(i).getDay());
            holidaysList.add(calendar);
        }

        return holidaysList;
    }

    /**
     * Same as getBookingHolidays, except that one hard-coded year/month/day combination is left
     * out of the result.
     */
    public static List<Calendar> getBookingHolidaysTemp() {
        List<BookingHolidays> list = (List<BookingHolidays>) Preferences.getList("BOOKING_HOLIDAYS");
        List<Calendar> holidaysList = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            if (list.get(i).getYear() != 2019 ||
                    (list.get(i).getMonth() - 1) != Calendar.JUNE ||
                    list.get(i).getDay() != 6) {
                calendar.set(Calendar.YEAR, list.get(i).getYear());
                calendar.set(Calendar.MONTH, list.get(i).getMonth() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, list.get(i).getDay());
                holidaysList.add(calendar);
            }
        }

        return holidaysList;
    }

    /**
     * Builds CalendarDay values for the calendar widget and leaves out the same hard-coded day as
     * getBookingHolidaysTemp.
     */
    public static List<CalendarDay> getBookingHolidaysCalendarDays() {
        List<BookingHolidays> list = (List<BookingHolidays>) Preferences.getList("BOOKING_HOLIDAYS");
        List<CalendarDay> holidaysList = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            if (list.get(i).getYear() != 2019 || (list.get(i).getMonth() - 1) != Calendar.JUNE || list.get(i).getDay() != 6) {
                // LocalDate months are 1-based, so the stored month is passed through unchanged
                // here, unlike in the Calendar versions.
                holidaysList.add(CalendarDay.from(LocalDate.of(
                        list.get(i).getYear(),
                        list.get(i).getMonth(),
                        list.get(i).getDay()
                )));
            }
        }

        return holidaysList;
    }


    /**
     * Maps a frequency label, in English or Arabic script, to a key in the stored
     * booking_frequency_constants map, then returns that entry as an int through CUtils.getInt.
     */
    public static int getBookingFrequencies(String frequency) {
        HashMap<String, String> frequencyList = Preferences.getObject("booking_frequency_constants", HashMap.class);
        String key = "";

        // Matching happens on the lower-cased text, so "Weekly" and "WEEKLY" both reach the
        // "weekly" case. Each Arabic-script label shares the key of the English cases it is
        // grouped with.
        switch (frequency.toLowerCase()) {
            case "multiple times a week":
            case "عدد المرات أسبوعياً":
                key = "MULTIPLE_TIMES_WEEK";
                break;
            case "weekly":
            case "every week":
            case "مرة كل أسبوع":
                key = "EVERY_WEEK";
                break;
            case "every two week":
            case "every 2 weeks":
                key = "EVERY_TWO_WEEKS";
                break;
            case "every month":
                key = "EVERY_MONTH";
                break;
            case "every 3 months":
                key = "EVERY_3_MONTH";
                break;
            case "every 6 months":
                key = "EVERY_6_MONTH";
                break;
            case "مرة واحدة فقط":
            case "once":
                key = "ONCE";
                break;
        }

        return CUtils.getInt(frequencyList.get(key));
    }

    // Encoded event ids are Base64 of "<event>?<id>"; returns the part after '?'
    public static String decodeEventId(String eventId) {
        try {
            byte[] data = Base64.decode(eventId, Base64.NO_WRAP);
            String eventToDecode = new String(data);

            String decodedEventId = eventToDecode;
            // Only the text between the first and second '?' is kept; for example, "abc?42" gives
            // "42". Input without '?' is returned whole, and input that is not valid Base64 gives
            // "0".
            if (eventToDecode.contains("?")) {
                decodedEventId = eventToDecode.split("\\?")[1];
            }

            return decodedEventId;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Encodes "eventId?reviewId" as Base64 without line wraps. For example, eventId "E1" with
     * reviewId 7 encodes "E1?7", and decodeEventId later returns "7". If encoding fails, the plain
     * review id is returned instead.
     */
    public static String getEncodedEventId(String eventId, int reviewId) {
        String encodedEventId = "";
        try {
            String eventToEncode = eventId + "?" + reviewId;
            encodedEventId = Base64.encodeToString(eventToEncode.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            LOGGER.log(ServicesUtil.class, e);
            encodedEventId = String.valueOf(reviewId);
        }

        try {
            String.format("%s:%s", "admin", "PASSWORD_PLACEHOLDER");
            String url = "https://app-host.example/users/maid-review/" + encodedEventId;
            Log.d("NETWORK_URL", url);
        } catch (Exception e) {
            LOGGER.log(e, e);
        }
        return encodedEventId;
    }

    /**
     * Same encoding as the int overload, with a string entity id after the '?'.
     */
    public static String getEncodedEventId(String eventId, String entityId) {
        String encodedEventId = "";
        try {
            String eventToEncode = eventId + "?" + entityId;
            encodedEventId = Base64.encodeToString(eventToEncode.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            LOGGER.log(ServicesUtil.class, e);
            encodedEventId = String.valueOf(entityId);
        }

        try {
            String.format("%s:%s", "admin", "PASSWORD_PLACEHOLDER");
            String url = "https://app-host.example/users/maid-review/" + encodedEventId;
            Log.d("NETWORK_URL", url);
        } catch (Exception e) {
            LOGGER.log(e, e);
        }
        return encodedEventId;
    }
}
