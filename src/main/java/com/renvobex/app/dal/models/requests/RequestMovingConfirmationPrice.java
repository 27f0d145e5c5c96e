/*
 * Asks the pricer for a list of MovingPrice for one service and location, like its parent
 * RequestMovingPrice. It adds confirmationPage=true to the URL for every service whose code is not
 * PM.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.MovingPrice;
import com.renvobex.app.dal.models.outcomes.Service;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RequestMovingConfirmationPrice extends RequestMovingPrice {

    private Boolean confirmationPage = false;

    public RequestMovingConfirmationPrice(Service service, RequestCreateZohoBooking booking) {
        super(service, booking);

        // The code is compared ignoring case, so "pm" also keeps the plain URL; the service code
        // must be non-null, as it is the receiver of the comparison.
        if(!service.getServiceCode().equalsIgnoreCase("PM"))
        {
            confirmationPage = true;
        }
        else {
            confirmationPage = false;
        }
    }

    @Override
    public String getURL() {
        // For code "LM" at location "DXB", this gives
        // v1.0/pricer/price-for-service-package/LM/DXB?confirmationPage=true.
        return confirmationPage ? "v1.0/pricer/price-for-service-package/" + getServiceCode() + "/" + getServiceLocationCode() + "?confirmationPage=true"
                : "v1.0/pricer/price-for-service-package/" + getServiceCode() + "/" + getServiceLocationCode();
    }

    @Override
    public Class<?> getResponseClass() {
        return MovingPrice.class;
    }

    @Override
    public Type getResponseListType() {
        return new TypeToken<List<MovingPrice>>() { }.getType();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public boolean isList() {
        return true;
    }
}
