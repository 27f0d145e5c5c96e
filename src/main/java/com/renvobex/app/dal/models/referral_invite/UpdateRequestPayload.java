/*
 * Holds the JSON body for a message aimed at a list of device IDs: title, subtitle, message text,
 * language code, click and image links, an UpdateOptionalData block, sound and channel. Every
 * field has a getter, a setter and a with* method that sets the same field and returns this, so a
 * payload can be built in one chained expression. Each field carries @SerializedName, so its JSON
 * key is the quoted name. Each also carries @Expose, which only takes effect when the Gson
 * instance excludes unexposed fields.
 */
package com.renvobex.app.dal.models.referral_invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateRequestPayload {

    @SerializedName("deviceUUIDs")
    @Expose
    private List<String> deviceUUIDs = null;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Typed as Object, like clickURL and imageUrl, so any JSON value fits. When Gson reads into an
     * Object it produces a String, number, boolean, map or list, depending on the incoming value.
     */
    @SerializedName("subtitle")
    @Expose
    private Object subtitle;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("clickURL")
    @Expose
    private Object clickURL;
    @SerializedName("imageUrl")
    @Expose
    private Object imageUrl;
    /**
     * Nested object, serialized as its own JSON object under optionalData.
     */
    @SerializedName("optionalData")
    @Expose
    private UpdateOptionalData optionalData;
    @SerializedName("sound")
    @Expose
    private String sound;
    @SerializedName("channelId")
    @Expose
    private String channelId;

    public List<String> getDeviceUUIDs() {
        return deviceUUIDs;
    }

    public void setDeviceUUIDs(List<String> deviceUUIDs) {
        this.deviceUUIDs = deviceUUIDs;
    }

    /**
     * Fluent form of the setter: it changes this instance in place. For example, new
     * UpdateRequestPayload().withTitle(t).withMessage(m) returns the same object with both fields
     * set.
     */
    public UpdateRequestPayload withDeviceUUIDs(List<String> deviceUUIDs) {
        this.deviceUUIDs = deviceUUIDs;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UpdateRequestPayload withTitle(String title) {
        this.title = title;
        return this;
    }

    public Object getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }

    public UpdateRequestPayload withSubtitle(Object subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UpdateRequestPayload withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public UpdateRequestPayload withLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public Object getClickURL() {
        return clickURL;
    }

    public void setClickURL(Object clickURL) {
        this.clickURL = clickURL;
    }

    public UpdateRequestPayload withClickURL(Object clickURL) {
        this.clickURL = clickURL;
        return this;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public UpdateRequestPayload withImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public UpdateOptionalData getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(UpdateOptionalData optionalData) {
        this.optionalData = optionalData;
    }

    public UpdateRequestPayload withOptionalData(UpdateOptionalData optionalData) {
        this.optionalData = optionalData;
        return this;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public UpdateRequestPayload withSound(String sound) {
        this.sound = sound;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public UpdateRequestPayload withChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

}
