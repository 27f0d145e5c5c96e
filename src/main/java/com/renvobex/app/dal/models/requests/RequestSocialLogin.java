package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.AuthToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with a Google or Facebook access token: a grant of type "social" on the oauth/token
 * endpoint, naming the provider ("google", "facebook") and its token. Sent form-encoded.
 */
public class RequestSocialLogin extends Request {

    @SerializedName("provider")
    private String provider;

    @SerializedName("token")
    private String token;

    @SerializedName("client_id")
    private String clientId = "SM-WEB-AND-APP-CLIENT";

    @SerializedName("grant_type")
    private String grantType = "social";

    public RequestSocialLogin(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() { return provider; }

    public String getToken() { return token; }

    @Override
    public Class<?> getResponseClass() {
        return AuthToken.class;
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("provider", provider);
        params.put("token", token);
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
