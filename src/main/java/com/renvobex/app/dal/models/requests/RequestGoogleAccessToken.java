/*
 * Builds a form-encoded token exchange. The constructor takes only the auth code, and the other
 * four fields keep their defaults. getRequestParams copies all five into the form. hasCompleteURL
 * returns true because getURL already includes a host, and the reply maps to AuthToken.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.preferences.WebConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Exchanges a Google sign-in server auth code for a Google access token (authorization-code
 * grant on Google's token endpoint); the token then goes to RequestSocialLogin.
 */
public class RequestGoogleAccessToken extends Request {

    @SerializedName("code")
    private String code;

    @SerializedName("client_id")
    private String clientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    @SerializedName("client_secret")
    private String clientSecret = "YOUR_GOOGLE_CLIENT_SECRET";

    @SerializedName("grant_type")
    private String grantType = "authorization_code";

    @SerializedName("redirect_uri")
    private String redirectUri = "";

    public RequestGoogleAccessToken(String code) {
        this.code = code;
    }

    @Override
    public boolean hasCompleteURL() {
        // True, matching a getURL that returns host plus path rather than a path alone.
        return true;
    }

    @Override
    public String getURL() {
        // WebConstants.GOOGLE_ACCESS_TOKEN, on the host a run may point elsewhere (HOST_GOOGLE_OAUTH).
        return WebConstants.getHost("HOST_GOOGLE_OAUTH", "https://www.googleapis.com/") + "oauth2/v4/token";
    }

    @Override
    public Class<?> getResponseClass() {
        return AuthToken.class;
    }

    @Override
    public Map<String, String> getRequestParams() {
        // The form body comes from this map. Its keys repeat the @SerializedName names, so a
        // renamed key has to change in both places.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", grantType);
        params.put("redirect_uri", redirectUri);
        return params;
    }

    @Override
    public String getBodyContentType() {
        // Form encoding, as the token endpoint takes, so the map above is sent as the body.
        return "application/x-www-form-urlencoded";
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        // Null, as in RequestLogin, whereas RequestUpdateCustomerPreferredLanguage names
        // "success".
        return null;
    }
}
