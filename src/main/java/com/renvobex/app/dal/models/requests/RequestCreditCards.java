/*
 * Asks for the user's saved credit cards at a relative path with the user's headers, and gives
 * RequestList a TypeToken so the reply can be read as a List<CreditCard> despite erasure.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.CreditCard;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RequestCreditCards extends RequestList
{
    @Override
    public Type getResponseListType() {
        return new TypeToken<List<CreditCard>>() {}.getType();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public String getURL()
    {
        return "v1.0/creditCards/";
    }
}
