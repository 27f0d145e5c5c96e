/*
 * Gates outgoing requests on connectivity: sendRequest takes the app-wide context and passes the
 * request to NetworkUtil only when a network is available.
 */
package com.renvobex.app.dal.handlers;

import android.content.Context;

import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.NetworkUtil;
import com.renvobex.app.utils.CUtils;

public class DataHandler {

    private DataHandler() {}

    /**
     * When offline, it reports a null result with code 500 and a retry message to the request's
     * callback, then returns false. The callback must not be null in that case.
     */
    private static boolean canCallNetwork(Context context, IRequestCallback requestCallback) {
        if (!CUtils.isNetworkAvailable(context)) {
            requestCallback.onOutcome(null, 500, "Please connect to internet and try again.");
            return false;
        }
        return true;
    }

    public static void sendRequest(Request request) {
        Context context = AppContext.getContext();
        if (canCallNetwork(context, request.getRequestCallback())) {
            NetworkUtil.sendRequest(request);
        }
    }


}
