/*
 * Builds the JSON body for creating a booking, using Gson's @SerializedName keys and @Expose
 * markers. There are two sources. One constructor takes an in-app booking request and its Service.
 * The other takes a RequestSoftBookingDetailsResponse. Each constructor fills the top-level
 * customer, address, contact, discount and payment fields itself. It hands the schedule and
 * per-service details to the nested Booking class, which picks one ServiceDetail subclass per
 * service. The soft-booking path chooses by service code; the in-app path chooses by service id
 * and request subtype. Customer id and contact details are read from the shared USER state at
 * construction time. The overridden Request methods supply the endpoint path, header, method code
 * and response type.
 */
package com.renvobex.app.dal.models.requests;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.CCPayment;
import com.renvobex.app.dal.models.Coupon;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.Voucher;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.outcomes.SmilesPoints;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RequestCreateLWBooking extends Request {
    /**
     * Filled from the in-app booking's applied wallet payload. The soft-booking constructor never
     * assigns it, so on that path it stays null unless setWallet is called afterwards.
     */
    @Expose
    @SerializedName("wallet")
    AppliedWalletPayload wallet;
    /**
     * Copied from the source on both construction paths. The nested Booking has a points field of
     * the same type that neither Booking constructor fills.
     */
    @Expose
    @SerializedName("smiles_points")
    SmilesPoints smilesPoints;
    /**
     * Set only when the source carries a destination address, and on the soft-booking path only
     * when that destination also has a non-empty city. Otherwise it stays null, and Gson's default
     * null handling leaves the to_address key out of the body.
     */
    @Expose
    @SerializedName("to_address")
    private Address toAddress;
    /**
     * Derived from the city of the main address through LocationUtils at construction. Changing
     * the address with a setter later does not recompute it.
     */
    @Expose
    @SerializedName("service_location_code")
    private String serviceLocationCode;
    @Expose
    @SerializedName("service_code")
    private String serviceCode;
    @Expose
    @SerializedName("customer_id")
    private int customerId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("contact_information")
    private ContactInformation contactInformation;
    /**
     * Neither constructor sets both voucher and coupon: every branch that fills one nulls the
     * other. When no discount applies, both keep their null default.
     */
    @Expose
    @SerializedName("voucher")
    private Voucher voucher;
    @Expose
    @SerializedName("coupon")
    private Coupon coupon;
    /**
     * Non-null after either constructor. It is a CCPayment when a stored card is chosen, and a
     * plain Payment otherwise.
     */
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("booking")
    private Booking booking;

    /**
     * The plain accessors below read and write the serialized fields directly. Calling them after
     * construction changes the body that is sent.
     */
    public SmilesPoints getSmilesPoints() {
        return smilesPoints;
    }

    public void setSmilesPoints(SmilesPoints smilesPoints) {
        this.smilesPoints = smilesPoints;
    }

    public AppliedWalletPayload getWallet() {
        return wallet;
    }

    public void setWallet(AppliedWalletPayload wallet) {
        this.wallet = wallet;
    }

    /**
     * Builds the request from an in-app booking. The booking and its address must be non-null,
     * because the city and address are read without checks. A null service only produces an empty
     * service code.
     */
    public RequestCreateLWBooking(Service service, RequestCreateZohoBooking booking) {
        // The customer id comes from the signed-in user state in USER, not from the booking
        // object.
        setCustomerId(USER.getCustomerId());
        setServiceCode(service != null ? service.getServiceCode() : "");
        setServiceLocationCode(LocationUtils.getLocationCodefromCity(booking.getAddress().getCity()));
        // The no-argument ContactInformation copies name, email and mobile from the current USER
        // profile.
        setContactInformation(new ContactInformation());
        // Wraps the source address into an Address. That step turns area 0 into a free-text area
        // title and any other area into an id string.
        setAddress(booking.getAddress().getRequestableAddress());
        if (booking.getToAddress() != null) {
            setToAddress(booking.getToAddress().getRequestableAddress());
        }
        setDescription(booking.getComments());
        setSmilesPoints(booking.getSmilesPoints());
        setWallet(booking.getAppliedWalletPayload());

        // Booking is built before the discount and payment steps. Its constructor catches its own
        // exceptions, so a mapping failure leaves a partly filled Booking instead of aborting this
        // request.
        setBooking(new Booking(booking));
        if (booking.isCouponAdded()) {
            // RequestCleaningService bookings send a Coupon built from the whole booking. Every
            // other booking type sends a Voucher holding the coupon code and the original price
            // converted by CUtils.getInt.
            if (booking instanceof RequestCleaningService) {
                voucher = null;
                coupon = new Coupon(booking);
            } else {
                coupon = null;
                voucher = new Voucher(booking.getCouponCode(), CUtils.getInt(booking.getOriginalPrice()));
            }
        }
        // A card payment needs both the credit-card flag and an attached card. If the flag is set
        // but getCreditCard returns null, a plain Payment is sent instead.
        if (booking.isPaymentMethodCC() && booking.getCreditCard() != null) {
            payment = new CCPayment("CREDIT_CARD", booking.getCreditCard().getId());
        } else {
            payment = new Payment();
        }
    }

    /**
     * Rebuilds a create request from a soft booking returned by the backend. The address, service
     * code, payment and payment method must all be non-null. These are dereferenced outside any
     * try block, so a null throws out of the constructor.
     */
    public RequestCreateLWBooking(RequestSoftBookingDetailsResponse softbooking) {
        setCustomerId(USER.getCustomerId());
        // The service code is compared again in the discount step below and in Booking's switch. A
        // null there would throw here, or be caught and logged inside Booking.
        setServiceCode(softbooking.getServiceCode());
        setServiceLocationCode(LocationUtils.getLocationCodefromCity(softbooking.getAddress().getCity()));
        setContactInformation(new ContactInformation());
        setAddress(softbooking.getAddress().getRequestableAddress());
        // A destination object alone is not enough; its city must also be non-empty per
        // CUtils.isEmpty, or toAddress stays null.
        if (softbooking.getToAddress() != null && !CUtils.isEmpty(softbooking.getToAddress().getCity())) {
            setToAddress(softbooking.getToAddress().getRequestableAddress());
        }
        setDescription(softbooking.getDescription());
        setBooking(new Booking(softbooking));
        setSmilesPoints(softbooking.getSmilesPoints());
        // The coupon is read first. If the soft booking has a voucher but no coupon, its voucher
        // is sent as is. For "PM", the coupon is reused as is. For other codes, it becomes a
        // voucher holding the coupon code and its price as an int.
        if (softbooking.getVoucher() != null || softbooking.getCoupon() != null) {
            // Matched ignoring case, unlike the case-sensitive switch in Booking. A code of pm
            // therefore takes this branch, but it matches no case in that switch.
            if (softbooking.getServiceCode().equalsIgnoreCase("PM")) {
                voucher = null;
                if (softbooking.getCoupon() != null) {
                    coupon = softbooking.getCoupon();
                } else {
                    voucher = softbooking.getVoucher();
                }
            } else {
                coupon = null;
                if (softbooking.getCoupon() != null) {
                    // getPrice() must be non-null, because intValue() is called on it directly.
                    // The resulting int goes through CUtils.getInt before it is stored in the
                    // Voucher.
                    voucher = new Voucher(softbooking.getCoupon().getCouponCode(), CUtils.getInt(softbooking.getCoupon().getPrice().intValue()));
                } else {
                    voucher = softbooking.getVoucher();
                }
            }
        }
        // A method of exactly CREDIT_CARD requires the stored payment to be a CCPayment, or the
        // cast throws ClassCastException. A card id of 0 counts as no card, and a plain Payment is
        // used.
        if (softbooking.getPayment().getPaymentmethod().equals("CREDIT_CARD") && ((CCPayment) softbooking.getPayment()).getCreditcardid() != 0) {
            payment = new CCPayment("CREDIT_CARD", ((CCPayment) softbooking.getPayment()).getCreditcardid());
        } else {
            payment = new Payment();
        }
    }

    /**
     * Stores the given Address as is. The overload below instead builds a new Address from a
     * RequestableAddress.
     */
    public void setToAddress(Address address) {
        this.toAddress = address;
    }

    public Address getToAddress() {
        return toAddress;
    }

    /**
     * Builds a new Address from the RequestableAddress fields, applying the same area-id rule as
     * the main address.
     */
    public void setToAddress(RequestableAddress address) {
        this.toAddress = new Address(address);

    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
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

    /**
     * Used by both constructors. Area 0 becomes a null area_id plus the area title; any other area
     * becomes an id string with no title.
     */
    public void setAddress(RequestableAddress address) {
        this.address = new Address(address);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public ContactInformation getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(ContactInformation contactInformation) {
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


    /**
     * Responses to this request are parsed into ResponseBooking.
     */
    @Override
    public Class<?> getResponseClass() {
        return ResponseBooking.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        // Uses the base type's simple header map unchanged.
        return getSimpleHeader();
    }

    @Override
    public int getRequestMethod() {
        // Returns the fixed method code 1 declared through Request.
        return 1;
    }

    @Override
    public String getURL() {
        // Endpoint path, given without a leading slash.
        return "v2/booking";
    }

    /**
     * Empty base type for per-service payloads. Booking declares its detail fields with this type.
     * Gson writes a field by its runtime type when the declared type uses the reflective adapter,
     * so subclass fields appear in the JSON. A bare instance, as sent for water tank cleaning,
     * becomes an empty object.
     */
    public static class ServiceDetail {

    }

    /**
     * Babysitting detail. Hours is a boxed Double that may be null, and the child count is kept as
     * the String received from the source.
     */
    public static class BabySitterServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_hours")
        private Double noOfHours;
        @Expose
        @SerializedName("no_of_children")
        private String noOfChildren;
        @Expose
        @SerializedName("children_under_age_two")
        private boolean underAgeTwo;

        /**
         * The argument order is children, hours, then the under-two flag, which differs from the
         * field declaration order.
         */
        public BabySitterServiceDetail(String noOfChildren, Double noOfHours, boolean underTwo) {
            this.noOfChildren = noOfChildren;
            this.noOfHours = noOfHours;
            this.underAgeTwo = underTwo;
        }

        public void setNoOfChildren(String noOfChildren) {
            this.noOfChildren = noOfChildren;
        }

        public void setNoOfHours(Double noOfHours) {
            this.noOfHours = noOfHours;
        }

        public void setUnderAgeTwo(boolean underAgeTwo) {
            this.underAgeTwo = underAgeTwo;
        }

        public Double getNoOfHours() {
            return noOfHours;
        }

        public String getNoOfChildren() {
            return noOfChildren;
        }

        public boolean isUnderAgeTwo() {
            return underAgeTwo;
        }


    }

    /**
     * Detail for hourly services, holding a whole number of hours. The soft-booking path converts
     * its hours with CUtils.getInt first.
     */
    public static class HourlyServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_hours")
        private int noOfHours;

        public HourlyServiceDetail(int noOfHours) {
            this.noOfHours = noOfHours;
        }

        public int getNoOfHours() {
            return noOfHours;
        }

        public void setNoOfHours(int noOfHours) {
            this.noOfHours = noOfHours;
        }

    }

    /**
     * Appliance detail. The accessors named for rooms read and write noOfHours, and those named
     * for property type read and write serviceType. Callers must go by the field, not the accessor
     * name.
     */
    public static class HomeApplianceServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_hours")
        private Double noOfHours;
        @Expose
        @SerializedName("service_type")
        private String serviceType;

        @Expose
        @SerializedName("appliance_name")
        private String applianceName;
        @Expose
        @SerializedName("appliance_type")
        private String applianceType;

        /**
         * The argument order is service type, hours, appliance name, appliance type, which differs
         * from the field order.
         */
        public HomeApplianceServiceDetail(String serviceType, Double noOfHours, String applianceName, String applianceType) {
            this.noOfHours = noOfHours;
            this.serviceType = serviceType;
            this.applianceName = applianceName;
            this.applianceType = applianceType;
        }

        public Double getNoOfRooms() {
            return noOfHours;
        }

        public void setNoOfRooms(Double noOfRooms) {
            this.noOfHours = noOfRooms;
        }

        public String getPropertyType() {
            return serviceType;
        }

        public void setPropertyType(String propertyType) {
            this.serviceType = propertyType;
        }


        public String getApplianceName() {
            return applianceName;
        }

        public String getApplianceType() {
            return applianceType;
        }

        public void setApplianceName(String applianceName) {
            this.applianceName = applianceName;
        }

        public void setApplianceType(String applianceType) {
            this.applianceType = applianceType;
        }


    }

    /**
     * Home cleaning detail. Both Booking constructors create two separate instances with equal
     * values: one for service_detail and one for home_cleaning_specific_details.
     */
    public static class HomeCleaningServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_cleaners")
        private int noOfCleaners;
        @Expose
        @SerializedName("duration")
        private int duration;
        @Expose
        @SerializedName("bring_equipment")
        private boolean bringEquipment;

        /**
         * Duration comes first and the cleaner count second, the reverse of the field declaration
         * order.
         */
        public HomeCleaningServiceDetail(int duration, int noofCleaners, boolean bringEquipment) {

            this.duration = duration;
            this.noOfCleaners = noofCleaners;
            this.bringEquipment = bringEquipment;
        }

        public int getNoOfCleaners() {
            return noOfCleaners;
        }

        public void setNoOfCleaners(int noOfCleaners) {
            this.noOfCleaners = noOfCleaners;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isBringEquipment() {
            return bringEquipment;
        }

        public void setBringEquipment(boolean bringEquipment) {
        }


    }

    /**
     * TV size is sent as a string. On the in-app path it is passed through MAPPER.common before it
     * reaches this constructor.
     */
    public static class TVMountingServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("tv_size_in_inches")
        private String tvSize;

        public TVMountingServiceDetail(String tvSize) {
            this.tvSize = tvSize;
        }

        public String getTvSize() {
            return tvSize;
        }

        public void setTvSize(String tvSize) {
            this.tvSize = tvSize;
        }
    }

    /**
     * On the soft-booking path this serves codes CK, AT and BB. On the in-app path it is the final
     * fallback for any service id that no earlier check matched.
     */
    public static class PestControlServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_rooms")
        private int noOfRooms;
        @Expose
        @SerializedName("property_type")
        private String propertyType;


        /**
         * Property type comes before the room count, the reverse of the field order.
         */
        public PestControlServiceDetail(String propertyType, int noofrooms) {
            this.noOfRooms = noofrooms;
            this.propertyType = propertyType;
        }

        public int getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(int noOfRooms) {
            this.noOfRooms = noOfRooms;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }


    }

    /**
     * AC cleaning detail. no_of_units is its only serialized field.
     */
    public static class ACCleaningServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_units")
        private int noOfUnits;

        public ACCleaningServiceDetail(String propertyType, int noOfUnits, boolean oxyClean) {
            this.noOfUnits = noOfUnits;
        }

        public ACCleaningServiceDetail(int noOfUnits) {
            this.noOfUnits = noOfUnits;
        }

        public int getNoOfUnits() {
            return noOfUnits;
        }

        public void setNoOfUnits(int noOfUnits) {
            this.noOfUnits = noOfUnits;
        }

    }

    /**
     * Sofa cleaning detail, holding seat counts per cleaning method.
     */
    public static class SofaCleaningServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_seat_for_steam_cleaning")
        private int noOfSeatsSteam;

        @Expose
        @SerializedName("no_of_seat_for_shampoo_cleaning")
        private int noOfSeatsShapmoo;

        /**
         * The int constructor takes the steam count first, then the shampoo count.
         */
        public SofaCleaningServiceDetail(int noOfSeatsSteam, int noOfSeatsShapmoo) {
            this.noOfSeatsSteam = noOfSeatsSteam;
            this.noOfSeatsShapmoo = noOfSeatsShapmoo;
        }

        /**
         * The String constructor takes shampoo first, then steam, the opposite of the int
         * constructor. Each value is converted with CUtils.getInt.
         */
        public SofaCleaningServiceDetail(String shampooClean, String steamClean) {
            this.noOfSeatsSteam = CUtils.getInt(steamClean);
            this.noOfSeatsShapmoo = CUtils.getInt(shampooClean);
        }

        public int getNoOfSeatsSteam() {
            return noOfSeatsSteam;
        }

        public void setNoOfSeatsSteam(int noOfSeatsSteam) {
            this.noOfSeatsSteam = noOfSeatsSteam;
        }

        public int getNoOfSeatsShapmoo() {
            return noOfSeatsShapmoo;
        }

        public void setNoOfSeatsShapmoo(int noOfSeatsShapmoo) {
            this.noOfSeatsShapmoo = noOfSeatsShapmoo;
        }
    }

    /**
     * Mattress cleaning detail, holding eight counts: four item sizes for each of two cleaning
     * methods.
     */
    public static class MattressCleaningServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_single_mattress_for_steam_cleaning")
        private int noOfSingleSteam;

        @Expose
        @SerializedName("no_of_pillow_for_steam_cleaning")
        private int noOfPillowsSteam;

        @Expose
        @SerializedName("no_of_queen_mattress_for_steam_cleaning")
        private int noOfQueenSteam;

        @Expose
        @SerializedName("no_of_king_mattress_for_steam_cleaning")
        private int noOfKingSteam;

        @Expose
        @SerializedName("no_of_single_mattress_for_shampoo_cleaning")
        private int noOfSingleShampoo;

        @Expose
        @SerializedName("no_of_queen_mattress_for_shampoo_cleaning")
        private int noOfQueenShampoo;

        @Expose
        @SerializedName("no_of_king_mattress_for_shampoo_cleaning")
        private int noOfKingShampoo;

        @Expose
        @SerializedName("no_of_pillow_for_shampoo_cleaning")
        private int noOfPillowsShampoo;

        /**
         * Each count is looked up by a cleaning-method label and a size label. The eight calls
         * cover every pairing of the two methods with the four sizes.
         */
        public MattressCleaningServiceDetail(RequestMattressCleaning requestMattressCleaning) {
            noOfSingleSteam = requestMattressCleaning.getCleaningItemCountForSM("Steam cleaning", "Single Size");
            noOfPillowsSteam = requestMattressCleaning.getCleaningItemCountForSM("Steam cleaning", "Pillow/Cushion");
            noOfQueenSteam = requestMattressCleaning.getCleaningItemCountForSM("Steam cleaning", "Queen Size");
            noOfKingSteam = requestMattressCleaning.getCleaningItemCountForSM("Steam cleaning", "King Size");
            noOfSingleShampoo = requestMattressCleaning.getCleaningItemCountForSM("Shampoo cleaning", "Single Size");
            noOfQueenShampoo = requestMattressCleaning.getCleaningItemCountForSM("Shampoo cleaning", "Queen Size");
            noOfKingShampoo = requestMattressCleaning.getCleaningItemCountForSM("Shampoo cleaning", "King Size");
            noOfPillowsShampoo = requestMattressCleaning.getCleaningItemCountForSM("Shampoo cleaning", "Pillow/Cushion");
        }

        /**
         * Copies the same eight counts one-to-one from a soft booking's service detail.
         */
        public MattressCleaningServiceDetail(RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail) {
            noOfSingleSteam = serviceDetail.getNoOfSingleSteam();
            noOfPillowsSteam = serviceDetail.getNoOfPillowsSteam();
            noOfQueenSteam = serviceDetail.getNoOfQueenSteam();
            noOfKingSteam = serviceDetail.getNoOfKingSteam();
            noOfSingleShampoo = serviceDetail.getNoOfSingleShampoo();
            noOfQueenShampoo = serviceDetail.getNoOfQueenShampoo();
            noOfKingShampoo = serviceDetail.getNoOfKingShampoo();
            noOfPillowsShampoo = serviceDetail.getNoOfPillowsShampoo();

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
    }

    /**
     * Doctor and nurse visits share this detail. It carries only the treatment type.
     */
    public static class DoctorAtHomeServiceDetail extends ServiceDetail {

        @Expose
        @SerializedName("treatment_type")
        String treatment_type;

        public DoctorAtHomeServiceDetail(RequestDoctorAtHome doctorAtHome) {
            this.treatment_type = doctorAtHome.getTreatment_type();
        }

        public DoctorAtHomeServiceDetail(RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail) {
            this.treatment_type = serviceDetail.getTreatment_type();
        }
    }


    /**
     * Carries the list of Slug selections. Booking uses it for every service in its long
     * single-service lists of codes and ids, not for a single service.
     */
    public static class FitnessAtHomeDetail extends ServiceDetail {

        @Expose
        @SerializedName("slug")
        List<Slug> slug;

        /**
         * Takes the slug list from a RequestSingleService.
         */
        public FitnessAtHomeDetail(RequestSingleService slugs) {
            this.slug = slugs.getSlug();
        }

        public FitnessAtHomeDetail(RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail) {
            this.slug = serviceDetail.getSlugs();
        }


    }

    /**
     * Carpet detail, holding area per cleaning method, the carpet count as a string, and the
     * cleaning type.
     */
    public static class CarpetCleaningServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("carpet_area_for_steam_cleaning")
        private double areaForSteam;

        @Expose
        @SerializedName("carpet_area_for_shampoo_cleaning")
        private double areaForShampoo;

        @Expose
        @SerializedName("number_of_carpets")
        private String noOfCarpets;

        @Expose
        @SerializedName("carpet_cleaning_type")
        private String carpetCleaingType;

        /**
         * The areas are fetched per method label, one for steam and one for shampoo. A method with
         * no selection yields whatever getNoOfSquareMeterForSM returns for it.
         */
        public CarpetCleaningServiceDetail(RequestCarpetCleaning requestCarpetCleaning) {
            this.areaForSteam = requestCarpetCleaning.getNoOfSquareMeterForSM("Steam cleaning");
            this.areaForShampoo = requestCarpetCleaning.getNoOfSquareMeterForSM("Shampoo cleaning");
            this.noOfCarpets = requestCarpetCleaning.getNumberOfCarpets();
            this.carpetCleaingType = requestCarpetCleaning.getCleaningType();
        }

        public CarpetCleaningServiceDetail(RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail) {
            this.areaForSteam = serviceDetail.getAreaForSteam();
            this.areaForShampoo = serviceDetail.getAreaForShampoo();
            this.noOfCarpets = serviceDetail.getNoOfCarpets();
            this.carpetCleaingType = serviceDetail.getCleaningType();
        }

        public double getAreaForSteam() {
            return areaForSteam;
        }

        public void setAreaForSteam(double areaForSteam) {
            this.areaForSteam = areaForSteam;
        }

        public double getAreaForShampoo() {
            return areaForShampoo;
        }

        public void setAreaForShampoo(double areaForShampoo) {
            this.areaForShampoo = areaForShampoo;
        }
    }

    /**
     * Sanitization detail, holding property type, room count, cleaning type with its display
     * label, and area in square feet.
     */
    public static class SanitizationCleaningServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_rooms")
        private int noOfRooms;
        @Expose
        @SerializedName("property_type")
        private String propertyType;
        @Expose
        @SerializedName("cleaning_type")
        private String cleaningType;
        @Expose
        @SerializedName("cleaning_type_label")
        private String cleaningLabel;
        @Expose
        @SerializedName("area_sq_ft")
        private double areaSqFt;

        /**
         * The argument order is property type, rooms, cleaning type, label, area.
         */
        public SanitizationCleaningServiceDetail(String propertyType, int noofrooms, String cleaningType, String cleaningLabel, double areaSqFt) {
            this.noOfRooms = noofrooms;
            this.propertyType = propertyType;
            this.cleaningType = cleaningType;
            this.cleaningLabel = cleaningLabel;
            this.areaSqFt = areaSqFt;
        }

        public int getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(int noOfRooms) {
            this.noOfRooms = noOfRooms;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public double getAreaSqFt() {
            return areaSqFt;
        }

        public String getCleaningType() {
            return cleaningType;
        }

        public String getCleaningLabel() {
            return cleaningLabel;
        }

        public void setCleaningType(String cleaningType) {
            this.cleaningType = cleaningType;
        }

        public void setAreaSqFt(double areaSqFt) {
            this.areaSqFt = areaSqFt;
        }

        public void setCleaningLabel(String cleaningLabel) {
            this.cleaningLabel = cleaningLabel;
        }
    }

    /**
     * Detail for small moves, holding category, size type, size and the two cities as strings.
     * Booking picks it when the move size type is small.
     */
    public static class MovingServiceDetails extends ServiceDetail {
        @SerializedName("move_category")
        private String moveCategory;

        @SerializedName("move_size_type")
        private String moveSizeType;

        @SerializedName("move_size")
        private String movingSize;

        @SerializedName("from_city")
        private String fromCity;

        @SerializedName("to_city")
        private String toCity;

        public MovingServiceDetails(String moveCategry, String moveSizeType, String movingSize, String fromCity, String toCity) {
            this.moveCategory = moveCategry;
            this.moveSizeType = moveSizeType;
            this.movingSize = movingSize;
            this.fromCity = fromCity;
            this.toCity = toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getFromCity() {
            return fromCity;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getMovingSize() {
            return movingSize;
        }

        public void setMovingSize(String movingSize) {
            this.movingSize = movingSize;
        }

        public void setMoveSizeType(String moveSize) {
            this.moveSizeType = moveSize;
        }

        public void setMoveCategory(String moveCategory) {
            this.moveCategory = moveCategory;
        }

        public String getMoveSizeType() {
            return moveSizeType;
        }

        public String getMoveCategory() {
            return moveCategory;
        }
    }

    /**
     * Detail for moves other than small ones. It adds the property type and the room count to the
     * fields of the small-move detail.
     */
    public static class LocalMoveServiceDetails extends ServiceDetail {
        @SerializedName("move_category")
        private String moveCategory;

        @SerializedName("move_size_type")
        private String moveSizeType;

        @SerializedName("move_size")
        private String movingSize;

        @SerializedName("from_city")
        private String fromCity;

        @SerializedName("to_city")
        private String toCity;

        @SerializedName("no_of_rooms")
        private String noRooms;

        @SerializedName("property_type")
        private String type;

        /**
         * The property type comes first and the room count second here. noRooms must be non-null,
         * because equalsIgnoreCase is called on it.
         */
        public LocalMoveServiceDetails(String type, String noRooms, String moveCategry, String moveSizeType, String movingSize, String fromCity, String toCity) {
            this.moveCategory = moveCategry;
            this.moveSizeType = moveSizeType;
            this.movingSize = movingSize;
            this.fromCity = fromCity;
            this.toCity = toCity;
            // A room value of Studio, in any letter case, is sent as "0". Any other value is sent
            // unchanged; for example, "3" stays "3" and "studio" becomes "0".
            this.noRooms = noRooms.equalsIgnoreCase("Studio") ? "0" : noRooms;
            this.type = type;


        }

        public String getNoRooms() {
            return noRooms;
        }

        public void setNoRooms(String noRooms) {
            this.noRooms = noRooms;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getFromCity() {
            return fromCity;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getMovingSize() {
            return movingSize;
        }

        public void setMovingSize(String movingSize) {
            this.movingSize = movingSize;
        }

        public void setMoveSizeType(String moveSize) {
            this.moveSizeType = moveSize;
        }

        public void setMoveCategory(String moveCategory) {
            this.moveCategory = moveCategory;
        }

        public String getMoveSizeType() {
            return moveSizeType;
        }

        public String getMoveCategory() {
            return moveCategory;
        }
    }

    /**
     * Painting detail, holding rooms, property type, ceiling count, old and new colour, and
     * whether the home is furnished.
     */
    public static class PaintingServiceDetail extends ServiceDetail {
        @Expose
        @SerializedName("no_of_rooms")
        private int noOfRooms;
        @Expose
        @SerializedName("property_type")
        private String propertyType;

        @Expose
        @SerializedName("no_of_ceilings")
        private int noOfCeilings;

        @Expose
        @SerializedName("new_color")
        private String newColor;

        @Expose
        @SerializedName("old_color")
        private String oldColor;

        @Expose
        @SerializedName("is_home_furnished")
        private boolean isHomeFurnished;

        /**
         * The argument order is property type, rooms, furnished flag, ceilings, new colour, old
         * colour.
         */
        public PaintingServiceDetail(String propertyType, int noofrooms, boolean isHomeFurnished, int noOfCeilings, String newColor, String oldColor) {
            this.noOfRooms = noofrooms;
            this.propertyType = propertyType;
            this.isHomeFurnished = isHomeFurnished;
            this.noOfCeilings = noOfCeilings;
            this.newColor = newColor;
            this.oldColor = oldColor;
        }

        public String getNewColor() {
            return newColor;
        }

        public String getOldColor() {
            return oldColor;
        }

        public int getNoOfCeilings() {
            return noOfCeilings;
        }

        public void setNewColor(String newColor) {
            this.newColor = newColor;
        }

        public void setNoOfCeilings(int noOfCeilings) {
            this.noOfCeilings = noOfCeilings;
        }

        public void setOldColor(String oldColor) {
            this.oldColor = oldColor;
        }

        public int getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(int noOfRooms) {
            this.noOfRooms = noOfRooms;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public boolean isHomeFurnished() {
            return isHomeFurnished;
        }

        public void setHomeFurnished(boolean homeFurnished) {
            isHomeFurnished = homeFurnished;
        }
    }

    /**
     * The schedule and per-service part of the request, built by one of two constructors.
     * Frequency stays ONCE unless a cleaning or babysitting branch replaces it.
     */
    public static class Booking {
        @Expose
        @SerializedName("number_of_week_days")
        private List<Integer> numberOfWeekDays = new ArrayList<>();
        @Expose
        @SerializedName("frequency")
        private String frequency = "ONCE";
        @Expose
        @SerializedName("time")
        private String time;
        @Expose
        @SerializedName("price_plan_id")
        private int prizePlanId;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("images")
        private List<String> images;

        @Expose
        @SerializedName("book_again")
        private BookAgainPayLoad bookAgainPayLoad;

        /**
         * Boxed so it can stay null for new bookings; with Gson's default null handling, the id
         * key is then left out.
         */
        @Expose
        @SerializedName("id")
        private Integer id;


        @Expose
        @SerializedName("service_detail")
        private ServiceDetail serviceDetail;

        /**
         * Set only on the home-cleaning branches of both constructors. It stays null for every
         * other service.
         */
        @Expose
        @SerializedName("home_cleaning_specific_details")
        private ServiceDetail homeCleaningSpecificDetails;

        @Expose
        @SerializedName("smiles_points")
        SmilesPoints smilesPoints;

        public SmilesPoints getSmilesPoints() {
            return smilesPoints;
        }

        public void setSmilesPoints(SmilesPoints smilesPoints) {
            this.smilesPoints = smilesPoints;
        }

        public BookAgainPayLoad getBookAgainPayLoad() {
            return bookAgainPayLoad;
        }

        public void setBookAgainPayLoad(BookAgainPayLoad bookAgainPayLoad) {
            this.bookAgainPayLoad = bookAgainPayLoad;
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
         * Creates the list on first use. A booking without images keeps images null, so no images
         * key is written.
         */
        public void addImage(String image) {
            if (images == null)
                images = new ArrayList<>();
            images.add(image);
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
            return prizePlanId;
        }

        public void setPricePlanId(int pricePlanId) {
            this.prizePlanId = pricePlanId;
        }

        /**
         * Maps a soft booking back into a Booking. The nested booking object and its service
         * detail are dereferenced freely, and any exception is caught at the end.
         */
        public Booking(RequestSoftBookingDetailsResponse softbooking) {
            try {

                startDate = softbooking.getBooking().getStartDate();
                time = softbooking.getBooking().getTime();
                // Copies the source weekdays unchanged first. The PM and BS branches below may
                // clear and rebuild this list.
                numberOfWeekDays.addAll(softbooking.getBooking().getNumberOfWeekDays());
                id = softbooking.getBooking().getId();
                prizePlanId = softbooking.getBooking().getPricePlanId();
                if (softbooking.getBookAgainPayLoad() != null) {
                    bookAgainPayLoad = softbooking.getBookAgainPayLoad();
                }
                RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail = softbooking.getBooking().getServiceDetail();
                // An exact, case-sensitive match on the service code. A code that matches no case
                // leaves serviceDetail null.
                switch (softbooking.getServiceCode()) {
                    case "CK":
                    case "AT":
                    case "BB":
                        this.serviceDetail = new PestControlServiceDetail(serviceDetail.getPropertyType(), CUtils.getInt(softbooking.getBooking().getServiceDetail().getNoOfRooms()));
                        break;
                    case "PM":
                        // For multiple-times-a-week PM bookings, each source weekday is shifted up
                        // by one and duplicates are dropped. For example, [0, 2, 2] becomes [1,
                        // 3]. Other frequencies keep the unshifted copy made above.
                        if (softbooking.getBooking().getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                            numberOfWeekDays.clear();
                            for (int i = 0; i < softbooking.getBooking().getNumberOfWeekDays().size(); i++) {
                                if (!numberOfWeekDays.contains(softbooking.getBooking().getNumberOfWeekDays().get(i) + 1)) {
                                    numberOfWeekDays.add(softbooking.getBooking().getNumberOfWeekDays().get(i) + 1);
                                }
                            }
                        }
                        frequency = softbooking.getBooking().getFrequency();
                        this.serviceDetail = new HomeCleaningServiceDetail(serviceDetail.getDuration(), softbooking.getBooking().getServiceDetail().getNoOfCleaners(), softbooking.getBooking().getServiceDetail().getBringEquipment());
                        // A second, separate instance with the same values fills the
                        // home-cleaning-specific key.
                        this.homeCleaningSpecificDetails = new HomeCleaningServiceDetail(softbooking.getBooking().getServiceDetail().getDuration(), softbooking.getBooking().getServiceDetail().getNoOfCleaners(), softbooking.getBooking().getServiceDetail().getBringEquipment());

                        break;
                    case "HS":
                    case "CP":
                    case "ACI":
                    case "LS":
                    case "ACR":
                    case "EL":
                    case "BI":
                    case "PL":
                        // All these codes share the hourly detail, with hours converted to an int
                        // by CUtils.getInt.
                        this.serviceDetail = new HourlyServiceDetail(CUtils.getInt(serviceDetail.getNoOfHours()));
                        break;
                    case "HARI":
                        this.serviceDetail = new HomeApplianceServiceDetail(serviceDetail.getServiceType(), serviceDetail.getNoOfHours(), serviceDetail.getApplianceName(), serviceDetail.getApplianceType());
                        break;
                    case "CSN":
                        // The property type is lowercased, so a null type throws and is caught
                        // below, leaving serviceDetail null.
                        this.serviceDetail = new SanitizationCleaningServiceDetail(serviceDetail.getPropertyType().toLowerCase(), serviceDetail.getNoOfRooms(), serviceDetail.getCleaningType(), serviceDetail.getCleaningTypeLabel(), serviceDetail.getAreaSqFt());
                        break;
                    case "SC":
                        // Passes the shampoo count first, then the steam count.
                        this.serviceDetail = new SofaCleaningServiceDetail(serviceDetail.getNoOfSeatsForShampooCleaning(), serviceDetail.getNoOfSeatsForSteamCleaning());
                        break;
                    case "MV":
                        // A size type of small, ignoring case, picks the small-move detail. Any
                        // other value picks the local-move detail. A null size type throws and is
                        // caught below.
                        if (serviceDetail.getMoveSizeType().equalsIgnoreCase("small")) {
                            this.serviceDetail = new MovingServiceDetails(serviceDetail.getMoveCategory(), serviceDetail.getMoveSizeType(), serviceDetail.getMovingSize(), serviceDetail.getFromCity(), serviceDetail.getToCity());
                        } else {
                            // The int room count is turned into a String by concatenation, so the
                            // Studio check in LocalMoveServiceDetails only ever sees digits on
                            // this path.
                            this.serviceDetail = new LocalMoveServiceDetails(serviceDetail.getPropertyType(), serviceDetail.getNoOfRooms() + "", serviceDetail.getMoveCategory(), serviceDetail.getMoveSizeType(), serviceDetail.getMovingSize(), serviceDetail.getFromCity(), serviceDetail.getToCity());
                        }
                        break;
                    case "MI":
                        this.serviceDetail = new PaintingServiceDetail(serviceDetail.getPropertyType().toLowerCase(), serviceDetail.getNoOfRooms(), serviceDetail.isHomeFurnished(), serviceDetail.getNoOfCeilings(), serviceDetail.getNewColor(), serviceDetail.getOldColor());
                        break;
                    case "WT":
                        // Water tank bookings carry no detail fields, so an empty object is sent.
                        this.serviceDetail = new ServiceDetail();
                        break;
                    case "TM":
                        this.serviceDetail = new TVMountingServiceDetail(serviceDetail.getTvSize());
                        break;
                    case "CU":
                        this.serviceDetail = new CarpetCleaningServiceDetail(serviceDetail);
                        break;
                    case "BC":
                        this.serviceDetail = new MattressCleaningServiceDetail(serviceDetail);
                        break;
                    case "NH":
                    case "DH":
                        this.serviceDetail = new DoctorAtHomeServiceDetail(serviceDetail);
                        break;
                    case "ACCC":
                    case "ACC":
                    case "ADC":
                        this.serviceDetail = new ACCleaningServiceDetail(serviceDetail.getNoOfUnits());
                        break;
                    case "BS":
                        // Same dedupe as the PM branch, but without the plus-one shift. For
                        // example, [1, 1, 3] becomes [1, 3].
                        if (softbooking.getBooking().getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                            numberOfWeekDays.clear();
                            for (int i = 0; i < softbooking.getBooking().getNumberOfWeekDays().size(); i++) {
                                if (!numberOfWeekDays.contains(softbooking.getBooking().getNumberOfWeekDays().get(i))) {
                                    numberOfWeekDays.add(softbooking.getBooking().getNumberOfWeekDays().get(i));
                                }
                            }
                        }
                        frequency = softbooking.getBooking().getFrequency();
                        this.serviceDetail = new BabySitterServiceDetail(serviceDetail.getNoOfChildren(), serviceDetail.getNoOfHours(), serviceDetail.isUnderAgeTwo());
                        break;
                    case "PCR":
                    case "LDR":
                    case "WS":
                    case "MENS":
                    case "FITN":
                    case "PEG":
                    case "DC":
                    case "WSSC":
                    case "SPA":
                    case "LT":
                    case "MP":
                    case "FC":
                    case "DT":
                        // This is the last case, so it needs no break.
                        this.serviceDetail = new FitnessAtHomeDetail(serviceDetail);

                }
                // Only non-empty image entries are added. If none are, images stays null.
                if (softbooking.getBooking().getImages() != null && softbooking.getBooking().getImages().size() > 0) {
                    for (int i = 0; i < softbooking.getBooking().getImages().size(); i++) {
                        if (!CUtils.isEmpty(softbooking.getBooking().getImages().get(i))) {
                            addImage(softbooking.getBooking().getImages().get(i));
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure above, such as a null nested object, lands here. Fields set before
                // the failure keep their values, later ones stay at their defaults, and the caller
                // is not told.
                e.printStackTrace();
                Log.d("RequestCreateLWBooking", e.getMessage());
            }
        }

        public Booking(RequestCreateZohoBooking zohoBooking) {
            try {
                // The epoch is in seconds and is multiplied by 1000 for Date's milliseconds. The
                // same instant is formatted twice, once as a date and once as a time of day.
                startDate = DateUtils.formatDate(new Date(Long.valueOf(zohoBooking.getEpoch()) * 1000), "yyyy-MM-dd");
                time = DateUtils.formatDate(new Date(Long.valueOf(zohoBooking.getEpoch()) * 1000), "HH:mm:ss");
                // By default the weekday list holds the single day derived from the start date.
                // The cleaning and babysitting branches replace it for multiple-times-a-week
                // bookings.
                numberOfWeekDays.add(DateUtils.getBackEndCompatibledayOfWeek(startDate));
                if (zohoBooking.getBookAgainPayLoad() != null) {
                    bookAgainPayLoad = zohoBooking.getBookAgainPayLoad();
                }
                // Both null and 0 mean there is no soft booking to update, so id stays null.
                if (zohoBooking.getSoftbookingID() != null && zohoBooking.getSoftbookingID() != 0) {
                    id = zohoBooking.getSoftbookingID();
                }
                prizePlanId = zohoBooking.getPricePlanId();

                // A missing plan id of 0 falls back to the painting price plan for the painting
                // service, and to the general price plan otherwise.
                if (prizePlanId == 0)
                    prizePlanId = zohoBooking.getServiceId() == ServicesUtil.getPaintingId() ? zohoBooking.getPaintingPricePlan().getId() : zohoBooking.getPricePlan().getId();
                // Checked before any service-id test, so any RequestHourlyService gets the hourly
                // detail whatever its service id.
                if (zohoBooking instanceof RequestHourlyService) {
                    serviceDetail = new HourlyServiceDetail(((RequestHourlyService) zohoBooking).getNumberOfHours());
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("AC cleaning") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("ACCC") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("ADC")) {
                    // Three service ids share the AC detail. The unit count goes through
                    // CUtils.getInt. The residence type is lowercased first, so it must be
                    // non-null.
                    serviceDetail = new ACCleaningServiceDetail(zohoBooking.getResidenceType().toLowerCase(), CUtils.getInt(zohoBooking.getData().getNumberOfUnits()), zohoBooking.getData().getOxyclean());
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("TV Mounting")) {
                    serviceDetail = new TVMountingServiceDetail(MAPPER.common(((RequestTVMounting) zohoBooking).getTvSize()));
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Home Appliance Repair and Installation")) {
                    serviceDetail = new HomeApplianceServiceDetail(((RequestHomeApplianceService) zohoBooking).getServiceType(), ((RequestHomeApplianceService) zohoBooking).getNumberOfHours(), ((RequestHomeApplianceService) zohoBooking).getApplianceName(), ((RequestHomeApplianceService) zohoBooking).getApplianceType());
                } else if (zohoBooking.getServiceId() == ServicesUtil.getCleaningId()) {
                    // For multiple-times-a-week cleaning, the weekdays are shifted up by one and
                    // deduplicated, as on the soft-booking PM branch. For example, [4, 4, 6]
                    // becomes [5, 7].
                    if (zohoBooking.getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                        numberOfWeekDays.clear();
                        for (int i = 0; i < ((RequestCleaningService) zohoBooking).getWeekDays().size(); i++) {
                            if (!numberOfWeekDays.contains(((RequestCleaningService) zohoBooking).getWeekDays().get(i) + 1)) {
                                numberOfWeekDays.add(((RequestCleaningService) zohoBooking).getWeekDays().get(i) + 1);
                            }
                        }
                    }
                    frequency = zohoBooking.getFrequency();
                    serviceDetail = new HomeCleaningServiceDetail(((RequestCleaningService) zohoBooking).getDuration(), ((RequestCleaningService) zohoBooking).getNo_of_cleaners(), ((RequestCleaningService) zohoBooking).getBringEquipment());
                    this.homeCleaningSpecificDetails = new HomeCleaningServiceDetail(((RequestCleaningService) zohoBooking).getDuration(), ((RequestCleaningService) zohoBooking).getNo_of_cleaners(), ((RequestCleaningService) zohoBooking).getBringEquipment());

                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Baby sitting services")) {
                    // The babysitting weekdays are shifted up by one here. The soft-booking BS
                    // branch copies its days without the shift.
                    if (zohoBooking.getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                        numberOfWeekDays.clear();
                        for (int i = 0; i < ((RequestBabySitting) zohoBooking).getWeekDays().size(); i++) {
                            if (!numberOfWeekDays.contains(((RequestBabySitting) zohoBooking).getWeekDays().get(i) + 1)) {
                                numberOfWeekDays.add(((RequestBabySitting) zohoBooking).getWeekDays().get(i) + 1);
                            }
                        }
                    }
                    frequency = zohoBooking.getFrequency();
                    serviceDetail = new BabySitterServiceDetail(((RequestBabySitting) zohoBooking).getNoOfChildren(), ((RequestBabySitting) zohoBooking).getNoOfHours(), ((RequestBabySitting) zohoBooking).isAnyUnderTwo());
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Moving")) {

                    // The subtype decides the detail. A moving booking that is neither a
                    // RequestSmallMove nor a RequestLocalMove leaves serviceDetail null.
                    if (zohoBooking instanceof RequestSmallMove) {
                        serviceDetail = new MovingServiceDetails(((RequestSmallMove) zohoBooking).getMoveCategory(),
                                ((RequestSmallMove) zohoBooking).getMoveSizeType(),
                                ((RequestSmallMove) zohoBooking).getMovingSize(),
                                ((RequestSmallMove) zohoBooking).getFromCity(),
                                ((RequestSmallMove) zohoBooking).getToCity());
                    } else if (zohoBooking instanceof RequestLocalMove) {
                        serviceDetail = new LocalMoveServiceDetails(((RequestLocalMove) zohoBooking).getResidenceType().toLowerCase(),
                                ((RequestLocalMove) zohoBooking).getNoOfRooms(),
                                ((RequestLocalMove) zohoBooking).getMoveCategory(),
                                ((RequestLocalMove) zohoBooking).getMoveSizeType(),
                                ((RequestLocalMove) zohoBooking).getMovingSize(),
                                ((RequestLocalMove) zohoBooking).getFromCity(),
                                ((RequestLocalMove) zohoBooking).getToCity());
                    }
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Cleaning and Sanitization")) {
                    startDate = startDate.split(" ")[0];
                    serviceDetail = new SanitizationCleaningServiceDetail(zohoBooking.getResidenceType().toLowerCase(), zohoBooking.getData().getNoOfRooms(), ((RequestSanitizationCleaning) zohoBooking).getCleaningType(),
                            ((RequestSanitizationCleaning) zohoBooking).getCleaningTypeLabel(), ((RequestSanitizationCleaning) zohoBooking).getAreaSqFt());
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Move in move out painting")) {
                    // Painting is sent with a null time, so only the date is sent; Gson's default
                    // null handling leaves the time key out.
                    time = null;
                    startDate = startDate.split(" ")[0];
                    serviceDetail = new PaintingServiceDetail(zohoBooking.getData().getPropertyType().toLowerCase(), zohoBooking.getData().getNoOfRooms(), ((RequestMoveOutPainting) zohoBooking).getIsHomeFurnished(), ((RequestMoveOutPainting) zohoBooking).getNoOfCeilings(), ((RequestMoveOutPainting) zohoBooking).getNewColor(), ((RequestMoveOutPainting) zohoBooking).getOldColor());
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Water Tank Cleaning")) {
                    serviceDetail = new ServiceDetail();
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Sofa Cleaning")) {
                    // Seat counts are fetched by method label and passed shampoo first, then
                    // steam.
                    serviceDetail = new SofaCleaningServiceDetail(((RequestSofaCleaning) zohoBooking).getNoOfSeatsCount("Shampoo cleaning"), ((RequestSofaCleaning) zohoBooking).getNoOfSeatsCount("Steam cleaning"));
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Mattress Cleaning")) {
                    serviceDetail = new MattressCleaningServiceDetail((RequestMattressCleaning) zohoBooking);
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Carpet Cleaning")) {
                    serviceDetail = new CarpetCleaningServiceDetail((RequestCarpetCleaning) zohoBooking);
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Personal Training at Home") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Laundry and Dry cleaning") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Women Salon") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Signature Salon at Home") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Lab Tests") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Blood Tests") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Men Salon") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Pet Grooming") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Furniture Cleaning") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Spa at Home") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("PCR Test") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Deep cleaning") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("IV Drip Treatments") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("General pest control")

                ) {
                    // Every listed service id must arrive as a RequestSingleService, or the cast
                    // throws and is caught below.
                    serviceDetail = new FitnessAtHomeDetail((RequestSingleService) zohoBooking);
                } else if (zohoBooking.getServiceId() == ServicesUtil.getServiceId("Doctor at Home") ||
                        zohoBooking.getServiceId() == ServicesUtil.getServiceId("Nurse at Home")) {
                    serviceDetail = new DoctorAtHomeServiceDetail((RequestDoctorAtHome) zohoBooking);

                } else
                    serviceDetail = new PestControlServiceDetail(zohoBooking.getResidenceType().toLowerCase(), CUtils.getInt(zohoBooking.getData().getRooms()));


                // Only attachment URLs that are non-empty per CUtils.isEmpty become images.
                if (zohoBooking.getAttachmentsList() != null && zohoBooking.getAttachmentsList().size() > 0) {
                    for (int i = 0; i < zohoBooking.getAttachmentsList().size(); i++) {
                        if (!CUtils.isEmpty(zohoBooking.getAttachmentsList().get(i).getUrl()))
                            addImage(zohoBooking.getAttachmentsList().get(i).getUrl());
                    }
                }
            } catch (Exception e) {
                // Catches any failure in the mapping above, such as a failed cast or a null field.
                // The Booking keeps whatever was assigned before the failure.
                e.printStackTrace();
                Log.d("RequestCreateLWBooking", e.getMessage());
            }
        }
    }

    /**
     * Marks a booking as a repeat of an earlier one. The reference type and flag have fixed
     * defaults, and only the earlier booking id varies.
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

        public BookAgain(int bookingID) {
            this.bookingReferenceId = bookingID;
        }

        /**
         * Converts the id text with CUtils.getInt before storing it.
         */
        public BookAgain(String bookingID) {
            this.bookingReferenceId = CUtils.getInt(bookingID);
        }

        public String getReferenceType() {
            return referenceType;
        }

        public void setReferenceType(String referenceType) {
            this.referenceType = referenceType;
        }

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

    /**
     * Contact block. Unlike the other keys in this body, its JSON keys use camelCase.
     */
    public static class ContactInformation {
        @Expose
        @SerializedName("personPhone")
        private String phone;
        @Expose
        @SerializedName("personEmail")
        private String email;
        @Expose
        @SerializedName("personLastName")
        private String lastName;
        @Expose
        @SerializedName("personName")
        private String firstName;

        /**
         * The argument order is first name, last name, email, phone, which differs from the field
         * order.
         */
        public ContactInformation(String firstName, String lastName, String email, String phone) {
            this.phone = phone;
            this.email = email;
            this.lastName = lastName;
            this.firstName = firstName;
        }

        /**
         * Reads the current USER profile. With no profile, all four fields stay null. With no
         * contact numbers, only the phone stays null.
         */
        public ContactInformation() {
            Profile profile = USER.getProfile();
            if (profile != null) {
                if (profile.getContactNumbers() != null)
                    phone = profile.getContactNumbers().getMobile();
                email = profile.getEmail();
                lastName = profile.getLastName();
                firstName = profile.getFirstName();
            }
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }
    }

    /**
     * Request-side address. area_id and area are mutually exclusive when the address comes from a
     * RequestableAddress.
     */
    public static class Address {
        @Expose
        @SerializedName("apartment")
        private String apartment;
        @Expose
        @SerializedName("building")
        private String building;
        @Expose
        @SerializedName("area_id")
        private String areaId;
        @Expose
        @SerializedName("area")
        private String area;
        @Expose
        @SerializedName("city_id")
        private int cityId;
        /**
         * Neither line is set by the constructor, so both are sent as empty strings unless a
         * setter is called.
         */
        @Expose
        @SerializedName("line2")
        private String line2 = "";
        @Expose
        @SerializedName("line1")
        private String line1 = "";
        @Expose
        @SerializedName("addressGeolocation")
        private AddGeolocation addGeolocation;

        /**
         * An area of 0 sends the area title with a null id. Any other area, for example 14, sends
         * area_id "14" with a null title. The geolocation object is taken from the source as is.
         */
        public Address(RequestableAddress address) {
            apartment = address.getApartment();
            building = address.getBuilding();
            cityId = address.getCity();
            areaId = address.getArea() == 0 ? null : String.valueOf(address.getArea());
            area = address.getArea() == 0 ? address.getAreaTitle() : null;
            this.addGeolocation = address.getAddressGeolocation();

        }

        public String getApartment() {
            return apartment;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        /**
         * Converts the stored id text back to an int through CUtils.getInt.
         */
        public int getAreaId() {
            return CUtils.getInt(areaId);
        }

        /**
         * Stores String.valueOf of the id, so 0 becomes "0" here. The constructor maps 0 to null
         * instead.
         */
        public void setAreaId(int areaId) {
            this.areaId = String.valueOf(areaId);
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getLine2() {
            return line2;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public String getLine1() {
            return line1;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }
    }
}
