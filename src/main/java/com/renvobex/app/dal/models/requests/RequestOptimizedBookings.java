/*
 * Reads one page of past bookings. page and size reach the server only through the query string,
 * and the reply maps to BookingHistoryOptimizedList.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.BookingHistoryOptimizedList;

/**
 * One page of the customer's past bookings and quotes.
 */
public class RequestOptimizedBookings extends Request {

    /**
     * Transient, so Gson leaves them out of any JSON body; they are used only in getURL.
     */
    private transient int page;
    private transient int size;

    public RequestOptimizedBookings(int page, int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    public Class<?> getResponseClass() {
        return BookingHistoryOptimizedList.class;
    }

    @Override
    public String getURL() {
        // For example, page 2 and size 10 give
        // "v2/read/customer/booking?type=history&page=2&size=10".
        return "v2/read/customer/booking?type=history&page=" + page + "&size=" + size;
    }
}
