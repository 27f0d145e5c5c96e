/*
 * Describes one subscription price plan from the server, parsed by Gson. It holds per-unit charge
 * lines, additional charges given both as a key/value list and as a map object, and the plan's
 * currency. Fields carry Expose so they are kept by a Gson instance set to skip unannotated
 * fields, while isSelected is transient and only tracks selection in memory. getPlanName builds a
 * display label from the first charge line's ConstantJson, and the ConstantJson getters supply
 * defaults for a missing DAYS_PER_WEEK or WEEKDAYS. The class is not Parcelable.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionPricePlan {

    @Expose
    @SerializedName("planName")
    private String planName;
    @Expose
    @SerializedName("subscription")
    private boolean subscription;
    @Expose
    @SerializedName("planChargesDtoList")
    private List<PlanChargesDtoList> planChargesDtoList;

    @Expose
    @SerializedName("planAdditionalChargesDtoList")
    private List<PlanAdditionalChargesDtoList> planAdditionalChargesDtoList;

    @Expose
    @SerializedName("planAdditionalChargesAsMap")
    private PlanAdditionalChargesAsMap planAdditionalChargesAsMap;

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("currencyDto")
    private CurrencyDto currencyDto;
    /**
     * Being transient keeps this flag out of Gson serialisation and deserialisation, so every
     * parsed plan starts unselected and the choice lives only in memory.
     */
    transient boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public PlanAdditionalChargesAsMap getPlanAdditionalChargesAsMap() {
        return planAdditionalChargesAsMap;
    }

    public void setPlanAdditionalChargesAsMap(PlanAdditionalChargesAsMap planAdditionalChargesAsMap) {
        this.planAdditionalChargesAsMap = planAdditionalChargesAsMap;
    }

    public boolean getSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public List<PlanAdditionalChargesDtoList> getPlanAdditionalChargesDtoList() {
        return planAdditionalChargesDtoList;
    }

    public void setPlanAdditionalChargesDtoList(List<PlanAdditionalChargesDtoList> planAdditionalChargesDtoList) {
        this.planAdditionalChargesDtoList = planAdditionalChargesDtoList;
    }

    public List<PlanChargesDtoList> getPlanChargesDtoList() {
        return planChargesDtoList;
    }

    public void setPlanChargesDtoList(List<PlanChargesDtoList> planChargesDtoList) {
        this.planChargesDtoList = planChargesDtoList;
    }

    public CurrencyDto getCurrencyDto() {
        return currencyDto;
    }

    public void setCurrencyDto(CurrencyDto currencyDto) {
        this.currencyDto = currencyDto;
    }

    /**
     * Prefers a label built from the first entry of planChargesDtoList. For example, HOURS 4 and
     * NO_OF_CLEANERS 2 give "4 hours, " followed by a line break and then "2 cleaner".
     */
    public String getPlanName() {
        try{
            int weekdays = 5;
            if (getPlanChargesDtoList().get(0).getConstantJson().getWEEKDAYS().length != 5){
                weekdays = getPlanChargesDtoList().get(0).getConstantJson().getWEEKDAYS().length;
            }
            return getPlanChargesDtoList().get(0).getConstantJson().getHOURS() + " hours, " + "\n"+ getPlanChargesDtoList().get(0).getConstantJson().getNO_OF_CLEANERS() + " cleaner";
        }catch (Exception e){
            return planName;
        }

    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Maps a JSON object whose only bound key is CLEANING_MATERIAL, and Gson ignores any other
     * keys in that object.
     */
    public static class PlanAdditionalChargesAsMap {

        @Expose
        @SerializedName("CLEANING_MATERIAL")
        private int CLEANING_MATERIAL;

        public int getCLEANING_MATERIAL() {
            return CLEANING_MATERIAL;
        }

        public void setCLEANING_MATERIAL(int CLEANING_MATERIAL) {
            this.CLEANING_MATERIAL = CLEANING_MATERIAL;
        }
    }

    /**
     * One entry of planAdditionalChargesDtoList, pairing a string key with an integer value.
     */
    public static class PlanAdditionalChargesDtoList
    {

        @Expose
        @SerializedName("value")
        private int value;
        @Expose
        @SerializedName("key")
        private String key;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * One charge line of the plan. Its constantJson holds the structured parameters that
     * getPlanName reads from the first entry.
     */
    public static class PlanChargesDtoList {

        @Expose
        @SerializedName("constantJson")
        private ConstantJson constantJson;
        @Expose
        @SerializedName("constant")
        private String constant;
        @Expose
        @SerializedName("value")
        private int value;
        @Expose
        @SerializedName("rate")
        private int rate;
        @Expose
        @SerializedName("planUnit")
        private String planUnit;

        public ConstantJson getConstantJson() {
            return constantJson;
        }

        public void setConstantJson(ConstantJson constantJson) {
            this.constantJson = constantJson;
        }

        public String getConstant() {
            return constant;
        }

        public void setConstant(String constant) {
            this.constant = constant;
        }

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

        public String getPlanUnit() {
            return planUnit;
        }

        public void setPlanUnit(String planUnit) {
            this.planUnit = planUnit;
        }
    }

    /**
     * Holds the plan parameters nested under constantJson, and the upper-case field names match
     * the JSON keys one to one.
     */
    public static class ConstantJson {
        @Expose
        @SerializedName("DAYS_PER_WEEK")
        private int DAYS_PER_WEEK;
        @Expose
        @SerializedName("NO_OF_CLEANERS")
        private int NO_OF_CLEANERS;
        @Expose
        @SerializedName("HOURS")
        private int HOURS;
        @Expose
        @SerializedName("WEEKDAYS")
        private int[] WEEKDAYS;
        @Expose
        @SerializedName("PACKAGE_TYPE")
        private String PACKAGE_TYPE;

        /**
         * A missing or zero DAYS_PER_WEEK reads as 1, so callers never get 0 from this getter.
         */
        public int getDAYS_PER_WEEK() {
            if (DAYS_PER_WEEK == 0)
                return 1;
            return DAYS_PER_WEEK;
        }

        public void setDAYS_PER_WEEK(int DAYS_PER_WEEK) {
            this.DAYS_PER_WEEK = DAYS_PER_WEEK;
        }

        public String getPACKAGE_TYPE() {
            return PACKAGE_TYPE;
        }

        public void setPACKAGE_TYPE(String PACKAGE_TYPE) {
            this.PACKAGE_TYPE = PACKAGE_TYPE;
        }

        public int getHOURS() {
            return HOURS;
        }

        public void setHOURS(int HOURS) {
            this.HOURS = HOURS;
        }

        public int getNO_OF_CLEANERS() {
            return NO_OF_CLEANERS;
        }

        public void setNO_OF_CLEANERS(int NO_OF_CLEANERS) {
            this.NO_OF_CLEANERS = NO_OF_CLEANERS;
        }

        /**
         * Returns an empty array instead of null, so callers can read length without a null check.
         */
        public int[] getWEEKDAYS() {
            if (WEEKDAYS == null) {
                return new int[]{};
            }
            return WEEKDAYS;
        }

        public void setWEEKDAYS(int[] WEEKDAYS) {
            this.WEEKDAYS = WEEKDAYS;
        }
    }

    /**
     * The plan's currency, holding the code, the numeric id and the display name as sent by the
     * server.
     */
    public static class CurrencyDto {

        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
