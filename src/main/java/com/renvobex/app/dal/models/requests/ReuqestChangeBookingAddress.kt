/*
 * Files a customer change request for a booking's address rather than updating the booking
 * directly. The body nests the address as new_data → request → address or to_address and marks the
 * change to apply to future events. It is sent with method code 1 to the change-request URL.
 */
package com.renvobex.app.dal.models.requests

import com.google.gson.annotations.SerializedName
import com.renvobex.app.dal.models.outcomes.SMBooking

class ReuqestChangeBookingAddress(booking: SMBooking, newAdress: Address) : Request() {

    @SerializedName("booking_id")
    private var booking_id: Int = 0

    @SerializedName("service_code")
    private var serviceCode: String? = null

    @SerializedName("apply_on_future_events")
    private var applyFutureEvents: Boolean = false

    @SerializedName("new_data")
    private lateinit var newData: NewData

    @SerializedName("requested_by")
    private lateinit var requestedBy: String

    data class Address(val area_id: Int, val area: String, val building: String, val apartment: String)

    /**
     * `address` is always set from the parameter. When `toAddress` is true, `to_address` gets the
     * same value too, so both keys carry it; when false, `to_address` stays uninitialized.
     */
    class RequestForAddress(address: Address, toAddress: Boolean) {
        @SerializedName("address")
        var address: Address = address

        @SerializedName("to_address")
        lateinit var to_address: Address

        init {
            if (toAddress)
                to_address = address
            else
                this.address = address
        }
    }

    class NewData(request: RequestForAddress) {
        @SerializedName("request")
        private var requestForAddress: RequestForAddress = request
    }

    init {
        booking_id = booking.bookingId
        // The to-address slot is chosen when the booking already has a to-address, as in
        // `RequestUpdateAddress`.
        newData = NewData(RequestForAddress(newAdress, booking.toAddress != null))
        requestedBy = "CUSTOMER"
        serviceCode = booking.service.serviceCode
        // The change is always requested for future events as well as this booking.
        applyFutureEvents = true

    }

    override fun getURL() = "v2/booking-change-request"

    override fun getRequestHeader() = getUserHeader()

    override fun getRequestMethod() = 1

    override fun getResponseMappingElement() = "success"
}
