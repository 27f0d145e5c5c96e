// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
// (Places SDK 2.x API with setCountry; only 6.x is served here).
package com.google.android.libraries.places.api.net;

import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final String country;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.country = builder.country;
        this.sessionToken = builder.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /** ISO 3166-1 alpha-2 code the results are limited to, or null for any country. */
    @Nullable
    public String getCountry() {
        return country;
    }

    @Nullable
    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    /**
     * The SDK's builder also takes a location bias or restriction and a type filter; this stub
     * keeps only query, country and session token.
     */
    public static final class Builder {
        private String query = "";
        private String country;
        private AutocompleteSessionToken sessionToken;

        private Builder() {
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountry(@Nullable String country) {
            this.country = country;
            return this;
        }

        public Builder setSessionToken(@Nullable AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
