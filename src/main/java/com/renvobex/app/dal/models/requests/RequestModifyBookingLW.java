/*
 * Builds a v2 change request that moves a booking to a new date and time. The body nests the new
 * values under new_data.booking_event_data, always applies them to future events, marks the
 * requester as CUSTOMER and carries the booking's service code.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;

import java.util.Map;

public class RequestModifyBookingLW extends Request {

    @SerializedName("booking_id")
    private int booking_id;

    @SerializedName("booking_event_id")
    private String booking_event_id;

    @SerializedName("apply_on_future_events")
    private boolean applyFutureEvents;

    @SerializedName("new_data")
    private newData newData;

    @SerializedName("requested_by")
    private String requestedBy;

    @SerializedName("service_code")
    private String serviceCode;

    public RequestModifyBookingLW(SMBooking booking, String selectedDate, String selectedtTime) {
        // booking_id is set in either branch; booking_event_id is filled only when the booking is
        // not a NewSMBooking, and otherwise stays null.
        if(booking instanceof NewSMBooking){
            booking_id = booking.getBookingId();
        } else {
            booking_id = booking.getBookingId();
            booking_event_id = String.valueOf(booking.getBookingEventId());
        }
        applyFutureEvents = true;
        newData =  new newData(new bookingEventData(selectedDate, selectedtTime));
        requestedBy = "CUSTOMER";
        // booking.getService() must return non-null here, or the constructor throws.
        serviceCode = booking.getService().getServiceCode();
    }

    @Override
    public String getURL() {
        return "v2/booking-change-request";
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

    /**
     * Wraps the event data so that Gson writes it as a nested booking_event_data object inside
     * new_data.
     */
    public class newData {

        @SerializedName("booking_event_data")
        private bookingEventData bookingEventData;

        public newData(bookingEventData bookingEventData) {
            this.bookingEventData = bookingEventData;
        }
    }

    public class bookingEventData {

        @SerializedName("date")
        private String date;

        @SerializedName("time")
        private String time;

        public bookingEventData(String date, String time) {
            this.date = date;
            // Seconds are appended, so a time passed as "14:30" is sent as "14:30:00"; callers
            // pass the time without seconds.
            this.time = time + ":00";
        }
    }
}
