package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with a Google or Facebook access token: a grant of type "social" on the oauth/token
 * endpoint, naming the provider ("google", "facebook") and its token. Sent form-encoded to the
 * same endpoint, with the same client and answer, as RequestLogin; only the form differs.
 */
public class RequestSocialLogin extends RequestLogin {

    @SerializedName("provider")
    private String provider;

    @SerializedName("token")
    private String token;

    public RequestSocialLogin(String provider, String token) {
        super(null, null);
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() { return provider; }

    public String getToken() { return token; }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("provider", provider);
        params.put("token", token);
        params.put("client_id", "SM-WEB-AND-APP-CLIENT");
        params.put("grant_type", "social");
        return params;
    }
}
