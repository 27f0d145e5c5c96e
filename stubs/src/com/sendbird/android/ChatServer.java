// Part of the stand-in for the Sendbird Chat SDK v3 (not served here). Not an SDK class: it is the
// in-memory Sendbird server the SDK would talk to (users, group channels, messages, unread counts),
// with two server-side calls - createChannel and postMessage - for whoever plays the other member
// (the backend stand-in when it creates a booking's channel, or a test playing the partner).
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatServer {

    static final Object LOCK = new Object();
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static long nextMessageId = 1;
    private static long clock;

    private ChatServer() {
    }

    /** Creates (or returns) the group channel with this url and adds the given users to it. */
    public static GroupChannel createChannel(String channelUrl, String name, String... userIds) {
        synchronized (LOCK) {
            GroupChannel channel = channels.get(channelUrl);
            if (channel == null) {
                channel = new GroupChannel(channelUrl, name == null ? "" : name, now());
                channels.put(channelUrl, channel);
            }
            for (String userId : userIds) {
                channel.join(user(userId));
            }
            return channel;
        }
    }

    /**
     * Posts a text message from senderId (who joins the channel if needed). Every other member's
     * unread count goes up, and if the connected user is a member the channel handlers are told.
     */
    public static UserMessage postMessage(String channelUrl, String senderId, String text) {
        GroupChannel channel;
        UserMessage message;
        synchronized (LOCK) {
            channel = createChannel(channelUrl, null, senderId);
            message = channel.append(user(senderId), text);
        }
        if (channel.isMember(SendBird.currentUserId())) {
            for (SendBird.ChannelHandler handler : SendBird.channelHandlers()) {
                post(() -> {
                    handler.onMessageReceived(channel, message);
                    handler.onChannelChanged(channel);
                });
            }
        }
        return message;
    }

    /** Forgets every user, channel and message (a fresh server). */
    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            channels.clear();
        }
    }

    static User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId);
            users.put(userId, user);
        }
        return user;
    }

    static long newMessageId() {
        return nextMessageId++;
    }

    /** Milliseconds, strictly increasing so that ordering by time is stable. */
    static long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    /** The channels userId is a member of, most recently active first. */
    static List<GroupChannel> channelsOf(String userId) {
        List<GroupChannel> list = new ArrayList<>();
        for (GroupChannel channel : channels.values()) {
            if (channel.isMember(userId)) {
                list.add(channel);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastActivity(), a.lastActivity()));
        return list;
    }

    static void post(Runnable runnable) {
        main.post(runnable);
    }
}
