/*
 * Holds one contact's details; customerLifeTimeValue is typed Any, so readers must check its
 * runtime type.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class PrimaryContactInformation(
        val customerLifeTimeValue: Any,
        val email: String,
        val id: Int,
        val language: Language,
        val name: String,
        val phone: String,
        val primaryContact: Boolean
)
