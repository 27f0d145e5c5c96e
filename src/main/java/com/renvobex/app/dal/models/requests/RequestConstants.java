/*
 * Fetches the app constants from v1/constants into DataConstants and keeps the base class header
 * by delegating to super.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.DataConstants;

import java.util.Map;

public class RequestConstants extends Request {

    @Override
    public Class<?> getResponseClass() {
        return DataConstants.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return super.getRequestHeader();
    }

    @Override
    public String getURL() {
        return "v1/constants";
    }
}
