/*
 * Runs the same price-plan lookup as the v1.0 request but on the v2 path, still with user headers
 * and parsed into LWPricePlan. Both pricing params must be set first.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.LWPricePlan;

import java.util.Map;

public class RequestLWPricePlanNew extends Request
{
	@Override
	public String getURL()
	{
		return "v2/pricePlan/" + getParams().get("PARAM_PRICING_SERVICE") + "/" + getParams().get("PARAM_PRICING_CITY");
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
