/*
 * A list request for the customer's notification history; only the item type and the path are set
 * here.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.Notification;

import java.lang.reflect.Type;
import java.util.List;

public class RequestNotifications extends RequestList {

    @Override
    public Type getResponseListType() {
        // The reply parses as a list of Notification.
        return new TypeToken<List<Notification>>() {}.getType();
    }

    /**
     * No request method or header override, unlike the coupon request, so RequestList's choices
     * apply.
     */
    @Override
    public String getURL() {
        return "v1.0/notification/history";
    }
}
