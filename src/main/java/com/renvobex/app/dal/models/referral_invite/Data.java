/*
 * Holds one referral invite record that Gson fills from the JSON keys in the SerializedName
 * annotations and that Android can pass between components as a Parcelable. Parcel data carries no
 * field names. writeToParcel and the protected Parcel constructor must therefore handle the six
 * fields in the same order, using the same null markers. CREATOR rebuilds instances through that
 * constructor, and ReferrerCustomer and TopupConfiguration travel nested through writeValue and
 * readValue.
 */
package com.renvobex.app.dal.models.referral_invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("referrer_customer")
    @Expose
    private ReferrerCustomer referrerCustomer;
    @SerializedName("voucher")
    @Expose
    private String voucher;
    @SerializedName("topup_configuration")
    @Expose
    private TopupConfiguration topupConfiguration;
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("invitation_url")
    @Expose
    private String invitationUrl;
    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are. newArray returns an array whose slots are all null.
     */
    public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {


        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        public Data[] newArray(int size) {
            return (new Data[size]);
        }

    }
            ;

    /**
     * Reads in the order writeToParcel writes: a presence byte then an int for id, a tagged value,
     * a string, a tagged value, a tri-state byte, then a string. A null id was written as byte 0
     * alone, so this reads 0 and skips readInt.
     */
    protected Data(Parcel in) {
        this.id = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        // readValue resolves the class that writeValue recorded through the given class loader,
        // and a null field comes back as null.
        this.referrerCustomer = ((ReferrerCustomer) in.readValue((ReferrerCustomer.class.getClassLoader())));
        this.voucher = in.readString();
        this.topupConfiguration = ((TopupConfiguration) in.readValue((TopupConfiguration.class.getClassLoader())));
        // 2 marks a null Boolean, otherwise 0/1
        byte activeByte = in.readByte();
        // Any byte other than 0 or 2 reads as true, which matches the 1 that writeToParcel writes.
        this.active = activeByte != 2 ? Boolean.valueOf(activeByte != 0) : null;
        this.invitationUrl = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Like the other with methods, this changes this instance and returns it for chaining rather
     * than returning a copy.
     */
    public Data withId(Integer id) {
        this.id = id;
        return this;
    }

    public ReferrerCustomer getReferrerCustomer() {
        return referrerCustomer;
    }

    public void setReferrerCustomer(ReferrerCustomer referrerCustomer) {
        this.referrerCustomer = referrerCustomer;
    }

    public Data withReferrerCustomer(ReferrerCustomer referrerCustomer) {
        this.referrerCustomer = referrerCustomer;
        return this;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public Data withVoucher(String voucher) {
        this.voucher = voucher;
        return this;
    }

    public TopupConfiguration getTopupConfiguration() {
        return topupConfiguration;
    }

    public void setTopupConfiguration(TopupConfiguration topupConfiguration) {
        this.topupConfiguration = topupConfiguration;
    }

    public Data withTopupConfiguration(TopupConfiguration topupConfiguration) {
        this.topupConfiguration = topupConfiguration;
        return this;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Data withActive(Boolean active) {
        this.active = active;
        return this;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public Data withInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer cannot go straight to writeInt, so byte 0 marks null and byte 1
        // precedes the value; for example, id 7 writes 1 and then 7.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeValue(referrerCustomer);
        dest.writeString(voucher);
        dest.writeValue(topupConfiguration);
        if (active == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (active ? 1 : 0));
        }
        dest.writeString(invitationUrl);
    }

}
