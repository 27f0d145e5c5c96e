/*
 * Represents a city the service supports, with its contact numbers and weekly hours, parsed by
 * Gson and passed between Android components as a Parcelable. The JSON key nameEn fills the name
 * field and the JSON key name fills nameLocale. getName falls back to getNameLocale, which falls
 * back to an empty string, so getName never returns null. The Parcel constructor reads the fields
 * in the same order writeToParcel writes them.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SupportedCities implements Parcelable
{
    @SerializedName("id")
    private int id;
    /**
     * The mapping crosses over: the field called name holds JSON nameEn, while nameLocale holds
     * JSON name.
     */
    @SerializedName("nameEn")
    private String name;
    @SerializedName("name")
    private String nameLocale;
    @SerializedName("code")
    private String code;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("faxNumber")
    private String faxNumber;
    @SerializedName("hoursInWeek")
    private String hoursInWeek;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * For example, JSON with "name":"X" and no "nameEn" leaves this field null, so the method
     * returns "X". With neither key present it returns "".
     */
    public String getName() {
        if(name == null)
            return getNameLocale();
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLocale() {
        if(nameLocale == null)
            return "";
        return nameLocale;
    }

    public void setNameLocale(String nameLocale) {
        this.nameLocale = nameLocale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getHoursInWeek() {
        return hoursInWeek;
    }

    public void setHoursInWeek(String hoursInWeek) {
        this.hoursInWeek = hoursInWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // The raw fields are written rather than the getters, so a null name stays null after
        // unparcelling and getName applies its fallback again on the receiving side.
        dest.writeString(this.name);
        dest.writeString(this.nameLocale);
        dest.writeString(this.code);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.faxNumber);
        dest.writeString(this.hoursInWeek);
    }

    /**
     * Reads id, name, nameLocale, code, phoneNumber, faxNumber and hoursInWeek in writeToParcel's
     * order. Reordering either side would swap strings between fields.
     */
    protected SupportedCities(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nameLocale = in.readString();
        this.code = in.readString();
        this.phoneNumber = in.readString();
        this.faxNumber = in.readString();
        this.hoursInWeek = in.readString();
    }

    public static final Parcelable.Creator<SupportedCities> CREATOR = new Parcelable.Creator<SupportedCities>() {
        @Override
        public SupportedCities createFromParcel(Parcel source) {
            return new SupportedCities(source);
        }

        @Override
        public SupportedCities[] newArray(int size) {
            return new SupportedCities[size];
        }
    };
}
