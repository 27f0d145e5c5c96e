/*
 * Holds one tax rate as Gson fills it from JSON, with plain getters and setters. It is
 * Serializable, so Java serialization can carry a whole rate, and the two dates stay as text that
 * is not parsed here.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tax (key, e.g. "VAT") at a percentage value, valid between two yyyy-MM-dd dates.
 */
public class TaxRate implements Serializable {

    @SerializedName("key")
    private String key;

    /**
     * A double, so a rate with a fraction, such as 2.5, is kept exactly as the JSON gives it.
     */
    @SerializedName("value")
    private double value;

    @SerializedName("validFrom")
    private String validFrom;

    @SerializedName("validTo")
    private String validTo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}
