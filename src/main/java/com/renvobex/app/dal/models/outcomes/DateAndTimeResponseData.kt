/*
 * Groups timings, slot settings, upcoming slot, disabled and weekly off days; every field and list
 * element is nullable.
 */
package com.renvobex.app.dal.models.outcomes

data class DateAndTimeResponseData(
    val service_timings: DateAndTimeResponseServiceTiming?,
    val service_timing_slots: DateAndTimeResponseDataServiceTimingSlots?,
    val upcoming_slot: UpComingSlots?,
    val disabled_days : List<String?>?,
    val weekly_off_days : List<ServiceWorkingDays?>?

)
