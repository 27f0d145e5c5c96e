/*
 * Service timing values held as nullable integers, except the current date, which is text.
 */
package com.renvobex.app.dal.models.outcomes

data class DateAndTimeResponseServiceTiming(
    val id: Int?,
    val start_time: Int?,
    val service_time_margin_minutes: Int?,
    val end_time: Int?,
    val cut_off_margin: Int?,
    val current_date: String?,
    val current_time: Int?
)
