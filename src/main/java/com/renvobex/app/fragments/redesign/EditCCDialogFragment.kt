/*
 * An activity that collects new card details, checks them, adds the card and then removes the card
 * identified by old_id. When Add is tapped, isValidCC runs, then addCC2 sends RequestAddCC. If the
 * response already holds card information, cancelCard runs at once; otherwise
 * Verification3dActivity is started, and a CC_STATUS of 1 in onActivityResult leads to cancelCard.
 * After a successful removal, finalMove either finishes with RESULT_OK or goes home and opens
 * BookingStatusUpdateActivity, depending on the booking flags. While the removal request runs,
 * controlLayout hides the close and Add buttons and blocks back presses. Callers launch it through
 * start, which sets the extras that onCreate reads.
 */
package com.renvobex.app.fragments.redesign

import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.Fragment

import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.Verification3dActivity
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity
import com.renvobex.app.dal.models.outcomes.ResponseAddCC
import com.renvobex.app.dal.models.requests.RequestAddCC
import com.renvobex.app.dal.models.requests.RequestCCRemove
import com.renvobex.app.databinding.FragmentEditCCDialogBinding
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.jHTML
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.app.AnimUtil

class EditCCDialogFragment : BaseActivity() {
    private lateinit var binding: FragmentEditCCDialogBinding
    /**
     * Read together with is_new_booking in finalMove to choose between finishing and going home.
     */
    private var current_method_is_cod: Boolean = false
    private var is_new_booking: Boolean = false
    /**
     * Passed unchanged into RequestAddCC; it is null when the extra is absent.
     */
    private var ip: String? = null
    /**
     * Sent as CC_UNIQUE_ID by cancelCard; it is -1 when the extra is absent.
     */
    private var old_id: Int? = null
    /**
     * Holds a two-digit month string and is passed back to the picker along with selectedYear.
     */
    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    private var card_removed = false
    /**
     * False only while controlLayout has a value other than 0; onBackPressed ignores back presses
     * during that time.
     */
    private var isCancelable = true
    private var booking_id = -1
    /**
     * When greater than 0, finalMove uses it as the event id in place of booking_id.
     */
    private var booking_evnet_id = -1
    override fun onBackPressed() {
        if (isCancelable) onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentEditCCDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Get intent extras
        if (intent != null) {
            // Missing extras leave the defaults: false for the flags, null for ip and -1 for the
            // ids.
            current_method_is_cod = intent.getBooleanExtra("current_method_is_cod", false)
            is_new_booking = intent.getBooleanExtra("is_new_booking", false)
            ip = intent.getStringExtra("ip")
            old_id = intent.getIntExtra("old_id", -1)
            booking_evnet_id = intent.getIntExtra("booking_event_id", -1)
            booking_id = intent.getIntExtra("booking_id", -1)
        }
        
        binding.tvRemoveExistingToAddNew.text =
            "<b>Important:</b> When this payment option is selected, it will apply to your other planned services as well.".jHTML()
        binding.ivCross.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvExpiry.setOnClickListener { showExpirySelector() }
        // The input is checked here and checked again inside addCC2.
        binding.btnAddCard.setOnClickListener { if (isValidCC()) addCC2() }
    }

    private fun showExpirySelector() {
        // The picker's month is zero-based, so 8 becomes "09" and 10 becomes "11"; the day is
        // ignored.
        DateUtils.getCustomPicker(this, { _: DatePicker?, year: Int, monthOfYear: Int, _: Int ->
            selectedMonth =
                if (monthOfYear + 1 > 9) "" + (monthOfYear + 1) else "0" + (monthOfYear + 1)
            selectedYear = "" + year
            // The label takes the "MM/yyyy" form that isValidCC and addCC2 split on "/".
            binding.tvExpiry.text =
                "$selectedMonth/$year"
        }, "Card Expiry", selectedMonth, selectedYear)
    }

    private fun controlLayout(prg: Int) {
        // With 1, the progress shows and Add and close are hidden; with 0, the reverse. Any other
        // value hides all three and still blocks back presses.
        isCancelable = prg == 0
        binding.progress.setJVisibility(prg == 1)
        binding.btnAddCard.setJVisibility(prg == 0)
        binding.ivCross.setJVisibility(prg == 0)
    }

    private fun isValidCC(): Boolean {
        val CCNAME = binding.etName.text.toString().trim().uppercase()
        // At least two space-separated words are needed, so a single word fails; because the split
        // is on single spaces, a double space adds an extra empty piece.
        if (CUtils.isEmpty(CCNAME) || binding.etName.text.toString().trim().split(" ").size < 2
        ) {
            showToast("Invalid Name")
            AnimUtil.shake(binding.etName)
            return false
        }
        // The card number must be exactly 19 characters long, no more and no less.
        if (binding.etCardNumber.text.toString().length < 19 || binding.etCardNumber.text.toString().length > 19) {
            showToast("Invalid Card Number")
            AnimUtil.shake(binding.etCardNumber)
            return false
        }
        // Fails without a toast until the label holds a "/", which the picker writes.
        if (binding.tvExpiry.text.toString().split("/").size < 2) {
            AnimUtil.shake(binding.tvExpiry)
            return false
        }
        // Needs at least 3 characters and has no upper limit; a failure here also shows no toast.
        if (binding.etCVV.text.toString().length < 3) {
            AnimUtil.shake(binding.etCVV)
            return false
        }
        return true
    }

    private fun cancelCard() {
        val auth = RequestCCRemove()
        auth.setParam("CC_UNIQUE_ID", old_id)
        // Runs before sending so the user cannot close or resubmit until the callback resets the
        // layout to 0.
        controlLayout(1)
        showWaitDialog()
        auth.send { outcome, _, message ->
            controlLayout(0)
            hideWaitDialog()
            // A null outcome, a null value or false shows the server message; only true goes on to
            // finalMove.
            if (outcome == null || outcome.get<Boolean?>() == null) {
                showToast(message)
            } else if (outcome.get<Boolean?>() == true) {
                card_removed = true
                finalMove()
            } else {
                showToast(message)
            }
        }
    }

    private fun addCC2() {
        if (isValidCC()) {
            // expires[0] is the month and expires[1] is the year, passed to the request as year
            // and then month.
            val expires = binding.tvExpiry.text.toString()
                .split("/")
                .toTypedArray()
            showWaitDialog()
            val req =
                RequestAddCC(
                    binding.etCVV.text.toString(),
                    expires[1],
                    expires[0],
                    binding.etCardNumber.text.toString(),
                    ip,
                    binding.etName.text.toString(),
                    1
                )
            req.send(
            ) { outcome, _, _ ->
                hideWaitDialog()
                if (outcome == null) {
                    showLongToast(getString(R.string.couldnt_add_cc))
                } else {
                    val rsp = outcome.get() as ResponseAddCC
                    // When card information is present, the old card is removed at once; otherwise
                    // the 3D check's result comes back through onActivityResult.
                    if (rsp.creditCardInformation != null) {
                        cancelCard()
                    } else {
                        Verification3dActivity.start(this, rsp, binding.etName.text.toString())
                        setTransition(R.anim.slide_in_right)
                    }
                }
            }
        }
    }

    private fun finishAct() {
        // The returned Intent is empty, so the caller learns only that the result is RESULT_OK.
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun finalMove() {
        controlLayout(0)
        // The screen simply finishes for a new booking or when the current method is not COD; only
        // an existing COD booking goes home and shows the status screen.
        if (is_new_booking || !current_method_is_cod) {
            finishAct()
        } else {
            CUtils.backToHome(this)
            AnalyticsUtils.logUsabilityEvent(
                this, "Booking_Modified",
                "UUID", booking_id
            )
            // For example, booking_evnet_id 42 gives event id 42 with the flag true, while -1
            // falls back to booking_id with the flag false.
            val event_id = if (booking_evnet_id > 0) booking_evnet_id else booking_id
            BookingStatusUpdateActivity.start(
                this,
                "Payment method has been updated!",
                "Your booking's payment method has been updated!",
                -1,
                event_id,
                booking_evnet_id > 0
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1069 and non-null data is handled; a CC_STATUS of 1
        // removes the old card, and anything else shows a toast.
        if (resultCode == RESULT_OK && requestCode == 1069 && data != null) {
            if (data.getIntExtra("CC_STATUS", 0) == 1) cancelCard() else showToast(
                getString(
                    R.string.couldnt_add_cc
                )
            )
        }
    }

    companion object {
        /**
         * Used as the request code in start, so the caller receives the result under this value.
         */
        const val RESULT = 2469
        @JvmStatic
        fun start(
            context: Fragment,
            old_id: Int,
            ip: String?,
            current_method_is_cod: Boolean,
            is_new_booking: Boolean,
            booking_id: Int,
            bookingEventId: Int
        ) {
            val intent = Intent(
                context.activity,
                EditCCDialogFragment::class.java
            )
            intent.putExtra("old_id", old_id)
            intent.putExtra("ip", ip)
            intent.putExtra("current_method_is_cod", current_method_is_cod)
            intent.putExtra("is_new_booking", is_new_booking)
            intent.putExtra("booking_id", booking_id)
            intent.putExtra("booking_event_id", bookingEventId)
            // Launching through the Fragment sends the result to that fragment's onActivityResult.
            context.startActivityForResult(intent, RESULT)
        }
    }
}
