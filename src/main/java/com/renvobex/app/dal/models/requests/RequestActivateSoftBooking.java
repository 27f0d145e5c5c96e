/*
 * Targets the soft-booking endpoint for one booking id, with method code 2, token-only headers and
 * a ResponseBooking result.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.ResponseBooking;

import java.util.Map;

public class RequestActivateSoftBooking extends Request {
    private int bookingID;

    public int getBookingID() {
        return bookingID;
    }
    public RequestActivateSoftBooking(int bookingID) {
        this.bookingID = bookingID;
    }



    @Override
    public String getURL() {
        // Booking id 42 gives "v1.0/booking/42/create-soft-booking-custom-quote", resolved against
        // the host because hasCompleteURL stays false.
        return "v1.0/booking/" + getBookingID() + "/create-soft-booking-custom-quote";
    }

    @Override
    public Class<?> getResponseClass() {
        return ResponseBooking.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getSimpleHeader();
    }

    @Override
    public int getRequestMethod() {
        return 2;
    }
}
