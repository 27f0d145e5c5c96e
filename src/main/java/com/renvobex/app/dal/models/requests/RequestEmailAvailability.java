package com.renvobex.app.dal.models.requests;

/**
 * Asks whether an email is still free for sign-up; the "data" element is true when it is.
 */
public class RequestEmailAvailability extends Request {

    private transient String email;

    public RequestEmailAvailability(String email) {
        this.email = email;
    }

    @Override
    public Class<?> getResponseClass() {
        return Boolean.class;
    }

    @Override
    public String getURL() {
        return "v1.0/read/customer/customerEmailAvailable?customerEmail=" + encode(email);
    }
}
