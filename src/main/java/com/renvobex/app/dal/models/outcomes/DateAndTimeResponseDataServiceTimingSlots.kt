/*
 * Slot settings where only the double-slot flag is non-null.
 */
package com.renvobex.app.dal.models.outcomes

data class DateAndTimeResponseDataServiceTimingSlots(
    val before_midnight: Int?,
    val after_midnight: Int?,
    val is_double_slot : Boolean,
    val double_slot_hours : Int?
)
