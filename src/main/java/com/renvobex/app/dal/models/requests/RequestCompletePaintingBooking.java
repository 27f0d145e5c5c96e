/*
 * Completes a painting booking using method code 2 and the simple header. The path is built from
 * the id given to the constructor, while the exposed voucher, payment method and bookingId fields
 * form the body.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.Voucher;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;

import java.util.Map;

public class RequestCompletePaintingBooking extends Request {


    @Expose
    @SerializedName("payment_method")
    private Payment paymentMethod;

    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    @Expose
    @SerializedName("voucher")
    private Voucher voucher;

    /**
     * Separate from bookingID below: this boxed field is serialized as bookingId and stays null
     * until setBookingId is called.
     */
    @Expose
    @SerializedName("bookingId")
    private Integer bookingId;

    /**
     * Used to build the URL; it carries no Gson annotations, so whether it reaches the body
     * depends on how Gson is configured.
     */
    private int bookingID;

    public RequestCompletePaintingBooking(int bookingID) {
        this.bookingID = bookingID;
    }

    public int getBookingID() {
        return bookingID;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher v) {
        voucher = v;
    }

    public Payment getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Payment paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public String getURL() {
        return "v2/booking/" + getBookingID() + "/complete-booking-request";
    }

    @Override
    public Class<?> getResponseClass() {
        return ResponseBooking.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getSimpleHeader();
    }

    @Override
    public int getRequestMethod() {
        return 2;
    }
}
