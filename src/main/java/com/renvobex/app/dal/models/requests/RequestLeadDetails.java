/*
 * Fetches one lead's details by the reference id given at construction and maps them onto
 * LeadDetails.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.LeadDetails;

import java.util.Map;

public class RequestLeadDetails extends Request
{
	String referenceId;

	public RequestLeadDetails(String referenceId)
	{
		this.referenceId = referenceId;
	}

	@Override
	public String getURL() {
		return "v1.0/leads/detail/" + referenceId;
	}

	@Override
	public Class<?> getResponseClass()
	{
		return LeadDetails.class;
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		// Returns the base headers unchanged.
		return super.getRequestHeader();
	}
}
