/*
 * Booking request for a home appliance service. On each getData call it copies the appliance name,
 * appliance type, service type and hours into the booking data, then defers to the parent.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestHomeApplianceService extends RequestCreateZohoBooking {

    private String applianceName;
    private String applianceType;
    private String serviceType;
    /**
     * Private with no setter, so it is always sent as 1.0 hours.
     */
    private Double numberOfHours = 1.0;

    public String getApplianceName() {
        return applianceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Double getNumberOfHours() {
        return numberOfHours;
    }

    public String getApplianceType() {
        return applianceType;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public void setApplianceType(String applianceType) {
        this.applianceType = applianceType;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        data.setApplianceName(applianceName);
        data.setApplianceType(applianceType);
        data.setServiceType(serviceType);
        // Hours go out as a Double through setNo_OfHours, a different setter from the text hour
        // count.
        data.setNo_OfHours(numberOfHours);
        return super.getData();
    }
}
