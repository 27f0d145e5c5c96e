/*
 * Describes the list request for bookings: the response is decoded as a List of ZohoBooking, the
 * headers carry the JSON media type and any stored authorization, and the URL is absolute.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.ZohoBooking;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestZohoBookings extends RequestList {

    @Override
    public Type getResponseListType() {
        // The anonymous TypeToken subclass keeps the List element type at run time, which erasure
        // would drop, so Gson can build ZohoBooking items.
        return new TypeToken<List<ZohoBooking>>() {}.getType();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        Map<String, String> requestHeader = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        // Authorization is added only when a token with a non-empty access token exists, as token
        // type, a space and the token; type Bearer and token abc give Bearer abc.
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken()))
            requestHeader.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());
        requestHeader.put("Content-Type", "application/vnd.sm.api.v2+json");
        requestHeader.put("Accept", "application/vnd.sm.api.v2+json");
        return requestHeader;
    }

    @Override
    public String getURL() {
        // The host comes from WebConstants under this key with the shown fallback; hasCompleteURL
        // returning true reports that this string already includes the host.
        return WebConstants.getHost("HOST_ZOHO_BOOKINGS", "https://api.booking-platform.example/") + "zoho/bookings";
    }

    @Override
    public boolean hasCompleteURL() {
        return true;
    }
}
