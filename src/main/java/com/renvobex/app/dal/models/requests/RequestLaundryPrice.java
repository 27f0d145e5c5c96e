/*
 * Asks the pricer for a service's price at the inherited service location code, with user headers
 * and request method code 1, and maps the reply onto Price.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.Service;

import java.util.Map;

public class RequestLaundryPrice extends RequestNewServiceBooking
{
	public RequestLaundryPrice(Service service)
	{
		// Only the service's id reaches the parent.
		super(service.getId ());
	}

	@Override
	public String getURL()
	{
		return "v1.0/pricer/price-for-service/" + getServiceCode() + "/" + getServiceLocationCode();
	}

	@Override
	public Class<?> getResponseClass() {
		return Price.class;
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		return getUserHeader();
	}

	@Override
	public int getRequestMethod() {
		return 1;
	}
}
