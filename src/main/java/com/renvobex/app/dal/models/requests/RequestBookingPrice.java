/*
 * Builds the JSON body for the v2/booking request, whose reply is read as ResponseBooking, from
 * one of two sources: a RequestCreateZohoBooking filled in by the booking flow, or a
 * RequestSoftBookingDetailsResponse read back from the server. Each outer constructor copies
 * customer, service, location, contact, wallet, points, address, description, discount and payment
 * data, then builds the nested Booking from the same source. Booking works out the schedule and
 * picks one ServiceDetail subclass, by comparing ServicesUtil service ids in the first path and by
 * switching on the service code in the second. The nested detail classes and Address are Gson
 * models whose @SerializedName keys form the wire format, and Address turns a RequestableAddress
 * into city, area and geolocation fields.
 */
package com.renvobex.app.dal.models.requests;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.CCPayment;
import com.renvobex.app.dal.models.ContactInformation;
import com.renvobex.app.dal.models.Coupon;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.Voucher;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request model sent through the Request contract: the endpoint, the response type and the headers
 * come from the overrides further down. All the payload is set by the two constructors. Any field
 * they leave unset keeps its Java default, so a null reference is left out of the JSON unless the
 * Gson instance in use is set to serialize nulls.
 */
@SuppressWarnings("unused")
public class RequestBookingPrice extends Request {

    /**
     * Free text for the booking, taken from the booking comments in the first constructor and from
     * the stored description in the second.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Nested schedule and service section. Each constructor fills it only after the top-level
     * fields are set.
     */
    @SerializedName("booking")
    @Expose
    private Booking booking;

    /**
     * Boxed Boolean, so null stays possible when the source never set a value. The same flag is
     * also copied into Booking by the first Booking constructor.
     */
    public Boolean getCustom_time() {
        return custom_time;
    }

    public void setCustom_time(Boolean custom_time) {
        this.custom_time = custom_time;
    }

    public Boolean getCustom_date() {
        return custom_date;
    }

    public void setCustom_date(Boolean custom_date) {
        this.custom_date = custom_date;
    }

    /**
     * Set only by the first constructor. The second constructor never touches it, so it stays null
     * on that path.
     */
    @SerializedName("custom_date")
    @Expose
    private Boolean custom_date ;

    @SerializedName("custom_time")
    @Expose
    private Boolean custom_time ;


    /**
     * Comes from LocationUtils in the first constructor and from the stored response in the
     * second. The two paths can therefore send location codes from different places.
     */
    @SerializedName("service_location_code")
    @Expose
    private String serviceLocationCode;

    /**
     * Empty string when the first constructor receives a null Service.
     */
    @SerializedName("service_code")
    @Expose
    private String serviceCode;

    @SerializedName("smiles_points")
    private SmilesPoints smilesPoints;
    @SerializedName("wallet")
    private AppliedWalletPayload appliedWalletPayload;


    /**
     * Each constructor sets at most one of coupon and voucher. Both stay null when no discount is
     * present in the source.
     */
    @SerializedName("coupon")
    @Expose
    private Coupon coupon;

    @SerializedName("voucher")
    @Expose
    private Voucher voucher;

    /**
     * Always taken from the signed-in USER, never from the source booking or response.
     */
    @SerializedName("customer_id")
    @Expose
    private int customerId;

    /**
     * Can hold a CCPayment subclass carrying a credit card id, or a plain Payment.
     */
    @SerializedName("payment")
    @Expose
    private Payment payment;

    @SerializedName("contact_information")
    @Expose
    private ContactInformation contactInformation;

    /**
     * Filled only for the PCR service code, either from the source address or from a fallback
     * built on the current city.
     */
    @SerializedName("address")
    @Expose
    private Address address;

    /**
     * Drop-off address, filled in either constructor only when the source has one.
     */
    @SerializedName("to_address")
    @Expose
    private Address toAddress;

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


    /**
     * Stores the given Address as it is. The overload taking a RequestableAddress wraps its
     * argument in a new Address instead.
     */
    public void setToAddress(Address toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * Copies the in-app booking into this request. Everything runs inside one try, so an exception
     * part way through is only printed, and the fields after the failing step keep their defaults
     * while the object is still returned to the caller.
     */
    public RequestBookingPrice(Service service,RequestCreateZohoBooking booking) {
        try {
            setCustomerId(USER.getCustomerId());
            // A null service gives an empty code here, but service is dereferenced again in the
            // PCR check below.
            setServiceCode(service != null ? service.getServiceCode() : "");
            setServiceLocationCode(LocationUtils.getLocationCode());
            // A new, empty ContactInformation is sent instead of copying any contact data from the
            // booking.
            setContactInformation(new ContactInformation());
            setAppliedWalletPayload(booking.getAppliedWalletPayload());
            setSmilesPoints(booking.getSmilesPoints());

            setCustom_date(booking.getCustom_date());
            setCustom_time(booking.getCustom_time());
            // Separate try so a failure in the PCR address step does not stop the rest of the
            // constructor. With a null service the call inside throws, no address is set, and
            // execution continues at the toAddress step.
            try {
                // Case-insensitive, so "pcr" also matches. For every other service code the
                // address field stays null.
                if (service.getServiceCode().equalsIgnoreCase("PCR")) {
                    if (booking.getAddress() != null && booking.getAddress().getRequestableAddress() != null) {
                        setAddress(booking.getAddress().getRequestableAddress());
                    } else {
                        // Fallback when the booking has no usable address: only the current city
                        // id comes from USER. Because the Address constructor sees an area of 0
                        // here, it sends area_id as null and fills area from the area title
                        // instead.
                        setAddress(new RequestableAddress(0,"", USER.getCurrentCityId(), 0,"","",null));
                    }
                }
            } catch (Exception ignored)
            {}
            // A toAddress whose getRequestableAddress() returns null throws a NullPointerException
            // inside the Address constructor, and the outer catch ends the constructor there.
            if (booking.getToAddress() != null)
                setToAddress(booking.getToAddress().getRequestableAddress());
            setDescription(booking.getComments());
            // Booking catches its own exceptions, so a failure while picking the service detail
            // leaves that Booking partly filled but does not stop the coupon and payment steps
            // below.
            setBooking(new Booking(booking));
            // Discount handling runs only when the booking reports that a coupon was added.
            // Otherwise coupon and voucher both stay null.
            if (booking.isCouponAdded()) {

                // Cleaning bookings send the code as a Coupon built from the whole booking. Every
                // other booking type sends it as a Voucher together with the original price.
                if (booking  instanceof RequestCleaningService)
                {
                    voucher = null;
                    coupon = new Coupon(booking);
                }
                else {
                    coupon = null;
                    // Extra type/value data attached only to the voucher for the PETS10 code,
                    // which marks the voucher as belonging to the pet_grooming service.
                    Map<String,String> typeValueMap = new HashMap<>();
                    typeValueMap.put("service","pet_grooming");
                    // The comparison ignores case, so "pets10" also gets the map. Any other code
                    // goes through the two-argument Voucher constructor with no map.
                    if (booking.getCouponCode().equalsIgnoreCase("PETS10"))
                    voucher = new Voucher(booking.getCouponCode(), CUtils.getInt(booking.getOriginalPrice()),typeValueMap);
                    else
                        voucher = new Voucher(booking.getCouponCode(), CUtils.getInt(booking.getOriginalPrice()));
                }
            }

            // Credit card is chosen only when the booking says the method is credit card and a
            // card object is present. Otherwise CASH_ON_DELIVERY gives a plain Payment, and any
            // other method gives a Payment carrying BOOKING_PAYMENT_METHOD_EMPTY. A null payment
            // method throws at the equals call, and the outer catch leaves payment null.
            if (booking.isPaymentMethodCC() && booking.getCreditCard() != null)
                payment = new CCPayment("CREDIT_CARD", booking.getCreditCard().getId());
            else if (booking.getPaymentMethod().equals("CASH_ON_DELIVERY"))
                payment = new Payment();
            else
                payment = new Payment("BOOKING_PAYMENT_METHOD_EMPTY");

        } catch (Exception ex) {
            // Only printed. The caller gets an instance whose remaining fields keep their
            // defaults, with no sign that construction failed.
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds a request from a stored soft booking. There is no outer try here, so apart from the
     * guarded discount block, an exception such as a null service code or a null payment
     * propagates to the caller.
     */
    public RequestBookingPrice(RequestSoftBookingDetailsResponse response)
    {
        setCustomerId(USER.getCustomerId());
        setServiceCode(response.getServiceCode());
        setServiceLocationCode(response.getServiceLocationCode());
        // Contact data is reused from the response, while the first constructor sends an empty
        // ContactInformation.
        setContactInformation(response.getContactInformation());
        setSmilesPoints(response.getSmilesPoints());
        setAppliedWalletPayload(response.getAppliedWalletPayload());
        // Same PCR address rule as the first constructor, with the same fallback. Here it runs
        // unguarded, so a null service code throws out of the constructor.
        if (response.getServiceCode().equalsIgnoreCase("PCR")) {
            if(response.getAddress()!=null && response.getAddress().getRequestableAddress()!=null) {
                setAddress(response.getAddress().getRequestableAddress());
            } else {
                setAddress(new RequestableAddress(0,"", USER.getCurrentCityId(), 0,"","",null));
            }
        }
        if (response.getToAddress() != null)
            setToAddress(response.getToAddress().getRequestableAddress());
        setDescription(response.getDescription());
        // Booking is built from the same response. Any exception it throws is not caught here.
        setBooking(new Booking(response));
        try {
            // The discount runs only when the response holds a voucher or a coupon. Exceptions in
            // this block are printed and leave coupon and voucher as far as they got.
            if (response.getVoucher() != null || response.getCoupon() != null) {
                // For the PM code the stored coupon object is reused and no voucher is sent. Every
                // other code turns the discount into a voucher.
                if (response.getServiceCode().equalsIgnoreCase("PM")) {
                    voucher = null;
                    coupon = response.getCoupon();
                } else {
                    coupon = null;
                    // If the price is fractional, intValue truncates it before CUtils.getInt, e.g.
                    // 49.9 is sent as 49. With no coupon, the stored voucher is sent as it is.
                    if (response.getCoupon() == null)
                        voucher = response.getVoucher();
                    else
                        voucher = new Voucher(response.getCoupon().getCouponCode(), CUtils.getInt(response.getCoupon().getPrice().intValue()));
                }
            }
        } catch (Exception ex) {
            // Printed only. The payment step below still runs.
            ex.printStackTrace();
        }
        // The cast assumes that a payment whose method is CREDIT_CARD is stored as a CCPayment,
        // otherwise a ClassCastException leaves the constructor. A card id of 0 counts as no card
        // and falls back to a plain Payment. Every other method also becomes a plain Payment.
        if (response.getPayment().getPaymentmethod().equals("CREDIT_CARD") && ((CCPayment) response.getPayment()).getCreditcardid() != 0)
            payment = new CCPayment("CREDIT_CARD", ((CCPayment) response.getPayment()).getCreditcardid());
        else
            payment = new Payment();
    }

    public Address getToAddress() {
        return toAddress;
    }

    /**
     * Wraps the address in a new Address. A null argument throws a NullPointerException inside the
     * Address constructor.
     */
    public void setToAddress(RequestableAddress toAddress) {
        this.toAddress = new Address(toAddress);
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
     * Converts through the Address constructor, which chooses area_id or area text depending on
     * whether the area id is 0.
     */
    public void setAddress(RequestableAddress address) {
        this.address = new Address(address);
    }

    /**
     * Stores the given Address as it is, with no conversion.
     */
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
     * Fixed method code handed to the Request contract. It is the same for both construction
     * paths.
     */
    @Override
    public int getRequestMethod() {
        return 1;
    }

    /**
     * The server reply to this request is parsed into ResponseBooking.
     */
    @Override
    public Class<?> getResponseClass() {
        return ResponseBooking.class;
    }

    /**
     * Reuses the header map from the inherited getSimpleHeader, with nothing added for this
     * request.
     */
    @Override
    public Map<String, String> getRequestHeader() {

        return getSimpleHeader();
    }

    /**
     * Relative endpoint path. Both constructors post to the same path.
     */
    @Override
    public String getURL() {
        return "v2/booking";
    }

    /**
     * Schedule and service-specific section of the request. The first constructor derives the
     * date, time and weekdays from an epoch and picks the detail by comparing service ids. The
     * second copies the stored schedule and picks the detail by switching on the service code.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static class Booking {

        // In the first path, formatted from the epoch as HH:mm:ss. Painting bookings clear it to
        // null.
        @SerializedName("time")
        @Expose
        private String time;

        // In the first path, formatted from the epoch as yyyy-MM-dd. In the second path it is
        // copied from the stored booking.
        @SerializedName("start_date")
        @Expose
        private String startDate;

        public BookAgainPayLoad getBookAgainPayLoad() {
            return bookAgainPayLoad;
        }

        public void setBookAgainPayLoad(BookAgainPayLoad bookAgainPayLoad) {
            this.bookAgainPayLoad = bookAgainPayLoad;
        }

        // Copied only when the source booking has one, otherwise null.
        @SerializedName("book_again")
        @Expose
        private BookAgainPayLoad bookAgainPayLoad ;

        // Defaults to ONCE. Only the cleaning and baby sitting branches of the first path and the
        // BS case of the second path overwrite it.
        @SerializedName("frequency")
        @Expose
        private String frequency = "ONCE";

        // Starts as an empty list. The first path seeds it with one day derived from startDate,
        // and multi-day bookings replace that with their own distinct days.
        @SerializedName("number_of_week_days")
        @Expose
        private List<Integer> numberOfWeekDays = new ArrayList<>();

        // Holds whichever ServiceDetail subclass the constructor picked. It stays null when the
        // second path sees a code that no case handles, or when the first path throws before
        // assigning it.
        @SerializedName("service_detail")
        @Expose
        private ServiceDetail serviceDetail;

        @SerializedName("images")
        @Expose
        private List<String> images;

        @SerializedName("custom_date")
        @Expose
        private Boolean custom_date ;
        @SerializedName("custom_time")
        @Expose
        private Boolean custom_time ;

        // Set only in the cleaning branch of the first path, to a second HomeCleaningServiceDetail
        // with the same values as serviceDetail. Every other path leaves it null.
        @SerializedName("home_cleaning_specific_details")
        @Expose
        private ServiceDetail homeCleaningSpecificDetails;

        // The whole body is wrapped in one try, so an exception, such as a failed cast to a
        // booking subclass, stops the rest of the steps. That includes the attachments step, and
        // the Booking keeps whatever was set before the failure.
        public Booking(RequestCreateZohoBooking booking) {
            try {
                // The epoch is in seconds and Date takes milliseconds, hence the multiplication.
                // For example, 90 seconds becomes 90000 ms. The same instant is formatted twice,
                // once for the date and once for the time.
                startDate = DateUtils.formatDate(new Date(Long.valueOf(booking.getEpoch()) * 1000), "yyyy-MM-dd");
                custom_date = booking.getCustom_date();
                custom_time = booking.getCustom_time();
                time = DateUtils.formatDate(new Date(Long.valueOf(booking.getEpoch()) * 1000), "HH:mm:ss");

                // Seeds the weekday list with the day of startDate, so single-day bookings still
                // send one weekday.
                numberOfWeekDays.add(DateUtils.getBackEndCompatibledayOfWeek(startDate));

                if(booking.getBookAgainPayLoad() != null)
                {
                    bookAgainPayLoad= booking.getBookAgainPayLoad();
                }
                // The instanceof check runs before the service id chain, so any
                // RequestHourlyService gets an hourly detail whatever its service id is.
                if (booking instanceof RequestHourlyService) {
                    serviceDetail = new HourlyServiceDetail(((RequestHourlyService) booking).getNumberOfHours());
                } else {
                    // Each comparison looks the id up again through ServicesUtil by display name.
                    // The first matching branch wins, and the order of the chain sets that
                    // priority.
                    if (booking.getServiceId() == ServicesUtil.getServiceId("AC cleaning") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("ACCC")||
                            booking.getServiceId() == ServicesUtil.getServiceId("ADC")) {
                        // Residence type is lowercased, and the unit count goes through
                        // CUtils.getInt before it is stored.
                        serviceDetail = new ACCleaningServiceDetail(booking.getResidenceType().toLowerCase(), CUtils.getInt(booking.getData().getNumberOfUnits()) , booking.getData().getOxyclean());
                    }
                     else if (booking.getServiceId() == ServicesUtil.getServiceId("TV Mounting")) {

                        // Each branch from here on casts the booking to the subclass it expects
                        // for that service. A mismatch throws ClassCastException, which the catch
                        // at the end of this constructor only logs.
                        serviceDetail = new TVMountingServiceDetail(MAPPER.common(((RequestTVMounting) booking).getTvSize()));
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Home Appliance Repair and Installation")) {
                        serviceDetail = new HomeApplianceServiceDetail(((RequestHomeApplianceService) booking).getServiceType(), ((RequestHomeApplianceService) booking).getNumberOfHours(), ((RequestHomeApplianceService) booking).getApplianceName(), ((RequestHomeApplianceService) booking).getApplianceType());
                    } else if (booking.getServiceId() == ServicesUtil.getCleaningId()) {

                        // For multi-day frequency the seeded start day is dropped and each
                        // requested weekday is added once, in first-seen order. For example, [1,
                        // 3, 1, 5] becomes [1, 3, 5]. Other frequencies keep the single seeded
                        // day.
                        if (booking.getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                            numberOfWeekDays.clear();
                            for (int i = 0; i < ((RequestCleaningService) booking).getWeekDays().size(); i++) {
                                if (!numberOfWeekDays.contains(((RequestCleaningService) booking).getWeekDays().get(i))) {
                                    numberOfWeekDays.add(((RequestCleaningService) booking).getWeekDays().get(i));
                                }
                            }
                        }
                        // The booking frequency replaces the ONCE default only in this branch and
                        // the baby sitting branch.
                        frequency = booking.getFrequency();
                        serviceDetail = new HomeCleaningServiceDetail(((RequestCleaningService) booking).getDuration(), ((RequestCleaningService) booking).getNo_of_cleaners(), ((RequestCleaningService) booking).getBringEquipment());
                        // A second, separate detail object with the same three values, sent under
                        // home_cleaning_specific_details.
                        homeCleaningSpecificDetails = new HomeCleaningServiceDetail(((RequestCleaningService) booking).getDuration(), ((RequestCleaningService) booking).getNo_of_cleaners(), ((RequestCleaningService) booking).getBringEquipment());

                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Baby sitting services")) {

                        // Same weekday handling as cleaning: the seed is cleared and the distinct
                        // days are added in order.
                        if (booking.getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                            numberOfWeekDays.clear();
                            for (int i = 0; i < ((RequestBabySitting) booking).getWeekDays().size(); i++) {
                                if (!numberOfWeekDays.contains(((RequestBabySitting) booking).getWeekDays().get(i))) {
                                    numberOfWeekDays.add(((RequestBabySitting) booking).getWeekDays().get(i));
                                }
                            }
                        }
                        frequency = booking.getFrequency();
                        // Children count, hours and the under-two flag are passed in the order the
                        // BabySitterServiceDetail constructor expects.
                        serviceDetail = new BabySitterServiceDetail(((RequestBabySitting) booking).getNoOfChildren(), ((RequestBabySitting) booking).getNoOfHours(), ((RequestBabySitting) booking).isAnyUnderTwo());
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Moving")) {
                        // The Moving service takes one of two detail shapes, depending on the
                        // booking subclass. A booking that is neither subclass leaves
                        // serviceDetail null.
                        if (booking instanceof RequestSmallMove)
                            serviceDetail = new MovingServiceDetails(((RequestSmallMove) booking).getMoveCategory(), ((RequestSmallMove) booking).getMoveSizeType(), ((RequestSmallMove) booking).getMovingSize(), ((RequestSmallMove) booking).getFromCity(), ((RequestSmallMove) booking).getToCity());
                        else if (booking instanceof RequestLocalMove)
                            serviceDetail = new LocalMoveServiceDetails(((RequestLocalMove) booking).getResidenceType().toLowerCase(), ((RequestLocalMove) booking).getNoOfRooms(), ((RequestLocalMove) booking).getMoveCategory(), ((RequestLocalMove) booking).getMoveSizeType(), ((RequestLocalMove) booking).getMovingSize(), ((RequestLocalMove) booking).getFromCity(), ((RequestLocalMove) booking).getToCity());
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Cleaning and Sanitization")) {
                        // Keeps only the text before the first space. A startDate with no space,
                        // as the yyyy-MM-dd format produces, passes through unchanged.
                        startDate=startDate.split(" ")[0];
                        serviceDetail = new SanitizationCleaningServiceDetail(booking.getResidenceType().toLowerCase(),
                                booking.getData().getNoOfRooms(), ((RequestSanitizationCleaning) booking).getCleaningType(), ((RequestSanitizationCleaning) booking).getCleaningTypeLabel(), ((RequestSanitizationCleaning) booking).getAreaSqFt());
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Move in move out painting")) {
                        // Painting bookings send no time, only a date.
                        setTime(null);
                        startDate=startDate.split(" ")[0];
                        serviceDetail = new PaintingServiceDetail(booking.getData().getPropertyType().toLowerCase(),
                                booking.getData().getNoOfRooms(), ((RequestMoveOutPainting) booking).getIsHomeFurnished(),
                                ((RequestMoveOutPainting) booking).getNoOfCeilings(), ((RequestMoveOutPainting) booking).getNewColor(), ((RequestMoveOutPainting) booking).getOldColor());
                    } else if ( booking.getServiceId() == ServicesUtil.getServiceId("Water Tank Cleaning")) {
                        // Water tank cleaning has no parameters, so an empty detail object is
                        // sent.
                        serviceDetail = new ServiceDetail();
                    } else if( booking.getServiceId() == ServicesUtil.getServiceId("Sofa Cleaning")) {
                        // Seat counts are looked up by cleaning method label, shampoo first and
                        // steam second.
                        serviceDetail = new SofaCleaningServiceDetail(((RequestSofaCleaning) booking).getNoOfSeatsCount("Shampoo cleaning"), ((RequestSofaCleaning) booking).getNoOfSeatsCount("Steam cleaning"));
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Mattress Cleaning")) {
                        // The detail constructor reads the eight item counts straight from the
                        // mattress booking.
                        serviceDetail = new MattressCleaningServiceDetail((RequestMattressCleaning) booking);
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Carpet Cleaning")) {
                        // The detail constructor reads the areas, carpet count and cleaning type
                        // straight from the carpet booking.
                        serviceDetail = new CarpetCleaningServiceDetail((RequestCarpetCleaning) booking);
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Personal Training at Home") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Women Salon") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Laundry and Dry cleaning") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("IV Drip Treatments") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Men Salon") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Signature Salon at Home") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("PCR Test") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Lab Tests") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Blood Tests") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Deep cleaning") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Pet Grooming") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Furniture Cleaning") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Spa at Home") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("General pest control")
                    ) {
                        serviceDetail = new FitnessAtHomeDetail((RequestSingleService) booking);
                    } else if (booking.getServiceId() == ServicesUtil.getServiceId("Doctor at Home") ||
                            booking.getServiceId() == ServicesUtil.getServiceId("Nurse at Home")
                            ) {
                        serviceDetail = new DoctorAtHomeServiceDetail((RequestDoctorAtHome) booking);
                    } else
                        serviceDetail = new PestControlServiceDetail(booking.getResidenceType().toLowerCase(), CUtils.getInt(booking.getData().getRooms()));
                }

                // Only attachments with a non-empty URL are added. With none, images stays null
                // and is left out of the JSON when nulls are not serialized.
                if (booking.getAttachmentsList() != null && booking.getAttachmentsList().size() > 0) {
                    for (int i = 0; i < booking.getAttachmentsList().size(); i++) {
                        if(!CUtils.isEmpty(booking.getAttachmentsList().get(i).getUrl())) {
                            addImage(booking.getAttachmentsList().get(i).getUrl());
                        }
                    }
                }
            } catch (Exception e) {
                // Logged under the RequestCreateLWBooking tag, and the Booking is returned partly
                // filled.
                e.printStackTrace();
                Log.d("RequestCreateLWBooking", e.getMessage());
            }
        }

        // Copies the stored schedule and rebuilds the service detail from the stored detail by
        // service code. There is no try here, so a null booking, a null detail or a null service
        // code throws to the outer constructor.
        public Booking(RequestSoftBookingDetailsResponse response) {
            startDate = response.getBooking().getStartDate();
            time = response.getBooking().getTime();
            // Appends every stored weekday as it is, duplicates included. Only the BS case removes
            // duplicates.
            numberOfWeekDays.addAll(response.getBooking().getNumberOfWeekDays());
            RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail= response.getBooking().getServiceDetail();
            // Codes that no case lists reach the default, and serviceDetail stays null.
            switch (response.getServiceCode()) {
                case "BI":
                case "CP":
                case "EL":
                case "HS":
                case "LS":
                case "PL":
                case "ACI":
                case "ACR":
                    // Hourly trades send their hour count converted through CUtils.getInt.
                    this.serviceDetail = new HourlyServiceDetail(CUtils.getInt(serviceDetail.getNoOfHours()));
                    break;
                case "AT":
                case "BB":
                case "CK":
                    // Unlike the fallback in the first path, the property type is passed here
                    // without lowercasing.
                    this.serviceDetail = new PestControlServiceDetail(serviceDetail.getPropertyType(), CUtils.getInt(response.getBooking().getServiceDetail().getNoOfRooms()));
                    break;
                case "CU":
                    this.serviceDetail = new CarpetCleaningServiceDetail(serviceDetail);
                    break;
                case "BS":
                    // For multi-day frequency the list filled by addAll is cleared and rebuilt
                    // with each day once, in first-seen order. For example, [2, 2, 4] becomes [2,
                    // 4].
                    if (response.getBooking().getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK")) {
                        numberOfWeekDays.clear();
                        for (int i = 0; i < response.getBooking().getNumberOfWeekDays().size(); i++) {
                            if (!numberOfWeekDays.contains(response.getBooking().getNumberOfWeekDays().get(i))) {
                                numberOfWeekDays.add(response.getBooking().getNumberOfWeekDays().get(i));
                            }
                        }
                    }
                    // BS is the only case in this path that replaces the ONCE default frequency.
                    frequency=  response.getBooking().getFrequency();
                    this.serviceDetail = new BabySitterServiceDetail(serviceDetail.getNoOfChildren(),serviceDetail.getNoOfHours(),serviceDetail.isUnderAgeTwo());

                    break;


                case "BC":
                    this.serviceDetail = new MattressCleaningServiceDetail(serviceDetail);
                    break;

                case "MV":
                    // A move size type of small, matched in any case, gives a
                    // MovingServiceDetails. Any other value gives a LocalMoveServiceDetails with
                    // the room count turned into a string.
                    if (serviceDetail.getMoveSizeType().equalsIgnoreCase("small"))
                        this.serviceDetail = new MovingServiceDetails(serviceDetail.getMoveCategory(), serviceDetail.getMoveSizeType(), serviceDetail.getMovingSize(),
                                serviceDetail.getFromCity(), serviceDetail.getToCity());
                    else
                        this.serviceDetail = new LocalMoveServiceDetails(serviceDetail.getPropertyType(), "" + serviceDetail.getNoOfRooms(), serviceDetail.getMoveCategory(), serviceDetail.getMoveSizeType(), serviceDetail.getMovingSize(),
                                serviceDetail.getFromCity(), serviceDetail.getToCity());
                    break;
                case "MI":
                    // The property type is lowercased here, as the painting branch of the first
                    // path does.
                    this.serviceDetail = new PaintingServiceDetail(serviceDetail.getPropertyType().toLowerCase(), serviceDetail.getNoOfRooms(), serviceDetail.isHomeFurnished(),
                            serviceDetail.getNoOfCeilings(), serviceDetail.getNewColor(), serviceDetail.getOldColor());
                    break;
                case "PM":
                    // Only serviceDetail is filled here, while the first path also fills
                    // homeCleaningSpecificDetails for cleaning.
                    this.serviceDetail = new HomeCleaningServiceDetail(serviceDetail.getDuration(), response.getBooking().getServiceDetail().getNoOfCleaners(), response.getBooking().getServiceDetail().getBringEquipment());
                    break;
                case "WT":
                    this.serviceDetail = new ServiceDetail();
                    break;
                case "SC":
                    this.serviceDetail = new SofaCleaningServiceDetail(serviceDetail.getNoOfSeatsForShampooCleaning(), serviceDetail.getNoOfSeatsForSteamCleaning());
                    break;
                case "TM":
                    this.serviceDetail = new TVMountingServiceDetail(serviceDetail.getTvSize());
                    break;
                case "DC":
                case "DT":
                case "FC":
                case "LT":
                case "MP":
                case "WS":
                case "LDR":
                case "PCR":
                case "PEG":
                case "SPA":
                case "FITN":
                case "MENS":
                case "WSSC":
                    // This group of codes sends the stored slug list through FitnessAtHomeDetail.
                    this.serviceDetail = new FitnessAtHomeDetail(serviceDetail);
                    break;
                case "HARI":
                    this.serviceDetail = new HomeApplianceServiceDetail(serviceDetail.getServiceType(), serviceDetail.getNoOfHours(), serviceDetail.getApplianceName(), serviceDetail.getApplianceType());
                    break;
                case "CSN":
                    this.serviceDetail = new SanitizationCleaningServiceDetail(serviceDetail.getPropertyType().toLowerCase(),
                            serviceDetail.getNoOfRooms(), serviceDetail.getCleaningType(), serviceDetail.getCleaningTypeLabel(), serviceDetail.getAreaSqFt());
                    break;
                case "DH":
                case "NH":
                    this.serviceDetail= new DoctorAtHomeServiceDetail(serviceDetail);
                    break;
                case "ACC":
                case "ADC":
                case "ACCC":
                    // Only the stored unit count is carried over, through the single-argument
                    // constructor.
                    this.serviceDetail = new ACCleaningServiceDetail(serviceDetail.getNoOfUnits());
                    break;
                default:
                    break;
            }
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        // Creates the list on first use, so images is null until the first image is added.
        public void addImage(String urls) {
            if (images == null)
                images = new ArrayList<>();
            images.add(urls);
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
    }

    /**
     * Baby sitting parameters: hours as a double, children count as a string and a flag for
     * children under two.
     */
    public static class BabySitterServiceDetail extends ServiceDetail {
        @SerializedName("no_of_hours")
        @Expose
        private double noOfHours;
        @SerializedName("no_of_children")
        @Expose
        private String noOfChildren;
        @SerializedName("children_under_age_two")
        @Expose
        private boolean underAgeTwo;

        /**
         * Argument order is children, hours and then the flag, which differs from the field order
         * above.
         */
        public BabySitterServiceDetail(String noOfChildren, double noOfHours, boolean underAgeTwo) {
            this.noOfChildren = noOfChildren;
            this.noOfHours = noOfHours;
            this.underAgeTwo = underAgeTwo;
        }

        public void setNoOfChildren(String noOfChildren) {
            this.noOfChildren = noOfChildren;
        }

        public void setNoOfHours(double noOfHours) {
            this.noOfHours = noOfHours;
        }

        public void setUnderAgeTwo(boolean underAgeTwo) {
            this.underAgeTwo = underAgeTwo;
        }

        public double getNoOfHours() {

            return noOfHours;
        }

        public String getNoOfChildren() {
            return noOfChildren;
        }

        public boolean isUnderAgeTwo() {
            return underAgeTwo;
        }
    }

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

        /**
         * Stores the five values as given, with no checks or normalizing.
         */
        public MovingServiceDetails(String moveCategory, String moveSizeType, String movingSize, String fromCity, String toCity) {
            this.moveCategory = moveCategory;
            this.moveSizeType = moveSizeType;
            this.movingSize = movingSize;
            this.fromCity = fromCity;
            this.toCity = toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getToCity()
        { return toCity;}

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

        public void setMoveSizeType(String moveSizeType) {
            this.moveSizeType = moveSizeType;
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
     * Local move parameters. Besides the small move fields, it adds a room count kept as a string
     * and a property type sent as property_type.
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
         * The first argument is the property type and the second is the room count as text. Both
         * callers pass them in that order.
         */
        public LocalMoveServiceDetails(String type, String rooms, String moveCategory, String moveSizeType, String movingSize, String fromCity, String toCity) {
            this.moveCategory = moveCategory;
            this.moveSizeType = moveSizeType;
            this.movingSize = movingSize;
            this.fromCity = fromCity;
            this.toCity = toCity;
            // a studio is sent as zero rooms
            this.noRooms = rooms.equalsIgnoreCase("Studio") ? "0" : rooms;
            this.type = type;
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

        public String getMovingSize() {
            return movingSize;
        }

        public void setMovingSize(String movingSize) {
            this.movingSize = movingSize;
        }

        public void setMoveSizeType(String moveSizeType) {
            this.moveSizeType = moveSizeType;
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
     * Appliance repair parameters. The noOfRooms field is sent under no_of_hours, and the property
     * type accessors read and write the value sent as service_type.
     */
    public static class HomeApplianceServiceDetail extends ServiceDetail {

        @SerializedName("service_type")
        @Expose
        private String serviceType;

        @SerializedName("no_of_hours")
        @Expose
        private double noOfRooms;

        @SerializedName("appliance_name")
        @Expose
        private String applianceName;

        @SerializedName("appliance_type")
        @Expose
        private String applianceType;

        /**
         * The first argument ends up in service_type and the second in no_of_hours.
         */
        public HomeApplianceServiceDetail(String propertyType, double noOfRooms, String applianceName, String applianceType) {
            this.noOfRooms = noOfRooms;
            this.serviceType = propertyType;
            this.applianceName = applianceName;
            this.applianceType = applianceType;
        }

        public double getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(double noOfRooms) {
            this.noOfRooms = noOfRooms;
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
     * Room count and property type. It also serves as the fallback detail for service ids that the
     * first path does not match.
     */
    public static class PestControlServiceDetail extends ServiceDetail {

        @SerializedName("no_of_rooms")
        @Expose
        private int noOfRooms;

        @SerializedName("property_type")
        @Expose
        private String propertyType;

        /**
         * Arguments are property type first, then room count, the reverse of the field order.
         */
        public PestControlServiceDetail(String propertyType, int noOfRooms) {
            this.noOfRooms = noOfRooms;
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
     * Sanitization parameters: rooms, property type, cleaning type with its label, and area in
     * square feet.
     */
    public static class SanitizationCleaningServiceDetail extends ServiceDetail {

        @SerializedName("no_of_rooms")
        @Expose
        private int noOfRooms;

        @SerializedName("property_type")
        @Expose
        private String propertyType;

        @SerializedName("cleaning_type")
        @Expose
        private String cleaningType;

        @SerializedName("cleaning_type_label")
        @Expose
        private String cleaningLabel;

        @SerializedName("area_sq_ft")
        @Expose
        private double areaSqFt;

        /**
         * Stores all five values as given. Both callers lowercase the property type before passing
         * it.
         */
        public SanitizationCleaningServiceDetail(String propertyType, int noOfRooms, String cleaningType, String cleaningLabel, double areaSqFt) {
            this.noOfRooms = noOfRooms;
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
     * Cleaning parameters: duration, number of cleaners and whether equipment is brought.
     */
    public static class HomeCleaningServiceDetail extends ServiceDetail {

        @SerializedName("duration")
        @Expose
        private int duration;
        @SerializedName("no_of_cleaners")
        @Expose
        private int noOfCleaners;

        @SerializedName("bring_equipment")
        @Expose
        private boolean bringEquipment;

        /**
         * Both paths pass duration, cleaner count and equipment flag in this order.
         */
        public HomeCleaningServiceDetail(int duration, int noOfCleaners, boolean bringEquipment) {
            this.duration = duration;
            this.noOfCleaners = noOfCleaners;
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

        public void setDuration(int noOfRooms) {
            this.duration = noOfRooms;
        }

        public boolean isBringEquipment() {
            return bringEquipment;
        }

        public void setBringEquipment(boolean bringEquipment) {
        }
    }

    /**
     * Move-in/move-out painting parameters. The class has getters for all six fields but a setter
     * only for the room count.
     */
    public static class PaintingServiceDetail extends ServiceDetail {

        @SerializedName("no_of_rooms")
        @Expose
        private int noOfRooms;

        @SerializedName("property_type")
        @Expose
        private String propertyType;

        @SerializedName("is_home_furnished")
        @Expose
        private boolean isHomeFurnished;

        @SerializedName("no_of_ceilings")
        @Expose
        private int noOfCeilings;

        @SerializedName("new_color")
        @Expose
        private String newColor;

        @SerializedName("old_color")
        @Expose
        private String oldColor;

        /**
         * Property type comes first, then rooms, furnished flag, ceilings and the new and old
         * colors.
         */
        public PaintingServiceDetail(String propertyType, int noOfRooms, boolean isHomeFurnished, int noOfCeilings, String newColor, String oldColor) {
            this.noOfRooms = noOfRooms;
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

        public int getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(int noOfRooms) {
            this.noOfRooms = noOfRooms;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public boolean isHomeFurnished() {
            return isHomeFurnished;
        }
    }

    /**
     * Seat counts per cleaning method, sent under separate shampoo and steam keys.
     */
    public static class SofaCleaningServiceDetail extends ServiceDetail {

        @SerializedName("no_of_seat_for_shampoo_cleaning")
        @Expose
        private int noOfSeatsShapmoo;

        @SerializedName("no_of_seat_for_steam_cleaning")
        @Expose
        private int noOfSeatsSteam;

        /**
         * The int constructor takes the steam count first. The String constructor below takes the
         * shampoo count first.
         */
        public SofaCleaningServiceDetail(int noOfSeatsSteam, int noOfSeatsShapmoo) {
            this.noOfSeatsSteam = noOfSeatsSteam;
            this.noOfSeatsShapmoo = noOfSeatsShapmoo;
        }

        /**
         * Parses each count through CUtils.getInt before storing it.
         */
        public SofaCleaningServiceDetail(String shapmooItemCount, String steamItemCount) {
            this.noOfSeatsSteam = CUtils.getInt(steamItemCount);
            this.noOfSeatsShapmoo = CUtils.getInt(shapmooItemCount);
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
     * Carpet parameters: area per cleaning method, carpet count and cleaning type.
     */
    public static class CarpetCleaningServiceDetail extends ServiceDetail {

        @SerializedName("carpet_area_for_shampoo_cleaning")
        @Expose
        private double areaForShampoo;

        @SerializedName("carpet_area_for_steam_cleaning")
        @Expose
        private double areaForSteam;

        @SerializedName("number_of_carpets")
        @Expose
        private String noOfCarpets;

        @SerializedName("carpet_cleaning_type")
        @Expose
        private String carpetCleaingType;


        /**
         * Areas are looked up in the booking by cleaning method label, one lookup for steam and
         * one for shampoo.
         */
        public CarpetCleaningServiceDetail(RequestCarpetCleaning request) {
            this.areaForSteam = request.getNoOfSquareMeterForSM("Steam cleaning");
            this.areaForShampoo = request.getNoOfSquareMeterForSM("Shampoo cleaning");
            this.noOfCarpets = request.getNumberOfCarpets();
            this.carpetCleaingType = request.getCleaningType();
        }

        /**
         * Copies the same four values from a stored detail.
         */
        public CarpetCleaningServiceDetail(RequestSoftBookingDetailsResponse.ServiceDetail request) {
            this.areaForSteam = request.getAreaForSteam();
            this.areaForShampoo = request.getAreaForShampoo();
            this.noOfCarpets = request.getNoOfCarpets();
            this.carpetCleaingType = request.getCleaningType();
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
     * Eight item counts: four mattress or pillow sizes for each of the two cleaning methods.
     */
    public static class MattressCleaningServiceDetail extends ServiceDetail {


        @SerializedName("no_of_single_mattress_for_shampoo_cleaning")
        @Expose
        private int noOfSingleShampoo;

        @SerializedName("no_of_queen_mattress_for_shampoo_cleaning")
        @Expose
        private int noOfQueenShampoo;

        @SerializedName("no_of_king_mattress_for_shampoo_cleaning")
        @Expose
        private int noOfKingShampoo;

        @SerializedName("no_of_pillow_for_shampoo_cleaning")
        @Expose
        private int noOfPillowsShampoo;


        @SerializedName("no_of_single_mattress_for_steam_cleaning")
        @Expose
        private int noOfSingleSteam;

        @SerializedName("no_of_queen_mattress_for_steam_cleaning")
        @Expose
        private int noOfQueenSteam;

        @SerializedName("no_of_king_mattress_for_steam_cleaning")
        @Expose
        private int noOfKingSteam;

        @SerializedName("no_of_pillow_for_steam_cleaning")
        @Expose
        private int noOfPillowsSteam;

        /**
         * Each count is looked up by a cleaning method label plus an item label. Steam counts are
         * read first and then shampoo counts.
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
         * Copies the eight counts one by one from the stored detail.
         */
        public MattressCleaningServiceDetail(RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail) {

        noOfSingleSteam=serviceDetail.getNoOfSingleSteam();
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
     * Single hour count, used by the hourly trades in both paths.
     */
    public static class HourlyServiceDetail extends ServiceDetail {

        @SerializedName("no_of_hours")
        @Expose
        private int noOfHours;

        public HourlyServiceDetail(int noOfHours) {
            this.noOfHours = noOfHours;
        }

        public int getNoOfHours() {

            return noOfHours;
        }

        public void setNoOfHours(int noOfRooms) {
            this.noOfHours = noOfRooms;
        }
    }

    /**
     * Sends only the unit count under no_of_units.
     */
    public static class ACCleaningServiceDetail extends ServiceDetail {

        @SerializedName("no_of_units")
        @Expose
        private int noOfUnits;

        public ACCleaningServiceDetail(String residenceType, int noOfUnits, boolean oxyclean) {
            this.noOfUnits = noOfUnits;
        }

        /**
         * Used by the second path, which knows only the stored unit count.
         */
        public ACCleaningServiceDetail(int rooms) {
            this.noOfUnits = rooms;
        }

        public int getNoOfUnits() {
            return noOfUnits;
        }

        public void setNoOfUnits(int noOfUnits) {
            this.noOfUnits = noOfUnits;
        }
    }

    /**
     * TV size sent as a string under tv_size_in_inches. The first path passes the booking value
     * through MAPPER.common first.
     */
    public static class TVMountingServiceDetail extends ServiceDetail {
        @SerializedName("tv_size_in_inches")
        @Expose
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
     * Sends only the treatment type, taken from either the booking or the stored detail.
     */
    public static class DoctorAtHomeServiceDetail extends ServiceDetail {

        @SerializedName("treatment_type")
        @Expose
        String treatment_type;

        public DoctorAtHomeServiceDetail(RequestDoctorAtHome request) {
                  this.treatment_type = request.getTreatment_type();
        }

        public DoctorAtHomeServiceDetail(RequestSoftBookingDetailsResponse.ServiceDetail request) {
            this.treatment_type =request.getTreatment_type();
        }

    }


    /**
     * Slug list shared by several single-step services, each sent as the same slug key.
     */
    public static class FitnessAtHomeDetail extends ServiceDetail {
        @SerializedName("slug")
        @Expose
        List<Slug> slug;

        /**
         * Stores the list reference returned by getSlugs without building a new list.
         */
        public FitnessAtHomeDetail(RequestSingleService request) {
            this.slug = request.getData().getSlugs();
            }

        public FitnessAtHomeDetail(RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail) {
            this.slug = serviceDetail.getSlugs();
            }
        }


    /**
     * Empty base type for every service detail. On its own it serializes as an empty JSON object,
     * which is how the water tank case is sent.
     */
    public static class ServiceDetail {


    }

    /**
     * Wire form of an address. line1 and line2 start as empty strings, and nothing in this class
     * changes them.
     */
    public static class Address {

        @SerializedName("line2")
        @Expose
        private String line2 = "";

        @SerializedName("line1")
        @Expose
        private String line1 = "";

        @SerializedName("apartment")
        @Expose
        private String apartment;

        @SerializedName("building")
        @Expose
        private String building;

        @SerializedName("city_id")
        @Expose
        private int cityId;

        @SerializedName("area_id")
        @Expose
        private String areaId;

        @SerializedName("area")
        @Expose
        private String area;

        /**
         * The only key here in camel case, holding the geolocation object from the source address.
         */
        @SerializedName("addressGeolocation")
        @Expose
        private AddGeolocation addGeolocation;

        /**
         * An area id of 0 means no known area: areaId is sent as null and area carries the area
         * title. Any other id is sent as a string in areaId with area null. For example, area 17
         * gives area_id "17" and no area text.
         */
        public Address(RequestableAddress toAddress) {
            this.apartment = toAddress.getApartment();
            this.building = toAddress.getBuilding();
            this.cityId = toAddress.getCity();
            this.areaId = toAddress.getArea() == 0 ? null : String.valueOf(toAddress.getArea());
            this.area = toAddress.getArea() == 0 ? toAddress.getAreaTitle() : null;
            this.addGeolocation = toAddress.getAddressGeolocation();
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
         * The stored area id is a string, so it is converted back through CUtils.getInt.
         */
        public int getAreaId() {
            return CUtils.getInt(this.areaId);
        }

        /**
         * Stores the int as its decimal text, for example 17 becomes "17".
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


    }

}
