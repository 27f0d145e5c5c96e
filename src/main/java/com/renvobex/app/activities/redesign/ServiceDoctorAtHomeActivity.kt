/*
 * Runs a three-step booking flow for a home doctor visit on top of ServiceRedesignActivity.
 * onCreate installs a RequestDoctorAtHome as the shared booking, sets the two step fragments,
 * loads the price plan and then calls init to prefill the booking, all after the booking is
 * assigned, since getBooking casts it. confirmDetails swaps in the summary fragment, bookNow hands
 * confirmation to that fragment, and showSummary opens BookingSummaryActivity instead.
 */
package com.renvobex.app.activities.redesign

import android.os.Bundle

import com.renvobex.app.R
import com.renvobex.app.activities.BookingSummaryActivity
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.outcomes.ZohoPricing
import com.renvobex.app.dal.models.requests.RequestDoctorAtHome
import com.renvobex.app.fragments.redesign.DateTimeDoctorAtHomeFragment
import com.renvobex.app.fragments.redesign.Step1DoctorAtHome
import com.renvobex.app.fragments.redesign.SummaryDoctorAtHomeFragment
import com.renvobex.app.ui.dialogfragments.NoEmergencyUseAlert
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.PRICING
import com.renvobex.app.utils.app.ServicesUtil

import java.text.SimpleDateFormat
import java.util.Calendar

class ServiceDoctorAtHomeActivity : ServiceRedesignActivity() {

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var zohoPricing: ZohoPricing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking)

        stepper.setTotalSteps(3)

        booking = RequestDoctorAtHome()
        getBooking().serviceId = serviceId
        serviceSwitched = true

        serviceFragment = Step1DoctorAtHome()
        serviceFragment2 = DateTimeDoctorAtHomeFragment()
        updatePriceDTO()
        init()

        // Shown on first creation only, under an empty tag; a restored instance keeps its own.
        if (savedInstanceState == null) NoEmergencyUseAlert().show(supportFragmentManager, "")

        whats_app_text = "Hello! Can I get more info on Doctor at Home?"
    }

    /**
     * Narrows the inherited booking by a cast, which throws if booking holds another request type,
     * so onCreate assigns it before anything reads it.
     */
    override fun getBooking(): RequestDoctorAtHome {
        return booking as RequestDoctorAtHome
    }

    /**
     * After the parent setup, requiredOn becomes today's yyyy-MM-dd date plus the current hour and
     * minute with seconds zeroed, so at 14:37:52 the time part is 14:37:00. requiredWhen starts at
     * 10 AM and the payment method at its empty marker.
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
     * Acts only when the first fragment held by the fragment manager is the summary fragment that
     * confirmDetails shows; otherwise the tap does nothing.
     */
    override fun bookNow() {
        val ft = supportFragmentManager
        val pf = ft.fragments[0]
        if (pf is SummaryDoctorAtHomeFragment)
            pf.confirmBooking()
    }

    override fun getServiceId(): Int {
        return ServicesUtil.getServiceId(service.label)
    }

    override fun getSummaryFragment(): androidx.fragment.app.Fragment {
        return SummaryDoctorAtHomeFragment.newInstance()
    }

    override fun showSummary(showSummaryOnly: Boolean) {
        BookingSummaryActivity.start(
            this, isComplete, serviceId, price, service.bookingEvent,
            summaryFragment, showSummaryOnly, 0
        )
    }

    /**
     * Reloads the price plan before updateCost recalculates with the first step fragment.
     */
    override fun updatePrices() {
        updatePriceDTO()
        updateCost(isComplete, serviceFragment)
    }

    /**
     * serviceSwitched is set to true first, so every call reloads the plan for serviceId from
     * PRICING, shows the wallet and marks the booking as switched.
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
     * Replaces the current step with the summary fragment, which bookNow later finds and confirms.
     */
    override fun confirmDetails() {
        replaceFragment(
            SummaryDoctorAtHomeFragment.newInstance(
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
