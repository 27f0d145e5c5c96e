/*
 * Holds the booking details payload with Gson field names. It has a payment detail that is always
 * present, plus service-specific models that the constructor creates only when the given service
 * id matches theirs. A model whose service does not match stays null until its setter fills it.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.utils.app.ServicesUtil;

public class RequestedBookingDetails {

    @SerializedName("createCustomerProfile")
    private String createCustomerProfile;

    /**
     * Starts as a default instance, whose no-argument constructor sets the method to CREDIT_CARD
     * with verification 1; setRequestedBookingPaymentDetail can replace it, for example with a
     * RequestedBookingPaymentDetailCC.
     */
    @SerializedName("bookingPaymentDetail")
    private RequestedBookingPaymentDetail requestedBookingPaymentDetail = new RequestedBookingPaymentDetail();

    @SerializedName("partTimeCleaningBookingModel")
    private RequestedPartTimeCleaningBooking requestedPartTimeCleaningBooking;

    @SerializedName("homePaintingBookingModel")
    private RequestedHomePaintingBooking requestedHomePaintingBooking;

    /**
     * The two checks are independent: an id equal to ServicesUtil.getCleaningId creates the
     * part-time cleaning model, an id equal to getPaintingId creates the home painting model, and
     * any other id leaves both null.
     */
    public RequestedBookingDetails(int serviceId) {
        if (serviceId == ServicesUtil.getCleaningId()) {
            requestedPartTimeCleaningBooking = new RequestedPartTimeCleaningBooking();
        }
        if (serviceId == ServicesUtil.getPaintingId()){
            requestedHomePaintingBooking = new RequestedHomePaintingBooking();
        }
    }

    public String getCreateCustomerProfile() {
        return createCustomerProfile;
    }

    public void setCreateCustomerProfile(String createCustomerProfile) {
        this.createCustomerProfile = createCustomerProfile;
    }

    public RequestedBookingPaymentDetail getRequestedBookingPaymentDetail() {
        return requestedBookingPaymentDetail;
    }

    public void setRequestedBookingPaymentDetail(RequestedBookingPaymentDetail requestedBookingPaymentDetail) {
        this.requestedBookingPaymentDetail = requestedBookingPaymentDetail;
    }

    public RequestedPartTimeCleaningBooking getRequestedPartTimeCleaningBooking() {
        return requestedPartTimeCleaningBooking;
    }

    public void setRequestedPartTimeCleaningBooking(RequestedPartTimeCleaningBooking requestedPartTimeCleaningBooking) {
        this.requestedPartTimeCleaningBooking = requestedPartTimeCleaningBooking;
    }

    public RequestedHomePaintingBooking getRequestedHomePaintingBooking() {
        return requestedHomePaintingBooking;
    }

    public void setRequestedHomePaintingBooking(RequestedHomePaintingBooking requestedHomePaintingBooking) {
        this.requestedHomePaintingBooking = requestedHomePaintingBooking;
    }
}
