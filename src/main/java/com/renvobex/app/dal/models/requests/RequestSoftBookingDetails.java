/*
 * Fetches soft booking creation details for one booking id, which forms the last URL segment. The
 * reply maps to RequestSoftBookingDetailsResponse, and the simple header is sent.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;

import java.util.Map;

public class RequestSoftBookingDetails extends Request {

    private String bookingID;

    public String getBookingID() {
        return bookingID;
    }

    public RequestSoftBookingDetails(String bookingID) {
        this.bookingID = bookingID;
    }


    @Override
    public String getURL() {
        return "v1.0/booking/soft-booking-creation-details/" + getBookingID();
    }

    @Override
    public Class<?> getResponseClass() {
        return RequestSoftBookingDetailsResponse.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getSimpleHeader();
    }

    /**
     * Method code 0, unlike the create and update requests here, which return 1 or 2.
     */
    @Override
    public int getRequestMethod() {
        return 0;
    }
}
