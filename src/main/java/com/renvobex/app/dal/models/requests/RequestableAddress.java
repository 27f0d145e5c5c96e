/*
 * Models a customer address that is sent as a request body with Gson field names and passed
 * between Android components as a Parcelable. The id decides the call: 0 selects method 1 and the
 * add endpoint, and any other value selects method 2 and the update endpoint. Area is kept as
 * text, where null stands for area 0, and getArea turns it back into an int. getSimpleAddress
 * turns the city and area ids into names through LocationUtils. Parcel writing and reading must
 * list the fields in the same order.
 */
package com.renvobex.app.dal.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.LocationUtils;

import java.util.Map;

public class RequestableAddress extends Request implements Parcelable {

    /**
     * 0 marks an address not yet saved; getRequestMethod and getURL both test it, so the method
     * and the endpoint always agree.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("alias")
    private String alias;

    @SerializedName("city")
    private int city;

    /**
     * Held as text so that a missing area can be null instead of 0; every int setter and
     * constructor maps 0 to null, and 15 becomes "15".
     */
    @SerializedName("area")
    private String area;

    @SerializedName("areaTitle")
    private String areaTitle;

    @SerializedName("building")
    private String building;

    @SerializedName("apartment")
    private String apartment;

    /**
     * Set only by the constructors that take a customer id, as its decimal text, so 42 becomes
     * "42"; the other constructors leave it null.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("addressGeolocation")
    private AddGeolocation addressGeolocation;

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("state")
    private String state;

    @SerializedName("zipcode")
    private String zipcode;


    public void setAddressGeolocation(AddGeolocation addressGeolocation) {
        this.addressGeolocation = addressGeolocation;
    }

    public AddGeolocation getAddressGeolocation() {
        return addressGeolocation;
    }

    public RequestableAddress() {
    }


    public RequestableAddress(int id, String alias, int city, int area, String building, String apartment, AddGeolocation location) {
        this.id = id;
        this.alias = alias;
        this.city = city;
        this.area = area == 0 ? null : String.valueOf(area);
        this.building = building;
        this.apartment = apartment;
        this.addressGeolocation = location;
    }

    public RequestableAddress(int id, String alias, int city, int area, String building, String apartment,String areaTitle, AddGeolocation location) {
        this.id = id;
        this.alias = alias;
        this.city = city;
        this.area = area == 0 ? null : String.valueOf(area);
        // Empty titles become null, so an empty string is not stored.
        this.areaTitle = CUtils.isEmpty(areaTitle) ? null : areaTitle;
        this.building = building;
        this.apartment = apartment;
        this.addressGeolocation = location;
    }

    public RequestableAddress(int customerId, int id, String alias, int city, int area, String building, String apartment, AddGeolocation location) {
        this.id = id;
        this.alias = alias;
        this.city = city;
        this.area = area == 0 ? null : String.valueOf(area);
        this.building = building;
        this.apartment = apartment;
        this.customerId = String.valueOf(customerId);
        this.addressGeolocation = location;
    }

    public RequestableAddress(int customerId, int id, String alias, int city, int area, String building, String apartment,String areaTitle, AddGeolocation location) {
        this.id = id;
        this.alias = alias;
        this.city = city;
        this.area = area == 0 ? null : String.valueOf(area);
        // Unlike the constructor above, this one keeps areaTitle only when area is 0: area 7 gives
        // a null title, while area 0 keeps the title passed in.
        this.areaTitle = area != 0 ? null : areaTitle;
        this.building = building;
        this.apartment = apartment;
        this.addressGeolocation = location;
        this.customerId = String.valueOf(customerId);
    }

    public String getAreaTitle() {
        return areaTitle;
    }

    public void setAreaTitle(String areaTitle) {
        this.areaTitle = areaTitle;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    /**
     * Parses the stored text with CUtils.getInt and returns 0 when it is null or empty, so
     * setArea(0) followed by getArea() gives 0 again.
     */
    public int getArea() {
        return !CUtils.isEmpty(area) ? CUtils.getInt(area) : 0;
    }

    public void setArea(int area) {
        this.area = area == 0 ? null : String.valueOf(area);
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Builds a display Address. The city id becomes a name via LocationUtils, and the area is
     * looked up from the city id together with the numeric area from getArea, so a null area is
     * passed as 0.
     */
    public Address getSimpleAddress() {
        String city = LocationUtils.getCityName(this.city);
        String area = LocationUtils.getArea(this.city, getArea());
        return new Address(alias, city, area, building, apartment, areaTitle,addressGeolocation);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor below reads back one for one;
     * adding, removing or reordering a field here needs the same change there, or later values
     * land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressLine1);
        dest.writeString(this.addressLine2);
        dest.writeString(this.alias);
        dest.writeString(this.apartment);
        dest.writeString(this.area);
        dest.writeString(this.areaTitle);
        dest.writeString(this.building);
        dest.writeInt(this.city);
        dest.writeInt(this.id);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.state);
        dest.writeString(this.zipcode);
        dest.writeString(this.customerId);
        dest.writeValue(this.addressGeolocation);
    }

    protected RequestableAddress(Parcel in) {
        this.addressLine1 = in.readString();
        this.addressLine2 = in.readString();
        this.alias = in.readString();
        this.apartment = in.readString();
        this.area = in.readString();
        this.areaTitle = in.readString();
        this.building = in.readString();
        this.city = in.readInt();
        this.id = in.readInt();
        this.phoneNumber = in.readString();
        this.state = in.readString();
        this.zipcode = in.readString();
        this.customerId = in.readString();
        // Read with readValue and AddGeolocation's class loader to match the writeValue above,
        // then cast back to AddGeolocation.
        this.addressGeolocation = (AddGeolocation) in.readValue(AddGeolocation.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RequestableAddress> CREATOR = new Parcelable.Creator<RequestableAddress>() {
        @Override
        public RequestableAddress createFromParcel(Parcel source) {
            return new RequestableAddress(source);
        }

        @Override
        public RequestableAddress[] newArray(int size) {
            return new RequestableAddress[size];
        }
    };

    // New addresses are added with method 1, existing ones updated with method 2
    @Override
    public int getRequestMethod() {
        return id == 0 ? 1 : 2;
    }

    /**
     * Returns a relative path chosen by the same id test as getRequestMethod; this class does not
     * override hasCompleteURL.
     */
    @Override
    public String getURL() {
        return id == 0 ? "v1.0/customer/addAddress" : "v1.0/customer/updateAddress";
    }

    @Override
    public String getResponseMappingElement() {
        return "success";
    }

    /**
     * Headers come from the inherited getAddressHeader and are not built here.
     */
    @Override
    public Map<String, String> getRequestHeader() {
        return getAddressHeader();
    }
}
