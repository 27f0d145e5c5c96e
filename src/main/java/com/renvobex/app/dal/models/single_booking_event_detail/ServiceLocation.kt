/*
 * Groups a service location's city, country id, codes, names, contact numbers, hours text and
 * supported languages into one data class compared by value.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class ServiceLocation(
    val cityDto: CityDto,
    val code: String,
    val countryId: Int,
    val faxNumber: String,
    val hoursInWeek: String,
    val id: Int,
    val name: String,
    val nameEn: String,
    val phoneNumber: String,
    val supportedLanguages: List<SupportedLanguage>
)
