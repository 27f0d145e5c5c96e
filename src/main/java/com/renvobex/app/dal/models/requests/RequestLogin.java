/*
 * Holds the password-grant fields and turns them into a form map in getRequestParams. The client
 * id and grant type are fixed; only the username and password come from the constructor.
 * RequestSocialLogin extends it and replaces only that map, keeping the URL, method code and
 * AuthToken reply.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.AuthToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Password grant for the oauth/token endpoint: ("public", client secret) gives the guest token,
 * (email, password) a user's token. Sent form-encoded, like RequestRefreshToken.
 */
public class RequestLogin extends Request {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * Fixed client id. RequestSocialLogin writes the same literal into its own map rather than
     * reading this field.
     */
    @SerializedName("client_id")
    private String clientId = "SM-WEB-AND-APP-CLIENT";

    @SerializedName("grant_type")
    private String grantType = "password";

    public RequestLogin(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() { return username; }

    public String getPassword() { return password; }

    @Override
    public Class<?> getResponseClass() {
        return AuthToken.class;
    }

    @Override
    public Map<String, String> getRequestParams() {
        // Builds a new HashMap on each call with four keys. A null username or password goes in as
        // a null value.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("client_id", clientId);
        params.put("grant_type", grantType);
        return params;
    }

    @Override
    public String getBodyContentType() {
        // Form-encoded so the params map becomes the request body.
        return "application/x-www-form-urlencoded";
    }

    @Override
    public int getRequestMethod() {
        // Method code 1, shared with the Google token and sign-up requests.
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        // Null, the same as RequestGoogleAccessToken, where the preferred-language request names
        // "success".
        return null;
    }

    @Override
    public String getURL() {
        // A relative path, unlike RequestGoogleAccessToken, which returns a full URL and overrides
        // hasCompleteURL.
        return "oauth/token";
    }
}
