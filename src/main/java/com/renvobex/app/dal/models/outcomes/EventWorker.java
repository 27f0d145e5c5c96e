/*
 * Holds one worker record read from JSON, binding each field to a camel-case key through
 * @SerializedName. It exposes the record two ways: as plain getter and setter pairs, and through
 * the Worker methods getId, getPhoto, getNick, getFullName and getRating, so code written against
 * Worker can show this worker type. The nested WorkerReviewDTO carries one review found under the
 * workerReviewDto key. It has its own id, nickname, picture, rating and review count, filled from
 * that JSON object and not copied from the outer fields.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

public class EventWorker implements Worker {

    @SerializedName("workerId")
    private int workerid;
    @SerializedName("nickName")
    private String nickname;
    @SerializedName("profilePictureUrl")
    private String profilepictureurl;
    @SerializedName("firstName")
    private String firstname;
    @SerializedName("lastName")
    private String lastname;
    @SerializedName("shoeSize")
    private String shoesize;
    /**
     * Kept as a double, unlike the whole-number rating in WorkerReviewDTO, and the two values are
     * not linked. There is no getter named after the field; it is read through the Worker override
     * getRating.
     */
    @SerializedName("rating")
    private double rating;
    @SerializedName("numberOfReviews")
    private int numberofreviews;
    /**
     * Read back through getIsblacklisted rather than an is-prefixed getter. It stays false when
     * the key is absent.
     */
    @SerializedName("isBlacklisted")
    private boolean isblacklisted;
    @SerializedName("status")
    private String status;
    /**
     * Null when the JSON has no workerReviewDto key, so callers of getWorkerreviewdto must check
     * for null before reading review fields.
     */
    @SerializedName("workerReviewDto")
    private WorkerReviewDTO workerreviewdto;
    @SerializedName("tshirtSize")
    private String tshirtsize;

    public int getWorkerid() {
        return workerid;
    }

    public void setWorkerid(int workerid) {
        this.workerid = workerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfilepictureurl() {
        return profilepictureurl;
    }

    public void setProfilepictureurl(String profilepictureurl) {
        this.profilepictureurl = profilepictureurl;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getShoesize() {
        return shoesize;
    }

    public void setShoesize(String shoesize) {
        this.shoesize = shoesize;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public int getNumberofreviews() {
        return numberofreviews;
    }

    public void setNumberofreviews(int numberofreviews) {
        this.numberofreviews = numberofreviews;
    }

    public boolean getIsblacklisted() {
        return isblacklisted;
    }

    public void setIsblacklisted(boolean isblacklisted) {
        this.isblacklisted = isblacklisted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public WorkerReviewDTO getWorkerreviewdto() {
        return workerreviewdto;
    }

    public void setWorkerreviewdto(WorkerReviewDTO workerreviewdto) {
        this.workerreviewdto = workerreviewdto;
    }

    public String getTshirtsize() {
        return tshirtsize;
    }

    public void setTshirtsize(String tshirtsize) {
        this.tshirtsize = tshirtsize;
    }

    /**
     * The Worker id is the workerId value, so setWorkerid also changes what getId returns.
     */
    @Override
    public int getId() {
        return workerid;
    }

    @Override
    public String getPhoto() {
        return profilepictureurl;
    }

    @Override
    public String getNick() {
        return nickname;
    }

    /**
     * Joins the two name parts with one space and does not trim. Java string concatenation turns a
     * null part into the text null, so first name "A" with a null last name yields "A null", and
     * two empty names yield a single space.
     */
    @Override
    public String getFullName() {
        return this.firstname + " " + this.lastname;
    }

    @Override
    public double getRating() {
        return rating;
    }


    /**
     * Nested review payload. Its numberOfReviews and profilePictureUrl are independent of the
     * outer fields that have similar keys. Each field is matched to JSON by the literal string in
     * its annotation, so a Java field can be renamed freely, but the annotation value must keep
     * matching the incoming key.
     */
    public static class WorkerReviewDTO {
        @SerializedName("preferred")
        private boolean preferred;
        @SerializedName("id")
        private int id;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("rating")
        private int rating;
        @SerializedName("profilePictureUrl")
        private String profilePictureUrl;
        @SerializedName("comment")
        private String comment;
        @SerializedName("reviewTite")
        private String reviewTite;
        @SerializedName("numberOfReviews")
        private int numberOfReviews;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean getPreferred() {
            return preferred;
        }

        public void setPreferred(boolean preferred) {
            this.preferred = preferred;
        }

        public int getNumberOfReviews() {
            return numberOfReviews;
        }

        public void setNumberOfReviews(int numberOfReviews) {
            this.numberOfReviews = numberOfReviews;
        }


        public String getProfilePictureUrl() {
            return profilePictureUrl;
        }

        public void setProfilePictureUrl(String profilePictureUrl) {
            this.profilePictureUrl = profilePictureUrl;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getReviewTite() {
            return reviewTite;
        }

        public void setReviewTite(String reviewTite) {
            this.reviewTite = reviewTite;
        }

    }
}
