/*
 * Holds an optional display text and description; either may be null.
 */
package com.renvobex.app.dal.models.outcomes

data class DateTimeDaySlotsTag(val display_text: String?, val description: String?)
