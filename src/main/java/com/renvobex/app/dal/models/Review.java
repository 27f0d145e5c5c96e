/*
 * Holds a rating and comment for a booking event, with an optional worker id and a bookAgain
 * string, serialized by Gson under the listed keys. A second constructor copies another review
 * while replacing the worker id. getComment never returns null.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("bookingEventId")
    private String bookingEventId;

    @SerializedName("workerId")
    private String workerId;

    @SerializedName("rating")
    private double rating;
    @SerializedName("comment")
    private String comment;

    @SerializedName("bookAgain")
    private String bookAgain;

    public Review() {
    }

    /**
     * Copies every field except the worker id from review, which must not be null. The id is
     * turned into a string, with 0 meaning no worker: 42 becomes "42", and 0 becomes null, which
     * Gson omits by default when serializing.
     */
    public Review(int workerId, Review review) {
        this.workerId = workerId==0?null:String.valueOf(workerId);
        this.rating = review.rating;
        this.comment = review.comment;
        this.bookAgain = review.bookAgain;
        this.bookingEventId = review.bookingEventId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getBookingEventId() {
        return bookingEventId;
    }

    public void setBookingEventId(String bookingEventId) {
        this.bookingEventId = bookingEventId;
    }

    public String getBookAgain() {
        return bookAgain;
    }

    public void setBookAgain(String bookAgain) {
        this.bookAgain = bookAgain;
    }

    public String getComment() {
        // A missing comment reads as "", while the field itself stays null.
        return comment==null?"":comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
