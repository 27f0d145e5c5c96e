/*
 * Extends the shared SMBooking model with the extra fields of a booking that is reported as
 * pending, and lets an attached painting booking take over the display values. The display getters
 * for duration, schedule, date and timestamp check paintingBooking first and otherwise fall back
 * to SMBooking or its cleaning booking, so a non-null paintingBooking switches the object into
 * painting mode. The fee text is built from the city's currency, a number and a localized per-hour
 * suffix. For cleaning plans that run several times a week, the frequency text is rebuilt from the
 * week-day list.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.R;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.USER;

import java.util.Date;
import java.util.List;

public class NewSMBooking extends SMBooking {

    @SerializedName("serviceLocationId")
    private int serviceLocationId;
    @SerializedName("contactInformation")
    private ContactInformation contactInformation;

    /**
     * When non-null, this switches the fee, duration, schedule, date and timestamp getters to
     * painting values.
     */
    @SerializedName("paintingBooking")
    private PaintingBooking paintingBooking;
    /**
     * Gson builds this as a List of Integer; it stays null when the key is absent.
     */
    @SerializedName("additionalServices")
    private List<Integer> additionalServices;
    @SerializedName("couponDescription")
    private String couponDescription;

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

    public CleaningBooking getCleaningBooking() {
        return super.getCleaningBooking();
    }

    public PaintingBooking getPaintingBooking() {
        return paintingBooking;
    }

    public void setPaintingBooking(PaintingBooking paintingBooking) {
        this.paintingBooking = paintingBooking;
    }

    public List<Integer> getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(List<Integer> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getDetails() {
        return super.getDetails();
    }

    /**
     * There are three outcomes. A painting booking gives an empty string. A one-off cleaning shows
     * the hourly fee plus the inherited Friday surcharge per hour. A subscription shows a rounded
     * per-hour figure worked back from the payment.
     */
    public String getBookingFee() {
        if (paintingBooking == null) {
            // isSubscription is inherited from SMBooking; this path needs getAddress() and
            // getCleaningBooking() to be non-null.
            if (!isSubscription) {
                return USER.getCurrencyForCity(getAddress().getCity()) + (getCleaningBooking().getHourlyFees() + super.getFridaySurchargePerHour()) + LocaleUtils.getString(AppContext.getContext(), R.string.p_hour);
            } else {
                // Approximate hourly rate derived from the total subscription payment
                double price = (getPayment() / CUtils.getInt(getDuration()) / getNumberOfCleaners()) / 4.285714149475098;
                // Example: payment 1200 over duration "2" with 2 cleaners gives 1200 / 2 / 2 =
                // 300, then 300 / 4.285714149475098 ≈ 70.0, which CUtils.round rounds before the
                // currency and suffix are joined.
                return USER.getCurrencyForCity(getAddress().getCity()) + CUtils.round(price) + LocaleUtils.getString(AppContext.getContext(), R.string.p_hour);

            }
        } else {
            return "";
        }


    }
    public int getNumberOfCleaners()
    {
        // Returns 0 instead of throwing when no cleaning booking is attached.
        return getCleaningBooking() != null ? getCleaningBooking().getNumberOfCleaners() : 0;
    }
    /**
     * Needs a painting booking; it delegates to PaintingBooking.getHomeDetails and throws
     * NullPointerException when none is set, as does getColor below.
     */
    public String getHomeDetails() {
        return getPaintingBooking().getHomeDetails();
    }

    public String getColor() {
        return paintingBooking.getColor();
    }

    @Override
    public String getBookingDuration() {
        if (paintingBooking != null)
            return paintingBooking.getDuration();
        return super.getBookingDuration();
    }

    public String getBookingSchedule() {
        if (paintingBooking != null)
            return "On " + DateUtils.changeFormat(paintingBooking.getStartDate1());

        return super.getBookingSchedule();
    }

    public long getDateTimeMillis() {
        try {
            if (paintingBooking != null) {
                // startDate1 holds only a date, so midnight is appended to fit the full pattern;
                // this requires startDate1 to be in yyyy-MM-dd form.
                return DateUtils.parseDate(paintingBooking.getStartDate1() + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
            } else
                return super.getDateTimeMillis();
        } catch (Exception e) {
            // Any failure, including one from the superclass path, is logged and falls through to
            // the current time, so callers get a timestamp instead of an exception.
            LOGGER.log(this, e);
        }
        return new Date().getTime();
    }

    public String getDate() {
        // Returns startDate1 raw, unlike getBookingSchedule, which reformats it.
        if (paintingBooking != null)
            return paintingBooking.getStartDate1();
        else
            return super.getDate();
    }

    @Override
    public String getFrequency() {
        if (getCleaningBooking() != null) {
            // The match ignores case; getFrequency() must be non-null here.
            if (getCleaningBooking().getFrequency().equalsIgnoreCase("Multiple times a week")) {
                String s = "";
                String[] days = {"", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

                // weekDays is a comma-separated list, for example "1,3,5".
                String[] chunk = getCleaningBooking().getWeekDays().split(",");


                s = "";
                for (int ii = 0; ii < chunk.length; ii++) {

                    if (ii == 0)
                        s += "Every ";

                    s += days[CUtils.getInt(chunk[ii])];

                    if ((ii + 2) == chunk.length)
                        s += " and ";

                    else if ((ii + 1) < chunk.length)
                        s += ", ";

                }
                // The returned text is the count of comma-separated entries: "1,3,5" yields "3
                // times a week".
                s = chunk.length + " times a week";

                return s;
            }
            // Any other frequency is returned exactly as stored.
            return getCleaningBooking().getFrequency();
        } else {
            return super.getFrequency();
        }

    }
    @Override
    public String getSimpleStatus()
    {
        // Always "Pending", whatever status data the superclass holds.
        return "Pending";
    }
}
