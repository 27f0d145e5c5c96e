/*
 * Holds the top-up settings that Data nests inside an invite, filled by Gson from JSON and sent
 * across Android components as a Parcelable. The Parcel round trip handles seven fields in a fixed
 * order. Every nullable Integer or Double gets its own presence byte, active uses a three-state
 * byte, and ServiceLocation travels as a tagged value. The protected constructor and writeToParcel
 * must change together, because a mismatch shifts every later read. Getters, setters and with
 * methods only store and return fields and do no checks.
 */
package com.renvobex.app.dal.models.referral_invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupConfiguration implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("service_location")
    @Expose
    private ServiceLocation serviceLocation;
    /**
     * Amounts are Double, so Gson takes JSON numbers here and stores them as binary doubles; a
     * value such as 0.1 is therefore not held exactly.
     */
    @SerializedName("referrer_reward_amount")
    @Expose
    private Double referrerRewardAmount;
    @SerializedName("referee_bonus_amount")
    @Expose
    private Double refereeBonusAmount;
    /**
     * The expiry day counts are Integer, so Gson reads a whole number here, and a fractional JSON
     * number causes a parse error rather than being rounded.
     */
    @SerializedName("referrer_reward_expiry_days")
    @Expose
    private Integer referrerRewardExpiryDays;
    /**
     * Gson matches this key spelling exactly, and the field and accessor names follow it. Only the
     * string decides the mapping, so correcting the Java names leaves parsing unchanged, while
     * editing the string changes which key is read.
     */
    @SerializedName("referree_bonus_expiry_days")
    @Expose
    private Integer referreeBonusExpiryDays;
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Android finds this field by the name CREATOR; createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns null slots.
     */
    public final static Parcelable.Creator<TopupConfiguration> CREATOR = new Creator<TopupConfiguration>() {


        public TopupConfiguration createFromParcel(Parcel in) {
            return new TopupConfiguration(in);
        }

        public TopupConfiguration[] newArray(int size) {
            return (new TopupConfiguration[size]);
        }

    }
            ;

    /**
     * This must mirror writeToParcel step for step; skipping one presence byte makes every
     * following value come from the wrong offset. For example, a reward of 25.0 with a null bonus
     * is written as 1, 25.0, 0. The reads then give 25.0, and then null without calling readDouble
     * a second time.
     */
    protected TopupConfiguration(Parcel in) {
        this.id = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        // readValue resolves ServiceLocation through its class loader from the tag that writeValue
        // recorded, so a null location comes back as null.
        this.serviceLocation = ((ServiceLocation) in.readValue((ServiceLocation.class.getClassLoader())));
        this.referrerRewardAmount = in.readByte() == 0 ? null : Double.valueOf(in.readDouble());
        this.refereeBonusAmount = in.readByte() == 0 ? null : Double.valueOf(in.readDouble());
        this.referrerRewardExpiryDays = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.referreeBonusExpiryDays = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        // 2 marks a null Boolean, otherwise 0/1
        byte activeByte = in.readByte();
        // Bytes other than 0 and 2 read as true.
        this.active = activeByte != 2 ? Boolean.valueOf(activeByte != 0) : null;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public TopupConfiguration withId(Integer id) {
        this.id = id;
        return this;
    }

    public ServiceLocation getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(ServiceLocation serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public TopupConfiguration withServiceLocation(ServiceLocation serviceLocation) {
        this.serviceLocation = serviceLocation;
        return this;
    }

    public Double getReferrerRewardAmount() {
        return referrerRewardAmount;
    }

    public void setReferrerRewardAmount(Double referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
    }

    public TopupConfiguration withReferrerRewardAmount(Double referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
        return this;
    }

    public Double getRefereeBonusAmount() {
        return refereeBonusAmount;
    }

    public void setRefereeBonusAmount(Double refereeBonusAmount) {
        this.refereeBonusAmount = refereeBonusAmount;
    }

    public TopupConfiguration withRefereeBonusAmount(Double refereeBonusAmount) {
        this.refereeBonusAmount = refereeBonusAmount;
        return this;
    }

    public Integer getReferrerRewardExpiryDays() {
        return referrerRewardExpiryDays;
    }

    public void setReferrerRewardExpiryDays(Integer referrerRewardExpiryDays) {
        this.referrerRewardExpiryDays = referrerRewardExpiryDays;
    }

    public TopupConfiguration withReferrerRewardExpiryDays(Integer referrerRewardExpiryDays) {
        this.referrerRewardExpiryDays = referrerRewardExpiryDays;
        return this;
    }

    public Integer getReferreeBonusExpiryDays() {
        return referreeBonusExpiryDays;
    }

    public void setReferreeBonusExpiryDays(Integer referreeBonusExpiryDays) {
        this.referreeBonusExpiryDays = referreeBonusExpiryDays;
    }

    public TopupConfiguration withReferreeBonusExpiryDays(Integer referreeBonusExpiryDays) {
        this.referreeBonusExpiryDays = referreeBonusExpiryDays;
        return this;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public TopupConfiguration withActive(Boolean active) {
        this.active = active;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeValue(serviceLocation);
        // Each nullable number gets its own presence byte, 0 for null or 1 followed by the value,
        // which keeps null and zero distinct: 0.0 writes 1 and then 0.0.
        if (referrerRewardAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(referrerRewardAmount);
        }
        if (refereeBonusAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(refereeBonusAmount);
        }
        if (referrerRewardExpiryDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(referrerRewardExpiryDays);
        }
        if (referreeBonusExpiryDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(referreeBonusExpiryDays);
        }
        // Written last so that the constructor reads it last, with 2 standing for null.
        if (active == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (active ? 1 : 0));
        }
    }

}
