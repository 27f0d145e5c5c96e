/*
 * Lets the user choose a new date and time slot for an existing booking and submit the change. The
 * booking is read from ModifyBookingActivityRedesign when the view is created, and fragment
 * arguments can replace the two codes given to the horizontal calendar. Tapping a day stores the
 * formatted date in selected_date and fills the slot adapter. Saving checks both choices, then
 * sends one of two requests depending on the booking status; on success it returns home and opens
 * a status screen. Dates are kept as "dd MMMM, yyyy" and converted to "yyyy-MM-dd" only when read
 * for a request.
 */
package com.renvobex.app.ui.date_and_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign
import com.renvobex.app.adapters.redesign.TimeDateNewSlotsAdapter
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.RequestModifyBookingLW
import com.renvobex.app.dal.models.requests.RequestUpdateDateTime
import com.renvobex.app.databinding.FragmentUiDateTimeManageBinding
import com.renvobex.app.fragments.DateTimeFragmentRedesign
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.ConvertStringToDate
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.MAPPER
import com.renvobex.app.views.Disabledaysdecorator
import com.renvobex.app.views.SMHorizontalCalendar
import java.text.SimpleDateFormat

class UIDateAndTimeManageFragment : DateTimeFragmentRedesign() {

    lateinit var binding: FragmentUiDateTimeManageBinding
    var smBooking: SMBooking? = null
    /**
     * Pattern that selected_date is stored in; getSelectedDate parses it back with the same
     * pattern string, so the two must change together.
     */
    var dateFormatter = SimpleDateFormat("dd MMMM, yyyy")
    var decorators: MutableList<DayViewDecorator> = mutableListOf(
        Disabledaysdecorator()
    )
    /**
     * Stays empty until a day is tapped, and isValid rejects the empty value.
     */
    var selected_date = ""
    /**
     * Defaults used when there are no arguments or a key is missing; both are passed to
     * initSimpleCode.
     */
    var s_code = "PM"
    var c_code = "DXB"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUiDateTimeManageBinding.inflate(inflater, container, false)
        // Read before onViewCreated so that init, weekdaysOff and modify can see it; it may be
        // null, so later reads use safe calls.
        smBooking = ModifyBookingActivityRedesign.getBooking()
        arguments?.let {
            s_code = it.getString("s_code") ?: "PM"
            c_code = it.getString("c_code") ?: "DXB"
        }
        return binding.root
    }

    /**
     * Yields null when the fragment is not attached to a ModifyBookingActivityRedesign.
     */
    private fun getControllerActivity() = if (activity != null && activity is ModifyBookingActivityRedesign) activity as ModifyBookingActivityRedesign else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setRecycler attaches the adapter before clickListeners registers the callback that
        // pushes slots into it.
        init()
        setRecycler()
        clickListeners()
    }

    /**
     * Collects zero-based weekday indices to disable, but only for bookings whose event id is null
     * or not positive. For example, "2,4" gives [1, 3], while a single value such as "3" is
     * ignored. An empty list is passed when nothing applies.
     */
    private fun weekdaysOff() {
        val unavailableDays = mutableListOf<Int>()
        if (smBooking?.bookingEventId ?: 0 <= 0) {
            if (smBooking?.weekDays != null) {
                if (smBooking?.weekDays?.length ?: 0 > 0) {
                    val units = smBooking?.weekDays?.split(",")
                    // Lists with one item are skipped, so a lone weekday never disables anything.
                    if ((units?.size ?: 1) > 1) {
                        units?.forEach {
                            try {
                                // Each entry is shifted down by one; parts that are not numbers
                                // are skipped silently.
                                unavailableDays.add(it.toInt() - 1)
                            } catch (nfe: NumberFormatException) {
                            }
                        }
                    }
                }
            }
        }

        // A null frequency is sent as "ONCE".
        binding.smCalendarView.setUsersDisabledDays(unavailableDays, smBooking?.frequencyAsItIs ?: "ONCE")
    }

    private fun init() {
        try {
            // A null service looks up the image for an empty name; if the lookup throws, the
            // "cleaning" image is used instead.
            binding.iv.setBackgroundResource(MAPPER.getServiceImage(if (smBooking?.service == null) "" else smBooking?.serviceName))
        } catch (e: Exception) {
            binding.iv.setBackgroundResource(MAPPER.getServiceImage("cleaning"))
        }
        binding.home.setOnClickListener {
            // The cast assumes the host is ModifyBookingActivityRedesign. With back_to_detail set,
            // the activity is closed; otherwise a normal back press is dispatched.
            if ((activity as ModifyBookingActivityRedesign).back_to_detail) {
                (activity as ModifyBookingActivityRedesign).finish()
            } else {
                (activity as ModifyBookingActivityRedesign).onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.btnSaveChanges.setOnClickListener {
            modify()
        }
    }

    private fun setRecycler() {
        // First access here creates the lazy adapter with the fragment's context.
        binding.rvHourSlots.adapter = adapter
        binding.rvHourSlots.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    val adapter by lazy {
        TimeDateNewSlotsAdapter(requireContext())
    }

    private fun clickListeners() {
        binding.smCalendarView.setCallBack(object : SMHorizontalCalendar.SMHorizontalCalendarCallBack {
            override fun getDateTimeDay(smDay: DateTimeDay) {
                // The day's string is parsed as "yyyy-MM-dd" and reformatted into dateFormatter's
                // pattern; a fixed fallback string is used when the date is null.
                val d = ConvertStringToDate(smDay.date ?: "2023-11-02", "yyyy-MM-dd")
                selected_date = dateFormatter.format(d.time).toString()
                // Replaces the visible hour slots with those of the tapped day.
                adapter.updateList(smDay.slots)
                saveStep()
            }

            override fun onMonthChange(date: DateTimeDay) {

            }
        })
        // The calendar is set up with the codes from onCreateView, and then the weekday
        // restrictions are applied on top of it.
        binding.smCalendarView.initSimpleCode(s_code, c_code)
        weekdaysOff()
    }

    fun modify() {
        // isValid shows its own shake and toast, so the wait dialog only appears for input that
        // passes.
        if (!isValid()) return
        showWaitDialog()



        // Bookings pending confirmation send RequestUpdateDateTime, and any non-null outcome
        // counts as success. All other statuses go through RequestModifyBookingLW, whose result
        // must unwrap to true.
        if (smBooking?.status != null && smBooking?.status.equals("Pending Booking Confirmation")) {

            smBooking?.let { smb ->
                RequestUpdateDateTime(
                    smb
                    , getSelectedDate(), getSelectedTime()
                ).send { outcome, code, s ->
                    hideWaitDialog()
                    if (outcome != null) {
                        backToHome()
                        AnalyticsUtils.logUsabilityEvent(requireActivity(), "Booking_Modified", "UUID", smb.uuid)
                        // True when the booking exists and its event id is not 0. The status
                        // screen then gets the event id, otherwise the booking id, and 0 if that
                        // is null.
                        val z = smBooking!=null && smBooking?.bookingEventId!=0
                        BookingStatusUpdateActivity.start(requireContext(),"Date Time has been updated!",
                            "Your booking's date and time has been updated!",-1,(if (z) smBooking?.bookingEventId else smBooking?.bookingId) ?: 0,z)
                    } else {
                        showAlert(s)
                    }
                }
            }

        } else {

            RequestModifyBookingLW(
                smBooking
                , getSelectedDate(), getSelectedTime()
            ).send { booleanOutcome, code, s ->
                hideWaitDialog()
                // A null result shows an alert, false shows a toast, and both cases log the
                // message; only true leads to the status screen.
                val booking = booleanOutcome?.get<Boolean?>()
                if (booking != null) {

                    if (booking) {
                        backToHome()
                        AnalyticsUtils.logUsabilityEvent(activity, "Booking_Modified", "UUID", smBooking?.uuid ?: 0)
                        val z = smBooking!=null && smBooking?.bookingEventId!=0
                        BookingStatusUpdateActivity.start(requireContext(), "Your request to reschedule has been received!",
                            "We have received your request to reschedule your booking. We will notify you shortly over email and SMS once this change is confirmed.",-1,(if (z) smBooking?.bookingEventId else smBooking?.bookingId) ?: 0,z)

                    } else {
                        showToast(s)
                        AnalyticsUtils.logUsabilityEvent(activity, "Booking_Modified", "Status", s)
                    }
                } else {
                    showAlert(s)
                    AnalyticsUtils.logUsabilityEvent(activity, "Booking_Modified", "Status", s)
                }
            }
        }
    }

    /**
     * The date is checked before the slot, so only the first missing choice is shaken and
     * reported.
     */
    override fun isValid(): Boolean {
        if (selected_date.isEmpty()) {
            AnimUtil.shake(binding.smCalendarView)
            showToast("Please select date")
            return false
        }
        if (adapter.getSelected().isEmpty()) {
            AnimUtil.shake(binding.rvHourSlots)
            showToast("Please select time slot")
            return false
        }
        return true
    }

    /**
     * Returns whatever the adapter reports as selected; isValid treats an empty result as no
     * choice.
     */
    override fun getSelectedTime() = adapter.getSelected()

    /**
     * Converts the stored display date back to "yyyy-MM-dd" for requests; an empty selection stays
     * empty.
     */
    override fun getSelectedDate(): String {
        return if (CUtils.isEmpty(selected_date))
            ""
        else
            DateUtils.changeFormat(selected_date, "dd MMMM, yyyy", "yyyy-MM-dd")
    }
}
