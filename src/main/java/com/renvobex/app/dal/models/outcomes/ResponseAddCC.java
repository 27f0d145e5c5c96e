/*
 * Carries the result of a card request, bound to JSON keys by Gson: either stored card details, or
 * data for a further verification step such as an ACS URL, a redirect HTML page and the close and
 * abort URLs. Each of the two constructors sets only one group of fields and leaves the rest null
 * or false. Gson does not call either constructor when it reads JSON. The card details sit in a
 * static nested class that is also Serializable.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CreditCardInformation also implements Serializable, so serializing a response that holds card
 * details does not fail on that field.
 */
public class ResponseAddCC implements Serializable{


    @SerializedName("creditCardInformation")
    @Expose
    private com.renvobex.app.dal.models.outcomes.ResponseAddCC.CreditCardInformation creditCardInformation;
    @SerializedName("paReq")
    @Expose
    private String paReq;
    @SerializedName("md")
    @Expose
    private String md;
    /**
     * Primitive boolean, so a missing key reads as false, and so does an object built by either
     * constructor.
     */
    @SerializedName("require3DVerification")
    @Expose
    private boolean require3DVerification;
    @SerializedName("redirectHtml")
    @Expose
    private String redirectHtml;
    @SerializedName("acsUrl")
    @Expose
    private String acsUrl;
    /**
     * The JSON key is close, while the Java field and its accessors use closeURL.
     */
    @SerializedName("close")
    @Expose
    private String closeURL;
    @SerializedName("abortURL")
    @Expose
    private String abortURL;
    @SerializedName("transactionCode")
    @Expose
    private String transactionCode;

    /**
     * Sets only the URL fields and the transaction code. redirectHtml, paReq, md and
     * creditCardInformation stay null, and require3DVerification stays false.
     */
    public ResponseAddCC(String acsUrl, String closeURL, String abortURL, String transactionCode) {
        this.acsUrl = acsUrl;
        this.closeURL = closeURL;
        this.abortURL = abortURL;
        this.transactionCode = transactionCode;
    }

    /**
     * Sets only redirectHtml. The URLs, transaction code and card information stay null.
     */
    public ResponseAddCC(String redirectHtml) {
        this.redirectHtml = redirectHtml;
    }

    /**
     * Returns the same field as getRequire3DVerification below, so the two are interchangeable.
     */
    public boolean isRequire3DVerification() {
        return require3DVerification;
    }

    public String getRedirectHtml() {
        return redirectHtml;
    }

    public void setRedirectHtml(String redirectHtml) {
        this.redirectHtml = redirectHtml;
    }

    public String getCloseURL() {
        return closeURL;
    }

    public void setCloseURL(String closeURL) {
        this.closeURL = closeURL;
    }

    public String getAbortURL() {
        return abortURL;
    }

    public void setAbortURL(String abortURL) {
        this.abortURL = abortURL;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }




    public com.renvobex.app.dal.models.outcomes.ResponseAddCC.CreditCardInformation getCreditCardInformation() {
        return creditCardInformation;
    }

    public void setCreditCardInformation(com.renvobex.app.dal.models.outcomes.ResponseAddCC.CreditCardInformation creditCardInformation) {
        this.creditCardInformation = creditCardInformation;
    }

    public String getAcsUrl() {
        return acsUrl;
    }

    public void setAcsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
    }

    public String getPaReq() {
        return paReq;
    }

    public void setPaReq(String paReq) {
        this.paReq = paReq;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public boolean getRequire3DVerification() {
        return require3DVerification;
    }

    public void setRequire3DVerification(boolean require3DVerification) {
        this.require3DVerification = require3DVerification;
    }

    /**
     * Static nested, so it can be created and deserialized on its own with no enclosing
     * ResponseAddCC.
     */
    public static class CreditCardInformation implements Serializable{

        @SerializedName("creationDate")
        @Expose
        private String creationDate;
        /**
         * The field and JSON key are isDefault and the getter is getIsDefault. A missing key reads
         * as false.
         */
        @SerializedName("isDefault")
        @Expose
        private boolean isDefault;
        @SerializedName("expiryDate")
        @Expose
        private String expiryDate;
        @SerializedName("cardPlatform")
        @Expose
        private String cardPlatform;
        /**
         * Kept as a String, which preserves leading zeros that a numeric type would drop.
         */
        @SerializedName("last4Char")
        @Expose
        private String last4Char;
        /**
         * Primitive int, so a missing id key reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public boolean getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getCardPlatform() {
            return cardPlatform;
        }

        public void setCardPlatform(String cardPlatform) {
            this.cardPlatform = cardPlatform;
        }

        public String getLast4Char() {
            return last4Char;
        }

        public void setLast4Char(String last4Char) {
            this.last4Char = last4Char;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

}
