/*
 * Holds a price plan as plain ints: service, location and plan ids, a rate, a cleaning material
 * charge and a Friday surcharge. The no-arg constructor fills fixed defaults and looks up the
 * service id by name through ServicesUtil. The four-argument constructor sets only plan, rate,
 * material and surcharge. The class has no Gson annotations and does no calculation.
 */
package com.renvobex.app.dal.models;

import com.renvobex.app.utils.app.ServicesUtil;

public class SimplifiedPricePlan {
    private int serviceId;
    private int locationId;
    private int planId;
    private int rate;
    private int cleaningMaterial;
    private int fridaySurcharge;

    public SimplifiedPricePlan(){
        // The service id comes from ServicesUtil.getServiceId at construction time, so it reflects
        // whatever that lookup returns at that moment.
        this.serviceId = ServicesUtil.getServiceId("Part-time Cleaning Service");
        this.planId = 2;
        this.locationId = 1;
        this.rate = 50;
        this.cleaningMaterial = 10;
        this.fridaySurcharge = 15;
    }
    /**
     * Leaves serviceId and locationId at 0 until their setters are called.
     */
    public SimplifiedPricePlan(int planId, int rate, int cleaningMaterial, int fridaySurcharge) {
        this.planId = planId;
        this.rate = rate;
        this.cleaningMaterial = cleaningMaterial;
        this.fridaySurcharge = fridaySurcharge;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getCleaningMaterial() {
        return cleaningMaterial;
    }

    public void setCleaningMaterial(int cleaningMaterial) {
        this.cleaningMaterial = cleaningMaterial;
    }

    public int getFridaySurcharge() {
        return fridaySurcharge;
    }

    public void setFridaySurcharge(int fridaySurcharge) {
        this.fridaySurcharge = fridaySurcharge;
    }
}
