/*
 * Immutable language record with a code, id and name, all non-null.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class Language(
    val code: String,
    val id: Int,
    val name: String
)
