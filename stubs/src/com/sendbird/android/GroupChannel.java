// Stand-in for com.sendbird.android.GroupChannel (Sendbird Chat SDK v3, not served here): members,
// per-member unread counts and push preference, leaving, fetching by url and listing the connected
// user's channels, all in the in-memory ChatServer. Callbacks run on the main thread.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupChannel extends BaseChannel {

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelSetPushPreferenceHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelLeaveHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }

    private final Map<String, User> members = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Set<String> pushOff = new HashSet<>();
    private final Set<Long> delivered = new HashSet<>();
    private UserMessage lastMessage;

    GroupChannel(String url, String name, long createdAt) {
        super(url, name, createdAt);
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    /** The channel with this url; the connected user joins it when it is new to them. */
    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        String userId = SendBird.currentUserId();
        if (userId == null) {
            ChatServer.post(() -> handler.onResult(null, SendBird.notConnected()));
            return;
        }
        if (channelUrl == null || channelUrl.isEmpty()) {
            ChatServer.post(() -> handler.onResult(null, new SendBirdException("Invalid channel url.", SendBird.ERR_INVALID_PARAMETER)));
            return;
        }
        GroupChannel channel = ChatServer.createChannel(channelUrl, null, userId);
        ChatServer.post(() -> handler.onResult(channel, null));
    }

    public List<User> getMembers() {
        synchronized (ChatServer.LOCK) {
            return new ArrayList<>(members.values());
        }
    }

    /**
     * Typed as UserMessage in this stub, while the SDK's getLastMessage returns a BaseMessage.
     */
    public UserMessage getLastMessage() {
        synchronized (ChatServer.LOCK) {
            return lastMessage;
        }
    }

    /** The connected user's unread count in this channel. */
    public int getUnreadMessageCount() {
        synchronized (ChatServer.LOCK) {
            return unreadCountOf(SendBird.currentUserId());
        }
    }

    /** Sets the connected user's unread count here to 0. */
    public void markAsRead() {
        // Only the stored count changes; unlike the SDK, no read receipt reaches the other members
        // or any channel handler.
        synchronized (ChatServer.LOCK) {
            String userId = SendBird.currentUserId();
            if (userId != null && members.containsKey(userId)) {
                unread.put(userId, 0);
            }
        }
    }

    public boolean isPushEnabled() {
        synchronized (ChatServer.LOCK) {
            return !pushOff.contains(SendBird.currentUserId());
        }
    }

    public void setPushPreference(boolean enable, GroupChannelSetPushPreferenceHandler handler) {
        SendBirdException error = null;
        synchronized (ChatServer.LOCK) {
            String userId = SendBird.currentUserId();
            if (userId == null) {
                error = SendBird.notConnected();
            } else if (enable) {
                pushOff.remove(userId);
            } else {
                pushOff.add(userId);
            }
        }
        SendBirdException e = error;
        ChatServer.post(() -> handler.onResult(e));
    }

    /** The connected user leaves; the channel no longer appears in their list. */
    public void leave(GroupChannelLeaveHandler handler) {
        SendBirdException error = null;
        synchronized (ChatServer.LOCK) {
            String userId = SendBird.currentUserId();
            if (userId == null) {
                error = SendBird.notConnected();
            } else if (members.remove(userId) == null) {
                error = new SendBirdException("Not a member of this channel.", 400108);
            } else {
                unread.remove(userId);
                pushOff.remove(userId);
            }
        }
        SendBirdException e = error;
        ChatServer.post(() -> handler.onResult(e));
    }

    void join(User user) {
        if (!members.containsKey(user.getUserId())) {
            members.put(user.getUserId(), user);
            unread.put(user.getUserId(), 0);
        }
    }

    boolean isMember(String userId) {
        synchronized (ChatServer.LOCK) {
            return userId != null && members.containsKey(userId);
        }
    }

    int unreadCountOf(String userId) {
        Integer count = userId == null ? null : unread.get(userId);
        return count == null ? 0 : count;
    }

    long lastActivity() {
        return lastMessage != null ? lastMessage.getCreatedAt() : getCreatedAt();
    }

    void markDelivered(long messageId) {
        delivered.add(messageId);
    }

    @Override
    boolean canSend(String userId) {
        return members.containsKey(userId);
    }

    @Override
    void onAppended(UserMessage message) {
        lastMessage = message;
        String senderId = message.getSender().getUserId();
        for (String memberId : members.keySet()) {
            if (!memberId.equals(senderId)) {
                unread.put(memberId, unreadCountOf(memberId) + 1);
            }
        }
    }
}
