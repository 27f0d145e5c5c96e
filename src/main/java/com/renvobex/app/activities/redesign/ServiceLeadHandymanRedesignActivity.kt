/*
 * Runs the lead flow for the Handyman service on top of LeadGenRedesignActivity. onCreate installs
 * a RequestCreateLeadHandyman as the shared lead, sets the two step fragments, then calls init and
 * getDateAndTime in that order. Choosing an address writes it into the lead's household request,
 * and confirmDetails replaces the current step with the summary fragment.
 */
package com.renvobex.app.activities.redesign

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.requests.RequestCreateLeadHandyman
import com.renvobex.app.fragments.ServiceLeadHandymanRedesignFragment
import com.renvobex.app.fragments.SummaryLeadHandymanFragment
import com.renvobex.app.fragments.redesign.SummaryHandymanLeadsRedesignedFragment
import com.renvobex.app.ui.date_and_time.UIDateAndTimeLeadFragment
import com.renvobex.app.utils.app.LocationUtils
import com.renvobex.app.utils.app.ServicesUtil

import java.util.ArrayList

class ServiceLeadHandymanRedesignActivity : LeadGenRedesignActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lead)
        lead = RequestCreateLeadHandyman()
        serviceFragment = ServiceLeadHandymanRedesignFragment.newInstance()
        serviceFragment2 = UIDateAndTimeLeadFragment()
        init()

        getDateAndTime("HS")
    }

    override fun getSummaryFragment(): Fragment {
        return SummaryLeadHandymanFragment.newInstance()
    }

    /**
     * Stores the address in its requestable form and replaces serviceLocationIdsToAdd with a new
     * one-element list holding the id that LocationUtils maps the address city to.
     */
    override fun setSelectedAddress(address: Address) {
        super.setSelectedAddress(address)

        getLead().householdRequestModel.address = address.getRequestableAddress()

        val serviceLocationIds: MutableList<Int> = ArrayList()
        serviceLocationIds.add(
            LocationUtils.getServiceCityIdForCity(
                address.city
            )
        )
        getLead().householdRequestModel.serviceLocationIdsToAdd = serviceLocationIds
    }

    /**
     * Uses a fixed label rather than the current service's label.
     */
    override fun getServiceId(): Int {
        return ServicesUtil.getServiceId("Handyman")
    }

    /**
     * Casts the inherited lead, so onCreate must assign it before any call.
     */
    override fun getLead(): RequestCreateLeadHandyman {
        return this.lead as RequestCreateLeadHandyman
    }

    override fun confirmDetails() {
        replaceFragment(
            SummaryHandymanLeadsRedesignedFragment.newInstance(
                isComplete,
                serviceId,
                service.bookingEvent,
                summaryFragment,
                false
            ),
            true
        )
    }
}
