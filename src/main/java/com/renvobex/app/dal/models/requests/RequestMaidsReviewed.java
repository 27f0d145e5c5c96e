/*
 * Fetches the review state of one event. The encoded event id goes in an eventId header, and the
 * data element of the reply is mapped to EventBeingReviewed.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.EventBeingReviewed;

import java.util.HashMap;
import java.util.Map;

public class RequestMaidsReviewed extends Request {

    private String encodedEventId;

    public RequestMaidsReviewed(String encodedEventId)
    {
        this.encodedEventId = encodedEventId;
    }

    public String getEncodedEventId() { return encodedEventId; }

    public void setEncodedEventId(String value) { encodedEventId = value; }

    @Override
    public String getURL() {
        return "v1.0/customer/eventReview";
    }

    @Override
    public Class<?> getResponseClass() {
        return EventBeingReviewed.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {

        Map<String, String> header = new HashMap<>();
        // Unlike the worker list call, the header key here is eventId; the value is whatever the
        // constructor or setter last stored.
        header.put("eventId", getEncodedEventId());

        return header;
    }

    @Override
    public String getResponseMappingElement() {
        return "data";
    }
}
