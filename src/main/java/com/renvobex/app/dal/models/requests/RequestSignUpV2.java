/*
 * Takes every sign-up field in one constructor, with no setters, and Gson writes them as the JSON
 * body under the camelCase keys shown. The mobile number is nested as a ContactNumber, reusing the
 * phone-update layout, and the reply maps to ResponseSignUpV2.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.ResponseSignUpV2;

import java.util.Map;

/**
 * Sign-up of a new customer (v2). The answer carries the email and a serial code to log in with.
 * Sent with the guest token.
 */
public class RequestSignUpV2 extends Request {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("cityId")
    private int cityId;

    /**
     * An object, not a string, so the body carries the nested contact-number structure that
     * CustomerContactNumbers defines.
     */
    @SerializedName("contactNumber")
    private ContactNumber contactNumber;

    /**
     * No field is validated here; values go to the server exactly as passed.
     */
    public RequestSignUpV2(String firstName, String lastName, String password, String email, int cityId, ContactNumber contactNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.email = email;
        this.cityId = cityId;
        this.contactNumber = contactNumber;
    }

    public String getFirstName() { return firstName; }

    public String getLastName() { return lastName; }

    public String getPassword() { return password; }

    public String getEmail() { return email; }

    public int getCityId() { return cityId; }

    public ContactNumber getContactNumber() { return contactNumber; }

    @Override
    public Class<?> getResponseClass() {
        return ResponseSignUpV2.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        // The simple header rather than getUserHeader, which the coupon and language requests in
        // this document send.
        return getSimpleHeader();
    }

    @Override
    public int getRequestMethod() {
        // Method code 1, the same as the coupon, login and token requests.
        return 1;
    }

    @Override
    public String getURL() {
        return "v2/customer/register";
    }

    /**
     * The mobile number, as a preferred "Mobile" contact number (the shape profile updates send).
     */
    public static class ContactNumber extends RequestUpdateCustomerPhone.CustomerContactNumbers {
        /**
         * Adds nothing to CustomerContactNumbers. It names the type under this request and passes
         * the number straight to the parent constructor.
         */
        public ContactNumber(String contactNumber) {
            super(contactNumber);
        }
    }
}
