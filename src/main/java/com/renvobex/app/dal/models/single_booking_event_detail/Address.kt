/*
 * Holds one address as an immutable value, where most text parts may be null but the ids, city
 * code and geolocation are required.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

import java.io.Serializable

/**
 * Java serialization of an Address works only because the nested AddressGeolocation is
 * Serializable too; areaTitle defaults to null when omitted.
 */
data class Address(
    val addressGeolocation: AddressGeolocation,
    val alias: String?,
    val apartment: String?,
    val area: String?,
    val area_id: Int,
    val building: String?,
    val city: String?,
    val cityCode: String,
    val city_id: Int,
    val country: String?,
    val id: Int,
    val line1: String?,
    val line2: String?,
    val phoneNumber: String?,
    val state: String?,
    val zipCode: String?,
    val areaTitle: String? = null
): Serializable
