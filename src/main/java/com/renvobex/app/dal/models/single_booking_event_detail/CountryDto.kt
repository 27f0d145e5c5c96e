/*
 * Immutable country record that nests a CurrencyDto and leaves cities typed as Any.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class CountryDto(
    val cities: Any,
    val countryCode: String,
    val currencyDto: CurrencyDto,
    val id: Int,
    val name: String,
    val nationality: String,
    val utcOffset: Int
)
