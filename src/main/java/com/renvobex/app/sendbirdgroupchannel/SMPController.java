package com.renvobex.app.sendbirdgroupchannel;

import android.util.Log;

import com.sendbird.android.SendBird;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;

/**
 * Registers this device's push token (stored as DEVICE_TOKEN by FCMInstanceIDService) with
 * SendBird for the connected user, so chat messages arrive as pushes. ConnectionManager calls
 * register() after every connect and reconnect.
 */
public class SMPController {

    private static final String TAG = "JSendbird";
    private static SMPController instance;

    private SMPController() {
    }

    public static synchronized SMPController getInstance() {
        if (instance == null) {
            instance = new SMPController();
        }
        return instance;
    }

    /**
     * Sends the stored push token to SendBird. Without a token there is nothing to register.
     */
    public void register() {
        String token = Preferences.getString("DEVICE_TOKEN");
        if (CUtils.isEmpty(token)) {
            return;
        }
        SendBird.registerPushTokenForCurrentUser(token, (status, e) -> {
            if (e != null) {
                e.printStackTrace();
                return;
            }
            Log.i(TAG, "Push token registration: " + status);
        });
    }
}
