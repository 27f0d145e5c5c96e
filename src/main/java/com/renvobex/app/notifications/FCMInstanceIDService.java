/*
 * Receives each refreshed Firebase messaging token and gives it to local preferences, Intercom
 * push registration and AppsFlyer uninstall tracking, so all three hold the same current token.
 */
package com.renvobex.app.notifications;

import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.renvobex.app.preferences.Preferences;

import io.intercom.android.sdk.push.IntercomPushClient;

public class FCMInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = "FCMInstanceIDService";

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // The token is saved before the SDK calls, so the stored copy is updated even if a later
        // call throws.
        Preferences.update("DEVICE_TOKEN", s);
        new IntercomPushClient().sendTokenToIntercom(getApplication(), s);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
        Log.d(TAG, "FCM token: " + s);
    }

}
