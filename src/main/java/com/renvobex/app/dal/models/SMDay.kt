/*
 * Describes one calendar day with disabled, weekly-off and selected flags; only is_disabled can
 * change.
 */
package com.renvobex.app.dal.models

import java.util.Date

data class SMDay(
    val date: Date,
    var is_disabled: Boolean,
    val is_weekly_off: Boolean,
    val is_selected: Boolean
)
