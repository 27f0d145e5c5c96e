/*
 * Cleaning service booking request that holds the equipment flag, duration and cleaner count. In
 * getData it copies them onto the shared booking data before RequestCreateZohoBooking fills the
 * rest.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

import java.util.ArrayList;
import java.util.List;

public class RequestCleaningService extends RequestCreateZohoBooking {

    private boolean bring_equipment=false;
    /**
     * Starts empty and has no setter; getWeekDays returns this same list object, and getData does
     * not copy it onto the data.
     */
    private List<Integer> weekDays = new ArrayList<>();
    private int duration;
    private int no_of_cleaners;

    public boolean getBringEquipment() {
        return bring_equipment;
    }
    public List<Integer> getWeekDays() {
        return weekDays;
    }
    public int getDuration() {
        return duration;
    }
    public int getNo_of_cleaners() {
        return no_of_cleaners;
    }
    public void setBringEquipment(boolean bringEquipment) {
        this.bring_equipment = bringEquipment;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setNo_of_cleaners(int no_of_cleaners) {
        this.no_of_cleaners = no_of_cleaners;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        data.setDuration(duration);
        data.setNo_of_cleaners(no_of_cleaners);
        data.setBringEquipment(bring_equipment);
        return super.getData();
    }
}
