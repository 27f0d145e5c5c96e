/*
 * Describes a daily working window: an id, start hour, working hour count, required hours, a
 * from/till pair, priority and description. The four-argument constructor and setWorkingHours
 * store one more than the hours passed in, and getEndHour subtracts that one back. The no-argument
 * constructor and Gson's direct field writes store their value without the increment. As a result,
 * the same working hour count can yield different end hours depending on how the object was
 * filled.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

public class BookingTimings {

    @SerializedName("id")
    private int id;

    @SerializedName("from")
    private long from;

    @SerializedName("till")
    private long till;

    @SerializedName("startHour")
    private int startHour;

    /**
     * Gson writes this field directly from JSON, bypassing setWorkingHours, so a JSON value of 9
     * is stored as 9, not 10.
     */
    @SerializedName("workingHours")
    private int workingHours;

    @SerializedName("hoursRequired")
    private int hoursRequired;

    @SerializedName("priority")
    private String priority;

    @SerializedName("description")
    private String description;

    /**
     * Gson calls this no-argument constructor, so a JSON object without startHour, workingHours or
     * hoursRequired keeps 8, 9 and 5. With these values, getEndHour() returns 8 + (9 - 1) = 16.
     */
    public BookingTimings() {
        this.id = 1;
        this.startHour = 8;
        this.workingHours = 9;
        this.hoursRequired = 5;
    }

    /**
     * Stores workingHours plus one and keeps winMarginHours as hoursRequired, which getMarginHours
     * returns. new BookingTimings(2, 8, 9, 3) stores 10 working hours and gives getEndHour() 8 +
     * (10 - 1) = 17.
     */
    public BookingTimings(int id, int startHour, int workingHours, int winMarginHours) {
        this.id = id;
        this.startHour = startHour;
        this.workingHours = workingHours + 1;
        this.hoursRequired = winMarginHours;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Boxes the primitive field, so it never returns null; an absent from key reads as 0.
     */
    public Long getFrom() {
        return from;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the same applies to
     * setTill.
     */
    public void setFrom(Long from) {
        this.from = from;
    }

    public Long getTill() {
        return till;
    }

    public void setTill(Long till) {
        this.till = till;
    }

    public int getStartHour() {
        return startHour;
    }

    /**
     * Start hour plus stored working hours minus one. For example, start 8 with 10 stored gives
     * 17, and start 8 with 9 stored gives 16.
     */
    public int getEndHour() {
        return startHour + (workingHours - 1);
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    /**
     * Returns the stored value, which is one more than was passed after the four-argument
     * constructor or setWorkingHours: setWorkingHours(9) makes this return 10.
     */
    public int getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(int workingHours) {
        this.workingHours = workingHours + 1;
    }

    public int getMarginHours() {
        return this.hoursRequired;
    }

    public void setHoursRequired(int hoursRequired) {
        this.hoursRequired = hoursRequired;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
