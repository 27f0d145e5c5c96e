/*
 * Builds VMDateAndTime from the injected repository, activity and user off-day list. create
 * ignores modelClass and casts without checking, so it only works when VMDateAndTime is requested.
 */
package com.renvobex.app.ui.date_and_time.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvobex.app.data.datatimerepository.DateTimeRepository

import javax.inject.Inject

class VMDateTimeFactory @Inject constructor(
    val dateTimeRepository: DateTimeRepository,
    val activity: FragmentActivity,
    val week_days_off_by_user : List<Int>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VMDateAndTime(dateTimeRepository, activity,week_days_off_by_user) as T
    }
}
