/*
 * Builds the body for cancelling either a whole booking or one event of it. A constructor picks
 * which id field to fill and looks up the matching cancelled status id through MAPPER; the longer
 * constructor can also attach a FeedbackDTO and marks single-event cancels. That flag then selects
 * the request method code and the header, while the endpoint path is whatever string the caller
 * passed in as API.
 */
package com.renvobex.app.dal.models.requests;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.utils.app.MAPPER;

import java.util.Map;

public class RequestCancelBooking extends Request {

    public boolean getWaiveOffPenaltyCharge() {
        return waiveOffPenaltyCharge;
    }
    public void setWaiveOffPenaltyCharge(boolean waveOffPenaltyCharge) {
        this.waiveOffPenaltyCharge = waveOffPenaltyCharge;
    }

    public static class FeedbackDTO{
        @Expose
        @SerializedName("feedbackReason")
        private String feedbackReason;

        /**
         * Defaults to CUSTOMER_APP unless the setter replaces it.
         */
        @Expose
        @SerializedName("feedbackSource")
        private String feedbackSource = "CUSTOMER_APP";

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("feedbackReasonId")
        private int feedbackReasonId;

        /**
         * The id is the booking id for a full cancel or for any NewSMBooking, and the event id
         * otherwise; for example, a partial cancel of a plain SMBooking with event id 7 sends id
         * 7.
         */
        public FeedbackDTO(SMBooking booking,String feedbackReason, int feedbackReasonId, String feedbackType, boolean isFullCancel){
            this.feedbackReason = feedbackReason;

            if( isFullCancel || (booking instanceof NewSMBooking)){
                id =  booking.getBookingId();
            }else{
                id =  booking.getBookingEventId();
            }

            this.feedbackReasonId = feedbackReasonId;
            this.feedbackType = feedbackType;
        }

        @Expose
        @SerializedName("feedbackType")
        private String feedbackType;

        public String getFeedbackReason() {
            return feedbackReason;
        }
        public void setFeedbackReason(String x) {
            feedbackReason = x;
        }
        public String getFeedbackSource() {
            return feedbackSource;
        }
        public void setFeedbackSource(String x) {
            feedbackSource = x;
        }
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getFeedbackType() {
            return feedbackType;
        }
        public void setFeedbackType(String x) {
            feedbackType = x;
        }
        public int getFeedbackReasonId() {
            return feedbackReasonId;
        }
        public void setFeedbackReasonId(int x) {
            feedbackReasonId = x;
        }
    }

    /**
     * Stays null unless the second constructor received a positive reason id.
     */
    @SerializedName("feedbackDto")
    private FeedbackDTO feedbackDTO;


    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("cancellationReason")
    private String cancellationReason;

    @SerializedName("comments")
    private String comments;

    @SerializedName("requestedBy")
    private String requestedBy;

    @SerializedName("sendEmailToCustomer")
    private int sendEmailToCustomer;

    @SerializedName("statusId")
    private int statusId;

    @SerializedName("deliveryTimeInUtc")
    private String deliveryTimeInUtc;
    @SerializedName("eventId")
    private String eventId;
    @SerializedName("waiveOffPenaltyCharge")
    private boolean waiveOffPenaltyCharge;

    /**
     * Set true only by the second constructor's single-event branch; getRequestMethod and
     * getRequestHeader both read it.
     */
    private boolean cancelSingleEventOfRecurring = false;

    /**
     * Gson skips transient fields, so the endpoint path is held for getURL without entering the
     * JSON body.
     */
    private transient String API;

    /**
     * Without feedback, a full cancel or a NewSMBooking fills bookingId with the booking cancelled
     * status, and any other case fills eventId with the event cancelled status. The unused id
     * stays null, and cancelSingleEventOfRecurring stays false in both branches.
     */
    public RequestCancelBooking(SMBooking booking, boolean fullBooking, String cancellationReason, String API) {
        //If cancel whole booking or new design
        if( fullBooking || booking instanceof NewSMBooking ) {
            this.bookingId = String.valueOf(booking.getBookingId());
            this.statusId = MAPPER.getConstantId("booking_status", "BOOKING_STATUS_CANCELLED");
        } else {
            this.eventId = String.valueOf(booking.getBookingEventId());
            this.statusId = MAPPER.getConstantId("booking_event_status", "BOOKING_EVENT_STATUS_CANCELLED");
        }
        this.cancellationReason = cancellationReason;
        this.sendEmailToCustomer = 1;
        this.requestedBy = "customer";
        this.API = API;
    }

    /**
     * With feedback, only fullBooking decides between bookingId and eventId, unlike the first
     * constructor. A NewSMBooking with fullBooking false is therefore cancelled by event id and
     * flagged as a single-event cancel.
     */
    public RequestCancelBooking(SMBooking booking, boolean fullBooking, String cancellationReason, String API,  String feedbackType, int reasonId) {
        //If cancel whole booking
        if( fullBooking) {
            this.bookingId = String.valueOf(booking.getBookingId());
            this.statusId = MAPPER.getConstantId("booking_status", "BOOKING_STATUS_CANCELLED");
            this.cancelSingleEventOfRecurring = false;
        } else {
            this.eventId = String.valueOf(booking.getBookingEventId());
            this.statusId = MAPPER.getConstantId("booking_event_status", "BOOKING_EVENT_STATUS_CANCELLED");
            this.waiveOffPenaltyCharge = false;
            this.cancelSingleEventOfRecurring = true;
        }
        this.cancellationReason = cancellationReason;
        this.sendEmailToCustomer = 1;
        this.requestedBy = "customer";
        // When reasonId is 0, feedbackDTO is left null; otherwise the FeedbackDTO receives
        // fullBooking as its isFullCancel flag.
        if(reasonId >0)// ignore reason if reason id is not positive
            this.feedbackDTO = new FeedbackDTO(booking,cancellationReason,reasonId,feedbackType,fullBooking);

        this.API = API;

        // Debug log of the built values; eventId prints as null for a full cancel.
        Log.d("Cancellation Charges",this.eventId+" "+this.sendEmailToCustomer+" "+
                this.statusId+" "+this.cancellationReason+" "+this.requestedBy+" "+
                this.waiveOffPenaltyCharge);
    }

    public String getBookingId() {
        return bookingId;
    }
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
    public String getCancellationReason() {
        return cancellationReason;
    }
    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }
    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }
    public String getRequestedBy() {
        return requestedBy;
    }
    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }
    public int getSendEmailToCustomer() {
        return sendEmailToCustomer;
    }
    public void setSendEmailToCustomer(int sendEmailToCustomer) {
        this.sendEmailToCustomer = sendEmailToCustomer;
    }
    public int getStatusId() {
        return statusId;
    }
    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
    public String getDeliveryTimeInUtc() {
        return deliveryTimeInUtc;
    }
    public void setDeliveryTimeInUtc(String deliveryTimeInUtc) {
        this.deliveryTimeInUtc = deliveryTimeInUtc;
    }
    public String getEventId() {
        return eventId;
    }
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Method code 7 is used for a single-event cancel from the second constructor, and 2 for every
     * other case.
     */
    @Override
    public int getRequestMethod() {
        return (cancelSingleEventOfRecurring) ? 7 : 2;
    }

    @Override
    public String getURL() {
        return API;
    }
    @Override
    public Map<String, String> getRequestHeader() {
        // A single-event cancel passes eventId to the user-header builder; every other case uses
        // the plain user header.
        return (cancelSingleEventOfRecurring) ? getUserHeader(eventId) : getUserHeader();
    }

    @Override
    public String getResponseMappingElement() {
        return "success";
    }
}
