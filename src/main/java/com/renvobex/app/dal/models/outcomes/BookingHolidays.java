/*
 * Gson model of one blocked day, kept as three separate numbers rather than a date; fields left
 * out of the JSON read as 0.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * A day on which no booking can be made. The month is 1-based.
 */
public class BookingHolidays {

    @SerializedName("year")
    private int year;

    /**
     * When feeding java.util.Calendar, whose months start at 0, subtract one.
     */
    @SerializedName("month")
    private int month;

    @SerializedName("day")
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
