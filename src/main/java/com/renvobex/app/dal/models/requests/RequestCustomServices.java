/*
 * Fetches every custom service from a relative endpoint with request method code 0 and maps the
 * reply onto CustomServices.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.CustomServices;

public class RequestCustomServices extends Request {

	@Override
	public Class<?> getResponseClass() {
		return CustomServices.class;
	}

	@Override
	public int getRequestMethod() {
		return 0;
	}

	@Override
	public String getURL() {
		return "v1.0/custom-services/all";
	}
}
