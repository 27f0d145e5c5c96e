/*
 * Lets the user pick a day on a horizontal calendar and a time slot from a two-column grid, then
 * writes that choice into the booking held by the activity-scoped BookAgainViewModel. When the
 * view is created, dependencies are injected and the view model is fetched. The calendar callback
 * records the tapped day, stores its date in display form and refreshes the slot list. Continue
 * checks the derived date and time, writes them into the booking, publishes it and dismisses the
 * sheet.
 */
package com.renvobex.app.ui.bookagain.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.renvobex.app.adapters.redesign.TimeDateNewSlotsAdapter
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.dal.models.outcomes.DateTimeDaySlots
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.databinding.LayoutDateTomeBottomSheetBinding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.ui.bookagain.BookAgainViewModel
import com.renvobex.app.ui.bookagain.DaggerBookAgainComponent
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.ConvertStringToDate
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.USER
import com.renvobex.app.views.SMHorizontalCalendar
import java.text.SimpleDateFormat
import javax.inject.Inject

class DateAndTimeBottomSheet : BaseBottomSheetDialogFragment(),TimeDateNewSlotsAdapter.OnSelectListener {

    /**
     * Kept across view recreation, so onCreateView reuses an existing binding instead of inflating
     * a new one.
     */
    var binding: LayoutDateTomeBottomSheetBinding? = null
    private var currently_selected_date: DateTimeDay? = null

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory

    private lateinit var bookAgainViewModel: BookAgainViewModel
    /**
     * Lazy, so requireContext is only called on first use in setRecycler, once the fragment is
     * attached.
     */
    val adapter by lazy { TimeDateNewSlotsAdapter(requireContext()) }
    /**
     * Produces the display form stored in selected_date; selectedDate parses it back with this
     * same pattern, so the two patterns must stay matched.
     */
    var dateFormatter = SimpleDateFormat("dd MMMM, yyyy")
    var selected_date_dashes: String = ""
    var selected_date: String = ""
    var selected_slot : String ?= null

    private fun initViewModels() {
        // Injection fills viewModelBaseFactory, which the next line needs.
        DaggerBookAgainComponent.factory().create(DaggerAppLocalComponent.factory().create(requireContext())).injectDateTimeBottomSheet(this)
        // Scoped to the activity, so this sheet edits the same booking the hosting screen
        // observes.
        bookAgainViewModel = ViewModelProvider(requireActivity(),viewModelBaseFactory).get(BookAgainViewModel::class.java)
    }

    private fun setRecycler(){
        binding?.rvHourSlots?.adapter = adapter
        binding?.rvHourSlots?.layoutManager = GridLayoutManager(requireContext(),2)
        adapter.setOnItemClickListener(this)
    }

    override fun onSelect(date: DateTimeDaySlots, selected: String) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is kept from an earlier view.
        if (binding == null) binding = LayoutDateTomeBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getBooking below, because bookAgainViewModel is lateinit and reading it
        // earlier throws.
        initViewModels()
        binding?.btnContinue?.setOnClickListener { view ->
            if (isDateTimeValid()) {
                try {
                    val booking = bookAgainViewModel.booking.value as RequestCleaningService
                    booking.setRequiredWhen(adapter.displayTimeSelected)
                    // Joins the yyyy-MM-dd date and the selected slot with ":00" appended,
                    // separated by a space.
                    booking.setRequiredOn(selectedDate + " " + selectedTime)
                    booking.setCustom_date(true)
                    booking.setCustom_time(true)
                    // Republishing the edited booking lets observers of the shared view model see
                    // the new date and time.
                    bookAgainViewModel.updateBooking(booking)
                    selected_slot = adapter.getSelected()
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }
        setRecycler()
        binding?.smCalendarView?.setCallBack(object : SMHorizontalCalendar.SMHorizontalCalendarCallBack {
            override fun getDateTimeDay(dtd: DateTimeDay) {
                currently_selected_date = dtd
                // Converts the day's yyyy-MM-dd date into the dd MMMM, yyyy display form.
                selected_date = dateFormatter.format(ConvertStringToDate(dtd.date ?: "2023-11-02", "yyyy-MM-dd").time).toString()
                // Replaces the slot grid with the tapped day's slots.
                adapter.updateList(dtd.slots)
            }
            override fun onMonthChange(date: DateTimeDay) {}
        })
        // Bookings repeated several times a week limit the calendar to the chosen week days
        if (getBooking().getFrequency().equals("MULTIPLE_TIMES_WEEK", ignoreCase = true)) {
            binding?.smCalendarView?.initSimpleCode("PM", USER.getCurrentCityCode())
            // Passes the booking's week days with its frequency so the calendar can restrict which
            // days are selectable.
            binding?.smCalendarView?.setUsersDisabledDays(
                getBooking().getWeekDays(),
                getBooking().getFrequency()
            )
        } else {
            binding?.smCalendarView?.initCodes("PM", USER.getCurrentCityCode())
        }
    }

    /**
     * Reads the current booking each call and needs initViewModels to have run first.
     */
    fun getBooking(): RequestCleaningService {
        return bookAgainViewModel.booking.value as RequestCleaningService
    }

    val selectedDate: String
        get() = if (!CUtils.isEmpty(selected_date)) {
            DateUtils.changeFormat(
                selected_date,
                "dd MMMM, yyyy",
                "yyyy-MM-dd"
            )
        } else {
            ""
        }

    val selectedTime: String
        get() = adapter.getSelected() + ":00"

    fun isDateTimeValid(): Boolean {
        // Both parts must parse; otherwise the Continue click does nothing.
        return DateUtils.isDateParsable(selectedDate) && DateUtils.isTimeParsable(selectedTime)
    }
}
