/*
 * Carries what a coupon check needs as a JSON body, filled through setters before sending. Gson
 * writes each field under its @SerializedName key. The overrides give the shared Request code the
 * path, the method code and the user headers, and map the reply to Coupon.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.Coupon;
import com.renvobex.app.dal.models.outcomes.CouponRules;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks a coupon code against a cleaning booking (price, service, cities, date and rules); the
 * answer is the Coupon with its final price.
 */
public class RequestCouponValidation extends Request {

    @SerializedName("couponCode")
    private String couponCode;

    @SerializedName("isRecurring")
    private boolean isRecurring;

    @SerializedName("price")
    private int price;

    @SerializedName("serviceId")
    private int serviceId;

    /**
     * A list even when there is only one city. The int overload of setServiceLocationId wraps a
     * single id for callers that have just one.
     */
    @SerializedName("serviceLocationId")
    private List<Integer> serviceLocationId;

    @SerializedName("couponRules")
    private CouponRules couponRules;

    @SerializedName("validDate")
    private String validDate;

    public String getCouponCode() { return couponCode; }

    public void setCouponCode(String couponCode) { this.couponCode = couponCode; }

    public boolean getIsRecurring() { return isRecurring; }

    public void setIsRecurring(boolean isRecurring) { this.isRecurring = isRecurring; }

    public int getPrice() { return price; }

    public void setPrice(int price) { this.price = price; }

    public int getServiceId() { return serviceId; }

    public void setServiceId(int serviceId) { this.serviceId = serviceId; }

    public List<Integer> getServiceLocationId() { return serviceLocationId; }

    public void setServiceLocationId(List<Integer> serviceLocationId) { this.serviceLocationId = serviceLocationId; }

    /**
     * A single city.
     */
    public void setServiceLocationId(int serviceLocationId) {
        // Replaces any earlier list rather than adding to it. For example, setServiceLocationId(7)
        // after a list of [3, 4] leaves [7].
        this.serviceLocationId = new ArrayList<>();
        this.serviceLocationId.add(serviceLocationId);
    }

    public CouponRules getCouponRules() { return couponRules; }

    public void setCouponRules(CouponRules couponRules) { this.couponRules = couponRules; }

    public String getValidDate() { return validDate; }

    public void setValidDate(String validDate) { this.validDate = validDate; }

    @Override
    public Class<?> getResponseClass() {
        // The reply is mapped to Coupon, which carries the final price the server computed.
        return Coupon.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        // Uses the user header, unlike the getSimpleHeader that RequestSignUpV2 sends.
        return getUserHeader();
    }

    @Override
    public int getRequestMethod() {
        // Method code 1, the same code the login, token and sign-up requests in this document
        // return.
        return 1;
    }

    @Override
    public String getURL() {
        return "v1.0/coupon/validate";
    }
}
