/*
 * Holds the once and recursive service and equipment rates for one service at one service
 * location, all as whole ints. Gson fills it from JSON, and Android components pass it between
 * them as a Parcelable. writeToParcel and the Parcel constructor handle the six ints in one fixed
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CostParameter implements Parcelable {

    /**
     * Primitive ints, so a key missing from the JSON leaves 0 and no value can be null; rates hold
     * no fractional part.
     */
    @SerializedName("serviceId")
    private int serviceId;

    @SerializedName("serviceLocationId")
    private int serviceLocationId;

    @SerializedName("onceServiceRates")
    private int onceServiceRates;

    @SerializedName("recursiveServiceRates")
    private int recursiveServiceRates;

    @SerializedName("onceEquipmentRates")
    private int onceEquipmentRates;

    @SerializedName("recursiveEquipmentRates")
    private int recursiveEquipmentRates;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceLocationId() {
        return serviceLocationId;
    }

    public void setServiceLocationId(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    public int getOnceServiceRates() {
        return onceServiceRates;
    }

    public void setOnceServiceRates(int onceServiceRates) {
        this.onceServiceRates = onceServiceRates;
    }

    public int getRecursiveServiceRates() {
        return recursiveServiceRates;
    }

    public void setRecursiveServiceRates(int recursiveServiceRates) {
        this.recursiveServiceRates = recursiveServiceRates;
    }

    public int getOnceEquipmentRates() {
        return onceEquipmentRates;
    }

    public void setOnceEquipmentRates(int onceEquipmentRates) {
        this.onceEquipmentRates = onceEquipmentRates;
    }

    public int getRecursiveEquipmentRates() {
        return recursiveEquipmentRates;
    }

    public void setRecursiveEquipmentRates(int recursiveEquipmentRates) {
        this.recursiveEquipmentRates = recursiveEquipmentRates;
    }


    /**
     * Reads the six ints in exactly the order writeToParcel wrote them. Parcel stores values by
     * position only, so swapping the first two reads would put the location id into serviceId.
     */
    protected CostParameter(Parcel in) {
        serviceId = in.readInt();
        serviceLocationId = in.readInt();
        onceServiceRates = in.readInt();
        recursiveServiceRates = in.readInt();
        onceEquipmentRates = in.readInt();
        recursiveEquipmentRates = in.readInt();
    }

    /**
     * The write order here must match the constructor's read order; adding a field means adding it
     * at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serviceId);
        dest.writeInt(serviceLocationId);
        dest.writeInt(onceServiceRates);
        dest.writeInt(recursiveServiceRates);
        dest.writeInt(onceEquipmentRates);
        dest.writeInt(recursiveEquipmentRates);
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; newArray lets Android build typed arrays of this class when reading
     * lists from a parcel.
     */
    public static final Creator<CostParameter> CREATOR = new Creator<CostParameter>() {
        @Override
        public CostParameter createFromParcel(Parcel in) {
            return new CostParameter(in);
        }

        @Override
        public CostParameter[] newArray(int size) {
            return new CostParameter[size];
        }
    };
}
