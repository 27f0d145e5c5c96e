// Stand-in for com.sendbird.android.SendBirdException (Sendbird Chat SDK v3, not served here).
package com.sendbird.android;

public class SendBirdException extends Exception {

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
