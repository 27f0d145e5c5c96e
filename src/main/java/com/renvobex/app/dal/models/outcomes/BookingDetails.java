/*
 * Holds one booking's full detail record as Gson builds it from JSON, with each field bound to a
 * JSON key of the same name through @SerializedName and marked with @Expose. Two static nested
 * types, ServiceLocation and Status, model the location and status objects nested in that JSON.
 * Price, payment method, card and service detail reuse types nested in SMBooking, so one JSON
 * shape maps to one Java type across both classes. The getters and setters only read and write
 * fields: nothing is validated, parsed or defaulted. Any key absent from the JSON therefore leaves
 * its field null, and callers must check before unboxing or iterating.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetails {

    /**
     * Boxed Integer, so it is null when the key is missing, and auto-unboxing it to an int then
     * throws NullPointerException.
     */
    @SerializedName("bookingId")
    @Expose
    private Integer bookingId;
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    /**
     * Kept exactly as the JSON string arrives; no format check is made here.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("service")
    @Expose
    private Service service;
    /**
     * The service date, time and creation time stay raw strings with no parsing. Their format is
     * whatever the JSON holds, and customerTimeZone is stored separately rather than applied to
     * them.
     */
    @SerializedName("serviceDate")
    @Expose
    private String serviceDate;
    @SerializedName("serviceTime")
    @Expose
    private String serviceTime;
    @SerializedName("creationDateTime")
    @Expose
    private String creationDateTime;
    /**
     * Nested Status object holding an id, a constant and a value. It is null if the JSON carries
     * no status.
     */
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Uses SMBooking's nested price type, so price data read here has the same shape as in
     * SMBooking.
     */
    @SerializedName("priceDetail")
    @Expose
    private SMBooking.BookingPrice priceDetail;
    @SerializedName("paymentMethodDto")
    @Expose
    private SMBooking.PaymentMethod paymentMethodDto;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent, so a plain if
     * (getSubscription()) can throw.
     */
    @SerializedName("subscription")
    @Expose
    private Boolean subscription;
    @SerializedName("pricePlan")
    @Expose
    private PricePlan pricePlan;
    @SerializedName("creditCard")
    @Expose
    private SMBooking.CCard creditCard;
    /**
     * Frequency and weekDays are raw strings; this class does not split or interpret them.
     */
    @SerializedName("frequency")
    @Expose
    private String frequency;
    /**
     * The explicit null matches the default. A response without this key leaves the list null
     * rather than empty, unlike the getters in BookingLists.
     */
    @SerializedName("additionalServices")
    @Expose
    private List<Integer> additionalServices = null;
    @SerializedName("customerTimeZone")
    @Expose
    private String customerTimeZone;
    @SerializedName("weekDays")
    @Expose
    private String weekDays;
    /**
     * Declared as List<Object>, so Gson has no element type and fills it with generic values: JSON
     * objects become maps, numbers become Double, and strings stay String. Callers must cast each
     * element themselves.
     */
    @SerializedName("workerList")
    @Expose
    private List<Object> workerList = null;
    @SerializedName("serviceDetail")
    @Expose
    private SMBooking.ServiceDetail serviceDetail;
    /**
     * Typed as Object, so a JSON string arrives as String, a number as Double and an object as a
     * map, depending on what the server sends.
     */
    @SerializedName("internalComments")
    @Expose
    private Object internalComments;
    @SerializedName("additionalComments")
    @Expose
    private String additionalComments;
    /**
     * Counts stay boxed, so zero and missing differ: 0 means the JSON said zero, and null means
     * the key was absent.
     */
    @SerializedName("noOfAllocatedServiceProviders")
    @Expose
    private Integer noOfAllocatedServiceProviders;
    @SerializedName("noOfChangeRequest")
    @Expose
    private Integer noOfChangeRequest;
    /**
     * List of strings exactly as sent; nothing here checks their content.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    /**
     * Object typed, so its runtime class follows the JSON value's shape, the same as
     * internalComments.
     */
    @SerializedName("cancellationReason")
    @Expose
    private Object cancellationReason;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    /**
     * Object typed, unlike the String serviceTime, so code reading it must test its runtime type
     * before use.
     */
    @SerializedName("serviceEndTime")
    @Expose
    private Object serviceEndTime;
    /**
     * Stored independently of serviceTime; no code here keeps the two consistent.
     */
    @SerializedName("formattedServiceTime")
    @Expose
    private String formattedServiceTime;
    @SerializedName("serviceLocation")
    @Expose
    private ServiceLocation serviceLocation;
    /**
     * Generic element list like workerList; each entry's type depends on the JSON value.
     */
    @SerializedName("penaltyCharges")
    @Expose
    private List<Object> penaltyCharges = null;
    /**
     * Boxed Double; null when the booking carries no rating.
     */
    @SerializedName("totalRating")
    @Expose
    private Double totalRating;
    @SerializedName("serviceProvider")
    @Expose
    private ServiceProvider serviceProvider;
    @SerializedName("customerContactInformation")
    @Expose
    private ContactInformation customerContactInformation;
    @SerializedName("address")
    @Expose
    private Address address;
    /**
     * Separate from the single creditCard field; nothing here links the chosen card to this list.
     */
    @SerializedName("customerCreditCards")
    @Expose
    private List<SMBooking.CCard> customerCreditCards = null;
    /**
     * Boxed Double, so a missing deduction reads as null, not 0.0.
     */
    @SerializedName("walletDeductionAmount")
    @Expose
    private Double walletDeductionAmount;

    /**
     * Every getter in this class returns the stored reference itself. A list taken from a getter
     * is therefore the same object held here, and changes to it show in this booking.
     */
    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(String creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public SMBooking.BookingPrice getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(SMBooking.BookingPrice priceDetail) {
        this.priceDetail = priceDetail;
    }

    public SMBooking.PaymentMethod getPaymentMethodDto() {
        return paymentMethodDto;
    }

    public void setPaymentMethodDto(SMBooking.PaymentMethod paymentMethodDto) {
        this.paymentMethodDto = paymentMethodDto;
    }

    public Boolean getSubscription() {
        return subscription;
    }

    public void setSubscription(Boolean subscription) {
        this.subscription = subscription;
    }

    public PricePlan getPricePlan() {
        return pricePlan;
    }

    public void setPricePlan(PricePlan pricePlan) {
        this.pricePlan = pricePlan;
    }

    public SMBooking.CCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(SMBooking.CCard creditCard) {
        this.creditCard = creditCard;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public List<Integer> getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(List<Integer> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public String getCustomerTimeZone() {
        return customerTimeZone;
    }

    public void setCustomerTimeZone(String customerTimeZone) {
        this.customerTimeZone = customerTimeZone;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    public List<Object> getWorkerList() {
        return workerList;
    }

    public void setWorkerList(List<Object> workerList) {
        this.workerList = workerList;
    }

    public SMBooking.ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(SMBooking.ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public Object getInternalComments() {
        return internalComments;
    }

    public void setInternalComments(Object internalComments) {
        this.internalComments = internalComments;
    }

    public String getAdditionalComments() {
        return additionalComments;
    }

    public void setAdditionalComments(String additionalComments) {
        this.additionalComments = additionalComments;
    }

    public Integer getNoOfAllocatedServiceProviders() {
        return noOfAllocatedServiceProviders;
    }

    public void setNoOfAllocatedServiceProviders(Integer noOfAllocatedServiceProviders) {
        this.noOfAllocatedServiceProviders = noOfAllocatedServiceProviders;
    }

    public Integer getNoOfChangeRequest() {
        return noOfChangeRequest;
    }

    public void setNoOfChangeRequest(Integer noOfChangeRequest) {
        this.noOfChangeRequest = noOfChangeRequest;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Object getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(Object cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Object getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(Object serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getFormattedServiceTime() {
        return formattedServiceTime;
    }

    public void setFormattedServiceTime(String formattedServiceTime) {
        this.formattedServiceTime = formattedServiceTime;
    }

    public ServiceLocation getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(ServiceLocation serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public List<Object> getPenaltyCharges() {
        return penaltyCharges;
    }

    public void setPenaltyCharges(List<Object> penaltyCharges) {
        this.penaltyCharges = penaltyCharges;
    }

    public Double getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(Double totalRating) {
        this.totalRating = totalRating;
    }

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public ContactInformation getCustomerContactInformation() {
        return customerContactInformation;
    }

    public void setCustomerContactInformation(ContactInformation customerContactInformation) {
        this.customerContactInformation = customerContactInformation;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<SMBooking.CCard> getCustomerCreditCards() {
        return customerCreditCards;
    }

    public void setCustomerCreditCards(List<SMBooking.CCard> customerCreditCards) {
        this.customerCreditCards = customerCreditCards;
    }

    public Double getWalletDeductionAmount() {
        return walletDeductionAmount;
    }

    public void setWalletDeductionAmount(Double walletDeductionAmount) {
        this.walletDeductionAmount = walletDeductionAmount;
    }

    /**
     * Static nested class, so it holds no reference to an outer BookingDetails and Gson can create
     * it on its own. Every field maps directly from the location object in the JSON.
     */
    public static class ServiceLocation {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;
        @SerializedName("faxNumber")
        @Expose
        private String faxNumber;
        /**
         * A plain string; the weekly hours are not parsed or checked here.
         */
        @SerializedName("hoursInWeek")
        @Expose
        private String hoursInWeek;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getFaxNumber() {
            return faxNumber;
        }

        public void setFaxNumber(String faxNumber) {
            this.faxNumber = faxNumber;
        }

        public String getHoursInWeek() {
            return hoursInWeek;
        }

        public void setHoursInWeek(String hoursInWeek) {
            this.hoursInWeek = hoursInWeek;
        }

    }

    /**
     * Static nested status type with an id, a constant and a value. No enum mapping is applied, so
     * constant is whatever string the JSON holds, and comparing it is a plain string comparison.
     */
    public static class Status {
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

        public void setId(Integer id) {
            this.id = id;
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
}
