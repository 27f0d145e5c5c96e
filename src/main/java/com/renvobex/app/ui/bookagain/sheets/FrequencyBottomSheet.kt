/*
 * Lets the user pick how often a cleaning repeats and, for the multiple-times-a-week option, which
 * week days, then writes the choice into the booking held by the activity-scoped
 * BookAgainViewModel. On view creation it restores the current booking's frequency and days into
 * two local option lists, and the recycler adapters are built over those same lists. A shared flow
 * of frequency codes drives whether the day grid is shown. Continue checks the day count, rewrites
 * the booking's frequency, coupon and week days, passes them to the view model and closes the
 * sheet.
 */
package com.renvobex.app.ui.bookagain.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.databinding.LayoutFrequencyBottomSheetBinding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.ui.bookagain.BookAgainViewModel
import com.renvobex.app.ui.bookagain.DaggerBookAgainComponent
import com.renvobex.app.ui.bookagain.adapters.FrequencyAdapter
import com.renvobex.app.ui.bookagain.adapters.MultipleDaysAdapter
import com.renvobex.app.ui.bookagain.data_classes.CleaningFrequency
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.showJToast
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FrequencyBottomSheet : BaseBottomSheetDialogFragment() {

    lateinit var binding: LayoutFrequencyBottomSheetBinding

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory

    private lateinit var bookAgainViewModel: BookAgainViewModel

    /**
     * Injects this sheet's fields, then loads the view model from the activity's store so the
     * sheet and the activity share one booking. It then copies that booking's saved frequency and
     * days into the option lists. It uses binding, so it must run after onCreateView, and before
     * initRecycler so the adapters start with the restored selections.
     */
    private fun initViewModels() {
        DaggerBookAgainComponent.factory().create(
            DaggerAppLocalComponent.factory().create(requireContext())
        ).injectFrequencyBottomSheet(this)
        bookAgainViewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner, viewModelBaseFactory
        )[BookAgainViewModel::class.java]

        val bookingObj = bookAgainViewModel.booking.value as RequestCleaningService

        // Marks only the option whose code equals the saved frequency; a saved code that matches
        // no option leaves every option unselected.
        bookingObj.frequency?.let { frequency ->
            frequencies.forEach { mFrequency ->
                mFrequency.selected = mFrequency.frequency == frequency
            }

            binding.rvDays.setJVisibility(frequency == "MULTIPLE_TIMES_WEEK")
            binding.tvSelectDays.setJVisibility(frequency == "MULTIPLE_TIMES_WEEK")
        }

        // Restore the previously chosen week days
        bookingObj.weekDays?.let { weekDays ->
            weekDays.forEach { day ->
                multipleDays.find { it.id == day }?.selected = true
            }
        }
    }


    /**
     * The id of each day is the value stored in the booking's weekDays, so MON is 0 and SUN is 6.
     */
    private val multipleDays = listOf(
        MultipleDays(id = 0, selected = false, "MON"),
        MultipleDays(id = 1, selected = false, "TUE"),
        MultipleDays(id = 2, selected = false, "WED"),
        MultipleDays(id = 3, selected = false, "THU"),
        MultipleDays(id = 4, selected = false, "FRI"),
        MultipleDays(id = 5, selected = false, "SAT"),
        MultipleDays(id = 6, selected = false, "SUN")
    )

    /**
     * These objects' selected flags are what isValid and getUpdatedBooking read when Continue is
     * pressed.
     */
    private val frequencies = listOf(
        CleaningFrequency(
            id = 1,
            title = "One time",
            selected = false,
            other_detail = mutableListOf(
                "Book a one time cleaning session"
            ),
            percent_off_title = null,
            frequency = "ONCE"
        ),
        CleaningFrequency(
            id = 2,
            title = "Weekly",
            selected = false,
            other_detail = mutableListOf(
                "Get the same cleaner each time",
                "Re-schedule easily through the app"
            ),
            percent_off_title = "15% off per visit",
            frequency = "EVERY_WEEK",
            tag = "Popular"
        ),
        CleaningFrequency(
            id = 3,
            title = "Multiple times a week",
            selected = false,
            other_detail = mutableListOf(
                "Get the same cleaner each time",
                "Re-schedule easily through the app"
            ),
            percent_off_title = "20% off per visit",
            frequency = "MULTIPLE_TIMES_WEEK"
        )
    )

    /**
     * Passed to FrequencyAdapter; each code emitted into it is collected in onViewCreated to
     * toggle the day picker.
     */
    private val frequency_selection = MutableSharedFlow<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutFrequencyBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModels()
        initRecycler()

        // Collects only while the view is at least STARTED, so visibility changes are applied only
        // while the sheet is visible.
        frequency_selection.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
            binding.rvDays.setJVisibility(it == "MULTIPLE_TIMES_WEEK")
            binding.tvSelectDays.setJVisibility(it == "MULTIPLE_TIMES_WEEK")
        }.launchIn(lifecycleScope)

        binding.btnContinue.setOnClickListener {
            if (isValid()) {
                // The booking is pushed before the promo code and the frequency, so both follow
                // the coupon fields that getUpdatedBooking has just set.
                getUpdatedBooking().let {
                    bookAgainViewModel.updateBooking(it)
                    if (it.isCouponAdded)
                        bookAgainViewModel.setPromoCode(it.couponCode)
                    bookAgainViewModel.updateFrequency(bookAgainViewModel.getFrequencyInWrite(it.frequency))
                }
                dismiss()
            }
        }
    }

    /**
     * Mutates the object returned by booking.value rather than building a new one. If no option is
     * selected, the frequency falls back to ONCE.
     */
    private fun getUpdatedBooking(): RequestCleaningService {
        val bookingObj = bookAgainViewModel.booking.value as RequestCleaningService

        val mFrequency =
            frequencies.firstOrNull { it.selected == true }?.frequency ?: "ONCE"

        val isMultipleDays = mFrequency == "MULTIPLE_TIMES_WEEK"

        // Clears the chosen date and time only when switching into MULTIPLE_TIMES_WEEK from
        // another frequency; for example, EVERY_WEEK to MULTIPLE_TIMES_WEEK resets them, while
        // keeping MULTIPLE_TIMES_WEEK leaves them as they are.
        if (isMultipleDays && mFrequency != bookingObj.frequency) {
            bookingObj.requiredWhen = null
            bookingObj.requiredOn = null
            bookingObj.custom_date = false
            bookingObj.custom_time = false

            bookAgainViewModel.updateBooking(bookingObj)
        }

        bookingObj.frequency = mFrequency

        // Recurring frequencies carry their own coupon
        when (bookingObj.frequency) {
            "ONCE" -> {
                bookingObj.couponCode = ""
                bookingObj.isCouponAdded = false
            }

            "EVERY_WEEK" -> {
                bookingObj.couponCode = "WEEKLYCLEAN"
                bookingObj.isCouponAdded = true
            }

            "EVERY_TWO_WEEKS" -> {
                bookingObj.couponCode = ""
                bookingObj.isCouponAdded = false
            }

            "MULTIPLE_TIMES_WEEK" -> {
                bookingObj.couponCode = "MULTICLEAN"
                bookingObj.isCouponAdded = true
            }
        }

        // Rebuilds the days from scratch in id order for every frequency, so picking WED and MON
        // stores 0 and 2.
        bookingObj.weekDays.clear()
        multipleDays.forEach { item ->
            if (item.selected) {
                bookingObj.weekDays.add(item.id)
            }
        }

        return bookingObj
    }

    /**
     * Only the multiple-times-a-week option has a rule: it needs at least two selected days. With
     * one day, a toast is shown and the sheet stays open; other frequencies always pass.
     */
    private fun isValid(): Boolean {
        val cFrequency =
            frequencies.firstOrNull { it.selected == true && it.frequency == "MULTIPLE_TIMES_WEEK" }

        val list = multipleDays.filter { it.selected }

        if (cFrequency != null) {
            if (list.isEmpty() || list.size < 2) {
                showJToast("Please select atleast two days. Thank you!")
                return false
            }
        }

        return true
    }

    private fun initRecycler() {
        binding.rvFrequency.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFrequency.adapter = FrequencyAdapter(frequencies, frequency_selection)

        // Three columns lay the seven days out in three rows of 3, 3 and 1.
        binding.rvDays.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvDays.adapter = MultipleDaysAdapter(requireContext(), multipleDays)
    }
}
