/*
 * Reads two fixed JSON keys of a charges object into int fields. Gson ignores any other key in
 * that object.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

public class PricePlanAdditionalChargesMap {

    /**
     * Primitive int, so an absent key and an explicit 0 both read as 0 and cannot be told apart.
     */
    @SerializedName("FRIDAY_SURCHARGE")
    private int FRIDAY_SURCHARGE;
    @SerializedName("CLEANING_MATERIAL")
    private int CLEANING_MATERIAL;


    public int getFRIDAY_SURCHARGE() {
        return FRIDAY_SURCHARGE;
    }

    public void setFRIDAY_SURCHARGE(int FRIDAY_SURCHARGE) {
        this.FRIDAY_SURCHARGE = FRIDAY_SURCHARGE;
    }

    public int getCLEANING_MATERIAL() {
        return CLEANING_MATERIAL;
    }

    public void setCLEANING_MATERIAL(int CLEANING_MATERIAL) {
        this.CLEANING_MATERIAL = CLEANING_MATERIAL;
    }


}
