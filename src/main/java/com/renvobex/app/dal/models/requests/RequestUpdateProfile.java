package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update: names, email and the mobile number (as RequestUpdateCustomerPhone sends it), on
 * the same endpoint with the same headers. A null value is left out of the body.
 */
public class RequestUpdateProfile extends RequestUpdateCustomerPhone {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    public RequestUpdateProfile(String customerId, String firstName, String lastName, String mobile, String email) {
        super(customerId, mobile);
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFirstName() { return firstName; }

    public String getLastName() { return lastName; }

    public String getEmail() { return email; }
}
