/*
 * Builds a request that sends a changed address for one booking to the booking update URL. The
 * constructor takes the booking id and service code from the booking and decides which address key
 * carries the new value.
 */
package com.renvobex.app.dal.models.requests

import com.google.gson.annotations.SerializedName
import com.renvobex.app.dal.models.outcomes.SMBooking

class RequestUpdateAddress(booking: SMBooking, newAdress: ReuqestChangeBookingAddress.Address?) : Request() {

    @SerializedName("booking_id")
    private var booking_id : Int = 0

    @SerializedName("service_code")
    private var serviceCode: String? = null

    @SerializedName("address")
    lateinit var address : ReuqestChangeBookingAddress.Address

    @SerializedName("to_address")
    lateinit var to_address : ReuqestChangeBookingAddress.Address

    /**
     * A booking with a to-address gets the new value as `to_address`, otherwise as `address`; if
     * `newAdress` is null, neither lateinit field is assigned.
     */
    init {
        booking_id = booking.bookingId
        serviceCode = booking.service.serviceCode
        if (newAdress != null) {
            if (booking.toAddress != null)
                to_address = newAdress
            else
                address = newAdress
        }
    }

    override fun getURL(): String {
        return "v2/booking/$booking_id/update"
    }

    override fun getRequestHeader(): Map<String, String> {
        return getUserHeader()
    }

    /**
     * Same method code as `RequestUpdateDateTime`, which targets the same update URL.
     */
    override fun getRequestMethod(): Int = 2

    override fun getResponseMappingElement(): String {
        return "success"
    }
}
