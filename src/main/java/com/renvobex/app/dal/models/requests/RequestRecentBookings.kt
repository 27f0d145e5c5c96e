/*
 * Requests the customer's recent bookings over a number of days with method code 0 and reads the
 * result as a RecentBookingsModel.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.RecentBookingsModel

class RequestRecentBookings(
    val page: Int,
    val size: Int,
    val days:Int
):Request()
{
    override fun getURL(): String {
        // For example, days 30 gives v1.0/booking-event/customer-recent-bookings?days=30.
        return "v1.0/booking-event/customer-recent-bookings?days=$days"
    }
    override fun getRequestMethod(): Int {
        return 0
    }
    override fun getResponseClass(): Class<*>? {
        return RecentBookingsModel::class.java
    }
    /**
     * Null replaces the inherited mapping element.
     */
    override fun getResponseMappingElement(): String? {
        return null
    }
}
