/*
 * Sends app requests described by IRequest through Volley and reports every outcome back through
 * the request's own onSuccess or onFailure callbacks. sendRequest adds device and locale headers
 * and resolves the URL against the configured endpoint. It then picks a Volley request type from
 * the method, body content type, format and payload type, sets timeouts and queues it on a lazily
 * created static queue. Responses are validated as JSON or XML in onSuccess, while Volley errors
 * become a user-facing message in handleVolleyError. An instance also serves as an Espresso
 * IdlingResource, reporting idle when the shared queue's in-flight set, read by reflection, is
 * empty.
 */
package com.renvobex.app.dal.network;

import android.os.Build;

import androidx.test.espresso.IdlingResource;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.reflect.TypeToken;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.models.outcomes.Error;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.JSONParser;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.XMLUtil;
import com.renvobex.app.utils.app.MAPPER;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkUtil implements IdlingResource {

    private static final String NETWORK = "NETWORK_";
    /**
     * 30,000 ms, used as the initial socket timeout for every request this class queues.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 1000 * 30;
    private static final String DEVICE_TYPE = "deviceType";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    /**
     * Passed to request.onFailure when a response arrives but fails format validation;
     * VOLLEY_EXCEPTION (-2) is passed when the validation itself throws.
     */
    private static final int INVALID_OUTCOME = -1;
    private static final int VOLLEY_EXCEPTION = -2;
    private static final String TAG = NetworkUtil.class.getSimpleName();
    private static final String resourceName = "Idling Resources";
    /**
     * Two lazily created queues: requestQueueStack on API 16 to 19 with a HurlStack over
     * TLSSocketFactory, requestQueue on other versions, so a given device only ever uses one of
     * them.
     */
    private static RequestQueue requestQueue;
    private static RequestQueue requestQueueStack;
    private Set<Request> set = null;
    private NetworkUtil mIdlingResource;
    private volatile ResourceCallback resourceCallback;
    /**
     * Reflected handle to RequestQueue's private mCurrentRequests set; stays null if the lookup in
     * the constructor failed.
     */
    private Field mCurrentRequests;

    /**
     * Builds and queues a Volley request without blocking; results arrive later on Volley's
     * delivery thread, which by default is the main thread.
     */
    public static void sendRequest(final IRequest request) {
        Response.ErrorListener errorResponseListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // An empty body or a JSON object where an array was expected is still treated as success
                    if (error.getMessage() != null
                            && error.getMessage().contains("org.json.JSONException: End of input at character 0 of")) {
                        onSuccess("", request);
                    } else if (error.getMessage() != null
                            && error.getMessage().contains("org.json.JSONObject cannot be converted to JSONArray")) {
                        // Example: a message "Value {"id":1} of type org.json.JSONObject cannot be
                        // converted to JSONArray" yields the substring {"id":1}, passed on as a
                        // successful body.
                        int start = error.getMessage().indexOf('{');
                        int end = error.getMessage().lastIndexOf('}');
                        onSuccess(error.getMessage().substring(start, end + 1), request);
                    } else {
                        onFailure(request, error);
                    }
                } catch (Exception e) {
                    LOGGER.log("Network_Error", e);
                    // Also reached when the message has no braces, since substring with index -1
                    // throws.
                    onFailure(request, error);
                }
            }
        };

        Response.Listener<String> xmlResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    onSuccess(response, request);
                } catch (Exception e) {
                    onFailure(request, new VolleyError("Invalid data"));
                }
            }
        };

        // Raw listener, shared by the string, JSON object and JSON array requests
        Response.Listener responseListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The response may be a String, JSONObject or JSONArray; onSuccess turns it into
                // text with toString.
                NetworkUtil.onSuccess(response, request);
            }
        };

        Request volleyRequest = null;
        Request jsonRequest;
        // The map belongs to the request and is changed in place, so the two added headers stay in
        // it; with a null map no extra headers are sent and Volley's defaults apply.
        final Map<String, String> headers = request.getRequestHeader();
        if (headers != null) {
            headers.put(DEVICE_TYPE, "Android");
            headers.put(ACCEPT_LANGUAGE, LocaleUtils.getLocale());
        }

        // Example: a relative URL "users/1" becomes WebConstants.getEndPoint() + "users/1" with no
        // separator added, so the endpoint must end with one.
        String url = request.hasCompleteURL() ? request.getURL() : WebConstants.getEndPoint() + request.getURL();
        // Methods outside these five leave volleyRequest null, so nothing is queued and neither
        // callback ever runs.
        switch (request.getRequestMethod()) {
            case Request.Method.GET:
                volleyRequest = createRequest(request.getRequestMethod(), url, headers, responseListener, errorResponseListener);
                break;
            case Request.Method.DELETE:
                volleyRequest = createRequest(request.getRequestMethod(), url, headers, responseListener, errorResponseListener);
                break;
            case Request.Method.POST:
            case Request.Method.PUT:
            case Request.Method.PATCH:
                // Check if the body content type is not empty. If it is there we will use it to build the VolleyRequest else
                // other headers are considered
                if (request.getBodyContentType() != null) {
                    // On this form-parameter path the headers map is not attached to the Volley
                    // request.
                    volleyRequest = createRequest(request.getRequestMethod(), url, request.getRequestParams(),
                            request.getBodyContentType(), responseListener, errorResponseListener);
                } else if (request.getFormat() == IRequest.FORMAT.XML) {
                    // XMLRequest always sends POST, whatever method the request asked for, and the
                    // payload is cast to String.
                    volleyRequest = new XMLRequest(url, (String) request.getRequestPayload(),
                            xmlResponseListener, errorResponseListener);
                } else if (request.getRequestPayload() instanceof JSONObject) {
                    jsonRequest = createRequest(request.getRequestMethod(), url,
                            (JSONObject) request.getRequestPayload(), headers, responseListener, errorResponseListener);
                    volleyRequest = jsonRequest;
                } else {
                    // Any payload that is not a JSONObject is cast to JSONArray; a payload of
                    // another type throws ClassCastException out of sendRequest.
                    jsonRequest = createRequest(request.getRequestMethod(), url,
                            (JSONArray) request.getRequestPayload(), headers, responseListener, errorResponseListener);
                    volleyRequest = jsonRequest;
                }
            }

        if (volleyRequest != null) {
            int method = request.getRequestMethod();
            // No retries for the supported methods and no caching at all
            if (method == Request.Method.GET || method == Request.Method.POST || method == Request.Method.PUT
                    || method == Request.Method.DELETE || method == Request.Method.PATCH) {
                volleyRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }
            volleyRequest.setShouldCache(false);
            // The tag lets callers cancel a group of requests through the queue; cancelAllRequests
            // does not use it.
            volleyRequest.setTag(request.getTAG());
            NetworkUtil.getRequestQueue().add(volleyRequest);
        }
    }

    /**
     * Turns a delivered body into a callback: success if it validates for the request's format,
     * otherwise a failure with an error text and code.
     */
    private static void onSuccess(Object response, IRequest request) {
        String responseString = response != null ? response.toString() : "";
        try {
            // Grouped by operator precedence as (JSON and valid JSON) or (XML and valid XML with
            // an empty error element); any other format always fails.
            if ((request.getFormat() == IRequest.FORMAT.JSON && JsonUtil.isValidJSON(responseString))
                    && responseString != null
                    || request.getFormat() == IRequest.FORMAT.XML
                    && XMLUtil.isValidXML(responseString) && CUtils.isEmpty(XMLUtil.getError(responseString))) {
                request.onSuccess(responseString, null);
            } else {
                // For XML the extracted error text is reported, for JSON the raw body; either way
                // with code INVALID_OUTCOME (-1).
                request.onFailure(request.getFormat() == IRequest.FORMAT.XML ? XMLUtil.getError(responseString) : responseString, INVALID_OUTCOME);
            }
        } catch (Exception e) {
            LOGGER.log("Network_Error", e);
            if (request != null) {
                request.onFailure(responseString, VOLLEY_EXCEPTION);
            }
        }
        // Runs after either outcome, including after the exception path.
        logRequest(request, responseString, (String) "SUCCESS");
    }

    private static void onFailure(IRequest request, VolleyError error) {
        String responseString = "";
        int statusCode = -1;
        // -1 when Volley got no HTTP response at all, such as on a timeout or with no connection.
        statusCode = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        if (request != null) {
            responseString = handleVolleyError(request, error);
            request.onFailure(responseString, statusCode);
        }
    }

    private static void logRequest(IRequest request, String responseString, String status) {
    }

    /**
     * Cancels every request in the shared queue regardless of tag; Volley delivers no callback for
     * a cancelled request. Calling it first creates the queue if none exists yet.
     */
    public static void cancelAllRequests() {
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    /**
     * GET and DELETE requests with no body; the response is delivered as a String.
     */
    private static Request createRequest(int requestType, String url, final Map<String, String> headers,
                                         Response.Listener<String> responseListener,
                                         Response.ErrorListener errorResponseListener) {
        StringRequest request = new StringRequest(requestType, url, responseListener, errorResponseListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }
        };
        return request;
    }

    /**
     * Sends a JSONObject body; non-XML responses must parse as a JSON object, otherwise the error
     * listener gets the parse failure.
     */
    private static Request createRequest(int requestType, String url, JSONObject object, final Map<String, String> headers,
                                         Response.Listener<JSONObject> responseListener,
                                         Response.ErrorListener errorResponseListener) {
        JsonObjectRequest request = new JsonObjectRequest(requestType, url, object, responseListener, errorResponseListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // An XML body is wrapped into a JSON object under "data"
                try {
                    // Decoded with the platform default charset, not the charset from the response
                    // headers.
                    String result = new String(response.data);
                    Map data = new HashMap();
                    data.put("data", result);
                    if (result.startsWith("<?xml version")) {
                        // Passes null as the cache entry. Example: a body "<?xml
                        // version="1.0"?><a/>" is delivered as {"data":"<?xml
                        // version=\"1.0\"?><a/>"}.
                        return Response.success(new JSONObject(data), null);
                    }
                    return super.parseNetworkResponse(response);
                } catch (Exception e) {
                    // Any failure while wrapping falls back to ordinary JSON object parsing.
                    return super.parseNetworkResponse(response);
                }
            }
        };
        return request;
    }

    /**
     * Same as the JSONObject variant but with a JSONArray body and response, and without the XML
     * wrapping.
     */
    private static Request createRequest(int requestType, String url, JSONArray array, final Map<String, String> headers,
                                         Response.Listener<JSONArray> responseListener,
                                         Response.ErrorListener errorResponseListener) {
        JsonArrayRequest request = new JsonArrayRequest(requestType, url, array, responseListener, errorResponseListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }
        };
        return request;
    }

    /**
     * Volley builds the body from getParams as key=value pairs joined by '&', while the
     * Content-Type header reports contentType exactly as given.
     */
    private static Request createRequest(int requestType, String url, final Map<String, String> params, String contentType,
                                         Response.Listener<String> responseListener,
                                         Response.ErrorListener errorResponseListener) {

        StringRequest req = new StringRequest(requestType, url, responseListener, errorResponseListener) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
            @Override
            public String getBodyContentType() {
                return contentType;
            }
        };
        return req;
    }

    /**
     * POST request with a raw string body; its response is delivered as a String to the XML
     * listener.
     */
    public static class XMLRequest extends StringRequest {

        private final String requestBody;

        public XMLRequest(String url, String requestBody, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
            super(Request.Method.POST, url, listener, errorListener);
            this.requestBody = requestBody;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            try {
                // An empty body returns null, so no body is written; otherwise it is encoded with
                // Volley's params encoding.
                return (CUtils.isEmpty(requestBody) ? null : requestBody.getBytes(getParamsEncoding()));
            } catch (UnsupportedEncodingException uee) {
                throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
            }
        }
    }

    /**
     * Returns the one shared queue, creating it with the application context on first use.
     */
    private static RequestQueue getRequestQueue() {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
            HurlStack stack = null;
            try {
                // On API 16 to 19 the HTTP stack uses TLSSocketFactory; if building it throws, a
                // plain HurlStack is used instead.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch(Exception e) {
                LOGGER.log("Network_Error", e);
                stack = new HurlStack();
            }
            // The stack is built on every call, but only the one from the first call is ever used
            // by the queue.
            if (requestQueueStack != null) {
                return requestQueueStack;
            } else {
                requestQueueStack = Volley.newRequestQueue(AppContext.getContext(), (HttpStack) stack);
                return requestQueueStack;
            }
        } else {
            if (requestQueue != null) {
                return requestQueue;
            } else {
                requestQueue = Volley.newRequestQueue(AppContext.getContext());
                return requestQueue;
            }
        }

    }

    /**
     * Produces the user-facing failure text. Without an HTTP response it returns
     * WebConstants.ERROR_SERVICE_SENDING_REQUEST. A JSON body is read from its "errors" array, a
     * non-JSON body maps to a status-based text, and a JSON body that fails to parse falls back to
     * "error_description".
     */
    private static String handleVolleyError(IRequest request, VolleyError error) {
        String message = WebConstants.ERROR_SERVICE_SENDING_REQUEST;
        Map<String, String> errorCodeMap = MAPPER.getErrorCodes(AppContext.getContext());
        String volleyErrorResponseString = "";
        if (error.networkResponse != null) {
            try {
                volleyErrorResponseString = new String(error.networkResponse.data);
                if (JsonUtil.isValidJSON(volleyErrorResponseString)) {
                    JSONObject jsonObject = new JSONObject(volleyErrorResponseString);
                    JSONArray array = jsonObject.getJSONArray("errors");
                    List<Error> list = JsonUtil.getInstance().fromJson(array.toString(), new TypeToken<List<Error>>() {
                    }.getType());
                    // An empty errors array keeps the generic message; otherwise the messages are
                    // built up from "".
                    message = list.isEmpty() ? WebConstants.ERROR_SERVICE_SENDING_REQUEST : "";
                    for (int count = 0; count < list.size(); count++) {
                        // Known codes get the app's own text from the error-code map, others their
                        // server message. Example: codes E1 (mapped to "X") and E9 (unmapped,
                        // message "Y") give "X\nY".
                        message += errorCodeMap.containsKey(list.get(count).getErrorCode()) ? errorCodeMap.get(list.get(count).getErrorCode()) : list.get(count).getErrorMessage();
                        message += (count + 1 < list.size()) ? "\n" : "";
                    }
                } else {
                    message = getResponseString(error.networkResponse.statusCode);
                }
            } catch (Exception e) {
                LOGGER.log("Network_Error", e);
                // Reached when the JSON lacks a valid "errors" array; an empty or missing
                // "error_description" falls back to the status-based text.
                try {
                    volleyErrorResponseString = new String(error.networkResponse.data);
                    String outcome = JSONParser.parse(volleyErrorResponseString, "error_description");
                    message = CUtils.isEmpty(outcome) ? getResponseString(error.networkResponse.statusCode) : outcome;
                } catch (Exception e2) {
                    message = getResponseString(error.networkResponse.statusCode);
                    LOGGER.log(e, e2);
                }
            }
        }
        logRequest(request, volleyErrorResponseString, (String) "FAILURE");
        return message;
    }

    private static String getResponseString(int responseCode) {
        String message;
        // Integer division picks the class: 503 / 100 = 5 gives the server-error text, while 404 /
        // 100 = 4 gives the connection text.
        if ((responseCode / 100) == 5) {
            message = "Oops! Something isn't right. Please try again.";
        } else {
            message = "Oops! Couldn't connect to the server. Please try again.";
        }
        return message;
    }

    /**
     * Looks up RequestQueue's private in-flight set once; if the lookup fails, the error is only
     * logged and isIdleNow later reports idle.
     */
    public NetworkUtil() {
        try {
            mCurrentRequests = RequestQueue.class.getDeclaredField("mCurrentRequests");
            mCurrentRequests.setAccessible(true);
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    @Override
    public String getName() {
        return resourceName;
    }

    @Override
    public boolean isIdleNow() {
        try {
            set = (Set<Request>) mCurrentRequests.get(getRequestQueue());
            if (set != null) {
                int size = 0;
                size = set.size();
                if (size == 0) {
                    LOGGER.log(TAG, "Volley is idle now!");
                    resourceCallback.onTransitionToIdle();
                } else {
                    LOGGER.log(TAG, "Not idle... " + size);
                }
                return size == 0;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        // Reached when the set is null or reading it throws, including when the field lookup
        // failed, so those cases report idle.
        return true;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback resourceCallback) {
        this.resourceCallback = resourceCallback;
    }

    /**
     * Lazily creates and keeps a second NetworkUtil; both instances read the same static queue.
     */
    public IdlingResource getIdlingResource() {
        if (mIdlingResource == null) {
            mIdlingResource = new NetworkUtil();
        }
        return mIdlingResource;
    }
}
