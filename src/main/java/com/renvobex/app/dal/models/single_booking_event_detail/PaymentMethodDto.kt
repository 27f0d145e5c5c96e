/*
 * Immutable payment method record holding a constant, an id and a value string.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class PaymentMethodDto(
    val constant: String,
    val id: Int,
    val value: String
)
