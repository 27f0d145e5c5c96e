/*
 * Gson model of the cancellation feedback list: each category holds its display name and its
 * reasons, and each reason pairs a numeric id with the text to show. Fields absent from the JSON
 * stay null, lists included.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category of cancellation feedback reasons (RequestFeedbackReasons).
 */
public class Feedback {

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("feedbackReasons")
    @Expose
    private List<FeedbackReasons> feedbackReasons;

    public String getCategoryName() {
        return categoryName;
    }

    public List<FeedbackReasons> getFeedbackReasons() {
        return feedbackReasons;
    }

    /**
     * One reason: its id and the text shown.
     */
    public static class FeedbackReasons {

        /**
         * Boxed, so a reason without an id reads as null.
         */
        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("value")
        @Expose
        private String value;

        public Integer getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
