/*
 * Reuses the shared date-and-time screen with jCalendarView and the time section visible and the
 * horizontal calendar hidden, then attaches the inherited slot adapter to rvHourSlots.
 */
package com.renvobex.app.ui.date_and_time

import android.os.Bundle
import android.view.View
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow

class UIDateAndTimeMovingTruckFragment : UIDateAndTimeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lytTime.jShow()
        binding.smCalendarView.jHide()
        binding.jCalendarView.jShow()

        binding.rvHourSlots.adapter = adapter
    }
}
