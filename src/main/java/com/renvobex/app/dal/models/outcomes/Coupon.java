package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a coupon validation (RequestCouponValidation, legacy cleaning flow): the price before
 * and after the coupon. The request side is dal.models.Coupon.
 */
public class Coupon {

    @SerializedName("actualPrice")
    private double actualPrice;

    @SerializedName("finalPrice")
    private double finalPrice;

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }
}
