/*
 * Holds a contact's id, name, email and phone; customerLifeTimeValue is typed Any, so callers must
 * cast it before using it.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class ContactInformation(
    val customerLifeTimeValue: Any,
    val email: String,
    val id: Int,
    val name: String,
    val phone: String
)
