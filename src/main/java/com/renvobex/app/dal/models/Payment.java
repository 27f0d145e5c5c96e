/*
 * Holds one payment method string, serialized as "paymentMethod". The no-arg constructor defaults
 * it to CASH_ON_DELIVERY, and the other constructor stores the caller's value unchecked.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {
    @Expose
    @SerializedName("paymentMethod")
    protected String paymentmethod;

    public Payment() {
        this.paymentmethod = "CASH_ON_DELIVERY"; // default
    }

    public Payment(String paymentMethod) {
        this.paymentmethod = paymentMethod;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public void setPaymentmethod(String paymentMethod) {
        this.paymentmethod = paymentMethod;
    }
}
