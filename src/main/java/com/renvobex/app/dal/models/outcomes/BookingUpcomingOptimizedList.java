/*
 * Holds one page of upcoming bookings as Gson builds it from JSON: a list of Lead quotes, a list
 * of UpcomingSMBooking bookings and the lastPageNumber. The getters return the fields as stored,
 * so any list or the page number may be null when its key is missing.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.Lead;

import java.util.List;

public class BookingUpcomingOptimizedList {
    @SerializedName("quotes")
    @Expose
    private List<Lead> quotes = null;
    @SerializedName("bookings")
    @Expose
    private List<UpcomingSMBooking> bookings = null;
    @SerializedName("lastPageNumber")
    @Expose
    private Integer lastPageNumber;

    public List<Lead> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<Lead> quotes) {
        this.quotes = quotes;
    }

    public List<UpcomingSMBooking> getBookings() {
        return bookings;
    }

    public void setBookings(List<UpcomingSMBooking> bookings) {
        this.bookings = bookings;
    }

    public Integer getLastPageNumber() {
        return lastPageNumber;
    }

    public void setLastPageNumber(Integer lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }
}
