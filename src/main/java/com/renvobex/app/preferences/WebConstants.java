/*
 * Holds the app's networking constants: a mutable base URL, relative endpoint paths, query
 * parameter names and URL fragments, JSON keys, and fixed user-facing error strings. getEndPoint
 * returns the base and falls back to a built-in default when BASE_URL is empty. setEndPoint
 * replaces the base, saves it through Preferences and rebuilds GET_EVENT_DETAIL. Relative paths
 * start with a version prefix and have no leading slash, so they append straight after a base that
 * ends in '/'. Values derived from BASE_URL are fixed during static initialization, so only a
 * reassigned field picks up a later base.
 */
package com.renvobex.app.preferences;

import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LocaleUtils;

@SuppressWarnings("CanBeFinal")
public class WebConstants {
    /**
     * Package-private and non-final so that setEndPoint can replace it. GET_EVENT_DETAIL and
     * VIEW_POLICY_CANCELLATION_CHARGES read it during static initialization, which runs in textual
     * order, so it must stay declared above them or they would start with "null".
     */
    static String BASE_URL = "https://api.bookingapp.example/";

    /**
     * The private constructor blocks instantiation, so every member is reached statically.
     */
    private WebConstants() {}

    public static String getEndPoint()
    {
        // Whenever CUtils.isEmpty reports BASE_URL as empty, the same default literal is returned,
        // so callers still get a base after BASE_URL is cleared.
        return CUtils.isEmpty(BASE_URL) ?  "https://api.bookingapp.example/" : BASE_URL;
    }
    /**
     * The base of an outside host named in an absolute URL: the preference under key when set (a
     * run sets it, like BASE_URL, to point the host elsewhere, e.g. at the backend stand-in),
     * otherwise defaultUrl.
     */
    public static String getHost(String key, String defaultUrl) {
        // Reads the preference on every call with no caching, so a changed value takes effect on
        // the next call.
        String url = Preferences.getString(key);
        return CUtils.isEmpty(url) ? defaultUrl : url;
    }

    public static void setEndPoint(String baseurl)
    {
        // An empty argument is swapped for the default, so an empty base is never written to the
        // field or to the saved preference.
        if (CUtils.isEmpty(baseurl))
            baseurl = "https://api.bookingapp.example/";
        BASE_URL = baseurl;
        GET_EVENT_DETAIL = BASE_URL + VERSION_2 + "booking-event/";
        // Saved under the literal key "BASE_URL". The static field itself goes back to its
        // initializer on each new process unless setEndPoint runs again.
        Preferences.update("BASE_URL",baseurl);
    }
    /**
     * The version prefixes are compile-time constants, so paths built from them are constants too.
     * Each ends in '/', so a resource name follows directly: VERSION + "pricer/get-price" gives
     * "v1.0/pricer/get-price".
     */
    static final String VERSION = "v1.0/";
    static final String VERSION_1 = "v1/";
    static final String VERSION_2 = "v2/";
    static final String VERSION_3 = "v3/";

    /**
     * Not a compile-time constant. LocaleUtils.isRTL() is checked once, when the class
     * initializes, so the chosen message stays fixed for the rest of the process even if the
     * locale changes.
     */
    public static final String ERROR_SERVICE_SENDING_REQUEST = LocaleUtils.isRTL() ? "عذراً! يبدو أن هناك شيئا خطأ. الرجاء معاودة المحاولة في وقت لاحق" : "Oops! Looks like something is wrong. Please try again later";

    public static final String PAINTING_PRICE = VERSION + "pricer/get-price";

    static final String MOBILE = VERSION + "mobile/";
    /**
     * Extends MOBILE to "v1.0/mobile/ios/".
     */
    static final String IOS = MOBILE +"ios/";

    public static final String UPLOAD_FILE = VERSION + "quote/file-upload";
    public static final String REQUEST_CHANGE_BOOKING = VERSION + "booking-change-request";
    public static final String COST_PARAMETERS = VERSION + "read/bookingCostParameters";
    public static final String COUNTRY_CITY_AREA = VERSION + "read/country-city-area";

    public static final String SOFT_BOOKING_DETAILS = VERSION + "booking/soft-booking-creation-details/";
    public static final String CUSTOM_SERVICES = VERSION + "custom-services/all";
    public static final String GET_SERVICE_SWITCH = VERSION + "custom-services/zoho-migrated-service/";

    /**
     * The prefix ends in '/' while the two suffixes below begin with '/', which leaves room for an
     * id between them: ACTIVATE_SOFT_BOOKING + "42" + ACTIVATE_SOFT_BOOKING_ENDPOINT gives
     * "v1.0/booking/42/create-soft-booking-custom-quote".
     */
    public static final String ACTIVATE_SOFT_BOOKING = VERSION +"booking/";
    public static final String ACTIVATE_SOFT_BOOKING_ENDPOINT = "/create-soft-booking-custom-quote";
    public static final String COMPLETE_PAINTING_SOFT_BOOKING = "/complete-booking-request";



    // Credit Card Flow v2
    public static final String CC_ADD = VERSION_2 + "creditCards/add";
    public static final String CC_COMPLETE = VERSION_2 + "creditCards/add-complete";
    public static final String CC_ADD_TO_SM = VERSION_2 + "creditCards/";

    // Credit Card APIs
    static final String CREDIT_CARD = VERSION + "creditCards/";
    /**
     * The bare credit-card prefix "v1.0/creditCards/" with nothing added.
     */
    public static final String CC_LIST = CREDIT_CARD;
    public static final String CC_REGISTER = CREDIT_CARD + "registration";
    public static final String CC_VERIFY = CREDIT_CARD + "verify/";
    public static final String CC_REMOVE = CREDIT_CARD + "remove/";
    public static final String PARAM_IS_SIGNED_IN = "isCustomerLoggedIn";

    //FORCE UPDATE
    public static final String FORCE_UPDATE = MOBILE;

    public static final String PARAM_DEVICE_TOKEN = "deviceId";
    public static final String PARAM_CUSTOMER_ID = "customerId";


    // Location APIs
    public static final String SUPPORTED_CITIES = VERSION + "read/service-locations";

    // User APIs
    static final String NOTIFICATION = VERSION +"notification/";
    /**
     * Resolves to "v1.0/notification/register/device/", whose trailing '/' lets a further path
     * segment follow.
     */
    public static final String REGISTER_DEVICE = NOTIFICATION+"register/device/";

    //LOGOUT
    public static final String LOGOUT = VERSION + "user/logout";

    // Customer APIs
    public static final String ADD_ADDRESS = VERSION + "customer/addAddress";
    public static final String UPDATE_ADDRESS = VERSION + "customer/updateAddress";
    /**
     * A suffix that starts with '/' and ends at "addressId=", so it follows a prefix and is itself
     * followed directly by the address id value.
     */
    public static final String DELETE_ADDRESS = "/removeAddress?addressId=";
    public static final String GET_ADDRESSES = VERSION + "read/customer/addresses";
    public static final String CUSTOMER_DETAIL = VERSION + "read/customerDetails";
    public static final String UPDATE_PROFILE = VERSION + "customer/update-customer-profile";

    // Quote APIs
    public static final String CANCEL_BOOKING = VERSION + "booking/status";
    public static final String CANCEL_BOOKING_EVENT = VERSION + "bookingEvent/status";
    /**
     * Shares the "v1.0/bookingEvent/" resource with CANCEL_BOOKING_EVENT but ends in '/' so an id
     * can follow.
     */
    public static final String CANCEL_BOOKING_EVENT_PATCH = VERSION + "bookingEvent/";
    /**
     * READ and READ_2 are the v1.0 and v2 read prefixes. GET_BOOKINGS and GET_PAGINATED_BOOKINGS
     * differ only in that version and in the trailing '?'.
     */
    static final String READ = VERSION + "read/";
    static final String READ_2 = VERSION_2 + "read/";

    public static final String DATA ="data";
    public static final String ERROR = "error";
    public static final String ERRORS = "errors";

    /**
     * Two distinct int codes, 1 for success and 2 for failure.
     */
    public static final int NETWORK_STATUS_SUCCESS = 1;
    public static final int NETWORK_STATUS_FAILED = 2;
    public static final String SUCCESS = "success";
    public static final String CUSTOMER = VERSION + "customer/";
    public static final String GET_BOOKINGS = READ + "customer/booking";
    /**
     * Ends in '?', so query pairs joined with PARAM_AMP append directly.
     */
    public static final String GET_PAGINATED_BOOKINGS = READ_2 + "customer/booking?";
    /**
     * Uses "v1/", a prefix different from VERSION's "v1.0/".
     */
    public static final String GET_CONSTANTS = VERSION_1 + "constants";
    public static final String DATA_DICTIONARY = VERSION + "read/data-dictionary-values";


    /**
     * Resolves to "v1.0/request/add", the same path as CREATE_QUOTE_REQUEST.
     */
    public static final String CLEANER_BOOKING = VERSION + "request/add";
    public static final String GET_PRICE_DETAILS = VERSION + "pricer/price-for-service/";
    public static final String GET_PENALTY_CHARGES_BOOKING = VERSION + "penalty-charges/booking/";
    public static final String GET_PENALTY_CHARGES_BOOKING_EVENT = VERSION + "penalty-charges/booking-event/";
    /**
     * A query suffix starting with '?'. For example, GET_PENALTY_CHARGES_BOOKING + id +
     * GET_PENALTY_CHARGES_TYPE + type gives "v1.0/penalty-charges/booking/<id>?chargeType=<type>".
     */
    public static final String GET_PENALTY_CHARGES_TYPE = "?chargeType=";

    public static final String PRICE_PLAN = VERSION + "pricePlan/";
    public static final String PRICE_PLAN_NEW = VERSION_2 + "pricePlan/";
    public static final String PRODUCT_CATALOG = VERSION + "product-catalog/";
    public static final String COUPON = VERSION + "coupon/";
    public static final String CREATE_QUOTE_REQUEST = VERSION + "request/add";
    public static final String SUBSCRIPTION_PRICE_PLAN = VERSION + "pricePlan/subscription/";
    public static final String CUSTOMER_RECENT_BOOKINGS = VERSION + "booking-event/customer-recent-bookings";
    public static final String GET_BOOKING_DETAILS = VERSION_2 + "booking/";
    /**
     * Equals the relative tail of GET_EVENT_DETAIL, "v2/booking-event/", without the base.
     * UPDATE_QUOTE_STATUS uses the v1.0 form of the same resource.
     */
    public static final String GET_CHANNEL_URL = VERSION_2 + "booking-event/";
    public static final String DATE_TIME_AVAILABILITY = VERSION + "booking/date-time-availability/";

    public static final String GET_MAIDS_LIST = VERSION +"service-provider/bookedEventWorker";

    /**
     * This constant and the other absolute URLs do not include BASE_URL, so setEndPoint leaves
     * them unchanged.
     */
    public static final String GET_ZOHO_BOOKINGS ="https://lwapi.bookingapp.example/zoho/bookings";
    public static final String GET_LEADS = VERSION + "leads/list";
    public static final String GET_LEADS_DETAILS = VERSION + "leads/detail/";
    public static final String GET_ZOHO_BOOKING_DETAIL ="https://lwapi.bookingapp.example/zoho/leads/";
    public static final String CREATE_ZOHO_BOOKING = "https://lwapi.bookingapp.example/zoho/leads/create";
    public static final String UPDATE_ZOHO_BOOKING = "https://crm.zoho.com/crm/private/xml/Leads/updateRecords?newFormat=1&authtoken=YOUR_ZOHO_AUTH_TOKEN&scope=crmapi&xmlData=";
    public static final String GET_REFERRAL_CODE = VERSION + "voucher/referralCode";
    public static final String LATEST_REFERRAL_CODE = VERSION_1 + "referral-voucher/";
    public static final String GET_WALLET_HISTORY = VERSION + "wallet/transactions";

    public static final String PAYMENT_POLICY = "https://bookingapp.example/en/payment-and-refund-policy";
    public static final String TERMS_AND_CONDITIONS = "https://bookingapp.example/en/terms-and-conditions";
    public static final String PRIVACY_POLICY = "https://bookingapp.example/en/privacy-policy";
    public static final String REFUND_POLICY ="https://www.bookingapp.example/en/payment-and-refund-policy#cancellations-policy";
    /**
     * Non-final and built from BASE_URL during static initialization. setEndPoint reassigns it,
     * but any copy taken earlier keeps the old base.
     */
    public static String GET_EVENT_DETAIL = BASE_URL + VERSION_2 + "booking-event/";

    public static final String UPDATE_QUOTE_STATUS = VERSION + "booking-event/";

    // Generic Messages


    public static final String ERROR_SERVICE_REQUEST_RESPONDE = "Request error. Please try later.";
    public static final String ERROR_SERVICE_NO_INTERNET = "No Internet Connection available";
    public static final String ERROR_SERVICE_REQUEST_AUTHENTICATION = "Authentication failure.";
    public static final String ERROR_SERVICE_NOT_RESPONDE = "Server did not respond. Please try later.";

    // Specific Messages
    public static final String ERROR_PARSING = "Couldn't parse data.";

    // Bookings APIs
    public static final String VALIDATE_COUPON = VERSION + "coupon/validate";
    /**
     * VALIDATE_VOUCHER and GET_VOUCHER hold the same absolute URL ending in '/'. The "_2" voucher
     * paths below are relative instead.
     */
    public static final String VALIDATE_VOUCHER = "https://api.voucherify.io/v1/vouchers/";
    public static final String VALIDATE_VOUCHER_2 = VERSION + "voucher/validate";
    public static final String REDEEM_VOUCHER_2 = VERSION + "voucher/redeem";
    public static final String GET_VOUCHER = "https://api.voucherify.io/v1/vouchers/";
    public static final String REDEEM_CARD = VERSION + "gift-card/redeem";

    public static final String REQUEST_CHANGE_LWBOOKING = VERSION_2 + "booking-change-request";
    public static final String CREATE_LW_BOOKING = VERSION_2 + "booking";
    public static final String SIGN_UP = VERSION + "customer/register";
    public static final String SIGN_UP_V2 = VERSION_2 + "customer/register";
    public static final String GET_TAX_RATES = VERSION_1 + "taxRate/";
    public static final String GET_TAX_TYPES = VERSION_1 + "taxRate/types";

    public static final String BOOKABLE_SERVICES = VERSION_3 + "read/bookable-services";
    public static final String HOME_APPLIANCE_TYPES = VERSION + "home-appliance/types";
    public static final String HOME_APPLIANCE_NAMES = VERSION + "home-appliance/name";
    /**
     * Has no version prefix, so it resolves to "oauth/token" directly under the base.
     */
    public static final String LOGIN = "oauth/token";
    public static final String RATE_US_ON_GOOGLE = "https://g.page/myBookingApp/review?rc";

    public static final String GOOGLE_ACCESS_TOKEN = "https://www.googleapis.com/oauth2/v4/token";


    // Notifications APIs

    public static final String GET_NOTIFICATIONS = VERSION + "notification/history";
    public static final String GET_FEEDBACKS = VERSION_1 + "feedback/reasons";
    public static final String SUBMIT_REVIEWS = VERSION + "customer/workerReview";
    public static final String MAIDS_REVIEWED = VERSION + "customer/eventReview";

    public static final String VIEW_PRICING_DUBAI = "https://bookingapp.example/en/dubai/laundry-dry-cleaning/book-online/job-details?price_list=yes";
    public static final String VIEW_PRICING_ABU_DHABI = "https://bookingapp.example/en/abu-dhabi/laundry-dry-cleaning/book-online/job-details?price_list=yes";
    public static final String VIEW_POLICY_CANCELLATION_CHARGES = BASE_URL + "en/payment-and-refund-policy";


    // Packages Price APIs
    public static final String GET_PACKAGE_PRICE_DETAILS = VERSION + "pricer/price-for-service-package/";
    public static final String GET_CLEANING_PRICE_DETAILS = VERSION_2 + "pricePlan/price-for-service/";


    /**
     * PARAM_EVENT_ID and PARAM_ADDRESS_ID are both "id".
     */
    public static final String PARAM_EVENT_ID = "id";
    public static final String PARAM_ADDRESS_ID = "id";
    public static final String PARAM_AREA = "area";
    public static final String PARAM_SIGNED_IN_USER = "signedInUserId";
    public static final String PARAM_SIGNED_IN_CUSTOMER = "signedInCustomerId";
    /**
     * Ends with '=' so the value appends directly, as do the two keys that follow.
     */
    public static final String PARAM_CUSTOMER_EMAIL = "customerEmail=";
    public static final String PARAM_ZOHO_ID = "id=";
    public static final String PARAM_ZOHO_TRIGER = "wfTrigger=";


    public static final String FILE_PATH = "upload";
    public static final String FILE_NAME = "file_name";

    // General Parameters
    public static final String PARAM_ACCESS_TOKEN = "accessToken";
    /**
     * PARAM_QUERY opens a query string and PARAM_AMP separates later pairs: PARAM_QUERY +
     * PARAM_CUSTOMER_EMAIL + email + PARAM_AMP + ... gives "?customerEmail=<email>&...".
     */
    public static final String PARAM_QUERY = "?";
    public static final String PARAM_AMP = "&";
    /**
     * Unlike the other PARAM_ keys, these two hold their own names as their text.
     */
    public static final String PARAM_PRICING_SERVICE = "PARAM_PRICING_SERVICE";
    public static final String PARAM_PRICING_CITY = "PARAM_PRICING_CITY";

    // Customer Parameters
    public static final String PARAM_NICKNAME = "alias";
    public static final String PARAM_APARTMENT = "apartment";
    public static final String PARAM_AREA_TITLE = "areaTitle";
    public static final String PARAM_BUILDING = "building";
    public static final String PARAM_CITY = "city";

    // General Constants
    public static final String ERROR_INTERNET_NOT_FOUND = "Not connected to WiFi network";
    public static final String ERROR_WIFI_NOT_CONNECTED = "WiFi is not enabled";

    public static final String ERROR_ANONYMOUS = "Something Went Wrong.";
    public static final String CONNECT_TO_INTERNET_AND_TRY_AGAIN = "Please connect to internet and try again.";
    /**
     * Spells out "v1.0/" literally instead of using VERSION, which gives the same prefix.
     */
    public static final String GET_CREATE_CHANNEL = "v1.0/sendbird/create-channel/";
    public static final String ROWS = "rows";
    public static final String HITS = "hits";
    public static final String CACHE_CONTROL_NO_CACHE = "no-cache";
    public static final String CACHE_CONTROL_PRIVATE = "private";

    // General Responses
    public static final String RESPONSE_SERVER_SIDE = "Oops! Something isn't right. Please try again.";
    public static final String RESPONSE_CLIENT_SIDE = "Oops! Couldn't connect to the server. Please try again.";

    // Checks
    public static final String ERROR_EMPTY_JSON_RESPONSE = "org.json.JSONException: End of input at character 0 of";
    public static final String ERROR_ARRAY_JSON_RESPONSE ="org.json.JSONObject cannot be converted to JSONArray";

    //Authorization
    public static final String BASIC_AUTH_USERNAME = "admin";
    public static final String BASIC_AUTH_PASSCODE = "YOUR_BASIC_AUTH_PASSWORD";

    public static final String RESET_PASSCODE = "/reset-customer-login-password";

    /**
     * Ends in '?', so a query pair such as PARAM_CUSTOMER_EMAIL plus the address follows directly.
     */
    public static final String EMAIL_AVAILABLE = VERSION + "read/customer/customerEmailAvailable?";
}
