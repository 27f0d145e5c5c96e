/*
 * Extends the fixed-price service request with a unit count, an oxyclean flag and its charge.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestACServicing extends RequestFixedPriceService {

    private String noOfUnits;
    private boolean needOxyclean;
    private int oxyCleanCharge;

    public String getNoOfUnits() {
        return noOfUnits;
    }

    public void setNoOfUnits(String noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public boolean isNeedOxyclean() {
        return needOxyclean;
    }

    public void setNeedOxyclean(boolean needOxyclean) {
        this.needOxyclean = needOxyclean;
    }

    public int getOxyCleanCharge() {
        return oxyCleanCharge;
    }

    public void setOxyCleanCharge(int oxyCleanCharge) {
        this.oxyCleanCharge = oxyCleanCharge;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        // Writes these inputs into the inherited booking data before the parent assembles it. The
        // unit string fills both unit size and number of units, and a charge of 150 is stored as
        // "150".
        data.setUnitSize(noOfUnits);
        data.setNumberOfUnits(noOfUnits);
        data.setOxyclean(needOxyclean);
        data.setOxycleanCharge(String.valueOf(oxyCleanCharge));
        return super.getData();
    }
}
