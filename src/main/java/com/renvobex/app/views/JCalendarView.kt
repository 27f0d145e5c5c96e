/*
 * A horizontal strip of 365 consecutive days backed by JCalendarDatesAdapter, with a month label
 * that follows the adapter's month changes. getNextFiveYears builds the days from a given start
 * date and disables listed dates and weekly off days. getNextFiveYearsLocally builds them from
 * today with none disabled. Each builder selects the first day only on its own first call, so
 * later refreshes keep the current selection.
 */
package com.renvobex.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.adapters.JCalendarDatesAdapter
import com.renvobex.app.dal.models.SMDay
import com.renvobex.app.dal.models.outcomes.ServiceWorkingDays
import com.renvobex.app.databinding.JCalendarViewBinding
import com.renvobex.app.utils.ConvertStringToDate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JCalendarView : ConstraintLayout {
    /**
     * Both lateinit properties are set only by the XML constructor; on a view made with the
     * one-argument constructor, any method using them throws UninitializedPropertyAccessException.
     */
    lateinit var binding: JCalendarViewBinding
    lateinit var jCalendarViewPagerDatesAdapter: JCalendarDatesAdapter
    private var currently_selected_date: SMDay? = null
    private val total_days: Int = 365
    private var load_first_time: Boolean = true
    private var load_first_time_locally: Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Order matters: initRecycler needs binding, and generateDays needs the adapter.
        initView()
        initRecycler()
        generateDays()
    }

    private fun initView() {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = JCalendarViewBinding.inflate(inflate)
        addView(binding.root)
    }

    private fun generateDays() {
        // With every argument defaulted, upcoming_slot is null and this call adds no days.
        getNextFiveYears()
    }

    private fun initRecycler() {
        jCalendarViewPagerDatesAdapter = JCalendarDatesAdapter(context, object: JCalendarDatesAdapter.JCalendarDatesAdapterCallBack{
            override fun onMonthChange(date: Date) {
                binding.monthName.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
            }
        })
        binding.rvDates.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvDates.adapter = jCalendarViewPagerDatesAdapter
    }

    fun setDaySelectionCallBack(callBack: JCalendarViewDaySelectCallBack) {
        jCalendarViewPagerDatesAdapter.setDaySelectionCallBack(callBack)
    }

    fun setSelectedDay(date: Date?) {
        date?.let {
            jCalendarViewPagerDatesAdapter.updateSelectedDate(it)
        }
    }

    /**
     * Maps a lowercase English weekday to the number compared with ServiceWorkingDays.day: monday
     * 1 through saturday 6, and sunday or anything else 7.
     */
    private fun getDayID(name: String): Int {
        return when(name) {
            "friday" -> 5
            "saturday" -> 6
            "monday" -> 1
            "tuesday" -> 2
            "wednesday" -> 3
            "thursday" -> 4
            else -> 7// sunday or an unrecognised name
        }
    }

    fun getNextFiveYears(upcoming_slot: String? = null, disabledDays: List<String>? = null, weeklyOffDays: List<ServiceWorkingDays>? = null, order: List<Int>? = null) {
        upcoming_slot?.let {
            val smDayArrayList = ArrayList<SMDay>()

            // The start date must parse with the yyyy-MM-dd pattern; !! throws if the conversion
            // returns null.
            val calendar: Calendar = it.ConvertStringToDate("yyyy-MM-dd")!!
            for (i in 1 .. total_days) {
                // Compared with disabledDays by exact string equality, so those entries must use
                // the same yyyy-MM-dd form.
                val reqDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time).toString()
                // Day names are formatted in English to match the lowercase names getDayID knows.
                val dayOfTheWeek = SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.time).lowercase()

                val smDay: SMDay = SMDay(calendar.time, false, false, false)
                // a day is disabled when it is listed explicitly or falls on a weekly off day
                smDay.is_disabled = disabledDays?.contains(reqDate) == true || weeklyOffDays?.any { it.day == getDayID(dayOfTheWeek) } == true
                // Example: when weeklyOffDays holds day 7, every sunday in the range is disabled.
                smDayArrayList.add(smDay)
                calendar.add(Calendar.DATE, 1)
            }
            jCalendarViewPagerDatesAdapter.updateWeekList(smDayArrayList)
            // Selection is set only on the first remote build; total_days is positive, so index 0
            // always exists.
            if(load_first_time){
                jCalendarViewPagerDatesAdapter.setFirstSelected(smDayArrayList[0])
                load_first_time = false
            }
        }
    }

    fun getNextFiveYearsLocally() {
        val smDayArrayList = ArrayList<SMDay>()

        // Starts at the current moment, with no day disabled.
        val calendar: Calendar = Calendar.getInstance()
        for (i in 1 .. total_days) {
            smDayArrayList.add(SMDay(calendar.time, false, false, false))
            calendar.add(Calendar.DATE, 1)
        }
        jCalendarViewPagerDatesAdapter.updateWeekList(smDayArrayList)
        // Uses its own flag, so the first remote build still selects its first day after a local
        // build.
        if(load_first_time_locally){
            jCalendarViewPagerDatesAdapter.setFirstSelected(smDayArrayList[0])
            load_first_time_locally = false
        }
    }

    fun setCurrentlySelectedDate(it: SMDay) {
        currently_selected_date = it
        jCalendarViewPagerDatesAdapter.updateSelectedDate(it.date)
    }

    /**
     * Implemented by the host and handed to the adapter through setDaySelectionCallBack.
     */
    interface JCalendarViewDaySelectCallBack {
        fun getSelectedDaya(smDay: SMDay)
    }
}
