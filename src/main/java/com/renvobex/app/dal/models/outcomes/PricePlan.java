/*
 * Maps a price plan JSON object onto Java fields with Gson @SerializedName: an id, a name, and its
 * charges as two lists plus a keyed map object. The accessors only read and write these fields.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PricePlan {
    /**
     * Primitive int, so a missing id key leaves 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    /**
     * The JSON key is planName, while the Java field and its accessors use name.
     */
    @SerializedName("planName")
    private String name;

    @SerializedName("planChargesDtoList")
    private List<PricePlanCharges> pricePlanCharges;

    @SerializedName("planAdditionalChargesDtoList")
    private List<PricePlanAdditionalCharges> pricePlanAdditionalCharges;

    /**
     * The additional-charges list above and this map are filled independently from their own keys.
     * Nothing here keeps them consistent.
     */
    @SerializedName("planAdditionalChargesAsMap")
    private PricePlanAdditionalChargesMap planAdditionalChargesAsMap;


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

    public List<PricePlanCharges> getPricePlanCharges() {
        return pricePlanCharges;
    }

    public void setPricePlanCharges(List<PricePlanCharges> pricePlanCharges) {
        this.pricePlanCharges = pricePlanCharges;
    }

    public List<PricePlanAdditionalCharges> getPricePlanAdditionalCharges() {
        return pricePlanAdditionalCharges;
    }

    public void setPricePlanAdditionalCharges(List<PricePlanAdditionalCharges> pricePlanAdditionalCharges) {
        this.pricePlanAdditionalCharges = pricePlanAdditionalCharges;
    }

    public PricePlanAdditionalChargesMap getPlanAdditionalChargesAsMap() {
        return planAdditionalChargesAsMap;
    }

    public void setPlanAdditionalChargesAsMap(PricePlanAdditionalChargesMap planAdditionalChargesAsMap) {
        this.planAdditionalChargesAsMap = planAdditionalChargesAsMap;
    }
}
