/*
 * Keeps latitude, longitude and the address line as strings, and is Serializable so Address can be
 * serialized.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

import java.io.Serializable

data class AddressGeolocation(
    val address_line: String,
    val latitude: String,
    val longitude: String
): Serializable
