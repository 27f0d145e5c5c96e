/*
 * Looks up cities, areas and booking locations in lists cached in Preferences under
 * COUNTRY_CITY_AREA, SUPPORTED_CITIES and BOOKABLE_SERVICES, and turns address fields into
 * comma-separated strings. Each lookup that uses Preferences reads the list again on every call
 * and walks it by index. Most lookups match a city's English name or its locale name, ignoring
 * case, and return a fixed default such as 0, "", false, "Dubai", "DXB" or the user's current city
 * when nothing matches. Some methods build on others: the booking-address formatter calls getArea
 * and getCityName, getCityIdForService calls getServiceCity, and the location-code lookups fall
 * back to getCityCode.
 */
package com.renvobex.app.utils.app;

import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.BookableServices;
import com.renvobex.app.dal.models.outcomes.BookingServiceLocation;
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.outcomes.SupportedCities;
import com.renvobex.app.dal.models.requests.RequestNewServiceBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationUtils {

    /**
     * Returns true only if the country whose code equals code, ignoring case, has a city whose
     * English or locale name equals city. A null country code or city name is skipped rather than
     * thrown on. Because && binds tighter than ||, each side of the match is its own null-guarded
     * test. A null cities list throws, and the catch turns that into false.
     */
    public static boolean isCityInCountry(String city, String code) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    if (countryList.get(i).getCountryCode() != null && countryList.get(i).getCountryCode().equalsIgnoreCase(code)) {
                        for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                            if (countryList.get(i).getCities().get(j).getName() != null && countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getNameLocale() != null && countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return false;
        }

        return false;
    }

    /**
     * Returns the id of the first city in any country whose English or locale name matches city,
     * ignoring case, or 0 if none matches. Names are not null-checked. A null name on a city
     * reached before the match throws, and the catch returns 0, which stops the search early.
     */
    public static int getCityId(String city) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city)) {
                            return countryList.get(i).getCities().get(j).getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return 0;
        }

        return 0;
    }

    /**
     * Maps a display name to a three-letter code by exact, case-sensitive match: "Abu Dhabi" gives
     * AUH, "Sharjah" gives SHJ, and any other string gives DXB, so "sharjah" in lower case also
     * gives DXB. Switching on a null String throws NullPointerException.
     */
    public static String getCityCode(String city) {
        switch (city) {
            case "Abu Dhabi":
                return "AUH";
            case "Sharjah":
                return "SHJ";
            default:
                return "DXB";
        }
    }

    /**
     * For the first city whose locale or English name matches, returns both names joined by a
     * comma and a space. For example, English name Sharjah and locale name L give "Sharjah, L". It
     * returns "Dubai" when nothing matches and when any lookup throws.
     */
    public static String getCityInEnglishArabic(String city) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");

        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        // The locale name is tested first, so a null locale name throws here even
                        // when the English name would have matched.
                        if (countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city))
                            return countryList.get(i).getCities().get(j).getName() + ", " + countryList.get(i).getCities().get(j).getNameLocale();
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return "Dubai";
        }
        return "Dubai";
    }

    /**
     * Finds a city by either name, exactly as getCityInEnglishArabic does, and returns only its
     * English name. It falls back to "Dubai".
     */
    public static String getCityInEnglish(String city) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");

        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city))
                            return countryList.get(i).getCities().get(j).getName();
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return "Dubai";
        }
        return "Dubai";
    }

    /**
     * Finds a city by either name, exactly as getCityInEnglishArabic does, and returns only its
     * locale name. It falls back to "Dubai".
     */
    public static String getCityInLocale(String city) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");

        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city))
                            return countryList.get(i).getCities().get(j).getNameLocale();
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return "Dubai";
        }
        return "Dubai";
    }

    /**
     * Despite taking an id, this returns the matching city's locale name, not its English name. If
     * no city has that id, or the lookup throws, the result is USER.getCurrentCity().
     * getAddressString for bookings and getServiceCityIdForCity(int) both rely on this fallback.
     */
    public static String getCityName(int id) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getId() == id) {
                            return countryList.get(i).getCities().get(j).getNameLocale();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return USER.getCurrentCity();
        }
        return USER.getCurrentCity();
    }

    /**
     * Matches only the English name, not the locale name. It returns whether the first matching
     * city has at least one area. A null areas list throws, and the catch turns that into false.
     */
    public static boolean hasAreas(String city) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city)) {
                            return countryList.get(i).getCities().get(j).getAreas().size() > 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return false;
        }
        return false;
    }

    /**
     * Searches every city whose id equals cityId and returns the id of its first area whose title
     * matches, ignoring case. It returns 0 if none matches or anything throws.
     */
    public static int getAreaId(int cityId, String title) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getId() == cityId) {
                            for (int k = 0; k < countryList.get(i).getCities().get(j).getAreas().size(); k++) {
                                if (countryList.get(i).getCities().get(j).getAreas().get(k).getTitle().equalsIgnoreCase(title)) {
                                    return countryList.get(i).getCities().get(j).getAreas().get(k).getId();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return 0;
        }
        return 0;
    }

    /**
     * Same as the id-keyed overload, but the city is chosen by English or locale name. The search
     * keeps going into later cities with a matching name if an earlier one has no matching area.
     */
    public static int getAreaId(String city, String title) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        try {
            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                        if (countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city)) {
                            for (int k = 0; k < countryList.get(i).getCities().get(j).getAreas().size(); k++) {
                                if (countryList.get(i).getCities().get(j).getAreas().get(k).getTitle().equalsIgnoreCase(title)) {
                                    return countryList.get(i).getCities().get(j).getAreas().get(k).getId();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(LocationUtils.class, e);
            return 0;
        }
        return 0;
    }

    /**
     * Looks the id up in the SUPPORTED_CITIES list, which is separate from the country/city/area
     * list. It returns that entry's English name, or "" when the list is null or no entry has the
     * id.
     */
    public static String getServiceCity(int id) {
        List<SupportedCities> list = Preferences.getList("SUPPORTED_CITIES");

        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getId() == id)
                return list.get(i).getName();
        }
        return "";
    }

    /**
     * Same lookup as getServiceCity but returns the locale name, and "" when not found.
     */
    public static String getServiceCityLocale(int id) {
        List<SupportedCities> list = Preferences.getList("SUPPORTED_CITIES");

        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getId() == id)
                return list.get(i).getNameLocale();
        }
        return "";
    }

    /**
     * Returns the title of the area with areaId inside the city with cityId, or "" if either is
     * missing. There is no try/catch here, so a null cities or areas list throws to the caller.
     */
    public static String getArea(int cityId, int areaId) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");

        for (int i = 0; countryList != null && i < countryList.size(); i++) {
            for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                if (countryList.get(i).getCities().get(j).getId() == cityId) {
                    for (int k = 0; k < countryList.get(i).getCities().get(j).getAreas().size(); k++) {
                        if (countryList.get(i).getCities().get(j).getAreas().get(k).getId() == areaId) {
                            return countryList.get(i).getCities().get(j).getAreas().get(k).getTitle();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds "apartment, building, area, city" from the fields that are not empty, checked with
     * CUtils.isEmpty. areaTitle stands in when area is empty. Each kept part is followed by ", ",
     * and the trailing separator is removed afterwards.
     */
    public static String getAddressString(Address address) {
        List<String> list = new ArrayList<>();
        list.add(address.getApartment());
        list.add(address.getBuilding());
        list.add(address.getArea());
        // This adds areaTitle after the empty area slot. The empty slot is then skipped below, so
        // the title takes the area's place in the output.
        if (CUtils.isEmpty(address.getArea()))
            list.add(address.getAreaTitle());
        list.add(address.getCity());

        String output = "";
        for (int i = 0; i < list.size(); i++) {
            if (!CUtils.isEmpty(list.get(i)))
                output += list.get(i) + ", ";
        }
        // blank out the trailing separator
        char[] cammaArray = output.toCharArray();
        // Walks back from the end and blanks commas and spaces until it meets any other character,
        // then trim drops the blanks. For example, "Apt 4, Tower, " becomes "Apt 4, Tower". An
        // empty output gives "".
        for (int i = output.length() - 1; i >= 0; i--) {
            if (cammaArray[i] == ',' || cammaArray[i] == ' ') {
                cammaArray[i] = ' ';
            } else
                break;
        }
        return String.valueOf(cammaArray).trim();
    }

    /**
     * Formats a booking address. The area title comes from getArea using the city and area ids,
     * and the free-text area is used only when no title is found. The city is the locale name from
     * getCityName, which falls back to the user's current city.
     */
    public static String getAddressString(RequestNewServiceBooking.AddressLW addressLW) {
        List<String> list = new ArrayList<>();
        list.add(addressLW.getApartment());
        list.add(addressLW.getBuilding());
        // getArea can throw on null cities or areas lists. This method has no catch, so that
        // exception reaches the caller.
        String title = getArea(addressLW.getCityId(), addressLW.getAreaId());
        list.add(title);
        if (CUtils.isEmpty(title))
            list.add(addressLW.getArea());
        list.add(getCityName(addressLW.getCityId()));

        String output = "";
        for (int i = 0; i < list.size(); i++) {
            if (!CUtils.isEmpty(list.get(i)))
                output += list.get(i) + ", ";
        }
        // Removes the trailing ", " in the same way as the Address overload.
        char[] cammaArray = output.toCharArray();
        for (int i = output.length() - 1; i >= 0; i--) {
            if (cammaArray[i] == ',' || cammaArray[i] == ' ') {
                cammaArray[i] = ' ';
            } else
                break;
        }
        return String.valueOf(cammaArray).trim();
    }

    /**
     * Joins only city and country, skipping empty ones. For example, city "Dubai" and an empty
     * country give "Dubai".
     */
    public static String getShortAddressString(Address address) {
        List<String> list = new ArrayList<>();
        list.add(address.getCity());
        list.add(address.getCountry());

        String output = "";
        for (int i = 0; i < list.size(); i++) {
            if (!CUtils.isEmpty(list.get(i)))
                output += list.get(i) + ", ";
        }
        // Removes the trailing ", " in the same way as getAddressString.
        char[] cammaArray = output.toCharArray();
        for (int i = output.length() - 1; i >= 0; i--) {
            if (cammaArray[i] == ',' || cammaArray[i] == ' ') {
                cammaArray[i] = ' ';
            } else
                break;
        }
        return String.valueOf(cammaArray).trim();
    }

    /**
     * Returns the cached COUNTRY_CITY_AREA list as Preferences gives it, which may be null.
     */
    public static List<Country> getCountries() {

        return Preferences.getList("COUNTRY_CITY_AREA");
    }

    /**
     * Gives one display string per location: the locale name when it is not null, otherwise the
     * English name. The output keeps the input order. A null input list throws.
     */
    public static List<String> getCities(List<BookingServiceLocation> serviceLocationList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < serviceLocationList.size(); i++) {
            list.add(serviceLocationList.get(i).getNameLocale() != null ? serviceLocationList.get(i).getNameLocale() : serviceLocationList.get(i).getName());
        }
        return list;
    }

    /**
     * Although the parameter is called codeISO, it is compared with each country's name, ignoring
     * case, not with its country code. The locale names of the first matching country's cities are
     * returned. The result is empty when no country matches or the list is null. A null codeISO
     * throws.
     */
    public static ArrayList<String> getCities(String codeISO) {
        ArrayList<String> list = new ArrayList<>();
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        for (int i = 0; countryList != null && i < countryList.size(); i++) {
            if (codeISO.equalsIgnoreCase(countryList.get(i).getName())) {
                for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                    list.add(countryList.get(i).getCities().get(j).getNameLocale());
                }
                break;
            }
        }
        return list;
    }


    /**
     * Each city is followed by one space, so the result carries a trailing space. For example,
     * cities A and B give "A B ". No match gives "".
     */
    public static String getCitiesString(String codeISO) {

        List<String> cities = getCities(codeISO);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cities.size(); i++) {
            stringBuilder.append(cities.get(i) + " ");
        }
        return stringBuilder.toString();
    }

    /**
     * If serviceId equals the id ServicesUtil gives for "Local Move", three new locations named
     * Dubai, Abu Dhabi and Sharjah are returned. Otherwise a location is included when any of its
     * parent services lists serviceId among its sub-service ids. Results keep the
     * BOOKABLE_SERVICES order.
     */
    public static List<BookingServiceLocation> getServiceLocations(int serviceId) {
        List<BookingServiceLocation> locationList = new ArrayList<>();
        if (serviceId == (ServicesUtil.getServiceId("Local Move"))){
            locationList.add(new BookingServiceLocation("Dubai"));
            locationList.add(new BookingServiceLocation("Abu Dhabi"));
            locationList.add(new BookingServiceLocation("Sharjah"));
        }else {
            BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
            // Unlike the name-keyed overload, this does not check that the location list inside
            // BOOKABLE_SERVICES is non-null.
            for (int i = 0; bookableServices != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
                // This break leaves the parent-service loop, so a location is added at most once
                // even when several parent services list serviceId.
                parents:
                for (int j = 0; j < bookableServices.getBookingServiceLocation().get(i).getParentServices().size(); j++) {
                    for (int k = 0; k < bookableServices.getBookingServiceLocation().get(i).getParentServices().get(j).getSubServices().size(); k++) {
                        // This compares with ==. If getSubServices holds boxed Integers, the
                        // comparison unboxes against the int serviceId.
                        if (bookableServices.getBookingServiceLocation().get(i).getParentServices().get(j).getSubServices().get(k) == serviceId) {
                            locationList.add(bookableServices.getBookingServiceLocation().get(i));
                            break parents;
                        }
                    }
                }
            }
        }

        return locationList;
    }

    /**
     * The names "Local Move" and "Small Move", ignoring case, both give the same three fixed
     * locations. Any other name is turned into an id with ServicesUtil.getServiceId and matched
     * against sub-service ids as in the int overload. A null serviceName throws.
     */
    public static List<BookingServiceLocation> getServiceLocations(String serviceName) {
        List<BookingServiceLocation> locationList = new ArrayList<>();
        if (serviceName.equalsIgnoreCase("Local Move")){
            locationList.add(new BookingServiceLocation("Dubai"));
            locationList.add(new BookingServiceLocation("Abu Dhabi"));
            locationList.add(new BookingServiceLocation("Sharjah"));
        }else if(serviceName.equalsIgnoreCase("Small Move")){
            locationList.add(new BookingServiceLocation("Dubai"));
            locationList.add(new BookingServiceLocation("Abu Dhabi"));
            locationList.add(new BookingServiceLocation("Sharjah"));
        }else {
            int serviceId = ServicesUtil.getServiceId(serviceName);
            BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
            for (int i = 0; bookableServices != null && bookableServices.getBookingServiceLocation() != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
                // As above, a location is added at most once.
                parents:
                for (int j = 0; j < bookableServices.getBookingServiceLocation().get(i).getParentServices().size(); j++) {
                    for (int k = 0; k < bookableServices.getBookingServiceLocation().get(i).getParentServices().get(j).getSubServices().size(); k++) {
                        if (bookableServices.getBookingServiceLocation().get(i).getParentServices().get(j).getSubServices().get(k) == serviceId) {
                            locationList.add(bookableServices.getBookingServiceLocation().get(i));
                            break parents;
                        }
                    }
                }
            }
        }

        return locationList;
    }

    /**
     * Collects every booking location that has at least one parent service with at least one
     * sub-service. The inner break stops after the first sub-service, so each such location is put
     * once per qualifying parent. Keying by getId means locations that share an id collapse into
     * one, and the last one wins.
     */
    public static List<BookingServiceLocation> getAllServiceLocations() {
        BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
        List<BookingServiceLocation> locationList = new ArrayList<>();
        Map<String, BookingServiceLocation> res = new HashMap<String, BookingServiceLocation>();

        for (int i = 0; bookableServices != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
            for (int j = 0; j < bookableServices.getBookingServiceLocation().get(i).getParentServices().size(); j++) {
                for (int k = 0; k < bookableServices.getBookingServiceLocation().get(i).getParentServices().get(j).getSubServices().size(); k++) {
                    res.put(bookableServices.getBookingServiceLocation().get(i).getId(), bookableServices.getBookingServiceLocation().get(i));
                    break;
                }
            }
        }
        locationList.clear();
        // The result follows HashMap iteration order, not the order in BOOKABLE_SERVICES, so
        // callers should not rely on ordering.
        for (Map.Entry<String, BookingServiceLocation> entry : res.entrySet()) {
            locationList.add(entry.getValue());
        }

        return locationList;
    }

    /**
     * Same selection and de-duplication by location id as getAllServiceLocations, but yields only
     * the names. Two locations with different ids and the same name both appear. The order is
     * again the HashMap's order.
     */
    public static List<String> getAllServiceLocationsName() {
        BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
        List<String> locationList = new ArrayList<>();
        Map<String, String> res = new HashMap<>();

        for (int i = 0; bookableServices != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
            for (int j = 0; j < bookableServices.getBookingServiceLocation().get(i).getParentServices().size(); j++) {
                for (int k = 0; k < bookableServices.getBookingServiceLocation().get(i).getParentServices().get(j).getSubServices().size(); k++) {
                    res.put(bookableServices.getBookingServiceLocation().get(i).getId(), bookableServices.getBookingServiceLocation().get(i).getName());
                    break;
                }
            }
        }
        locationList.clear();
        for (Map.Entry<String, String> entry : res.entrySet()) {
            locationList.add(entry.getValue());
        }

        return locationList;
    }

    /**
     * Compares names exactly and case-sensitively. It does not stop at the first match, so when
     * several locations share the name, the phone number of the last one wins. It returns "" when
     * none matches, and may return null if that location's number is null. A null name throws.
     */
    public static String getAllServiceLocationsNumber(String name) {
        BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
        String phoneNumber = "";
        for (int i = 0; bookableServices != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
            if (name.equals(bookableServices.getBookingServiceLocation().get(i).getName())) {
                phoneNumber = bookableServices.getBookingServiceLocation().get(i).getPhoneNumber();
            }
        }
        return phoneNumber;
    }

    /**
     * Finds the booking location whose English name matches USER.getCurrentCity(), ignoring case,
     * and returns its code. It returns "DXB" when none matches.
     */
    public static String getLocationCode() {
        String cityName = USER.getCurrentCity();
        BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
        try {
            for (int i = 0; bookableServices != null && bookableServices.getBookingServiceLocation() != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
                if (bookableServices.getBookingServiceLocation().get(i).getName().equalsIgnoreCase(cityName)) {
                    return bookableServices.getBookingServiceLocation().get(i).getCode();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return getCityCode(cityName);
        }
        return "DXB";
    }

    /**
     * Same as getLocationCode, but for a given city name instead of the user's current city.
     */
    public static String getLocationCodefromCity(String cityName) {
        BookableServices bookableServices = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
        try {
            for (int i = 0; bookableServices != null && bookableServices.getBookingServiceLocation() != null && i < bookableServices.getBookingServiceLocation().size(); i++) {
                if (bookableServices.getBookingServiceLocation().get(i).getName().equalsIgnoreCase(cityName)) {
                    return bookableServices.getBookingServiceLocation().get(i).getCode();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return getCityCode(cityName);
        }
        return "DXB";
    }

    /**
     * Converts a supported-city id into a country/city/area id in two steps. First getServiceCity
     * gives the supported city's English name. Then the first city in COUNTRY_CITY_AREA whose
     * English or locale name matches supplies its id.
     */
    public static int getCityIdForService(int serviceId) {
        try {
            List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
            String city = getServiceCity(serviceId);
            if (CUtils.isEmpty(city))
                return serviceId;
            int cityId = 0;
            // A null countryList throws here. The catch logs it with serviceId and returns 0, and
            // 0 is also the result when no city matches.
            for (int i = 0; i < countryList.size(); i++) {
                for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                    if (countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(city) || countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(city)) {
                        cityId = countryList.get(i).getCities().get(j).getId();
                        return cityId;
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(serviceId, e);
            return 0;
        }
        return 0;
    }

    /**
     * Returns the id of the first supported city whose English or locale name matches cityname,
     * ignoring case, or 0 if none matches.
     */
    public static int getServiceCityIdForCity(String cityname) {
        try {
            List<SupportedCities> supportedCities = Preferences.getList("SUPPORTED_CITIES");
            for (int i = 0; i < supportedCities.size(); i++) {
                if (supportedCities.get(i).getName().equalsIgnoreCase(cityname) || supportedCities.get(i).getNameLocale().equalsIgnoreCase(cityname)) {
                    return supportedCities.get(i).getId();
                }
            }
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Goes from a country/city/area id to a supported-city id through the city's locale name.
     * Because getCityName falls back to the user's current city, an unknown cityid can still
     * resolve to the current city's supported id.
     */
    public static int getServiceCityIdForCity(int cityid) {
        try {
            String cityname = getCityName(cityid);
            List<SupportedCities> supportedCities = Preferences.getList("SUPPORTED_CITIES");
            for (int i = 0; i < supportedCities.size(); i++) {
                if (supportedCities.get(i).getName().equalsIgnoreCase(cityname) || supportedCities.get(i).getNameLocale().equalsIgnoreCase(cityname)) {
                    return supportedCities.get(i).getId();
                }
            }
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Same search as getCityId, but a null English or locale name is skipped instead of ending the
     * search. There is no try/catch, so a null cities list throws to the caller. Returns 0 when
     * nothing matches.
     */
    public static int getCityIdAgainstCity(String cityname) {
        List<Country> countryList = Preferences.getList("COUNTRY_CITY_AREA");
        if (countryList != null) {
            for (int i = 0; i < countryList.size(); i++) {
                for (int j = 0; j < countryList.get(i).getCities().size(); j++) {
                    if (countryList.get(i).getCities().get(j).getName() != null && countryList.get(i).getCities().get(j).getName().equalsIgnoreCase(cityname) || countryList.get(i).getCities().get(j).getNameLocale() != null && countryList.get(i).getCities().get(j).getNameLocale().equalsIgnoreCase(cityname)) {
                        return countryList.get(i).getCities().get(j).getId();
                    }
                }
            }
        }
        return 0;
    }
}
