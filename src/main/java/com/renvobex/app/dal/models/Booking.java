/*
 * Base type for items listed as bookings, with fixed defaults that subclasses override. compareTo
 * orders by getDateTimeMillis, so overriding that method changes how bookings sort.
 */
package com.renvobex.app.dal.models;

import java.util.Date;

public class Booking implements Comparable<Booking> {
    public String getStatus() {
        return null;
    }

    public int getBasePrice() {
        return 0;
    }


    public String getCurrency() {
        // The value ends in a space, so "AED " + "120" reads "AED 120".
        return "AED ";
    }

    public String getFinalCost() {
        return null;
    }

    public String getFinalCostWithoutCurrency() {
        return null;
    }

    public String getSimpleStatus() {
        return null;
    }

    public long getDateTimeMillis() {
        // Defaults to the current time, so a plain Booking sorts as if dated at the moment of the
        // call.
        return new Date().getTime();
    }

    public boolean isHourlyService(){
        return false;
    }
    public String getDateTime() {
        return null;
    }

    public String getServiceName(){
        return null;
    }

    public int getServiceId() {
        return 0;
    }

    public double getTotalAmountToCollect() {
        return 0.0;
    }

    @Override
    public int compareTo(Booking o) {
        // Ascending by milliseconds, earliest first; each side uses its own getDateTimeMillis
        // override.
        return Long.valueOf(getDateTimeMillis()).compareTo(o.getDateTimeMillis());
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity equality, as in Object.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
