// Stand-in for com.sendbird.android.UserMessage (Sendbird Chat SDK v3, not served here): a text
// message with its sender.
package com.sendbird.android;

public class UserMessage extends BaseMessage {

    private final String message;
    private final User sender;

    UserMessage(long messageId, String channelUrl, long createdAt, String message, User sender) {
        super(messageId, channelUrl, createdAt);
        this.message = message;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }
}
