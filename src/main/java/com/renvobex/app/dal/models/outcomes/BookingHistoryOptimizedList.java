/*
 * Holds one page of booking history as Gson builds it from JSON: a list of Lead quotes, a list of
 * HistorySMBooking bookings and the lastPageNumber. The getters return the fields as stored
 * without replacing null, so a missing key leaves that list or number null.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.Lead;

import java.util.List;

public class BookingHistoryOptimizedList {
    @SerializedName("quotes")
    @Expose
    private List<Lead> quotes = null;
    @SerializedName("bookings")
    @Expose
    private List<HistorySMBooking> bookings = null;
    /**
     * Boxed Integer, so callers must check it for null before comparing it with a page index.
     */
    @SerializedName("lastPageNumber")
    @Expose
    private Integer lastPageNumber;

    public List<Lead> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<Lead> quotes) {
        this.quotes = quotes;
    }

    public List<HistorySMBooking> getBookings() {
        return bookings;
    }

    public void setBookings(List<HistorySMBooking> bookings) {
        this.bookings = bookings;
    }

    public Integer getLastPageNumber() {
        return lastPageNumber;
    }

    public void setLastPageNumber(Integer lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }
}
