package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rules sent with a legacy coupon validation (RequestCouponValidation). Same JSON keys as
 * dal.models.CouponRules, but every value is sent as a string.
 */
public class CouponRules {

    @SerializedName("DAYS_OF_WEEK")
    @Expose
    private String daysOfWeek;

    @SerializedName("PAYMENT_METHOD")
    @Expose
    private String paymentMethod;

    @SerializedName("HOURS_OF_JOB")
    @Expose
    private String hoursOfJob;

    public String getDAYS_OF_WEEK() {
        return daysOfWeek;
    }

    public void setDAYS_OF_WEEK(String daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getPAYMENT_METHOD() {
        return paymentMethod;
    }

    public void setPAYMENT_METHOD(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getHOURS_OF_JOB() {
        return hoursOfJob;
    }

    public void setHOURS_OF_JOB(String hoursOfJob) {
        this.hoursOfJob = hoursOfJob;
    }
}
