/*
 * Backs a date and time picker: it builds calendar decorators that disable days and turns service
 * hours into hourly slot labels. The repository response is observed on the activity's lifecycle.
 * Each non-null response stores the timings, upcoming slot, disabled dates and admin off days,
 * then rebuilds all decorators and recomputes the slots. weekDaysOffAddedByUser rebuilds the
 * decorators from those stored values with a new user selection. getTimeSlots compares
 * selected_date_dashes with current_date to choose between today's slots and the full day. Results
 * are published with postValue.
 */
package com.renvobex.app.ui.date_and_time.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.renvobex.app.dal.models.outcomes.DateAndTimeResponseData
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.dal.models.outcomes.ServiceWorkingDays
import com.renvobex.app.data.datatimerepository.DateTimeRepository
import com.renvobex.app.views.DisableFridayssdecorator
import com.renvobex.app.views.Disabledaysdecorator

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import org.threeten.bp.LocalDate

class VMDateAndTime @Inject constructor(
    private val dataTimeRepository: DateTimeRepository,
    val activity: FragmentActivity,
    private val week_days_off_by_user: List<Int>
) :
    ViewModel() {

    var selected_date = MutableLiveData<String>()
    var selected_date_dashes = MutableLiveData<String>()
    var selected_new_date = MutableLiveData<DateTimeDay>()
    var decorators: MutableLiveData<List<DayViewDecorator>> = MutableLiveData()
    private val _enable_calendar_visibility = MutableStateFlow(true)

    /**
     * Year-month-day string of the upcoming bookable slot. It is tomorrow until a response
     * arrives.
     */
    var current_date = ""
    private var is_double_slot: Boolean = false

    private var start_time: Int = 9
    private var end_time: Int = 19
    private var current_time: Int = 9
    private var double_slot_hours: Int = 1
    private var margin_minutes: Int = 0

    private var disabled_days: List<String> = mutableListOf();
    private var weekly_off_days: List<ServiceWorkingDays> = mutableListOf();


    /**
     * This must be declared above init, because init already posts slots to it.
     */
    private var mutable_slots = MutableLiveData<List<String>>()
    var _selected_slot = MutableLiveData<String>()

    /**
     * Before any response, tomorrow is disabled and slots come from the field defaults.
     * date_time_response has no backing field, so reading it here works even though it is declared
     * below.
     */
    init {
        val date_decorators = mutableListOf<DayViewDecorator>()
        val day = CalendarDay.from(LocalDate.now().plusDays(1))
        date_decorators.add(Disabledaysdecorator(day))
        current_date = day.date.toString()
        // No date is selected yet, so the value reads as "null" and the regular 9..19 range gives
        // 11 slots.
        getTimeSlots()
        date_time_response.observe(activity) {
            it?.let {
                //Get the timings
                start_time = it.service_timings?.start_time ?: 6
                end_time = it.service_timings?.end_time ?: 22
                is_double_slot = it.service_timing_slots?.is_double_slot ?: false
                double_slot_hours = it.service_timing_slots?.double_slot_hours ?: 1
                margin_minutes = it.service_timings?.service_time_margin_minutes ?: 0
                //Get the upcoming slot date and hour
                current_date = it.upcoming_slot?.date ?: ""
                // Without an upcoming hour, today's slots start at the service start time.
                current_time = it?.upcoming_slot?.hour ?: start_time
                //For disabling the current date
                val date_decorators = mutableListOf<DayViewDecorator>()
                // The date must be three dash-separated numbers: year, month and day.
                val current_date_split = current_date.split("-")
                val disable_today_slot = CalendarDay.from(
                    current_date_split[0].toInt(),
                    current_date_split[1].toInt(),
                    current_date_split[2].toInt()
                )
                date_decorators.add(Disabledaysdecorator(disable_today_slot))
                //For disabling the dates returned as disabled
                disabled_days = it?.disabled_days?.filterNotNull() ?: mutableListOf()
                date_decorators.add(Disabledaysdecorator(createDisabledDays(it?.disabled_days?.filterNotNull())))
                //Disable the week days left out of the user's selection
                date_decorators.add(
                    DisableFridayssdecorator(
                        false,
                        weekDaysOffByUser(week_days_off_by_user)
                    )
                )
                //Disable week days which are marked as off in admin
                weekly_off_days = it.weekly_off_days?.filterNotNull() ?: mutableListOf()
                val list = createWorkingDays(it.weekly_off_days?.filterNotNull())
                date_decorators.add(
                    DisableFridayssdecorator(
                        false,
                        list
                    )
                )
                decorators.postValue(date_decorators)
                getTimeSlots()
            }
        }
    }

    val date_time_response: LiveData<DateAndTimeResponseData?>
        get() = dataTimeRepository.response

    val slots: LiveData<List<String>>
        get() = mutable_slots

    val selected_slot: LiveData<String>
        get() = _selected_slot

    fun setEnableCalendarVisibility(yesNo: Boolean) {
        _enable_calendar_visibility.value = yesNo
    }

    /**
     * The parameter shadows the constructor list, so the new user selection is used. Everything
     * else comes from the values stored by the last response.
     */
    fun weekDaysOffAddedByUser(week_days_off_by_user: List<Int>) {
        val list = mutableListOf<DayViewDecorator>()
        val current_date_split = current_date.split("-")
        val disable_today_slot = CalendarDay.from(
            current_date_split[0].toInt(),
            current_date_split[1].toInt(),
            current_date_split[2].toInt()
        )
        list.add(Disabledaysdecorator(disable_today_slot))
        list.add(Disabledaysdecorator(createDisabledDays(disabled_days)))
        list.add(
            DisableFridayssdecorator(
                false,
                weekDaysOffByUser(week_days_off_by_user)
            )
        )
        val week_days = createWorkingDays(weekly_off_days)
        list.add(
            DisableFridayssdecorator(
                false,
                week_days
            )
        )
        decorators.postValue(list)
    }

    /**
     * Collects the day numbers of entries marked disabled and skips entries with no day. For
     * example, {6, disabled} and {1, not disabled} give [6].
     */
    private fun createWorkingDays(list: List<ServiceWorkingDays>?): MutableList<Int> {
        val week_days: MutableList<Int> = mutableListOf()
        list?.let {
            list.forEach {
                val day = it
                it.day?.let { day_number ->
                    if (day?.is_disabled == true)
                        week_days.add(day_number)
                }
            }
        }
        return week_days
    }

    /**
     * Shifts each user index up by one and returns the weekdays left out of the selection. For
     * example, [0,1,2,3,4] gives [6,7]. An empty selection returns an empty list, so no weekday is
     * disabled.
     */
    private fun weekDaysOffByUser(week_days_off_by_user: List<Int>): MutableList<Int> {
        val days = mutableListOf(1, 2, 3, 4, 5, 6, 7)
        var day_list = mutableListOf<Int>()
        week_days_off_by_user.forEach {
            val day = it + 1
            day_list.add(day)
            days.remove(day)
        }
        if (week_days_off_by_user.size == 0)
            days.clear()
        return days
    }

    /**
     * Each "year-month-day" string becomes one CalendarDay. A null list gives an empty result.
     */
    private fun createDisabledDays(disabled_days: List<String>?): List<CalendarDay> {
        val formated_dates_for_disabling_day: MutableList<CalendarDay> = mutableListOf()
        disabled_days?.let {
            disabled_days.forEach {
                val split = it.split("-")
                val calendar_day = CalendarDay.from(
                    split[0].toInt(),
                    split[1].toInt(),
                    split[2].toInt()
                )
                formated_dates_for_disabling_day.add(calendar_day)
            }
        }
        return formated_dates_for_disabling_day
    }

    fun createRequest(service_code: String, city_code: String) {
        dataTimeRepository.createRequest(service_code, city_code)
    }

    private fun isToday(date: String): Boolean {
        return date == current_date
    }

    fun getTimeSlots() {
        // A null selection becomes the string "null", which never matches current_date.
        val selected_date = selected_date_dashes.value.toString()
        if (isToday(selected_date)) {
            slots_for_today()
        } else {
            get_regular_slots()
        }
    }

    private fun get_regular_slots() {
        val slots = mutableListOf<String>()
        val start = start_time
        var end = end_time
        // Overnight hours wrap: an end of 0 or an end before the start gets 24 added. For example,
        // start 20 and end 2 loop 20..26 and yield the hours 20,21,22,23,0,1,2.
        if (end == 0 || end < start_time) {
            end += 23
            end++
        }
        // The end hour is inclusive, so 9..19 gives 11 slots.
        for (i in start..end) {
            var hour = i
            if (hour > 23) {
                hour = hour - 24
            }
            slots.add(marginMinutes(hour))
        }
        mutable_slots.postValue(slots)
    }

    private fun slots_for_today() {
        val slots = mutableListOf<String>()
        var end = end_time
        if (end_time == 0 || end_time < start_time) {
            end += 23
            end++
        }

        // Counting starts at the upcoming hour. If that hour is past the end, the loop is empty
        // and an empty slot list is posted.
        for (hour in current_time..end) {
            var hour = hour
            if (hour > 23) {
                hour = hour - 24
            }
            slots.add(marginMinutes(hour))
        }
        mutable_slots.postValue(slots)
    }

    /**
     * With a margin, a label spans from the hour to the same hour plus the minutes, with AM or PM
     * taken from the start. For example, 9 with 30 gives "9 AM - 9:30 AM". Without a margin the
     * label is just the hour.
     */
    private fun marginMinutes(start: Int): String {
        val margin_in_minutes = margin_minutes
        val start_slot = start
        if (margin_in_minutes > 0) {
            val end_slot = onlyHour(start_slot)
            val am_or_pm = getAmPm(start_slot)
            val start_slot_hour = getHourWithAmPm(start_slot)
            return "$start_slot_hour - $end_slot:$margin_in_minutes$am_or_pm"
        } else {
            return getHourWithAmPm(start_slot)
        }
    }

    private fun getHourWithAmPm(start_slot: Int): String {
        val am_or_pm = if (start_slot < 12) " AM" else " PM"
        // Hour 0 gives "12 AM", 12 gives "12 PM" and 15 gives "3 PM".
        return if (start_slot == 0) "${12} AM" else if (start_slot == 12) "${start_slot}${am_or_pm}" else "${start_slot % 12}${am_or_pm}"
    }

    private fun onlyHour(start_slot: Int): String {
        return if (start_slot == 0) "${12}" else if (start_slot == 12) "${start_slot}" else "${start_slot % 12}"
    }

    private fun getAmPm(start_slot: Int): String {
        val am_or_pm = if (start_slot < 12) " AM" else " PM"
        return am_or_pm
    }

}
