/*
 * Maps a price plan from JSON. The top level holds the plan name, id, subscription flag, currency
 * and a PlanDetail, and PlanDetail holds a minimum charge, a list of Packages and additional
 * charges. A Packages entry can describe hourly, per-unit, per-room, area-based, cleaning-type or
 * move-size pricing, and which fields are filled depends on the JSON received: absent numbers read
 * as 0 and absent strings as null. Every field carries @Expose, so mapping is the same whether or
 * not the Gson instance requires it. No price is computed here.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LWPricePlan {
    /**
     * Currency of the plan's amounts, held as a code, a name and a numeric id. The id field sits
     * after the accessors, which has no effect on how Gson maps it.
     */
    public static class CurrencyDto {
        @Expose
        @SerializedName("code")
        private String code;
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

        @Expose
        @SerializedName("id")
        private int id;


    }
    public static class Packages {
        @Expose
        @SerializedName("hours")
        private double hours;
        @Expose
        @SerializedName("units")
        private int units;
        @Expose
        @SerializedName("inches")
        private String inches;
        @Expose
        @SerializedName("furnished")
        private boolean furnished;
        @Expose
        @SerializedName("rooms")
        private int rooms;
        /**
         * move_size_type, move_category and move_size are three separate keys, each stored in its
         * own string.
         */
        @Expose
        @SerializedName("move_size_type")
        private String moveSizeType;
        @Expose
        @SerializedName("move_category")
        private String moveCategoory;

        public void setMovingSize(String movingSize) {
            this.movingSize = movingSize;
        }

        public String getMovingSize() {
            return movingSize;
        }

        @Expose
        @SerializedName("move_size")
        private String movingSize;


        public String getMoveCategoory() {
            return moveCategoory;
        }

        public void setMoveCategoory(String moveCategoory) {
            this.moveCategoory = moveCategoory;
        }
        public String getMoveSizeType() {
            return moveSizeType;
        }

        public void setMoveSizeType(String moveSizeType) {
            this.moveSizeType = moveSizeType;
        }
        /**
         * The three area fields hold the base area in square feet and the per-square-foot prices
         * named by their keys. No total is worked out in this class.
         */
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

        @Expose
        @SerializedName("base_area_sq_ft")
        private double baseArea;
        @Expose
        @SerializedName("base_area_price_per_sq_ft")
        private double baseAreaPrice;
        @Expose
        @SerializedName("additional_area_price_per_sq_ft")
        private double additionalAreaPrice;
        @Expose
        @SerializedName("cleaning_type")
        private String cleaningType;

        public String getCleaningType() {
            return cleaningType;
        }

        /**
         * An int argument picks this overload over setHours(double) by exact match. Both store
         * into the same double field, so setHours(3) and setHours(3.0) leave the same value.
         */
        public void setHours(int hours) {
            this.hours = hours;
        }

        public boolean getFurnished() {
            return furnished;
        }

        public void setFurnished(boolean furnished) {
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

        @Expose
        @SerializedName("price")
        private double price;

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

        @Expose
        @SerializedName("type")
        private String type;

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

        @Expose
        @SerializedName("method")
        private String method;

        /**
         * Bound to price_per_hour and independent of price; a package can carry either value,
         * both, or neither.
         */
        public double getHourlyRate() {
            return hourlyRate;
        }

        public void setHourlyRate(double hourlyRate) {
            this.hourlyRate = hourlyRate;
        }

        @Expose
        @SerializedName("price_per_hour")
        private double hourlyRate;


    }

    /**
     * Declares no fields or methods.
     */
    public static class PlanAdditionalChargesAsMap {
    }


    /**
     * Typed shape for additional-charge entries, keyed by move_size_type, type, to_city,
     * oxy_clean, price, rooms and steam_or_grout_cleaning_charges, with all amounts as int.
     * PlanDetail stores additional_charges as a plain Object, so Gson never fills this class from
     * that key on its own. Using it requires converting that value separately.
     */
    public static class AdditionalCharges {
        public String getMoveSizeType() {
            return moveSizeType;
        }

        public void setMoveSizeType(String moveSizeType) {
            this.moveSizeType = moveSizeType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public int getOxy_clean() {
            return oxy_clean;
        }

        public void setOxy_clean(int oxy_clean) {
            this.oxy_clean = oxy_clean;
        }
        @Expose
        @SerializedName("move_size_type")
        private String moveSizeType;

        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("to_city")
        private String toCity;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
        @Expose
        @SerializedName("oxy_clean")
        private int oxy_clean;
        @Expose
        @SerializedName("price")
        private int price;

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

        @Expose
        @SerializedName("rooms")
        private int rooms;

        @Expose
        @SerializedName("steam_or_grout_cleaning_charges")
        private int steamOrGroutCleaningCharges;
    }

    @Expose
    @SerializedName("planName")
    private String planName;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Read through getSubscription. It stays false when the key is absent.
     */
    @Expose
    @SerializedName("subscription")
    private boolean subscription;
    /**
     * Null when the planDetail key is absent, so callers of getPlanDetail must check before
     * reading packages or min_charges.
     */
    @Expose
    @SerializedName("planDetail")
    private PlanDetail planDetail;
    @Expose
    @SerializedName("currencyDto")
    private CurrencyDto currencyDto;

    public PlanDetail getPlanDetail() {
        return planDetail;
    }

    public void setPlanDetail(PlanDetail planDetail) {
        this.planDetail = planDetail;
    }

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
    /**
     * Holds the plan body. packages is null rather than empty when its key is missing, so iterate
     * only after a null check.
     */
    public static class PlanDetail {
        public Object getAdditional_charges() {
            return additional_charges;
        }

        public void setAdditional_charges(Object additional_charges) {
            this.additional_charges = additional_charges;
        }
        /**
         * Typed as Object, so Gson builds a generic value here: a JSON object becomes a map of key
         * to value, an array becomes a list, and numbers become doubles. For example, an amount of
         * 25 reads back as 25.0.
         */
        @Expose
        @SerializedName("additional_charges")
        private Object additional_charges;

        @Expose
        @SerializedName("packages")
        private List<Packages> packages;
        /**
         * Read as an int, while the prices in Packages are doubles.
         */
        @Expose
        @SerializedName("min_charges")
        private int minCharges;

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

}
