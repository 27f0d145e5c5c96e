package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token reply (login, social login, refresh), stored as AUTH_TOKEN. Requests send it as
 * "Authorization: &lt;tokenType&gt; &lt;accessToken&gt;".
 */
public class AuthToken {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("customer")
    private Customer customer;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * The customer the token belongs to; after a social login it tells whether this login created
     * the account.
     */
    public static class Customer {

        @SerializedName("isSigningUp")
        private boolean isSigningUp;

        public boolean getIsSigningUp() {
            return isSigningUp;
        }

        public void setIsSigningUp(boolean isSigningUp) {
            this.isSigningUp = isSigningUp;
        }
    }
}
