/*
 * Requests the prices of a service package from the pricer. The service and location codes from
 * RequestPrice go in as path segments, the user header is sent, and the reply is read as a list of
 * MovingPrice.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.MovingPrice;
import com.renvobex.app.dal.models.outcomes.Service;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RequestMovingPrice extends RequestPrice {

    public RequestMovingPrice(Service service, RequestCreateZohoBooking booking) {
        super(service, booking);
    }

    @Override
    public String getURL() {

        return "v1.0/pricer/price-for-service-package/" + getServiceCode() + "/" + getServiceLocationCode();
    }

    @Override
    public Class<?> getResponseClass() {
        return MovingPrice.class;
    }

    @Override
    public Type getResponseListType() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson can build
        // MovingPrice elements instead of plain maps.
        return new TypeToken<List<MovingPrice>>() { }.getType();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public boolean isList() {
        // Both a single class and a list type are supplied; returning true marks the reply as a
        // list.
        return true;
    }
}
