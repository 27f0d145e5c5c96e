/*
 * Immutable customer contact record; customerLifeTimeValue is typed Any, unlike the non-null
 * strings.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class CustomerContactInformation(
    val customerLifeTimeValue: Any,
    val email: String,
    val id: Int,
    val name: String,
    val phone: String
)
