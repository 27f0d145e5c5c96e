/*
 * Requests the detail of one booking event with method code 0 and reads it into a
 * SingleEventDetail. The URL is WebConstants.GET_EVENT_DETAIL, then the event id, then "/detail".
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.single_booking_event_detail.SingleEventDetail
import com.renvobex.app.preferences.WebConstants

class RequestSingleEventDetail(
    private val event_id: Int
) : RequestCreateZohoBooking() {
    override fun getURL(): String {
        // With event_id 42 this appends "42/detail" directly, so the prefix must end with its own
        // separator.
        return WebConstants.GET_EVENT_DETAIL + event_id + "/detail"
    }

    override fun getRequestHeader(): Map<String, String?> {
        // Starts from getUserHeader rather than the inherited getRequestHeader, then sets the JSON
        // content type.
        val headers = getUserHeader()
        headers.put("Content-Type", "application/json; charset=utf-8")
        return headers
    }

    override fun getRequestMethod(): Int {
        return 0
    }

    override fun getResponseClass(): Class<SingleEventDetail> {
        return SingleEventDetail::class.java
    }
}
