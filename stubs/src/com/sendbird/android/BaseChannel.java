// Stand-in for com.sendbird.android.BaseChannel (Sendbird Chat SDK v3, not served here): a channel's
// url, name and in-memory message history; sending a text message as the connected user.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChannel {

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    private final String url;
    private final String name;
    private final long createdAt;
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url, String name, long createdAt) {
        this.url = url;
        this.name = name;
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /** Sends a text message as the connected user; other members' unread counts go up. */
    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        UserMessage message = null;
        SendBirdException error = null;
        synchronized (ChatServer.LOCK) {
            User sender = SendBird.getCurrentUser();
            if (sender == null) {
                error = SendBird.notConnected();
            } else if (!canSend(sender.getUserId())) {
                error = new SendBirdException("Not a member of this channel.", 400108);
            } else {
                message = append(sender, text);
            }
        }
        UserMessage sent = message;
        SendBirdException e = error;
        if (handler != null) {
            ChatServer.post(() -> handler.onSent(sent, e));
        }
        return sent;
    }

    /** A query that pages backwards through the history from the newest message. */
    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    abstract boolean canSend(String userId);

    /** Stores a message; called with ChatServer.LOCK held. */
    UserMessage append(User sender, String text) {
        UserMessage message = new UserMessage(ChatServer.newMessageId(), url, ChatServer.now(), text, sender);
        messages.add(message);
        onAppended(message);
        return message;
    }

    void onAppended(UserMessage message) {
    }
}
