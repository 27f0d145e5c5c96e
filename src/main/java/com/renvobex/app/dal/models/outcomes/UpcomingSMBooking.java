/*
 * Gson-mapped model of an upcoming booking that adds contact information, a service location id
 * and a coupon description to SMBooking, and reworks the parent's display output. Schedule text is
 * built from the date, the time and an optional minute margin. Every status except three
 * pass-through values is shown as a localized "Scheduled". The sort timestamp is parsed from the
 * date and time strings. getNewSMBooking copies the booking's data into a fresh NewSMBooking.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.MAPPER;

import java.util.Date;

public class UpcomingSMBooking extends SMBooking{

    /**
     * Filled by Gson from the "contactInformation" key; it is not copied by getNewSMBooking.
     */
    @SerializedName("contactInformation")
    private ContactInformation contactInformation;

    @SerializedName("serviceLocationId")
    private int serviceLocationId;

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

    /**
     * Display-only coupon text; getNewSMBooking carries the coupon code but not this description.
     */
    @SerializedName("couponDescription")
    private String couponDescription;

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getDetails(){
        return super.getDetails();
    }

    @Override
    public String getBookingSchedule() {
        // A positive margin switches the text to a time window; zero or negative gives a single
        // point in time.
        if(getService_time_margin_minutes() > 0) {
            // End time keeps the start hour with the margin as its minutes
            String endtime = DateUtils.formatTime(getTime(),"HH") +":"+getService_time_margin_minutes()+":00";
            // For example, start hour 09 and margin 30 give an end string of "09:30:00", so the
            // window ends 30 minutes into the start hour. Both times are formatted as h:mma and
            // upper-cased. An empty time leaves only the date, without the "On" prefix used below.
            return DateUtils.changeFormat(getDate()) + (getTime().isEmpty() ? "" : "\nBetween " + DateUtils.formatTime(getTime(), "h:mma").toUpperCase() + " and "+DateUtils.formatTime(endtime,"h:mma").toUpperCase());
        }
        return "On "+ DateUtils.changeFormat(getDate()) + (getTime().isEmpty() ? "" : " at "+ DateUtils.formatTime(getTime()));
    }
    @Override
    public String getStatus() {
        String result;
        // Only these three statuses, matched ignoring case, pass through unchanged; any other
        // value, including null since equalsIgnoreCase(null) is false, becomes "Scheduled" in the
        // current text direction.
        if ("Change Requested".equalsIgnoreCase(super.getStatus()) || "Quote Received".equalsIgnoreCase(super.getStatus()) || "Awaiting Quote".equalsIgnoreCase(super.getStatus())) {
            result = super.getStatus();
        } else {
            result = MAPPER.getLocalizedStatus("Scheduled", LocaleUtils.isRTL());
        }
        return result;
    }

    /**
     * Needed because getStatus is overridden and no longer returns the stored value.
     */
    public String getRawStatus() {
        return super.getStatus();
    }

    @Override
    public String getSimpleStatus() {
        String result;
        if("Change Requested".equalsIgnoreCase(super.getStatus())||"Quote Received".equalsIgnoreCase(super.getStatus())||"Awaiting Quote".equalsIgnoreCase(super.getStatus())){
            result = super.getStatus();
        } else {
            result = MAPPER.getLocalizedStatus("Scheduled", LocaleUtils.isRTL());
        }
        return result;
    }

    @Override
    public long getDateTimeMillis(){
        try {
            // Date and time joined by a space must match yyyy-MM-dd HH:mm:ss exactly.
            return DateUtils.parseDate(getDate() + " " + getTime(), "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (Exception e) {
            // On any parse failure the booking is logged and timed as "now", so it sorts as if it
            // starts at the current moment.
            LOGGER.log(this, e);
            return new Date().getTime();
        }
    }

    /**
     * Builds a NewSMBooking from the parent's fields plus this class's serviceLocationId. Status
     * is copied raw through super, not the mapped display value.
     */
    public NewSMBooking getNewSMBooking(){
        NewSMBooking newSMBooking=new NewSMBooking();
        newSMBooking.setServiceProvider(super.getServiceProvider());
        newSMBooking.setBookingId(super.getBookingId());
        newSMBooking.setBookingEventId(super.getBookingEventId());
        newSMBooking.setService(super.getService());
        newSMBooking.setPayment(super.getPayment());
        newSMBooking.setGrossPayment(super.getGrossPayment());
        newSMBooking.setStatus(super.getStatus());
        newSMBooking.setAddress(super.getAddress());
        newSMBooking.setToAddress(super.getToAddress());
        newSMBooking.setHourlyFees(super.getHourlyFees());
        newSMBooking.setDuration(super.getDuration());
        newSMBooking.setDate(super.getDate());
        newSMBooking.setTime(super.getTime());
        newSMBooking.setFrequency(super.getFrequency());
        newSMBooking.setCouponCode(super.getCouponCode());
        newSMBooking.setDiscountPrice(super.getDiscountPrice());
        newSMBooking.setPromoDiscount(super.getPromoDiscount());
        newSMBooking.setUuid(super.getUuid());
        // The target stores material need as an int, so true maps to 1 and false to 0.
        newSMBooking.setNeedMaterial(super.getNeedMaterial() ? 1 : 0);
        newSMBooking.setNumberOfCleaners(super.getNumberOfCleaners());
        newSMBooking.setSizeOfHome(super.getSizeOfHome());
        newSMBooking.setNumberOfAdditionalRooms(super.getNumberOfAdditionalRooms());
        newSMBooking.setOldColorOfWalls(super.getOldColorOfWalls());
        newSMBooking.setNewColorOfWalls(super.getNewColorOfWalls());
        newSMBooking.setTypeOfHome(super.getTypeOfHome());
        newSMBooking.setPaymenttype(super.getPaymenttype());
        newSMBooking.setCreditcard(super.getCreditCard());
        newSMBooking.setPaymentMethod(super.getPaymentMethod());
        newSMBooking.setEventWorkers(super.getEventWorkers());
        newSMBooking.setTaxRateList(super.getTaxRateList());
        newSMBooking.setCleaningBooking(super.getCleaningBooking());
        newSMBooking.setWalletAmount(super.getWalletAmount());
        newSMBooking.setServiceDetails(super.getServiceDetails());
        newSMBooking.setBookingPrice(super.getBookingPrice());
        newSMBooking.setSubscription(super.isSubscription());
        newSMBooking.setImages(super.getImages());
        newSMBooking.setWeekDays(super.getWeekDays());
        newSMBooking.setService_time_margin_minutes(super.getService_time_margin_minutes());
        newSMBooking.setServiceLocationId(this.serviceLocationId);
        return newSMBooking;
    }
}
