/*
 * Links an integer id to a rating that is held as a Double.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class BookingRating(
    val id: Int,
    val rating: Double
)
