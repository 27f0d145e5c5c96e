/*
 * Asks the backend to create a chat channel for a booking reference through the create-channel
 * path. It is sent with method code 1 and the simple header, and the reply is kept as a raw
 * String.
 */
package com.renvobex.app.dal.models.requests;

import java.util.Map;

public class RequestCreateChannel extends Request {

    private String bookingReference;

    public RequestCreateChannel(String bookingReference){
        this.bookingReference = bookingReference;
    }

    @Override
    public String getURL() {
        return "v1.0/sendbird/create-channel/" + bookingReference;
    }

    @Override
    public Class<?> getResponseClass() {
        return String.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return super.getSimpleHeader();
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }
}
