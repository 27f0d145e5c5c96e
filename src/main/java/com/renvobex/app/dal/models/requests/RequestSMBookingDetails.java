/*
 * Fetches one booking's details from "v2/booking/{id}/detail" and maps the response to SMBooking.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.SMBooking;

public class RequestSMBookingDetails extends Request {
    public Integer bookingsID;

    public RequestSMBookingDetails(Integer bookingsID) {
        this.bookingsID = bookingsID;
    }

    @Override
    public String getURL() {
        // String concatenation puts a null id into the path as "null".
        return "v2/booking/" + bookingsID + "/detail";
    }

    @Override
    public Class<?> getResponseClass() {
        return SMBooking.class;
    }


}
