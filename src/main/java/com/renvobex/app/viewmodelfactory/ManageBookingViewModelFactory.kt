/*
 * Hands ManageBookingViewModel to ViewModelProvider, built around the repository that injection
 * passes to the constructor. create ignores modelClass and returns a new ManageBookingViewModel on
 * each call, cast unchecked to T.
 */
package com.renvobex.app.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvobex.app.repository.ManageBookingRepository
import com.renvobex.app.viewmodel.ManageBookingViewModel
import javax.inject.Inject

/**
 * Builds ManageBookingViewModel around the injected repository.
 */
class ManageBookingViewModelFactory @Inject constructor(
    private val manageBookingRepository: ManageBookingRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ManageBookingViewModel(manageBookingRepository) as T
    }
}
