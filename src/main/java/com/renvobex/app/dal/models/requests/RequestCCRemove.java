/*
 * Request description for removing a stored credit card. The card id is read from the params map
 * under CC_UNIQUE_ID and appended to the path, the request uses method code 2, and the response is
 * read from the success element.
 */
package com.renvobex.app.dal.models.requests;

import java.util.Map;

public class RequestCCRemove extends Request {

    @Override
    public String getURL() {
        return "v1.0/creditCards/remove/" + this.getParams().get("CC_UNIQUE_ID");
    }

    @Override
    public Class<?> getResponseClass() {
        return super.getResponseClass();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public int getRequestMethod() {
        return 2;
    }
    @Override
    public String getResponseMappingElement() {
        return "success";
    }
}
