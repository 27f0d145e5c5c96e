/*
 * Builds a request whose URL ends with a service id and whose response is read as a primitive
 * boolean, sent with the base Request's simple header.
 */
package com.renvobex.app.dal.models.requests;

import java.util.Map;

public class RequestServiceSwitch extends Request {

    String serviceId;

    public RequestServiceSwitch(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() { return serviceId; }

    public void setServiceId(String serviceId) { this.serviceId = serviceId; }

    /**
     * The int overload stores the decimal text, so 42 and "42" build the same URL.
     */
    public void setServiceId(int serviceId) { this.serviceId = String.valueOf(serviceId); }

    @Override
    public String getURL() {
        return "v1.0/custom-services/zoho-migrated-service/" + serviceId;
    }

    @Override
    public Class<?> getResponseClass() {
        return boolean.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getSimpleHeader();
    }

}
