/*
 * Holds one language entry, an Integer under the JSON key default plus a language string, which
 * Gson fills and Android passes as a Parcelable. writeToParcel and the Parcel constructor must
 * agree on order: a presence byte and an int for _default, then the string.
 */
package com.renvobex.app.dal.models.referral_invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedLanguage implements Parcelable
{

    /**
     * default is a Java keyword, so the field is named _default, while SerializedName keeps the
     * JSON key and the accessors are getDefault and setDefault.
     */
    @SerializedName("default")
    @Expose
    private Integer _default;
    @SerializedName("language")
    @Expose
    private String language;
    public final static Parcelable.Creator<SupportedLanguage> CREATOR = new Creator<SupportedLanguage>() {


        public SupportedLanguage createFromParcel(Parcel in) {
            return new SupportedLanguage(in);
        }

        public SupportedLanguage[] newArray(int size) {
            return (new SupportedLanguage[size]);
        }

    }
            ;

    protected SupportedLanguage(Parcel in) {
        this._default = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.language = in.readString();
    }

    public Integer getDefault() {
        return _default;
    }

    public void setDefault(Integer _default) {
        this._default = _default;
    }

    public SupportedLanguage withDefault(Integer _default) {
        this._default = _default;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public SupportedLanguage withLanguage(String language) {
        this.language = language;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value writes only byte 0. A value of 1 writes byte 1 and then the int 1, which
        // the constructor reads back as Integer 1.
        if (_default == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(_default);
        }
        dest.writeString(language);
    }

}
