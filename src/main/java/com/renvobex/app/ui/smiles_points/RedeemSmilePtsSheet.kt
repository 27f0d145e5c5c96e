/*
 * Lets the user pick how many Smiles points to apply, with a SeekBar kept in step with a text
 * field, and returns the count through the callback. getIntentValues must run before
 * seekBarControl, because it fills available_smiles_points and payable_amount, and the SeekBar
 * maximum is computed from them. Points are shown in AED at 0.009 per point. Continue clicks are
 * throttled, pass the SeekBar progress to getPoints and close the sheet.
 */
package com.renvobex.app.ui.smiles_points

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.jakewharton.rxbinding4.view.clicks
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.databinding.RedeemSmilePtsSheetBinding
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import com.renvobex.app.utils.numberFormatComa
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**  smiles points **/
class RedeemSmilePtsSheet(private val callBack: RedeemSmilePtsSheetCallBack? = null,
                          private val price: Price? = null) : BaseBottomSheetDialogFragment(){
    lateinit var binding: RedeemSmilePtsSheetBinding
    /**
     * Whole points taken from price.smilesPoints.total; stays 0 when price is missing or the
     * conversion throws.
     */
    private var available_smiles_points:Int = 0
    /**
     * Upper bound for both the SeekBar and the typed value.
     */
    private var max_seek_bar_value:Int = 0
    /**
     * AED amount that points can cover: totalAmountToCollect plus smilesPoints.value.
     */
    private var payable_amount:Double = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RedeemSmilePtsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) the sheet has no callback or price: it closes.
        if (callBack == null) { dismiss(); return }
        getIntentValues()
        seekBarControl()

        // throttleFirst drops any further click within 500 ms of the first, so getPoints fires
        // once per burst of taps.
        binding.btnContinue.clicks().throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
            callBack.getPoints(binding.seekBar.progress)
            dismiss()
        }

        binding.etActivePoints.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val typedValue:String = editable.toString()
                if(typedValue.isNotEmpty()){
                    // A typed value above the maximum is rewritten to the maximum; a typed value
                    // of 0 or more always stays within the SeekBar range.
                    if(typedValue.toInt() > max_seek_bar_value){
                        binding.etActivePoints.setText(max_seek_bar_value.toString())
                        binding.etActivePoints.setSelection(binding.etActivePoints.text.length)
                    }
                    // Changing progress triggers onProgressChanged, which refreshes the AED labels
                    // from the new value.
                    binding.seekBar.progress = typedValue.toInt()

                    // Any exception from setSelection, such as an index beyond the field's current
                    // text after a rewrite, is ignored.
                    try { binding.etActivePoints.setSelection(typedValue.length) }catch (_:Exception){}
                }
            }
        })
    }

    private fun getIntentValues() {

        available_smiles_points = try {
            // The try makes any failure converting total yield 0 points instead of crashing the
            // sheet.
            price?.smilesPoints?.total?.toInt() ?: 0
        }catch (_: Exception){
            0
        }
        binding.tvAvailablePts.text = "Available Points: ${available_smiles_points.toString().numberFormatComa()}"

        payable_amount = price?.totalAmountToCollect?:0.0

        price?.smilesPoints?.let {
            // Example: totalAmountToCollect 90.0 and a points value of 10.0 give a payable_amount
            // of 100.0.
            payable_amount += (it.value?:0.0)
        }
        binding.tvRemainingAmount.text ="AED $payable_amount"
    }


    private fun seekBarControl() {

        setMaxSeekBarValue()            // calculate the max seek bar value
        // Example: a payable amount of 100.0 needs 100/0.009 ≈ 11111 points; with 5000 available
        // the maximum is 5000, and with 20000 available it is 11111.
        binding.seekBar.max = max_seek_bar_value
        // Passes the digit count of the maximum to the binding, e.g. 11111 gives 5.
        binding.setMaxLength(max_seek_bar_value.toString().length)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.etActivePoints.setText(progress.toString())
                binding.tvAmountWithSmiles.text = "AED ${smilesPointToAED(progress.toDouble())}"
                binding.tvRemainingAmount.text = remainingPay(progress.toDouble())
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        // Starting at the maximum fires onProgressChanged, so the sheet opens with as many points
        // as possible selected and its labels filled.
        binding.seekBar.progress = max_seek_bar_value
    }


    /** calculate seekBar value and set it **/
    private fun setMaxSeekBarValue(){
        // seekBar value needed to pay total amount with smiles points (0.009 AED per point).
        val valueNeedToPayFromSmiles = (payable_amount/0.009).roundToInt()

        // max seek bar value = available if valueNeedToPayFromSmiles > available
        // else it equals to the value needed for complete mount payment through smiles points.
        max_seek_bar_value = if(valueNeedToPayFromSmiles <= available_smiles_points){
             (payable_amount / 0.009).roundToInt()
        }else available_smiles_points
    }


    /** remaining amount to pay after the given smiles points **/
    @SuppressLint("SetTextI18n")
    fun remainingPay(points:Double):String{

        // it only calculate the remaining value need to pay
        var remainingValue = "0"

        // Example: 5000 points × 0.009 = 45.0 AED, so with 100.0 payable the result is "AED
        // 55.00".
        val totalValueInAED =  points*0.009

        if(payable_amount > totalValueInAED){
            val remainingCost = payable_amount - totalValueInAED
            remainingValue = "%.2f".format(remainingCost)
            return "AED $remainingValue"
        }

        // When the points cover the whole amount, the plain string "0" is returned without the AED
        // prefix.
        return remainingValue
    }


    /** seekBar point to AED **/
    fun smilesPointToAED(points:Double):String{
        // Example: 1234 points give 11.106, formatted as "11.11"; format uses the device's default
        // locale for the decimal mark.
        val smilesPmtAsAED = points*0.009
        return "%.2f".format(smilesPmtAsAED)
    }


    /**
     * Implemented by whoever opens the sheet; getPoints receives the chosen whole-point count just
     * before the sheet is dismissed.
     */
    interface RedeemSmilePtsSheetCallBack{
        fun getPoints(points:Int)
    }
}
