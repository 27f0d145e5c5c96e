/*
 * Fills in the date-and-time step of a booking and only lets the flow advance once a usable
 * address is set. saveStep copies the chosen date, time and contact details into the current
 * booking before the base class saves. onNextRequest saves and then calls isValid. If the address
 * is missing, or lacks an area or a geolocation, isValid opens an address or map screen and
 * returns false. The result handlers store the returned address and call onNextRequest again, so
 * the checks run once more.
 */
package com.renvobex.app.ui.date_and_time

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import com.facebook.FacebookSdk
import com.renvobex.app.R
import com.renvobex.app.activities.AddressActivity
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking
import com.renvobex.app.ui.googlemapui.GooglePinRedesignActivity
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.app.BetterActivityResult
import com.renvobex.app.utils.app.USER

open class UIDateAndTimeFragment: UIDateAndTimeBaseFragment(){

    /**
     * Set in onCreate. While it is null, the safe call in getGeolocationAddressAndContinue
     * launches nothing.
     */
    private var activityResultLauncher : BetterActivityResult<Intent, ActivityResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultLauncher = BetterActivityResult.registerActivityForResult(this)
    }

    /**
     * Marks the date as custom when a dashed date is set. Marks the time as custom only when the
     * time layout is visible and a slot is chosen. Each flag is stored through setBooking.
     */
    private fun setCustomDateTrue(){
        if(selected_date_dashes != ""){
            val booking = booking
            if (booking != null) {
                booking.custom_date = true
            }
            setBooking(booking)
        }
        if(binding.lytTime.visibility == View.VISIBLE && selected_slot != ""){
            val booking = booking
            if (booking != null) {
                booking.custom_time = true
            }
            setBooking(booking)
        }
    }

    /**
     * An exception while filling the booking is printed and swallowed, so super.saveStep still
     * runs.
     */
    override fun saveStep() {
        try {
            setCustomDateTrue()
            val booking = booking
            booking?.let {
                booking.requiredWhen = getRequiredOnTime()
                // Joins the selected date and time with a single space.
                booking.requiredOn =
                    getSelectedDate() + " " + getSelectedTime()
                // Contact details are copied only for a logged-in user; otherwise the booking
                // keeps its current value.
                if (USER.isLoggedIn()) {
                    booking.contactInformation =
                        USER.getContactDetailsForBooking()
                }
            }
            setBooking(booking)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.saveStep()
    }

    override fun onResume() {
        super.onResume()
        serviceActivity.setTitle("Date & Time")
        setCurrentStep(2)
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "UIDateAndTimeFragment")
        // Saving on each resume keeps the booking in step with what this screen shows.
        saveStep()
    }

    /**
     * The order matters: base checks first, then a missing address, then a missing area or
     * geolocation. Each redirect returns false, and the flow resumes through onNextRequest once a
     * result arrives.
     */
    override fun isValid(): Boolean {
        if (!super.isValid())
            return false
        if (serviceActivity.selectedAddress == null) {
            getAddressAndContinue()
            return false
        }
        if(CUtils.isEmpty(serviceActivity.selectedAddress.area) || serviceActivity.selectedAddress.addressGeolocation == null) {
            getGeolocationAddressAndContinue(serviceActivity.selectedAddress)
            return false
        }
        return true
    }

    fun getGeolocationAddressAndContinue(selectedAddress: Address) {
        val intent = Intent(requireActivity(), GooglePinRedesignActivity::class.java)
        intent.putExtra("ADDRESS", selectedAddress as Parcelable)
        intent.putExtra("editAddressCheck", true)
        // A returned address is kept only if the service supports its city, and then the step is
        // retried. An unsupported city shows a toast. No returned address does nothing.
        activityResultLauncher?.launch(intent) {
            val address = it.data?.getParcelableExtra<Address>("EDIT_ADDRESS")
            if (address != null && serviceActivity.service.isSupportedWith(address.city)) {
                serviceActivity.selectedAddress = address
                onNextRequest()
            } else {
                if (address != null)
                    showLongToast("This service is not available in " + address.city)
            }
        }
        setTransition(R.anim.slide_in_from_bottom)
    }

    override fun onNextRequest() {
        saveStep()
        if (isValid()) {
            formListener.onNext()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 102 are handled. A non-null address replaces the
        // selection and retries the step.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            102 -> {
                val address = data!!.getParcelableExtra<Address>("ADDRESS")
                if (address != null) {
                    serviceActivity.selectedAddress=address
                    onNextRequest()
                }
            }
        }
    }
    fun getAddressAndContinue() {
        AddressActivity.start(
            this,
            USER.getCurrentCityId(),
            serviceId,
            true,
            true,
            serviceActivity.selectedAddress,
            serviceActivity.service
        )
        setTransition(R.anim.slide_in_from_bottom)
    }
    /**
     * Returns null when the base booking is any other type.
     */
    override fun getBooking(): RequestCreateZohoBooking? {
        val booking = super.getBooking()
        return if (booking is RequestCreateZohoBooking) booking else null
    }
}
