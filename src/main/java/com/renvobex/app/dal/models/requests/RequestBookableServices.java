/*
 * Reads the bookable services from v3/read/bookable-services, decoding the data element into
 * BookableServices.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.BookableServices;

public class RequestBookableServices extends Request{
    @Override
    public Class<?> getResponseClass() {
        return BookableServices.class;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public String getURL() {
        return "v3/read/bookable-services";
    }
}
