/*
 * Wraps a single mobile number read from the JSON key Mobile, spelled with a capital M. It carries
 * that number between Android components as a Parcelable whose parcel holds just that one string.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactNumbers implements Parcelable {

    @SerializedName("Mobile")
    private String mobile;

    /**
     * A null number reads back as an empty string, so callers can call string methods on it
     * directly; the field itself stays null.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Only constructor; it reads the one string that writeToParcel wrote, which may be null.
     */
    protected ContactNumbers(Parcel in) {
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android calls it to rebuild instances and typed arrays when reading
     * a parcel.
     */
    public static final Creator<ContactNumbers> CREATOR = new Creator<ContactNumbers>() {
        @Override
        public ContactNumbers createFromParcel(Parcel in) {
            return new ContactNumbers(in);
        }

        @Override
        public ContactNumbers[] newArray(int size) {
            return new ContactNumbers[size];
        }
    };
}
