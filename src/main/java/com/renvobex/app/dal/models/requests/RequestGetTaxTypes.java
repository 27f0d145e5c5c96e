/*
 * Lists the available tax types, supplying a Gson list type so the reply parses into TaxType
 * items.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.TaxType;

import java.lang.reflect.Type;
import java.util.List;

public class RequestGetTaxTypes extends RequestList
{

	@Override
	public Type getResponseListType()
	{
		return new TypeToken<List<TaxType>> () {}.getType();
	}

	@Override
	public String getURL() {
		return "v1/taxRate/types";
	}
}
