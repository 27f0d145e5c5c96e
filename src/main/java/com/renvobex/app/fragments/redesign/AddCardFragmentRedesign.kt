/*
 * Collects a cardholder name, card number, picker-chosen expiry and CVV, validates them, and sends
 * them with the device IP (fetched when the view is created) to add a card. If the add response
 * carries card information, the user profile is reloaded and stored, and the host activity
 * finishes with RESULT_OK. Otherwise a 3D verification screen is opened. onActivityResult handles
 * request code 1069 by reading CC_STATUS and running the same profile reload when it is 1. The
 * booking flag only changes the save button's label.
 */
package com.renvobex.app.fragments.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvobex.app.R
import com.renvobex.app.activities.BookingSummaryActivity
import com.renvobex.app.activities.Verification3dActivity
import com.renvobex.app.dal.models.outcomes.ResponseAddCC
import com.renvobex.app.dal.models.requests.RequestAddCC
import com.renvobex.app.dal.models.requests.RequestIP
import com.renvobex.app.dal.models.requests.RequestProfile
import com.renvobex.app.databinding.FragmentAddCardBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import java.util.Locale

class AddCardFragmentRedesign : BaseFragment() {

    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    lateinit var binding: FragmentAddCardBinding
    private var ip: String? = null

    /**
     * Set only through newInstance(Boolean); the no-argument factory leaves it false.
     */
    private var isBookingFlow: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(): AddCardFragmentRedesign {
            return AddCardFragmentRedesign()
        }

        @JvmStatic
        fun newInstance(isBookingFlow: Boolean): AddCardFragmentRedesign {
            val fragment = AddCardFragmentRedesign()
            fragment.isBookingFlow = isBookingFlow
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddCardBinding.inflate(inflater, container, false)
        // The expiry field cannot be typed into or focused, so a tap goes to its click listener,
        // which opens the picker instead.
        binding.etExpiry.inputType = InputType.TYPE_NULL
        binding.etExpiry.isFocusable = false
        AnalyticsUtils.logPage(requireContext(), "Add_CC")
        // Runs asynchronously. If saving happens before this answers, or the request fails, ip is
        // still null and is sent as null.
        RequestIP().send { body, code, msg ->
            if (body != null) ip = body.get() as String?
            else LOGGER.log(this, "Error getting IP: $msg")
        }

        if (isBookingFlow) {
            binding.btnSave.text = getString(R.string.btn_confirm_booking)
        }

        // In the booking flow the host must be a BookingSummaryActivity for this cast, and its
        // subscribe label replaces the confirm label set just above.
        if (isBookingFlow && (activity as BookingSummaryActivity).isSubscription) {
            binding.btnSave.text = getString(R.string.btn_subscribe)
        }

        binding.btnSave.setOnClickListener {
            CUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
            saveCard()
        }
        binding.etExpiry.setOnClickListener {
            CUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
            getExpiryDate()
        }
        binding.home.setOnClickListener {
            CUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.tvWeReserve1.text = getString(R.string.aed_1_deduction, USER.getCurrency())

        return  binding.root
    }

    private fun getExpiryDate() {
        DateUtils.getCustomPicker(requireContext(), { picker, year, month, dayOfMonth ->
            val modifiedMonth = month + 1
            // Adds one to the picker's month and pads it to two digits, e.g. month 2 becomes "03"
            // and month 10 becomes "11".
            selectedMonth = if (modifiedMonth > 9) {
                modifiedMonth.toString()
            } else {
                "0$modifiedMonth"
            }
            selectedYear = year.toString()
            // Produces text like "03/2027", which saveCard splits on "/" into month (index 0) and
            // year (index 1).
            binding.etExpiry.setText("$selectedMonth/$year")
        }, "Card Expiry", selectedMonth, selectedYear)
    }

    private fun saveCard() {
        if (isValid()) {
            // For example "03/2027" yields ["03", "2027"]; isValid has already required at least
            // two parts, so index 1 exists.
            val expiry = binding.etExpiry.text.toString().trim().replace(" ", "").split("/")
            showWaitDialog()
            // CVV, expiry year, expiry month, card number, IP, name on card, tokenize flag
            RequestAddCC(
                binding.etCVV.text.toString(),
                expiry[1],
                expiry[0],
                binding.etCardNumber.text.toString(),
                ip,
                binding.etName.text.toString(),
                1
            ).send { body, code, message ->
                try {
                    hideWaitDialog()
                    if (body != null) {
                        val addCC = body.get() as ResponseAddCC
                        // A non-null card information object takes the direct success path; a null
                        // one sends the user to 3D verification with the response and name.
                        if (addCC.creditCardInformation != null) {
                            getProfile()
                        } else {
                            Verification3dActivity.start(this, addCC, binding.etName.text.toString())
                            setTransition(R.anim.slide_in_right)
                        }
                    } else {
                        showLongToast(getString(R.string.couldnt_add_cc))
                    }
                } catch (e: Exception) {
                    LOGGER.log(this, e)
                    e.printStackTrace()
                }

            }
        }
    }

    private fun getProfile() {
        // When the user is not logged in nothing further happens: no result is set and the
        // activity stays open.
        val isLoggedIn = Preferences.getBoolean("IS_LOGGED_IN")
        if (isLoggedIn) {
            RequestProfile().send { responseUserProfile, code, message ->
                hideWaitDialog()
                // On a null profile response the dialog is hidden, but the screen stays open with
                // no message.
                if (responseUserProfile != null) {
                    Preferences.updateObject("USER_PROFILE", responseUserProfile.get())
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
    }

    private fun isValid(): Boolean {
        // Requires at least two space-separated parts, so "Cher" fails. A double space adds an
        // empty part, so "John  Smith" splits into three parts and passes.
        if (binding.etName.text.toString().trim().uppercase(Locale.ROOT).isEmpty() || binding.etName.text.toString().trim().split(" ").size < 2) {
            showToast("Invalid Name")
            AnimUtil.shake(binding.etName)
            return false
        }
        // Compares the raw text length, so sixteen digits grouped in fours with three separators
        // (19 characters) pass, while unseparated digits do not.
        if (binding.etCardNumber.text.toString().length != 19) {
            AnimUtil.shake(binding.etCardNumber)
            showToast("Invalid Card Number")
            return false
        }

        // An empty field splits into one part and fails; this check and the CVV check only shake
        // the field and show no toast.
        if (binding.etExpiry.text.toString().split("/").size < 2) {
            AnimUtil.shake(binding.etExpiry)
            return false
        }

        // Only a minimum of three characters is enforced here.
        if (binding.etCVV.text.toString().length < 3) {
            AnimUtil.shake(binding.etCVV)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1069 -> {

                    // Missing data or a missing extra defaults to 0 and shows the failure toast. A
                    // result other than RESULT_OK is ignored.
                    val status = data?.getIntExtra("CC_STATUS", 0) ?: 0
                    if (status == 1) {
                        getProfile()
                    } else {
                        showToast(getString(R.string.couldnt_add_cc))
                    }
                }
            }
        }
    }
}
