/*
 * Base for the API requests: subclasses supply a URL, method code and response type, and inherit a
 * JSON body built from their own fields, default auth headers and response decoding. send stores
 * the callback and hands the request to DataHandler. Results come back through onSuccess, which
 * decodes the mapped element into an Outcome, or through onFailure. A 401 refreshes the token and,
 * on success, re-sends this same request.
 */
package com.renvobex.app.dal.models.requests;

import android.util.Log;

import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.handlers.DataHandler;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.network.IRequest;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.NetworkUtil;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.JSONParser;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.USER;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Request implements IRequest {

    /**
     * Marked transient so that reflective serializers which honour the keyword leave the callback
     * and extra params out of the body built by getRequestPayload.
     */
    transient IRequestCallback requestCallback;
    private transient Map<String, Object> params = new HashMap<>();

    @Override
    public Object getRequestPayload() {
        try {
            // Serializes the subclass's fields to a JSON string and reparses it as a JSONObject.
            // Any failure is logged and yields null instead of throwing.
            return new JSONObject(JsonUtil.getInstance().toJson(this));
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            return null;
        }
    }

    @Override
    public FORMAT getFormat() {
        return FORMAT.JSON;
    }

    @Override
    public boolean hasCompleteURL() {
        return false;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        Map<String, String> params = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        // Authorization is added only for a token with a non-empty access token. It is formed as
        // type, a space, then the token: type Bearer and token abc give "Bearer abc".
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken())) {
            params.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());
        }
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    public String getURL() {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getRequestParams() {
        return null;
    }

    @Override
    public Class<?> getResponseClass() {
        return boolean.class;
    }

    @Override
    public String getBodyContentType() {
        return null;
    }

    @Override
    public Type getResponseListType() {
        return null;
    }

    @Override
    public boolean isList() {
        return false;
    }

    @Override
    public String getResponseMappingElement() {
        // Responses are unwrapped to the value under data before mapping. If a subclass returns
        // null here, onSuccess parses the whole response instead.
        return "data";
    }

    @Override
    public void onSuccess(Object response, String tag) {
        String msg = "";
        Outcome outcome = null;
        try {
            if (getFormat() == FORMAT.JSON) {
                String pure = getResponseMappingElement() == null ? response.toString() : JSONParser.parse(response, getResponseMappingElement());
                outcome = new Outcome(isList() ? JsonUtil.fromJsonList(pure, getResponseListType()) : JsonUtil.fromJson(pure, getResponseClass()));
                // The message comes from the error key, falling back to errors when that is null
                // or empty. It is passed on even alongside a successful outcome.
                msg = JSONParser.parse(response, "error");
                if (msg == null || msg.length() == 0) {
                    msg = JSONParser.parse(response, "errors");
                }
            } else if (getFormat() == FORMAT.XML) {
                outcome = new Outcome(response);
            }
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            Log.d("onOutcome", "onSuccess: "+ex.toString());
            msg = JSONParser.parse(response, "error");
            if (CUtils.isEmpty(msg)) {
                msg = "Couldn't parse data.";
            }
        }
        if (requestCallback != null) {
            requestCallback.onOutcome(outcome, 200, msg);
        }
    }

    @Override
    public String getTAG() {
        return "ALL";
    }

    @Override
    public void onFailure(String msg, int code) {
        if (code == 401) {
            // Token expired: refresh it and resend, or log out if the refresh fails while online
            NetworkUtil.cancelAllRequests();
            // If the refresh fails, the stored callback is never called: offline nothing happens,
            // and online the user is logged out. Either way, callers waiting on this request get
            // no reply.
            USER.refreshToken(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    if (outcome != null) {
                        // Re-sends through send with the callback saved from the first attempt, so
                        // the caller receives the retried result.
                        send(requestCallback);
                    } else {
                        if (CUtils.isNetworkAvailable(AppContext.getContext())) {
                            NetworkUtil.cancelAllRequests();
                            USER.logout(AppContext.getContext());
                        }
                    }
                }
            });
        } else {
            if (requestCallback != null) {
                requestCallback.onOutcome(null, code, msg);
            }
        }
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    public void setParam(String name, Object value) {
        params.put(name, value);
    }

    /**
     * A null map is ignored, and keys already present are overwritten by the incoming values.
     */
    public void addAllParams(Map<String, Object> requestPayload) {
        if (requestPayload != null) {
            this.params.putAll(requestPayload);
        }
    }

    public IRequestCallback getRequestCallback() {
        return requestCallback;
    }

    public void send(IRequestCallback requestCallback) {
        // The callback is stored before dispatch because onSuccess and onFailure read it. A second
        // send replaces it.
        this.requestCallback = requestCallback;
        DataHandler.sendRequest(Request.this);
    }


    public String encode(Object param) {
        try {
            // Only String values work: any other type, or null, throws inside the try and yields
            // an empty string. For example, "a b&c" becomes "a+b%26c".
            return URLEncoder.encode((String) param, "UTF-8");
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            return "";
        }
    }

    /**
     * Always reports the customer as logged in, unlike getUserHeader, which takes the flag from
     * USER.isLoggedIn.
     */
    public Map<String, String> getAddressHeader() {
        Map<String, String> params = new HashMap<>();
        params.put("isCustomerLoggedIn",  "1");
        params.put("signedInCustomerId", String.valueOf(USER.getCustomerId()));
        params.put("accessToken", USER.getAccessToken());
        return params;
    }

    public Map<String, String> getUserHeader() {
        Map<String, String> params = new HashMap<>();
        params.put("isCustomerLoggedIn", USER.isLoggedIn() ? "1" : "0");
        params.put("signedInCustomerId", String.valueOf(USER.getCustomerId()));
        params.put("signedInUserId", String.valueOf(USER.getCustomerId()));
        params.put("accessToken", USER.getAccessToken());
        return params;
    }

    public Map<String, String> getUserHeader(String customer_mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("signedInUserId", String.valueOf(USER.getCustomerId()));
        params.put("accessToken", USER.getAccessToken());
        params.put("id", customer_mobile);
        return params;
    }

    /**
     * Same Authorization rule as getRequestHeader but without a Content-Type entry, for subclasses
     * that need only the token.
     */
    public Map<String, String> getSimpleHeader() {
        Map<String, String> params = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken())) {
            params.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());
        }
        return params;
    }

    public Map<String, String> getBasicAuth() {
        return new HashMap<>();
    }
}
