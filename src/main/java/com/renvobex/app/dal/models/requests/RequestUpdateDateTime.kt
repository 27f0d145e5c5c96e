/*
 * Builds a request that moves one booking to a new date and time through the booking update URL.
 * The constructor copies the booking id and service code, and adds hours only for hourly services.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.SMBooking

class RequestUpdateDateTime(booking: SMBooking, start_date: String, time: String) : Request() {

    var booking_id : Int = 0
    var start_date = ""
    var time = ""
    var service_code = ""
    lateinit var service_detail: ServiceDertail

    init {
        booking_id = booking.bookingId
        this.start_date = start_date
        // Seconds are appended, so "14:30" becomes "14:30:00"; the input is expected without
        // seconds.
        this.time = "$time:00"
        service_code = booking.service.serviceCode
        // For non-hourly bookings `service_detail` stays uninitialized.
        if (booking.isHourlyService())
            service_detail = ServiceDertail(booking.serviceDetails.noOfHours)
    }

    inner class ServiceDertail(var no_of_hours: Double)

    override fun getURL(): String {
        return "v2/booking/$booking_id/update"
    }

    override fun getRequestHeader(): Map<String, String> {
        return getUserHeader()
    }

    override fun getRequestMethod(): Int = 2

    /**
     * Replies are mapped to `RequestUpdateDateTimeResponse` from the "success" element.
     */
    override fun getResponseClass(): Class<*> {
        return RequestUpdateDateTimeResponse::class.java
    }

    override fun getResponseMappingElement(): String {
        return "success"
    }
}
