/*
 * Shows the result screen after a booking is updated, using a heading and message that getInstance
 * stores in the fragment arguments. The heading also decides which button appears: an exact match
 * with the cancellation sentence shows "make another booking", and any other heading shows "view
 * booking". Going back home first sends a JOB_UPDATED broadcast. Making another booking returns
 * home, then looks up the cancelled service by its stored id across all head services, logs
 * analytics for it and opens it.
 */
package com.renvobex.app.fragments.redesign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity
import com.renvobex.app.app.AppContext
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.databinding.FragmentRescheduleCompleteBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.setJVisibility

class BookingStatusUpdateFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and the click handlers can use it only after that
     * call.
     */
    lateinit var binding: FragmentRescheduleCompleteBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRescheduleCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            binding.heading = requireArguments().getString("UPDATE_BOOKING_HEADING", "")
            binding.message = requireArguments().getString("UPDATE_BOOKING_MESSAGE", "")
        }
        // This is an exact string comparison, so any other heading, including an empty one, hides
        // this button and shows "view booking".
        binding.btnViewBooking.setJVisibility(binding.heading != "Your booking has been cancelled.")
        binding.btnMakeAnotherBooking.setJVisibility(binding.heading == "Your booking has been cancelled.")
        // The cast requires the host to be a BookingStatusUpdateActivity; any other host throws
        // ClassCastException on click.
        binding.btnViewBooking.setOnClickListener { (requireActivity() as BookingStatusUpdateActivity).backToBooking() }
        binding.btnBackToHome.setOnClickListener {
            // The broadcast carries only an action and no extras, and it is sent before backToHome
            // runs.
            val intent = Intent("com.renvobex.JOB_UPDATED")
            requireActivity().sendBroadcast(intent)
            backToHome()
        }
        binding.btnMakeAnotherBooking.setOnClickListener { makeAnotherBooking() }
    }

    private fun makeAnotherBooking() {
        // Uses the hosting BaseActivity when the fragment is attached, otherwise CUtils with the
        // app context; the service found below is then opened on top of home.
        if (activity != null) (activity as BaseActivity?)?.backToHome() else CUtils.backToHome(
            AppContext.context
        )
        // This is -1 when getInstance was called without a service id, and then no service matches
        // unless one has id -1.
        val id = requireArguments().getInt("CANCEL_SERVICE_ID", -1)
        val ss = ServiceProvider.getAvailableHeadServices(requireContext())
        var s: SupportedService? = null
        // First supported service with the cancelled id, searched across all head services
        ss.forEach { hs ->
            if (s == null) {
                // The null check stops the search after the first hit, so if head services A and B
                // both list id 7, A's entry is used.
                s = hs.supportedServiceList.firstOrNull { supportedService ->
                    supportedService.id == id
                }
            }
        }
        // When nothing matches, nothing is logged or opened and the user stays at home.
        s?.let { service ->
            AnalyticsUtils.setUserProperty(requireContext(), "Bookings", service.name)
            AnalyticsUtils.logUsabilityEvent(requireContext(), "start_" + service.bookingEvent)
            AnalyticsUtils.logFacebookPageView(
                requireContext(),
                "fb_mobile_content_view",
                service.bookingEvent,
                0.0
            )
            ServiceProvider.openService(requireActivity(), service)
        }
    }

    companion object {
        fun getInstance(heading: String, message: String, service_id: Int = -1): BookingStatusUpdateFragment {
            val fragment = BookingStatusUpdateFragment()
            val bundle = Bundle()
            bundle.putString("UPDATE_BOOKING_MESSAGE", message)
            bundle.putString("UPDATE_BOOKING_HEADING", heading)
            bundle.putInt("CANCEL_SERVICE_ID", service_id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
