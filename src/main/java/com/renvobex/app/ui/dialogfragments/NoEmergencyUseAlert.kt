/*
 * Shows a modal notice whose only close button is btnUnderstand, with tappable links in two text
 * views. spannable builds both link texts once the view exists. One sentence links to the terms
 * and privacy pages in the in-app browser. A string resource links a number that starts an
 * ambulance call through Misc. onCreateDialog replaces the default back handling, so back sends
 * the host activity home instead of closing the notice.
 */
package com.renvobex.app.ui.dialogfragments

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.InAppBrowserActivity
import com.renvobex.app.databinding.NoEmergencyUseAlertBinding
import com.renvobex.app.utils.app.Misc

class NoEmergencyUseAlert : BaseDialogFragment() {

    lateinit var binding: NoEmergencyUseAlertBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoEmergencyUseAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        jContext?.let {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(it, R.color.black_alpha_60))
            )
        }

        // Turning off cancel means back presses and outside taps do not dismiss; back goes through
        // the override in onCreateDialog instead.
        dialog?.setCancelable(false)

        binding.btnUnderstand.setOnClickListener { dismiss() }

        spannable()
    }

    /**
     * Each ClickableSpan is drawn underlined in colorPrimaryDark when a context is present.
     * LinkMovementMethod has to be set on each text view, or the spans would not receive taps.
     */
    private fun spannable() {

        val termsStr = "Your use of these services is governed by our Terms and Conditions and Privacy Policy."
        val terms = SpannableString(termsStr)
        val termsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                jContext?.let {
                    InAppBrowserActivity.start(it, "https://company.example/en/terms-and-conditions")
                    setTransition(R.anim.slide_in_right)
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                jContext?.let { ds.color = ContextCompat.getColor(it, R.color.colorPrimaryDark) }
            }
        }

        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Unlike the terms link, this link starts the browser from mActivity rather than
                // jContext.
                mActivity?.let {
                    InAppBrowserActivity.start(it, "https://company.example/en/privacy-policy")
                    setTransition(R.anim.slide_in_right)
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                jContext?.let { ds.color = ContextCompat.getColor(it, R.color.colorPrimaryDark) }
            }
        }

        // The span ends are fixed offsets. Terms and Conditions starts at 46, and its 20
        // characters end at 66. Privacy Policy starts at 71, and its 14 characters end at 85.
        // Editing termsStr means updating both numbers.
        terms.setSpan(termsSpan, termsStr.indexOf("Terms and Conditions"), 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        terms.setSpan(privacySpan, termsStr.indexOf("Privacy Policy"), 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTerms.text = terms
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()

        val callAmbulance = getString(R.string.call_ambulance)
        val callAmbulanceSpannable = SpannableString(callAmbulance)
        // The span starts where 998 first appears in the call_ambulance text and ends at the fixed
        // offset 8, so the resource text and that offset have to agree.
        callAmbulanceSpannable.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                // Misc.callAmbulance is given requireActivity, so jContext only decides whether
                // the call is attempted.
                jContext?.let { Misc.callAmbulance(requireActivity()) }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                jContext?.let { ds.color = ContextCompat.getColor(it, R.color.colorPrimaryDark) }
            }
        }, callAmbulance.indexOf("998"), 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvCallAmbulance.text = callAmbulanceSpannable
        binding.tvCallAmbulance.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds a Dialog with the fragment's theme whose back press calls backToHome on the host,
     * which must be a BaseActivity for the cast to hold. Without an activity it returns the
     * fragment's existing dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return mActivity?.let {
            object: Dialog(it, theme){
                override fun onBackPressed() {
                    (it as BaseActivity).backToHome()
                }
            }
        } ?: dialog!!
    }

}
