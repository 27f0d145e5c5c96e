/*
 * Maps one customer booking from the server JSON with Gson and derives the display text and
 * amounts that the booking screens show. Most members are plain accessors. The derived getters
 * combine fields with a fixed preference: the nested service over serviceId and serviceName,
 * serviceDetail's worker count over numberOfCleaners, and priceDetail over the flat payment field
 * and the user's currency. Date and time stay as text and are formatted or parsed through
 * DateUtils only when asked. The StatusText adapter lets status arrive as text or as an object,
 * and the nested classes model priceDetail, paymentMethodDto, creditCard, serviceDetail and
 * cleaningBooking.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.SinglePriceItem;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * A booking of the customer (base of UpcomingSMBooking, HistorySMBooking and NewSMBooking; also the
 * data of the booking-event detail). JSON keys follow the booking-event detail: date and time come
 * as serviceDate / serviceTime (yyyy-MM-dd, HH:mm:ss), the price as priceDetail, the payment
 * method as paymentMethodDto, the service details as serviceDetail and the workers as workers.
 */
public class SMBooking extends Booking {

    /**
     * bookingId and bookingEventId are primitive ints, so a reply without either key reads 0, not
     * null.
     */
    @SerializedName("bookingId")
    @Expose
    private int bookingId;
    @SerializedName("bookingEventId")
    @Expose
    private int bookingEventId;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("referenceId")
    @Expose
    private String referenceId;
    /**
     * A plain string in the booking lists; the booking-event detail sends an object
     * {id, constant, value}, read here as its value.
     */
    @SerializedName("status")
    @Expose
    @JsonAdapter(StatusText.class)
    private String status;
    /**
     * When present, its id and name take precedence in getServiceId and getServiceName; the flat
     * serviceId and serviceName below serve only replies without a service object.
     */
    @SerializedName("service")
    @Expose
    private Service service;
    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    /**
     * Stored as sent and never parsed on assignment. getDateTimeMillis parses it together with
     * time, and getBookingSchedule hands it to DateUtils.changeFormat.
     */
    @SerializedName("serviceDate")
    @Expose
    private String date;
    /**
     * May hold null after parsing. Read it through getTime(), which turns null into "", because
     * getBookingSchedule, getBetweenTimeOnly and getDateTimeMillis test or join that result.
     */
    @SerializedName("serviceTime")
    @Expose
    private String time;
    /**
     * Used as the minute part of the end time in getBetweenTimeOnly. A value of 0, which is also
     * what an absent key reads, means no range is shown.
     */
    @SerializedName("service_time_margin_minutes")
    @Expose
    private int service_time_margin_minutes;
    /**
     * Hours as text; getBookingDuration converts it with CUtils.getInt each time it is read.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * The raw server value; getFrequencyAsItIs always returns this field, even where a subclass
     * overrides getFrequency.
     */
    @SerializedName("frequency")
    @Expose
    private String frequency;
    @SerializedName("weekDays")
    @Expose
    private String weekDays;
    @SerializedName("address")
    @Expose
    private Address address;
    /**
     * Second address, turned into one line by getToAddressLocation the same way getBookingLocation
     * treats address.
     */
    @SerializedName("toAddress")
    @Expose
    private Address toAddress;
    /**
     * Flat total used only as a fallback: getTotalAmountToCollect returns it when priceDetail is
     * absent.
     */
    @SerializedName("payment")
    @Expose
    private double payment;
    @SerializedName("grossPayment")
    @Expose
    private double grossPayment;
    /**
     * hourlyFees and fridaySurchargePerHour are amounts as sent; no getter here multiplies them by
     * the hours.
     */
    @SerializedName("hourlyFees")
    @Expose
    private double hourlyFees;
    @SerializedName("fridaySurchargePerHour")
    @Expose
    private double fridaySurchargePerHour;
    @SerializedName("discountPrice")
    @Expose
    private double discountPrice;
    @SerializedName("promoDiscount")
    @Expose
    private double promoDiscount;
    /**
     * The field is named walletAmount but is read from key walletDeductionAmount.
     */
    @SerializedName("walletDeductionAmount")
    @Expose
    private double walletAmount;
    /**
     * hasUsedCoupon reports true when this is not empty according to CUtils.isEmpty.
     */
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    /**
     * 1 when cleaning material is needed, else 0.
     */
    @SerializedName("needMaterial")
    @Expose
    private int needMaterial;
    /**
     * Fallback count: getCorrectNumberOfCleaners returns it only when serviceDetail is absent or
     * gives no worker count above 0.
     */
    @SerializedName("numberOfCleaners")
    @Expose
    private int numberOfCleaners;
    @SerializedName("sizeOfHome")
    @Expose
    private String sizeOfHome;
    @SerializedName("numberOfAdditionalRooms")
    @Expose
    private int numberOfAdditionalRooms;
    @SerializedName("oldColorOfWalls")
    @Expose
    private String oldColorOfWalls;
    @SerializedName("newColorOfWalls")
    @Expose
    private String newColorOfWalls;
    @SerializedName("typeOfHome")
    @Expose
    private String typeOfHome;
    /**
     * Text payment type kept beside the paymentMethodDto object below. The two keys are read
     * independently, and nothing here reconciles them.
     */
    @SerializedName("paymenttype")
    @Expose
    private String paymenttype;
    /**
     * Key creditCard. Its CCard value is read through two getters, getCreditCard and
     * getCreditcard, which return the same object.
     */
    @SerializedName("creditCard")
    @Expose
    private CCard creditcard;
    @SerializedName("paymentMethodDto")
    @Expose
    private PaymentMethod paymentMethod;
    @SerializedName("eventWorkers")
    @Expose
    private List<EventWorker> eventWorkers;
    /**
     * Field workersList, key workers. It is a separate list from eventWorkers above and has its
     * own element type.
     */
    @SerializedName("workers")
    @Expose
    private List<WorkersModel> workersList;
    @SerializedName("taxRateList")
    @Expose
    private List<TaxRate> taxRateList;
    /**
     * Nested legacy cleaning block; none of the outer getters read from it.
     */
    @SerializedName("cleaningBooking")
    @Expose
    private CleaningBooking cleaningBooking;
    /**
     * Field serviceDetails, key serviceDetail. getCorrectNumberOfCleaners reads its noOfWorkers.
     */
    @SerializedName("serviceDetail")
    @Expose
    private ServiceDetail serviceDetails;
    /**
     * When present, it drives getCurrency and getTotalAmountToCollect, and through them
     * getFinalCost and getFinalCostWithoutCurrency.
     */
    @SerializedName("priceDetail")
    @Expose
    private BookingPrice bookingPrice;
    @SerializedName("subscription")
    @Expose
    protected boolean isSubscription;
    /**
     * images and attachments are lists of strings as sent; nothing here checks their form.
     */
    @SerializedName("images")
    @Expose
    private List<String> images;
    @SerializedName("attachments")
    @Expose
    private List<String> attachments;
    @SerializedName("serviceProvider")
    @Expose
    private ServiceProvider serviceProvider;
    /**
     * Primitive, so an absent key reads false, unlike the boxed sendBirdChannelStatus below.
     */
    @SerializedName("maskedCallStatus")
    @Expose
    private boolean maskedCallStatus;
    /**
     * Boxed Boolean, so an absent key reads null. isSendBirdChannelStatus returns it as is, and a
     * caller that unboxes it without a null check throws NullPointerException.
     */
    @SerializedName("sendBirdChannelStatus")
    @Expose
    private Boolean sendBirdChannelStatus;
    @SerializedName("sendBirdChannelUrl")
    @Expose
    private String sendBirdChannelUrl;
    @SerializedName("workerType")
    @Expose
    private String workerType;

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public int getBookingEventId() {
        return bookingEventId;
    }

    public void setBookingEventId(int bookingEventId) {
        this.bookingEventId = bookingEventId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * getStatus and getSimpleStatus both return the same status text, whichever JSON form
     * StatusText read it from.
     */
    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getSimpleStatus() {
        return status;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * The service's id when the service is known, else the serviceId field.
     */
    @Override
    public int getServiceId() {
        // Example: with service {id 7} and serviceId 3 the result is 7; with no service object it
        // is 3.
        return service != null ? service.getId() : serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * The service's name when the service is known, else the serviceName field.
     */
    @Override
    public String getServiceName() {
        // A service object whose name is null does not win: a service with name null and
        // serviceName "Cleaning" gives "Cleaning".
        return service != null && service.getName() != null ? service.getName() : serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * The title is the service name, chosen by the same preference, not a separate field.
     */
    public String getBookingTitle() {
        return getServiceName();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Never null: a missing time reads as "".
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getService_time_margin_minutes() {
        return service_time_margin_minutes;
    }

    public void setService_time_margin_minutes(int service_time_margin_minutes) {
        this.service_time_margin_minutes = service_time_margin_minutes;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Booking length as text: the duration in hours.
     */
    public String getBookingDuration() {
        // CUtils.getInt runs twice on the same text. A result of 1 gives "1 hour"; any other
        // value, 0 included, gives the plural, e.g. "3 hours".
        return CUtils.getInt(duration) + (CUtils.getInt(duration) == 1 ? " hour" : " hours");
    }

    /**
     * "On &lt;date&gt;", with " at &lt;time&gt;" when a time is set.
     */
    public String getBookingSchedule() {
        // Checking getTime() rather than time sends a null time down the short form, "On " plus
        // the formatted date, instead of into DateUtils.formatTime.
        return "On " + DateUtils.changeFormat(getDate()) + (getTime().isEmpty() ? "" : " at " + DateUtils.formatTime(getTime()));
    }

    /**
     * Date and time as yyyy-MM-dd HH:mm:ss; the current time when they do not parse.
     */
    @Override
    public long getDateTimeMillis() {
        try {
            // getTime() is used so that a null time joins as "" rather than as the text "null".
            // Date and time are joined with one space to match the pattern.
            return DateUtils.parseDate(getDate() + " " + getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (Exception e) {
            // Catching Exception covers a parse failure and a null result from parseDate alike.
            // The error is logged and the current time returned, so a booking with a bad date
            // orders as now instead of breaking its callers.
            LOGGER.log(this, e);
            return new Date().getTime();
        }
    }

    @Override
    public String getDateTime() {
        // Here the Booking date-time is the schedule text, e.g. "On <date> at <time>", not a
        // machine-readable value; getDateTimeMillis gives the value for comparisons.
        return getBookingSchedule();
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * The frequency as the server sent it (subclasses reword getFrequency).
     */
    public String getFrequencyAsItIs() {
        return frequency;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getToAddress() {
        return toAddress;
    }

    public void setToAddress(Address toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * The address as one line ("apartment, building, area, city"); "" without an address.
     */
    public String getBookingLocation() {
        return address != null ? LocationUtils.getAddressString(address) : "";
    }

    /**
     * Same one-line format as getBookingLocation, applied to toAddress, and "" when toAddress is
     * null.
     */
    public String getToAddressLocation() {
        return toAddress != null ? LocationUtils.getAddressString(toAddress) : "";
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public double getGrossPayment() {
        return grossPayment;
    }

    public void setGrossPayment(double grossPayment) {
        this.grossPayment = grossPayment;
    }

    public double getHourlyFees() {
        return hourlyFees;
    }

    public void setHourlyFees(double hourlyFees) {
        this.hourlyFees = hourlyFees;
    }

    public double getFridaySurchargePerHour() {
        return fridaySurchargePerHour;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(double promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean hasUsedCoupon() {
        return !CUtils.isEmpty(couponCode);
    }

    public boolean getNeedMaterial() {
        // True only for exactly 1. A value of 0, an absent key, or any other number such as 2
        // reads false.
        return needMaterial == 1;
    }

    public void setNeedMaterial(int needMaterial) {
        this.needMaterial = needMaterial;
    }

    public int getNumberOfCleaners() {
        return numberOfCleaners;
    }

    public void setNumberOfCleaners(int numberOfCleaners) {
        this.numberOfCleaners = numberOfCleaners;
    }

    /**
     * The workers of the service details when above 0, else the booking's number of cleaners.
     */
    public int getCorrectNumberOfCleaners() {
        // A worker count of 0, which is also what an absent noOfWorkers reads, is treated as
        // unset. Example: noOfWorkers 2 and numberOfCleaners 1 give 2, while noOfWorkers 0 gives
        // 1.
        if (serviceDetails != null && serviceDetails.getNoOfWorkers() > 0)
            return serviceDetails.getNoOfWorkers();
        return getNumberOfCleaners();
    }

    public String getSizeOfHome() {
        return sizeOfHome;
    }

    public void setSizeOfHome(String sizeOfHome) {
        this.sizeOfHome = sizeOfHome;
    }

    public int getNumberOfAdditionalRooms() {
        return numberOfAdditionalRooms;
    }

    public void setNumberOfAdditionalRooms(int numberOfAdditionalRooms) {
        this.numberOfAdditionalRooms = numberOfAdditionalRooms;
    }

    public String getOldColorOfWalls() {
        return oldColorOfWalls;
    }

    public void setOldColorOfWalls(String oldColorOfWalls) {
        this.oldColorOfWalls = oldColorOfWalls;
    }

    public String getNewColorOfWalls() {
        return newColorOfWalls;
    }

    public void setNewColorOfWalls(String newColorOfWalls) {
        this.newColorOfWalls = newColorOfWalls;
    }

    public String getTypeOfHome() {
        return typeOfHome;
    }

    public void setTypeOfHome(String typeOfHome) {
        this.typeOfHome = typeOfHome;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    /**
     * getCreditCard and getCreditcard return the same field, so a change to that field has to keep
     * both in step.
     */
    public CCard getCreditCard() {
        return creditcard;
    }

    public CCard getCreditcard() {
        return creditcard;
    }

    public void setCreditcard(CCard creditcard) {
        this.creditcard = creditcard;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<EventWorker> getEventWorkers() {
        return eventWorkers;
    }

    public void setEventWorkers(List<EventWorker> eventWorkers) {
        this.eventWorkers = eventWorkers;
    }

    public List<WorkersModel> getWorkersList() {
        return workersList;
    }

    public void setWorkersList(List<WorkersModel> workersList) {
        this.workersList = workersList;
    }

    public List<TaxRate> getTaxRateList() {
        return taxRateList;
    }

    public void setTaxRateList(List<TaxRate> taxRateList) {
        this.taxRateList = taxRateList;
    }

    public CleaningBooking getCleaningBooking() {
        return cleaningBooking;
    }

    public void setCleaningBooking(CleaningBooking cleaningBooking) {
        this.cleaningBooking = cleaningBooking;
    }

    public ServiceDetail getServiceDetails() {
        return serviceDetails;
    }

    public void setServiceDetails(ServiceDetail serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    public BookingPrice getBookingPrice() {
        return bookingPrice;
    }

    public void setBookingPrice(BookingPrice bookingPrice) {
        this.bookingPrice = bookingPrice;
    }

    public boolean isSubscription() {
        return isSubscription;
    }

    public void setSubscription(boolean subscription) {
        isSubscription = subscription;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public boolean isMaskedCallStatus() {
        return maskedCallStatus;
    }

    public void setMaskedCallStatus(boolean maskedCallStatus) {
        this.maskedCallStatus = maskedCallStatus;
    }

    public Boolean isSendBirdChannelStatus() {
        return sendBirdChannelStatus;
    }

    public void setSendBirdChannelStatus(Boolean sendBirdChannelStatus) {
        this.sendBirdChannelStatus = sendBirdChannelStatus;
    }

    public String getSendBirdChannelUrl() {
        return sendBirdChannelUrl;
    }

    public void setSendBirdChannelUrl(String sendBirdChannelUrl) {
        this.sendBirdChannelUrl = sendBirdChannelUrl;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    /**
     * The time of day only: "Between 2:15PM and 2:30PM" when the booking has a time margin (the
     * end keeps the start hour with the margin as minutes, as in the schedule texts), else the
     * formatted start time; "" without a time.
     */
    public String getBetweenTimeOnly() {
        // Early return, so formatTime never receives an empty string here.
        if (getTime().isEmpty())
            return "";
        if (service_time_margin_minutes > 0) {
            // Worked example: time "14:15:00" and margin 30 give endTime "14:30:00", shown as
            // "Between 2:15PM and 2:30PM". Only the hour comes from the start time, so the margin
            // acts as a minute of that hour, not as minutes added to the start.
            String endTime = DateUtils.formatTime(getTime(), "HH") + ":" + service_time_margin_minutes + ":00";
            // toUpperCase makes the AM/PM marker of the h:mma pattern upper case, whatever case
            // the formatter returns.
            return "Between " + DateUtils.formatTime(getTime(), "h:mma").toUpperCase() + " and " + DateUtils.formatTime(endTime, "h:mma").toUpperCase();
        }
        // Without a margin, the start time alone is shown, in DateUtils.formatTime's default
        // format rather than h:mma.
        return DateUtils.formatTime(getTime());
    }

    /**
     * One-line summary of the booking: service, schedule and address.
     */
    public String getDetails() {
        // The parts are joined with newline characters, so the text spans three lines; with no
        // address the last line is empty.
        return getServiceName() + "\n" + getBookingSchedule() + "\n" + getBookingLocation();
    }

    /**
     * The price's currency with a trailing space, else the user's currency.
     */
    @Override
    public String getCurrency() {
        // Only the priceDetail branch appends the space; the USER.getCurrency branch returns that
        // value unchanged. Example: a priceDetail currency of "USD" gives "USD ", and a null or
        // empty currency falls back to USER.getCurrency().
        return bookingPrice != null && !CUtils.isEmpty(bookingPrice.getCurrency()) ? bookingPrice.getCurrency() + " " : USER.getCurrency();
    }

    @Override
    public double getTotalAmountToCollect() {
        // With priceDetail present, its totalAmountToCollect is returned even when it is 0; the
        // flat payment field is read only when priceDetail is null.
        return bookingPrice != null ? bookingPrice.getTotalAmountToCollect() : getPayment();
    }

    @Override
    public String getFinalCostWithoutCurrency() {
        // The amount from getTotalAmountToCollect is rounded by CUtils.roundTwoDecimals and then
        // turned into text with String.valueOf, with no currency attached.
        return String.valueOf(CUtils.roundTwoDecimals(getTotalAmountToCollect()));
    }

    @Override
    public String getFinalCost() {
        // Concatenates directly, and the separating space comes from getCurrency: for example,
        // "USD " plus "120.5" gives "USD 120.5".
        return getCurrency() + getFinalCostWithoutCurrency();
    }

    /**
     * Reads a status given either as text or as a {id, constant, value} object (its value); writes
     * it as text (a booking handed on as JSON, as book again does).
     */
    public static class StatusText implements JsonDeserializer<String>, JsonSerializer<String> {
        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes only the text, so a status read from an object goes back out as a plain
            // string, and the object's id and constant are not kept.
            return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src);
        }


        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Example: {"id":3,"constant":"DONE","value":"Done"} yields "Done"; an object without
            // value, or with value null, yields null.
            if (json.isJsonObject()) {
                JsonElement value = json.getAsJsonObject().get("value");
                return value == null || value.isJsonNull() ? null : value.getAsString();
            }
            // A plain string such as "Done" is returned as is, and a JSON null gives null instead
            // of reaching getAsString.
            return json.isJsonNull() ? null : json.getAsString();
        }
    }

    /**
     * Price of a booking (priceDetail): totals and the charge lines.
     */
    public static class BookingPrice {
        /**
         * An empty or null currency makes SMBooking.getCurrency fall back to the user's currency.
         */
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * basicServicePrice and totalNetPrice are boxed Double, so an absent key reads null; the
         * other amounts below are primitive and read 0.0.
         */
        @SerializedName("basicServicePrice")
        @Expose
        private Double basicServicePrice;
        @SerializedName("totalNetPrice")
        @Expose
        private Double totalNetPrice;
        @SerializedName("totalTax")
        @Expose
        private double totalTax;
        @SerializedName("totalDiscount")
        @Expose
        private double totalDiscount;
        @SerializedName("totalAdditionalCharges")
        @Expose
        private double totalAdditionalCharges;
        @SerializedName("walletDebitAmount")
        @Expose
        private double walletDebitAmount;
        /**
         * The amount that SMBooking.getTotalAmountToCollect returns whenever priceDetail is
         * present.
         */
        @SerializedName("totalAmountToCollect")
        @Expose
        private double totalAmountToCollect;
        /**
         * Each entry names a charge in field and its amount in charges. totalAdditionalCharges is
         * a separate value as sent and is not summed from this list here.
         */
        @SerializedName("additionalChargesDetail")
        @Expose
        private List<AdditionalChargesDetail> additionalChargesDetail;
        /**
         * Price lines typed as dal.models.SinglePriceItem rather than as a nested class.
         */
        @SerializedName("priceListDtoList")
        @Expose
        private List<SinglePriceItem> priceListDtoList;

        public String getCurrency() {
            return currency;
        }

        public Double getBasicServicePrice() {
            return basicServicePrice;
        }

        public Double getTotalNetPrice() {
            return totalNetPrice;
        }

        public double getTotalTax() {
            return totalTax;
        }

        public double getTotalDiscount() {
            return totalDiscount;
        }

        public double getTotalAdditionalCharges() {
            return totalAdditionalCharges;
        }

        public double getWalletDebitAmount() {
            return walletDebitAmount;
        }

        public double getTotalAmountToCollect() {
            return totalAmountToCollect;
        }

        public List<AdditionalChargesDetail> getAdditionalChargesDetail() {
            return additionalChargesDetail;
        }

        public List<SinglePriceItem> getPriceListDtoList() {
            return priceListDtoList;
        }

        /**
         * One additional charge (e.g. field CASH_ON_DELIVERY) and its amount.
         */
        public static class AdditionalChargesDetail {
            @SerializedName("field")
            @Expose
            private String field;
            @SerializedName("charges")
            @Expose
            private double charges;

            public String getField() {
                return field;
            }

            public double getCharges() {
                return charges;
            }
        }
    }

    /**
     * Payment method of a booking: constant (CREDIT_CARD, CASH_ON_DELIVERY ...) and display value.
     */
    public static class PaymentMethod {
        /**
         * id is a boxed Integer, null when the key is absent; only constant and value have
         * setters.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("constant")
        @Expose
        private String constant;
        @SerializedName("value")
        @Expose
        private String value;

        public Integer getId() {
            return id;
        }

        public String getConstant() {
            return constant;
        }

        public void setConstant(String constant) {
            this.constant = constant;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Card a booking is paid with.
     */
    public static class CCard {
        /**
         * Getter names follow outcomes.CreditCard (getLast4Char, getCardPlatform, getExpiryDate),
         * while the JSON keys and setters use cardLastFourDigits, cardType and cardExpiry. Code
         * written against either card type can therefore use the same getter names.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("cardLastFourDigits")
        @Expose
        private String cardLastFourDigits;
        @SerializedName("cardType")
        @Expose
        private String cardType;
        @SerializedName("cardExpiry")
        @Expose
        private String cardExpiry;
        /**
         * creationDate is text here, unlike the Long in Profile.CreditCardList.
         */
        @SerializedName("creationDate")
        @Expose
        private String creationDate;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getLast4Char() {
            return cardLastFourDigits;
        }

        public void setCardlastfourdigits(String cardLastFourDigits) {
            this.cardLastFourDigits = cardLastFourDigits;
        }

        public String getCardPlatform() {
            return cardType;
        }

        public void setCardtype(String cardType) {
            this.cardType = cardType;
        }

        public String getExpiryDate() {
            return cardExpiry;
        }

        public void setCardexpiry(String cardExpiry) {
            this.cardExpiry = cardExpiry;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationdate(String creationDate) {
            this.creationDate = creationDate;
        }
    }

    /**
     * Service-specific details of a booking (serviceDetail); which keys are set depends on the
     * service.
     */
    public static class ServiceDetail {
        @SerializedName("slug")
        @Expose
        private List<Slug> slug;
        @SerializedName("equipmentRequired")
        @Expose
        private boolean equipmentRequired;
        /**
         * A primitive int, so an absent key reads 0, which getCorrectNumberOfCleaners treats as no
         * worker count.
         */
        @SerializedName("noOfWorkers")
        @Expose
        private int noOfWorkers;
        /**
         * Hours as a double, unlike the text duration of the booking itself.
         */
        @SerializedName("noOfHours")
        @Expose
        private double noOfHours;
        @SerializedName("moveSizeType")
        @Expose
        private String moveSizeType;
        @SerializedName("movingSize")
        @Expose
        private String movingSize;
        @SerializedName("fromCity")
        @Expose
        private String fromCity;
        @SerializedName("toCity")
        @Expose
        private String toCity;
        @SerializedName("serviceType")
        @Expose
        private String serviceType;
        @SerializedName("applianceName")
        @Expose
        private String applianceName;
        @SerializedName("applianceType")
        @Expose
        private String applianceType;
        /**
         * no_of_patients and treatment_type keep snake_case keys and getter names, unlike the
         * camelCase keys around them.
         */
        @SerializedName("no_of_patients")
        @Expose
        private String no_of_patients;
        @SerializedName("treatment_type")
        @Expose
        private String treatment_type;
        /**
         * noOfUnits, noOfRooms and noOfBabysitters are boxed and read null when absent, while
         * noOfCeilings is a primitive int and reads 0.
         */
        @SerializedName("noOfUnits")
        @Expose
        private Integer noOfUnits;
        /**
         * The Boolean fields here (oxyCleaning, isHomeFurnished, isUnderAgeTwo) are boxed, so an
         * absent key reads null and a caller must check before unboxing.
         */
        @SerializedName("oxyCleaning")
        @Expose
        private Boolean oxyCleaning;
        @SerializedName("oldColor")
        @Expose
        private String oldColor;
        @SerializedName("newColor")
        @Expose
        private String newColor;
        @SerializedName("noOfRooms")
        @Expose
        private Integer noOfRooms;
        @SerializedName("noOfCeilings")
        @Expose
        private int noOfCeilings;
        @SerializedName("isHomeFurnished")
        @Expose
        private Boolean isHomeFurnished;
        @SerializedName("noOfChildren")
        @Expose
        private String noOfChildren;
        @SerializedName("noOfBabysitters")
        @Expose
        private Integer noOfBabysitters;
        @SerializedName("isUnderAgeTwo")
        @Expose
        private Boolean isUnderAgeTwo;
        @SerializedName("propertyType")
        @Expose
        private String propertyType;
        @SerializedName("areaSqFt")
        @Expose
        private String areaSqFt;
        @SerializedName("cleaningTypeLabel")
        @Expose
        private String cleaningTypeLabel;
        @SerializedName("tvSize")
        @Expose
        private String tvSize;

        public List<Slug> getSlug() {
            return slug;
        }

        public boolean isEquipmentRequired() {
            return equipmentRequired;
        }

        public int getNoOfWorkers() {
            return noOfWorkers;
        }

        public double getNoOfHours() {
            return noOfHours;
        }

        public String getMoveSizeType() {
            return moveSizeType;
        }

        public String getMovingSize() {
            return movingSize;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getApplianceName() {
            return applianceName;
        }

        public String getApplianceType() {
            return applianceType;
        }

        public String getNo_of_patients() {
            return no_of_patients;
        }

        public String getTreatment_type() {
            return treatment_type;
        }

        public Integer getNoOfUnits() {
            return noOfUnits;
        }

        public Boolean getOxyCleaning() {
            return oxyCleaning;
        }

        public String getOldColor() {
            return oldColor;
        }

        public String getNewColor() {
            return newColor;
        }

        public Integer getNoOfRooms() {
            return noOfRooms;
        }

        public int getNoOfCeilings() {
            return noOfCeilings;
        }

        public Boolean getIsHomeFurnished() {
            return isHomeFurnished;
        }

        public String getNoOfChildren() {
            return noOfChildren;
        }

        public Integer getNoOfBabysitters() {
            return noOfBabysitters;
        }

        public Boolean getIsUnderAgeTwo() {
            return isUnderAgeTwo;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getAreaSqFt() {
            return areaSqFt;
        }

        public String getCleaningTypeLabel() {
            return cleaningTypeLabel;
        }

        public String getTvSize() {
            return tvSize;
        }
    }

    /**
     * Cleaning part of a legacy cleaning booking.
     */
    public static class CleaningBooking {
        /**
         * These fields mirror top-level keys of SMBooking, but the outer getters such as
         * getFrequency and getNumberOfCleaners read the top-level fields, never these.
         */
        @SerializedName("frequency")
        @Expose
        private String frequency;
        @SerializedName("weekDays")
        @Expose
        private String weekDays;
        @SerializedName("hourlyFees")
        @Expose
        private double hourlyFees;
        @SerializedName("numberOfCleaners")
        @Expose
        private int numberOfCleaners;

        public String getFrequency() {
            return frequency;
        }

        public String getWeekDays() {
            return weekDays;
        }

        public double getHourlyFees() {
            return hourlyFees;
        }

        public int getNumberOfCleaners() {
            return numberOfCleaners;
        }
    }
}
