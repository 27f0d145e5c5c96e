/*
 * Fetches the list of subscription price plans for a service and city taken from the params map.
 * The path always ends in the fixed segment /1, and each element maps to SubscriptionPricePlan.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;

import java.lang.reflect.Type;
import java.util.List;

public class RequestCleaningSubscriptionPricePlan extends RequestList {

    @Override
    public String getURL() {
        return "v1.0/pricePlan/subscription/" + this.getParams().get("PARAM_PRICING_SERVICE")
                + "/" + this.getParams().get("PARAM_PRICING_CITY")
                + "/1";
    }

    @Override
    public Type getResponseListType() {
        return new TypeToken<List<SubscriptionPricePlan>>() {
        }.getType();
    }
}
