// Stand-in for com.sendbird.android.log.Logger (Sendbird Chat SDK v3, not served here): writes to
// the Android log under the tag "SendBird".
package com.sendbird.android.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "SendBird";

    private Logger() {
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
