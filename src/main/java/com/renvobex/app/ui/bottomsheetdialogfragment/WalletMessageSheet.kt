/*
 * Shows a bottom sheet with a wallet credit message built from a Price, with the shown amount
 * capped at 50 and the start of the message in bold. show creates the sheet with the price as a
 * constructor argument, attaches the optional bundle as arguments, and displays it. In
 * onViewCreated a null price closes the sheet and shows a toast instead.
 */
package com.renvobex.app.ui.bottomsheetdialogfragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.databinding.WalletMessageSheetBinding
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.showJToast

class WalletMessageSheet(private val price: Price? = null) : BaseBottomSheetDialogFragment() {
    lateinit var binding: WalletMessageSheetBinding


    companion object {
        @JvmStatic
        fun show(price: Price?, fragmentManager: FragmentManager, bundle: Bundle?) {
            val sheet = WalletMessageSheet(price).apply {
                bundle?.let {
                    // Arguments are set only when a bundle is given.
                    arguments = it
                }
            }
            sheet.show(fragmentManager, sheet.tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WalletMessageSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener {
            dismiss()
        }
        price?.let { price ->

            var walletAmount = price.wallet.meTotal
            // Caps the displayed credit, so 80.0 shows as 50.0 and 30.0 stays 30.0.
            if (price.wallet.meTotal > 50.0)
                walletAmount = 50.0
            // The currency text is joined to the Double, so 50.0 appears as the currency followed
            // by "50.0".
            val string = "${USER.getCurrency() + walletAmount}"

            // The bold span starts at 0 and ends at the length of the currency-and-amount text
            // plus a fixed 21.
            val stringLength = string.length + 21

            val result = getString(R.string.wallet_credit_message, USER.getCurrency() + walletAmount)
            val wordToSpan = SpannableString(result)
            wordToSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                stringLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvWalletMessage.text = wordToSpan
        }

        // With no price nothing is bound, so the sheet closes and a toast is shown.
        if (price == null){
            dismiss()
            showJToast("Something wrong with Price Summary")
        }
    }
}
