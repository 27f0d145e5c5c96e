/*
 * Sends a card's number, holder name, expiry month and year, CVV, client IP and the
 * threeds2enabled flag to v2/creditCards/add with method code 1. It sends only the Authorization
 * header and expects a ResponseAddCC.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.ResponseAddCC;

import java.util.Map;

public class RequestAddCC extends Request{
    @Expose
    @SerializedName("cvv")
    private String cvv;
    @Expose
    @SerializedName("expiryYear")
    private String expiryYear;
    @Expose
    @SerializedName("threeds2enabled")
    private int threeds2enabled;
    @Expose
    @SerializedName("expiryMonth")
    private String expiryMonth;
    @Expose
    private String cardHolderName;
    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;
    /**
     * The Java field is ip, but the JSON key it is sent under is ipAddress.
     */
    @Expose
    @SerializedName("ipAddress")
    private String ip;

    /**
     * Arguments are positional strings in an order that differs from the fields: card number
     * fourth, ip fifth, holder name sixth and the int flag last. Swapping two strings compiles
     * silently.
     */
    public RequestAddCC(String cvv, String expiryYear, String expiryMonth, String card, String ip, String cardHolderName, int threeds2enabled) {
        this.cvv = cvv;
        this.expiryYear = expiryYear;
        this.threeds2enabled = threeds2enabled;
        this.expiryMonth = expiryMonth;
        this.cardHolderName = cardHolderName;
        this.cardNumber = card;
        this.ip = ip;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public int getThreeds2enabled() {
        return threeds2enabled;
    }

    public void setThreeds2enabled(int threeds2enabled) {
        this.threeds2enabled = threeds2enabled;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        // Uses the token-only header, so no Content-Type entry is sent, unlike the base default.
        return super.getSimpleHeader();
    }

    @Override
    public Class<?> getResponseClass() {
        return ResponseAddCC.class;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getURL() {
        return "v2/creditCards/add";
    }
}
