/*
 * Date and time step of a quote booking that stores the picked date in the booking and only lets
 * the flow move on once an address with an area and a geolocation is selected. onNextRequest saves
 * the step, then calls isValid. When the address is missing or incomplete, isValid opens the
 * address screen or the map pin screen instead. Each of those returns through a result handler
 * that stores the new address and calls onNextRequest again, so validation repeats until it passes
 * or the user backs out.
 */
package com.renvobex.app.ui.date_and_time

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult

import com.facebook.FacebookSdk
import com.renvobex.app.R
import com.renvobex.app.activities.AddressActivity
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.requests.RequestQuotes
import com.renvobex.app.ui.googlemapui.GooglePinRedesignActivity
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.app.USER

open class UIDateAndTimeQuotesFragment : UIDateAndTimeBaseFragment() {

    override fun getBooking(): RequestQuotes {
        // The cast throws if the base booking is not a RequestQuotes.
        return super.getBooking() as RequestQuotes
    }

    override fun saveStep() {
        // Any exception from the cast or the date lookup is ignored, so super.saveStep() still
        // runs.
        try {
            val booking = getBooking()
            booking?.date = getSelectedDate()
            setBooking(booking)
        } catch (e: Exception) {
        }
        super.saveStep()
    }

    override fun onResume() {
        super.onResume()
        serviceActivity.title = "Date & Time"
        setCurrentStep(2)
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "UIDateAndTimeFragment")
    }


    override fun isValid(): Boolean {
        // The base return value is not used; only the address checks below decide the result.
        super.isValid()
        if (serviceActivity.selectedAddress == null) {
            getAddressAndContinue()
            return false
        }
        // An address that exists but has an empty area or no geolocation is sent to the map pin
        // screen for completion.
        if (CUtils.isEmpty(serviceActivity.selectedAddress.area) || serviceActivity.selectedAddress.addressGeolocation == null) {
            getGeolocationAddressAndContinue(serviceActivity.selectedAddress)
            return false
        }
        return true
    }


    fun getGeolocationAddressAndContinue(selected_address: Address?) {
        val intent = Intent(requireActivity(), GooglePinRedesignActivity::class.java)
        intent.putExtra("ADDRESS", selected_address)
        intent.putExtra("editAddressCheck", true)
        // With an address whose city the service supports, the address replaces the selection and
        // the step is retried. With an unsupported city, only a toast is shown. With no address in
        // the result, nothing happens.
        activityLauncher.launch(intent) { result: ActivityResult? ->
            val edit_address_result = result?.data?.getParcelableExtra<Address>("EDIT_ADDRESS")
            if (edit_address_result != null && serviceActivity.service.isSupportedWith(
                    edit_address_result.city
                )
            ) {
                serviceActivity.selectedAddress = edit_address_result
                onNextRequest()
            } else if (edit_address_result != null) {
                showLongToast("This service is not available in " + edit_address_result.city)
            }
        }
        setTransition(R.anim.slide_in_from_bottom)
    }


    override fun onNextRequest() {
        saveStep()
        if (isValid()) {
            formListener!!.onNext()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with request code 102 is handled here. The address it returns replaces
        // the selection before the step is retried.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            val address: Address? = data!!.getParcelableExtra<Address>("ADDRESS")
            if (address != null) {
                serviceActivity.selectedAddress = address
                onNextRequest()
            }
        }
    }

    fun getAddressAndContinue() {
        AddressActivity.start(
            this,
            USER.currentCityId,
            serviceId,
            true,
            true,
            serviceActivity.selectedAddress,
            serviceActivity.service
        )
        setTransition(R.anim.slide_in_from_bottom)
    }
}
