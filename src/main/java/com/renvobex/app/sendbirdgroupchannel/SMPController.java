package com.renvobex.app.sendbirdgroupchannel;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.notifications.FCMService;
import com.renvobex.app.utils.LOGGER;

import org.json.JSONObject;

/**
 * Chat message notifications while the SendBird connection is open (SendBird sends no push to a
 * connected user). ConnectionManager calls register() after every connect and reconnect; the
 * handler is kept under one id, so registering again replaces it. A message that arrives while
 * the app is not in front is shown as a chat notification, in the same form as a chat push.
 */
public class SMPController {

    private static final String CHANNEL_HANDLER_ID = "SMP_CONTROLLER_CHANNEL_HANDLER";
    private static SMPController instance;

    private SMPController() {
    }

    public static synchronized SMPController getInstance() {
        if (instance == null) {
            instance = new SMPController();
        }
        return instance;
    }

    public void register() {
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                if (AppContext.isAppInFront() || !(message instanceof UserMessage)) {
                    return;
                }
                UserMessage userMessage = (UserMessage) message;
                try {
                    // The shape of a SendBird chat push: message, channel.channel_url, sender.name
                    JSONObject push = new JSONObject();
                    push.put("message", userMessage.getMessage());
                    push.put("channel", new JSONObject().put("channel_url", channel.getUrl()));
                    if (userMessage.getSender() != null) {
                        push.put("sender", new JSONObject().put("name", userMessage.getSender().getNickname()));
                    }
                    FCMService.sendNotification(AppContext.getContext(), push);
                } catch (Exception e) {
                    LOGGER.log(SMPController.this, e);
                }
            }
        });
    }
}
