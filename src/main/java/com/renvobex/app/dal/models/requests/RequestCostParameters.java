/*
 * Reads the booking cost parameters as a list, with each element mapped to CostParameter through
 * the TypeToken list type.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.CostParameter;

import java.lang.reflect.Type;
import java.util.List;

public class RequestCostParameters extends RequestList {

    @Override
    public Type getResponseListType() {
        return new TypeToken<List<CostParameter>>() {
        }.getType();
    }

    @Override
    public String getURL() {
        return "v1.0/read/bookingCostParameters";
    }
}
