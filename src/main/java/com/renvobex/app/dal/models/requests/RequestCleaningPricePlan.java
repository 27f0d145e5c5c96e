/*
 * Fetches the price plan for a service in a city, both read from the params map. The request uses
 * the user header, and the reply is mapped to PricePlan.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.PricePlan;

import java.util.Map;

public class RequestCleaningPricePlan extends Request {

    @Override
    public String getURL() {
        return "v1.0/pricePlan/" + this.getParams().get("PARAM_PRICING_SERVICE") + "/" + this.getParams().get("PARAM_PRICING_CITY");
    }

    @Override
    public Class<?> getResponseClass() {
        return PricePlan.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }
}
