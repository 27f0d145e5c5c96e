package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Review state of a booking event (customer/eventReview): the server message, the rating given
 * and the booking frequency.
 */
public class EventBeingReviewed {

    @SerializedName("message")
    private String message;

    @SerializedName("rating")
    private double rating;

    @SerializedName("frequency")
    private String frequency;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
