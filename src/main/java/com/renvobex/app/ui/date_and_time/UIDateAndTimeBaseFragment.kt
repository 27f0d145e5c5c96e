/*
 * Runs a booking step where the user picks a date and an hour slot from two calendar widgets and a
 * slot grid. The picks are kept as plain strings that the getters turn into request date and time
 * values. onCreateView builds the view once, takes the shared view model from the host activity,
 * wires callbacks, the grid and observers, then seeds the horizontal calendar with service and
 * city codes. onViewCreated disables days from the current booking's week days and frequency, and
 * the view model's date-time response later fills the full calendar. Each pick updates
 * selected_date_dashes or selected_slot and calls saveStep to recompute cost, and isValid checks
 * both before the step may advance.
 */
package com.renvobex.app.ui.date_and_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.adapters.redesign.TimeDateNewSlotsAdapter
import com.renvobex.app.adapters.redesign.TimeSlotsAdapter
import com.renvobex.app.dal.models.SMDay
import com.renvobex.app.dal.models.outcomes.DateAndTimeResponseData
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.dal.models.outcomes.DateTimeDaySlots
import com.renvobex.app.dal.models.requests.RequestBabySitting
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.databinding.FragmentDateTimeRedesignBinding
import com.renvobex.app.fragments.redesign.BookingRedesignFragment
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.views.Disabledaysdecorator
import com.renvobex.app.views.JCalendarView
import com.renvobex.app.views.SMHorizontalCalendar
import java.text.SimpleDateFormat
import java.util.Locale

open class UIDateAndTimeBaseFragment : BookingRedesignFragment() {
    lateinit var binding: FragmentDateTimeRedesignBinding

    var vmDateAndTime: VMDateAndTime? = null
    /**
     * Last picked day from each calendar, kept so onResume can restore the highlight after the
     * fragment returns.
     */
    private var currently_selected_date: DateTimeDay? = null
    private var currently_selected_date_smday: SMDay? = null

    var dateFormatter: SimpleDateFormat = SimpleDateFormat("dd MMMM, yyyy")
    var decorators: MutableList<DayViewDecorator> = mutableListOf(Disabledaysdecorator())
    /**
     * Week days taken from the booking; stays empty when the booking is neither cleaning nor
     * babysitting.
     */
    var list: MutableList<Int> = arrayListOf()

    /**
     * Filled by the view model's slots observer; lazy so requireContext runs only once the
     * fragment is attached.
     */
    val adapter: TimeSlotsAdapter by lazy {
        TimeSlotsAdapter(arrayListOf(), requireContext())
    }
    val newAdapter: TimeDateNewSlotsAdapter by lazy { TimeDateNewSlotsAdapter(requireContext()) }

    /**
     * An empty string means no slot is chosen yet, which isValid tests for directly.
     */
    var selected_slot: String = ""
    var selected_date_dashes: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding outlives view recreation, so listeners, observers and calendar setup run
        // only on the first call and later calls return the same root.
        if (!this::binding.isInitialized) {
            binding = FragmentDateTimeRedesignBinding.inflate(inflater, container, false)
            // The host must be ServiceRedesignActivity, or this cast throws.
            vmDateAndTime = (requireActivity() as ServiceRedesignActivity).vmDateAndTime
            clickListeners()
            setRecycler()
            observers()
            binding.smCalendarView.initSimpleCode(
                (requireActivity() as ServiceRedesignActivity).current_service_code,
                USER.getCurrentCityCode()
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        currently_selected_date_smday?.let {
            binding.jCalendarView.setCurrentlySelectedDate(it)
        }
        currently_selected_date?.let {
            binding.smCalendarView.setCurrentlySelectedDate(it)
        }
    }

    open fun createRequest(code: String, city: String) {
        vmDateAndTime?.createRequest(code, city)
    }

    private fun setRecycler() {
        binding.rvHourSlots.adapter = newAdapter
        binding.rvHourSlots.layoutManager =
            GridLayoutManager(requireContext(), 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be filled first, because the same list is then handed to the view model as
        // user-chosen days off.
        getActiveDaysListByUser()
        vmDateAndTime?.weekDaysOffAddedByUser(list)
    }

    private fun getActiveDaysListByUser() {
        val frequency: String
        when (val booking = getBooking()) {
            is RequestCleaningService -> {
                list = booking.weekDays
                frequency = booking.frequency
            }
            is RequestBabySitting -> {
                list = booking.weekDays
                frequency = booking.frequency
            }
            else -> {
                list = arrayListOf()
                // Without a cleaning or babysitting booking, no days are disabled and the
                // frequency defaults to ONCE.
                frequency = "ONCE"
            }
        }
        binding.smCalendarView.setUsersDisabledDays(list, frequency)
    }


    private fun observers() {
        // The activity is the lifecycle owner, so these observers stay active as long as the
        // activity, not this fragment's view.
        vmDateAndTime?.slots?.observe(requireActivity()) {
            adapter.updateList(it as MutableList<String>, selected_slot)
        }
        vmDateAndTime?.date_time_response?.observe(requireActivity()) {
            setUpcomingSlotsOnOpen(it)
        }
    }

    fun getSelectedDate(): String {
        return selected_date_dashes
    }

    fun getSelectedTime(): String {
        // Falls back to 09:00:00 when no slot is set; a plain slot such as 14 becomes 14:00:00,
        // while a dashed slot is parsed as "yyyy-MM-dd h a" and reformatted to 24-hour time.
        var timeInString = "09:00:00"
        if (selected_slot.contains("-")) {
            timeInString = DateUtils.formatTime(selected_slot, "yyyy-MM-dd h a", "HH:mm") + ":00"
        } else if (!CUtils.isEmpty(selected_slot)) {
            timeInString = "$selected_slot:00"
        }

        return timeInString
    }

    fun getRequiredOnTime(): String {
        // Unlike getSelectedTime, a slot without dashes is read from the grid adapter's displayed
        // time instead of selected_slot.
        var required_on_time = "09:00"
        if (selected_slot.contains("-")) {
            required_on_time = selected_slot
        } else if (!CUtils.isEmpty(newAdapter.displayTimeSelected)) {
            required_on_time = newAdapter.displayTimeSelected
        }
        return required_on_time
    }

    open fun isDateTimeValid(): Boolean {
        // Spaces are stripped so the time check sees a compact string.
        return DateUtils.isDateParsable(getSelectedDate()) &&
                DateUtils.isTimeParsable(getSelectedTime().replace(" ", ""))
    }

    override fun isValid(): Boolean {

        // The slot check applies only while the time section is visible, and it comes first, so a
        // missing slot is reported before a missing date.
        if (binding.lytTime.visibility == View.VISIBLE && selected_slot == "") {
            showToast(getString(R.string.choose_time_slot_first))
            AnimUtil.shake(binding.rvHourSlots)
            return false
        } else if (!isDateTimeValid()) {
            showToast(getString(R.string.choose_date_first))
            AnimUtil.shake(binding.smCalendarView)
            AnimUtil.shake(binding.jCalendarView)
            return false
        }

        return true
    }

    private fun setUpcomingSlotsOnOpen(it: DateAndTimeResponseData?) {
        // The user's own week days are passed along so the full calendar greys them out together
        // with the server's disabled and weekly-off days.
        binding.jCalendarView.getNextFiveYears(
            it?.upcoming_slot?.date,
            it?.disabled_days?.filterNotNull(),
            it?.weekly_off_days?.filterNotNull(), list
        )
    }

    private fun clickListeners() {
        newAdapter.setOnItemClickListener(object : TimeDateNewSlotsAdapter.OnSelectListener {
            override fun onSelect(date: DateTimeDaySlots, selectedValue: String) {
                // A slot with no time leaves the previous selection unchanged.
                date.time?.let { selected_slot = it }
                saveStep()
                AnalyticsUtils.logUsabilityEvent(
                    activity,
                    "picked_hours",
                    date.time
                )
            }
        })
        adapter.setOnItemClickListener(object : TimeSlotsAdapter.OnSelectListener {
            override fun onSelect(selectedTitle: String, selectedValue: String) {
                selectedTitle?.let { selected_slot = it }
                saveStep()
                AnalyticsUtils.logUsabilityEvent(activity, "picked_hours", selectedTitle)
            }

            // An automatic pick does not change selected_slot; it only saves the step and logs the
            // event.
            override fun onAutoSelect(selectedTitle: String, selectedValue: String) {
                saveStep()
                AnalyticsUtils.logUsabilityEvent(activity, "picked_hours", selectedTitle)
            }
        })
        binding.smCalendarView.setCallBack(object : SMHorizontalCalendar.SMHorizontalCalendarCallBack {
            override fun getDateTimeDay(dateTimeDay: DateTimeDay) {
                dateTimeDay.date?.let {
                    selected_date_dashes = it
                }
                // Stored so onResume can re-select this day on the horizontal calendar.
                currently_selected_date = dateTimeDay

                // The grid shows only the slots belonging to the tapped day.
                newAdapter.updateList(dateTimeDay.slots)
                saveStep()
            }

            override fun onMonthChange(date: DateTimeDay) {
            }
        })
        binding.jCalendarView.setDaySelectionCallBack(object : JCalendarView.JCalendarViewDaySelectCallBack {
            override fun getSelectedDaya(smDay: SMDay) {
                currently_selected_date_smday = smDay
                // Locale.US keeps the digits in the yyyy-MM-dd form that isDateTimeValid expects.
                selected_date_dashes = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(smDay.date)
                // postValue delivers the date on the main thread later, so getTimeSlots is called
                // right after it without waiting for observers.
                vmDateAndTime?.selected_date_dashes?.postValue(selected_date_dashes)
                vmDateAndTime?.getTimeSlots()
                saveStep()
            }
        })
    }

    override fun saveStep() {
        super.saveStep()
        // Any exception from computing completeness or cost is swallowed, so a pick never crashes
        // the screen even when the step is still incomplete.
        try {
            updateCost(isComplete())
        } catch (e: Exception) {
        }
    }
}
