/*
 * Redeems a voucher code for an amount, with the same JSON body fields and Authorization header
 * rule as RequestValidateVoucher2 but on the redeem path. Amount, code, rules and isLW carry
 * Expose and SerializedName annotations. isLW starts as true, and the reply maps to
 * ValidatedVoucher2.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.ValidatedVoucher2;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class RequestVoucherRedemption2 extends Request {
    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Starts empty, so without addRule calls the rules object has no pairs. setRules replaces the
     * map itself.
     */
    @Expose
    @SerializedName("rules")
    private Map<String, String> rules = new HashMap<>();

    @Expose
    @SerializedName("isLW")
    private boolean isLW;

    public RequestVoucherRedemption2(int amount, String code) {
        super();

        this.amount = amount;
        this.code = code;
        this.isLW = true;
    }

    public void addRule(String paramKey, String paramVal) {
        rules.put(paramKey, paramVal);
    }

    public Map<String, String> getRules() { return rules; }

    public void setRules(Map<String, String> rules) { this.rules = rules; }

    public boolean getIsLW() { return isLW; }

    public void setIsLW(boolean isLW) { this.isLW = isLW; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public Class<?> getResponseClass() {
        return ValidatedVoucher2.class;
    }


    public Map<String, String> getRequestHeader() {

        Map<String, String> header = new HashMap<>();

        AuthToken token = USER.getAuthToken();
        // The header is added only when a token exists and its access token is not empty per
        // CUtils.isEmpty; otherwise an empty map is returned.
        if (token != null && !CUtils.isEmpty(token.getAccessToken())) {
            header.put("Authorization", token.getTokenType() + " " + token.getAccessToken());
        }

        return header;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getURL() {
        return "v1.0/voucher/redeem";
    }

}
