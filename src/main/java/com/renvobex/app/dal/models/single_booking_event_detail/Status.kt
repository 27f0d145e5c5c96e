package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * Booking-event status: id, constant and display value (same layout as BookingDetails.Status).
 */
data class Status(
    val id: Int?,
    val constant: String?,
    val value: String?
)
