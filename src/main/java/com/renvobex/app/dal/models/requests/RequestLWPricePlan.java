/*
 * Fetches a price plan for the service and city given in the PARAM_PRICING_SERVICE and
 * PARAM_PRICING_CITY params, using user headers, and maps the reply onto LWPricePlan.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.LWPricePlan;

import java.util.Map;

public class RequestLWPricePlan extends Request
{
	@Override
	public String getURL()
	{
		return "v1.0/pricePlan/" + getParams().get("PARAM_PRICING_SERVICE") + "/" + getParams().get("PARAM_PRICING_CITY");
	}

	@Override
	public Class<?> getResponseClass() {
		return LWPricePlan.class;
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		return getUserHeader();
	}
}
