/*
 * Extends the base booking with history data: contact details, service location id, coupon text
 * and penalty charges. It also reshapes inherited values for display by parsing the stored date
 * and time into epoch millis, building a schedule line, and stripping the Booking Event wording
 * from statuses.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.cancellation_charges.PenaltyCharge;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.Date;
import java.util.List;

public class HistorySMBooking extends SMBooking {
    @SerializedName("contactInformation")
    private ContactInformation contactInformation;
    @SerializedName("serviceLocationId")
    private int serviceLocationId;
    @SerializedName("couponDescription")
    private String couponDescription;
    @Expose
    @SerializedName("penaltyCharges")
    private List<PenaltyCharge> penaltyCharges = null;

    public ContactInformation getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(ContactInformation contactInformation) {
        this.contactInformation = contactInformation;
    }

    public int getServiceLocationId() {
        return serviceLocationId;
    }

    public void setServiceLocationId(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    @Override
    public String getDetails() {
        return super.getDetails();
    }

    @Override
    public long getDateTimeMillis() {
        // Joins date and time with a space and parses them with yyyy-MM-dd HH:mm:ss. Any failure,
        // such as a missing time part, is logged and the current time is returned, so callers get
        // a value rather than an exception.
        try {
            return DateUtils.parseDate(getDate() + " " + getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            return new Date().getTime();
        }
    }

    @Override
    public String getBookingSchedule() {
        // The end time takes the start hour and uses the margin as its minutes. For example, a
        // time of 09:00:00 with a margin of 30 gives an end of 09:30:00.
        String time = getService_time_margin_minutes() > 0 ? DateUtils.formatTime(getTime(), "HH") + ":" + getService_time_margin_minutes() + ":00" : "";
        if (getService_time_margin_minutes() > 0) {
            return DateUtils.changeFormat(getDate()) + (!getTime().isEmpty() ? "\nBetween " + DateUtils.formatTime(getTime(), "h:mma").toUpperCase() + " and " + DateUtils.formatTime(time, "h:mma").toUpperCase() : "");
        } else {
            // A zero or negative margin gives On plus the date, and adds at plus the time only
            // when the time string is non-empty.
            return "On " + DateUtils.changeFormat(getDate()) + (!getTime().isEmpty() ? " at " + DateUtils.formatTime(getTime()) : "");
        }
    }
    @Override
    public String getStatus() {
        // Removes every occurrence of Booking Event, then trims, so "Booking Event Completed"
        // becomes "Completed". getSimpleStatus returns the same text.
        return super.getStatus().replace("Booking Event","").trim();
    }

    @Override
    public String getSimpleStatus() {
        return super.getStatus().replace("Booking Event","").trim();
    }

    public List<PenaltyCharge> getPenaltyCharges() {
        return penaltyCharges;
    }

    public void setPenaltyCharges(List<PenaltyCharge> penaltyCharges) {
        this.penaltyCharges = penaltyCharges;
    }

    public HistorySMBooking withPenaltyCharges(List<PenaltyCharge> penaltyCharges) {
        this.penaltyCharges = penaltyCharges;
        return this;
    }
}
