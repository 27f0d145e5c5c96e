/*
 * Extends the payment detail with a credit card id, which is filled only for a credit card method
 * with a card given; its overrides read and write the same inherited protected fields.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.CreditCard;

public class RequestedBookingPaymentDetailCC extends RequestedBookingPaymentDetail {

    @SerializedName("creditCardId")
    private int creditCardId;

    /**
     * The implicit super() sets CREDIT_CARD first and the argument then replaces it. paymentMethod
     * must not be null because equals is called on it. creditCardId stays 0 unless the method is
     * exactly "CREDIT_CARD" and creditCard is non-null.
     */
    public RequestedBookingPaymentDetailCC(String paymentMethod, CreditCard creditCard) {
        this.paymentMethod = paymentMethod;
        if (paymentMethod.equals("CREDIT_CARD") && creditCard != null) {
            creditCardId = creditCard.getId();
        }
    }

    /**
     * Leaves paymentMethod at CREDIT_CARD from the parent constructor and creditCardId at 0.
     */
    public RequestedBookingPaymentDetailCC() {

    }

    @Override
    public int getIsPaymentMethodVerified() {
        return isPaymentMethodVerified;
    }

    @Override
    public void setIsPaymentMethodVerified(int isPaymentMethodVerified) {
        this.isPaymentMethodVerified = isPaymentMethodVerified;
    }

    @Override
    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(int creditCardId) {
        this.creditCardId = creditCardId;
    }

}
