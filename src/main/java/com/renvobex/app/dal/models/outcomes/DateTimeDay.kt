/*
 * One day with its slot list and disabled flag, both non-null.
 */
package com.renvobex.app.dal.models.outcomes

data class DateTimeDay(
    val date: String?,
    val week_day: String?,
    val slots: List<DateTimeDaySlots>,
    val tag: DateTimeDayTag?,
    val is_disabled : Boolean
)
