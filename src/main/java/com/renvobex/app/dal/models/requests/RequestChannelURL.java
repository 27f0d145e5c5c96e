/*
 * Fetches the detail of a booking event by its reference and keeps the reply as a raw String; the
 * method and header come from the base class.
 */
package com.renvobex.app.dal.models.requests;

public class RequestChannelURL extends Request {

    private String bookingReference;

    public RequestChannelURL(String bookingReference){
        this.bookingReference = bookingReference;
    }

    @Override
    public String getURL() {
        return "v2/booking-event/" + bookingReference + "/detail";
    }

    @Override
    public Class<?> getResponseClass() {
        return String.class;
    }

}
