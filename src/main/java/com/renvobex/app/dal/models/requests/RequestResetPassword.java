/*
 * Asks the server to reset a customer's login password. The username goes into the URL path, and
 * the request uses the user header, not the default header.
 */
package com.renvobex.app.dal.models.requests;

import java.util.Map;

public class RequestResetPassword extends Request {
    String username;

    public RequestResetPassword(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getURL() {
        // The username passes through the inherited encode before it becomes a path segment
        // between the fixed prefix and suffix.
        return "v1.0/customer/" + encode(username) + "/reset-customer-login-password";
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
