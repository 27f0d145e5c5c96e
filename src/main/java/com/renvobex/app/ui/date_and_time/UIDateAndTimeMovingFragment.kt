/*
 * Turns the shared date-and-time screen into a date-only picker. It hides the time section and the
 * horizontal calendar, shows jCalendarView and fills it through a main-thread coroutine.
 * Validation passes once getSelectedDate returns a parsable date, and no time is required.
 */
package com.renvobex.app.ui.date_and_time

import android.os.Bundle
import android.view.View
import com.renvobex.app.R
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.app.AnimUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UIDateAndTimeMovingFragment : UIDateAndTimeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lytTime.jHide()
        binding.smCalendarView.jHide()
        binding.jCalendarView.jShow()

        CoroutineScope(Dispatchers.Main).launch {
            binding.jCalendarView.getNextFiveYearsLocally()
        }
    }

    override fun isValid(): Boolean {
        if (! isDateTimeValid()) {
            showToast(getString(R.string.choose_date_first))
            AnimUtil.shake(binding.jCalendarView)
            return false
        }
        return true
    }

    /**
     * Overridden so that validity depends only on the date.
     */
    override fun isDateTimeValid() : Boolean {
        return DateUtils.isDateParsable(getSelectedDate())
    }
}
