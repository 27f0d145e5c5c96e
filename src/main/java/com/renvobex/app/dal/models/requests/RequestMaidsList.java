/*
 * Asks for the workers booked on one event. It passes the encoded event id in a bookingEventId
 * header and reads the reply as a list of Maid.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.Maid;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestMaidsList extends RequestList {

    private String encodedEventId;

    public RequestMaidsList(String encodedEventId)
    {
        this.encodedEventId = encodedEventId;
    }

    public String getEncodedEventId() { return encodedEventId; }

    public void setEncodedEventId(String value) { encodedEventId = value; }

    @Override
    public String getURL() {
        return "v1.0/service-provider/bookedEventWorker";
    }

    @Override
    public Type getResponseListType() {
        // The anonymous TypeToken subclass keeps the generic List<Maid> type, which a plain class
        // literal would lose to erasure, so Gson can build typed elements.
        return new TypeToken<List<Maid>>() { }.getType();
    }

    @Override
    public Map<String, String> getRequestHeader() {

        Map<String, String> header = new HashMap<>();
        // The id travels as a header, not in the URL, and a null id is put into the map as it is.
        header.put("bookingEventId", getEncodedEventId());

        return header;
    }
}
