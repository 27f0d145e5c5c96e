/*
 * Holds a voucher as returned in JSON: its code, amount, active flag, start and expiry dates,
 * discount settings, the voucher and discount types, the campaign name, a reason text and final
 * amounts. Every field is marked @Expose, so a Gson that excludes unexposed fields still maps all
 * of them. The class does no arithmetic, and none of the discount fields is derived from the
 * others here. Each value is exactly what was last deserialized or set. A key absent from the JSON
 * leaves its field at the Java default: 0 for the ints, false for active and null for the strings.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralInfo {
    @Expose
    @SerializedName("voucher")
    private String voucher;

    /**
     * An int: Gson can read only whole numbers into it, so a fractional JSON value cannot be read.
     */
    @Expose
    @SerializedName("amount")
    private int amount;

    /**
     * Missing in the JSON reads as false. The getter is getActive rather than isActive.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

    /**
     * Dates are kept as the received strings and are not parsed or compared here.
     */
    @Expose
    @SerializedName("expireDate")
    private String expireDate;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("discountUnitType")
    private String discountUnitType;

    /**
     * The percent, amount-off limit and amount-off values are stored side by side. No rule linking
     * them is applied in this class.
     */
    @Expose
    @SerializedName("discountPercentOff")
    private int discountPercentOff;

    @Expose
    @SerializedName("discountAmountOffLimit")
    private int discountAmountOffLimit;

    @Expose
    @SerializedName("discountAmountOff")
    private int discountAmountOff;

    /**
     * Free-form strings: no set of allowed discount or voucher types is checked here.
     */
    @Expose
    @SerializedName("discountType")
    private String discountType;

    @Expose
    @SerializedName("voucherType")
    private String voucherType;

    @Expose
    @SerializedName("campaignName")
    private String campaignName;

    /**
     * Text supplied with the voucher, stored unchanged.
     */
    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("unitOff")
    private String unitOff;

    /**
     * Final values come from the JSON as given, not from a calculation over the fields above.
     */
    @Expose
    @SerializedName("finalAmount")
    private int finalAmount;

    @Expose
    @SerializedName("finalDiscountAmountOff")
    private int finalDiscountAmountOff;

    public int getFinalDiscountAmountOff() {
        return finalDiscountAmountOff;
    }

    public void setFinalDiscountAmountOff(int finalDiscountAmountOff) {
        this.finalDiscountAmountOff = finalDiscountAmountOff;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUnitOff() {
        return unitOff;
    }

    public void setUnitOff(String unitOff) {
        this.unitOff = unitOff;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDiscountUnitType() {
        return discountUnitType;
    }

    public void setDiscountUnitType(String discountUnitType) {
        this.discountUnitType = discountUnitType;
    }

    public int getDiscountPercentOff() {
        return discountPercentOff;
    }

    public void setDiscountPercentOff(int discountPercentOff) {
        this.discountPercentOff = discountPercentOff;
    }

    public int getDiscountAmountOffLimit() {
        return discountAmountOffLimit;
    }

    public void setDiscountAmountOffLimit(int discountAmountOffLimit) {
        this.discountAmountOffLimit = discountAmountOffLimit;
    }

    public int getDiscountAmountOff() {
        return discountAmountOff;
    }

    public void setDiscountAmountOff(int discountAmountOff) {
        this.discountAmountOff = discountAmountOff;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
