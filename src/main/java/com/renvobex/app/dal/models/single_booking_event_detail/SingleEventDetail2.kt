/*
 * Same wrapper fields as SingleEventDetail, but the payload is an SMBooking.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

import com.renvobex.app.dal.models.outcomes.SMBooking

data class SingleEventDetail2(

    val `data`: SMBooking,
    val errors: List<Any>,
    val size: Int,
    val status: String,
    val success: Boolean
)
