package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Promo code sent with a booking price/creation request (other than cleaning, which sends a
 * Coupon): the code, the price before discount and optional rules such as
 * {"service": "pet_grooming"}. Keys as in RequestValidateVoucher2.
 */
public class Voucher {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("amount")
    @Expose
    private int amount;

    @SerializedName("rules")
    @Expose
    private Map<String, String> rules;

    public Voucher(String code, int amount) {
        this.code = code;
        this.amount = amount;
    }

    public Voucher(String code, int amount, Map<String, String> rules) {
        this(code, amount);
        this.rules = rules;
    }
}
