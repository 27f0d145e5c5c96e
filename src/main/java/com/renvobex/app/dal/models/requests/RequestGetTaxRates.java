/*
 * Fetches tax rates for the user's current city, turning the city into its service city id for the
 * path, and maps the reply onto TaxInfo.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.TaxInfo;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

public class RequestGetTaxRates extends Request
{
	@Override
	public String getURL()
	{
		return "v1/taxRate/" + LocationUtils.getServiceCityIdForCity(USER.getCurrentCity());
	}

	@Override
	public Class<?> getResponseClass() {
		return TaxInfo.class;
	}
}
