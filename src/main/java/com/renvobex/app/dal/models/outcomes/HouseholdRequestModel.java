/*
 * Assembles the body of a service request. Callers fill the customer id, the service, provider and
 * location id lists, the address, contact info, booking details, promo and coupon data, and the
 * plan id, then Gson serializes it under the annotated keys. The lists, address and contact
 * objects start non-null so they can be appended to or filled field by field. The booking details
 * are built by the constructor from a default service id. The chosen plan object stays on the
 * client in a transient field, and only planId goes into the payload.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.requests.RequestCouponValidation;
import com.renvobex.app.dal.models.requests.RequestableAddress;
import com.renvobex.app.dal.models.requests.RequestedBookingDetails;
import com.renvobex.app.dal.models.requests.RequestedContactInformation;

import java.util.ArrayList;
import java.util.List;

public class HouseholdRequestModel {
    @SerializedName("customerId")
    private int customerId;
    /**
     * Starts as an empty ArrayList so add calls work at once. The setter replaces the list
     * reference, so a list passed in is shared, not copied; the same holds for the other two id
     * lists.
     */
    @SerializedName("serviceIds")
    private List<Integer> serviceIds = new ArrayList<>();
    @SerializedName("serviceLocationIdsToAdd")
    private List<Integer> serviceLocationIdsToAdd = new ArrayList<>();
    @SerializedName("serviceProviderIds")
    private List<Integer> serviceProviderIds = new ArrayList<>();
    @SerializedName("serviceRequestTime")
    private String serviceRequestTime;
    @SerializedName("description")
    private String description;
    @SerializedName("address")
    private RequestableAddress address = new RequestableAddress();
    @SerializedName("contactInformationModel")
    private RequestedContactInformation requestedContactInformation = new RequestedContactInformation();
    /**
     * An int rather than a boolean, so it is sent as a number under isBooking.
     */
    @SerializedName("isBooking")
    private int isBooking;
    @SerializedName("movingSizeId")
    private String movingSizeId;
    @SerializedName("promoCode")
    private String promoCode;
    /**
     * Built by the constructor from defaultService, so it is non-null unless
     * setRequestedBookingDetails is given null.
     */
    @SerializedName("bookingDetails")
    private RequestedBookingDetails requestedBookingDetails;
    @SerializedName("isCouponAttached")
    private boolean isCouponAttached;
    /**
     * Null until set. isCouponAttached is a separate flag, and nothing here keeps the two in step.
     */
    @SerializedName("couponValidationModel")
    private RequestCouponValidation requestCouponValidation;
    @SerializedName("planId")
    private int planId;
    /**
     * Gson skips transient fields by default, so this plan object is not serialized. Only planId
     * goes out, and setPlan does not update planId.
     */
    transient SubscriptionPricePlan plan;

    /**
     * Blanks the start date and time by writing empty strings into the part-time cleaning booking
     * inside the booking details, leaving every other booking value as it was. It reaches that
     * object through two getters on each call, so both must return non-null.
     */
    public void clearDateTime() {
        (getRequestedBookingDetails().getRequestedPartTimeCleaningBooking()).setBookingStartDate("");
        (getRequestedBookingDetails().getRequestedPartTimeCleaningBooking()).setBookingTime("");
    }

    /**
     * The field initializers for the lists, address and contact information run before this body,
     * so only the booking details need building here.
     */
    public HouseholdRequestModel(int defaultService) {
        requestedBookingDetails = new RequestedBookingDetails(defaultService);
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsBooking() {
        return isBooking;
    }

    public void setIsBooking(int isBooking) {
        this.isBooking = isBooking;
    }

    public String getMovingSizeId() {
        return movingSizeId;
    }

    public void setMovingSizeId(String movingSizeId) {
        this.movingSizeId = movingSizeId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public List<Integer> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(List<Integer> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public List<Integer> getServiceLocationIdsToAdd() {
        return serviceLocationIdsToAdd;
    }

    public void setServiceLocationIdsToAdd(List<Integer> serviceLocationIdsToAdd) {
        this.serviceLocationIdsToAdd = serviceLocationIdsToAdd;
    }

    public List<Integer> getServiceProviderIds() {
        return serviceProviderIds;
    }

    public void setServiceProviderIds(List<Integer> serviceProviderIds) {
        this.serviceProviderIds = serviceProviderIds;
    }

    public String getServiceRequestTime() {
        return serviceRequestTime;
    }

    public void setServiceRequestTime(String serviceRequestTime) {
        this.serviceRequestTime = serviceRequestTime;
    }

    public RequestableAddress getAddress() {
        return address;
    }

    public void setAddress(RequestableAddress address) {
        this.address = address;
    }

    public RequestedContactInformation getRequestedContactInformation() {
        return requestedContactInformation;
    }

    public void setRequestedContactInformation(RequestedContactInformation requestedContactInformation) {
        this.requestedContactInformation = requestedContactInformation;
    }

    public RequestedBookingDetails getRequestedBookingDetails() {
        return requestedBookingDetails;
    }

    public void setRequestedBookingDetails(RequestedBookingDetails requestedBookingDetails) {
        this.requestedBookingDetails = requestedBookingDetails;
    }

    public boolean isCouponAttached() {
        return isCouponAttached;
    }

    public void setCouponAttached(boolean couponAttached) {
        isCouponAttached = couponAttached;
    }

    public RequestCouponValidation getRequestCouponValidation() {
        return requestCouponValidation;
    }

    public void setRequestCouponValidation(RequestCouponValidation requestCouponValidation) {
        this.requestCouponValidation = requestCouponValidation;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public SubscriptionPricePlan getPlan() {
        return plan;
    }

    public void setPlan(SubscriptionPricePlan plan) {
        this.plan = plan;
    }


}
