/*
 * Fetches one lead record by id from a separate leads host and decodes it as ZohoBooking. It uses
 * a vendor JSON media type for Content-Type and Accept instead of the base form encoding.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.ZohoBooking;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class RequestBookingDetail extends Request {

    String id;

    public RequestBookingDetail(String bookingID) {
        id = bookingID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getURL() {
        // The host comes from WebConstants with a literal fallback, and id is appended, so id 123
        // ends in zoho/leads/123. Because hasCompleteURL returns true, this absolute URL is used
        // as is.
        return WebConstants.getHost("HOST_LEADS", "https://leads.host.example/") + "zoho/leads/" + id;
    }

    @Override
    public Class<?> getResponseClass() {
        return ZohoBooking.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        Map<String, String> params = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken())) {
            params.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());
        }
        params.put("Content-Type", "application/vnd.sm.api.v2+json");
        params.put("Accept", "application/vnd.sm.api.v2+json");
        return params;
    }

    @Override
    public boolean hasCompleteURL() {
        return true;
    }
}
