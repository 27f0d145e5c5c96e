/*
 * Builds and maintains the single-service booking request for the SKU booking flow, on top of
 * ServiceRedesignActivity. onCreate creates a fresh RequestSingleService and fills in the service
 * id and label and a default required date and time. It then installs the SKU and date-and-time
 * fragments, loads the price plan and calls init(). Choosing a sub-service goes through
 * updatePrices(subService), which swaps the service, rewrites the booking's id and category, and
 * refreshes pricing. Address selection, the summary screens and final confirmation all write into
 * or read the same booking object held by the parent.
 */
package com.renvobex.app.activities

import android.content.Intent
import android.os.Bundle
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.outcomes.ZohoPricing
import com.renvobex.app.dal.models.requests.RequestSingleService
import com.renvobex.app.fragments.redesign.SummarySingleService
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment
import com.renvobex.app.ui.sku.SKUBaseFragment
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.MAPPER
import com.renvobex.app.utils.app.PRICING
import com.renvobex.app.utils.app.ServicesUtil
import java.util.Calendar

class SkuServiceActivity : ServiceRedesignActivity() {
    /**
     * Used only to turn the current moment into a string, which the next steps reformat into
     * separate date and time parts.
     */
    private val dateFormatter = DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Replaced on every updatePriceDTO call with the plan looked up for the current service id.
     */
    private var zohoPricing: ZohoPricing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking)

        // Must be assigned before any getBooking() call, because getBooking casts this field to
        // RequestSingleService and the cast fails on null or on any other type.
        booking = RequestSingleService()

        getBooking().serviceId = getServiceId()
        getBooking().service = ServicesUtil.getServiceLabel(getServiceId())

        val month = Calendar.getInstance()

        //current date and time
        val currentDate = dateFormatter.format(month.time)

        val currentToday = DateUtils.changeFormat(currentDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

        // Appending ":00" to the HH:mm part zeroes the seconds, so a current time of 14:37:52
        // becomes "14:37:00".
        val currentTime = "${DateUtils.formatTime(currentDate, "yyyy-MM-dd HH:mm:ss", "HH:mm")}:00"

        getBooking().paymentMethod = "BOOKING_PAYMENT_METHOD_EMPTY"
        // requiredOn gets today's date plus the current minute, while requiredWhen is fixed at "10
        // AM" whatever the current time is.
        getBooking().requiredOn = "$currentToday $currentTime"
        getBooking().requiredWhen = "10 AM"

        serviceFragment = SKUBaseFragment()
        serviceFragment2 = UIDateAndTimeFragment()

        // Pricing is loaded before init() runs.
        updatePriceDTO()

        init()
    }

    private fun updatePriceDTO() {
        // Keyed by getServiceId(), which yields 0 when every way of resolving the id fails.
        zohoPricing = PRICING.getLWPricePlan(getServiceId())
        showWallet()

        // Copied again on each refresh, so the booking carries the parent's latest serviceSwitched
        // value.
        getBooking().isSwitched = serviceSwitched
    }

    /**
     * Returns service.id whenever reading it does not throw, even when that id is 0. Only when it
     * throws does the method resolve the id from the label, and then from the name. If all three
     * attempts throw, it returns 0.
     */
    override fun getServiceId(): Int {
        var serviceId = 0
        try {
            return service.id
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                serviceId = ServicesUtil.getServiceId(service.label)
            } catch (e1: Exception) {
                e1.printStackTrace()
                try {
                    serviceId = ServicesUtil.getServiceId(service.name)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
        return serviceId
    }

    override fun getBooking(): RequestSingleService {
        return booking as RequestSingleService
    }

    override fun updatePrices(subService: String) {
        // A null lookup result keeps the current service, so an unknown sub-service leaves the
        // booking's service unchanged.
        service = ServicesUtil.getServiceDetails(this, subService) ?: service
        updateBasicBookingData()
    }

    fun updateBasicBookingData() {
        getBooking().serviceId = getServiceId()
        // After a sub-service change, the category comes from MAPPER and the service name, whereas
        // onCreate set this field from ServicesUtil.getServiceLabel.
        getBooking().service = MAPPER.getServiceCategory(service.name)

        // getPricePlan already runs updatePriceDTO through updatePrices(), so the price plan is
        // fetched once before updateCost and once more on the next line.
        getPricePlan()
        updatePriceDTO()
    }

    fun getPricePlan() = updatePrices()

    override fun setSelectedAddress(selectedAddress: Address) {
        super.setSelectedAddress(selectedAddress)
        // The parent records the address first; the booking's own copy is then kept in step with
        // it.
        getBooking().address = selectedAddress
    }

    override fun confirmDetails() {
        // Shows the summary as a fragment inside this activity, unlike showSummary, which launches
        // BookingSummaryActivity.
        replaceFragment(
            SummarySingleService.newInstance(
                isComplete, getServiceId(), getService().getBookingEvent(), summaryFragment, false
            ), true
        )
    }

    override fun showSummary() {
        showSummary(false)
    }

    override fun showSummary(showSummaryOnly: Boolean) {
        BookingSummaryActivity.start(
            this,
            isComplete,
            getServiceId(),
            getService().getBookingEvent(),
            summaryFragment,
            showSummaryOnly
        )
    }

    override fun updatePrices() {
        updatePriceDTO()
        updateCost(isComplete, serviceFragment)
    }

    override fun bookNow() {
        // Only the first attached fragment is checked; if it is not a SummarySingleService nothing
        // happens, and with no fragments attached the index access throws.
        val fragment = supportFragmentManager.fragments[0]
        if (fragment is SummarySingleService) {
            fragment.confirmBooking()
        }
    }

    /**
     * Matching ignores case, so "multiple_times_week" also counts as a multiple-day booking.
     */
    override fun isMultipleDayBooking(): Boolean =
        getBooking().frequency.equals("MULTIPLE_TIMES_WEEK", ignoreCase = true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 102 with RESULT_OK and a non-null ADDRESS extra applies the address
        // and advances with onNext(); every other result stops after super.
        if (resultCode == RESULT_OK && requestCode == 102) {
            if (data != null) {
                val address = data.getParcelableExtra<Address?>("ADDRESS")
                if (address != null) {
                    setSelectedAddress(address)
                    onNext()
                }
            }
        }
    }
}
