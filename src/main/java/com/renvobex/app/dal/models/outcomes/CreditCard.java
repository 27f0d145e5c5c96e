package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved card of the customer (credit-card list) or the card picked for a booking. Passed back
 * from the card pickers as a Serializable extra (CC, EXTRA_CC).
 */
public class CreditCard implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("cardPlatform")
    private String cardPlatform;

    @SerializedName("last4Char")
    private String last4Char;

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * UI selection state in card lists; not part of the JSON.
     */
    private transient boolean selected;

    public CreditCard() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
