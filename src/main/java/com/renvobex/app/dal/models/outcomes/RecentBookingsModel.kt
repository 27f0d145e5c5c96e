/*
 * Wraps UpcomingSMBooking items with status, success flag, size and error strings.
 */
package com.renvobex.app.dal.models.outcomes

data class RecentBookingsModel(
    val status: String,
    val success: Boolean,
    val size: Int,
    val data: List<UpcomingSMBooking>,
    val errors: List<String>
)
