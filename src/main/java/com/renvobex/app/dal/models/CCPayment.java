/*
 * Card payment payload: extends Payment with a card id, which Gson writes under the key
 * creditCardId.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CCPayment extends Payment {
    @SerializedName("creditCardId")
    @Expose
    private int creditcardid;

    public CCPayment(String paymentmethod, int creditcardid) {
        // Sets the method field inherited from Payment.
        this.paymentmethod = paymentmethod;
        this.creditcardid = creditcardid;
    }

    public int getCreditcardid() {
        return creditcardid;
    }

    public void setCreditcardid(int creditcardid) {
        this.creditcardid = creditcardid;
    }
}
