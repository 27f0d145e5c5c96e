/*
 * Builds the same event-detail request as RequestSingleEventDetail, but reads the result into a
 * SingleEventDetail2 and declares its header map with non-null values.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.single_booking_event_detail.SingleEventDetail2
import com.renvobex.app.preferences.WebConstants

class RequestSingleEventDetail2(private val event_id:Int):RequestCreateZohoBooking()
{
    override fun getURL(): String {
        // With event_id 42 this appends "42/detail" directly, so the prefix must end with its own
        // separator.
        return WebConstants.GET_EVENT_DETAIL + event_id + "/detail"
    }
    override fun getRequestHeader(): Map<String, String>? {
        // Starts from getUserHeader rather than the inherited getRequestHeader, then sets the JSON
        // content type.
        val headers: MutableMap<String, String> = getUserHeader()
        headers["Content-Type"] = "application/json; charset=utf-8"
        return headers
    }
    override fun getRequestMethod(): Int {
        return 0
    }
    override fun getResponseClass(): Class<SingleEventDetail2> {
        return SingleEventDetail2::class.java
    }
}
