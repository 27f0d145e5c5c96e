/*
 * Holds a price breakdown that Gson reads from or writes to JSON. @SerializedName binds each field
 * to a JSON key, and the getters and setters only read and write those fields, with no computation
 * or checks. Totals such as net price, tax, discount and amount to collect arrive already
 * computed, and nothing here derives one from another. A nested voucherStatus object carries
 * voucher and discount figures, and it points to the inner Metadata class. Many fields are boxed
 * or typed as Object, so an absent key leaves null and an untyped value takes whatever form Gson
 * builds for it.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.SinglePriceItem;
import com.renvobex.app.dal.models.WalletInPrice;
import com.renvobex.app.dal.models.single_booking_event_detail.SmilesPoints;

import java.util.List;

/**
 * No constructor is declared, so the default no-args constructor runs when Gson creates an
 * instance. The explicit null initializers below run first, and Gson then overwrites only the
 * fields whose keys appear in the JSON.
 */
public class Price {

    /**
     * Kept as the raw string received. Nothing here links it to strikeThroughPrice or to any
     * numeric total.
     */
    @SerializedName("actualPriceTag")
    @Expose
    private String actualPriceTag;
    /**
     * Boxed, so a missing key leaves null, and unboxing it into a double would throw
     * NullPointerException. The same holds for every Double field in this class.
     */
    @SerializedName("strikeThroughPrice")
    @Expose
    private Double strikeThroughPrice;
    @SerializedName("smiles_points")
    @Expose
    private SmilesPoints smilesPoints;
    @SerializedName("wallet")
    @Expose
    private WalletInPrice wallet;

    /**
     * Gson takes the element type SinglePriceItem from the generic field declaration. Each JSON
     * array entry therefore becomes a SinglePriceItem rather than a map.
     */
    @SerializedName("priceListDtoList")
    @Expose
    private List<SinglePriceItem> priceListDtoList;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("basicServicePrice")
    @Expose
    private Double basicServicePrice;
    @SerializedName("walletDebitAmount")
    @Expose
    private Double walletDebitAmount;

    @SerializedName("totalServicePrice")
    @Expose
    private Double totalServicePrice;
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("totalNetPrice")
    @Expose
    private Double totalNetPrice;
    @SerializedName("totalNetPriceWithUnplannedAddCharges")
    @Expose
    private Double totalNetPriceWithUnplannedAddCharges;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a number such as 12
     * becomes the Double 12.0, text becomes a String, and an object becomes a Map. Callers must
     * check the type before casting.
     */
    @SerializedName("totalAdditionalCharges")
    @Expose
    private Object totalAdditionalCharges;
    /**
     * The planned and unplanned totals are stored separately as received. Nothing in this class
     * adds them into totalAdditionalCharges or totalNetPriceWithUnplannedAddCharges.
     */
    @SerializedName("totalPlannedAdditionalCharges")
    @Expose
    private Double totalPlannedAdditionalCharges;
    @SerializedName("totalUnplannedAdditionalCharges")
    @Expose
    private Double totalUnplannedAdditionalCharges;
    @SerializedName("totalAmountToCollect")
    @Expose
    private Double totalAmountToCollect;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing.
     */
    @SerializedName("discountApplicable")
    @Expose
    private Boolean discountApplicable;
    @SerializedName("discountCode")
    @Expose
    private String discountCode;
    @SerializedName("discountDescription")
    @Expose
    private String discountDescription;
    @SerializedName("pricePlanId")
    @Expose
    private Integer pricePlanId;
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    /**
     * Object-typed like totalAdditionalCharges, so its Java type depends on the JSON value sent.
     */
    @SerializedName("version")
    @Expose
    private Object version;
    @SerializedName("hourlyPrice")
    @Expose
    private Double hourlyPrice;
    /**
     * The elements are untyped, so each JSON object in the array becomes a Map and each number
     * becomes a Double. Setting the field to null here matches Java's default and keeps null when
     * the key is absent.
     */
    @SerializedName("discountDetail")
    @Expose
    private List<Object> discountDetail = null;
    @SerializedName("taxDetail")
    @Expose
    private List<Object> taxDetail = null;
    /**
     * Unlike discountDetail and taxDetail, the elements here are read into the typed
     * AdditionalChargesDetail class.
     */
    @SerializedName("additionalChargesDetail")
    @Expose
    private List<AdditionalChargesDetail> additionalChargesDetail = null;



    /**
     * The type is the nested class declared further down. The field and the class share a name,
     * which Java allows because types and variables live in separate namespaces.
     */
    @SerializedName("voucherStatus")
    @Expose
    private com.renvobex.app.dal.models.outcomes.Price.voucherStatus voucherStatus;

    public String getActualPriceTag() {
        return actualPriceTag;
    }

    public void setActualPriceTag(String actualPriceTag) {
        this.actualPriceTag = actualPriceTag;
    }

    public Double getStrikeThroughPrice() {
        return strikeThroughPrice;
    }

    public void setStrikeThroughPrice(Double strikeThroughPrice) {
        this.strikeThroughPrice = strikeThroughPrice;
    }

    public SmilesPoints getSmilesPoints() {
        return smilesPoints;
    }

    public void setSmilesPoints(SmilesPoints smilesPoints) {
        this.smilesPoints = smilesPoints;
    }

    public WalletInPrice getWallet() {
        return wallet;
    }

    public void setWallet(WalletInPrice wallet) {
        this.wallet = wallet;
    }



    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * Price.
     */
    public List<SinglePriceItem> getPriceListDtoList() {
        return priceListDtoList;
    }

    public void setPriceListDtoList(List<SinglePriceItem> priceListDtoList) {
        this.priceListDtoList = priceListDtoList;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getBasicServicePrice() {
        return basicServicePrice;
    }

    public void setBasicServicePrice(Double basicServicePrice) {
        this.basicServicePrice = basicServicePrice;
    }

    public Double getWalletDebitAmount() {
        return walletDebitAmount;
    }

    public void setWalletDebitAmount(Double walletDebitAmount) {
        this.walletDebitAmount = walletDebitAmount;
    }

    public Double getTotalServicePrice() {
        return totalServicePrice;
    }

    public void setTotalServicePrice(Double totalServicePrice) {
        this.totalServicePrice = totalServicePrice;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalNetPrice() {
        return totalNetPrice;
    }

    public void setTotalNetPrice(Double totalNetPrice) {
        this.totalNetPrice = totalNetPrice;
    }

    public Double getTotalNetPriceWithUnplannedAddCharges() {
        return totalNetPriceWithUnplannedAddCharges;
    }

    public void setTotalNetPriceWithUnplannedAddCharges(Double totalNetPriceWithUnplannedAddCharges) {
        this.totalNetPriceWithUnplannedAddCharges = totalNetPriceWithUnplannedAddCharges;
    }

    /**
     * May return a Double, String, Map, List or null depending on the JSON, so an instanceof check
     * is needed before casting.
     */
    public Object getTotalAdditionalCharges() {
        return totalAdditionalCharges;
    }

    public void setTotalAdditionalCharges(Object totalAdditionalCharges) {
        this.totalAdditionalCharges = totalAdditionalCharges;
    }

    public Double getTotalPlannedAdditionalCharges() {
        return totalPlannedAdditionalCharges;
    }

    public void setTotalPlannedAdditionalCharges(Double totalPlannedAdditionalCharges) {
        this.totalPlannedAdditionalCharges = totalPlannedAdditionalCharges;
    }

    public Double getTotalUnplannedAdditionalCharges() {
        return totalUnplannedAdditionalCharges;
    }

    public void setTotalUnplannedAdditionalCharges(Double totalUnplannedAdditionalCharges) {
        this.totalUnplannedAdditionalCharges = totalUnplannedAdditionalCharges;
    }

    public Double getTotalAmountToCollect() {
        return totalAmountToCollect;
    }

    public void setTotalAmountToCollect(Double totalAmountToCollect) {
        this.totalAmountToCollect = totalAmountToCollect;
    }

    /**
     * A direct if (getDiscountApplicable()) throws NullPointerException when the key was absent.
     * Compare with Boolean.TRUE to treat null as false.
     */
    public Boolean getDiscountApplicable() {
        return discountApplicable;
    }

    public Integer getPricePlanId() {
        return pricePlanId;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountApplicable(Boolean discountApplicable) {
        this.discountApplicable = discountApplicable;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public void setPricePlanId(Integer pricePlanId) {
        this.pricePlanId = pricePlanId;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public Double getHourlyPrice() {
        return hourlyPrice;
    }

    public void setHourlyPrice(Double hourlyPrice) {
        this.hourlyPrice = hourlyPrice;
    }

    /**
     * Returns the live list, whose elements are untyped values such as Map or Double.
     */
    public List<Object> getDiscountDetail() {
        return discountDetail;
    }

    public void setDiscountDetail(List<Object> discountDetail) {
        this.discountDetail = discountDetail;
    }

    public List<Object> getTaxDetail() {
        return taxDetail;
    }

    public void setTaxDetail(List<Object> taxDetail) {
        this.taxDetail = taxDetail;
    }

    public List<AdditionalChargesDetail> getAdditionalChargesDetail() {
        return additionalChargesDetail;
    }

    public void setAdditionalChargesDetail(List<AdditionalChargesDetail> additionalChargesDetail) {
        this.additionalChargesDetail = additionalChargesDetail;
    }


    /**
     * Returns null when the JSON had no voucherStatus key.
     */
    public com.renvobex.app.dal.models.outcomes.Price.voucherStatus getVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(com.renvobex.app.dal.models.outcomes.Price.voucherStatus voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    /**
     * A non-static public inner class. Creating one in code needs an enclosing instance, as in
     * price.new voucherStatus().
     */
    public class voucherStatus {
        @SerializedName("id")
        @Expose
        private Object id;
        /**
         * Boxed Integer, so an absent key gives null. A fractional JSON value such as 12.5 fails
         * to parse into this field, as it does for every Integer field here.
         */
        @SerializedName("amount")
        @Expose
        private Integer amount;
        @SerializedName("campaignName")
        @Expose
        private Object campaignName;
        @SerializedName("voucher")
        @Expose
        private String voucher;
        @SerializedName("voucherType")
        @Expose
        private Object voucherType;
        /**
         * The object holds an absolute amount-off, a limit and a percent-off side by side. Nothing
         * in this class chooses between them or applies them.
         */
        @SerializedName("discountType")
        @Expose
        private String discountType;
        @SerializedName("discountAmountOff")
        @Expose
        private Integer discountAmountOff;
        @SerializedName("discountAmountOffLimit")
        @Expose
        private Integer discountAmountOffLimit;
        @SerializedName("discountPercentOff")
        @Expose
        private Integer discountPercentOff;
        @SerializedName("discountUnitType")
        @Expose
        private Object discountUnitType;
        @SerializedName("startDate")
        @Expose
        private Object startDate;
        @SerializedName("expireDate")
        @Expose
        private Object expireDate;
        @SerializedName("active")
        @Expose
        private Object active;
        @SerializedName("unitOff")
        @Expose
        private Object unitOff;
        @SerializedName("reason")
        @Expose
        private Object reason;
        /**
         * Boxed Boolean, null when the key is missing, so unboxing needs a null check first.
         */
        @SerializedName("valid")
        @Expose
        private Boolean valid;
        /**
         * Its type is the package-private Metadata class, so code outside this package can call
         * getMetadata but cannot name the returned type.
         */
        @SerializedName("metadata")
        @Expose
        private Metadata metadata;
        /**
         * Both final figures are stored as received. Nothing here computes them from amount,
         * discountAmountOff or discountPercentOff.
         */
        @SerializedName("finalDiscountAmountOff")
        @Expose
        private Integer finalDiscountAmountOff;
        @SerializedName("finalAmount")
        @Expose
        private Integer finalAmount;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public Object getCampaignName() {
            return campaignName;
        }

        public void setCampaignName(Object campaignName) {
            this.campaignName = campaignName;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public Object getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(Object voucherType) {
            this.voucherType = voucherType;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public Integer getDiscountAmountOff() {
            return discountAmountOff;
        }

        public void setDiscountAmountOff(Integer discountAmountOff) {
            this.discountAmountOff = discountAmountOff;
        }

        public Integer getDiscountAmountOffLimit() {
            return discountAmountOffLimit;
        }

        public void setDiscountAmountOffLimit(Integer discountAmountOffLimit) {
            this.discountAmountOffLimit = discountAmountOffLimit;
        }

        public Integer getDiscountPercentOff() {
            return discountPercentOff;
        }

        public void setDiscountPercentOff(Integer discountPercentOff) {
            this.discountPercentOff = discountPercentOff;
        }

        public Object getDiscountUnitType() {
            return discountUnitType;
        }

        public void setDiscountUnitType(Object discountUnitType) {
            this.discountUnitType = discountUnitType;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(Object expireDate) {
            this.expireDate = expireDate;
        }

        public Object getActive() {
            return active;
        }

        public void setActive(Object active) {
            this.active = active;
        }

        public Object getUnitOff() {
            return unitOff;
        }

        public void setUnitOff(Object unitOff) {
            this.unitOff = unitOff;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Boolean getValid() {
            return valid;
        }

        public void setValid(Boolean valid) {
            this.valid = valid;
        }

        /**
         * Returns null when the voucherStatus JSON had no metadata key.
         */
        public Metadata getMetadata() {
            return metadata;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public Integer getFinalDiscountAmountOff() {
            return finalDiscountAmountOff;
        }

        public void setFinalDiscountAmountOff(Integer finalDiscountAmountOff) {
            this.finalDiscountAmountOff = finalDiscountAmountOff;
        }

        public Integer getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(Integer finalAmount) {
            this.finalAmount = finalAmount;
        }

    }


    /**
     * A package-private, non-static inner class of Price that holds two strings read from the
     * voucher metadata. Its fields are stored and returned exactly as received.
     */
    class Metadata {

        @SerializedName("failed")
        @Expose
        private String failed;
        @SerializedName("success")
        @Expose
        private String success;

        public String getFailed() {
            return failed;
        }

        public void setFailed(String failed) {
            this.failed = failed;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

    }
}
