/*
 * Card record; all fields except the two Boolean flags are nullable, so readers must null-check
 * them.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class CreditCard(
    val id: Int?,
    val cardLastFourDigits: String?,
    val cardType: String?,

    val cardExpiry: String?,
    val futureReference: String?,
    val creationDate: Long?,
    val isDefault: Boolean,
    val isActive: Boolean
)
