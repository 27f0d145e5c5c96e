/*
 * Holds a service's id, name and code as immutable values.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class Service(
        val id: Int,
        val name: String,
        val serviceCode: String
)
