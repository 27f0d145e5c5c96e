package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details a booking was made with.
 */
public class ContactInformation {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
