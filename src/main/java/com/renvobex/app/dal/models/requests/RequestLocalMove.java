/*
 * Holds the extra answers of a local move booking. When getData is called, it writes them onto the
 * inherited data record and then hands on to RequestMove's getData, which adds the move fields and
 * continues up the chain.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestLocalMove extends RequestMove {

    //No of bedrooms
    private String noOfRooms;

    //Do you need a handyman after the move ?
    private boolean needHandyman;

    // 3 Bedroom Apartment
    private String movingSize;

    // Nadd-Al-Hammar EAST
    private String fromCity;

    // Al-Barsha South
    private String toCity;

    //3 or 4 Bedroom Apartment
    private String moveSizeType;

    //Home Move
    private String moveCategory;


    public String getNoOfRooms() {
        // Null comes back as an empty string, so callers can show or compare the room count
        // without a null check; the setter still stores null as given.
        return noOfRooms == null ? "" : noOfRooms;
    }

    public void setNoOfRooms(String noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public boolean getNeedHandyman() {
        return needHandyman;
    }

    public void setNeedHandyman(boolean needHandyman) {
        this.needHandyman = needHandyman;
    }

    public String getMovingSize() {
        return movingSize;
    }

    public void setMovingSize(String movingSize) {
        this.movingSize = movingSize;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setMoveSizeType(String moveSizeType) {
        this.moveSizeType = moveSizeType;
    }

    public void setMoveCategory(String moveCategory) {
        this.moveCategory = moveCategory;
    }

    public String getMoveSizeType() {
        return moveSizeType;
    }

    public String getMoveCategory() {
        return moveCategory;
    }


    @Override
    public ZohoNewBooking.Data getData() {
        // These six fields are written onto the inherited data before the parent call, so the
        // record that super.getData returns carries both the local-move values and whatever
        // RequestMove and its parents add; the room count is not among the fields copied.
        data.setNeedAHandyman(needHandyman);
        data.setMoveCategory(moveCategory);
        data.setToCity(toCity);
        data.setFromCity(fromCity);
        data.setMovingSize(movingSize);
        data.setMoveSizeType(moveSizeType);

        return super.getData();
    }
}
