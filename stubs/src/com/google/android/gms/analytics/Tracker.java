// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4, not served here): keeps
// the screen name and writes each hit, with the tracker's fields, to the Android log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new LinkedHashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    /** Sets the screen name sent with later hits; null clears it. */
    public void setScreenName(String screenName) {
        if (screenName == null) {
            fields.remove("&cd");
        } else {
            fields.put("&cd", screenName);
        }
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>(fields);
        hit.putAll(params);
        Log.i("GAv4", "hit " + hit);
    }
}
