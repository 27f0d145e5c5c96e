/*
 * Fills the shared booking fields when the request is built, from app state. The customer id comes
 * from USER, the service code is looked up by the given service id, and the location code comes
 * from LocationUtils. The address is attached later through setAddress as an AddressLW, which
 * turns a RequestableAddress into the snake_case layout Gson writes.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

/**
 * Base of the new-style service requests (snake_case body as v2/booking takes it): the customer,
 * the service code and the location code of the current city, and the address.
 */
public class RequestNewServiceBooking extends Request {

    @SerializedName("customer_id")
    private int customerId;

    @SerializedName("service_code")
    private String serviceCode;

    @SerializedName("service_location_code")
    private String serviceLocationCode;

    @SerializedName("address")
    private AddressLW address;

    public RequestNewServiceBooking(int serviceId) {
        // Read once, here. A later change of city, user or service list does not update a request
        // that is already built.
        Service service = ServicesUtil.getService(serviceId);
        this.customerId = USER.getCustomerId();
        // An unknown service id gives an empty code rather than a failure, so the request is still
        // built.
        this.serviceCode = service != null ? service.getServiceCode() : "";
        this.serviceLocationCode = LocationUtils.getLocationCode();
    }

    public int getCustomerId() { return customerId; }

    public String getServiceCode() { return serviceCode; }

    public void setServiceCode(String serviceCode) { this.serviceCode = serviceCode; }

    public String getServiceLocationCode() { return serviceLocationCode; }

    public void setServiceLocationCode(String serviceLocationCode) { this.serviceLocationCode = serviceLocationCode; }

    public AddressLW getAddress() { return address; }

    public void setAddress(AddressLW address) { this.address = address; }

    /**
     * The address in the wire shape of v2/booking: area_id for a listed area, else the area text.
     */
    public static class AddressLW {
        @SerializedName("apartment")
        private String apartment;
        @SerializedName("building")
        private String building;
        @SerializedName("area_id")
        private String areaId;
        @SerializedName("area")
        private String area;
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("line1")
        private String line1 = "";
        @SerializedName("line2")
        private String line2 = "";
        @SerializedName("addressGeolocation")
        private AddGeolocation addressGeolocation;

        /**
         * Copies each field once, so later edits to the RequestableAddress do not reach this
         * object.
         */
        public AddressLW(RequestableAddress address) {
            apartment = address.getApartment();
            building = address.getBuilding();
            cityId = address.getCity();
            // Only one of area_id and area is filled. Area 12 gives area_id "12" and area null.
            // Area 0, meaning no listed area, gives area_id null and area set to the typed title.
            areaId = address.getArea() == 0 ? null : String.valueOf(address.getArea());
            area = address.getArea() == 0 ? address.getAreaTitle() : null;
            addressGeolocation = address.getAddressGeolocation();
        }

        public String getApartment() { return apartment; }

        public String getBuilding() { return building; }

        /**
         * Turns the stored string back into an int with CUtils.getInt, so for a listed area it
         * returns the id the constructor was given.
         */
        public int getAreaId() { return CUtils.getInt(areaId); }

        public String getArea() { return area; }

        public int getCityId() { return cityId; }

        public String getLine1() { return line1; }

        public String getLine2() { return line2; }

        public AddGeolocation getAddressGeolocation() { return addressGeolocation; }
    }
}
