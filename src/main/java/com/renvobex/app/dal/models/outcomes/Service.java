/*
 * Holds one service record that Gson fills from the JSON keys named in @SerializedName, and that
 * Android can pass between components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the fields in the same order: id, name, label, then serviceCode. CREATOR lets the
 * platform rebuild single instances and arrays from a Parcel.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


/**
 * A bookable service (BookableServices "subService" entries and a booking's service): id, name,
 * label and service code such as "PM" or "HS".
 */
public class Service implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    @SerializedName("serviceCode")
    private String serviceCode;

    /**
     * Gives an empty instance with id 0 and null strings; declaring the Parcel constructor removes
     * the implicit default one.
     */
    public Service() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Reads must mirror writeToParcel exactly; swapping two string reads would silently put values
     * in the wrong fields.
     */
    protected Service(Parcel in) {
        id = in.readInt();
        name = in.readString();
        label = in.readString();
        serviceCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(serviceCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform finds this by the exact static name CREATOR.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
