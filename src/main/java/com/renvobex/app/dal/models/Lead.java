/*
 * Models a customer's service request as a Booking, filled by Gson from the JSON keys named in
 * @SerializedName. Its overrides fit it to the Booking display methods. Service id and name come
 * from the first entry of services, and status text comes from leadStatus, optionally mapped
 * through MAPPER. The date comes from requiredDateOfService read as dd-MM-yyyy, and the cost slot
 * shows the quote count with no currency. compareTo sorts leads by that parsed date. The nested
 * static classes describe the status, services, sub-services, service type and contact details in
 * the same JSON.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;

import java.util.List;

public class Lead extends Booking {

    /**
     * Required by getStatus and getSimpleStatus, which read it without a null check; if the JSON
     * lacks leadStatus, those methods throw NullPointerException.
     */
    @SerializedName("leadStatus")
    @Expose
    private LeadStatus leadStatus;
    /**
     * Shown in place of a price: getFinalCost and getFinalCostWithoutCurrency both return it as
     * text.
     */
    @SerializedName("noOfQuotes")
    @Expose
    private int noOfQuotes;
    /**
     * Gson writes the isHouseholdRequest key straight into this field by reflection;
     * isHouseholdRequest() and setIsHouseholdRequest are for other code.
     */
    @SerializedName("isHouseholdRequest")
    @Expose
    private boolean isHouseholdRequest;
    /**
     * Starts null and stays null if the JSON has no services key. Only the first element feeds
     * getServiceId and getServiceName.
     */
    @SerializedName("services")
    @Expose
    private List<Services> services = null;
    @SerializedName("contactInformation")
    @Expose
    private ContactInformation contactInformation;
    @SerializedName("requestId")
    @Expose
    private int requestId;
    /**
     * Must be dd-MM-yyyy text, the only pattern that getDateTime and getDateTimeMillis parse it
     * with.
     */
    @SerializedName("requiredDateOfService")
    @Expose
    private String requiredDateOfService;
    /**
     * Separate from contactInformation's name; none of Lead's own methods read either one.
     */
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * A second status string kept apart from leadStatus; the status methods here read only
     * leadStatus.
     */
    @SerializedName("requestStatus")
    @Expose
    private String requestStatus;
    /**
     * Held as a long and not used for ordering, which relies on requiredDateOfService instead.
     */
    @SerializedName("requestDate")
    @Expose
    private long requestDate;
    @SerializedName("referenceId")
    @Expose
    private String referenceId;
    /**
     * Returned by the getTotalAmountToCollect override, in place of the base class's fixed 0.0.
     */
    @SerializedName("totalAmountToCollect")
    @Expose
    private double totalAmountToCollect;
    @SerializedName("address")
    @Expose
    private Address address;

    public LeadStatus getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(LeadStatus leadStatus) {
        this.leadStatus = leadStatus;
    }

    public int getNoOfQuotes() {
        return noOfQuotes;
    }

    public void setNoOfQuotes(int noOfQuotes) {
        this.noOfQuotes = noOfQuotes;
    }

    public boolean isHouseholdRequest() {
        return isHouseholdRequest;
    }

    public void setIsHouseholdRequest(boolean isHouseholdRequest) {
        this.isHouseholdRequest = isHouseholdRequest;
    }

    public List<Services> getServices() {
        return services;
    }

    /**
     * Stores the given list itself, so later changes to that list are seen by getServiceId and
     * getServiceName.
     */
    public void setServices(List<Services> services) {
        this.services = services;
    }

    public ContactInformation getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(ContactInformation contactInformation) {
        this.contactInformation = contactInformation;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getRequiredDateOfService() {
        return requiredDateOfService;
    }

    public void setRequiredDateOfService(String requiredDateOfService) {
        this.requiredDateOfService = requiredDateOfService;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public long getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public double getTotalAmountToCollect() {
        return totalAmountToCollect;
    }

    public void setTotalAmountToCollect(double totalAmountToCollect) {
        this.totalAmountToCollect = totalAmountToCollect;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public int getServiceId(){
        if (services!=null&&services.size()>0)
            return services.get(0).getId();
        return 0;
    }

    /**
     * Overrides the base method without the annotation. With no service it returns the empty
     * string, not the base null.
     */
    public String getServiceName(){
        if (services!=null&&services.size()>0)
            return services.get(0).getName();
        return "";
    }

    /**
     * Raw status code from leadStatus, unmapped.
     */
    public String getStatus(){
        return leadStatus.getStatus();
    }


    /**
     * Tries the MAPPER translation of the raw status first. It falls back to the raw status when
     * MAPPER returns a value that CUtils.isEmpty treats as empty.
     */
    public String getSimpleStatus() {
        String s = MAPPER.getStatus(leadStatus.getStatus());
        if (CUtils.isEmpty(s)){
            s = leadStatus.getStatus();
        }
        return s;
    }

    /**
     * Parses the stored date with dd-MM-yyyy and reformats it as weekday, two-digit day, full
     * month name and year (pattern EEEE, dd MMMM, yyyy). It then prefixes "On ".
     */
    public String getDateTime() {
        String formatted_date = DateUtils.formatDate(DateUtils.parseDate(requiredDateOfService, "dd-MM-yyyy"), "EEEE, dd MMMM, yyyy");
        return "On " + formatted_date;
    }

    public String getFinalCost() {
        // Returns the quote count as text, for example 3 gives "3". Because getCurrency returns
        // "", nothing is placed before it.
        return String.valueOf(noOfQuotes);
    }

    public String getFinalCostWithoutCurrency() {
        // Same value as getFinalCost, since there is no currency to strip.
        return String.valueOf(noOfQuotes);
    }

    public long getDateTimeMillis() {
        // Milliseconds of the parsed required date, so leads sort by service date instead of the
        // base class's current time.
        return DateUtils.parseDate(requiredDateOfService, "dd-MM-yyyy").getTime();
    }


    @Override
    public int compareTo(Booking o) {
        // Delegates to Booking, which calls getDateTimeMillis on both sides. A Lead compared with
        // a plain Booking is therefore measured against the moment of the call.
        return super.compareTo(o);
    }

    @Override
    public String getCurrency() {
        // Empty instead of the base "AED ", so nothing precedes the quote count.
        return "";
    }

    /**
     * Same as the base value: a lead is never reported as hourly.
     */
    public boolean isHourlyService(){
        return false;
    }


    /**
     * Status object from the JSON. status is the raw code that getStatus returns and
     * getSimpleStatus passes to MAPPER; customerFriendlyText is carried but not read by Lead's own
     * methods.
     */
    public static class LeadStatus {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("customerFriendlyText")
        @Expose
        private String customerFriendlyText;

        public String getCustomerFriendlyText() {
            return customerFriendlyText;
        }

        public void setCustomerFriendlyText(String customerFriendlyText) {
            this.customerFriendlyText = customerFriendlyText;
        }


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

    /**
     * One requested service. Its flags are primitive ints, so a key missing from the JSON reads as
     * 0, unlike SubService, whose boxed Integer fields stay null.
     */
    public static class Services {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("serviceType")
        @Expose
        private ServiceType serviceType;
        @SerializedName("isRequestable")
        @Expose
        private int isRequestable;
        @SerializedName("isVisible")
        @Expose
        private int isVisible;
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("isOtherService")
        @Expose
        private int isOtherService;
        @SerializedName("serviceCode")
        @Expose
        private String serviceCode;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("isSearchableWithName")
        @Expose
        private int isSearchableWithName;
        @SerializedName("sortOrder")
        @Expose
        private int sortOrder;
        /**
         * Typed as SubService, so Gson builds each entry as that class.
         */
        @SerializedName("subServices")
        @Expose
        private List<SubService> subServices;

        public List<SubService> getSubServices() {
            return subServices;
        }

        public void setSubServices(List<SubService> subServices) {
            this.subServices = subServices;
        }

        /**
         * Read from the JSON only; Lead never sorts services by it and reads just the first entry.
         */
        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getIsSearchableWithName() {
            return isSearchableWithName;
        }

        public void setIsSearchableWithName(int isSearchableWithName) {
            this.isSearchableWithName = isSearchableWithName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public int getIsOtherService() {
            return isOtherService;
        }

        public void setIsOtherService(int isOtherService) {
            this.isOtherService = isOtherService;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsVisible() {
            return isVisible;
        }

        public void setIsVisible(int isVisible) {
            this.isVisible = isVisible;
        }

        public int getIsRequestable() {
            return isRequestable;
        }

        public void setIsRequestable(int isRequestable) {
            this.isRequestable = isRequestable;
        }

        public ServiceType getServiceType() {
            return serviceType;
        }

        public void setServiceType(ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

    /**
     * Service nested under Services. Its boxed Integer fields keep a missing JSON key as null
     * instead of 0.
     */
    public static class SubService {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("serviceType")
        @Expose
        private ServiceType serviceType;
        @SerializedName("isRequestable")
        @Expose
        private Integer isRequestable;
        @SerializedName("isVisible")
        @Expose
        private Integer isVisible;
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("isOtherService")
        @Expose
        private Integer isOtherService;
        @SerializedName("serviceCode")
        @Expose
        private String serviceCode;
        @SerializedName("iconClass")
        @Expose
        private String iconClass;
        @SerializedName("label")
        @Expose
        private String label;
        /**
         * Typed Object, so Gson reads any JSON value here into its generic forms, such as String,
         * Double, Boolean, a list or a map; the same holds for canBePopular and bookingEnabled.
         */
        @SerializedName("urlKeyword")
        @Expose
        private Object urlKeyword;
        @SerializedName("canBePopular")
        @Expose
        private Object canBePopular;
        @SerializedName("isSearchableWithName")
        @Expose
        private Integer isSearchableWithName;
        @SerializedName("sortOrder")
        @Expose
        private Integer sortOrder;
        @SerializedName("bookingEnabled")
        @Expose
        private Object bookingEnabled;
        /**
         * Entries have no specific type, so each arrives in Gson's generic map, list or primitive
         * form; the field is null when the key is absent.
         */
        @SerializedName("subServices")
        @Expose
        private List<Object> subServices = null;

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

        public ServiceType getServiceType() {
            return serviceType;
        }

        public void setServiceType(ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        public Integer getIsRequestable() {
            return isRequestable;
        }

        public void setIsRequestable(Integer isRequestable) {
            this.isRequestable = isRequestable;
        }

        public Integer getIsVisible() {
            return isVisible;
        }

        public void setIsVisible(Integer isVisible) {
            this.isVisible = isVisible;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getIsOtherService() {
            return isOtherService;
        }

        public void setIsOtherService(Integer isOtherService) {
            this.isOtherService = isOtherService;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getIconClass() {
            return iconClass;
        }

        public void setIconClass(String iconClass) {
            this.iconClass = iconClass;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public Object getUrlKeyword() {
            return urlKeyword;
        }

        public void setUrlKeyword(Object urlKeyword) {
            this.urlKeyword = urlKeyword;
        }

        public Object getCanBePopular() {
            return canBePopular;
        }

        public void setCanBePopular(Object canBePopular) {
            this.canBePopular = canBePopular;
        }

        public Integer getIsSearchableWithName() {
            return isSearchableWithName;
        }

        public void setIsSearchableWithName(Integer isSearchableWithName) {
            this.isSearchableWithName = isSearchableWithName;
        }

        public Integer getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(Integer sortOrder) {
            this.sortOrder = sortOrder;
        }

        public Object getBookingEnabled() {
            return bookingEnabled;
        }

        public void setBookingEnabled(Object bookingEnabled) {
            this.bookingEnabled = bookingEnabled;
        }

        public List<Object> getSubServices() {
            return subServices;
        }

        public void setSubServices(List<Object> subServices) {
            this.subServices = subServices;
        }

    }

    /**
     * Type block shared by Services and SubService: a display type, a numeric id and a code
     * string.
     */
    public static class ServiceType {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("serviceTypeCode")
        @Expose
        private String serviceTypeCode;

        public String getServiceTypeCode() {
            return serviceTypeCode;
        }

        public void setServiceTypeCode(String serviceTypeCode) {
            this.serviceTypeCode = serviceTypeCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

    /**
     * Contact details attached to the lead: phone, email, name and an id, all read straight from
     * the JSON.
     */
    public static class ContactInformation {

        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("id")
        @Expose
        private int id;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
