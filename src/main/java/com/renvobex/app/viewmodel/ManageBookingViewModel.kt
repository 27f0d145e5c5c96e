/*
 * Passes event ids to ManageBookingRepository.getNumber and hands out the repository's
 * masked_call_response LiveData; getNumber returns nothing, so the result must be read from that
 * LiveData.
 */
package com.renvobex.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renvobex.app.dal.models.outcomes.MaskedCallingModel
import com.renvobex.app.repository.ManageBookingRepository

class ManageBookingViewModel(private val manageBookingRepository: ManageBookingRepository) : ViewModel() {
    fun getNumber(event_id: Int) {
        manageBookingRepository.getNumber(event_id)
    }

    fun getMasked_number(): LiveData<MaskedCallingModel?> {
        return manageBookingRepository.masked_call_response
    }
}
