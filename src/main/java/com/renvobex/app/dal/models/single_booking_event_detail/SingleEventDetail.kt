/*
 * Wraps one Data payload with status, success flag, size and errors.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class SingleEventDetail(
    val `data`: Data,
    val errors: List<Any>,
    val size: Int,
    val status: String,
    val success: Boolean
)
