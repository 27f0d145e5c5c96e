/*
 * Drives the add-card form in the payment method sheet. On construction it logs the page, starts
 * fetching the device IP, and wires the save button and the expiry-month field. Tapping save hides
 * the keyboard and validates the fields in a fixed order. On success it sends the card with the
 * stored month, year and IP. A response carrying card information makes the sheet reload the
 * profile, any other parsed response opens 3D verification, and a failed request shows a toast.
 */
package com.renvobex.app.ui.payment_method

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.renvobex.app.R
import com.renvobex.app.activities.Verification3dActivity
import com.renvobex.app.dal.models.outcomes.ResponseAddCC
import com.renvobex.app.dal.models.requests.RequestAddCC
import com.renvobex.app.dal.models.requests.RequestIP
import com.renvobex.app.databinding.LayoutPaymentMethodSheetBinding
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.isCardExpired
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.showJToast

class AddNewCardController(
    private val activity: Activity,
    private val context: Context,
    private val binding: LayoutPaymentMethodSheetBinding,
    private val fragment: PaymentMethodSheet
) {
    /**
     * Filled asynchronously by the RequestIP callback; if save runs before that reply arrives or
     * the request fails, the card request is sent with ip as null.
     */
    private var ip: String? = null
    /**
     * selectedMonth and selectedYear are set only by a successful isValid, and saveCard reads them
     * right after that call.
     */
    private var selectedMonth: String? = null
    private var selectedYear: String? = null

    init {
        AnalyticsUtils.logPage(context, "Add_CC")
        RequestIP().send { get, code, jsonError ->
            if (get != null)
                ip = get.get()
            else
                LOGGER.log(this, "Error getting IP: $jsonError")
        }

        binding.btnManageBookingAddCard.setOnClickListener {
            CUtils.hideKeyboard(activity, activity.currentFocus)
            saveCard()
        }
        binding.etExpiryMonth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Replacing the text re-enters this watcher with "12", which passes the check, so the
            // clamp runs only once; for example, typing "15" leaves "12". Non-empty text is parsed
            // with toInt, so the field must hold digits only.
            override fun afterTextChanged(s: Editable?) {
                val enteredText = s.toString()
                if (enteredText.isNotEmpty()) {
                    // Months above 12 are clamped to 12
                    if (enteredText.toInt() > 12) {
                        binding.etExpiryMonth.setText("12")
                        binding.etExpiryMonth.setSelection(enteredText.length)
                    }
                    try {
                        binding.etExpiryMonth.setSelection(enteredText.length)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, which shakes the failing field and
     * usually shows a toast. The name needs two or more space-separated words ("John" fails), and
     * the card number must be exactly 19 characters. Month and year must be non-empty and the date
     * must not be expired. The CVV needs at least 3 characters, and a short CVV only shakes the
     * field, with no toast.
     */
    private fun isValid(): Boolean {
        if (binding.etName.text.toString().trim()
                .uppercase().isEmpty() || binding.etName.text.toString().trim()
                .split(" ").toTypedArray().size < 2
        ) {
            showJToast(context, "Invalid Name")
            AnimUtil.shake(binding.etName)
            return false
        } else if (binding.etCardNumber.text.toString().length != 19) {
            AnimUtil.shake(binding.etCardNumber)
            showJToast(context, "Invalid Card Number")
            return false
        } else if (binding.etExpiryMonth.text.toString().isEmpty()) {
            AnimUtil.shake(binding.etExpiryMonth)
            showJToast(context, "Invalid Expiry Month")
            return false
        } else if (binding.etExpiryYear.text.toString().isEmpty()) {
            AnimUtil.shake(binding.etExpiryYear)
            showJToast(context, "Invalid Expiry Year")
            return false
        }else if (isCardExpired("${binding.etExpiryMonth.text}/20${binding.etExpiryYear.text}")) {
            AnimUtil.shake(binding.lytExpiryLayout)
            showJToast(context, "Invalid Expiry Date")
            return false
        }
        else if (binding.etCVV.text.toString().length < 3) {
            AnimUtil.shake(binding.etCVV)
            return false
        }
        // Stored only after every check passes; for example, a year field of 29 is stored as 2029.
        selectedYear = "20${binding.etExpiryYear.text}"
        selectedMonth = binding.etExpiryMonth.text.toString()
        return true
    }

    /**
     * State 1 shows the spinner and hides the button, and 0 does the reverse; any other value
     * hides both.
     */
    private fun controlAddCardProgress(state: Int) {
        setJVisibility(binding.progressAddCard, state == 1)
        setJVisibility(binding.btnManageBookingAddCard, state == 0)
    }

    private fun saveCard() {
        if (isValid()) {
            controlAddCardProgress(1)
            RequestAddCC(
                binding.etCVV.text.toString(),
                selectedYear,
                selectedMonth,
                binding.etCardNumber.text.toString(),
                ip,
                binding.etName.text.toString(),
                1
            ).send { get, code, jsonError ->
                controlAddCardProgress(0)
                // The button is restored just before this block, so it comes back even if parsing
                // throws; such exceptions are logged and not shown to the user.
                try {
                    if (get != null) {
                        get.get<ResponseAddCC>().apply {
                            // Non-null card information means the card was added without
                            // verification, and getProfile refreshes the sheet.
                            if (this.creditCardInformation != null) {
                                fragment.getProfile()
                            } else {
                                // Card needs 3D Secure verification
                                Verification3dActivity.start(fragment, this, binding.etName.text.toString())
                            }
                        }
                    } else {
                        showJToast(context, activity.getString(R.string.couldnt_add_cc))
                    }
                } catch (e: Exception) {
                    LOGGER.log(this,e)
                    e.printStackTrace()
                }
            }
        }
    }
}
