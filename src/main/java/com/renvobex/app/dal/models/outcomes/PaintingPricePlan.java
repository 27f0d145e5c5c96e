/*
 * Describes a price plan as Gson reads it: an id, a subscription flag, a currency, a display name
 * and a PlanDetail. The PlanDetail holds a minimum charge, a list of Packages and a loosely typed
 * additional-charges value. Packages carries keys for several kinds of package (ceiling, colour,
 * area pricing, hours, rooms, furnishing, cleaning type, inches, unit pricing), so any one package
 * fills only some of them and leaves the rest at 0, 0.0 or null. Every nested type is static, so
 * Gson and callers can create them without an enclosing plan. No method in this file computes a
 * price; each one only stores or returns a value.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaintingPricePlan {

    /**
     * Primitive id and flag: a missing key leaves 0 and false rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("subscription")
    @Expose
    private boolean subscription;

    /**
     * Filled from the nested currencyDto object; it is null when that key is absent.
     */
    @SerializedName("currencyDto")
    @Expose
    private CurrencyDto currencyDto;

    @SerializedName("planName")
    @Expose
    private String planName;
    /**
     * Null when planDetail is absent, so check it before reading packages or minimum charges.
     */
    @SerializedName("planDetail")
    @Expose
    private PlanDetail planDetail;


    public PlanDetail getPlanDetail() {
        return planDetail;
    }

    public void setPlanDetail(PlanDetail planDetail) {
        this.planDetail = planDetail;
    }

    /**
     * Named getSubscription rather than isSubscription; Gson reads the field directly, so renaming
     * this accessor does not affect parsing.
     */
    public boolean getSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public CurrencyDto getCurrencyDto() {
        return currencyDto;
    }

    public void setCurrencyDto(CurrencyDto currencyDto) {
        this.currencyDto = currencyDto;
    }

    public String getPlanName() {
        return planName;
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

    public static class PlanDetail {
        /**
         * An int, so a fractional min_charges such as 99.5 cannot be read into it and stops
         * parsing with an error.
         */
        @SerializedName("min_charges")
        @Expose
        private int minCharges;
        /**
         * Null, not an empty list, when packages is absent; check for null before iterating.
         */
        @SerializedName("packages")
        @Expose
        private List<Packages> packages;

        /**
         * Typed Object, so Gson stores the raw JSON shape: {"ceiling": 150} becomes a map whose
         * "ceiling" entry is the Double 150.0, not an AdditionalCharges instance.
         */
        @SerializedName("additional_charges")
        @Expose
        private Object additional_charges;

        public Object getAdditional_charges() {
            return additional_charges;
        }

        public void setAdditional_charges(Object additional_charges) {
            this.additional_charges = additional_charges;
        }

        public int getMinCharges() {
            return minCharges;
        }

        public void setMinCharges(int minCharges) {
            this.minCharges = minCharges;
        }

        public List<Packages> getPackages() {
            return packages;
        }

        public void setPackages(List<Packages> packages) {
            this.packages = packages;
        }
    }

    public static class Packages {
        /**
         * ceiling, new_color and furnished are ints, not booleans, so a JSON true or false for
         * them fails parsing.
         */
        @SerializedName("ceiling")
        @Expose
        private int ceiling;
        @SerializedName("new_color")
        @Expose
        private int newColor;
        @SerializedName("base_area_sq_ft")
        @Expose
        private double baseArea;
        @SerializedName("base_area_price_per_sq_ft")
        @Expose
        private double baseAreaPrice;
        /**
         * A double, so fractional durations such as 2.5 are kept; 0.0 when absent.
         */
        @SerializedName("hours")
        @Expose
        private double hours;
        @SerializedName("rooms")
        @Expose
        private int rooms;
        @SerializedName("additional_area_price_per_sq_ft")
        @Expose
        private double additionalAreaPrice;
        @SerializedName("furnished")
        @Expose
        private int furnished;
        /**
         * cleaning_type and inches are text and stay null for packages that do not send them.
         */
        @SerializedName("cleaning_type")
        @Expose
        private String cleaningType;
        @SerializedName("inches")
        @Expose
        private String inches;

        @SerializedName("price_per_hour")
        @Expose
        private double hourlyRate;


        /**
         * price is a double while units is an int. Gson fills each from its own key; nothing here
         * multiplies or checks them against each other.
         */
        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("units")
        @Expose
        private int units;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("method")
        @Expose
        private String method;


        public int getCeiling() {
            return ceiling;
        }

        public int getNewColor() {
            return newColor;
        }

        public void setCeiling(int ceiling) {
            this.ceiling = ceiling;
        }

        public void setNewColor(int newColor) {
            this.newColor = newColor;
        }

        public double getBaseArea() {
            return baseArea;
        }

        public void setBaseArea(double baseArea) {
            this.baseArea = baseArea;
        }

        public double getBaseAreaPrice() {
            return baseAreaPrice;
        }

        public double getAdditionalAreaPrice() {
            return additionalAreaPrice;
        }

        public void setAdditionalAreaPrice(double additionalAreaPrice) {
            this.additionalAreaPrice = additionalAreaPrice;
        }

        public void setBaseAreaPrice(double baseAreaPrice) {
            this.baseAreaPrice = baseAreaPrice;
        }

        public void setCleaningType(String cleaningType) {
            this.cleaningType = cleaningType;
        }

        public int getRooms() {
            return rooms;
        }

        public void setRooms(int rooms) {
            this.rooms = rooms;
        }

        public String getCleaningType() {
            return cleaningType;
        }

        /**
         * Overload for whole numbers: setHours(3) stores 3.0, while the double overload further
         * down keeps fractions.
         */
        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getFurnished() {
            return furnished;
        }

        public void setFurnished(int furnished) {
            this.furnished = furnished;
        }

        public String getInches() {
            return inches;
        }

        public void setInches(String inches) {
            this.inches = inches;
        }

        public double getHours() {
            return hours;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getUnits() {
            return units;
        }

        public void setUnits(int units) {
            this.units = units;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public double getHourlyRate() {
            return hourlyRate;
        }

        public void setHourlyRate(double hourlyRate) {
            this.hourlyRate = hourlyRate;
        }
    }

    /**
     * Currency code, display name and numeric id as sent; strings stay null and id stays 0 when
     * absent.
     */
    public static class CurrencyDto {
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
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

    /**
     * Uses the same key names as Packages for ceiling, new_color, furnished, type and rooms, plus
     * two cleaning surcharges. Every numeric field is an int, so each stays 0 when its key is
     * missing and a fractional value fails parsing.
     */
    public static class AdditionalCharges {
        @SerializedName("ceiling")
        @Expose
        private int ceiling;
        @SerializedName("new_color")
        @Expose
        private int newColor;


        @SerializedName("furnished")
        @Expose
        private int furnished;

        @SerializedName("steam_or_grout_cleaning_charges")
        @Expose
        private int steamOrGroutCleaningCharges;

        /**
         * The field name keeps the JSON key's underscore, and so do its accessors getOxy_clean and
         * setOxy_clean.
         */
        @SerializedName("oxy_clean")
        @Expose
        private int oxy_clean;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("rooms")
        @Expose
        private int rooms;

        public void setNewColor(int newColor) {
            this.newColor = newColor;
        }

        public void setCeiling(int ceiling) {
            this.ceiling = ceiling;
        }

        public void setFurnished(int furnished) {
            this.furnished = furnished;
        }

        public int getNewColor() {
            return newColor;
        }

        public int getCeiling() {
            return ceiling;
        }

        public int getFurnished() {
            return furnished;
        }

        public int getOxy_clean() {
            return oxy_clean;
        }

        public void setOxy_clean(int oxy_clean) {
            this.oxy_clean = oxy_clean;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSteamOrGroutCleaningCharges() {
            return steamOrGroutCleaningCharges;
        }

        public void setSteamOrGroutCleaningCharges(int steamOrGroutCleaningCharges) {
            this.steamOrGroutCleaningCharges = steamOrGroutCleaningCharges;
        }

        public int getRooms() {
            return rooms;
        }

        public void setRooms(int rooms) {
            this.rooms = rooms;
        }
    }

    public static class PlanAdditionalChargesAsMap {
    }
}
