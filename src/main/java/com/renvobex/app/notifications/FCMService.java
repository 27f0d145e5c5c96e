/*
 * Turns incoming Firebase data messages into notifications the user can see. onMessageReceived
 * checks the payload in a fixed order. It either hands it to Intercom, acknowledges and parses a
 * Sendbird chat payload for sendNotification, or posts a title-only notification on the shared
 * "CHANNEL_ID" channel with an id from the static counter. sendNotification is static and takes a
 * Context, so it depends on no service state, and it tags each notification with the current time
 * instead of using the counter. Any exception from the routing is caught and passed to LOGGER
 * rather than leaving the callback.
 */
package com.renvobex.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.SendBird;
import com.sendbird.android.log.Logger;
import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.SplashActivity;
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes each incoming message to Intercom, to Sendbird chat, or otherwise to a generic
 * notification that opens the splash screen. New tokens are handled as in FCMInstanceIDService, since
 * only this service receives the messaging events.
 */
public class FCMService extends FCMInstanceIDService {
    /**
     * One client is created per service instance and reused for every message.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();
    /**
     * Static counter behind getNotficationId. It lives as long as the process, so numbering starts
     * again at 0 when the process is recreated.
     */
    private static int mNotificationId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            // Intercom is tested first, so an Intercom push that also carried a "sendbird" key
            // goes to Intercom only.
            if (intercomPushClient.isIntercomPush(data)) {
                intercomPushClient.handlePush(getApplication(), data);
            } else if (remoteMessage.getData().containsKey("sendbird")) {
                try {
                    String message = remoteMessage.getData().get("sendbird");
                    // Delivery is marked before the JSON is parsed, so Sendbird records the
                    // message as delivered even if parsing fails and no notification is shown.
                    SendBird.markAsDelivered(remoteMessage.getData());
                    JSONObject jsonObject = new JSONObject(message);
                    sendNotification(getApplicationContext(), jsonObject);
                } catch (JSONException e) {
                    Logger.e(e);
                }
            } else {
                Intent notificationIntent = new Intent(FCMService.this, SplashActivity.class);
                // If creation throws, this stays null and the notification is posted without a tap
                // action (see the check before build).
                PendingIntent pendingIntent = null;
                try {
                    // API 31 and later require a mutability flag on a PendingIntent; below that,
                    // FLAG_IMMUTABLE is left off. Request code 0 means every generic notification
                    // shares one PendingIntent, refreshed by FLAG_UPDATE_CURRENT.
                    if (Build.VERSION.SDK_INT >= 31) {
                        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                } catch (Exception ignored) {
                }

                // The title comes from a fixed string, with the app name as the other branch;
                // nothing from the message payload is shown in the generic notification.
                String title = CUtils.isEmpty("Service Market") ? getString(R.string.app_name) : "Service Market";
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating the channel on every message is allowed, because once "CHANNEL_ID"
                    // exists the call does not reset its importance. sendNotification uses the
                    // same ID, so chat and generic notifications share one channel.
                    notificationManager.createNotificationChannel(new NotificationChannel("CHANNEL_ID", "CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH));
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID")
                        .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                        .setContentTitle(title)
                        .setColor(ContextCompat.getColor(this, R.color.orange))
                        .setAutoCancel(true);


                if (pendingIntent != null){
                    builder.setContentIntent(pendingIntent);
                }

                Notification notification = builder.build();
                // Each call takes the next counter value (0, 1, 2, ...), so generic notifications
                // stack instead of replacing each other.
                notificationManager.notify(getNotficationId(), notification);
            }
        } catch (Exception e) {
            LOGGER.log(FCMService.this, e);
        }

    }
    /**
     * Expects a payload with a "message" string, a "channel" object holding "channel_url", and an
     * optional "sender" object with "name". A missing required key throws JSONException to the
     * caller.
     */
    public static void sendNotification(Context context, JSONObject message) throws JSONException {
        // channelUrl holds the "message" text, which becomes the notification body through
        // setContentText.
        String channelUrl = message.getString("message");
        JSONObject data = message.getJSONObject("channel");
        String groupChannelUrl = data.getString("channel_url");
        // The app name is the fallback title when the payload has no sender.
        String title = context.getString(R.string.app_name);
        if(message.has("sender")) {
            JSONObject sender = message.getJSONObject("sender");
            title = sender.getString("name");
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("CHANNEL_ID", name, importance);
            notificationManager.createNotificationChannel(mChannel);

        }

        // The channel URL and a from-notification marker travel as extras for
        // GroupChannelActivity; CLEAR_TOP drops any activities above an existing instance of it.
        Intent intent = new Intent(context, GroupChannelActivity.class);
        intent.putExtra("groupChannelUrl", groupChannelUrl);
        intent.putExtra("OPENED_FROM_NOTIFICATION", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = null;
        try {
            // The request code comes from the channel URL, so each chat channel has its own
            // PendingIntent. A new message in the same channel updates that channel's extras.
            if (Build.VERSION.SDK_INT >= 31) {
                // for 31 and above
                pendingIntent = PendingIntent.getActivity(context, groupChannelUrl.hashCode(), intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, groupChannelUrl.hashCode(), intent,  PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } catch (Exception ignored) {
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // PRIORITY_MAX and DEFAULT_ALL take effect on devices before O; from O onward the
        // channel's IMPORTANCE_HIGH governs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(title)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_round))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        if (pendingIntent != null){
            builder.setContentIntent(pendingIntent);
        }

        builder.setContentText(channelUrl);
        // A millisecond timestamp as the tag, with the id fixed at 0, keeps each chat notification
        // separate. Two notifications posted in the same millisecond would share a tag, and the
        // second would replace the first.
        String id = String.valueOf(System.currentTimeMillis());
        notificationManager.notify(id, 0, builder.build());


    }


    /**
     * Post-increment returns the current value and then advances it; after Integer.MAX_VALUE it
     * wraps to negative numbers.
     */
    public static int getNotficationId()
    {
        return mNotificationId++;
    }

}
