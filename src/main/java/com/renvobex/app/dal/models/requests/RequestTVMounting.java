/*
 * Adds the chosen TV size to a fixed-price service booking, writing it into the inherited data
 * right before the parent's getData runs.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestTVMounting extends RequestFixedPriceService {
    String tvSize;

    public String getTvSize() {
        return tvSize;
    }

    public void setTvSize(String tvSize) {
        this.tvSize = tvSize;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        data.setTvMountingSize(tvSize);
        return super.getData();
    }
}
