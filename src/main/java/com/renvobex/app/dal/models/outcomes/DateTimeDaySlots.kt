/*
 * One slot: raw and display time text plus an optional tag.
 */
package com.renvobex.app.dal.models.outcomes

data class DateTimeDaySlots(
    val time: String?,
    val display_time: String?,
    val tag: DateTimeDaySlotsTag?
)
