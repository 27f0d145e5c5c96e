/*
 * Lists leads, supplying a Gson list type so the reply parses into Lead items.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.Lead;

import java.lang.reflect.Type;
import java.util.List;

public class RequestLeads extends RequestList
{

	@Override
	public Type getResponseListType()
	{
		return new TypeToken<List<Lead>> () {}.getType();
	}

	@Override
	public String getURL()
	{
		return "v1.0/leads/list";
	}
}
