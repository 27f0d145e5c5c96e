/*
 * Sends a new quote status for one booking event, with the event id inside the URL path. The
 * request carries the user header and method code 2, and the success element is read as a boxed
 * Boolean.
 */
package com.renvobex.app.dal.models.requests;

import java.util.Map;

public class RequestUpdateQuoteStatus extends Request {

    private Integer eventID;

    public String status;

    public RequestUpdateQuoteStatus(Integer eventID, String status) {
        this.eventID    = eventID;
        this.status     = status;
    }

    @Override
    public String getURL() {
        // A null eventID is concatenated as the text "null".
        return "v1.0/booking-event/" + eventID + "/quote-status-update";
    }

    @Override
    public Class<?> getResponseClass() {
        return Boolean.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public int getRequestMethod() {
        return 2;
    }

    @Override
    public String getResponseMappingElement () {
        return "success";
    }

}
