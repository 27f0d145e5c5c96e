/*
 * Builds the body of a booking change request from an existing booking. The body says which
 * booking, optionally which single event, whether later events change too, and who starts the
 * change. Gson writes the fields under their SerializedName keys. The URL, request method 1, the
 * user header and the success element describe the call.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.USER;

import java.util.Map;

public class RequestModifyBooking extends Request {

    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("bookingEventId")
    private String bookingEventId;

    @SerializedName("changeFutureEvents")
    private boolean changeFutureEvents;

    @SerializedName("initiatedBy")
    private int initiatedBy;
    
    @SerializedName("initiatorId")
    private int initiatorId;

    public RequestModifyBooking(SMBooking booking, boolean forFutureEvents) {

        // Both branches set bookingId. The event id is added only for a one-off change to a
        // booking that is not a NewSMBooking, and otherwise stays null.
        if(forFutureEvents || booking instanceof NewSMBooking){
            bookingId = String.valueOf(booking.getBookingId());
        } else {
            bookingId = String.valueOf(booking.getBookingId());
            bookingEventId = String.valueOf(booking.getBookingEventId());
        }

        changeFutureEvents = forFutureEvents;
        // The initiator type is looked up by name through MAPPER, and the initiator is the
        // logged-in customer's id from USER; both are read once, when the object is built.
        initiatedBy = MAPPER.getConstantId("change_request_initiated_by", "CHANGE_REQUEST_INITIATED_BY_CUSTOMER");
        initiatorId = USER.getCustomerId();
    }

    public String getBookingEventId() {
        return bookingEventId;
    }

    public void setBookingEventId(String bookingEventId) {
        this.bookingEventId = bookingEventId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public boolean getChangeFutureEvents() {
        return changeFutureEvents;
    }

    public void setChangeFutureEvents(boolean changeFutureEvents) {
        this.changeFutureEvents = changeFutureEvents;
    }

    public int getInitiatedBy() {
        return initiatedBy;
    }

    public void setInitiatedBy(int initiatedBy) {
        this.initiatedBy = initiatedBy;
    }

    public int getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(int initiatorId) {
        this.initiatorId = initiatorId;
    }

    @Override
    public String getURL() {
        return "v1.0/booking-change-request";
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public String getResponseMappingElement() {
        return "success";
    }
}
