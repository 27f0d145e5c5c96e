/*
 * Holds a flat set of optional values for an update, keyed by JSON names and filled by Gson, with
 * a getter, a setter and a chaining with method for each field. It uses Java Serializable rather
 * than Parcelable, so there is no hand-written field order to keep in step. Many fields are typed
 * Object, so their runtime type is whatever Gson built from the JSON value, and code that reads
 * them has to check that type before casting. No method looks at more than one field, and every
 * field starts as null.
 */
package com.renvobex.app.dal.models.referral_invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared constructor, the implicit no-argument one is used by Gson and by new, and it
 * leaves every field null. No serialVersionUID is declared, so the JVM derives one from the class
 * shape. Adding or removing a field changes it, and streams written before the change then fail to
 * deserialize.
 */
public class UpdateOptionalData implements Serializable
{

    /**
     * Under Gson's default handling, an Object field receives a String for a JSON string, a Double
     * for a number, a Boolean for true or false, a List for an array and a Map for an object. area
     * can therefore be any of these, or null when the key is absent or null.
     */
    @SerializedName("area")
    @Expose
    private Object area;
    /**
     * Java serialization of this object only succeeds if each non-null Object field holds a value
     * that is itself serializable at that moment.
     */
    @SerializedName("service_text")
    @Expose
    private Object serviceText;
    @SerializedName("reference_id")
    @Expose
    private Object referenceId;
    @SerializedName("city")
    @Expose
    private Object city;
    /**
     * endTimeString is typed String, unlike the Object time fields around it, so Gson needs a JSON
     * primitive here and fails on an object or an array.
     */
    @SerializedName("end_time_string")
    @Expose
    private String endTimeString;
    @SerializedName("booking_event_id")
    @Expose
    private Object bookingEventId;
    @SerializedName("date_string")
    @Expose
    private Object dateString;
    /**
     * The first names are Strings and are kept exactly as Gson reads them; nothing here trims or
     * checks them.
     */
    @SerializedName("referee_customer_first_name")
    @Expose
    private String refereeCustomerFirstName;
    @SerializedName("payment_method_text")
    @Expose
    private Object paymentMethodText;
    @SerializedName("booking_id")
    @Expose
    private Object bookingId;
    /**
     * notificationEventConstant and notificationTypeConstant are plain Strings. Nothing in this
     * class compares them against a fixed set, so any value in the JSON is kept.
     */
    @SerializedName("notification_event_constant")
    @Expose
    private String notificationEventConstant;
    /**
     * The Java name is built from the key time_string_h_mm_aa, but Gson only uses the
     * SerializedName string, so the Java name can change without affecting parsing.
     */
    @SerializedName("time_string_h_mm_aa")
    @Expose
    private Object timeStringHMmAa;
    @SerializedName("referrer_customer_first_name")
    @Expose
    private String referrerCustomerFirstName;
    /**
     * price is an Object, so a JSON number arrives as a Double by default: 10 in the JSON comes
     * back as 10.0 when printed.
     */
    @SerializedName("price")
    @Expose
    private Object price;
    /**
     * referrer_reward_amount is a String here, whereas TopupConfiguration reads the same key as a
     * Double. Gson's String handling also accepts a JSON number and keeps its text, so 25 stays
     * "25" and no rounding happens in this class.
     */
    @SerializedName("referrer_reward_amount")
    @Expose
    private String referrerRewardAmount;
    @SerializedName("service_code")
    @Expose
    private Object serviceCode;
    @SerializedName("date_string_eeee_dd_mmmm_yyyy")
    @Expose
    private Object dateStringEeeeDdMmmmYyyy;
    /**
     * Like the reward amount, this is held as text, so arithmetic on it needs an explicit parse
     * that can fail on a non-numeric value.
     */
    @SerializedName("referee_signup_bonus_amount")
    @Expose
    private String refereeSignupBonusAmount;
    @SerializedName("cust_name")
    @Expose
    private Object custName;
    /**
     * currency is a String and is stored as received, with no check on its format.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("notification_type_constant")
    @Expose
    private String notificationTypeConstant;
    @SerializedName("time_string")
    @Expose
    private Object timeString;
    /**
     * As with the other Object fields, a JSON string here keeps its exact text, while a JSON
     * number becomes a Double.
     */
    @SerializedName("sm_support_number")
    @Expose
    private Object smSupportNumber;

    /**
     * Getters return the stored reference itself. When Gson produced a Map or List for an Object
     * field, changes made through the returned value also show up in this object.
     */
    public Object getArea() {
        return area;
    }

    /**
     * Setters accept null. When Gson writes this object back to JSON, null fields are left out
     * unless the Gson instance enables serializeNulls.
     */
    public void setArea(Object area) {
        this.area = area;
    }

    public UpdateOptionalData withArea(Object area) {
        this.area = area;
        return this;
    }

    public Object getServiceText() {
        return serviceText;
    }

    public void setServiceText(Object serviceText) {
        this.serviceText = serviceText;
    }

    public UpdateOptionalData withServiceText(Object serviceText) {
        this.serviceText = serviceText;
        return this;
    }

    public Object getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Object referenceId) {
        this.referenceId = referenceId;
    }

    public UpdateOptionalData withReferenceId(Object referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public UpdateOptionalData withCity(Object city) {
        this.city = city;
        return this;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }

    public UpdateOptionalData withEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
        return this;
    }

    public Object getBookingEventId() {
        return bookingEventId;
    }

    public void setBookingEventId(Object bookingEventId) {
        this.bookingEventId = bookingEventId;
    }

    public UpdateOptionalData withBookingEventId(Object bookingEventId) {
        this.bookingEventId = bookingEventId;
        return this;
    }

    public Object getDateString() {
        return dateString;
    }

    public void setDateString(Object dateString) {
        this.dateString = dateString;
    }

    public UpdateOptionalData withDateString(Object dateString) {
        this.dateString = dateString;
        return this;
    }

    public String getRefereeCustomerFirstName() {
        return refereeCustomerFirstName;
    }

    public void setRefereeCustomerFirstName(String refereeCustomerFirstName) {
        this.refereeCustomerFirstName = refereeCustomerFirstName;
    }

    public UpdateOptionalData withRefereeCustomerFirstName(String refereeCustomerFirstName) {
        this.refereeCustomerFirstName = refereeCustomerFirstName;
        return this;
    }

    public Object getPaymentMethodText() {
        return paymentMethodText;
    }

    public void setPaymentMethodText(Object paymentMethodText) {
        this.paymentMethodText = paymentMethodText;
    }

    public UpdateOptionalData withPaymentMethodText(Object paymentMethodText) {
        this.paymentMethodText = paymentMethodText;
        return this;
    }

    public Object getBookingId() {
        return bookingId;
    }

    public void setBookingId(Object bookingId) {
        this.bookingId = bookingId;
    }

    public UpdateOptionalData withBookingId(Object bookingId) {
        this.bookingId = bookingId;
        return this;
    }

    public String getNotificationEventConstant() {
        return notificationEventConstant;
    }

    public void setNotificationEventConstant(String notificationEventConstant) {
        this.notificationEventConstant = notificationEventConstant;
    }

    public UpdateOptionalData withNotificationEventConstant(String notificationEventConstant) {
        this.notificationEventConstant = notificationEventConstant;
        return this;
    }

    public Object getTimeStringHMmAa() {
        return timeStringHMmAa;
    }

    public void setTimeStringHMmAa(Object timeStringHMmAa) {
        this.timeStringHMmAa = timeStringHMmAa;
    }

    public UpdateOptionalData withTimeStringHMmAa(Object timeStringHMmAa) {
        this.timeStringHMmAa = timeStringHMmAa;
        return this;
    }

    public String getReferrerCustomerFirstName() {
        return referrerCustomerFirstName;
    }

    public void setReferrerCustomerFirstName(String referrerCustomerFirstName) {
        this.referrerCustomerFirstName = referrerCustomerFirstName;
    }

    public UpdateOptionalData withReferrerCustomerFirstName(String referrerCustomerFirstName) {
        this.referrerCustomerFirstName = referrerCustomerFirstName;
        return this;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public UpdateOptionalData withPrice(Object price) {
        this.price = price;
        return this;
    }

    public String getReferrerRewardAmount() {
        return referrerRewardAmount;
    }

    public void setReferrerRewardAmount(String referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
    }

    public UpdateOptionalData withReferrerRewardAmount(String referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
        return this;
    }

    public Object getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(Object serviceCode) {
        this.serviceCode = serviceCode;
    }

    public UpdateOptionalData withServiceCode(Object serviceCode) {
        this.serviceCode = serviceCode;
        return this;
    }

    public Object getDateStringEeeeDdMmmmYyyy() {
        return dateStringEeeeDdMmmmYyyy;
    }

    public void setDateStringEeeeDdMmmmYyyy(Object dateStringEeeeDdMmmmYyyy) {
        this.dateStringEeeeDdMmmmYyyy = dateStringEeeeDdMmmmYyyy;
    }

    public UpdateOptionalData withDateStringEeeeDdMmmmYyyy(Object dateStringEeeeDdMmmmYyyy) {
        this.dateStringEeeeDdMmmmYyyy = dateStringEeeeDdMmmmYyyy;
        return this;
    }

    public String getRefereeSignupBonusAmount() {
        return refereeSignupBonusAmount;
    }

    public void setRefereeSignupBonusAmount(String refereeSignupBonusAmount) {
        this.refereeSignupBonusAmount = refereeSignupBonusAmount;
    }

    public UpdateOptionalData withRefereeSignupBonusAmount(String refereeSignupBonusAmount) {
        this.refereeSignupBonusAmount = refereeSignupBonusAmount;
        return this;
    }

    public Object getCustName() {
        return custName;
    }

    public void setCustName(Object custName) {
        this.custName = custName;
    }

    public UpdateOptionalData withCustName(Object custName) {
        this.custName = custName;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public UpdateOptionalData withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getNotificationTypeConstant() {
        return notificationTypeConstant;
    }

    public void setNotificationTypeConstant(String notificationTypeConstant) {
        this.notificationTypeConstant = notificationTypeConstant;
    }

    public UpdateOptionalData withNotificationTypeConstant(String notificationTypeConstant) {
        this.notificationTypeConstant = notificationTypeConstant;
        return this;
    }

    public Object getTimeString() {
        return timeString;
    }

    public void setTimeString(Object timeString) {
        this.timeString = timeString;
    }

    public UpdateOptionalData withTimeString(Object timeString) {
        this.timeString = timeString;
        return this;
    }

    /**
     * Returns whatever value or type Gson stored, which is null if the key was missing.
     */
    public Object getSmSupportNumber() {
        return smSupportNumber;
    }

    public void setSmSupportNumber(Object smSupportNumber) {
        this.smSupportNumber = smSupportNumber;
    }

    /**
     * Like every with method here, this changes the object in place and returns it. A chain such
     * as new UpdateOptionalData().withCurrency(c).withPrice(p) therefore leaves both fields set on
     * one instance.
     */
    public UpdateOptionalData withSmSupportNumber(Object smSupportNumber) {
        this.smSupportNumber = smSupportNumber;
        return this;
    }

}
