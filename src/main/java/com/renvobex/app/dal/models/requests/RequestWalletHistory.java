/*
 * Fetches wallet transactions into ResponseWalletHistory, keeping the base Request's header,
 * method and payload choices.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.ResponseWalletHistory;

public class RequestWalletHistory extends Request {
    @Override
    public Class<?> getResponseClass() {
        return ResponseWalletHistory.class;
    }

    @Override
    public String getURL() {
        return "v1.0/wallet/transactions";
    }
}
