/*
 * Handles the first step of a nurse-at-home booking. It follows the same resume, save, validate
 * and Next flow as the doctor step and stores the form in the activity's RequestDoctorAtHome
 * booking. Its binding is kept across view recreations: the layout is inflated only once, and
 * later onCreateView calls return the same root view. The about text is built from a string
 * resource filled with the user's current city. Any exception in setup or resume is logged and
 * sends the user back home.
 */
package com.renvobex.app.fragments.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.ServiceNurseAtHomeActivity
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.dal.models.requests.RequestDoctorAtHome
import com.renvobex.app.databinding.FragmentStep1NurseAtHomeBinding
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.views.AboutServiceView

class Step1NurseAtHomeFragment : BookingCommonRedesignFragment() {

    lateinit var binding: FragmentStep1NurseAtHomeBinding
    lateinit var aboutServiceView: AboutServiceView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            // Checks whether the binding exists, so the layout and panel setup run only on the
            // fragment's first view creation.
            if(!this::binding.isInitialized) {
                binding = FragmentStep1NurseAtHomeBinding.inflate(layoutInflater, container, false)
                aboutServiceView = binding.aboutService

                // Fill the current city into the about text
                val myNurseText = resources.getString(R.string.about_our_nurse_at_home)
                // Fills the format placeholder in the about_our_nurse_at_home resource with the
                // value from USER.getCurrentCity().
                val finalMyNurse = String.format(myNurseText, USER.getCurrentCity())

                aboutServiceView.setAboutService("About our Nurse at Home service",
                    finalMyNurse, R.drawable.nurse_at_home, "How our Nurse at Home service work:")

                // Requires the host to be ServiceNurseAtHomeActivity; otherwise the cast throws
                // and the catch returns home.
                aboutServiceView.setReadMoreDetails(activity as ServiceNurseAtHomeActivity, serviceActivity.service)

                 // To Changes White Activity Content Color
                requireActivity().findViewById<View>(R.id.activity_content)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        catch (e: Exception) {
            LOGGER.log(this, e)
            backToHome()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            (requireActivity() as ServiceRedesignActivity).initWhatsappButton()

            setCurrentStep(1)

            saveStep()

            updateView()

            serviceActivity.setTitle("Service Details")
            (activity as ServiceRedesignActivity).toggleMenu(true)

            // Leaves Next enabled even if the saveStep above set it to incomplete; validation
            // happens in onNextRequest.
            formListener.updateNextState(true)
        }
        catch (e: Exception) {
            LOGGER.log(this, e)
            backToHome()
        }
    }

    override fun saveStep() {
        val booking = getBooking()!!
        if(booking != null) {
            if(serviceActivity.selectedAddress != null) {
                // Keeps the booking's earlier address when no address is selected in the activity.
                booking.setAddress(serviceActivity.selectedAddress)
            }

            booking.treatment_type = "standard"
            // Trimmed, so surrounding whitespace is never stored in the booking comments.
            booking.setComments(binding.etDescription.getText().toString().trim())

            setBooking(booking)

            super.saveStep()

            // Reads isComplete() after the base save, so cost and Next state reflect the booking
            // just stored.
            updateCost(isComplete())
            formListener!!.updateNextState(isComplete())
        }
    }

    override fun onNextRequest() {
        if(isValid()) {
            (requireActivity() as ServiceRedesignActivity).hideWhatsAppButton()

            // Stores the description before the base class moves to the next step.
            saveStep()
            super.onNextRequest()
        }
    }

    override fun isValid(): Boolean {
        // The description is the only required field in this step.
        if(CUtils.isEmpty(binding.etDescription)) {
            showToast("Please describe what the Nurse is required to do")
            AnimUtil.shake(binding.etDescription)
            return false
        }
        return true
    }

    override fun getBooking(): RequestDoctorAtHome? {
        var booking: RequestDoctorAtHome? = null
        if(serviceActivity != null) {
            // Throws if the fragment has no activity, or if the booking is null or not a
            // RequestDoctorAtHome.
            booking = (activity as ServiceRedesignActivity?)!!.booking as RequestDoctorAtHome
        }
        return booking
    }
}
