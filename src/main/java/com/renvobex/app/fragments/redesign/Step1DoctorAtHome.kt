/*
 * Handles the first step of a doctor-at-home booking hosted by ServiceDoctorAtHomeActivity. When
 * the view is created, it fills an about-service panel. On every resume, it marks itself as step
 * 1, writes the form into the activity's shared RequestDoctorAtHome booking, and refreshes the
 * cost and the Next button. saveStep copies the selected address, a fixed treatment type and the
 * trimmed description into the booking, then hands it to the base class. Any exception during
 * setup or resume is logged and sends the user back home.
 */
package com.renvobex.app.fragments.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.ServiceDoctorAtHomeActivity
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.dal.models.requests.RequestDoctorAtHome
import com.renvobex.app.databinding.FragmentStep1DoctorAtHomeBinding
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.views.AboutServiceRedesign

class Step1DoctorAtHome : BookingCommonRedesignFragment() {

    lateinit var binding: FragmentStep1DoctorAtHomeBinding
    lateinit var aboutServiceView: AboutServiceRedesign

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStep1DoctorAtHomeBinding.inflate(layoutInflater, container, false)

        try {
            if(this::binding.isInitialized) {

                aboutServiceView = binding.aboutService

                // To Changes White Activity Content Color
                requireActivity().findViewById<View>(R.id.activity_content)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                // Fails with ClassCastException if the host is not ServiceDoctorAtHomeActivity;
                // the catch below then returns home.
                aboutServiceView.setInformation(
                    activity as ServiceDoctorAtHomeActivity, R.drawable.doctor_at_home, R.string.about_our_doctor_at_home, serviceActivity.service,
                    "About our Doctor on Call service"
                    , "How our Doctor on Call service works:"
                )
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

        (requireActivity() as ServiceRedesignActivity).initWhatsappButton()

        try {
            setCurrentStep(1)
            // Runs before updateView, so the booking and cost reflect the current field values
            // when the view refreshes.
            saveStep()

            updateView()

            serviceActivity.setTitle("Service Details")

            (activity as ServiceRedesignActivity?)?.toggleMenu(true)

            // Overrides the isComplete-based state that saveStep just set, leaving Next enabled;
            // isValid is checked when Next is pressed.
            formListener.updateNextState(true)
        }
        catch (e: Exception) {
            LOGGER.log(this, e)
            backToHome()
        }
    }

    override fun saveStep() {
        val booking = getBooking()
        if(booking != null) {

            // An existing booking address is overwritten only when the activity has a selected
            // address.
            if(serviceActivity.selectedAddress != null) {
                booking.address = serviceActivity.selectedAddress
            }
            booking.treatment_type = "standard"
            // Trimming means a description made only of spaces is saved as an empty string.
            booking.comments = binding.etDescription.text.toString().trim()

            setBooking(booking)

            // Runs after setBooking so the base class works on the updated booking; isComplete is
            // read only after it.
            super.saveStep()

            updateCost(isComplete)
            formListener!!.updateNextState(isComplete)
        }
    }

    override fun onNextRequest() {
        if(isValid()) {
            (requireActivity() as ServiceRedesignActivity).hideWhatsAppButton()

            // Saves before the base class advances, so the next step sees the latest description.
            saveStep()
            super.onNextRequest()
        }
    }

    override fun isValid(): Boolean {
        if(CUtils.isEmpty(binding.etDescription)) {
            showToast("Please describe the issue you want the Doctor to look at.")
            AnimUtil.shake(binding.etDescription)
            return false
        }

        return true
    }

    override fun getBooking(): RequestDoctorAtHome? {
        var booking: RequestDoctorAtHome? = null

        if(serviceActivity != null) {
            // Returns null only when serviceActivity is null; a missing activity or a booking of
            // another type makes the cast throw.
            booking = (activity as ServiceRedesignActivity?)?.booking as RequestDoctorAtHome
        }

        return booking
    }
}
