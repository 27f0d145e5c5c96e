/*
 * Holds the body of a notification request: the target device UUIDs, display texts, language,
 * click and image URLs, a sound, and a nested NotificationInfo. Gson writes each field under the
 * key named in its @SerializedName. The class does no checks or conversion, and every value is
 * stored and returned as given.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationRequestPayload {
    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * up in the payload.
     */
    @SerializedName("deviceUUIDs")
    private List<String> deviceUUIDs;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("message")
    private String message;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("clickURL")
    private String clickURL;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Serialized as a nested JSON object under "optionalData" using NotificationInfo's own field
     * mapping. Gson reads fields directly, so the getter fallbacks in NotificationInfo do not
     * apply to what is written here.
     */
    @SerializedName("optionalData")
    private NotificationInfo optionalData;

    @SerializedName("sound")
    private String sound;

    public List<String> getDeviceUUIDs() {
        return deviceUUIDs;
    }

    public void setDeviceUUIDs(List<String> deviceUUIDs) {
        this.deviceUUIDs = deviceUUIDs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getClickURL() {
        return clickURL;
    }

    public void setClickURL(String clickURL) {
        this.clickURL = clickURL;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public NotificationInfo getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(NotificationInfo optionalData) {
        this.optionalData = optionalData;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
