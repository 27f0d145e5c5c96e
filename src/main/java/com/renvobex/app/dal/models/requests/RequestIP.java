/*
 * Fetches the client's public IP address as JSON from an IP lookup host and reads the "ip" element
 * as a String.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.preferences.WebConstants;

public class RequestIP extends Request {

	@Override
	public Class<?> getResponseClass()
	{
		return String.class;
	}

	@Override
	public String getResponseMappingElement() {
		return "ip";
	}

	@Override
	public String getURL() {
		return WebConstants.getHost("HOST_IPIFY", "https://api.ipify.org/") + "?format=json";
	}

	@Override
	public boolean hasCompleteURL() {
		return true;
	}
}
