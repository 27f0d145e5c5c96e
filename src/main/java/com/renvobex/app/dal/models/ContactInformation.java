/*
 * Fills a booking request's contact block from the signed-in user's profile when it is
 * constructed; Gson writes the four exposed fields under their person* keys, and only the email
 * can be read back.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.utils.app.USER;

/**
 * Contact details sent with a booking price/creation request and echoed back in the soft-booking
 * details. Same layout as RequestCreateLWBooking.ContactInformation.
 */
public class ContactInformation {
    @Expose
    @SerializedName("personPhone")
    private String phone;
    @Expose
    @SerializedName("personEmail")
    private String email;
    @Expose
    @SerializedName("personLastName")
    private String lastName;
    @Expose
    @SerializedName("personName")
    private String firstName;

    public ContactInformation() {
        Profile profile = USER.getProfile();
        // With no profile, every field stays null.
        if (profile != null) {
            // Without contact numbers only the phone stays null; the email and names are still
            // copied.
            if (profile.getContactNumbers() != null)
                phone = profile.getContactNumbers().getMobile();
            email = profile.getEmail();
            lastName = profile.getLastName();
            firstName = profile.getFirstName();
        }
    }

    public String getEmail() {
        return email;
    }
}
