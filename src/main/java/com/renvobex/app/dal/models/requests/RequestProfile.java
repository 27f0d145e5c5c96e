/*
 * Reads the customer's details from a fixed path and maps the reply to Profile.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.Profile;

public class RequestProfile extends Request {
	@Override
	public Class<?> getResponseClass() {
		return Profile.class;
	}

	@Override
	public String getURL() {
		return "v1.0/read/customerDetails";
	}
}
