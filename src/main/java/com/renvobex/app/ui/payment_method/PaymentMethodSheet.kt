/*
 * A dialog sheet lets the user choose how a booking is paid: cash on delivery, or one of the saved
 * credit cards loaded from the server, with a second panel for adding a new card. An integer state
 * moves between the two panels through controlCardLayout, and the sheet closes once that state
 * drops to zero or below. Callers open it through the companion show, which stores the earlier
 * choice and a result callback in static fields. The local selection fields hold the pending
 * choice until the confirm button, or a successful card add, passes it to that callback.
 */
package com.renvobex.app.ui.payment_method

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.callbacks.CreditCardsCallback
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.requests.RequestCreditCards
import com.renvobex.app.dal.models.requests.RequestProfile
import com.renvobex.app.dal.network.IRequestCallback
import com.renvobex.app.dal.network.Outcome
import com.renvobex.app.databinding.LayoutPaymentMethodSheetBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.dialogfragments.BaseDialogFragment
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.showJToast

class PaymentMethodSheet : BaseDialogFragment(), CreditCardsCallback {

    /**
     * Panel state: 1 shows the pay-with list and 2 shows the add-card panel. Any other value shows
     * neither panel, and a value of 0 or below closes the sheet.
     */
    var state = 1

    /**
     * Steps that controlCardLayout adds to state. From the list, move_next opens the add-card
     * panel, and move_back goes from 2 to 1 or from 1 to 0, which closes the sheet.
     */
    var move_next = 1
    var move_back = -1

    var dont_move = 0

    /**
     * Holds the pending choice. It reaches dismissCallback only on confirm or on a redirect after
     * a card reload.
     */
    var localSelectedPaymentMethod = "BOOKING_PAYMENT_METHOD_EMPTY"
    var localSelectedCardId: Int? = null

    lateinit var binding: LayoutPaymentMethodSheetBinding
    /**
     * Created at the end of onViewCreated, so showWaitDialog and hideWaitDialog may only run after
     * that point.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Holds the latest card list from the server. getCard and getProfile search it by id.
     */
    private var local_cards: MutableList<CreditCard> = mutableListOf()

    fun showWaitDialog() {
        if (!progressDialog.isShowing && !this.isDetached) {
            progressDialog.show()
        }
    }

    fun hideWaitDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LayoutPaymentMethodSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dimmed background behind the sheet
        jContext?.let {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        it,
                        R.color.black_alpha_60,
                    )
                )
            )
        }
        // Taps outside the sheet do not close it. The back key is handled by the key listener set
        // in onCreateDialog.
        dialog?.setCancelable(false)

        // The adapter must exist before getCCs, because the response fills it through
        // cardsAdapter?.updateList and a null adapter would be skipped.
        setUpCardsRecyclerView()
        getCCs()
        setPaymentMethodCurrent()

        binding.ivBackAddCard.setOnClickListener {
            controlCardLayout(move_back)
        }

        binding.lytAddNewCard.setOnClickListener {
            // Add new Card
            controlCardLayout(move_next)
        }

        binding.lytCod.setOnClickListener {
            localSelectedPaymentMethod = "CASH_ON_DELIVERY"
            localSelectedCardId = null
            binding.ivSelected.setImageResource(R.drawable.step_checked)
            cardsAdapter?.clearSelected()
            // Confirm is enabled only when the choice differs from the one the sheet opened with.
            // If show got no card id, the earlier method is cash, so tapping cash leaves the
            // button disabled.
            binding.btnManageBooking.isEnabled = already_selected_method != "CASH_ON_DELIVERY"
        }

        AddNewCardController(requireActivity(), requireContext(), binding, this)

        // Set to current state
        controlCardLayout(dont_move)

        binding.btnManageBooking.setOnClickListener {
            // With no card chosen, as with cash, getCard(-1) finds no match and passes null.
            dismissCallback?.getSelectedMethod(
                localSelectedPaymentMethod,
                getCard(localSelectedCardId ?: -1)
            )
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        progressDialog = ProgressDialog(requireContext())
        progressDialog.setMessage(getString(R.string.loading))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
    }

    /**
     * Example: at state 1, move_back makes state 0, so both panels hide and the sheet closes. At
     * state 1, move_next makes state 2 and shows the add-card panel.
     */
    private fun controlCardLayout(i_state: Int) {
        state += i_state

        binding.layoutAddNewCard.setJVisibility(state == 2)
        binding.lytPayWith.setJVisibility(state == 1)

        if (state <= 0) {
            dismiss()
        }
    }

    /**
     * currentPaymentMethod always returns the empty marker, so this always picks step_checked.
     */
    private fun setPaymentMethodCurrent() {
        binding.ivSelected.setImageResource(
            if ((currentPaymentMethod() != "BOOKING_PAYMENT_METHOD_EMPTY") && (currentPaymentMethod() != "CASH_ON_DELIVERY")) R.drawable.circle_pic else R.drawable.step_checked
        )
    }

    private var cardsAdapter: CreditCardsAdapter? = null

    private fun setUpCardsRecyclerView() {
        cardsAdapter =
            CreditCardsAdapter(requireContext(), currentPaymentMethod(), this@PaymentMethodSheet)
        binding.rvCards.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCards.isNestedScrollingEnabled = true
        binding.rvCards.adapter = cardsAdapter
    }

    private fun currentPaymentMethod(): String {
        return "BOOKING_PAYMENT_METHOD_EMPTY"
    }

    /**
     * 0 shows the card list and 1 shows the loading card in its place.
     */
    private fun controlLayout(state: Int = 0) {
        binding.rvCards.setJVisibility(state == 0)
        binding.cardProgress.setJVisibility(state == 1)
    }

    /**
     * Runs only for a logged-in user and stores the fetched profile. With re_direct it also passes
     * the pending selection to the callback and closes. On a null outcome it only restores the
     * list view.
     */
    fun getProfile(re_direct: Boolean = false) {
        val is_logged_in = Preferences.getBoolean("IS_LOGGED_IN")
        if (is_logged_in) {
            controlLayout(1)

            val req = RequestProfile()
            req.send { outcome, error_code, error_message ->
                controlLayout()

                if (outcome != null) {

                    Preferences.updateObject("USER_PROFILE", outcome.get())

                    if (re_direct) {
                        dismissCallback?.getSelectedMethod(
                            localSelectedPaymentMethod,
                            local_cards.firstOrNull { it.id == (localSelectedCardId ?: -1) })
                        dismiss()
                    }
                }
            }

        }
    }

    private fun getCard(id: Int): CreditCard? {
        for (card in local_cards) {
            if (card.id == id) {
                return card
            }
        }
        return null
    }

    /**
     * Preselects the card passed to show, records it as the pending credit-card choice and hides
     * the cash option. The adapter must already hold the loaded list for the highlight to find the
     * card.
     */
    private fun alreadyCard() {
        if (already_selected_card_id != null) {
            val selected_card_id = already_selected_card_id ?: 0

            cardsAdapter?.chooseSelected(selected_card_id)

            localSelectedPaymentMethod = "CREDIT_CARD"
            localSelectedCardId = selected_card_id

            binding.ivSelected.setImageResource(R.drawable.circle_pic)

            // Hide cash on delivery
            binding.lytCod.jHide()
        }
    }

    /**
     * Shows the loader, then replaces local_cards with the server list and pushes it to the
     * adapter. Without re_direct it reapplies the earlier card.
     */
    private fun getCCs(re_direct: Boolean = false) {
        controlLayout(1)

        val req = RequestCreditCards()
        req.send(object : IRequestCallback {
            override fun onOutcome(outcome: Outcome?, error_code: Int, error_message: String) {
                controlLayout()

                if (outcome != null) {
                    val cards: List<CreditCard> = outcome.get() as List<CreditCard>

                    local_cards.clear()
                    local_cards = mutableListOf()
                    local_cards.addAll(cards)

                    cardsAdapter?.updateList(local_cards)

                    // A redirect follows a card add. It looks up the new card by
                    // localSelectedCardId in the fresh list, and if no id matches, the callback
                    // gets a null card.
                    if (re_direct) {
                        localSelectedPaymentMethod = "CREDIT_CARD"
                        dismissCallback?.getSelectedMethod(
                            localSelectedPaymentMethod,
                            cards.firstOrNull { it.id == (localSelectedCardId ?: -1) })
                        dismiss()
                    } else {
                        alreadyCard()
                    }

                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1069 with CC_STATUS 1 counts as a successful add. Example: CardID 57 sets
        // localSelectedCardId to 57, reloads with redirect and steps the panel from 2 back to 1. A
        // CardID of 0 reloads without redirect.
        if (resultCode == Activity.RESULT_OK && requestCode == 1069) {
            if ((data?.getIntExtra("CC_STATUS", 0) ?: 0) == 1) {
                localSelectedCardId = data?.getIntExtra("CardID", 0) ?: 0
                getCCs((data?.getIntExtra("CardID", 0) ?: 0) > 0)
                controlCardLayout(move_back)
            } else {
                requireContext().showJToast(getString(R.string.couldnt_add_cc))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both key down and key up reach this listener, so checking ACTION_UP makes one back press
        // step back only one panel. At the list, this closes the sheet.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // move back
                controlCardLayout(move_back)
                true
            } else false
        }
        return dialog
    }

    override fun getSelectedCard(card: CreditCard) {
        localSelectedPaymentMethod = "CREDIT_CARD"
        localSelectedCardId = card.id

        binding.ivSelected.setImageResource(R.drawable.circle_pic)

        // Example: opened with card 5, tapping card 5 disables confirm and tapping card 7 enables
        // it. If the sheet opened with cash, any card enables it.
        binding.btnManageBooking.isEnabled =
            (already_selected_method == "CREDIT_CARD" && card.id != already_selected_card_id) ||
                    (already_selected_method == "CASH_ON_DELIVERY")
    }

    override fun getSelectedMethod(method: String, card: CreditCard?) {
        // Do nothing
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static callback so it is not held after this sheet is destroyed.
        dismissCallback = null
    }

    companion object {

        /**
         * These companion fields are shared by every instance and are overwritten by each call to
         * show, so the most recent call wins.
         */
        var already_selected_method: String = "BOOKING_PAYMENT_METHOD_EMPTY"
        var already_selected_card_id: Int? = null
        var dismissCallback: CreditCardsCallback? = null

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            bundle: Bundle?,
            already_selected_card_id: Int?,
            dismissCallback: CreditCardsCallback?
        ) {
            val newFragment = PaymentMethodSheet()
            this.dismissCallback = dismissCallback

            this.already_selected_card_id = already_selected_card_id

            // A non-null card id means the earlier choice was a card. Otherwise it is treated as
            // cash on delivery.
            already_selected_method =
                if (already_selected_card_id != null) "CREDIT_CARD" else "CASH_ON_DELIVERY"

            // A null bundle leaves the fragment's arguments unset.
            bundle?.let { newFragment.arguments = bundle }
            newFragment.show(fragmentManager, newFragment.tag)
        }
    }
}
