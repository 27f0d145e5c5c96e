/*
 * Fetches one booking's event detail over the network, publishes progress as GenericResponse
 * states in a flow, and turns the last successful result into display rows for booking again.
 * generateBookAgainServiceDetail reads recent_booking, which only a successful getEventDetail
 * sets, so it should run after that success; before one, it returns a single row holding null
 * values.
 */
package com.renvobex.app.ui.bookagain

import android.content.Context
import com.renvobex.app.dal.models.ServiceSelectionDetail
import com.renvobex.app.dal.models.requests.RequestSingleEventDetail
import com.renvobex.app.dal.models.single_booking_event_detail.Data
import com.renvobex.app.dal.models.single_booking_event_detail.SingleEventDetail
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.utils.CUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class BookAgainRepository @Inject constructor(
   private val context: Context
) {

    /**
     * Starts as null; each getEventDetail call publishes LOADING and then one final state, or only
     * NETWORK_NOT_AVAILABLE when offline.
     */
    private val _booking_detail_states = MutableStateFlow<GenericResponse<Data>?>(null)
    val booking_detail_states: Flow<GenericResponse<Data>?> = _booking_detail_states
    /**
     * Set only when a response casts to SingleEventDetail; failed calls leave any earlier booking
     * in place.
     */
    var recent_booking :Data?=null

    fun getEventDetail(event_id: Int) {

        if (CUtils.isNetworkAvailable (context)) {
            val request = RequestSingleEventDetail (event_id)
            _booking_detail_states.value = GenericResponse.LOADING as GenericResponse<Data>?

            request.send { response, code, message ->
                if (response != null)
                    try {
                        // A response of another type throws here, and the catch publishes it as
                        // ERROR with the exception's message.
                        val result = response.get () as SingleEventDetail
                        recent_booking = (result).data
                        _booking_detail_states.value = GenericResponse.SUCCESS (result.data) as GenericResponse<Data>?
                    } catch (e: Exception) {
                        _booking_detail_states.value = GenericResponse.ERROR<Data> (e.message) as GenericResponse<Data>?
                    }
                else
                    _booking_detail_states.value = GenericResponse.ERROR<Data> (message) as GenericResponse<Data>?

            }

        } else {
            _booking_detail_states.value = GenericResponse.NETWORK_NOT_AVAILABLE as GenericResponse<Data>?
        }
    }

    suspend fun generateBookAgainServiceDetail(): MutableList<ServiceSelectionDetail> {
        // Nicknames A, B and C join to "A, B, C", with no separator after the last.
        var worker_name=""

        // Comma-separated nicknames of the booked workers
        recent_booking?.workers?.forEachIndexed { index, workerModel ->
            worker_name=worker_name + if(
                index<(this@BookAgainRepository.recent_booking?.workers?.size!!)-1)
                "${workerModel.nickName}, "
            else
                workerModel.nickName

        }

        // The worker string is built on the caller's dispatcher; only the list is built on IO.
        return withContext(Dispatchers.IO) {
            val list = ArrayList<ServiceSelectionDetail>()

            // This row is always added; when no nicknames were joined it falls back to the service
            // provider's name.
            list.add(
                ServiceSelectionDetail(
                "Cleaner:",
                 worker_name.ifEmpty { this@BookAgainRepository.recent_booking?.serviceProvider?.name },
                this@BookAgainRepository.recent_booking?.service?.name,
                null,
                "TOKEN_JUST_DETAIL"
            ))

            // Only service code "PM" adds the material, duration and address rows; any other or
            // null code leaves the single row.
            when (this@BookAgainRepository.recent_booking?.service?.serviceCode) {
                "PM" -> {

                    list.add(ServiceSelectionDetail(
                        "Materials:", if (this@BookAgainRepository.recent_booking?.serviceDetail?.equipmentRequired == true
                        ) "Yes"
                        else "No", this@BookAgainRepository.recent_booking?.serviceDetail?.equipmentRequired,
                        "Edit",
                        "TOKEN_EDIT_MATERIAL"
                    ))

                    // The label divides duration by 60; a null duration shows "null Hours" while
                    // the value falls back to 2.
                    list.add(ServiceSelectionDetail(
                        "Duration:", ((this@BookAgainRepository.recent_booking?.serviceDetail?.duration?.div(60))).toString()+ " Hours",
                       this@BookAgainRepository.recent_booking?.serviceDetail?.duration?:2,
                        "Edit",
                        "TOKEN_EDIT_DURATION"
                    ))

                    // The address row is added only when an address exists, and the joined string
                    // serves as both label and value.
                    this@BookAgainRepository.recent_booking?.address?.let{ address ->
                        val addr= address.apartment+", "+address.building+", "+address.area+", "+address.city
                        list.add(
                            ServiceSelectionDetail(
                                "Addresss:", addr,
                                addr, "Edit",
                                "TOKEN_SELECT_ADDRESS"
                            ))
                    }
                }

            }
            list
        }
    }

}
