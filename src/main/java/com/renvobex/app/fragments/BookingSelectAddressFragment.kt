/*
 * Lets the user pick a new address for an existing booking and sends the change to the server.
 * onResume loads the saved addresses, keeps only those in the booking's city and preselects the
 * one that matches the booking's current address. Picking an item from the adapter fills
 * selectedAddress and enables Continue only when the pick differs from that preselected entry.
 * Continue then sends one of two requests, depending on the booking status. On success it opens a
 * status screen. On failure it shows the error, and it logs an analytics event in both cases.
 */
package com.renvobex.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.outcomes.NewSMBooking
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.RequestAddresses
import com.renvobex.app.dal.models.requests.RequestUpdateAddress
import com.renvobex.app.dal.models.requests.ReuqestChangeBookingAddress
import com.renvobex.app.databinding.FragmentBookingSelectAddressBinding
import com.renvobex.app.ui.googlemapui.GooglePinRedesignActivity
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.app.LocationUtils
import com.renvobex.app.utils.jHTML
import com.renvobex.app.utils.setJVisibility

/**
 * The booking comes in through the constructor; it may be null, in which case no change request is
 * built.
 */
class BookingSelectAddressFragment(private val sm: SMBooking? = null) : BaseFragment(),
    AddressAdapter.AddressAdapterCallBack {
    lateinit var binding: FragmentBookingSelectAddressBinding
    /**
     * Set only by selected(); changeAddressRequest reads it, so a pick must come before Continue.
     */
    var selectedAddress: ReuqestChangeBookingAddress.Address? = null
    val list: MutableList<Address> = mutableListOf()
    val adapter: AddressAdapter by lazy { AddressAdapter(list, this@BookingSelectAddressFragment) }
    /**
     * Id of the address that matched the booking when the list loaded, or -2 when none matched.
     */
    private var old_selected = -2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAddress.adapter = adapter
        jHTML("<b>Important</b>:Please note that changing the address for this job will also change the address for all jobs planned under this booking series<b> ${sm?.uuid}</b>")
            ?.let {
                binding.tvImportantNote.text = it
            }
        binding.tvAdd.setOnClickListener {
            activityLauncher.launch(Intent(requireContext(), GooglePinRedesignActivity::class.java))
        }
        binding.home.setOnClickListener {
            // Assumes the host is ModifyBookingActivityRedesign; when back_to_detail is set the
            // whole activity closes instead of popping one step back.
            val activity = (activity as ModifyBookingActivityRedesign)
            if (activity.back_to_detail) {
                activity.finish()
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
        // A booking with a toAddress edits its destination, so the title changes to match.
        if (sm?.toAddress != null) {
            binding.title.text = "Moving To"
        } else {
            binding.title.text = "Change Address"
        }

        binding.btnContinueText.setOnClickListener {
            recurringCheck()
        }
    }

    /**
     * Runs on every resume, so the list reloads after returning from another screen such as the
     * map pin screen.
     */
    override fun onResume() {
        super.onResume()
        getAddresses()
    }

    /**
     * 1 shows only the spinner, 0 shows the description and list, and any other value hides all
     * three; the note is always hidden here and re-shown by the caller.
     */
    private fun controlProgress(control: Int) {
        binding.progress.setJVisibility(control == 1)
        binding.tvDescription.setJVisibility(control == 0)
        binding.rvAddress.setJVisibility(control == 0)
        binding.tvImportantNote.setJVisibility(false)
    }


    private fun getAddresses() {
        controlProgress(1)
        RequestAddresses().send { t, code, error ->
            controlProgress(0)
            // Note shows for repeating bookings that are not NewSMBooking. A null sm also shows
            // it, because null.equals("ONCE") is false.
            binding.tvImportantNote.setJVisibility(!sm?.frequency.equals("ONCE", true) && sm !is NewSMBooking)
            t?.get<List<Address>>()?.let {
                list.clear()
                // Only addresses in the booking's city; preselect the one matching the booking's current address
                val booking_address = (it as MutableList<Address>).filter { address -> address.city == sm?.address?.city }
                var old_selected_address: Address? = null
                for (address in booking_address) {
                    val old_address = LocationUtils.getAddressString(address)
                    // The comparison target is toAddress when present, else address; the first
                    // list entry whose formatted string matches wins.
                    val new_address = LocationUtils.getAddressString(sm?.toAddress?:sm?.address)
                    if (old_address == new_address) {
                        old_selected_address = address
                        break
                    }
                }
                list.addAll(booking_address)
                if (old_selected_address != null) {
                    old_selected = old_selected_address?.id?:-2
                    // With no match the adapter gets -1 rather than the -2 sentinel kept in
                    // old_selected.
                    adapter.updateAdapter(list, old_selected_address?.id?:-2)
                }else{
                    old_selected = -2
                    adapter.updateAdapter(list, -1)
                }
            }
        }
    }


    fun recurringCheck() {
        changeAddressRequest()
    }

    /**
     * Status "Pending Booking Confirmation" uses RequestUpdateAddress and returns early. Every
     * other status goes through ReuqestChangeBookingAddress, which only produces a request
     * confirmation message.
     */
    private fun changeAddressRequest() {
        showWaitDialog()
        if (sm?.status != null && sm.status == "Pending Booking Confirmation") {
            RequestUpdateAddress(sm, selectedAddress).send { result, code, error ->
                hideWaitDialog()
                if (result != null) {
                    backToHome()
                    AnalyticsUtils.logUsabilityEvent(
                        activity,
                        "Booking_Modified",
                        "UUID",
                        sm.uuid
                    )
                    val isEvent = sm.bookingEventId != 0
                    // An event id of 0 means none. For example, bookingEventId 0 with bookingId 57
                    // passes 57 with isEvent false, while bookingEventId 12 passes 12 with isEvent
                    // true.
                    val booking_id = if (isEvent) sm.bookingEventId else sm.bookingId
                    BookingStatusUpdateActivity.start(
                        requireContext(),
                        "Address Updated!",
                        "Your booking address has been updated successfully!",
                        -1,
                        booking_id,
                        isEvent
                    )
                } else {
                    showAlert(error)
                    AnalyticsUtils.logUsabilityEvent(
                        activity,
                        "Booking_Modified",
                        "Status",
                        error
                    )
                }
            }
            return
        }

        // Built only when sm is non-null; with a null sm nothing is sent.
        val sendRequest: ReuqestChangeBookingAddress? =
            sm?.let {
                ReuqestChangeBookingAddress(sm, selectedAddress!!)
            }

        sendRequest?.send { result, code, error ->
            hideWaitDialog()
            if (result != null) {
                backToHome()
                AnalyticsUtils.logUsabilityEvent(
                    activity,
                    "Booking_Modified",
                    "UUID",
                    sm?.uuid
                )
                // Same event-or-booking choice as above, with a null-safe check because sm is
                // nullable here; a missing id falls back to 0.
                val isEvent = sm?.bookingEventId != null && sm.bookingEventId != 0
                val booking_id = if (isEvent) {
                    sm?.bookingEventId
                } else {
                    sm?.bookingId
                }
                BookingStatusUpdateActivity.start(
                    requireContext(),
                    "Your request to change address has been received!",
                    "We have received your request to change address of your booking. We will notify you shortly over email and SMS once this change is confirmed.",
                    -1,
                    booking_id ?: 0,
                    isEvent
                )
            } else {
                showAlert(error)
                AnalyticsUtils.logUsabilityEvent(
                    activity,
                    "Booking_Modified",
                    "Status",
                    error
                )
            }
        }
    }

    /**
     * Adapter callback. Copies areaId, area, building and apartment into the request model, then
     * refreshes the list so the new selection is drawn.
     */
    override fun selected(item: Address) {
        try {
            selectedAddress =
                ReuqestChangeBookingAddress.Address(
                    item.areaId,
                    item.area,
                    item.building,
                    item.apartment
                )
            // Continue stays disabled while the booking's existing address is picked. When nothing
            // matched, old_selected is -2, so any other id enables it.
            binding.btnContinueText.isEnabled = item.id != old_selected
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The booking is passed through the constructor instead of fragment arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(sm: SMBooking) =
            BookingSelectAddressFragment(sm)
    }
}
