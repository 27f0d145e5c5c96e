package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a voucher validation response. Each field binds to the JSON key in its
 * SerializedName, so a Java field can be renamed safely, but changing the annotation string breaks
 * the mapping.
 */
public class ValidatedVoucher2 {

    /**
     * Expose only has an effect when Gson is built to exclude fields without it; every field here
     * carries it, so none is dropped either way.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("voucher")
    @Expose
    private String voucher;
    @SerializedName("campaignName")
    @Expose
    private String campaignName;
    /**
     * Numeric fields are primitives, so a missing key leaves 0.0 and cannot be told apart from a
     * real zero.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    @SerializedName("voucherType")
    @Expose
    private String voucherType;
    @SerializedName("discountAmountOff")
    @Expose
    private double discountAmountOff;
    @SerializedName("finalDiscountAmountOff")
    @Expose
    private double finalDiscountAmountOff;
    @SerializedName("discountPercentOff")
    @Expose
    private double discountPercentOff;
    /**
     * Stored exactly as received; nothing in this model applies the limit to any amount.
     */
    @SerializedName("discountAmountOffLimit")
    @Expose
    private double discountAmountOffLimit;
    @SerializedName("discountUnitType")
    @Expose
    private String discountUnitType;
    /**
     * Dates stay as the raw strings from the response; no parsing or format check happens here.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("expireDate")
    @Expose
    private String expireDate;
    /**
     * Booleans default to false when the key is absent, so a missing active or valid reads as
     * false.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Kept as a string, as received, unlike the numeric discount fields.
     */
    @SerializedName("unitOff")
    @Expose
    private String unitOff;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("valid")
    @Expose
    private boolean valid;
    /**
     * Taken from the response as is; it is not computed from amount and the discount fields in
     * this class.
     */
    @SerializedName("finalAmount")
    @Expose
    private double finalAmount;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The finalDiscountAmountOff
     */
    public double getFinalDiscountAmountOff() {
        return finalDiscountAmountOff;
    }

    /**
     * @param finalDiscountAmountOff The finalDiscountAmountOff
     */
    public void setFinalDiscountAmountOff(double finalDiscountAmountOff) {
        this.finalDiscountAmountOff = finalDiscountAmountOff;
    }


    /**
     * @return The finalAmount
     */
    public double getFinalAmount() {
        return finalAmount;
    }

    /**
     * @param finalAmount The finalAmount
     */
    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * @return The valid
     */
    public boolean getValid() {
        return valid;
    }

    /**
     * @param valid The valid
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * @return The reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * @param reason The reason
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * @return The unitOff
     */
    public String getUnitOff() {
        return unitOff;
    }

    /**
     * @param unitOff The unitOff
     */
    public void setUnitOff(String unitOff) {
        this.unitOff = unitOff;
    }

    /**
     * @return The active
     */
    public boolean getActive() {
        return active;
    }

    /**
     * @param active The active
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return The expireDate
     */
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * @param expireDate The expireDate
     */
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * @return The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @param startDate The startDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @return The discountUnitType
     */
    public String getDiscountUnitType() {
        return discountUnitType;
    }

    /**
     * @param discountUnitType The discountUnitType
     */
    public void setDiscountUnitType(String discountUnitType) {
        this.discountUnitType = discountUnitType;
    }


    /**
     * @param discountPercentOff The discountPercentOff
     */
    public void setDiscountPercentOff(double discountPercentOff) {
        this.discountPercentOff = discountPercentOff;
    }

    public double getDiscountPercentOff() {
        return discountPercentOff;
    }

    public double getDiscountAmountOffLimit() {
        return discountAmountOffLimit;
    }

    public void setDiscountAmountOffLimit(double discountAmountOffLimit) {
        this.discountAmountOffLimit = discountAmountOffLimit;
    }

    /**
     * @return The discountAmountOff
     */
    public double getDiscountAmountOff() {
        return discountAmountOff;
    }

    /**
     * @param discountAmountOff The discountAmountOff
     */
    public void setDiscountAmountOff(double discountAmountOff) {
        this.discountAmountOff = discountAmountOff;
    }

    /**
     * @return The discountType
     */
    public String getDiscountType() {
        return discountType;
    }

    /**
     * @param discountType The discountType
     */
    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * @return The voucherType
     */
    public String getVoucherType() {
        return voucherType;
    }

    /**
     * @param voucherType The voucherType
     */
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * @return The voucher
     */
    public String getVoucher() {
        return voucher;
    }

    /**
     * @param voucher The voucher
     */
    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    /**
     * @return The campaignName
     */
    public String getCampaignName() {
        return campaignName;
    }

    /**
     * @param campaignName The campaignName
     */
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * @return The amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

}
