package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Server constants (stored as DATA_CONSTANTS); the app reads the rate-review reasons and the booking
 * frequency numbers.
 */
public class DataConstants {

    @SerializedName("constants")
    private Constants constants;

    public Constants getConstants() {
        return constants;
    }

    public void setConstants(Constants constants) {
        this.constants = constants;
    }

    public static class Constants {

        @SerializedName("rateReviewReason")
        private List<RateReviewReason> rateReviewReason;

        /** Frequency label (as the menus show it, lower case) to its number (booking_frequency). */
        @SerializedName("bookingFrequency")
        private HashMap<String, String> bookingFrequency;

        /** Frequency code (ONCE, EVERY_WEEK, ...) to its number (booking_frequency_constants). */
        @SerializedName("bookingFrequencyConstants")
        private HashMap<String, String> bookingFrequencyConstants;

        public HashMap<String, String> getBookingFrequency() {
            return bookingFrequency;
        }

        public HashMap<String, String> getBookingFrequencyConstants() {
            return bookingFrequencyConstants;
        }

        public List<RateReviewReason> getRateReviewReason() {
            return rateReviewReason;
        }

        public void setRateReviewReason(List<RateReviewReason> rateReviewReason) {
            this.rateReviewReason = rateReviewReason;
        }
    }

    /**
     * A reason offered with a low rating; the name is the checkbox text.
     */
    public static class RateReviewReason {

        @SerializedName("name")
        private String name;

        public RateReviewReason(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
