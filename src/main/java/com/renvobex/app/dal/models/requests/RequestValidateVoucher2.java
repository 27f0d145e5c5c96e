/*
 * Asks the server to validate a voucher code for an amount, optionally with extra rule pairs. When
 * a user token exists, it sends an Authorization header built from the token type and access
 * token. Gson's Expose and SerializedName annotations mark amount, code, rules and isLW for the
 * JSON body, and isLW starts as true. The reply maps to ValidatedVoucher2 and the method code is
 * 1.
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

public class RequestValidateVoucher2 extends Request {
    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("rules")
    private Map<String, String> rules = new HashMap<>();

    @Expose
    @SerializedName("isLW")
    private boolean isLW;

    public RequestValidateVoucher2(int amount, String code) {
        super();

        this.amount = amount;
        this.code = code;
        this.isLW = true;
    }

    /**
     * A repeated key overwrites the earlier value, since rules is a HashMap.
     */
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

    @Override
    public String getResponseMappingElement() {
        return super.getResponseMappingElement();
    }

    public Map<String, String> getRequestHeader() {

        Map<String, String> header = new HashMap<>();

        AuthToken token = USER.getAuthToken();
        // With no token, or with an access token that CUtils.isEmpty reports as empty, the map is
        // returned with no entries. For example, type "Bearer" and token "abc" give the value
        // "Bearer abc".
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
        return "v1.0/voucher/validate";
    }

}
