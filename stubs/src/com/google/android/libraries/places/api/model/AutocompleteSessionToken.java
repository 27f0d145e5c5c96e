// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Places SDK
// 2.x API; only 6.x is served here, which lacks setCountry): an opaque session id.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
