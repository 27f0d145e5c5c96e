/*
 * Immutable currency record with a code, numeric id and name, nested by CountryDto.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class CurrencyDto(
    val code: String,
    val id: Int,
    val name: String
)
