/*
 * Collects the details of a babysitting booking: frequency, weekdays, hours, number of children,
 * whether any child is under two, and free-text comments. Each picker callback and each frequency
 * emission updates a private field and then calls saveStep, which copies every field into the
 * activity's shared RequestBabySitting and refreshes the cost and the Next button. onResume does
 * the same copy again, and onNextRequest checks isValid before saving and handing off to the base
 * class. Views, recyclers and observers are set up once per fragment instance, because the binding
 * is kept across view recreation.
 */
package com.renvobex.app.fragments.redesign

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.activities.ViewDifferenceActivity
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.adapters.HoursAdapterReg
import com.renvobex.app.dal.models.requests.RequestBabySitting
import com.renvobex.app.databinding.FragmentBabysittingStep1Binding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.bookagain.adapters.FrequencyAdapter
import com.renvobex.app.ui.bookagain.adapters.MultipleDaysFullFormAdapter
import com.renvobex.app.ui.bookagain.data_classes.CleaningFrequency
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.setJVisibility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Calendar

class BabySittingFragment : BookingCommonRedesignFragment() {

    lateinit var binding: FragmentBabysittingStep1Binding

    /**
     * Only the frequency observer sets this to true, so the "ONCE" default set in initViews does
     * not pass isValid until the user picks a frequency.
     */
    private var frequencyCheck = false
    private var underTwoYears = false

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd")

    private var selectedFrequency = ""

    private var numberOfHours = 4

    private var numberOfChildren = "1"

    /**
     * The ids 0 to 6 are what saveStep writes into booking.weekDays, so choosing Tuesday and
     * Friday stores 1 and 4; MultipleDaysFullFormAdapter shares these objects and isValid reads
     * their selected flags.
     */
    private val multipleDays: List<MultipleDays> = listOf(
        MultipleDays(0, false, "MONDAY"),
        MultipleDays(1, false, "TUESDAY"),
        MultipleDays(2, false, "WEDNESDAY"),
        MultipleDays(3, false, "THURSDAY"),
        MultipleDays(4, false, "FRIDAY"),
        MultipleDays(5, false, "SATURDAY"),
        MultipleDays(6, false, "SUNDAY")
    )

    /**
     * Created without replay, so a value emitted while no collector is active is not delivered
     * later; FrequencyAdapter receives this flow and initObservers collects it.
     */
    private val frequency_selection = MutableSharedFlow<String>()

    /**
     * The last string of each entry ("ONCE", "EVERY_WEEK", "MULTIPLE_TIMES_WEEK") is the code
     * matched in the observer, isValid and addSelectedWeekDays.
     */
    private val frequencies = mutableListOf(
        CleaningFrequency(
            1, "Once", false, arrayListOf("Book a one time babysitting session"),
            null, "ONCE"
        ),
        CleaningFrequency(
            2, "Weekly", false, arrayListOf(
                "Get the same babysitter each time", "Re-schedule easily through the app"
            ), "10% off per visit", "EVERY_WEEK", "Popular"
        ),
        CleaningFrequency(3, "Multiple times a week", false, arrayListOf(
            "Get the same babysitter each time", "Re-schedule easily through the app"
        ), "15% off per visit", "MULTIPLE_TIMES_WEEK"
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding outlives the view, so on a later onCreateView the same root is returned and
        // the listeners and adapters are not attached a second time.
        if (!::binding.isInitialized) {
            binding = FragmentBabysittingStep1Binding.inflate(inflater, container, false)
            view = binding.root
            initViews()
            initRecycler()
            initObservers()
        }
        return binding.root
    }

    private fun initViews() {
        try {
            underTwoYears = false
            binding.etDescription.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT)

            binding.tvViewPricing.setOnClickListener {
                ViewDifferenceActivity.start(activity, serviceActivity.service)
                setTransition(R.anim.fade_in)
            }

            // Returning true for IME_ACTION_DONE marks the event as consumed after the keyboard is
            // hidden; any other action falls through to the default handling.
            binding.etDescription.setOnEditorActionListener { _, actionId, _ ->
                val handled: Boolean
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CUtils.hideKeyboard(context, binding.etDescription)
                    handled = true
                } else {
                    handled = false
                }
                handled
            }

            binding.aboutService.setAboutService(
                "About our Babysitting Service", String.format(
                    resources.getString(R.string.about_babysitting), USER.getCurrentCity()
                ), R.drawable.card_babysitting, "Our babysitting service includes:"
            )

            binding.aboutService.setReadMoreDetails(activity as ServiceRedesignActivity, serviceActivity.service)

            // Any exception during this setup is logged and sends the user home rather than
            // leaving a partly built form.
            requireActivity().findViewById<View>(R.id.activity_content)
                .setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))

            // Sets a default so the booking has a frequency as soon as the screen opens, before
            // any selection arrives through the flow.
            selectedFrequency = "ONCE"
            saveStep()
        } catch (e: Exception) {
            LOGGER.log(this, e)
            backToHome()
        }

    }

    private fun initRecycler() {

        binding.rvFrequency.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFrequency.adapter = FrequencyAdapter(frequencies, frequency_selection)

        binding.rvDays.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.rvDays.adapter = MultipleDaysFullFormAdapter(
            requireContext(), multipleDays
        )

        binding.rvHours.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Each HoursAdapterReg gets its options, a callback that receives the tapped value as Any,
        // and the initial choice; here that is 4 hours from the range 4 to 12.
        binding.rvHours.adapter = HoursAdapterReg(
            requireContext(), listOf(4, 5, 6, 7, 8, 9, 10, 11, 12), ::selectedHourCallBack, numberOfHours
        )

        binding.rvBabysitters.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // "1".toInt() gives 1 as the starting child count; the callback stores the count back as a
        // String.
        binding.rvBabysitters.adapter = HoursAdapterReg(
            requireContext(), listOf(1, 2, 3, 4, 5, 6, 7, 8), ::selectedChildrenCallBack, numberOfChildren.toInt()
        )

        binding.rvUnderTwoYears.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvUnderTwoYears.adapter = HoursAdapterReg(
            requireContext(), listOf("No", "Yes"), ::cleaningMaterialsNeededOrNot, "No"
        )
    }

    /**
     * Maps the "Yes"/"No" answer of the under-two picker to underTwoYears, so that "Yes" gives
     * true, and logs it under the event name shown.
     */
    private fun cleaningMaterialsNeededOrNot(select: Any) {
        underTwoYears = select as String == "Yes"
        AnalyticsUtils.logUsabilityEvent(
            activity,
            "Is_Material_Required",
            underTwoYears
        )
        saveStep()
    }

    private fun selectedChildrenCallBack(select: Any) {
        numberOfChildren = (select as Int).toString()
        AnalyticsUtils.logUsabilityEvent(
            requireContext(),
            "picked_children",
            numberOfChildren
        )
        saveStep()
    }

    private fun selectedHourCallBack(select: Any) {
        numberOfHours = select as Int
        AnalyticsUtils.logUsabilityEvent(
            requireContext(),
            "picked_hours",
            numberOfHours
        )
        saveStep()
    }

    private fun initObservers() {
        // Collection runs only while the lifecycle is at least STARTED. Each emitted code shows
        // the weekday grid only for "MULTIPLE_TIMES_WEEK", saves the booking and marks a frequency
        // as chosen.
        frequency_selection.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
            it?.let {
                selectedFrequency = it
                setJVisibility(binding.lytDays, (selectedFrequency == "MULTIPLE_TIMES_WEEK"))
                AnalyticsUtils.logUsabilityEvent(requireContext(), "babysitting_frequency", selectedFrequency)
                saveStep()
                frequencyCheck = true
            }
        }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        try {
            // saveStep calls updateNextState(isComplete()), but the call below then sets Next to
            // enabled regardless of that result.
            setCurrentStep(1)
            saveStep()
            updateView()
            serviceActivity.title = "Service Details"
            (activity as ServiceRedesignActivity?)?.toggleMenu(true)
            formListener.updateNextState(true)
        } catch (e: Exception) {
            LOGGER.log(this, e)
            backToHome()
        }
    }

    fun getSelectedDate(): String {
        val day = Calendar.getInstance()
        // Formats the current device date in the pattern held by dateFormatter, zero-padded
        // year-month-day.
        return dateFormatter.format(day.time)
    }

    // Fixed time value
    fun getSelectedTime(): String {
        return "11:00"
    }

    override fun onNextRequest() {
        // An invalid form returns early, so the base class never advances; saving first makes sure
        // the latest picker and comment values are in the booking.
        if (!isValid()) return
        saveStep()
        super.onNextRequest()
    }

    override fun saveStep() {
        val request = booking
        addSelectedWeekDays()
        // With no booking from the activity, nothing is written and the cost and Next state are
        // not refreshed.
        request?.let {
            it.isAnyUnderTwo = underTwoYears
            it.noOfChildren = numberOfChildren
            it.noOfHours = numberOfHours.toDouble()
            it.frequency = selectedFrequency
            it.comments = binding.etDescription.text.toString()

            // The address is copied only when one exists, so a null selection leaves any earlier
            // address in the booking unchanged.
            if (serviceActivity.selectedAddress != null) {
                it.setAddress(serviceActivity.selectedAddress)
            }
            setBooking(request)

            super.saveStep()
            updateCost(isComplete())
            formListener.updateNextState(isComplete())
        }
    }

    override fun isValid(): Boolean {

        // For multiple times a week, at least two days must be ticked; one day shows the toast and
        // shakes the grid.
        if (selectedFrequency.equals("MULTIPLE_TIMES_WEEK", ignoreCase = true)) {
            val selectedDays = multipleDays.filter { day -> day.selected }
            if (selectedDays.size < 2) {
                showToast("Please select atleast two cleaning days")
                AnimUtil.shake(binding.rvDays)
                return false
            }
        }

        return if (frequencyCheck) {
            true
        } else {
            showToast("Please select babysitting frequency")
            AnimUtil.shake(binding.rvFrequency)
            false
        }
    }

    override fun isComplete(): Boolean {
        // Reduces to: the fixed date and time strings parse, a frequency is set, and the user is
        // either logged in or has the HAS_SIGNED_UP preference.
        return !(!(DateUtils.isDateParsable("2020-10-14") && DateUtils.isTimeParsable(
            "12:00"
        ) && !CUtils.isEmpty(selectedFrequency)) || !USER.isLoggedIn() && !Preferences.getBoolean(
            "HAS_SIGNED_UP"
        ))
    }

    private fun addSelectedWeekDays() {
        // Weekdays are rebuilt from scratch only for the multiple-times frequency, so the list is
        // cleared and refilled in Monday-to-Sunday id order; for other frequencies it is left as
        // it was.
        if (selectedFrequency == "MULTIPLE_TIMES_WEEK") {
            booking?.weekDays?.clear()
            val selectedDays = multipleDays.filter { day -> day.selected }
            for (day in selectedDays) {
                booking?.weekDays?.add(day.id)
            }
        }
    }

    override fun getBooking(): RequestBabySitting? {
        if (serviceActivity != null) {
            // Casts the activity's booking to RequestBabySitting, so this fragment relies on being
            // hosted by ServiceRedesignActivity with a babysitting request in place.
            return (activity as ServiceRedesignActivity).booking as RequestBabySitting
        }
        return null
    }

    companion object {
        @JvmStatic
        fun newInstance(): BabySittingFragment {
            return BabySittingFragment()
        }
    }
}
