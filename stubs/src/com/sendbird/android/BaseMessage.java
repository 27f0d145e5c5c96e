// Stand-in for com.sendbird.android.BaseMessage (Sendbird Chat SDK v3, not served here): a message
// kept in a channel's in-memory history.
package com.sendbird.android;

public abstract class BaseMessage {

    private final long messageId;
    private final String channelUrl;
    private final long createdAt;

    BaseMessage(long messageId, String channelUrl, long createdAt) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.createdAt = createdAt;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
