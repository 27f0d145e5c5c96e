/*
 * Builds the body for a coupon check, serialized by Gson under the keys in @SerializedName. Both
 * constructors take the customer id and current city from USER and LocationUtils and fix the price
 * at 140. They also fill a CouponRules with the payment method, job hours and a weekday code
 * derived from validDate. One takes explicit values; the other copies them from a booking request
 * object. Each constructor catches and prints any exception, so a failure keeps the fields already
 * set and leaves the rest null.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.requests.RequestCleaningService;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Coupon {
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    @SerializedName("serviceId")
    @Expose
    private Integer serviceId;
    @SerializedName("couponRules")
    @Expose
    private CouponRules couponRules;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("isRecurring")
    @Expose
    private Boolean isRecurring;
    @SerializedName("validDate")
    @Expose
    private String validDate;
    
    /**
     * Holds a single entry, the current city's id; it stays null if a constructor fails before
     * that step.
     */
    @SerializedName("serviceLocationId")
    @Expose
    private List<Integer> serviceLocationId = null;

    /**
     * isRecurring is always false on this path, and duration is turned into hours only for the
     * cleaning service.
     */
    public Coupon(String couponCode, Integer serviceId, String validDate, String paymentMethod, Integer duration) {
        try {
        this.customerId = USER.getCustomerId();
        this.couponCode = couponCode;
        this.serviceId = serviceId;
        this.isRecurring = false;
        this.serviceLocationId = new ArrayList<>();
        this.serviceLocationId.add(LocationUtils.getCityId(USER.getCurrentCity()));
        this.validDate = validDate;
        this.price = 140;
        this.couponRules = new CouponRules();
        this.couponRules.setPAYMENTMETHOD(paymentMethod);
            // Integer division truncates: a duration of 150 gives 2 hours. A null duration throws
            // on unboxing and is caught below. Every other service gets 4.
            if (this.serviceId==ServicesUtil.getCleaningId()){
            this.couponRules.setHOURSOFJOB(duration/60);
        }
        else{
            this.couponRules.setHOURSOFJOB(4);
        }
        // This must come after the validDate assignment above, because the weekday is computed
        // from it. Concatenation turns the result into a string.
        this.couponRules.setDAYSOFWEEK(""+ DateUtils.getBackEndCompatibledayOfWeek(this.validDate));
    }
    catch (Exception exc){
            exc.printStackTrace();
    }
    }

    public Coupon(RequestCreateZohoBooking requestCreateZohoBooking) {
        try {
            this.customerId = USER.getCustomerId();
            this.couponCode = requestCreateZohoBooking.getCouponCode();
            this.serviceId = requestCreateZohoBooking.getServiceId();
            // Any frequency other than ONCE, in any letter case, marks the coupon recurring; a
            // null frequency throws and is caught.
            if (requestCreateZohoBooking.getFrequency().equalsIgnoreCase("ONCE")){
                this.isRecurring = false;
            }
            else{
                this.isRecurring = true;
            }
            this.serviceLocationId = new ArrayList<>();
            this.serviceLocationId.add(LocationUtils.getCityId(USER.getCurrentCity()));
            // The epoch is multiplied by 1000 because Date takes milliseconds, so it is read as
            // seconds. It is then formatted as yyyy-MM-dd, and that string also feeds the weekday
            // below.
            this.validDate = DateUtils.formatDate(new Date(Long.valueOf(requestCreateZohoBooking.getEpoch())*1000), "yyyy-MM-dd");
            this.price = 140;
            this.couponRules = new CouponRules();
            this.couponRules.setPAYMENTMETHOD(requestCreateZohoBooking.paymentMethod);
            // Hours are chosen by the request's runtime type, not by service id, so only a
            // RequestCleaningService uses its own duration.
            if (requestCreateZohoBooking instanceof RequestCleaningService){
                this.couponRules.setHOURSOFJOB(((RequestCleaningService)requestCreateZohoBooking).getDuration()/60);
            }
            else{
                this.couponRules.setHOURSOFJOB(4);
            }
            this.couponRules.setDAYSOFWEEK(""+ DateUtils.getBackEndCompatibledayOfWeek(this.validDate));
        }
        catch (Exception exc){
            exc.printStackTrace();
        }
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public List<Integer> getServiceLocationId() {
        // Returns the stored list itself, so changes made through it change the serialized
        // payload.
        return serviceLocationId;
    }

    public void setServiceLocationId(List<Integer> serviceLocationId){
        this.serviceLocationId = serviceLocationId;
    }

    public Boolean getIsRecurring() {
        return isRecurring;
    }

    public void setIsRecurring(Boolean isRecurring) {
        this.isRecurring = isRecurring;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public CouponRules getCouponRules() {
        return couponRules;
    }

    public void setCouponRules(CouponRules couponRules) {
        this.couponRules = couponRules;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

}
