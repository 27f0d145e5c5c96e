/*
 * Fetches feedback reasons as a Feedback list with the simple header, building the query string
 * from all params.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.Feedback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RequestFeedbackReasons extends RequestList
{
	@Override
	public String getURL()
	{
		String params = "";
		for(Map.Entry<String, Object> entry : getParams().entrySet())
		{
			System.out.println(entry.getKey() + "/" + entry.getValue());
			// Each pair ends with "&", so params {type=x} yield "v1/feedback/reasons?type=x&", and
			// empty params leave a bare "?". Pair order follows the map's iteration.
			params += entry.getKey() + "=" + entry.getValue() + "&";
		}

		return "v1/feedback/reasons?" + params;
	}

	@Override
	public Type getResponseListType()
	{
		return new TypeToken<List<Feedback>>() {}.getType ();
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		return super.getSimpleHeader();
	}
}
