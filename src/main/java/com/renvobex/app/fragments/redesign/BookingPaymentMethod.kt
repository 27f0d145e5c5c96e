/*
 * Lets the user switch a booking's payment between cash on delivery and credit card, first adding
 * a card when the stored profile has none. On start it fetches the device IP, records the
 * booking's current payment type and loads the profile. The first card in the profile is bound to
 * the layout, and that binding decides whether Continue changes the method directly or first
 * submits the card form. A new card is either confirmed at once, which reloads the profile and
 * then changes the method, or goes through 3D verification, whose result returns through
 * onActivityResult. Every step reads the booking from the static smBooking and shares oldType,
 * oldId and ip.
 */
package com.renvobex.app.fragments.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvobex.app.R
import com.renvobex.app.activities.Verification3dActivity
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.outcomes.NewSMBooking
import com.renvobex.app.dal.models.outcomes.ResponseAddCC
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.RequestAddCC
import com.renvobex.app.dal.models.requests.RequestChangeMethod
import com.renvobex.app.dal.models.requests.RequestIP
import com.renvobex.app.dal.models.requests.RequestProfile
import com.renvobex.app.databinding.FragmentBookingPaymentMethodBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHTML
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.showJToast

class BookingPaymentMethod : BaseFragment() {
    /**
     * Payment type the booking had on entry; every later choice compares against
     * "CASH_ON_DELIVERY" or "CREDIT_CARD" here.
     */
    var oldType = ""
    lateinit var binding: FragmentBookingPaymentMethodBinding
    var creditCard: CreditCard? = null
    var ip: String? = null
    /**
     * Id of the first profile card, set in getCurrentCC; it is sent as 0 in the change request and
     * edit dialog while no card is loaded.
     */
    var oldId: Int? = null
    /**
     * Two-digit month and year chosen in the expiry picker, handed back to the picker so that it
     * reopens on the same values.
     */
    var selectedMonth: String? = null
    var selectedYear: String? = null
    var info1 = ""
    var info2 = ""

    companion object {
        /**
         * Held in the companion, so every instance reads whichever booking the last newInstance
         * call stored; it is not put into fragment arguments.
         */
        var smBooking: SMBooking? = null

        @JvmStatic
        fun newInstance(smBooking: SMBooking): BookingPaymentMethod {
            this.smBooking = smBooking
            return BookingPaymentMethod()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val booking = smBooking
        if (booking != null) {
            // Runs asynchronously, so ip stays null until the reply arrives; it is later passed to
            // the card request and the edit dialog.
            RequestIP().send { data, error, status ->
                data?.let {
                    ip = it.get() as String?
                }
            }
            // Set before getProfile, because the profile callback reaches infoTextController,
            // which reads oldType.
            oldType = booking.paymenttype
            getProfile(false)
            clickListeners()

            binding.etExpiry.setOnClickListener { showExpirySelector() }
            // Case-insensitive match: when the booking is already paid by card, the cash option
            // card is hidden.
            if (booking.paymentMethod?.value.equals("Credit Card", true))
                binding.cvCash.jHide()
        }
        binding.btnContinueText.setOnClickListener {
            recurringCheck()
        }
        binding.home.setOnClickListener {
            // Finishes the whole activity when it was opened to return to the booking detail;
            // otherwise it just goes back one step.
            if ((activity as ModifyBookingActivityRedesign).back_to_detail) {
                (activity as ModifyBookingActivityRedesign).finish()
            } else {
                (activity as ModifyBookingActivityRedesign).onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Both texts are hidden first, then at most one is shown. With no card bound, text 1 carries a
     * general notice. With a card, only recurring bookings that are not NewSMBooking get the
     * series notice with the uuid: under text 1 if the old type was cash, under text 2 if it was
     * card. In the no-card case info2 stays empty.
     */
    fun infoTextController() {
        binding.tvImportantText1.jHide()
        binding.tvImportantText2.jHide()
        if (binding.cc == null) {
            info1 =
                "<b>Important:</b> When this payment option is selected, it will apply to your other planned services as well."
            binding.tvImportantText1.jShow()
        } else if (binding.cc != null) {
            if (!smBooking?.frequency.equals("ONCE", true) && smBooking !is NewSMBooking) {
                info1 =
                    "<b>Important:</b> When this payment option is selected, it will apply to all jobs planned under this booking series <b>${smBooking?.uuid}</b>"
                info2 = info1
                if (oldType == "CASH_ON_DELIVERY") {
                    binding.tvImportantText1.jShow()
                } else if (oldType == "CREDIT_CARD") {
                    binding.tvImportantText2.jShow()
                }
            }
        }
        binding.tvImportantText1.text = jHTML(info1)
        binding.tvImportantText2.text = jHTML(info2)
    }

    /**
     * With a card on file this goes straight to changeMethod; otherwise the form must pass
     * validation first.
     */
    fun recurringCheck() {
        if (binding.cc != null || isValidCC()) {
            changeMethod()
        }
    }

    private fun showExpirySelector() {
        DateUtils.getCustomPicker(
            requireContext(), { datePicker, year1, month1, day ->
                month1.plus(1).let {
                    selectedMonth = if (it > 9) "$it" else "0$it"
                    selectedYear = "$year1"
                }
                binding.etExpiry.setText("$selectedMonth/$year1")
            }, "Card Expiry", selectedMonth, selectedYear
        )
    }

    /**
     * Without a bound card this only submits the new card and returns; the switch to CREDIT_CARD
     * follows later through getProfile(true). Without an explicit method the request targets the
     * opposite of oldType: CREDIT_CARD becomes CASH_ON_DELIVERY, and anything else becomes
     * CREDIT_CARD.
     */
    private fun changeMethod(method: String? = null) {
        if (binding.cc == null) {
            if (isValidCC())
                addCC2()
            return
        }
        val request = RequestChangeMethod(
            smBooking?.bookingId ?: 0,
            method ?: if (oldType == "CREDIT_CARD") "CASH_ON_DELIVERY" else "CREDIT_CARD",
            oldId ?: 0
        )
        showWaitDialog()
        request.send { data, error, status ->
            hideWaitDialog()
            if (data != null) {
                backToHome()
                AnalyticsUtils.logUsabilityEvent(
                    activity,
                    "Booking_Modified",
                    "UUID",
                    smBooking?.uuid ?: 0
                )
                // isOnce is false only when a booking exists and its bookingEventId is 0. Event id
                // 0 gives isOnce false and reports bookingId; event id 55 gives isOnce true and
                // reports 55; a null booking gives isOnce true and id 0.
                val isOnce = !(smBooking != null && smBooking?.bookingEventId == 0)
                val id = (if (isOnce) smBooking?.bookingEventId else smBooking?.bookingId)
                    ?: 0
                BookingStatusUpdateActivity.start(
                    requireContext(),
                    "Payment Method Updated!",
                    "Payment Method for ${smBooking?.serviceName} has been updated!",
                    -1,
                    id,
                    isOnce
                )
            } else {
                showToast("Could not change payment method, Please try again")
                AnalyticsUtils.logUsabilityEvent(
                    activity,
                    "Booking_Modified",
                    "Status",
                    status
                )
            }
        }
    }

    private fun clickListeners() {
        // Checking a radio button forwards to its card's click, so both paths set binding.method
        // and the Continue state.
        binding.rbCash.setOnCheckedChangeListener { compoundButton, b ->
            if (b) binding.cvCash.performClick()
        }
        binding.rbCC.setOnCheckedChangeListener { compoundButton, b ->
            if (b) binding.cvCC.performClick()
        }
        binding.cvCC.setOnClickListener {
            binding.method = "cc"
            // Continue is enabled only when the tapped option differs from the current type, e.g.
            // a cash booking enables it on tapping the card option.
            binding.btnContinueText.isEnabled = oldType == "CASH_ON_DELIVERY"
        }
        binding.cvCash.setOnClickListener {
            binding.method = "cs"
            binding.btnContinueText.isEnabled = oldType == "CREDIT_CARD"
        }
        binding.tvDelete.setOnClickListener {
            EditCCDialogFragment.start(
                this,
                oldId ?: 0,
                ip,
                oldType == "CASH_ON_DELIVERY",
                smBooking is NewSMBooking,
                smBooking?.bookingId ?: 0,
                smBooking?.bookingEventId ?: 0
            )
        }
        // Initial selection from the booking's paymenttype, matched case-insensitively; any other
        // value selects cash.
        binding.method =
            if (smBooking?.paymenttype.equals("CREDIT_CARD", true)) "cc" else "cs"
    }

    /**
     * Copies the first profile card into a new CreditCard and binds it; a non-null binding.cc
     * switches the screen to the card-on-file path. With an empty list the previous binding and
     * oldId are left as they were, but the info text is still refreshed.
     */
    private fun getCurrentCC() {
        if (USER.getProfile().creditCardList?.isNotEmpty() == true) {
            val user = USER.getProfile().creditCardList[0]
            val creditCard = CreditCard()
            creditCard.id = user.id.toInt()
            creditCard.cardPlatform = user.cardPlatform
            creditCard.expiryDate = user.expiryDate
            creditCard.last4Char = user.last4Char
            creditCard.creationDate = "${user.creationDate}"
            this.creditCard = creditCard
            binding.cc = creditCard
            oldId = creditCard.id
        }
        infoTextController()
    }


    /**
     * Checks run in order and stop at the first failure. The name must contain at least two
     * space-separated words, so a single word fails. The expiry must contain a slash and the CVV
     * must have at least 3 characters; these two only shake the field, with no toast.
     */
    private fun isValidCC(): Boolean {
        binding.etName.text.toString().trim().uppercase().let {
            if (CUtils.isEmpty(it) || it.split(" ").size < 2) {
                CUtils.showToast(requireContext(), "Invalid Name")
                AnimUtil.shake(binding.etName)
                return false
            }
        }
        // The formatted card number is expected to be exactly 19 characters long
        if (binding.etCardNumber.text.toString().length != 19) {
            CUtils.showToast(requireContext(), "Invalid Card Number")
            AnimUtil.shake(binding.etCardNumber)
            return false
        }
        if (binding.etExpiry.text.toString().split("/").size < 2) {
            AnimUtil.shake(binding.etExpiry)
            return false
        }
        if (binding.etCVV.text.toString().length < 3) {
            AnimUtil.shake(binding.etCVV)
            return false
        }
        return true
    }

    private fun addCC2() {
        if (isValidCC()) {
            // Expiry text is split on "/": the part after the slash is passed before the part
            // before it, as the request's constructor order requires.
            binding.etExpiry.text.toString().split("/").toTypedArray().let { expiry ->
                val smRequest = RequestAddCC(
                    binding.etCVV.text.toString(),
                    expiry[1],
                    expiry[0],
                    binding.etCardNumber.text.toString(),
                    ip,
                    binding.etName.text.toString(),
                    1
                )
                showWaitDialog()
                smRequest.send { data, error, status ->
                    hideWaitDialog()
                    if (data != null) {
                        val data2 = data.get() as ResponseAddCC
                        // Card information in the response means the card was stored without
                        // verification: reload the profile, and for existing bookings then switch
                        // to CREDIT_CARD. Without it, 3D verification is started with the response
                        // data.
                        if (data2.creditCardInformation != null) {
                            getProfile(smBooking !is NewSMBooking)
                        } else {
                            Verification3dActivity.start(
                                this,
                                data2,
                                binding.etName.text.toString()
                            )
                            setTransition(R.anim.slide_in_right)
                        }
                    } else {
                        showLongToast(getString(R.string.couldnt_add_cc))
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless logged in. The fetched profile is saved under USER_PROFILE before the
     * card is rebound; a failed request only hides the dialog. When update is true it then
     * requests CREDIT_CARD.
     */
    fun getProfile(update: Boolean) {
        if (Preferences.getBoolean("IS_LOGGED_IN")) {
            showWaitDialog()
            RequestProfile().send { data, error, status ->
                hideWaitDialog()
                if (data != null) {
                    Preferences.updateObject("USER_PROFILE", data.get())
                    getCurrentCC()
                    if (update) {
                        changeMethod("CREDIT_CARD")
                    }
                }
            }
        }
    }

    /**
     * Code 1069 with CC_STATUS 1 reloads the profile, and for existing bookings also switches to
     * card; any other status, including a missing extra read as 0, shows the failure toast. Code
     * 2469 reloads, switching to card only when the old type was not cash. Results that are not OK
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1069) {
            val i: Int? = data?.getIntExtra("CC_STATUS", 0)
            if (i == 1) {
                if (smBooking is NewSMBooking) {
                    getProfile(false)
                } else
                    getProfile(true)
            } else {
                showJToast(getString(R.string.couldnt_add_cc))
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2469) {
            if (oldType == "CASH_ON_DELIVERY") {
                getProfile(false)
            } else {
                getProfile(true)
            }
        }
    }

}
