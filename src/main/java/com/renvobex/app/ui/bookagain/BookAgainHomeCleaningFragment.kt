/*
 * A home-cleaning book-again screen that loads the service detail list, keeps detail rows and the
 * booking duration in step with the view model, and handles frequency and weekday choices.
 * Frequency taps arrive from FrequencyAdapter through a shared flow. Day taps rebuild
 * vMBooking.weekDays. Both paths refresh the calendar's disabled days, sharing selected_frequency
 * between them.
 */
package com.renvobex.app.ui.bookagain

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.callbacks.WeeklyDaysSelectionCallback
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.ui.bookagain.adapters.FrequencyAdapter
import com.renvobex.app.ui.bookagain.adapters.MultipleDaysFullFormAdapter
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.utils.setJVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BookAgainHomeCleaningFragment : BookAgainBaseFragment() {

    /**
     * With no replay, a value emitted while the collector in setFrequencies is inactive is not
     * delivered to it.
     */
    private val frequency_selection = MutableSharedFlow<String>()

    /**
     * Starts empty, so a day tap before any frequency choice passes an empty frequency to the
     * calendar.
     */
    private var selected_frequency = ""

    private lateinit var daysAdapter: MultipleDaysFullFormAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        generateBookAgainDetail()
        initObservers()
        setFrequencies()
    }

    private fun initObservers() {
        bookAgainViewModel.number_of_hours.observe(viewLifecycleOwner) {
            it?.let {
                var hrs = "0 hour"
                if (it > 1) hrs = "$it hours"
                bookAgainViewModel.updateBookingDetailList(
                    "TOKEN_EDIT_DURATION", hrs
                )
                // Skipped until a booking is loaded. The cast assumes a RequestCleaningService.
                // For example, 3 hours sets 180 and 1 hour sets 120 before the booking is handed
                // back.
                if (bookAgainViewModel.booking.value != null) {
                    val booking = bookAgainViewModel.booking.value as RequestCleaningService
                    // duration in minutes, never below two hours
                    booking.duration = if (it < 2) (60 * 2) else (it * 60)
                    bookAgainViewModel.updateBooking(booking)
                }
            }
        }

        // Every booking change rewrites the material row from bringEquipment as "Yes" or "No".
        bookAgainViewModel.booking.observe(this) {
            it?.let { booking ->
                (booking as RequestCleaningService).bringEquipment.let {
                    bookAgainViewModel.updateBookingDetailList(
                        "TOKEN_EDIT_MATERIAL", if (it) "Yes" else "No"
                    )
                }
            }
        }
    }

    private fun setFrequencies() {
        // Collects only while the lifecycle is at least STARTED and restarts on each return to
        // that state.
        frequency_selection
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                bookAgainViewModel.updateFrequencyNew(
                    requireContext(), it
                )

                selected_frequency = it

                // The day grid is visible only for the multiple-times-a-week frequency.
                binding.lytDays.setJVisibility(it == "MULTIPLE_TIMES_WEEK")

                binding.smCalendarView.setUsersDisabledDays(vMBooking.weekDays, selected_frequency)
            }.launchIn(lifecycleScope)

        binding.rvFrequency.layoutManager = LinearLayoutManager (requireContext())
        // The adapter receives the flow, which is how its selections reach the collector above.
        binding.rvFrequency.adapter =  FrequencyAdapter(
            bookAgainViewModel.home_frequencies, frequency_selection
        )

        binding.rvDays.layoutManager = GridLayoutManager (requireContext(), 3)
        daysAdapter = MultipleDaysFullFormAdapter(requireContext(), bookAgainViewModel.multipleDays)
        binding.rvDays.adapter = daysAdapter
        daysAdapter.setCallBack(object : WeeklyDaysSelectionCallback {
            override fun getDayCallBack(day: MultipleDays) {

                // Rebuilt from every day's selected flag rather than from the tapped day alone, so
                // the list follows the order of multipleDays.
                vMBooking.weekDays.clear()

                bookAgainViewModel.multipleDays.forEach {
                    if (it.selected) {
                        vMBooking.weekDays.add(it.id)
                    }
                }

                binding.smCalendarView.setUsersDisabledDays(vMBooking.weekDays, selected_frequency)
            }
        })
    }

    private fun generateBookAgainDetail()
    {
        // Registered before the fetch below, so the adapter is updated whenever
        // bookAgainServiceDetail changes.
        bookAgainViewModel.bookAgainServiceDetail.observe(viewLifecycleOwner) {
            bookAgainServiceDetailAdapter.updateList(
                it
            )
        }

        // The fetch runs on an IO thread, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            bookAgainViewModel.getBookAgainServiceDetail()
        }
    }


}
