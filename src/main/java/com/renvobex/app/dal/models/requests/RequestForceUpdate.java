/*
 * Checks the force-update state for the path segments 7.1.2 and ANDROID. It sends no headers and
 * maps the reply onto ResponseForceUpdate.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.ResponseForceUpdate;

import java.util.HashMap;
import java.util.Map;

public class RequestForceUpdate extends Request
{

	@Override
	public Class<?> getResponseClass() {
		return ResponseForceUpdate.class;
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		return new HashMap<> ();
	}

	@Override
	public String getURL()
	{
		return "v1.0/mobile/7.1.2/ANDROID";
	}
}
