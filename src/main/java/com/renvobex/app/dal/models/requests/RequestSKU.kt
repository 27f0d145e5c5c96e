/*
 * Booking request with nullable slug and selected-SKU lists.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.ZohoNewBooking
import com.renvobex.app.dal.models.cancellation_charges.Slug
import com.renvobex.app.dal.models.outcomes.SingleSKUData

class RequestSKU : RequestCreateZohoBooking()
{
    var slug: List<Slug>? = ArrayList()
    var selectedSKU: List<SingleSKUData>? = ArrayList()
    /**
     * Passes slug, which may be null, to data.setSlugs before delegating, so data holds the list
     * that is current at call time.
     */
    override fun getData(): ZohoNewBooking.Data {
        this.data.setSlugs(this.slug)
        return super.getData()
    }
}
