/*
 * Builds the JSON body of a booking request sent to the v2/booking endpoint, and tells the
 * networking layer how to send it and which class to parse the reply into. The outer class's full
 * constructor copies customer, service, location, address, description, coupon or voucher, and
 * payment out of a RequestCreateZohoBooking. It also nests a Booking built from the same object,
 * which holds the schedule, price plan, images and an optional BookAgain reference. ServiceDetail
 * is a flat set of per-service options that callers fill through setters. Gson maps each @Expose
 * field to the snake_case key in its @SerializedName, and getBookingName turns the service code,
 * plus the service detail for some codes, into a display title.
 */
package com.renvobex.app.dal.models.outcomes;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.CCPayment;
import com.renvobex.app.dal.models.PCRTesters;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.requests.BookAgainPayLoad;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCleaningService;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestableAddress;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The fields form the request payload, and the four overrides near the end tell the base Request
 * the path, HTTP method code, headers and response type. Fields that no path assigns keep their
 * Java defaults: null for objects, 0 or false for primitives.
 */
public class RequestSoftBookingDetailsResponse extends Request {

    /**
     * Taken from USER.getCustomerId() by the full constructor; as an int it reads 0 until
     * something sets it.
     */
    @Expose
    @SerializedName("customer_id")
    private int customerId;
    /**
     * Drives getBookingName. The full constructor stores an empty string rather than null when no
     * Service is passed, which matters because a switch on a null String throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("service_code")
    private String serviceCode;
    /**
     * Derived from the booking address city through LocationUtils in the full constructor, not
     * supplied directly by the caller.
     */
    @Expose
    @SerializedName("service_location_code")
    private String serviceLocationCode;
    /**
     * Schedule and pricing block built from the same request object. Its ServiceDetail is read by
     * getBookingName for the MV and CSN codes, so it must be present for those codes.
     */
    @Expose
    @SerializedName("booking")
    private Booking booking;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Set by the full constructor only when a coupon was added and the request is not a
     * RequestCleaningService. Together with coupon, at most one of the two is non-null after that
     * constructor.
     */
    @Expose
    @SerializedName("voucher")
    private com.renvobex.app.dal.models.Voucher voucher;
    /**
     * Counterpart of voucher, used when the request is a RequestCleaningService; the Coupon is
     * built from the whole request rather than from a code and price.
     */
    @Expose
    @SerializedName("coupon")
    private com.renvobex.app.dal.models.Coupon coupon;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("contact_information")
    private com.renvobex.app.dal.models.ContactInformation contactInformation;
    /**
     * Destination address, copied only when the request supplies one; otherwise it stays null.
     */
    @Expose
    @SerializedName("to_address")
    private Address toAddress;
    /**
     * Never null after the full constructor: it is either a CCPayment carrying the card id or a
     * plain Payment.
     */
    @Expose
    @SerializedName("payment")
    private Payment payment;
    private SmilesPoints smilesPoints;

    public BookAgainPayLoad getBookAgainPayLoad() {
        return bookAgainPayLoad;
    }

    public void setBookAgainPayLoad(BookAgainPayLoad bookAgainPayLoad) {
        this.bookAgainPayLoad = bookAgainPayLoad;
    }

    protected BookAgainPayLoad bookAgainPayLoad;


    public SmilesPoints getSmilesPoints() {
        return smilesPoints;
    }

    public void setSmilesPoints(SmilesPoints smilesPoints) {
        this.smilesPoints = smilesPoints;
    }

    public AppliedWalletPayload getAppliedWalletPayload() {
        return appliedWalletPayload;
    }

    public void setAppliedWalletPayload(AppliedWalletPayload appliedWalletPayload) {
        this.appliedWalletPayload = appliedWalletPayload;
    }

    private AppliedWalletPayload appliedWalletPayload;

    /**
     * Leaves every field at its default for callers or a deserializer to fill. getBookingName on
     * such an instance throws, because serviceCode is still null.
     */
    public RequestSoftBookingDetailsResponse() {

    }

    /**
     * Requires a non-null param whose getAddress() is non-null, since the city is read from it;
     * ser may be null. Contact information always starts as an empty object, never data from
     * param.
     */
    public RequestSoftBookingDetailsResponse(Service ser, RequestCreateZohoBooking param) {
        setCustomerId(USER.getCustomerId());
        // A null Service gives an empty code, which later falls through to the ServicesUtil lookup
        // in getBookingName instead of throwing in the switch.
        setServiceCode(ser != null ? ser.getServiceCode() : "");
        setServiceLocationCode(LocationUtils.getLocationCodefromCity(param.getAddress().getCity()));

        setContactInformation(new com.renvobex.app.dal.models.ContactInformation());
        setAddress(param.getAddress());
        //to address
        if (param.getToAddress() != null) {
            // Skipping the setter when the value is null keeps toAddress null either way; the
            // check only avoids an explicit null assignment.
            setToAddress(param.getToAddress());
        }
        // The request's free-text comments become the top-level description; ServiceDetail has a
        // separate description of its own.
        setDescription(param.getComments());
        // Booking reads the epoch, price plan, book-again flag and attachments from the same
        // param. Exceptions inside that constructor are caught there, so this line does not throw
        // for them, but the Booking can come back partly filled.
        setBooking(new Booking(param));
        // Example: a RequestCleaningService with a coupon ends with coupon set and voucher null;
        // any other request type with a coupon ends with voucher set and coupon null; without a
        // coupon both stay null.
        if (param.isCouponAdded()) {
            if (param instanceof RequestCleaningService) {
                voucher = null;
                coupon = new com.renvobex.app.dal.models.Coupon(param);
            } else {
                coupon = null;
                // The original price goes through CUtils.getInt before it is stored in the voucher
                // next to the coupon code.
                voucher = new com.renvobex.app.dal.models.Voucher(param.getCouponCode(), CUtils.getInt(param.getOriginalPrice()));
            }
        }
        // Both conditions are needed. A card-payment flag with no card object falls through to a
        // plain Payment, so getCreditCard().getId() is only called when a card exists.
        if (param.isPaymentMethodCC() && param.getCreditCard() != null) {
            // The payment method is the literal CREDIT_CARD together with the selected card's id.
            this.payment = new CCPayment("CREDIT_CARD", param.getCreditCard().getId());
        } else {
            this.payment = new Payment();
        }


    }

    public Address getToAddress() {
        return toAddress;
    }

    public void setToAddress(Address toAddress) {
        this.toAddress = toAddress;
    }

    public com.renvobex.app.dal.models.Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(com.renvobex.app.dal.models.Coupon coupon) {
        this.coupon = coupon;
    }

    public void setAddress(RequestableAddress requestableAddress) {

    }

    public com.renvobex.app.dal.models.Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(com.renvobex.app.dal.models.Voucher voucher) {
        this.voucher = voucher;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Booking getBooking() {
        return booking;
    }

    /**
     * Resolves a display title from serviceCode. Most codes map to a fixed label. MV and CSN read
     * the booking's ServiceDetail, and any other code, including the empty one, goes through
     * ServicesUtil by service id. A null serviceCode throws NullPointerException at the switch.
     */
    public String getBookingName() {
        switch (getServiceCode()) {
            case "PM":
                return "Home Cleaning";
            case "MI":
                return "Move Out Painting Service";
            case "WT":
                return "Water Tank Cleaning";
            case "MV":
                // The comparison ignores case, so a move size type of "SMALL" also yields "Book a
                // Truck" and anything else yields "Moving". This needs booking, its serviceDetail
                // and moveSizeType to be non-null, or it throws.
                return getBooking().getServiceDetail().getMoveSizeType().equalsIgnoreCase("small") ? "Book a Truck" : "Moving";
            case "TM":
                return "TV Mounting";
            case "HS":
                return "Handyman";
            case "AT":
                return "Ants Control";
            case "BB":
                return "Bed Bugs Control";
            case "CK":
                return "Cockroaches Control";
            case "BC":
                return "Mattress Cleaning";
            case "SC":
                return "Sofa Cleaning";
            case "DC":
                return "Deep Cleaning";
            case "CU":
                return "Carpet Cleaning";
            case "CP":
                return "Carpentry";
            case "EL":
                return "Electrician";
            case "PL":
                return "Plumber";
            case "LS":
                return "Locksmith";
            case "BS":
                return "Babysitting";
            case "BI":
                return "Plumbing";
            case "PCR":
                return "PCR Test at Home";
            case "ADC":
                return "AC Duct cleaning";
            case "ACI":
                return "AC Installation";
            case "ACR":
                return "AC Repair";
            case "ACCC":
                return "AC Coil cleaning";
            case "HARI":
                return "Appliance Repair and Installation";
            case "MP":
                return "Move in pest control";
            case "ACC":
                return "AC Cleaning";
            case "CATG":
                return "Cat Grooming";
            case "DOGG":
                return "Dog Grooming";
            case "LDR":
                return "Laundry & Dry Cleaning";
            case "CSN":
                // Returns the label stored in the service detail, which can be null if it was
                // never set; it also needs booking and serviceDetail to be non-null.
                return getBooking().getServiceDetail().getCleaningTypeLabel();
        }
        // Fallback for codes not listed above: the code is first turned into a service id, and
        // that id into a name.
        return ServicesUtil.getServiceName(ServicesUtil.getServiceId(getServiceCode()));
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public com.renvobex.app.dal.models.ContactInformation getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(com.renvobex.app.dal.models.ContactInformation contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getServiceLocationCode() {
        return serviceLocationCode;
    }

    public void setServiceLocationCode(String serviceLocationCode) {
        this.serviceLocationCode = serviceLocationCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    @Override
    public Class<?> getResponseClass() {
        // The networking layer parses the reply into ResponseBooking, not into this class.
        return ResponseBooking.class;
    }


    @Override
    public Map<String, String> getRequestHeader() {
        // Uses the base class's simple header set; this request adds no headers of its own.
        return getSimpleHeader();
    }

    @Override
    public int getRequestMethod() {
        // Returns the fixed method code 1 that the base Request interprets.
        return 1;
    }

    @Override
    public String getURL() {
        // A relative path, so the base URL comes from elsewhere in the request pipeline.
        return "v2/booking";
    }

    /**
     * Option values for every supported service in one object. A given booking fills only the
     * fields relevant to its service, and the rest keep their defaults (0, false or null). Gson
     * reads the fields directly, not the getters, when it serializes.
     */
    public static class ServiceDetail {
        /**
         * Kept as a String even though it is a size in inches, so it is sent as given.
         */
        @Expose
        @SerializedName("tv_size_in_inches")
        private String tvSize;
        @Expose
        @SerializedName("is_home_furnished")
        private boolean isHomeFurnished;
        @Expose
        @SerializedName("move_size")
        private String movingSize;
        @Expose
        @SerializedName("move_category")
        private String moveCategory;
        /**
         * Read by getBookingName for the MV code, where the value "small" (any case) selects the
         * truck title.
         */
        @Expose
        @SerializedName("move_size_type")
        private String moveSizeType;
        @Expose
        @SerializedName("from_city")
        private String fromCity;
        @Expose
        @SerializedName("to_city")
        private String toCity;
        /**
         * Stored as a double, so fractional areas are kept as they are.
         */
        @Expose
        @SerializedName("area_sq_ft")
        private double areaSqFt;
        @Expose
        @SerializedName("duration")
        private int duration;
        @Expose
        @SerializedName("no_of_rooms")
        private int noOfRooms;
        @Expose
        @SerializedName("no_of_cleaners")
        private int noOfCleaners;
        @Expose
        @SerializedName("bring_equipment")
        private boolean bringEquipment;
        /**
         * Returned directly by getBookingName for the CSN code.
         */
        @Expose
        @SerializedName("cleaning_type_label")
        private String cleaningTypeLabel;
        /**
         * A String rather than a number, so whatever text the setter receives is sent unchanged.
         */
        @Expose
        @SerializedName("number_of_carpets")
        private String noOfCarpets;

        @Expose
        @SerializedName("carpet_cleaning_type")
        private String carpetCleaingType;
        @Expose
        @SerializedName("property_type")
        private String propertyType;

        @Expose
        @SerializedName("no_of_units")
        private int noOfUnits;

        @Expose
        @SerializedName("oxy_cleaning")
        private boolean oxyCleaning;


        @Expose
        @SerializedName("appliance_type")
        private String applianceType;
        @Expose
        @SerializedName("appliance_name")
        private String applianceName;
        @Expose
        @SerializedName("cleaning_type")
        private String cleaningType;
        @Expose
        @SerializedName("steam_cleaning")
        private boolean steamCleaning;
        /**
         * An int option code; this class applies no range or meaning to it.
         */
        @Expose
        @SerializedName("delivery_option")
        private int deliveryOption;
        @Expose
        @SerializedName("no_of_seat_for_steam_cleaning")
        private int noOfSeatsForSteamCleaning;
        @Expose
        @SerializedName("no_of_seat_for_shampoo_cleaning")
        private int noOfSeatsForShampooCleaning;
        @Expose
        @SerializedName("scrubbing")
        private boolean isScrubbingNeeded;
        @Expose
        @SerializedName("grooming_service")
        private String groomingService;
        /**
         * Held as a String, unlike the int counts elsewhere in this class.
         */
        @Expose
        @SerializedName("no_of_children")
        private String noOfChildren;
        @Expose
        @SerializedName("old_color")
        private String oldColor;
        @Expose
        @SerializedName("new_color")
        private String newColor;

        public String getTreatment_type() {
            return treatment_type;
        }

        public void setTreatment_type(String treatment_type) {
            this.treatment_type = treatment_type;
        }

        @Expose
        @SerializedName("treatment_type")
        private String treatment_type;


        /**
         * Has no initializer, so it stays null until setSlugs is called.
         */
        @Expose
        @SerializedName("slug")
        private List<Slug> slugs;
        @Expose
        @SerializedName("pet_breed")
        private String petBreed;
        @Expose
        @SerializedName("pet_name")
        private String petName;
        @Expose
        @SerializedName("pet_size")
        private String petSize;
        @Expose
        @SerializedName("teeth_cleaning")
        private String teethCleaning;
        @Expose
        @SerializedName("nail_trimming")
        private String nailTrimming;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("ear_cleaning")
        private String earCleaning;

        /**
         * Boxed Integer, so it can stay null when unset; a caller that unboxes the getter's result
         * must check for null first.
         */
        @Expose
        @SerializedName("no_of_persons")
        private Integer noOfPersons;
        @Expose
        @SerializedName("pcr_type")
        private String pcrType;
        /**
         * Starts as an empty list rather than null, so it is never null unless setPatients is
         * given null.
         */
        @Expose
        @SerializedName("patients")
        private List<PCRTesters> patients = new ArrayList<>();
        @Expose
        @SerializedName("children_under_age_two")
        private boolean underAgeTwo;
        @Expose
        @SerializedName("no_of_ceilings")
        private int noOfCeilings;
        @Expose
        @SerializedName("service_type")
        private String serviceType;
        /**
         * A double, so fractional hours such as 1.5 are kept.
         */
        @Expose
        @SerializedName("no_of_hours")
        private double noOfHours;

        /**
         * The eight mattress and pillow counts below split each item size by cleaning method,
         * steam or shampoo; each count is independent and defaults to 0.
         */
        @Expose
        @SerializedName("no_of_pillow_for_steam_cleaning")
        private int noOfPillowsSteam;

        @Expose
        @SerializedName("no_of_single_mattress_for_steam_cleaning")
        private int noOfSingleSteam;

        @Expose
        @SerializedName("no_of_queen_mattress_for_steam_cleaning")
        private int noOfQueenSteam;

        @Expose
        @SerializedName("no_of_king_mattress_for_steam_cleaning")
        private int noOfKingSteam;

        @Expose
        @SerializedName("no_of_pillow_for_shampoo_cleaning")
        private int noOfPillowsShampoo;

        @Expose
        @SerializedName("no_of_single_mattress_for_shampoo_cleaning")
        private int noOfSingleShampoo;

        @Expose
        @SerializedName("no_of_queen_mattress_for_shampoo_cleaning")
        private int noOfQueenShampoo;

        @Expose
        @SerializedName("no_of_king_mattress_for_shampoo_cleaning")
        private int noOfKingShampoo;

        /**
         * Stored unrounded. The getter rounds it, but Gson serializes the field itself, so the
         * payload carries the raw value.
         */
        @Expose
        @SerializedName("carpet_area_for_steam_cleaning")
        private double areaForSteam;

        @Expose
        @SerializedName("carpet_area_for_shampoo_cleaning")
        private double areaForShampoo;


        /**
         * The only constructor, and it sets just the property type, unit count and oxy cleaning
         * flag; every other option keeps its default until its setter is called.
         */
        public ServiceDetail(String propertytype, int noOfUnits, boolean oxyCleaning) {
            this.oxyCleaning = oxyCleaning;
            this.noOfUnits = noOfUnits;
            this.propertyType = propertytype;
        }

        public boolean isOxyCleaning() {
            return oxyCleaning;
        }

        /**
         * Reads the same field as getBringEquipment below; both exist, so either accessor works.
         */
        public boolean isBringEquipment() {
            return bringEquipment;
        }

        public String getPetBreed() {
            return petBreed;
        }

        public String getPetName() {
            return petName;
        }

        public String getPetSize() {
            return petSize;
        }

        public void setPetBreed(String petBreed) {
            this.petBreed = petBreed;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public void setPetSize(String petSize) {
            this.petSize = petSize;
        }

        public void setNailTrimming(String trimming) {
            nailTrimming = trimming;
        }

        public String getNailTrimming() {
            return nailTrimming;
        }

        public void setTeethCleaning(String teethCleaning) {
            this.teethCleaning = teethCleaning;
        }

        public String getTeethCleaning() {
            return teethCleaning;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setEarCleaning(String earCleaning) {
            this.earCleaning = earCleaning;
        }

        public String getEarCleaning() {
            return earCleaning;
        }

        public String getGroomingService() {
            return groomingService;
        }

        public void setGroomingService(String groomingService) {
            this.groomingService = groomingService;
        }

        public String getNoOfChildren() {
            return noOfChildren;
        }

        /**
         * Maps to children_under_age_two in the payload; it defaults to false.
         */
        public boolean isUnderAgeTwo() {
            return underAgeTwo;
        }

        public void setUnderAgeTwo(boolean underAgeTwo) {
            this.underAgeTwo = underAgeTwo;
        }

        public void setNoOfChildren(String noOfChildren) {
            this.noOfChildren = noOfChildren;
        }

        public String getCleaningType() {
            return this.cleaningType;
        }

        public void setCleaningType(String cleaningType) {
            this.cleaningType = cleaningType;
        }

        public void setBringEquipment(boolean bringEquipment) {
            this.bringEquipment = bringEquipment;
        }

        /**
         * Returns the list itself, not a copy, so a caller that adds patients changes this detail
         * directly.
         */
        public List<PCRTesters> getPatients() {
            return patients;
        }

        public void setPatients(List<PCRTesters> patients) {
            this.patients = patients;
        }

        /**
         * Same value as isBringEquipment.
         */
        public boolean getBringEquipment() {
            return this.bringEquipment;
        }

        public int getNoOfCleaners() {
            return this.noOfCleaners;
        }

        public void setNoOfCleaners(int noOfCleaners) {
            this.noOfCleaners = noOfCleaners;
        }

        public int getDuration() {
            return this.duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public Integer getNoOfPersons() {
            return noOfPersons;
        }

        public String getPcrType() {
            return pcrType;
        }

        public void setPcrType(String pcrType) {
            this.pcrType = pcrType;
        }

        public void setNoOfPersons(Integer noOfPersons) {
            this.noOfPersons = noOfPersons;
        }

        public String getCarpetCleaingType() {
            return carpetCleaingType;
        }

        public void setCarpetCleaingType(String carpetCleaingType) {
            this.carpetCleaingType = carpetCleaingType;
        }


        public String getNoOfCarpets() {
            return noOfCarpets;
        }

        public void setNoOfCarpets(String noOfCarpets) {
            this.noOfCarpets = noOfCarpets;
        }

        public void setMovingSize(String size) {
            movingSize = size;
        }

        public void setToCity(String city) {
            toCity = city;
        }

        public void setMoveSizeType(String sizetype) {
            moveSizeType = sizetype;
        }

        public void setMoveCategory(String moveCategory) {
            this.moveCategory = moveCategory;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getMovingSize() {
            return movingSize;
        }

        public String getToCity() {
            return toCity;
        }

        public String getMoveSizeType() {
            return moveSizeType;
        }

        public String getMoveCategory() {
            return moveCategory;
        }

        public String getFromCity() {
            return fromCity;
        }

        public void setApplianceType(String type) {
            applianceType = type;
        }

        public void setApplianceName(String name) {
            this.applianceName = name;
        }

        public String getApplianceType() {
            return applianceType;
        }

        public String getApplianceName() {
            return applianceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getNoOfCeilings() {
            return noOfCeilings;
        }

        public String getOldColor() {
            return oldColor;
        }

        public String getNewColor() {
            return newColor;
        }

        public void setOldColor(String oldColor) {
            this.oldColor = oldColor;
        }

        public void setNoOfCeilings(int noOfCeilings) {
            this.noOfCeilings = noOfCeilings;
        }

        public void setNewColor(String newColor) {
            this.newColor = newColor;
        }

        public double getAreaSqFt() {
            return this.areaSqFt;
        }

        public String getCleaningTypeLabel() {
            return cleaningTypeLabel;
        }

        public void setAreaSqFt(double areasqft) {
            this.areaSqFt = areasqft;
        }

        public void setCleaningTypeLabel(String label) {
            this.cleaningTypeLabel = label;
        }

        public boolean isSteamCleaning() {
            return steamCleaning;
        }

        public void setSteamCleaning(boolean steamCleaning) {
            this.steamCleaning = steamCleaning;
        }

        public int getDeliveryOption() {
            return deliveryOption;
        }

        public void setDeliveryOption(int deliveryOption) {
            this.deliveryOption = deliveryOption;
        }

        public int getNoOfSeatsForSteamCleaning() {
            return noOfSeatsForSteamCleaning;
        }

        public void setNoOfSeatsForSteamCleaning(int noOfSeatsForSteamCleaning) {
            this.noOfSeatsForSteamCleaning = noOfSeatsForSteamCleaning;
        }

        public int getNoOfSeatsForShampooCleaning() {
            return noOfSeatsForShampooCleaning;
        }

        public void setNoOfSeatsForShampooCleaning(int noOfSeatsForShampooCleaning) {
            this.noOfSeatsForShampooCleaning = noOfSeatsForShampooCleaning;
        }

        public boolean isHomeFurnished() {
            return isHomeFurnished;
        }

        public void setHomeFurnished(boolean isHomeFurnished) {
            this.isHomeFurnished = isHomeFurnished;
        }

        public boolean isScrubbingNeeded() {
            return isScrubbingNeeded;
        }

        public void setScrubbingNeeded(boolean isScrubbingNeeded) {
            this.isScrubbingNeeded = isScrubbingNeeded;
        }

        public String getTvSize() {
            return tvSize;
        }

        public void setTvSize(String tvSize) {
            this.tvSize = tvSize;
        }

        /**
         * Same value as isOxyCleaning.
         */
        public boolean getOxyCleaning() {
            return oxyCleaning;
        }

        public void setOxyCleaning(boolean oxyCleaning) {
            this.oxyCleaning = oxyCleaning;
        }

        public int getNoOfUnits() {
            return noOfUnits;
        }

        public void setNoOfUnits(int noOfUnits) {
            this.noOfUnits = noOfUnits;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public int getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(int noOfRooms) {
            this.noOfRooms = noOfRooms;
        }

        public double getNoOfHours() {
            return noOfHours;
        }

        public void setNoOfHours(double noOfHours) {
            this.noOfHours = noOfHours;
        }


        public int getNoOfPillowsSteam() {
            return noOfPillowsSteam;
        }

        public void setNoOfPillowsSteam(int noOfPillowsSteam) {
            this.noOfPillowsSteam = noOfPillowsSteam;
        }


        public int getNoOfSingleSteam() {
            return noOfSingleSteam;
        }

        public void setNoOfSingleSteam(int noOfSingleSteam) {
            this.noOfSingleSteam = noOfSingleSteam;
        }


        public int getNoOfQueenSteam() {
            return noOfQueenSteam;
        }

        public void setNoOfQueenSteam(int noOfQueenSteam) {
            this.noOfQueenSteam = noOfQueenSteam;
        }


        public int getNoOfKingSteam() {
            return noOfKingSteam;
        }

        public void setNoOfKingSteam(int noOfKingSteam) {
            this.noOfKingSteam = noOfKingSteam;
        }


        public int getNoOfPillowsShampoo() {
            return noOfPillowsShampoo;
        }

        public void setNoOfPillowsShampoo(int noOfPillowsShampoo) {
            this.noOfPillowsShampoo = noOfPillowsShampoo;
        }


        public int getNoOfSingleShampoo() {
            return noOfSingleShampoo;
        }

        public void setNoOfSingleShampoo(int noOfSingleShampoo) {
            this.noOfSingleShampoo = noOfSingleShampoo;
        }


        public int getNoOfQueenShampoo() {
            return noOfQueenShampoo;
        }

        public void setNoOfQueenShampoo(int noOfQueenShampoo) {
            this.noOfQueenShampoo = noOfQueenShampoo;
        }


        public int getNoOfKingShampoo() {
            return noOfKingShampoo;
        }

        public void setNoOfKingShampoo(int noOfKingShampoo) {
            this.noOfKingShampoo = noOfKingShampoo;
        }


        /**
         * The stored area is passed through CUtils.roundAsDouble on each read; the setter keeps
         * whatever value it receives.
         */
        public double getAreaForSteam() {
            return CUtils.roundAsDouble(areaForSteam);
        }

        public void setAreaForSteam(double areaForSteam) {
            this.areaForSteam = areaForSteam;
        }


        /**
         * Rounded on read in the same way as getAreaForSteam.
         */
        public double getAreaForShampoo() {
            return CUtils.roundAsDouble(areaForShampoo);
        }

        public void setAreaForShampoo(double areaForShampoo) {
            this.areaForShampoo = areaForShampoo;
        }

        public List<Slug> getSlugs() {
            return slugs;
        }

        public void setSlugs(List<Slug> slugs) {
            this.slugs = slugs;
        }
    }

    /**
     * Scheduling and pricing part of the payload. Its constructor fills it from a
     * RequestCreateZohoBooking; the setters let callers override the results afterwards.
     */
    public static class Booking {
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * Stays null until addImage or setImages is called, so a booking with no usable attachment
         * URLs sends no image list.
         */
        @Expose
        @SerializedName("images")
        private List<String> images;
        @Expose
        @SerializedName("service_detail")
        private ServiceDetail serviceDetail;
        /**
         * Mapped to its own key, but nothing in this class assigns it.
         */
        @Expose
        @SerializedName("home_cleaning_specific_details")
        private ServiceDetail homeCleaningSpecificDetails;
        /**
         * Initialized so the constructor can add the start date's weekday without a null check.
         */
        @Expose
        @SerializedName("number_of_week_days")
        private List<Integer> numberOfWeekDays = new ArrayList<>();
        /**
         * Defaults to ONCE. The constructor never changes it, so only setFrequency gives another
         * value.
         */
        @Expose
        @SerializedName("frequency")
        private String frequency = "ONCE";
        @Expose
        @SerializedName("time")
        private String time;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("book_again")
        private BookAgain bookAgain;
        /**
         * Stays 0 if the constructor throws before or during the price-plan fallback.
         */
        @Expose
        @SerializedName("price_plan_id")
        private int pricePlanId;

        /**
         * Start date and time come from the request's epoch, and the price plan falls back to the
         * service's plan when none was chosen. A book-again reference and image URLs are added
         * only when present. Any exception stops the remaining steps, so later fields keep their
         * defaults.
         */
        public Booking(RequestCreateZohoBooking request) {
            try {
                // The epoch is in seconds, and Date takes milliseconds. Example: an epoch of 90
                // becomes 90 * 1000 = 90000 ms before it is formatted as a yyyy-MM-dd date.
                this.startDate = DateUtils.formatDate(new Date(Long.valueOf(request.getEpoch()) * 1000L), "yyyy-MM-dd");
                // The same instant as the line above, formatted as a 24-hour HH:mm:ss time.
                this.time = DateUtils.formatDate(new Date(Long.valueOf(request.getEpoch()) * 1000L), "HH:mm:ss");
                // Must run after startDate is assigned, because it reads this.startDate; the
                // result is the single weekday number stored for the booking.
                this.numberOfWeekDays.add(DateUtils.getBackEndCompatibledayOfWeek(this.startDate));
                // Fall back to the service's own price plan when none was chosen
                if ((pricePlanId = request.getPricePlanId()) == 0) {
                    // Painting reads the id from getPaintingPricePlan(), and every other service
                    // reads it from getPricePlan(). If the chosen plan object is null, the
                    // NullPointerException lands in the catch below and pricePlanId stays 0.
                    pricePlanId = (request.getServiceId() == ServicesUtil.getPaintingId() ? request.getPaintingPricePlan().getId() : request.getPricePlan().getId());
                }
                // Only book-again requests get a BookAgain block; otherwise the field stays null.
                if (request.isBookAgain()) {
                    // The booking reference is passed as text and converted by BookAgain's String
                    // constructor.
                    bookAgain = new BookAgain(request.getBookingReference());
                }
                // Each attachment is cast to Photo, so a list holding another type throws
                // ClassCastException, which the catch below handles. Entries whose URL is empty
                // are skipped.
                if (request.getAttachmentsList() != null && request.getAttachmentsList().size() > 0) {
                    for (int counter = 0; counter < request.getAttachmentsList().size(); counter++) {
                        if (!CUtils.isEmpty(((Photo) request.getAttachmentsList().get(counter)).getUrl()))
                            addImage(((Photo) request.getAttachmentsList().get(counter)).getUrl());
                    }
                }
            } catch (Exception e) {
                // Failures are logged, not rethrown. The caller still gets a Booking, with the
                // fields set before the failure in place and the rest at their defaults.
                e.printStackTrace();
                Log.d("RequestCreateLWBooking", e.getMessage());
            }
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Creates the list on first use, so images is null until at least one URL is added; later
         * calls append in call order.
         */
        public void addImage(String imgurl) {
            if (images == null) {
                images = new ArrayList<>();
            }
            images.add(imgurl);
        }

        public ServiceDetail getServiceDetail() {
            return serviceDetail;
        }

        public void setServiceDetail(ServiceDetail serviceDetail) {
            this.serviceDetail = serviceDetail;
        }

        public List<Integer> getNumberOfWeekDays() {
            return numberOfWeekDays;
        }

        public void setNumberOfWeekDays(List<Integer> numberOfWeekDays) {
            this.numberOfWeekDays = numberOfWeekDays;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getPricePlanId() {
            return pricePlanId;
        }

        public void setPricePlanId(int pricePlanId) {
            this.pricePlanId = pricePlanId;
        }
    }

    /**
     * Marks a booking as a repeat of an earlier one; the reference type and flag default to
     * BOOK_AGAIN and true, so only the earlier booking's id must be given.
     */
    public static class BookAgain {
        @Expose
        @SerializedName("reference_type")
        private String referenceType = "BOOK_AGAIN";
        @Expose
        @SerializedName("is_book_again")
        private boolean isBookAgain = true;
        @Expose
        @SerializedName("last_booking_id")
        private int bookingReferenceId;

        /**
         * The text id is converted with CUtils.getInt, so the stored int is whatever that helper
         * returns for the given string.
         */
        public BookAgain(String bookingReferenceId) {
            this.bookingReferenceId = CUtils.getInt(bookingReferenceId);
        }

        /**
         * Stores the id as given, with no conversion.
         */
        public BookAgain(int bookingId) {
            this.bookingReferenceId = bookingId;
        }

        public String getReferenceType() {
            return referenceType;
        }

        public void setReferenceType(String referenceType) {
            this.referenceType = referenceType;
        }

        /**
         * Named getIsBookAgain to match the field rather than using the isX form.
         */
        public boolean getIsBookAgain() {
            return isBookAgain;
        }

        public void setIsBookAgain(boolean bookAgain) {
            isBookAgain = bookAgain;
        }

        public int getBookingReferenceId() {
            return bookingReferenceId;
        }

        public void setBookingReferenceId(int bookingReferenceId) {
            this.bookingReferenceId = bookingReferenceId;
        }


    }

}
