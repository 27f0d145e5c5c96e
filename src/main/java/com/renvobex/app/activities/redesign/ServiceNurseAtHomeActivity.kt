/*
 * Runs a three-step booking flow for a home nurse visit, reusing the RequestDoctorAtHome request
 * and the DateTimeDoctorAtHomeFragment second step. onCreate assigns the booking first, because
 * getBooking casts it, then sets the step fragments, loads the price plan and prefills the booking
 * in init. confirmDetails shows the nurse summary fragment, bookNow confirms through that
 * fragment, and showSummary opens BookingSummaryActivity instead.
 */
package com.renvobex.app.activities.redesign

import android.os.Bundle

import com.renvobex.app.R
import com.renvobex.app.activities.BookingSummaryActivity
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.outcomes.ZohoPricing
import com.renvobex.app.dal.models.requests.RequestDoctorAtHome
import com.renvobex.app.fragments.redesign.DateTimeDoctorAtHomeFragment
import com.renvobex.app.fragments.redesign.Step1NurseAtHomeFragment
import com.renvobex.app.fragments.redesign.SummaryNurseAtHomeFragment
import com.renvobex.app.ui.dialogfragments.NoEmergencyUseAlert
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.PRICING
import com.renvobex.app.utils.app.ServicesUtil

import java.text.SimpleDateFormat
import java.util.Calendar

class ServiceNurseAtHomeActivity : ServiceRedesignActivity() {

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var zohoPricing: ZohoPricing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking)

        stepper.setTotalSteps(3)

        booking = RequestDoctorAtHome()
        getBooking().serviceId = serviceId
        serviceSwitched = true

        serviceFragment = Step1NurseAtHomeFragment()
        serviceFragment2 = DateTimeDoctorAtHomeFragment()
        updatePriceDTO()
        init()

        // Shown on first creation only, under an empty tag; a restored instance keeps its own.
        if (savedInstanceState == null) NoEmergencyUseAlert().show(supportFragmentManager, "")

        whats_app_text = "Hello! Can I get more info on Nurse at Home?"
    }

    /**
     * The cast throws if booking holds any other request type, which is why onCreate assigns it
     * before the first read.
     */
    override fun getBooking(): RequestDoctorAtHome {
        return booking as RequestDoctorAtHome
    }

    /**
     * requiredOn gets today's yyyy-MM-dd date and the current hour and minute with zero seconds,
     * so 09:05:41 gives a time part of 09:05:00. requiredWhen defaults to 10 AM and the payment
     * method to its empty marker.
     */
    override fun init() {
        super.init()
        val calendar = Calendar.getInstance()
        var date = dateFormatter.format(calendar.time)
        date = DateUtils.changeFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        var time = dateFormatter.format(calendar.time)
        time = DateUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00"
        getBooking().paymentMethod = "BOOKING_PAYMENT_METHOD_EMPTY"
        getBooking().requiredOn = "$date $time"
        getBooking().requiredWhen = "10 AM"

    }

    override fun setSelectedAddress(selectedAddress: Address?) {
        super.setSelectedAddress(selectedAddress)
        getBooking().address = selectedAddress
    }

    /**
     * Only confirms when the fragment manager's first fragment is the nurse summary; any other
     * fragment leaves the tap without effect.
     */
    override fun bookNow() {
        val ft = supportFragmentManager
        val pf = ft.fragments[0]
        if (pf is SummaryNurseAtHomeFragment)
            pf.confirmBooking()
    }

    override fun getServiceId(): Int {
        return ServicesUtil.getServiceId(service.label)
    }

    override fun getSummaryFragment(): androidx.fragment.app.Fragment {
        return SummaryNurseAtHomeFragment.newInstance()
    }

    override fun showSummary(showSummaryOnly: Boolean) {
        BookingSummaryActivity.start(
            this, isComplete, serviceId, price, service.bookingEvent,
            summaryFragment, showSummaryOnly, 0)
    }

    /**
     * The plan is reloaded before updateCost recalculates with the first step fragment.
     */
    override fun updatePrices() {
        updatePriceDTO()
        updateCost(isComplete, serviceFragment)
    }

    /**
     * Because serviceSwitched is set to true just above the check, each call fetches the plan for
     * serviceId from PRICING, shows the wallet and marks the booking switched.
     */
    fun updatePriceDTO() {
        serviceSwitched = true

        if(serviceSwitched){
            zohoPricing = PRICING.getLWPricePlan(serviceId)
            showWallet()
        }

        getBooking().isSwitched = true
    }

    /**
     * Puts the summary fragment in place of the current step; bookNow later looks for it to
     * confirm.
     */
    override fun confirmDetails() {
        replaceFragment(
            SummaryNurseAtHomeFragment.newInstance(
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
