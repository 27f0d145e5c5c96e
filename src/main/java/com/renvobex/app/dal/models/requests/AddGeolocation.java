/*
 * Carries an address line, latitude and longitude, all as strings, under the keys address_line,
 * latitude and longitude. It can also be passed between Android components as a Parcelable.
 */
package com.renvobex.app.dal.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddGeolocation implements Parcelable {
    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("address_line")
    private String addressLine;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    @Expose
    @SerializedName("latitude")
    private String latitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Arguments come in the order address line, latitude, longitude, which differs from the field
     * order. All three are strings, so swapped arguments compile without error.
     */
    public AddGeolocation(String addressLine, String latitude, String longitude) {
        this.addressLine = addressLine;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Reads longitude, address line, latitude in exactly the order writeToParcel writes them.
     * Changing one order without the other shifts values between fields.
     */
    protected AddGeolocation(Parcel in) {
        longitude = in.readString();
        addressLine = in.readString();
        latitude = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitude);
        dest.writeString(addressLine);
        dest.writeString(latitude);
    }

    public static final Creator<AddGeolocation> CREATOR = new Creator<AddGeolocation>() {
        @Override
        public AddGeolocation createFromParcel(Parcel in) {
            return new AddGeolocation(in);
        }

        @Override
        public AddGeolocation[] newArray(int size) {
            return new AddGeolocation[size];
        }
    };
}
