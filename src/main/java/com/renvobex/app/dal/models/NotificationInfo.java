/*
 * Carries the identifiers attached to a notification, mapped from JSON by Gson through the names
 * in @SerializedName. The booking event id and the booking id can each arrive under a camelCase
 * key or a snake_case key, and each spelling lands in its own field. The getters prefer the
 * camelCase value and fall back to the snake_case one. If Gson is built to exclude fields without
 * @Expose, only the annotated ids take part. The class implements Serializable, and the other
 * fields are plain get/set pairs.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationInfo implements Serializable {
    /**
     * Pairs with booking_event_id below: Gson fills whichever key the JSON carries, and
     * getBookingEventId merges the two.
     */
    @SerializedName("bookingEventId")
    private String bookingEventId;
    @SerializedName("booking_event_id")
    private String booking_event_id;
    @SerializedName("bookingId")
    private String bookingId;
    @SerializedName("booking_id")
    private String booking_id;
    @SerializedName("bookingEventDate")
    private String bookingEventDate;
    @SerializedName("leadId")
    private String leadId;
    @SerializedName("leadType")
    private String leadType;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("requestUUID")
    @Expose
    private String requestUUID;
    @SerializedName("bookingUUID")
    private String bookingUUID;
    @SerializedName("encoded_event_id")
    private String encodedBookingEventId;
    @Expose
    @SerializedName("requestId")
    private String requestId;
    @Expose
    @SerializedName("quoteId")
    private String quoteId;
    @Expose
    @SerializedName("serviceId")
    private String serviceId;
    @Expose
    @SerializedName("parentServiceId")
    private String parentServiceId;

    private String notificationType;

    @Expose
    @SerializedName("notification_event_constant")
    private String notificationEventConstant;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getBookingUUID() {
        return bookingUUID;
    }

    public void setBookingUUID(String bookingUUID) {
        this.bookingUUID = bookingUUID;
    }

    public String getEncodedBookingEventId() {
        return encodedBookingEventId;
    }

    public void setEncodedBookingEventId(String encodedBookingEventId) {
        this.encodedBookingEventId = encodedBookingEventId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Falls back to the snake_case field only when the camelCase one is null. For
     * {"booking_event_id":"7"} this returns "7". If both keys are present, the camelCase value
     * wins, and the setter writes only that field.
     */
    public String getBookingEventId() {
        return bookingEventId==null?booking_event_id:bookingEventId;
    }

    public void setBookingEventId(String bookingEventId) {
        this.bookingEventId = bookingEventId;
    }

    /**
     * Same fallback as getBookingEventId: {"booking_id":"15"} with no "bookingId" returns "15".
     */
    public String getBookingId() {
        return bookingId==null?booking_id:bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingEventDate() {
        return bookingEventDate;
    }

    public void setBookingEventDate(String bookingEventDate) {
        this.bookingEventDate = bookingEventDate;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadType() {
        return leadType;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Declared after its accessors, which Java allows; placement has no effect on Gson.
     */
    @Expose
    @SerializedName("partnerId")
    private String partnerId;

    public String getRequestUUID() {
        return requestUUID;
    }

    public void setRequestUUID(String requestUUID) {
        this.requestUUID = requestUUID;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getParentServiceId() {
        return parentServiceId;
    }

    public void setParentServiceId(String parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public String getNotificationEventConstant() {
        return notificationEventConstant;
    }

    public void setNotificationEventConstant(String notificationEventConstant) {
        this.notificationEventConstant = notificationEventConstant;
    }
    /**
     * Fluent form of the setter that returns this, so a new instance can be built and tagged in
     * one expression.
     */
    public NotificationInfo withNotificationEventConstant(String notificationEventConstant){
        this.notificationEventConstant = notificationEventConstant;
        return this;
    }
    @SerializedName("service_code")
    private String service_code=null;

    /**
     * Turns a null code into "", so callers can use string methods without a null check. The
     * setter can still store null.
     */
    public String getService_code() {
        return service_code==null?"":service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }
}
