/*
 * Adds the type of cleaning to the shared booking data object in getData, then passes to
 * RequestFixedPriceService, which fills the remaining fields and returns the object.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestCleaning extends RequestFixedPriceService{

    private String typeOfCleaning;

    public String getTypeOfCleaning() {
        return typeOfCleaning;
    }

    public void setTypeOfCleaning(String typeOfCleaning) {
        this.typeOfCleaning = typeOfCleaning;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        data.setTypeOfCleaing(typeOfCleaning);
        return super.getData();
    }
}
