/*
 * Lets the user pick a day on a calendar and an hour from a two-column slot grid, then writes the
 * pair into the lead as the service request time. Its state lives in a view model taken from the
 * hosting activity. Calendar taps post the day in two formats, and the dashed one triggers a slot
 * fetch. Slot lists and the chosen slot come back through observers into the adapter. Moving on
 * saves first, then validates, and validation may open an address picker or a map-pin screen whose
 * results call onNextRequest again.
 */
package com.renvobex.app.ui.date_and_time

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.FacebookSdk
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.renvobex.app.R
import com.renvobex.app.activities.AddressActivity
import com.renvobex.app.activities.redesign.LeadGenRedesignActivity
import com.renvobex.app.adapters.redesign.TimeSlotsAdapter
import com.renvobex.app.dal.models.SMDay
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.outcomes.DateAndTimeResponseData
import com.renvobex.app.databinding.FragmentDateTimeLeadBinding
import com.renvobex.app.fragments.redesign.LeadRedesignFragment
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime
import com.renvobex.app.ui.googlemapui.GooglePinRedesignActivity
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.views.Disabledaysdecorator
import com.renvobex.app.views.JCalendarView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

open class UIDateAndTimeLeadFragment : LeadRedesignFragment() {
    lateinit var binding: FragmentDateTimeLeadBinding

    /**
     * Display pattern for the chosen day, which selectedDate later converts back to yyyy-MM-dd.
     */
    var dateFormatter = SimpleDateFormat("dd MMMM, yyyy")
    var decorators = mutableListOf<DayViewDecorator>(Disabledaysdecorator())
    var current_date: Date? = null
    var selected_date = ""
    var selected_date_dashes = ""
    var vmDateAndTime: VMDateAndTime? = null
    var selected_slot = ""

    /**
     * Lazy, so requireContext runs only after the fragment is attached; the list starts empty and
     * is filled by the slots observer.
     */
    val adapter: TimeSlotsAdapter by lazy {
        TimeSlotsAdapter(
            ArrayList(),
            requireContext()
        )
    }

    private fun setRecycler() {
        binding.rvHourSlots.adapter = adapter
        binding.rvHourSlots.layoutManager = GridLayoutManager(requireContext(), 2)
        // Restores the highlighted slot when the view is built again with a slot already chosen.
        if (selected_slot.isNotEmpty()) {
            adapter.updateSlot(selected_slot)
        }
        // postValue dispatches later, and LiveData gives its latest value to observers added
        // afterwards, so the observers registered next still see this date and request its slots.
        if (selected_date_dashes.isNotEmpty()) vmDateAndTime?.selected_date_dashes?.postValue(
            selected_date_dashes
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation, so this setup runs once per fragment instance and
        // listeners and observers are not registered twice.
        if (!::binding.isInitialized) {

            binding = FragmentDateTimeLeadBinding.inflate(inflater, container, false)
            // The cast needs the host to be LeadGenRedesignActivity, or it throws
            // ClassCastException.
            vmDateAndTime = (requireActivity() as LeadGenRedesignActivity).vmDateAndTime
            clickListeners()
            setRecycler()
            observers()

        }
        return binding.root
    }

    private fun observers() {
        // Observers use the activity as lifecycle owner, so they stay active as long as the
        // activity, not just this view.
        vmDateAndTime?.selected_date?.observe(requireActivity()) {
            selected_date = it
        }
        vmDateAndTime?.slots?.observe(requireActivity()) {
            // Passes the current selected_slot so the adapter can keep the highlight on the
            // refreshed list.
            adapter.updateList(it as MutableList<String>, selected_slot)
        }
        vmDateAndTime?.selected_slot?.observe(requireActivity()) {
            selected_slot = it
            adapter.updateSlot(it)

        }
        vmDateAndTime?.selected_date_dashes?.observe(requireActivity()) {
            selected_date_dashes = it
            // Every new dashed date asks the view model for that day's slots.
            vmDateAndTime?.getTimeSlots()

        }
        vmDateAndTime?.date_time_response?.observe(requireActivity()) {
            setUpcomingSlotsOnOpen(it)
        }
    }

    private fun setUpcomingSlotsOnOpen(it: DateAndTimeResponseData?) {

        // Null entries are dropped from both day lists before they reach the calendar, and the
        // fourth argument is always an empty list.
        binding.jCalendarView.getNextFiveYears(
            it?.upcoming_slot?.date,
            it?.disabled_days?.filterNotNull(),
            it?.weekly_off_days?.filterNotNull(),
            arrayListOf()
        )
    }


    override fun saveStep() {
        // Joins the two getters into "yyyy-MM-dd HH:mm:ss" and stores it re-formatted as "MMMM d,
        // yyyy HH:mm". For example, a slot ending "3 PM" gives a time part of "15:00:00", stored
        // as "15:00".
        lead.householdRequestModel.serviceRequestTime = DateUtils.formatDate(DateUtils.parseDate("$selectedDate $selectedTime","yyyy-MM-dd HH:mm:ss"),"MMMM d, yyyy HH:mm")
        super.saveStep()
    }

    /**
     * Empty when no day was picked, which makes isDateParsable fail in isDateTimeValid.
     */
    val selectedDate: String get() = if (!CUtils.isEmpty(selected_date)) DateUtils.changeFormat(selected_date, "dd MMMM, yyyy","yyyy-MM-dd") else ""
    /**
     * The adapter's slot is read as "yyyy-MM-dd h a", and seconds are appended as ":00".
     */
    val selectedTime: String get() = DateUtils.formatTime(adapter.selected,"yyyy-MM-dd h a","HH:mm") + ":00"

    fun isDateTimeValid(): Boolean = DateUtils.isDateParsable(selectedDate) && DateUtils.isTimeParsable(selectedTime)

    /**
     * Checks run in order: date and time, then an address exists, then the address has an area and
     * a geolocation. Each failure starts its own flow and returns false. The address flows call
     * onNextRequest again once they succeed.
     */
    fun isValid(): Boolean {
        if (!isDateTimeValid()) {
            showToast(getString(R.string.choose_date_first))
            AnimUtil.shake(binding.jCalendarView)
            return false
        }

        if(leadActivity.selectedAddress == null) {
            getAddressAndContinue()
            return false
        }

        if (CUtils.isEmpty(leadActivity.selectedAddress.area) || leadActivity.selectedAddress.addressGeolocation == null) {
            getGeolocationAddressAndContinue(leadActivity.selectedAddress)
            return false
        }

        return true
    }

    fun getGeolocationAddressAndContinue(selectedAddress: Address) {
        val intent = Intent(requireActivity(), GooglePinRedesignActivity::class.java).apply {
            putExtra("ADDRESS", selectedAddress)
            putExtra("editAddressCheck", true)
        }
        // A result without data is ignored. An address in a city the service does not support only
        // shows a toast and keeps the old address.
        activityLauncher.launch(intent) { result ->
            if (result?.data == null) return@launch
            val newAddress = result?.data?.getParcelableExtra<Address>("EDIT_ADDRESS")
            if (newAddress != null && leadActivity.service.isSupportedWith(newAddress.city)) {
                leadActivity.selectedAddress = newAddress
                onNextRequest()

            } else if (newAddress != null) {
                showLongToast("This service is not available in ${newAddress.city}")
            }
        }
        setTransition(R.anim.slide_in_from_bottom)
    }


    override fun onNextRequest() {
        // Saving before validation means the lead holds the latest time even when validation
        // fails.
        saveStep()
        if (isValid()) {
            formListener.onNext()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102: result of the address picker started in getAddressAndContinue
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
                val address: Address? =
                    data!!.getParcelableExtra("ADDRESS")
                if (address != null) {
                    leadActivity.selectedAddress = address
                    onNextRequest()
                }
        }
    }

    fun getAddressAndContinue() {
        AddressActivity.start(
            this,
            USER.getCurrentCityId(),
            serviceId,
            true,
            true,
            leadActivity.selectedAddress,
            leadActivity.service
        )
        setTransition(R.anim.slide_in_from_bottom)
    }

    private fun clickListeners() {


        binding.jCalendarView.setDaySelectionCallBack(object :
            JCalendarView.JCalendarViewDaySelectCallBack {
            override fun getSelectedDaya(smDay: SMDay) {
                // The field is set directly as well as through the view model, because posted
                // values reach the observers only later.
                current_date = smDay.date

                val s = dateFormatter.format(smDay.date)
                vmDateAndTime?.selected_date?.postValue(s)

                selected_date_dashes = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(smDay.date)
                vmDateAndTime?.selected_date_dashes?.postValue(selected_date_dashes)

                // Saves on every day tap; the time part may still be the previous slot or unset.
                saveStep()
            }
        })

        // Both callbacks do the same thing: post to the mutable _selected_slot, whose observer
        // updates selected_slot and the adapter highlight, then save and log the choice.
        adapter.setOnItemClickListener(object : TimeSlotsAdapter.OnSelectListener {
            override fun onAutoSelect(selectedTitle: String, selectedValue: String) {
                vmDateAndTime?._selected_slot?.postValue(selectedTitle)
                saveStep()
                AnalyticsUtils.logUsabilityEvent(activity, "picked_hours", selectedTitle)
            }

            override fun onSelect(selectedTitle: String, selectedValue: String) {
                vmDateAndTime?._selected_slot?.postValue(selectedTitle)
                saveStep()
                AnalyticsUtils.logUsabilityEvent(activity, "picked_hours", selectedTitle)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        leadActivity.setTitle("Date & Time")
        // Logs the page view with the SDK's application context on every resume.
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "UIDateAndTimeFragment")
        if (selected_date_dashes.isNotEmpty()) {
            selected_date_dashes.split("-")
        }
    }

}
