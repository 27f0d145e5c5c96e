package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Hourly rate of a price plan for a number of hours (value).
 */
public class PricePlanCharges {

    @SerializedName("value")
    private int value;

    @SerializedName("rate")
    private int rate;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
