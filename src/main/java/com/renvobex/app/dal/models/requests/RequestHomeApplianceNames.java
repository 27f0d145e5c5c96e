/*
 * Lists home appliance entries, choosing the names path or the types path by the constructor flag;
 * both paths parse into HomeApplianceNames items.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.HomeApplianceNames;

import java.lang.reflect.Type;
import java.util.List;

public class RequestHomeApplianceNames extends RequestList
{
	/**
	 * Fixed at construction: true selects names, false selects types.
	 */
	private boolean isNames;

	public RequestHomeApplianceNames(boolean isNames)
	{
		this.isNames = isNames;
	}

	@Override
	public String getURL()
	{
		return isNames ? "v1.0/home-appliance/name" : "v1.0/home-appliance/types";
	}

	@Override
	public Type getResponseListType()
	{
		return new TypeToken<List<HomeApplianceNames>> () {}.getType ();
	}
}
