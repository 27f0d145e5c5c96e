/*
 * Reads the country, city and area data as a list of Country objects, using a TypeToken so Gson
 * keeps the generic element type.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.Country;

import java.lang.reflect.Type;
import java.util.List;

public class RequestCountryCityArea extends RequestList {

    @Override
    public Type getResponseListType() {
        return new TypeToken<List<Country>>() {
        }.getType();
    }

    @Override
    public String getURL() {
        return "v1.0/read/country-city-area";
    }
}
