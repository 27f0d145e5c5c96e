// Stand-in for com.sendbird.android.SendBird (Sendbird Chat SDK v3, not served here): connection
// state, the current user, connection and channel handlers, and the total unread count, all
// against the in-memory ChatServer. Callbacks run on the main thread.
package com.sendbird.android;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendBird {

    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 400100;

    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onChannelChanged(BaseChannel channel) {
        }

        /**
         * This stub never calls it because it has no typing indicators; the SDK calls it when
         * members start or stop typing.
         */
        public void onTypingStatusUpdated(GroupChannel channel) {
        }
    }

    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static ConnectionState state = ConnectionState.CLOSED;
    private static User currentUser;

    private SendBird() {
    }

    /**
     * This works without a prior SendBird.init, which the SDK requires before connect.
     */
    public static void connect(String userId, ConnectHandler handler) {
        if (userId == null || userId.trim().isEmpty()) {
            ChatServer.post(() -> handler.onConnected(null, new SendBirdException("Invalid user id.", ERR_INVALID_PARAMETER)));
            return;
        }
        User user;
        synchronized (ChatServer.LOCK) {
            user = ChatServer.user(userId);
            currentUser = user;
            // The state goes straight from CLOSED to OPEN; CONNECTING, which the SDK reports while
            // a connection is being made, never occurs here.
            state = ConnectionState.OPEN;
        }
        ChatServer.post(() -> handler.onConnected(user, null));
    }

    public static void disconnect(DisconnectHandler handler) {
        synchronized (ChatServer.LOCK) {
            currentUser = null;
            state = ConnectionState.CLOSED;
        }
        if (handler != null) {
            ChatServer.post(handler::onDisconnected);
        }
    }

    public static ConnectionState getConnectionState() {
        synchronized (ChatServer.LOCK) {
            return state;
        }
    }

    public static User getCurrentUser() {
        synchronized (ChatServer.LOCK) {
            return currentUser;
        }
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        SendBirdException error = null;
        synchronized (ChatServer.LOCK) {
            if (currentUser == null) {
                error = notConnected();
            } else {
                currentUser.update(nickname, profileUrl);
            }
        }
        SendBirdException result = error;
        ChatServer.post(() -> handler.onUpdated(result));
    }

    /**
     * The handler is only stored: this stub never loses or rebuilds a connection, so no reconnect
     * callback ever runs, unlike in the SDK.
     */
    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        synchronized (ChatServer.LOCK) {
            connectionHandlers.put(identifier, handler);
        }
    }

    public static ConnectionHandler removeConnectionHandler(String identifier) {
        synchronized (ChatServer.LOCK) {
            return connectionHandlers.remove(identifier);
        }
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        synchronized (ChatServer.LOCK) {
            channelHandlers.put(identifier, handler);
        }
    }

    public static ChannelHandler removeChannelHandler(String identifier) {
        synchronized (ChatServer.LOCK) {
            return channelHandlers.remove(identifier);
        }
    }

    /** The sum of the current user's unread counts over the channels they are a member of. */
    public static void getTotalUnreadMessageCount(GroupChannel.GroupChannelTotalUnreadMessageCountHandler handler) {
        int total = 0;
        SendBirdException error = null;
        synchronized (ChatServer.LOCK) {
            if (currentUser == null) {
                error = notConnected();
            } else {
                for (GroupChannel channel : ChatServer.channelsOf(currentUser.getUserId())) {
                    total += channel.unreadCountOf(currentUser.getUserId());
                }
            }
        }
        int result = total;
        SendBirdException e = error;
        ChatServer.post(() -> handler.onResult(result, e));
    }

    /**
     * Records the delivery receipt for a chat push: data["sendbird"] is the push JSON with
     * "message_id" and "channel": {"channel_url"}. Pushes for unknown channels are ignored.
     */
    public static void markAsDelivered(Map<String, String> data) {
        String payload = data == null ? null : data.get("sendbird");
        if (payload == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(payload);
            String channelUrl = json.getJSONObject("channel").getString("channel_url");
            long messageId = json.optLong("message_id", 0);
            synchronized (ChatServer.LOCK) {
                GroupChannel channel = ChatServer.channels.get(channelUrl);
                if (channel != null) {
                    channel.markDelivered(messageId);
                }
            }
        } catch (Exception ignored) {
            // Not a Sendbird push payload: nothing to report.
        }
    }

    static String currentUserId() {
        synchronized (ChatServer.LOCK) {
            return currentUser == null ? null : currentUser.getUserId();
        }
    }

    static List<ChannelHandler> channelHandlers() {
        synchronized (ChatServer.LOCK) {
            return new ArrayList<>(channelHandlers.values());
        }
    }

    static SendBirdException notConnected() {
        return new SendBirdException("Connection must be made before you call this.", ERR_CONNECTION_REQUIRED);
    }
}
