/*
 * Request description for registering a credit card. Gson serializes the three redirect URL fields
 * as the body, and the overrides supply the endpoint path, method code 1, the base class user
 * header and String as the response type.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RequestCCRegister extends Request {
    /**
     * Each URL field starts with a preset value, and that value is sent unless a setter replaces
     * it before serialization.
     */
    @SerializedName("cancelURL")
    private String cancelURL = "https://app.example/cancel";

    @SerializedName("declineURL")
    private String declineURL = "https://app.example/decline";

    @SerializedName("successURL")
    private String successURL = "https://success.com/";

    public String getCancelURL() {
        return cancelURL;
    }
    public void setCancelURL(String cancelURL) {
        this.cancelURL = cancelURL;
    }
    public String getDeclineURL() {
        return declineURL;
    }
    public void setDeclineURL(String declineURL) {
        this.declineURL = declineURL;
    }
    public String getSuccessURL() {
        return successURL;
    }
    public void setSuccessURL(String successURL) {
        this.successURL = successURL;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public Class<?> getResponseClass() {
        return String.class;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getURL() {
        return "v1.0/creditCards/registration";
    }
}
