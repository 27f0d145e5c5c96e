/*
 * Asks for booking date and time availability with the user's headers and maps the reply onto
 * DateTimeAvailability; the path ends with a slash.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.DateTimeAvailability;

import java.util.Map;

public class RequestDateTimeAvailability extends Request
{

	@Override
	public Class<?> getResponseClass() {
		return DateTimeAvailability.class;
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		return getUserHeader ();
	}

	@Override
	public String getURL()
	{
		return "v1.0/booking/date-time-availability/";
	}
}
