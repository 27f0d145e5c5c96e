/*
 * Holds the room count and pest-control type, and copies both onto the inherited booking data
 * whenever the parent class builds the payload.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestPestControl extends RequestFixedPriceService {

    private String noOfRooms;
    private String typeOfPestControl;

    public String getNoOfRooms() {
        return this.noOfRooms;
    }

    public void setNoOfRooms(String noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public String getTypeOfPestControl() {
        return this.typeOfPestControl;
    }

    public void setTypeOfPestControl(String typeOfPestControl) {
        this.typeOfPestControl = typeOfPestControl;
    }

    /**
     * The copies run before super.getData(), so the returned data carries whatever the setters
     * last stored.
     */
    public ZohoNewBooking.Data getData() {
        data.setRooms(noOfRooms);
        data.setTypeOfPestControl(typeOfPestControl);
        return super.getData();
    }

}
