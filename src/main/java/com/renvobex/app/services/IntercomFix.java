/*
 * Registers the logged-in user with Intercom through AnalyticsUtils off the main thread: start
 * queues an intent, and onHandleIntent does the work on the service's worker thread.
 */
package com.renvobex.app.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.USER;

public class IntercomFix extends IntentService {

    public IntercomFix() {
        super("IntercomFix");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IntercomFix.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Android can pass a null intent when it restarts the service; that case and a logged-out
        // user both do nothing.
        if (intent != null)
            if (USER.isLoggedIn())
                AnalyticsUtils.registerOnIntercom();
    }
}
