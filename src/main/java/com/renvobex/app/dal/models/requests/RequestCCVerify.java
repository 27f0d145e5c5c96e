/*
 * Request description for verifying a stored credit card: the id under params key CC_UNIQUE_ID is
 * appended to the path, sent with method code 1 and the user header, and the reply is mapped to
 * CreditCard.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.CreditCard;

import java.util.Map;

public class RequestCCVerify extends Request {

    @Override
    public String getURL() {
        return "v1.0/creditCards/verify/" + this.getParams().get("CC_UNIQUE_ID");
    }

    @Override
    public Class<?> getResponseClass() {
        return CreditCard.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }
}
