/*
 * Price request for the confirmation page. It reuses RequestPrice construction from either a
 * booking request or a soft booking response.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;
import com.renvobex.app.dal.models.outcomes.Service;

public class RequestConfirmationPrice extends RequestPrice {

    public RequestConfirmationPrice(Service service, RequestCreateZohoBooking requestBooking) {
        super(service, requestBooking);
    }

    public RequestConfirmationPrice( RequestSoftBookingDetailsResponse response) {
        super( response);
    }

    @Override
    public String getURL() {
        // Service code PM uses the v2 price plan path, and every other code uses the v1.0 pricer
        // path; both append confirmationPage=true, for example
        // v2/pricePlan/price-for-service/PM/<location>?confirmationPage=true.
        if( getServiceCode().equals("PM"))
            return "v2/pricePlan/price-for-service/" + getServiceCode()+"/" + getServiceLocationCode()+"?confirmationPage=true";
        else
            return "v1.0/pricer/price-for-service/" + getServiceCode()+"/" + getServiceLocationCode()+"?confirmationPage=true";
    }
}
