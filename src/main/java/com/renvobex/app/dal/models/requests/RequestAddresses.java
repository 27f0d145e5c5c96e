/*
 * Fetches the customer's saved addresses as a list of Address through the RequestList parent.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.Address;

import java.lang.reflect.Type;
import java.util.List;

public class RequestAddresses extends RequestList {


    @Override
    public Type getResponseListType() {
        // The anonymous TypeToken subclass keeps List<Address> past erasure, so the list decoder
        // knows the element type.
        return new TypeToken<List<Address>>() {
        }.getType();
    }

    @Override
    public String getURL() {
        return "v1.0/read/customer/addresses";
    }
}
