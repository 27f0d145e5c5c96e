/*
 * Groups nine booking collections under their JSON keys: upcoming, history and new bookings,
 * upcoming-history and new-history variants, two ZohoBooking lists and two Lead lists. Every
 * getter replaces a null field with an empty ArrayList, so callers can iterate without null
 * checks. The first three getters hand back a new list each call without storing it, while the
 * last six store the new list in the field. That difference decides whether an element added
 * through a getter is kept.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.Lead;

import java.util.ArrayList;
import java.util.List;

public class BookingLists {
    @SerializedName("upcomingBookings")
    private List<UpcomingSMBooking> upcomingBookings;

    @SerializedName("historyBookings")
    private List<HistorySMBooking> historyBookings;

    @SerializedName("newBookings")
    private List<NewSMBooking> newBookings;

    @SerializedName("upcomingHistoryBookings")
    private List<UpcomingSMBooking> upcomingHistoryBookings;

    @SerializedName("newHistoryBookings")
    private List<NewSMBooking> newHistoryBookings;

    @SerializedName("upcomingZohoBookings")
    private List<ZohoBooking> upcomingZohoBookings;

    @SerializedName("historyZohoBookings")
    private List<ZohoBooking> historyZohoBookings;

    @SerializedName("leads")
    private List<Lead> leads;

    @SerializedName("historyLeads")
    private List<Lead> historyLeads;

    public List<UpcomingSMBooking> getUpcomingBookings() {
        // A null field yields a new, unstored empty list. An element added to the returned list is
        // lost, and the next call returns another empty list, so setUpcomingBookings is the way to
        // fill a missing list. The same holds for getHistoryBookings and getNewBookings.
        return upcomingBookings == null ? new ArrayList<>() : upcomingBookings;
    }

    public void setUpcomingBookings(List<UpcomingSMBooking> upcomingBookings) {
        this.upcomingBookings = upcomingBookings;
    }

    public List<HistorySMBooking> getHistoryBookings() {
        return historyBookings == null ? new ArrayList<>() : historyBookings;
    }

    public void setHistoryBookings(List<HistorySMBooking> historyBookings) {
        this.historyBookings = historyBookings;
    }

    public List<NewSMBooking> getNewBookings() {
        return newBookings == null ? new ArrayList<>() : newBookings;
    }

    public void setNewBookings(List<NewSMBooking> newBookings) {
        this.newBookings = newBookings;
    }

    public List<UpcomingSMBooking> getUpcomingHistoryBookings() {
        // Creates and stores the list on first access. With a null field,
        // getUpcomingHistoryBookings().add(b) followed by a second call returns a list of size 1,
        // because both calls return the same object.
        if (upcomingHistoryBookings == null) {
            upcomingHistoryBookings = new ArrayList<>();
        }
        return upcomingHistoryBookings;
    }

    /**
     * Passing null is allowed; the next get call then creates and stores a fresh empty list.
     */
    public void setUpcomingHistoryBookings(List<UpcomingSMBooking> upcomingHistoryBookings) {
        this.upcomingHistoryBookings = upcomingHistoryBookings;
    }

    public List<NewSMBooking> getNewHistoryBookings() {
        if (newHistoryBookings == null) {
            newHistoryBookings = new ArrayList<>();
        }
        return newHistoryBookings;
    }

    public void setNewHistoryBookings(List<NewSMBooking> newHistoryBookings) {
        this.newHistoryBookings = newHistoryBookings;
    }

    public List<ZohoBooking> getUpcomingZohoBookings() {
        if (upcomingZohoBookings == null) {
            upcomingZohoBookings = new ArrayList<>();
        }
        return upcomingZohoBookings;
    }

    public void setUpcomingZohoBookings(List<ZohoBooking> upcomingZohoBookings) {
        this.upcomingZohoBookings = upcomingZohoBookings;
    }

    public List<ZohoBooking> getHistoryZohoBookings() {
        if (historyZohoBookings == null) {
            historyZohoBookings = new ArrayList<>();
        }
        return historyZohoBookings;
    }

    public void setHistoryZohoBookings(List<ZohoBooking> historyZohoBookings) {
        this.historyZohoBookings = historyZohoBookings;
    }

    /**
     * Same store-on-first-access rule as the other lazy getters, so leads added through this
     * getter persist in the object.
     */
    public List<Lead> getLeads() {
        if (leads == null) {
            leads = new ArrayList<>();
        }
        return leads;
    }

    public void setLeads(List<Lead> leads) {
        this.leads = leads;
    }

    public List<Lead> getHistoryLeads() {
        if (historyLeads == null) {
            historyLeads = new ArrayList<>();
        }
        return historyLeads;
    }

    public void setHistoryLeads(List<Lead> historyLeads) {
        this.historyLeads = historyLeads;
    }
}
