/*
 * Holds a Gson-mapped response that pairs a price object with a nested ServiceDetail describing a
 * move: property type, room count, move category and size, and the origin and destination cities.
 * Gson fills every field by reflection through the @SerializedName keys. The getters and setters
 * only read and replace references, so nothing here checks a value or supplies a default. Four of
 * the detail fields are typed Object and keep whatever JSON shape arrives.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovingPrice {

    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("serviceDetail")
    @Expose
    private ServiceDetail serviceDetail;

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    /**
     * Inner rather than static: code that builds one directly needs an enclosing instance, as in
     * movingPrice.new ServiceDetail(), and each instance holds a reference to that MovingPrice.
     */
    public class ServiceDetail {

        @SerializedName("property_type")
        @Expose
        private String propertyType;
        /**
         * Boxed Integer, so a missing or null no_of_rooms leaves null rather than 0; unboxing it
         * into an int without a check throws NullPointerException.
         */
        @SerializedName("no_of_rooms")
        @Expose
        private Integer noOfRooms;
        @SerializedName("move_category")
        @Expose
        private String moveCategory;
        @SerializedName("move_size_type")
        @Expose
        private String moveSizeType;
        @SerializedName("move_size")
        @Expose
        private String moveSize;
        @SerializedName("from_city")
        @Expose
        private String fromCity;
        @SerializedName("to_city")
        @Expose
        private String toCity;
        /**
         * Typed Object, so for this field and the three after it Gson keeps the raw JSON shape: a
         * number such as 12 arrives as Double 12.0, text as String, true as Boolean, an object as
         * a map, and null stays null. Check the runtime type before casting.
         */
        @SerializedName("adjusted_price")
        @Expose
        private Object adjustedPrice;
        @SerializedName("cbm")
        @Expose
        private Object cbm;
        @SerializedName("lead_reference_number")
        @Expose
        private Object leadReferenceNumber;
        @SerializedName("is_dubizzle_booking")
        @Expose
        private Object isDubizzleBooking;

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public Integer getNoOfRooms() {
            return noOfRooms;
        }

        public void setNoOfRooms(Integer noOfRooms) {
            this.noOfRooms = noOfRooms;
        }

        public String getMoveCategory() {
            return moveCategory;
        }

        public void setMoveCategory(String moveCategory) {
            this.moveCategory = moveCategory;
        }

        public String getMoveSizeType() {
            return moveSizeType;
        }

        public void setMoveSizeType(String moveSizeType) {
            this.moveSizeType = moveSizeType;
        }

        public String getMoveSize() {
            return moveSize;
        }

        public void setMoveSize(String moveSize) {
            this.moveSize = moveSize;
        }

        public String getFromCity() {
            return fromCity;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public Object getAdjustedPrice() {
            return adjustedPrice;
        }

        public void setAdjustedPrice(Object adjustedPrice) {
            this.adjustedPrice = adjustedPrice;
        }

        public Object getCbm() {
            return cbm;
        }

        public void setCbm(Object cbm) {
            this.cbm = cbm;
        }

        public Object getLeadReferenceNumber() {
            return leadReferenceNumber;
        }

        public void setLeadReferenceNumber(Object leadReferenceNumber) {
            this.leadReferenceNumber = leadReferenceNumber;
        }

        public Object getIsDubizzleBooking() {
            return isDubizzleBooking;
        }

        public void setIsDubizzleBooking(Object isDubizzleBooking) {
            this.isDubizzleBooking = isDubizzleBooking;
        }
    }
}
