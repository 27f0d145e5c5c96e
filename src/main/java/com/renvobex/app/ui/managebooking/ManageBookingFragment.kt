/*
 * Shows the actions a user can take on one booking and routes each tap to one of these:
 * rescheduling, cancelling, changing the address or payment method, support chat, or a chat or
 * masked call with the service provider. The booking and the screen title live in companion-object
 * state set through setSMBookingArgument before the view is built. If no booking was set, it falls
 * back to ModifyBookingActivityRedesign.getBooking(). onCreateView injects the view-model factory,
 * and onViewCreated builds the option list from the booking's time, ids and status and hands it to
 * ManageBookingOptionsAdapter, which reports taps back through getActionItem. Server replies
 * arrive in callbacks that close the progress dialogs opened before each request.
 */
package com.renvobex.app.ui.managebooking

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign
import com.renvobex.app.callbacks.CreditCardsCallback
import com.renvobex.app.callbacks.ZendeskAndWhatsappCallBack
import com.renvobex.app.dal.models.app.SingleOption
import com.renvobex.app.dal.models.app.SingleOptionCallback
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.RequestChangeMethod
import com.renvobex.app.dal.models.requests.RequestCreateChannel
import com.renvobex.app.dal.network.ConnectionManager
import com.renvobex.app.databinding.FragmentManageBookingBinding
import com.renvobex.app.fragments.ChatOptionsDialog
import com.renvobex.app.fragments.Step1SMFragment
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity
import com.renvobex.app.ui.bottomsheetdialog.BSSingleOption
import com.renvobex.app.ui.payment_method.PaymentMethodSheet
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.JOpenWhatsApp
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.MAPPER
import com.renvobex.app.utils.app.Misc
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.openDialer
import com.renvobex.app.utils.performIfContextIsNotNull
import com.renvobex.app.viewmodel.ManageBookingViewModel
import com.renvobex.app.viewmodelfactory.ManageBookingViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class ManageBookingFragment : Step1SMFragment(), ManageBookingOptionsAdapter.GetActionListener {

    /**
     * Options shown by the adapter. handleOptionList replaces this reference rather than filling
     * it in place, so it has to run before the adapter is built with it; otherwise the adapter
     * would keep the old, emptied list.
     */
    private var list: MutableList<ManageBookingArray> = mutableListOf()

    lateinit var binding: FragmentManageBookingBinding

    lateinit var manageBookingViewModel: ManageBookingViewModel

    /**
     * Filled by the Dagger injection in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var manageBookingViewModelFactory: ManageBookingViewModelFactory

    lateinit var adapter: ManageBookingOptionsAdapter

    /**
     * Host activity when it is a ModifyBookingActivityRedesign, otherwise null, so the reschedule,
     * cancel and address actions then do nothing. requireActivity throws if the fragment is not
     * attached.
     */
    private val controllerActivity: ModifyBookingActivityRedesign?
        get() = if (requireActivity() is ModifyBookingActivityRedesign) {
            activity as ModifyBookingActivityRedesign
        } else {
            null
        }

    /**
     * Context kept from onAttach and cleared in onDestroy and onDetach. The chat and group-channel
     * paths pass it to performIfContextIsNotNull instead of calling requireContext.
     */
    var jContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        jContext = context
    }

    override fun onDestroy() {
        super.onDestroy()
        jContext = null
    }

    override fun onDetach() {
        super.onDetach()
        jContext = null
    }

    /**
     * One dialog per fragment instance, shown by doMaskedCall and dismissed by the masked-number
     * observer in onViewCreated; getInstance can yield null, hence the safe calls.
     */
    val chatOption = ChatOptionsDialog.getInstance("We are now connecting you to the service provider...")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentManageBookingBinding.inflate(inflater, container, false)
        binding.title.text = title
        // Falls back to the booking held by the host activity. Any exception is swallowed and
        // leaves myBooking null, in which case handleOptionList adds no options.
        if (myBooking == null) {
            try {
                myBooking = ModifyBookingActivityRedesign.getBooking()
            } catch (e: Exception) {
            }
        }

        // Injection has to come before ViewModelProvider, which needs the factory; the view model
        // is scoped to this fragment.
        DaggerManageBookingComponent.builder().build().inject(this)
        manageBookingViewModel = ViewModelProvider(
            this,
            manageBookingViewModelFactory,
        )[ManageBookingViewModel::class.java]
        return binding.root
    }

    /**
     * Compares calendar days as yyyyMMdd strings in the default locale and time zone. So 23:59 and
     * 00:01 of the next day differ, while 00:01 and 23:59 of the same day match.
     */
    private fun isToday(timeInMillis: Long): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val dateFormatted = sdf.format(timeInMillis)
        val dateTodayFormatted = sdf.format(System.currentTimeMillis()) // today date
        return dateFormatted == dateTodayFormatted
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each masked number the view model publishes after doMaskedCall closes the connecting
        // dialog and opens the dialer with that number; a null model or number only closes the
        // dialog.
        manageBookingViewModel.getMasked_number().observe(
            viewLifecycleOwner,
        ) { maskedCallingModel ->
            chatOption?.dismissAllowingStateLoss()
            maskedCallingModel?.number?.let {
                openDialer(requireActivity(), it)
            }
        }
        handleOptionList()
        binding.rvManageBoooking.layoutManager =
            LinearLayoutManager(requireContext())
        adapter = ManageBookingOptionsAdapter(requireContext(), list, this)

        binding.rvManageBoooking.adapter =
            adapter
        binding.home.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Builds options from the booking. A delay report appears only for a booking event due today,
     * and the date, cancel and address changes only while the booking time is still ahead.
     * Instructions appear only for a booking event. Payment, extra services and help are always
     * added, and the payment option is then dropped for some statuses. For example, a booking
     * tomorrow with bookingEventId 0 yields six options: date, cancel, address, payment, extra
     * services, help. A null booking leaves the list empty.
     */
    private fun handleOptionList() {
        list.clear()
        list = mutableListOf()

        myBooking?.let {
            // The token is a fixed prefix while the title carries the lower-cased worker type, so
            // getActionItem can match this option whatever the worker type is.
            if (isToday(it.dateTimeMillis) && it.bookingEventId != 0) {
                list.add(
                    ManageBookingArray(
                        "Report a delay in the ",
                        "Report a delay in the ${(myBooking?.workerType?.lowercase() ?: "worker")}’s arrival",
                    ),
                )
            }
            // Strictly before: once the booking time is reached, these three options are no longer
            // offered.
            if (Date(System.currentTimeMillis()).before(Date(it.dateTimeMillis))) {
                list.add(
                    ManageBookingArray(
                        "Change booking date or time",
                        "Change booking date or time",
                    ),
                )
                list.add(
                    ManageBookingArray(
                        "Cancel the booking",
                        "Cancel the booking",
                    ),
                )
                list.add(
                    ManageBookingArray(
                        "Change the address",
                        "Change the address",
                    ),
                )
            }
            // Added unconditionally and removed below when needed, so its position among the other
            // options stays the same when it is kept.
            list.add(ManageBookingArray("Change the payment method", "Change the payment method"))
            if (it.bookingEventId != 0) {
                list.add(
                    ManageBookingArray(
                        "Provide additional instructions for the job",
                        "Provide additional instructions for the job",
                    ),
                )
            }
            list.add(
                ManageBookingArray(
                    "Add extra services to booking",
                    "Add extra services to booking",
                ),
            )

            list.add(
                ManageBookingArray(
                    "Need help with something else",
                    "Need help with something else",
                ),
            )
            // A FITN service, any of the delivered statuses (compared ignoring case), or a mapped
            // status of Cancelled removes the payment option. A null status never equals these
            // strings.
            val status = MAPPER.getStatus(myBooking?.status)
            if (it.service.serviceCode == "FITN" || myBooking?.status.equals(
                    "Delivered",
                    true,
                ) || myBooking?.status.equals(
                    "Delivered and Paid",
                    true,
                ) || myBooking?.status.equals(
                    "Booking Event Delivered and Paid",
                    true,
                ) || status.equals(
                    "Cancelled",
                    true,
                )
            ) {
                // Removal works by value because ManageBookingArray is a data class whose equality
                // compares both token and title.
                list.remove(
                    ManageBookingArray(
                        "Change the payment method",
                        "Change the payment method",
                    ),
                )
            }
        }
    }

    /**
     * Dispatches on the token, not the displayed title; a token with no matching branch does
     * nothing.
     */
    override fun getActionItem(item: ManageBookingArray) {
        when (item.token) {
            "Change booking date or time" -> {
                controllerActivity?.modify()
                logEvent("Reschedule_booking")
            }
            "Cancel the booking" -> {
                controllerActivity?.cancel()
                logEvent("Cancel_booking")
            }
            "Change the address" -> {
                controllerActivity?.changeAddress()
                logEvent("Change_address")
            }
            "Change the payment method" -> {
                openPaymentMethod()
                logEvent("Change_payment")
            }
            "Add extra services to booking" -> {
                openZDWA()
                logEvent("Additional_services")
            }
            "Need help with something else" -> {
                whatsappCall()
                logEvent("Support_chat")
            }
            "Provide additional instructions for the job" -> {
                openSendBirdChat()
                logEvent("Extra_instructions")
            }
            "Report a delay in the " -> {
                openSendBirdChat()
                logEvent("Partner_chat")
            }
            "I want to book again this service with same technician" -> {
                myBooking?.let {
                    ServiceProvider.openBookAgain(it, requireActivity())
                }
            }
        }
    }

    /**
     * Opens the payment sheet, passing the booking's current card id. Only getSelectedMethod acts,
     * sending card id 0 when no card comes back.
     */
    private fun openPaymentMethod() {
        PaymentMethodSheet.show(
            childFragmentManager,
            null,
            myBooking?.creditCard?.id,
            object :
                CreditCardsCallback {
                override fun getSelectedMethod(
                    method: String,
                    card: CreditCard?,
                ) {
                    changeMethod(method, card?.id ?: 0)
                }

                override fun getSelectedCard(card: CreditCard) {
                }
            },
        )
    }

    private fun changeMethod(
        method: String,
        card_id: Int,
    ) {
        // The booking id falls back to 0 without a booking. The wait dialog is hidden first in the
        // reply on both the success and failure paths.
        val body = RequestChangeMethod(myBooking?.bookingId ?: 0, method, card_id)
        showWaitDialog()
        body.send { it, dialog, msg ->
            hideWaitDialog()
            if (it != null) {
                backToHome()
                AnalyticsUtils.logUsabilityEvent(
                    activity,
                    "Booking_Modified",
                    "UUID",
                    myBooking?.uuid ?: 0,
                )
                // The status screen gets the booking event id when it is non-zero, otherwise the
                // booking id. For example, bookingEventId 42 sends 42 with isBooking true, while
                // bookingEventId 0 sends bookingId with isBooking false.
                val isBooking = !(myBooking?.bookingEventId == 0)
                val id = if (isBooking) myBooking?.bookingEventId else myBooking?.bookingId
                BookingStatusUpdateActivity.start(
                    requireContext(),
                    "Payment Method Updated!",
                    "Payment Method for ${myBooking?.serviceName} has been updated!",
                    -1,
                    id ?: 0,
                    isBooking,
                )
            } else {
                showToast("Could not change payment method, Please try again")
                // The message from the failed reply is logged as the Status value of the event.
                AnalyticsUtils.logUsabilityEvent(activity, "Booking_Modified", "Status", msg)
            }
        }
    }

    /**
     * Tags each option tap with the booking UUID, or an empty string when there is no booking.
     */
    private fun logEvent(eventName: String) {
        AnalyticsUtils.logUsabilityEvent(
            requireContext(),
            eventName,
            "UUID",
            myBooking?.uuid ?: "",
        )
    }

    private fun openZDWA() {
        // Booking events are identified as uuid-eventId, so uuid abc with event 7 gives abc-7;
        // plain bookings use the uuid alone.
        val uuid = if (myBooking!=null && myBooking!!.bookingEventId!=0) "${myBooking!!.uuid}-${myBooking!!.bookingEventId}" else myBooking?.uuid.toString()
        val service = myBooking?.service?.serviceCode?.lowercase()
        // support chat field ids mapped to the user and booking details
        val detail: Map<String, String?> =
            mapOf(
                "26217029" to USER.fullName,
                "26215609" to USER.profile.contactNumbers.mobile,
                "26312975" to myBooking?.serviceProvider?.name.toString(),
                "26195649" to uuid,
                "26215699" to service.toString(),
            )
        try {
            val manageBookingOptionsDialog =
                ChatOptionsDialog.getInstance("We are now connecting you to our customer support...")
            manageBookingOptionsDialog?.show(
                requireActivity().supportFragmentManager,
                "",
            )
            // The chat is opened 500 ms after the dialog is shown, posted on the current thread's
            // Looper only if one exists. Both callback outcomes, opened or nothing opened, close
            // the dialog.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed(
                    {
                        try {
                            JOpenWhatsApp(
                                requireActivity(),
                                object : ZendeskAndWhatsappCallBack {
                                    override fun opened() {
                                        manageBookingOptionsDialog?.dismissAllowingStateLoss()
                                    }

                                    override fun nothingOpen(
                                        key: String,
                                        reason: String,
                                    ) {
                                        manageBookingOptionsDialog?.dismissAllowingStateLoss()
                                    }
                                },
                                detail,
                            )
                        } catch (ex2: Exception) {
                            ex2.printStackTrace()
                        }
                    },
                    500,
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * On API 23 and up, a booking with masked calling enabled gets a sheet offering Call
     * (doMaskedCall) or Message (task1), and the method returns. Every other case goes straight to
     * task1.
     */
    private fun openSendBirdChat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (myBooking != null && myBooking!!.isMaskedCallStatus) {
                val list =
                    mutableListOf(
                        SingleOption(
                            "Call",
                            R.color.colorPrimary,
                            object :
                                SingleOptionCallback {
                                override fun getSingleOptionCall(singleOption: SingleOption) {
                                    doMaskedCall()
                                }
                            },
                            R.drawable.ic_round_call_24,
                        ),
                        SingleOption(
                            "Message",
                            R.color.colorPrimary,
                            object :
                                SingleOptionCallback {
                                override fun getSingleOptionCall(singleOption: SingleOption) {
                                    jContext.performIfContextIsNotNull { task1() }
                                }
                            },
                            R.drawable.material_redesign_chat,
                        ),
                    )
                BSSingleOption.getInstance(
                    requireContext(),
                    requireActivity(),
                    "Contact Service Provider",
                    null,
                    list,
                ).show()
                return
            }
        }
        jContext.performIfContextIsNotNull { task1() }
    }

    /**
     * On API 23 and up, shows a sheet offering to call the fixed number 600 or to message support
     * through openZDWA; on older versions nothing is shown.
     */
    private fun whatsappCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val list = mutableListOf(
                SingleOption(
                    "Call",
                    R.color.colorPrimary,
                    object :
                        SingleOptionCallback {
                        override fun getSingleOptionCall(singleOption: SingleOption) {
                            Misc.callTheNumber(requireActivity(), "600")
                        }
                    },
                    R.drawable.ic_round_call_24,
                ),
                SingleOption(
                    "Message",
                    R.color.colorPrimary,
                    object :
                        SingleOptionCallback {
                        override fun getSingleOptionCall(singleOption: SingleOption) {
                            openZDWA()
                        }
                    },
                    R.drawable.material_redesign_chat,
                ),
            )
            BSSingleOption.getInstance(
                requireContext(),
                requireActivity(),
                "Support",
                null,
                list,
            ).show()
        }
    }

    /**
     * Requests the masked number for the booking event. The answer comes back through the observer
     * set in onViewCreated, which closes the dialog shown here and opens the dialer.
     */
    private fun doMaskedCall() {
        manageBookingViewModel.getNumber(myBooking?.bookingEventId ?: 0)
        chatOption?.show(
            requireActivity().supportFragmentManager,
            "",
        )
    }

    /**
     * Shows a connecting dialog and asks the server for a group channel for the booking event. It
     * then signs the current user in through ConnectionManager and opens GroupChannelActivity with
     * the channel URL. A null reply or a login error dismisses the dialog without opening the
     * channel.
     */
    fun task1() {
        lifecycleScope.launch {
            val dialog =
                ChatOptionsDialog.getInstance("We are now connecting you to the service provider...")
            dialog?.show(
                requireActivity().supportFragmentManager,
                "",
            )

            val requestCreateChannel = RequestCreateChannel(myBooking?.bookingEventId.toString())

            requestCreateChannel.send { it, _, _ ->
                if (it != null) {
                    // The reply payload is cast to String; a payload of another type throws
                    // ClassCastException.
                    val channelUrl: String = it.get() as String
                    ConnectionManager.login(USER.profile.username) { user, e ->
                        if (e != null) { // Error.
                            e.printStackTrace()
                            dialog?.dismissAllowingStateLoss()
                            return@login
                        }

                        // After 800 ms the dialog closes and the channel screen opens with the URL
                        // under the key groupChannelUrl; this is posted only when the callback's
                        // thread has a Looper.
                        Looper.myLooper()?.let { looper ->
                            Handler(looper).postDelayed(
                                {
                                    dialog?.dismissAllowingStateLoss()
                                    jContext.performIfContextIsNotNull {
                                        val intent =
                                            Intent(this@ManageBookingFragment.jContext, GroupChannelActivity::class.java)
                                        intent.putExtra(
                                            "groupChannelUrl",
                                            channelUrl,
                                        )
                                        startActivity(intent)
                                    }
                                },
                                800,
                            )
                        }
                    }
                } else {
                    dialog?.dismissAllowingStateLoss()
                }
            }

        }
    }

    /**
     * Shared by every instance for the life of the process, so the last setSMBookingArgument call
     * decides which booking and title any newly created fragment shows.
     */
    companion object {

        private var myBooking: SMBooking? = null

        private var title = "Manage Booking"

        /**
         * Call before the fragment creates its view. The title is read in onCreateView, and the
         * booking is read there and in every action.
         */
        @JvmStatic
        fun setSMBookingArgument(
            booking: SMBooking?,
            title: String,
        ) {
            myBooking = booking
            this.title = title
        }
    }

    /**
     * token drives the dispatch in getActionItem; title is the text handed to the adapter.
     */
    data class ManageBookingArray(val token: String?, val title: String?)
}
