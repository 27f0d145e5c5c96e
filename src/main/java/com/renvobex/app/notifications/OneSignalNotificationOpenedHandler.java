/*
 * Launches an app screen when the user opens a OneSignal notification, choosing the target from
 * the notification's additional data and from whether the app has a foreground process.
 * notificationOpened handles referral rewards first. Otherwise it deserializes the data into
 * NotificationInfo, marks it as a review or detail notification, and picks HomeActivity, a promo
 * or active-booking route, or NotificationHandlerActivity. Every launch goes through
 * getPendingIntent and then sendPendingIntent rather than startActivity, and every context comes
 * from FacebookSdk's application context.
 */
package com.renvobex.app.notifications;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.NotificationHandlerActivity;
import com.renvobex.app.activities.ReferralRewardNotificationHandlerActivity;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.dal.models.outcomes.ReferralReward;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.List;

import org.json.JSONObject;

public class OneSignalNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // data is null when the notification has no additional data, and notificationInfo then
        // stays null.
        JSONObject data = result.getNotification().getAdditionalData();
        NotificationInfo notificationInfo = null;
        // The match is a substring test on the whole serialized JSON, so "REFERRAL_REWARD"
        // anywhere in a key or value selects this branch.
        if (result.getNotification().getAdditionalData() != null && result.getNotification().getAdditionalData().toString().contains("REFERRAL_REWARD") ) {
            ReferralReward referralReward = (ReferralReward) JsonUtil.fromJson(result.getNotification().getAdditionalData().toString(), ReferralReward.class);
            // In the background the app restarts at HomeActivity with a cleared task and the
            // reward flag. In the foreground the reward handler activity is brought forward over
            // the current screen instead.
            if (isAppIsInBackground(FacebookSdk.getApplicationContext())) {
                Intent intent = new Intent(FacebookSdk.getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("NOTIFICATION_INFO", referralReward);
                intent.putExtra("REWARDED_RECEIVED", true);
                sendPendingIntent(getPendingIntent(intent, FacebookSdk.getApplicationContext()));
            } else {
                Intent activityIntent = new Intent(FacebookSdk.getApplicationContext(), ReferralRewardNotificationHandlerActivity.class);
                activityIntent.putExtra("NOTIFICATION_INFO", referralReward);
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                sendPendingIntent(getPendingIntent(activityIntent, FacebookSdk.getApplicationContext()));
            }
            // Returning here keeps reward notifications out of the general NotificationInfo path
            // below.
            return;
        }
            if (data != null)
                notificationInfo = (NotificationInfo) JsonUtil.fromJson(data.toString(), NotificationInfo.class);
            try {

                // Review versus Detail is decided by a phrase in the raw payload text, not by a
                // data field; a review also gets an encoded booking event id from ServicesUtil.
                // Any exception here is logged and the launch below still happens.
                if (result.getNotification().getRawPayload().contains("Please rate your experience")){
                    notificationInfo.setEncodedBookingEventId(ServicesUtil.getEncodedEventId("2019-05-05",notificationInfo.getBookingEventId()));
                    notificationInfo.setNotificationType("Review");
                }else {
                    notificationInfo.setNotificationType("Detail");
                }

            } catch (Exception e) {
                LOGGER.log(this,e);
            }
            // When the app is in the background, it comes up fresh at HomeActivity with the parsed
            // info. When it is in the foreground, the data content decides the route below.
            if (isAppIsInBackground(FacebookSdk.getApplicationContext())) {
                Intent intent = new Intent(FacebookSdk.getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("NOTIFICATION_INFO", notificationInfo);
                intent.putExtra("OPENED_FROM_NOTIFICATION", true);
                sendPendingIntent(getPendingIntent(intent, FacebookSdk.getApplicationContext()));
            } else {
                // Promo-code notifications pass the raw JSON string rather than the parsed object.
                if(result.getNotification().getAdditionalData() != null
                        && result.getNotification().getAdditionalData().toString()
                        .contains("sm_promo_code_url") ) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("additional_data",result.getNotification().getAdditionalData().toString());
                    sendPendingIntent(getPendingIntent(intent, FacebookSdk.getApplicationContext()));
                }else if (result.getNotification().getAdditionalData() != null &&
                        EFFJava.valueFromJson(result.getNotification().getAdditionalData().toString(),
                                "encoded_booking_id") != null) {
                    // Booking notifications carry their target as a data URI; for example, an
                    // encoded_booking_id of "abc" gives "active-booking/abc".
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setData(Uri.parse("active-booking/"+EFFJava.valueFromJson(result.getNotification().getAdditionalData().toString(),
                            "encoded_booking_id")));
                    sendPendingIntent(getPendingIntent(intent, FacebookSdk.getApplicationContext()));
                } else {
                    // Fallback: NotificationHandlerActivity is reordered to the front, reusing an
                    // existing instance instead of clearing the task.
                    Intent activityIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationHandlerActivity.class);
                    activityIntent.putExtra("NOTIFICATION_INFO", notificationInfo);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    sendPendingIntent(getPendingIntent(activityIntent, FacebookSdk.getApplicationContext()));
                }
            }

    }

    /**
     * Every launch uses request code 0 with FLAG_UPDATE_CURRENT, so intents that differ only in
     * extras share one PendingIntent whose extras are replaced each time. Returns null if creation
     * throws.
     */
    private PendingIntent getPendingIntent(Intent intent, Context context) {
        PendingIntent pendingIntent = null;
        try {
            // API 31 and later require a mutability flag, so FLAG_IMMUTABLE is added only there.
            if (Build.VERSION.SDK_INT >= 31) {
                // for 31 and above
                pendingIntent = PendingIntent.getActivity(context, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // below 31
                pendingIntent = PendingIntent.getActivity(context, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } catch (Exception ignored) {

        }
        return pendingIntent;
    }

    private void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            // A null from getPendingIntent means the open does nothing; a cancelled PendingIntent
            // is only printed.
            if(pendingIntent != null)
                pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns false only when some process at IMPORTANCE_FOREGROUND lists this app's package. A
     * null process list, or the app running only behind other apps, counts as background.
     */
    private boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses != null) {
            // The loop does not stop at a match; later entries can only set the same false.
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        }
        return isInBackground;
    }
}
