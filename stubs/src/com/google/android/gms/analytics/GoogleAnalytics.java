// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4,
// play-services-analytics, not served here): hands out Trackers; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker configured from an XML resource; this stand-in keeps only the resource id. */
    public Tracker newTracker(int configResId) {
        return new Tracker("res:" + configResId);
    }
}
