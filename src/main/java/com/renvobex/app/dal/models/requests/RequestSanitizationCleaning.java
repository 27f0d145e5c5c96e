/*
 * Extends RequestCleaning with sanitization details held in plain fields: property type, cleaning
 * type and its label, area in square feet and room count. Setters only store these values. getData
 * copies them into the inherited data object and then returns the parent's result, so they are
 * added to whatever the parent builds.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestSanitizationCleaning extends RequestCleaning {

    private String propertyType;
    private String cleaningTypeLabel;
    private String cleaningType;
    private double areaSqFt;
    private int noOfRooms;

    public int getNoOfRooms() {
        return noOfRooms;
    }

    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setCleaningTypeLabel(String cleaningTypeLabel) {
        this.cleaningTypeLabel = cleaningTypeLabel;
    }

    public void setAreaSqFt(double areaSqFt) {
        this.areaSqFt = areaSqFt;
    }

    public void setCleaningType(String cleaningType) {
        this.cleaningType = cleaningType;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getCleaningTypeLabel() {
        return cleaningTypeLabel;
    }

    public String getCleaningType() {
        return cleaningType;
    }

    public double getAreaSqFt() {
        return areaSqFt;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        // The values are copied on each call before delegating, so changes made after one getData
        // call show up on the next. Fields never set go through as 0 or null.
        data.setNoOfRooms(noOfRooms);
        data.setAreaSqFt(areaSqFt);
        data.setCleaningType(cleaningType);
        data.setCleaningTypeLabel(cleaningTypeLabel);
        data.setPropertyType(propertyType);
        return super.getData();
    }
}
