package com.renvobex.app.dal.models.requests;

public class RequestIP extends Request {

	@Override
	public Class<?> getResponseClass()
	{
		return String.class;
	}

	@Override
	public String getResponseMappingElement() {
		// Only the "ip" field of the JSON reply is mapped, as a String.
		return "ip";
	}

	@Override
	public String getURL() {
		return "https://api.ipify.org/?format=json";
	}

	@Override
	public boolean hasCompleteURL() {
		return true;
	}
}
