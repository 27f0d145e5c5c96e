/*
 * Stores the painting answers for a move-out booking: property type, room and ceiling counts,
 * whether the home is furnished, and old and new colours. getData copies all six onto the
 * inherited data record before RequestCleaning finishes it.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestMoveOutPainting extends RequestCleaning {

    private String propertyType;

    /**
     * Room and ceiling counts are ints here and stay 0 when never set, unlike the string room
     * count of the local move request.
     */
    private int noOfRooms;

    private boolean isHomeFurnished;

    private int noOfCeilings;

    private String oldColor;

    private String newColor;

    public String getPropertyType() {
        return propertyType;
    }

    public String getNewColor() {
        return newColor;
    }

    public String getOldColor() {
        return oldColor;
    }

    public int getNoOfCeilings() {
        return noOfCeilings;
    }

    public void setNewColor(String newColor) {
        this.newColor = newColor;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setNoOfCeilings(int noOfCeilings) {
        this.noOfCeilings = noOfCeilings;
    }

    public void setOldColor(String oldColor) {
        this.oldColor = oldColor;
    }

    public int getNoOfRooms() {
        return noOfRooms;
    }

    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public boolean getIsHomeFurnished() {
        return isHomeFurnished;
    }

    public void setIsHomeFurnished(boolean isHomeFurnished) {
        this.isHomeFurnished = isHomeFurnished;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        // Every field is copied, including zero defaults and null colours, so an unset answer is
        // still written to the record.
        data.setIsHomeFurnished(isHomeFurnished);
        data.setPropertyType(propertyType);
        data.setNoOfCeilings(noOfCeilings);
        data.setNewColor(newColor);
        data.setOldColor(oldColor);
        data.setNoOfRooms(noOfRooms);

        return super.getData();
    }
}
