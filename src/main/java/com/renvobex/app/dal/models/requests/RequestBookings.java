/*
 * Reads the customer's booking lists from v1.0/read/customer/booking into BookingLists, with the
 * inherited headers and method code 0.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.BookingLists;

public class RequestBookings extends Request {

    @Override
    public Class<?> getResponseClass() {
        return BookingLists.class;
    }

    @Override
    public String getURL() {
        return "v1.0/read/customer/booking";
    }
}
