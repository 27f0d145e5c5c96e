/*
 * Collects the details of a home cleaning booking (frequency, weekdays, hours, number of cleaners,
 * materials and notes) and writes them into the activity's RequestCleaningService. The adapters
 * report choices either through the frequency shared flow or through callback lambdas. Each
 * handler updates a private field, logs an analytics event and calls saveStep. saveStep copies
 * every field into the booking, adjusts the coupon, runs the base save, then refreshes cost and
 * the next-button state. onResume saves again whenever the screen returns, and onNextRequest
 * validates before saving and moving on.
 */
package com.renvobex.app.fragments.redesign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.adapters.HoursAdapterReg
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.databinding.FragmentHomeCleaningRedesignBinding
import com.renvobex.app.ui.bookagain.adapters.FrequencyAdapter
import com.renvobex.app.ui.bookagain.adapters.MultipleDaysFullFormAdapter
import com.renvobex.app.ui.bookagain.data_classes.CleaningFrequency
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.setJVisibility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeCleaningFragment : BookingCommonRedesignFragment() {
    lateinit var binding: FragmentHomeCleaningRedesignBinding
    /**
     * Passed to the hours adapter as its initial selection; saveStep turns it into minutes, so the
     * default 4 becomes 240.
     */
    var numberOfHours: Int = 4

    private var cleaningMaterialNeeded = false
    /**
     * Matches the "ONCE" code of the first frequency entry, but every entry starts unselected, so
     * isValid still fails until a frequency is picked.
     */
    private var selectedFrequency = "ONCE"
    private var numberOfCleaners = 1


    /**
     * Handed to FrequencyAdapter; initObservers collects it only while the fragment is at least
     * STARTED.
     */
    private val frequency_selection = MutableSharedFlow<String>()
    /**
     * The uppercase codes in these entries are the strings that selectedFrequency is compared
     * against in the observer, saveStep and isValid.
     */
    private val frequencies = listOf(
        CleaningFrequency(1, "One time", false,
            mutableListOf("Book a one time cleaning session"), null, "ONCE", null),
        CleaningFrequency(2, "Weekly", false,
            mutableListOf(
                "Get the same cleaner each time",
                "Re-schedule easily through the app"
            ), "10% off per visit", "EVERY_WEEK",  "Popular"),
        CleaningFrequency(3, "Multiple times a week", false,
            mutableListOf(
                "Get the same cleaner each time",
                "Re-schedule easily through the app"
            ), "15% off per visit", "MULTIPLE_TIMES_WEEK", null)
    )
    /**
     * The ids 0 to 6 run from Monday to Sunday, and saveStep stores the ids of the selected days
     * in weekDays. The same list is given to the days adapter.
     */
    private val multipleDays = listOf(
        MultipleDays(0, false, "MONDAY"),
        MultipleDays(1, false, "TUESDAY"),
        MultipleDays(2, false, "WEDNESDAY"),
        MultipleDays(3, false, "THURSDAY"),
        MultipleDays(4, false, "FRIDAY"),
        MultipleDays(5, false, "SATURDAY"),
        MultipleDays(6, false, "SUNDAY"),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives view recreation, so adapters and the observer are set up only once
        // and the same root is returned on later calls.
        if (!::binding.isInitialized) {
            binding = FragmentHomeCleaningRedesignBinding.inflate(inflater, container, false)
            initView()
            initRecycler()
            initObservers()
        }
        return binding.root
    }

    private fun initView() {
        binding.aboutService.setAboutService(
            "Home cleaning",
            getString(R.string.about_home_cleaning),
            R.drawable.card_cleaning,
            "Our home cleaning service includes:"
        )
        val card = binding.aboutService.findViewById<ImageView>(R.id.card)
        card.jHide()
        binding.aboutService.setReadMoreDetails(activity as ServiceRedesignActivity?, serviceActivity.getService())
    }

    private fun initObservers() {
        frequency_selection.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                if (it != null) {
                    selectedFrequency = it
                    // The days grid is shown only for the multiple-times-a-week frequency.
                    binding.lytDays.setJVisibility(selectedFrequency == "MULTIPLE_TIMES_WEEK")
                    AnalyticsUtils.logUsabilityEvent(requireContext(), "cleaning_frequency", selectedFrequency)
                    saveStep()
                }
            }
            .launchIn(lifecycleScope)
    }

    fun selectedHourCallBack(select: Any) {
        // The cast throws ClassCastException if the adapter ever passes a non-Int.
        numberOfHours = select as Int
        AnalyticsUtils.logUsabilityEvent(requireContext(), "picked_hours", numberOfHours)
        saveStep()
    }

    fun selectedCleanersCallBack(select: Any) {
        numberOfCleaners = select as Int
        AnalyticsUtils.logUsabilityEvent(requireContext(), "picked_cleaners", numberOfCleaners)
        saveStep()
    }

    fun cleaningMaterialsNeededOrNot(select: Any) {
        // Only the exact string "Yes" sets the flag; any other value clears it.
        cleaningMaterialNeeded = select as String == "Yes"
        AnalyticsUtils.logUsabilityEvent(activity as Context?, "Is_Material_Required", cleaningMaterialNeeded)
        saveStep()
    }

    private fun initRecycler() {
        binding.rvFrequency.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFrequency.adapter = FrequencyAdapter(frequencies, frequency_selection)

        // Three columns, so the seven days fill three rows.
        binding.rvDays.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvDays.adapter = MultipleDaysFullFormAdapter(requireContext(), multipleDays)

        binding.rvHours.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Offers 2 to 8 hours, with the current numberOfHours preselected.
        binding.rvHours.adapter = HoursAdapterReg(
            context = requireContext(),
            list = listOf(2,3,4,5,6,7,8),
            select = { selectedHour -> selectedHourCallBack(selectedHour) },
            selected = numberOfHours,
            showPopularTag = true
        )

        binding.rvCleaners.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvCleaners.adapter = HoursAdapterReg(
            context = requireContext(),
            list = listOf(1,2),
            select = { selectedCleaners -> selectedCleanersCallBack(selectedCleaners) },
            selected = numberOfCleaners,
        )

        binding.rvMaterials.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The preselected "No" matches the false default of cleaningMaterialNeeded.
        binding.rvMaterials.adapter = HoursAdapterReg(
            context = requireContext(),
            list = listOf("No", "Yes"),
            select = { isRequiredOrNot -> cleaningMaterialsNeededOrNot(isRequiredOrNot) },
            selected = "No",
        )
    }

    override fun onResume() {
        super.onResume()
        // Any exception in this sequence is logged, and the user is sent back to home instead of
        // staying on a half-initialised step.
        try {
            setCurrentStep(1)
            saveStep()
            updateView()
            serviceActivity.setTitle("Service Details")
            (activity as ServiceRedesignActivity?)?.toggleMenu(true)
            formListener.updateNextState(true)
        } catch (ex: Exception) {
            LOGGER.log(this, ex)
            backToHome()
        }
    }

    override fun getBooking(): RequestCleaningService? {
        // activity!! throws if the fragment is detached, and the cast throws if the activity's
        // booking is another request type.
        val booking = if (serviceActivity != null) {
            val activity = activity as ServiceRedesignActivity?
            val booking = activity!!.getBooking()
            booking as RequestCleaningService
        } else {
            null
        }
        return booking
    }

    override fun saveStep() {
        getBooking()?.let {
            // weekDays is rebuilt only for multiple-times frequency; for other frequencies the
            // previous values stay. If weekDays is null, the safe calls skip the rebuild.
            if(selectedFrequency == "MULTIPLE_TIMES_WEEK") {
                it.weekDays?.clear()
                multipleDays.filter { day -> day.selected }.forEach { days ->
                    it.weekDays?.add(days.id)
                }
            }

            it.apply {
                // Every field is rewritten on each call, so the booking always mirrors the latest
                // selections.
                bringEquipment = cleaningMaterialNeeded
                no_of_cleaners = numberOfCleaners
                duration = numberOfHours * 60
                // Runs before frequency is set, so it reads the coupon state already stored on the
                // booking.
                applyCouponCode(this)
                frequency = selectedFrequency
                comments = binding.etDescription.text.toString()
                // The address is overwritten only when one is selected, so an existing booking
                // address is kept otherwise.
                if (serviceActivity.selectedAddress != null) {
                    this.address = serviceActivity.selectedAddress
                }
            }
            // Stores the updated request in the base class property before the base save runs.
            booking = it
            super.saveStep()
            // Called after super.saveStep so cost and the next button use the completeness
            // computed by that save.
            updateCost(isComplete)
            formListener.updateNextState(this.isComplete)
        }
    }

    private fun applyCouponCode(booking: RequestCleaningService) {
        // Changes the coupon only when none is added or it is one of the four listed codes. New
        // customers always get OC50. For returning customers, WEEKLY10 or MULTI15 is cleared,
        // while NEW15 and OC50 are kept. A custom added code such as "XYZ" is never touched.
        if(!booking.isCouponAdded || booking.couponCode == "NEW15" || booking.couponCode == "OC50" || booking.couponCode == "WEEKLY10" || booking.couponCode == "MULTI15") {
            if(USER.profile.isNewCustomer) {
                booking.couponCode = "OC50"
                booking.isCouponAdded = true
            } else if(booking.couponCode.equals("WEEKLY10", ignoreCase = true)
                || booking.couponCode.equals("MULTI15", ignoreCase = true)) {
                booking.couponCode = ""
                booking.isCouponAdded = false
            }
        }

    }

    override fun isValid(): Boolean {
        // Example: multiple times a week with one day ticked gives a toast, a shake of the days
        // grid and false. The weekday check runs before the frequency check.
        if (selectedFrequency.equals("MULTIPLE_TIMES_WEEK", ignoreCase = true)) {
            val selectedDays = multipleDays.filter { it.selected }
            if (selectedDays.size < 2) {
                showToast("Please select atleast two cleaning days")
                AnimUtil.shake(binding.rvDays)
                return false
            }
        }
        // Passes only when some frequency entry has its selected flag set to true.
        return if (frequencies.firstOrNull { it.selected == true } != null) {
            true
        } else {
            showToast("Please select cleaning frequency")
            AnimUtil.shake(binding.rvFrequency)
            false
        }
    }

    override fun onNextRequest() {
        if (isValid()) {
            // Saves before the base navigation so the booking carries the latest selections.
            saveStep()
            super.onNextRequest()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state starts from the field defaults.
         */
        @JvmStatic
        fun newInstance() = HomeCleaningFragment()
    }
}
