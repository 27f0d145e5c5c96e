/*
 * Describes a city by id, local and English names and country, together with its list of Area
 * entries.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class CityDto(
    val areas: List<Area>,
    val countryDto: CountryDto,
    val id: Int,
    val name: String,
    val nameEn: String
)
