/*
 * Holds referral reward fields as plain strings bound to snake_case JSON keys through Gson. Each
 * field has a getter, a setter and a fluent with* method. Each with* method assigns the field and
 * returns this same instance. A chain such as new
 * ReferralReward().withCurrency(c).withReferrerRewardAmount(a) therefore builds one object in
 * place, with no copies. The class implements Serializable so that instances can also go through
 * Java serialization.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping fields changes that value, and earlier serialized forms then fail to read back.
 */
public class ReferralReward implements Serializable{

    @SerializedName("notification_event_constant")
    @Expose
    private String notificationEventConstant;
    @SerializedName("referrer_customer_first_name")
    @Expose
    private String referrerCustomerFirstName;
    /**
     * The end time stays as text, and nothing here parses it into a date or time type.
     */
    @SerializedName("end_time_string")
    @Expose
    private String endTimeString;
    /**
     * Amounts are Strings, not numbers. Gson reads a JSON number such as 50 into the string "50",
     * so callers must parse the value before doing arithmetic on it.
     */
    @SerializedName("referrer_reward_amount")
    @Expose
    private String referrerRewardAmount;
    @SerializedName("referee_signup_bonus_amount")
    @Expose
    private String refereeSignupBonusAmount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("notification_type_constant")
    @Expose
    private String notificationTypeConstant;
    @SerializedName("referee_customer_first_name")
    @Expose
    private String refereeCustomerFirstName;

    public String getNotificationEventConstant() {
        return notificationEventConstant;
    }

    public void setNotificationEventConstant(String notificationEventConstant) {
        this.notificationEventConstant = notificationEventConstant;
    }

    /**
     * The setter and this with* method write the same field. The with* form mutates this object
     * and returns it for chaining rather than building a new one.
     */
    public ReferralReward withNotificationEventConstant(String notificationEventConstant) {
        this.notificationEventConstant = notificationEventConstant;
        return this;
    }

    public String getReferrerCustomerFirstName() {
        return referrerCustomerFirstName;
    }

    public void setReferrerCustomerFirstName(String referrerCustomerFirstName) {
        this.referrerCustomerFirstName = referrerCustomerFirstName;
    }

    public ReferralReward withReferrerCustomerFirstName(String referrerCustomerFirstName) {
        this.referrerCustomerFirstName = referrerCustomerFirstName;
        return this;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }

    public ReferralReward withEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
        return this;
    }

    public String getReferrerRewardAmount() {
        return referrerRewardAmount;
    }

    public void setReferrerRewardAmount(String referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
    }

    public ReferralReward withReferrerRewardAmount(String referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
        return this;
    }

    public String getRefereeSignupBonusAmount() {
        return refereeSignupBonusAmount;
    }

    public void setRefereeSignupBonusAmount(String refereeSignupBonusAmount) {
        this.refereeSignupBonusAmount = refereeSignupBonusAmount;
    }

    public ReferralReward withRefereeSignupBonusAmount(String refereeSignupBonusAmount) {
        this.refereeSignupBonusAmount = refereeSignupBonusAmount;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ReferralReward withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getNotificationTypeConstant() {
        return notificationTypeConstant;
    }

    public void setNotificationTypeConstant(String notificationTypeConstant) {
        this.notificationTypeConstant = notificationTypeConstant;
    }

    public ReferralReward withNotificationTypeConstant(String notificationTypeConstant) {
        this.notificationTypeConstant = notificationTypeConstant;
        return this;
    }

    public String getRefereeCustomerFirstName() {
        return refereeCustomerFirstName;
    }

    public void setRefereeCustomerFirstName(String refereeCustomerFirstName) {
        this.refereeCustomerFirstName = refereeCustomerFirstName;
    }

    public ReferralReward withRefereeCustomerFirstName(String refereeCustomerFirstName) {
        this.refereeCustomerFirstName = refereeCustomerFirstName;
        return this;
    }

}
