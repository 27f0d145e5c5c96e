/*
 * Requests the data dictionary values as a list; as a RequestList it supplies a Gson list type, so
 * the reply parses into DataDictionary items.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.DataDictionary;

import java.lang.reflect.Type;
import java.util.List;

public class RequestDataDictionary extends RequestList
{

	@Override
	public Type getResponseListType()
	{
		return new TypeToken<List<DataDictionary>>() {}.getType ();
	}

	@Override
	public String getURL ()
	{
		return "v1.0/read/data-dictionary-values";
	}
}
