/*
 * Holds one charge as an immutable value: an integer amount, a discount flag and a string field.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class AdditionalChargesDetail(
    val charges: Int,
    val discountApplicable: Boolean,
    val field: String
)
