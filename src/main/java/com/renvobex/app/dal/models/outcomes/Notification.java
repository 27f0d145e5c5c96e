/*
 * Holds one notification-history entry parsed by Gson and lets a list of them be sorted by time.
 * Every field is text, the payload included. getRequestPayloadJson hands that text to JsonUtil on
 * every call, so a caller that needs the parsed payload more than once can keep the result.
 * compareTo turns creationTime into a long for the comparison, so a plain sort orders entries
 * oldest first.
 */
package com.renvobex.app.dal.models.outcomes;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.NotificationRequestPayload;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.JsonUtil;

/**
 * An entry of the notification history. requestPayload is a JSON string; ordering is by creation
 * time (epoch millis as text).
 */
public class Notification implements Comparable<Notification> {

    @SerializedName("notificationMessage")
    private String notificationMessage;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("notificationStatus")
    private String notificationStatus;

    @SerializedName("requestPayload")
    private String requestPayload;

    @SerializedName("creationTime")
    private String creationTime;

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public String getRequestPayload() {
        return requestPayload;
    }

    public void setRequestPayload(String requestPayload) {
        this.requestPayload = requestPayload;
    }

    /**
     * The payload parsed as a NotificationRequestPayload; null when there is none or it does not
     * parse.
     */
    public NotificationRequestPayload getRequestPayloadJson() {
        return (NotificationRequestPayload) JsonUtil.fromJson(requestPayload, NotificationRequestPayload.class);
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    @Override
    public int compareTo(@NonNull Notification o) {
        // An empty creationTime, as CUtils.isEmpty reports it, counts as 0, so entries without a
        // time sort before all timed ones. Any other value must be decimal digits, or
        // Long.parseLong throws NumberFormatException out of compareTo.
        long mine = CUtils.isEmpty(creationTime) ? 0 : Long.parseLong(creationTime);
        long theirs = CUtils.isEmpty(o.creationTime) ? 0 : Long.parseLong(o.creationTime);
        // Long.compare avoids the overflow that a subtraction cast to int could hit. For example,
        // 5000 against 3000 gives a positive result, so the later entry sorts after.
        return Long.compare(mine, theirs);
    }
}
