/*
 * Requests the service locations list. An anonymous TypeToken subclass supplies the generic type
 * List<SupportedCities>, which erasure would otherwise lose.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.SupportedCities;

import java.lang.reflect.Type;
import java.util.List;

public class RequestSupportedCities extends RequestList {

	public RequestSupportedCities() {
		super();
	}

	@Override
	public Type getResponseListType() {
		return new TypeToken<List<SupportedCities>>() {
		}.getType();
	}


	@Override
	public String getURL () {
		return "v1.0/read/service-locations";
	}
}
