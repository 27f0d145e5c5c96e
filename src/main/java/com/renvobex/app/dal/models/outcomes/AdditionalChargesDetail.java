/*
 * Holds one extra charge as Gson maps it from JSON: the field it applies to, its amount and
 * whether a discount may apply, with a getter and setter for each.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalChargesDetail {

    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("charges")
    @Expose
    private Double charges;
    /**
     * Boxed, so it is null when the key is absent; using it straight in an if unboxes it and
     * throws NullPointerException then.
     */
    @SerializedName("discountApplicable")
    @Expose
    private Boolean discountApplicable;

    /**
     *
     * @return
     * The field
     */
    public String getField() {
        return field;
    }

    /**
     *
     * @param field
     * The field
     */
    public void setField(String field) {
        this.field = field;
    }

    /**
     *
     * @return
     * The charges
     */
    public Double getCharges() {
        return charges;
    }

    /**
     *
     * @param charges
     * The charges
     */
    public void setCharges(Double charges) {
        this.charges = charges;
    }

    /**
     *
     * @return
     * The discountApplicable
     */
    public Boolean getDiscountApplicable() {
        return discountApplicable;
    }

    /**
     *
     * @param discountApplicable
     * The discountApplicable
     */
    public void setDiscountApplicable(Boolean discountApplicable) {
        this.discountApplicable = discountApplicable;
    }

}
