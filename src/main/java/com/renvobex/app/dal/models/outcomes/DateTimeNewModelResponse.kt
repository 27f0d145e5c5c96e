/*
 * Wraps a nullable list of DateTimeDaySlots, so readers must handle a null list.
 */
package com.renvobex.app.dal.models.outcomes

data class DateTimeNewModelResponse(val data : List<DateTimeDaySlots>?)
