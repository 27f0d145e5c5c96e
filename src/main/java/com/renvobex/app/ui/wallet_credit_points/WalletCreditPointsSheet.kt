/*
 * Lets the user pick an amount of wallet credit with a seek bar and a text field that are kept in
 * sync, then reports the chosen amount and a future-use flag through the callback. onViewCreated
 * runs three steps in order: read the price figures into labels, attach the listeners, then size
 * the seek bar and fill in a starting value. Amounts are stored in the seek bar as integer steps
 * of 0.01 above minValue. Both directions of the sync go through toSteps and its inverse.
 */
package com.renvobex.app.ui.wallet_credit_points

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.jakewharton.rxbinding4.view.clicks
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.databinding.WalletCreditSheetBinding
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.numberFormatComa
import com.renvobex.app.utils.setJVisibility

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalletCreditPointsSheet(
    val callBack: WalletCreditPointsSheetCallBack? = null,
    val price: Price? = null,
    val frequency: String? = "ONCE",
    val use_for_future_events: Boolean = false,
) : BaseBottomSheetDialogFragment() {
    private val decimalPlaces: Int = 2
    private var minValue: Double = 0.0
    private var maxValue: Double = 0.0
    /**
     * Always overwritten in getIntentValues before it is read.
     */
    private var new_total_price: Double = 200.0
    private var from_seek_bar: Boolean = false
    lateinit var binding: WalletCreditSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalletCreditSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) the sheet has no callback or price: it closes.
        if (callBack == null) { dismiss(); return }
        getIntentValues()
        listeners()
        seekBarControl()
    }

    private fun listeners() {
        binding.etActivePoints.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(value: Editable?) {
                if (value.toString().length > 0) {
                    try {
                        if (CUtils.roundTwoDecimals(value.toString().toDouble()).toDouble() > maxValue) {
                            // Setting the text here fires this watcher again with maxValue, which
                            // passes the check.
                            binding.etActivePoints.setText(CUtils.roundTwoDecimals(maxValue))
                            binding.etActivePoints.setSelection(binding.etActivePoints.text.length)
                        }
                        updateSeekBarValue(value.toString().toDouble())
                    } catch (e: Exception) {

                    }
                } else {
                    updateSeekBarValue(0.0)
                }
            }
        })
        // Taps within 500 ms of the first are dropped, so the callback fires once per burst of
        // taps.
        binding.btnContinue.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            // The amount is read back from the seek bar, so it is a whole number of 0.01 steps.
            callBack?.getPoints(
                getUpdatedSeekBarValue(),
                binding.futureSwitch.isChecked
            )
            dismiss()
        }
    }

    private fun getIntentValues() {
        // The total is tax plus subtotal, with missing parts counted as zero.
        new_total_price =
            ((price?.totalTax ?: 0.0) + (price?.subTotal ?: 0.0))
        binding.tvAvailablePts.text = "Available Wallet Credit: ${
            numberFormatComa(
                ((price?.wallet?.available
                    ?: 0.0) + (price?.wallet?.applied ?: 0.0)).toString()
            )
        }"
        // The switch row is hidden when the frequency is "ONCE", but its checked state is still
        // sent on continue.
        binding.lytUseForFuture.setJVisibility(frequency != "ONCE")
        binding.futureSwitch.isChecked = use_for_future_events
    }

    private fun updateSeekBarValue(decimalValue: Double) {
        val scaledValue =
            toSteps(decimalValue)

        binding.seekBar.progress = scaledValue
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.seekBar.setProgress(scaledValue, true)
        else
            binding.seekBar.progress = scaledValue
    }

    /**
     * With minValue 0 and two decimal places, 12.345 becomes 1234.5, and toInt truncates that to
     * 1234.
     */
    private fun toSteps(value: Double): Int =
        BigDecimal.valueOf(value).subtract(BigDecimal.valueOf(minValue))
            .movePointRight(decimalPlaces).toInt()

    private fun getUpdatedSeekBarValue(): Double {
        // Inverse of toSteps: progress 1234 gives 12.34.
        return minValue + (binding.seekBar.progress / 10.0.pow(decimalPlaces))
    }

    private fun seekBarControl() {
        setMaxSeekBarValue()
        // maxValue must be set first, since the seek bar range comes from it.
        binding.seekBar.max = toSteps(maxValue)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags write the text. Progress set from text edits does not write back,
                // which stops the two listeners from calling each other.
                if (fromUser) {
                    // Scale the progress to the actual decimal value
                    val decimalValue = minValue + (progress / 10.0.pow(decimalPlaces))
                    binding.etActivePoints.setText(CUtils.roundTwoDecimals(decimalValue))
                    try {
                        binding.etActivePoints.setSelection(
                            CUtils.roundTwoDecimals(
                                decimalValue
                            ).length
                        )
                    } catch (e: Exception) {

                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        updateCurrentValueSeekbar()
    }

    private fun setMaxSeekBarValue() {
        // With a total of 120 and available 100 plus applied 30, the cap is 120. With a total of
        // 150 it is meTotal instead.
        maxValue =
            if (new_total_price <= ((price?.wallet?.available ?: 0.0) + (price?.wallet?.applied
                    ?: 0.0))
            ) new_total_price
            else price?.wallet?.meTotal ?: 0.0
        binding.tvAmountWithSmiles.text = "AED ${CUtils.roundTwoDecimals(maxValue)}"
    }

    private fun updateCurrentValueSeekbar() {
        // Launch a coroutine in the lifecycle scope of the fragment's view
        viewLifecycleOwner.lifecycleScope.launch {
            // Delay for 400 milliseconds
            delay(400L)

            // The starting amount is the smaller of the total and the credit already applied.
            // Setting the text also runs the watcher's clamp.
            if (new_total_price <= ((price?.wallet?.applied ?: 0.0))) {
                updateSeekBarValue(new_total_price)
                binding.etActivePoints.setText("${CUtils.roundTwoDecimals(new_total_price)}")
            } else {
                updateSeekBarValue((price?.wallet?.applied ?: 0.0))
                binding.etActivePoints.setText(
                    "${CUtils.roundTwoDecimals(price?.wallet?.applied ?: 0.0)}"
                )
            }
        }
    }

    interface WalletCreditPointsSheetCallBack {
        fun getPoints(amount: Double, future: Boolean)
    }
}
