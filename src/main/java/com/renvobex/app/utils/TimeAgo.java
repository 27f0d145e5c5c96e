/*
 * Turns a timestamp in milliseconds into a relative-time phrase built from string resources, using
 * the Context given at construction for resource access.
 */
package com.renvobex.app.utils;

import android.content.Context;
import android.content.res.Resources;

import com.renvobex.app.R;

import java.util.Date;

public class TimeAgo {

    protected Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    public String timeAgo(long date) {
        // Uses the absolute difference, so future times read like past ones. Thresholds pick the
        // bucket: 3,000,000 ms is 50 minutes, which passes minutes < 90 and gives time_ago_hour,
        // and 100 days gives time_ago_months with round(100/30) = 3.
        long difference = new Date().getTime() - date;

        String timeAgo = "";
        Resources r = context.getResources();
        String suffix = r.getString(R.string.time_ago_suffix);
        // Math.abs(difference) / 1000 is long division before widening, so 44,999 ms gives 44
        // seconds, which still falls in the under-45 bucket.
        double seconds = Math.abs(difference) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double years = days / 365;

        if (seconds < 45) timeAgo = r.getString(R.string.time_ago_seconds);
        else if (seconds < 90) timeAgo = r.getString(R.string.time_ago_minute, 1);
        else if (minutes < 45) timeAgo = r.getString(R.string.time_ago_minutes, Math.round(minutes));
        else if (minutes < 90) timeAgo = r.getString(R.string.time_ago_hour);
        else if (hours < 24) timeAgo = r.getString(R.string.time_ago_hours, Math.round(hours));
        else if (hours < 42) timeAgo = r.getString(R.string.time_ago_day, 1);
        else if (days < 30) timeAgo = r.getString(R.string.time_ago_days, Math.round(days));
        else if (days < 45) timeAgo = r.getString(R.string.time_ago_month, 1);
        else if (days < 365) timeAgo = r.getString(R.string.time_ago_months, Math.round(days / 30));
        else if (years < 1.5) timeAgo = r.getString(R.string.time_ago_year, 1);
        else timeAgo = r.getString(R.string.time_ago_years, Math.round(years));

        StringBuilder sb = new StringBuilder();
        sb.append(timeAgo);
        // The suffix is added after a space only when it is non-empty, and trim drops any
        // surrounding spaces from the final text.
        if (suffix.length() > 0) {
            sb.append(" ").append(suffix);
        }

        return sb.toString().trim();
    }

}
