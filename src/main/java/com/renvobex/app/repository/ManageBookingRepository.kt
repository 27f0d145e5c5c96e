/*
 * Fetches the masked-calling result for an event and publishes it through a LiveData that
 * observers read, posting null when the request yields no outcome.
 */
package com.renvobex.app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvobex.app.dal.models.outcomes.MaskedCallingModel
import com.renvobex.app.dal.models.requests.RequestMaskedCalling
import javax.inject.Inject

class ManageBookingRepository @Inject constructor() {
    private val _masked_call_response = MutableLiveData<MaskedCallingModel?>()
    val masked_call_response: LiveData<MaskedCallingModel?>
        get() = _masked_call_response

    fun getNumber(event_id: Int) {
        // postValue lets the send callback publish from any thread, and if several results post
        // before the main thread runs, observers see only the last one.
        RequestMaskedCalling(event_id).send { outcome, code, error ->
            when (outcome) {
                null ->
                    _masked_call_response.postValue(null)
                else -> {
                    _masked_call_response.postValue(outcome.get() as MaskedCallingModel)
                }
            }
        }
    }
}
