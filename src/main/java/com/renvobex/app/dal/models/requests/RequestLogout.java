/*
 * Describes the logout call: its URL, an Authorization header built from the stored token, and a
 * reply read from the success element, with failures dropped.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class RequestLogout extends Request {

    @Override
    public String getURL() {
        return "v1.0/user/logout";
    }

    @Override
    public Map<String, String> getRequestHeader() {
        Map<String, String> header = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        // The header is added only when a token exists and its access token is non-empty; type
        // "Bearer" with token "abc" gives "Bearer abc", otherwise an empty map is sent.
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken()))
            header.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());

        return header;
    }

    /**
     * A refused token is ended already: the failure is neither refreshed nor passed on.
     */
    @Override
    public void onFailure(String msg, int code) {
    }

    @Override
    public String getResponseMappingElement() {
        return "success";
    }
}
