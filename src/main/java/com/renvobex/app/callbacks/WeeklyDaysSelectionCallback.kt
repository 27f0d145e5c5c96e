/*
 * Passes a chosen MultipleDays day back to the listener.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.ui.bookagain.data_classes.MultipleDays

interface WeeklyDaysSelectionCallback {
    fun getDayCallBack(day: MultipleDays)
}
