/*
 * Booking request that adds a slug list and a selected-slug list.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.ZohoNewBooking
import com.renvobex.app.dal.models.cancellation_charges.Slug
import com.renvobex.app.dal.models.outcomes.SingleSKUData

class RequestSPAAtHome : RequestCreateZohoBooking()
{
    var slug: List<Slug> = ArrayList()
    var selectedSlugs: List<SingleSKUData> = ArrayList()
    /**
     * Copies the current slug list into data before delegating, so any later change to slug needs
     * another getData call.
     */
    override fun getData(): ZohoNewBooking.Data {
        this.data.setSlugs(this.slug)
        return super.getData()
    }
}
