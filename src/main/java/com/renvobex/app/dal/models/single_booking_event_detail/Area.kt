/*
 * Pairs an integer id with a title; CityDto holds a list of these.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class Area(
    val id: Int,
    val title: String
)
