/*
 * Wraps one ResponseAddCC.CreditCardInformation so it can be read from or written to JSON under
 * the key creditCardInformation and passed on as a Serializable object.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCCCardNewResponse implements Serializable {

    public AddCCCardNewResponse(ResponseAddCC.CreditCardInformation creditCardInformation)
    {
        this.creditCardInformation=creditCardInformation;

    }
    /**
     * Java serialization of this object succeeds only if the wrapped value is itself Serializable
     * or null.
     */
    @SerializedName("creditCardInformation")
    @Expose
    ResponseAddCC.CreditCardInformation creditCardInformation;

    public ResponseAddCC.CreditCardInformation getCreditCardInformation() {
        return creditCardInformation;
    }

    public void setCreditCardInformation(ResponseAddCC.CreditCardInformation creditCardInformation) {
        this.creditCardInformation = creditCardInformation;
    }
}
