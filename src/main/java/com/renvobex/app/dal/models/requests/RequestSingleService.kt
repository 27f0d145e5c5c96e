/*
 * Extends the booking-creation request with two slug lists; only `slug` reaches the payload,
 * copied into `data.slugs` by `getData` before the parent finishes building it.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.ZohoNewBooking
import com.renvobex.app.dal.models.cancellation_charges.Slug
import com.renvobex.app.dal.models.outcomes.SingleSKUData

class RequestSingleService : RequestCreateZohoBooking() {
    var slug: MutableList<Slug> = ArrayList()
    var selectedSlugs: MutableList<SingleSKUData> = ArrayList()

    override fun getData(): ZohoNewBooking.Data {
        data.slugs = slug
        return super.getData()
    }
}
