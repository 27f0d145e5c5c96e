/*
 * Address model that serves three roles: Gson target for saved and booking addresses, a Parcelable
 * passed between screens, and the source of the add/update request body. Names of city and area
 * sit beside their numeric ids; the id getters fall back to LocationUtils lookups by name whenever
 * a stored id is 0, and getRequestableAddress uses those resolved ids. The Parcel constructor and
 * writeToParcel must keep the same field order, and they also carry the selected flag that Gson
 * skips.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.requests.AddGeolocation;
import com.renvobex.app.dal.models.requests.RequestableAddress;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

/**
 * A saved address of the customer (customer/addresses) and the address of a booking. City and area
 * are names; cityId / areaId are their ids (0 when unknown, then looked up by name). The booking-event
 * detail spells some keys differently (line1, line2, zipCode, city_id, area_id). Passed between
 * screens as a Parcelable extra (ADDRESS, SELECTED_ADDRESS, EDIT_ADDRESS ...).
 */
public class Address implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("alias")
    private String alias;

    /**
     * With alternate, Gson accepts either key on reading but writes the value name, so a
     * booking-event address re-serialized comes out with addressLine1.
     */
    @SerializedName(value = "addressLine1", alternate = {"line1"})
    private String line1;

    @SerializedName(value = "addressLine2", alternate = {"line2"})
    private String line2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName(value = "zipcode", alternate = {"zipCode"})
    private String zipCode;

    @SerializedName("area")
    private String area;

    @SerializedName("areaTitle")
    private String areaTitle;

    @SerializedName("building")
    private String building;

    @SerializedName("apartment")
    private String apartment;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("country")
    private String country;

    /**
     * Primitive ints, so a payload without these keys leaves 0, which the getters treat as
     * unknown.
     */
    @SerializedName(value = "cityId", alternate = {"city_id"})
    private int cityId;

    @SerializedName(value = "areaId", alternate = {"area_id"})
    private int areaId;

    @SerializedName("serviceLocationId")
    private int serviceLocationId;

    @SerializedName("addressGeolocation")
    private AddGeolocation addressGeolocation;

    /**
     * UI selection state in address lists; not part of the JSON.
     */
    private transient boolean selected;

    /**
     * Leaves id, line1, line2, state, zipCode, phone, country and every numeric id at their
     * defaults (null or 0), so getCityId and getAreaId will resolve from the city and area names.
     */
    public Address(String alias, String city, String area, String building, String apartment, AddGeolocation addressGeolocation) {
        this.alias = alias;
        this.city = city;
        this.area = area;
        this.building = building;
        this.apartment = apartment;
        this.addressGeolocation = addressGeolocation;
    }

    /**
     * Same as above plus the area title, which is set after the chained call.
     */
    public Address(String alias, String city, String area, String building, String apartment, String areaTitle, AddGeolocation addressGeolocation) {
        this(alias, city, area, building, apartment, addressGeolocation);
        this.areaTitle = areaTitle;
    }

    /**
     * Copies every field including selected, with cityId and areaId taken as given; passing 0
     * keeps the name lookup in effect.
     */
    public Address(int id, String alias, String line1, String line2, String city, String state, String zipCode,
                   String area, String areaTitle, String building, String apartment, String phoneNumber, String country,
                   int cityId, int areaId, int serviceLocationId, AddGeolocation addressGeolocation, boolean selected) {
        this.id = id;
        this.alias = alias;
        this.line1 = line1;
        this.line2 = line2;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.area = area;
        this.areaTitle = areaTitle;
        this.building = building;
        this.apartment = apartment;
        this.phoneNumber = phoneNumber;
        this.country = country;
        this.cityId = cityId;
        this.areaId = areaId;
        this.serviceLocationId = serviceLocationId;
        this.addressGeolocation = addressGeolocation;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaTitle() {
        return areaTitle;
    }

    public void setAreaTitle(String areaTitle) {
        this.areaTitle = areaTitle;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The city id; when unknown (0) it is looked up from the city name.
     */
    public int getCityId() {
        // For example, cityId 7 returns 7 without a lookup, while cityId 0 with city set returns
        // whatever LocationUtils.getCityId finds for that name. The lookup runs on every call and
        // its result is not stored.
        return cityId != 0 ? cityId : LocationUtils.getCityId(city);
    }

    /**
     * The area id; when unknown (0) it is looked up from the city and area names.
     */
    public int getAreaId() {
        // Goes through getCityId, so an address with both ids 0 performs two lookups: first the
        // city by name, then the area within that city.
        return areaId != 0 ? areaId : LocationUtils.getAreaId(getCityId(), area);
    }

    public int getServiceLocationId() {
        return serviceLocationId;
    }

    public AddGeolocation getAddressGeolocation() {
        return addressGeolocation;
    }

    public void setAddressGeolocation(AddGeolocation addressGeolocation) {
        this.addressGeolocation = addressGeolocation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * This address as the request body of add/update address (ids instead of names).
     */
    public RequestableAddress getRequestableAddress() {
        // Sends the resolved ids, not the raw fields, so an address built from names only still
        // goes out with ids when the lookups succeed.
        return new RequestableAddress(id, alias, getCityId(), getAreaId(), building, apartment, areaTitle, addressGeolocation);
    }

    /**
     * Same as getRequestableAddress, carrying the logged-in customer's id.
     */
    public RequestableAddress getRequestableAddressWithCustomerId() {
        // The customer id is read from USER at call time.
        return new RequestableAddress(USER.getCustomerId(), id, alias, getCityId(), getAreaId(), building, apartment, areaTitle, addressGeolocation);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, twelve strings, three ints,
     * geolocation, then the selected byte. Adding or reordering a field on one side only would
     * shift every later read.
     */
    protected Address(Parcel in) {
        id = in.readInt();
        alias = in.readString();
        line1 = in.readString();
        line2 = in.readString();
        city = in.readString();
        state = in.readString();
        zipCode = in.readString();
        area = in.readString();
        areaTitle = in.readString();
        building = in.readString();
        apartment = in.readString();
        phoneNumber = in.readString();
        country = in.readString();
        cityId = in.readInt();
        areaId = in.readInt();
        serviceLocationId = in.readInt();
        // readValue restores whatever writeValue recorded, a null included, using the
        // AddGeolocation class loader to rebuild it.
        addressGeolocation = (AddGeolocation) in.readValue(AddGeolocation.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(alias);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipCode);
        dest.writeString(area);
        dest.writeString(areaTitle);
        dest.writeString(building);
        dest.writeString(apartment);
        dest.writeString(phoneNumber);
        dest.writeString(country);
        dest.writeInt(cityId);
        dest.writeInt(areaId);
        dest.writeInt(serviceLocationId);
        dest.writeValue(addressGeolocation);
        // The flag travels in the Parcel although Gson skips it as transient, so a selection
        // survives being passed to another screen.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object through this CREATOR, which delegates to the Parcel constructor.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
