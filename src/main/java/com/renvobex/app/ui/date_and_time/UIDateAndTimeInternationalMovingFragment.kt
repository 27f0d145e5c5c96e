/*
 * Date-only variant of the quotes date step for international moving. It hides the time layout and
 * one calendar and shows the other. A step is valid only when the selected date parses. Otherwise
 * a prompt is shown and the calendar shakes.
 */
package com.renvobex.app.ui.date_and_time

import android.os.Bundle
import android.view.View
import com.renvobex.app.R
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow

class UIDateAndTimeInternationalMovingFragment : UIDateAndTimeQuotesFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lytTime.jHide()
        binding.smCalendarView.jHide()
        binding.jCalendarView.jShow()
    }

    /**
     * Does not call super.isValid, so only the date check applies here.
     */
    override fun isValid(): Boolean {
        if (!isDateTimeValid()) {
            showToast(getString(R.string.choose_date_first))

            AnimUtil.shake(binding.jCalendarView)
            return false
        }

        return true
    }

    /**
     * The time is not checked, since its layout is hidden.
     */
    override fun isDateTimeValid(): Boolean {
        return DateUtils.isDateParsable(getSelectedDate())
    }
}
