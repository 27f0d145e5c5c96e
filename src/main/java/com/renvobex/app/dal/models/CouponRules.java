/*
 * Rule block nested inside a Coupon payload. Gson writes its three fields under the upper-case
 * keys DAYS_OF_WEEK, PAYMENT_METHOD and HOURS_OF_JOB, and the accessor names echo those keys.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRules {
    @SerializedName("DAYS_OF_WEEK")
    @Expose
    private String daysOfWeek;
    @SerializedName("PAYMENT_METHOD")
    @Expose
    private String paymentMethod;

    @SerializedName("HOURS_OF_JOB")
    @Expose
    private Integer hoursOfJob;

    public String getDAYSOFWEEK() {
        return daysOfWeek;
    }

    public void setDAYSOFWEEK(String daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getPAYMENTMETHOD() {
        return paymentMethod;
    }

    public void setPAYMENTMETHOD(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Integer getHOURSOFJOB() {
        return hoursOfJob;
    }

    public void setHOURSOFJOB(Integer hoursOfJob) {
        this.hoursOfJob = hoursOfJob;
    }

}
