package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v2 sign-up: the new customer's email and serial code (used to log in right away) and
 * the city id the customer signed up in.
 */
public class ResponseSignUpV2 {

    @SerializedName("email")
    private String email;

    @SerializedName("serialCode")
    private String serialCode;

    @SerializedName("customerCityId")
    private int customerCityId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public int getCustomerCityId() {
        return customerCityId;
    }

    public void setCustomerCityId(int customerCityId) {
        this.customerCityId = customerCityId;
    }
}
