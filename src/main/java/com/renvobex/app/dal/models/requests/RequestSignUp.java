/*
 * Wraps the sign-up contact details as the body of a registration call. Gson writes the wrapped
 * object under the JSON name contactInformationModel, and the reply maps to ResponsesSignUp.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.ResponsesSignUp;

import java.util.HashMap;
import java.util.Map;

public class RequestSignUp extends Request {
    @SerializedName("contactInformationModel")
    private RequestedContactInformation signUpInfo;

    public RequestSignUp(RequestedContactInformation signUpInfo) {
        super();
        this.signUpInfo = signUpInfo;
    }

    public RequestedContactInformation getSignUpInfo() { return signUpInfo; }

    public void setSignUpInfo(RequestedContactInformation signUpInfo) { this.signUpInfo = signUpInfo; }

    @Override
    public Class<?> getResponseClass() { return ResponsesSignUp.class; }

    /**
     * Returns a fresh empty map on each call, so no authorization entry is added, and a caller
     * that adds to it does not affect other requests.
     */
    @Override
    public Map<String, String> getRequestHeader() { return new HashMap<>(); }

    /**
     * Method code 1, the same code that the review, voucher and booking update requests return.
     */
    @Override
    public int getRequestMethod() { return 1; }

    @Override
    public String getURL() {
        return "v1.0/customer/register";
    }

}
