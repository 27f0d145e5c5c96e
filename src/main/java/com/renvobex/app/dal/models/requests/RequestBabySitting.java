/*
 * Adds a child count, hours and an under-two flag to the cleaning request, copying them into the
 * shared booking data when it is built.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

import java.util.ArrayList;
import java.util.List;

public class RequestBabySitting extends RequestCleaning {

    private String noOfChildren;
    private double noOfHours;
    private boolean anyUnderTwo;
    private List<Integer> weekDays;

    public RequestBabySitting() {
        // Starts empty and has no setter, so callers add days through the list returned by
        // getWeekDays.
        weekDays = new ArrayList<>();
    }

    public String getNoOfChildren() {
        return noOfChildren;
    }

    public List<Integer> getWeekDays() {
        return weekDays;
    }

    public double getNoOfHours() {
        return noOfHours;
    }

    public void setAnyUnderTwo(boolean anyUnderTwo) {
        this.anyUnderTwo = anyUnderTwo;
    }

    public void setNoOfChildren(String noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setNoOfHours(double noOfHours) {
        this.noOfHours = noOfHours;
    }

    public boolean isAnyUnderTwo() {
        return anyUnderTwo;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        // Writes these values before super.getData runs, so the parent returns data that already
        // includes them. Hours is a double, e.g. 2.5.
        data.setNoOfChildren(noOfChildren);
        data.setNo_OfHours(noOfHours);
        data.setUnderTwo(anyUnderTwo);
        return super.getData();
    }
}
