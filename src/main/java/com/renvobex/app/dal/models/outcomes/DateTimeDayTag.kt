/*
 * Holds the same two nullable fields as DateTimeDaySlotsTag, as its own type.
 */
package com.renvobex.app.dal.models.outcomes

data class DateTimeDayTag(val display_text: String?, val description: String?)
