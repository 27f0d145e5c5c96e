/*
 * Same paged read as RequestOptimizedBookings, but type=upcoming and a
 * BookingUpcomingOptimizedList reply.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList;

/**
 * One page of the customer's upcoming bookings and quotes.
 */
public class RequestOptimizedUpcomingBookings extends Request {

    /**
     * Transient, so Gson skips them; only the query string built in getURL carries them.
     */
    private transient int page;
    private transient int size;

    public RequestOptimizedUpcomingBookings(int page, int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    public Class<?> getResponseClass() {
        return BookingUpcomingOptimizedList.class;
    }

    @Override
    public String getURL() {
        // For example, page 0 and size 20 give
        // "v2/read/customer/booking?type=upcoming&page=0&size=20".
        return "v2/read/customer/booking?type=upcoming&page=" + page + "&size=" + size;
    }
}
