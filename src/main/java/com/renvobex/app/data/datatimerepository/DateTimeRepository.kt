/*
 * Requests date and time data for a service in a city and publishes the parsed result through
 * LiveData. Only responses with an outcome are posted. A failed request posts nothing, so
 * observers keep the previous value.
 */
package com.renvobex.app.data.datatimerepository

import androidx.lifecycle.MutableLiveData
import com.renvobex.app.dal.models.outcomes.DateAndTimeResponseData
import com.renvobex.app.dal.models.requests.RequestDateAndTime
import javax.inject.Inject

class DateTimeRepository @Inject constructor() {

    private val _date_time_response = MutableLiveData<DateAndTimeResponseData>()
    val response: MutableLiveData<DateAndTimeResponseData> = _date_time_response


    /**
     * The wrapper method that creates a request
     */
    fun createRequest(service_code: String, city_code: String) {

        val date_time_req = RequestDateAndTime(
            service_code = service_code,
            city_code = city_code
        )

        date_time_req.send { outcome, response_code, error_string ->
            if (outcome != null) {
                val response = outcome?.get<DateAndTimeResponseData?>()
                // postValue may be called from any thread and delivers on the main thread. If
                // several posts arrive before delivery, observers receive only the last one.
                _date_time_response.postValue(response as DateAndTimeResponseData?)
            }
        }
    }
}
