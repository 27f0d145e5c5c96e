/*
 * Holds the payment part of a booking request with Gson field names; both fields are protected so
 * the credit card subclass can set them directly.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;

public class RequestedBookingPaymentDetail {


    /**
     * Starts at 1 under either constructor and changes only through the setter.
     */
    @SerializedName("isPaymentMethodVerified")
    protected int isPaymentMethodVerified = 1;

    @SerializedName("paymentMethod")
    protected String paymentMethod;

    public RequestedBookingPaymentDetail() {
        paymentMethod = "CREDIT_CARD";
    }

    /**
     * Stores the given method as it is, with no default, so a null argument leaves paymentMethod
     * null.
     */
    public RequestedBookingPaymentDetail(String paymentMethodString) {
        this.paymentMethod = paymentMethodString;
    }

    public int getIsPaymentMethodVerified() {
        return isPaymentMethodVerified;
    }

    public void setIsPaymentMethodVerified(int isPaymentMethodVerified) {
        this.isPaymentMethodVerified = isPaymentMethodVerified;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
