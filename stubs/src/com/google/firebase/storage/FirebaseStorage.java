// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served here): the
// bucket is the backend stand-in's file area, reached over HTTP at a base address that is set with
// FirebaseStorage.setBaseUrl(url) or, when that was not called, the system property
// "firebase.storage.url". A file at path p is GET <base>/p.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseStorage {

    public static final String BASE_URL_PROPERTY = "firebase.storage.url";

    private static final FirebaseStorage instance = new FirebaseStorage();
    private static volatile String baseUrl;

    private FirebaseStorage() {
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** Sets the file area's base address; null falls back to the system property. */
    public static void setBaseUrl(@Nullable String url) {
        baseUrl = url;
    }

    /** The root of the bucket. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }

    @Nullable
    static String baseUrl() {
        String url = baseUrl;
        return url != null ? url : System.getProperty(BASE_URL_PROPERTY);
    }
}
