/*
 * Records a card on the server from a transaction reference, its last four characters, an expiry
 * date and a card platform. These go with method code 1 to v2/creditCards/, and the reply is
 * decoded as a ResponseAddCC. Only the Authorization header is sent.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.ResponseAddCC;

import java.util.Map;

public class RequestAddCardToSM extends Request {

    @Expose
    @SerializedName("transactionReference")
    private String transactionReference;
    @Expose
    @SerializedName("last4Char")
    private String last4Char;
    @Expose
    @SerializedName("expirationDate")
    private String expirationDate;
    @Expose
    @SerializedName("cardPlatform")
    private String cardPlatform;

    /**
     * Argument order matches the field order. All four are strings, so callers must keep them in
     * this sequence.
     */
    public RequestAddCardToSM(String transactionReference, String last4Char, String expirationDate, String cardPlatform) {
        this.transactionReference = transactionReference;
        this.last4Char = last4Char;
        this.expirationDate = expirationDate;
        this.cardPlatform = cardPlatform;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return super.getSimpleHeader();
    }

    @Override
    public Class<?> getResponseClass() {
        return ResponseAddCC.class;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public String getLast4Char() {
        return last4Char;
    }

    public void setLast4Char(String last4Char) {
        this.last4Char = last4Char;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCardPlatform() {
        return cardPlatform;
    }

    public void setCardPlatform(String cardPlatform) {
        this.cardPlatform = cardPlatform;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getURL() {
        // Relative path, joined to the base host because hasCompleteURL is inherited as false.
        return "v2/creditCards/";
    }
}
