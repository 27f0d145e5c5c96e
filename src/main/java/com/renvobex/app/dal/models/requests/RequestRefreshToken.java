/*
 * Builds the form-encoded token request sent to "oauth/token", whose response is mapped to
 * AuthToken. getRequestParams takes the refresh token from the AuthToken stored in preferences
 * under "AUTH_TOKEN", not from the refreshToken field, and pairs it with the fixed client id and
 * grant type.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.preferences.Preferences;

import java.util.HashMap;
import java.util.Map;

public class RequestRefreshToken extends Request {

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("client_id")
    private String clientId = "SM-WEB-AND-APP-CLIENT";

    @SerializedName("grant_type")
    private String grantType = "refresh_token";

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public Class<?> getResponseClass() {
        return AuthToken.class;
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        String token = "";
        try{
            // If the stored token lookup or its getter hits a null, the NullPointerException is
            // printed and token stays "", so the request still goes out with an empty
            // refresh_token.
            token = Preferences.getObject("AUTH_TOKEN", AuthToken.class).getRefreshToken();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        params.put("refresh_token", token);
        params.put("client_id", clientId);
        params.put("grant_type", grantType);
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        return null;
    }

    @Override
    public String getURL() {
        return "oauth/token";
    }
}
