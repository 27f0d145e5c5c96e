/*
 * Sends one field, preferredLanguage, as the JSON body with the user header.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Tells the server the language the customer uses the app in (e.g. "en", "ar").
 */
public class RequestUpdateCustomerPreferredLanguage extends Request {

    @SerializedName("preferredLanguage")
    private String preferredLanguage;

    public RequestUpdateCustomerPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public String getPreferredLanguage() { return preferredLanguage; }

    @Override
    public Map<String, String> getRequestHeader() { return getUserHeader(); }

    /**
     * Method code 2, unlike the code 1 that the other body-carrying requests in this document
     * return.
     */
    @Override
    public int getRequestMethod() { return 2; }

    @Override
    public String getResponseMappingElement() {
        // Names "success" as the reply element, where the token requests return null.
        return "success";
    }

    @Override
    public String getURL() {
        return "v1.0/customer/update-preferred-language";
    }
}
