/*
 * Links a mobile number in two steps: the user enters a number with a country code picker and
 * requests a code, then types a five-character code to verify it. getCode sends the number and
 * country code. If a SmilesResponse comes back, it swaps the Next button for the verify section
 * and starts a 59-second countdown before resend is allowed. verifyCode checks the code length and
 * sends the number with the code. On success it refreshes the stored profile for a logged-in user
 * and shows a success sheet. A text watcher copies the typed code into five single-character
 * boxes.
 */
package com.renvobex.app.ui.smiles_connect

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.dal.models.outcomes.SmilesResponse
import com.renvobex.app.dal.models.requests.RequestProfile
import com.renvobex.app.dal.models.requests.SmilesGetCode
import com.renvobex.app.dal.models.requests.SmilesVerifyCode
import com.renvobex.app.databinding.ActivitySmilesConnectBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.smiles_connect.sheets.SmilesAbout
import com.renvobex.app.ui.smiles_connect.sheets.SmilesSuccess
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmilesConnect : BaseActivity() {

    lateinit var binding: ActivitySmilesConnectBinding
    var pin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySmilesConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tying the number field to the picker lets the picker format it as the user types.
        // Because formatting can insert spaces, getCode and verifyCode strip spaces before
        // sending.
        binding.phoneCodePicker.setNumberAutoFormattingEnabled(true)
        binding.phoneCodePicker.registerCarrierNumberEditText(binding.etMobile)

        clickListeners()

        otpCodeController()
    }

    private fun clickListeners() {

        binding.tvSkip.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            setTransition(R.anim.slide_in_right)
        }

        binding.btnNext.setOnClickListener {
            if (!isValid()) return@setOnClickListener
            getCode()
        }

        // Resend runs the same validation and request as Next. startTimer keeps it disabled until
        // the countdown ends.
        binding.tvResend.setOnClickListener {
            if (!isValid()) return@setOnClickListener
            getCode()
        }

        binding.whatSmile.setOnClickListener {
            SmilesAbout().also { it.show(supportFragmentManager, it.tag) }
        }

        binding.btnVerify.setOnClickListener {
            verifyCode()
        }

    }

    private fun otpCodeController() {

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit first clears all five boxes and then refills them from the text, so
            // deleted characters leave their boxes blank. For example, "123" fills boxes 0 to 2
            // and leaves boxes 3 and 4 empty. Characters past index 4 are not shown.
            override fun afterTextChanged(s: Editable?) {

                binding.tvCode0.text = ""
                binding.tvCode1.text = ""
                binding.tvCode2.text = ""
                binding.tvCode3.text = ""
                binding.tvCode4.text = ""

                // Spread the typed code over the five digit boxes
                s?.forEachIndexed { index, c ->

                    when (index) {

                        0 -> binding.tvCode0.text = c.toString()
                        1 -> binding.tvCode1.text = c.toString()
                        2 -> binding.tvCode2.text = c.toString()
                        3 -> binding.tvCode3.text = c.toString()
                        4 -> binding.tvCode4.text = c.toString()

                    }

                }

                // The keyboard closes only when the length is exactly five.
                if (s?.toList()?.size == 5) {
                    CUtils.hideKeyboard(this@SmilesConnect, binding.etCode)
                }

            }

        })
    }

    private fun startTimer() {
        binding.tvResend.alpha = 0.5f
        binding.tvResend.isEnabled = false

        binding.tvTimer.jShow()
        // The countdown runs in lifecycleScope, so it stops when the activity is destroyed. At 0
        // it re-enables resend and hides the timer, then still writes "00:00" and waits one more
        // second.
        lifecycleScope.launch {
            for (it in 59 downTo 0) {


                if (it == 0) {
                    binding.tvResend.alpha = 1f
                    binding.tvResend.isEnabled = true

                    binding.tvTimer.jHide()
                }

                // The seconds are padded to two digits, so 5 shows as "00:05" and 59 as "00:59".
                binding.tvTimer.text = "00:${it.toString().padStart(2, '0')}"
                delay(1000)
            }
        }
    }


    private fun getCode() {

        showWaitDialog()

        // Spaces are removed from anywhere in the number, so "50 123 4567" is sent as "501234567".
        val mobile = binding.etMobile.text.toString().trim().replace(" ", "")
        val countryCode = binding.phoneCodePicker.selectedCountryCode

        SmilesGetCode(mobile, "SM", countryCode).send { response, _, statusMessage ->

            hideWaitDialog()
            if (response != null) {
                // Success needs both a non-null response and a body that parses as SmilesResponse.
                // Otherwise the server's status message is shown, or a generic message if there is
                // none.
                response.get<SmilesResponse?>()?.let {

                    // A missing pin is stored as an empty string.
                    pin = it.pin ?: ""

                    binding.btnNext.jHide()
                    binding.layoutVerifyCode.jShow()

                    startTimer()

                } ?: run {
                    showAlert(statusMessage ?: "Something went wrong, please try again")
                }
            } else {
                showAlert(statusMessage ?: "Something went wrong, please try again")
            }

        }

    }

    private fun verifyCode() {

        // Only codes shorter than five characters are rejected. The length is checked on the raw
        // text, before trimming.
        if (binding.etCode.text.toString().length < 5) {
            AnimUtil.animate(binding.etCode, Techniques.Shake)
            showToast("Invalid OTP Code")
            return
        }

        showWaitDialog()

        val mobile = binding.etMobile.text.toString().trim().replace(" ", "")
        val code = binding.etCode.text.toString().trim().replace(" ", "")
        val countryCode = binding.phoneCodePicker.selectedCountryCode

        SmilesVerifyCode(mobile, "SM", code, countryCode).send { response, _, statusMessage ->

            hideWaitDialog()

            if (response != null) {
                response.get<SmilesResponse?>()?.let {
                    // The profile refresh is fired without waiting for it, and the success sheet
                    // opens at once.
                    getProfile()
                    SmilesSuccess().also { it.show(supportFragmentManager, it.tag) }
                } ?: run {
                    showAlert(statusMessage ?: "Something went wrong, please try again")
                }
            } else {
                showAlert(statusMessage ?: "Something went wrong, please try again")
            }

        }

    }

    private fun getProfile() {
        // Runs only for a logged-in user. A null response is ignored, and otherwise the parsed
        // profile is saved under "USER_PROFILE".
        if (USER.isLoggedIn())
            RequestProfile().send { response, _, _ ->
                response?.let {
                    Preferences.updateObject("USER_PROFILE", response.get())
                }
            }

    }

    private fun isValid(): Boolean {

        // Only emptiness is checked, so any non-empty text, even spaces alone, passes.
        if (binding.etMobile.text.isEmpty()) {
            AnimUtil.animate(binding.etMobile, Techniques.Shake)
            showToast("Invalid Mobile Number")
            return false
        }

        return true

    }

}
