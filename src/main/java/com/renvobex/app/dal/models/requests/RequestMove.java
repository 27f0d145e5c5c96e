/*
 * Holds the move details shared by move bookings: origin, destination, provider category, tariff
 * and size. In getData, four of them are copied onto the inherited data record before
 * RequestFixedPriceService continues the chain. RequestLocalMove writes its own fields before
 * calling this one.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.dal.models.outcomes.Address;

public class RequestMove extends RequestFixedPriceService {

    // Al-Barsha
    private String movingFrom;

    /**
     * The two Address objects and the tariff are kept for callers, but getData does not write
     * them.
     */
    private Address addressFrom;

    // Al-Garhoud
    private String movingTo;

    private Address addressTo;

    // Local Move
    private String moveProviderCategory;

    private String tarrif;

    //85-170 client
    private String moveSize;


    public String getMovingFrom() {
        return movingFrom;
    }

    public void setMovingFrom(String movingFrom) {
        this.movingFrom = movingFrom;
    }

    public Address getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(Address addressFrom) {
        this.addressFrom = addressFrom;
    }

    public String getMovingTo() {
        return movingTo;
    }

    public void setMovingTo(String movingTo) {
        this.movingTo = movingTo;
    }

    public Address getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(Address addressTo) {
        this.addressTo = addressTo;
    }

    public String getMoveProviderCategory() {
        return moveProviderCategory;
    }

    public void setMoveProviderCategory(String moveProviderCategory) {
        this.moveProviderCategory = moveProviderCategory;
    }

    public String getTarrif() {
        return tarrif;
    }

    public void setTarrif(String tarrif) {
        this.tarrif = tarrif;
    }

     public String getMoveSize(){
        return moveSize;
    }

    public void setMoveSize(String moveSize){
        this.moveSize = moveSize;
    }


    @Override
    public ZohoNewBooking.Data getData() {

        // When reached from RequestLocalMove, this runs after that subclass has written its
        // fields, since it calls super.getData last, and before the parent's own step.
        data.setMoveFrom(movingFrom);
        data.setMoveTo(movingTo);
        data.setMoveProviderCategory(moveProviderCategory);
        data.setMoveSize(moveSize);

        return super.getData();
    }
}
