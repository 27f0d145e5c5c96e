/*
 * Shows a dialog that asks for a phone number with a country picker and, once the number is valid,
 * sends it as the customer's phone. The picker is tied to the mobile field, so its check covers
 * the country code and the typed digits together. The update button runs isInvalidPhone first. For
 * a logged-in user it then calls USER.updatePhoneNo and dismisses. The entered number is logged as
 * an analytics event whether or not the user is logged in.
 */
package com.renvobex.app.ui.dialogfragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.daimajia.androidanimations.library.Techniques
import com.renvobex.app.R
import com.renvobex.app.dal.models.requests.RequestUpdateCustomerPhone
import com.renvobex.app.databinding.LayoutGetPhoneNumberBinding
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER

class GetPhoneNumber : BaseDialogFragment() {

    lateinit var binding: LayoutGetPhoneNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the only way out in this code
        // is a valid submit by a logged-in user.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutGetPhoneNumberBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        jContext?.let {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        it,
                        R.color.black_alpha_60
                    )
                )
            )
        }

        binding.phoneCodePicker.setNumberAutoFormattingEnabled(true)
        // Linking the field lets the picker judge isValidFullNumber from the selected country plus
        // the typed number.
        binding.phoneCodePicker.registerCarrierNumberEditText(binding.etMobile)

        binding.btnUpdate.setOnClickListener {
            if (isInvalidPhone().not()) {
                CUtils.hideKeyboard(requireContext(), binding.btnUpdate)
                if (USER.isLoggedIn()) {

                    // The number is sent as the country code followed directly by the field text,
                    // with no plus sign; for example, code 44 and text 7700900123 give
                    // 447700900123.
                    USER.updatePhoneNo(
                        requireContext(),
                        RequestUpdateCustomerPhone(
                            USER.getCustomerId().toString(),
                            "${binding.phoneCodePicker.selectedCountryCode}${binding.etMobile.text}"
                        )
                    )

                    dismiss()
                }
                // This runs after the login branch, so a user who is not logged in still gets the
                // event, but the dialog stays open.
                AnalyticsUtils.logUsabilityEvent(
                    requireContext(),
                    "Entered_Phone_No",
                    "${binding.phoneCodePicker.selectedCountryCode}${binding.etMobile.text}"
                )
            }
        }
    }

    /**
     * Returns true when the picker rejects the full number, after shaking the field and showing a
     * toast; a valid number returns false with no side effects.
     */
    private fun isInvalidPhone(): Boolean {
        return if (!binding.phoneCodePicker.isValidFullNumber) {
            AnimUtil.animate(binding.etMobile, Techniques.Shake)
            CUtils.showToast(requireContext(), getString(R.string.enter_valid_phone_no))
            true
        } else false
    }

}
