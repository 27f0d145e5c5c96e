/*
 * Shows saved credit cards as selectable rows and reports the chosen card through
 * CreditCardsCallback. Selection is tracked by card id rather than row position, with -1 meaning
 * none. chooseSelected, clearSelected, a row tap and updateList each redraw every row, so the
 * checkmark follows that id. Expired cards, judged by this class's own isCardExpired, show an
 * expired label and cannot be selected.
 */
package com.renvobex.app.ui.payment_method

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.callbacks.CreditCardsCallback
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.databinding.ItemCreditCardsLayoutBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility
import java.util.Calendar

class CreditCardsAdapter(
    private val context: Context,
    private val paymentMethod: String,
    private val callBack: CreditCardsCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var cards: List<CreditCard> = ArrayList()

    /**
     * Holds a CreditCard id, not a position, so the checkmark stays on the same card when
     * updateList reorders the cards.
     */
    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericViewHolder(
            AdapterBinding(
                parent,
                R.layout.item_credit_cards_layout
            )
        )
    }

    fun clearSelected() {
        selected = -1
        notifyDataSetChanged()
    }

    /**
     * Takes a card id; unlike a tap, it does not invoke the callback.
     */
    fun chooseSelected(cardId: Int) {
        selected = cardId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is GenericViewHolder -> {
                val model = cards[position]
                val binding = holder.binding as ItemCreditCardsLayoutBinding
                binding.tvCardEnding.text = "Ending ${model.last4Char}"
                setJVisibility(binding.tvCardExpired, true)
                binding.tvCardExpired.text = "Card Expired"
                // The label shows only for expired cards. The selection icon uses INVISIBLE rather
                // than GONE, so the row keeps its layout.
                setJVisibility(binding.tvCardExpired, isCardExpired(model.expiryDate))
                binding.ivSelected.visibility = if (isCardExpired(model.expiryDate)) View.INVISIBLE else View.VISIBLE
                // Any platform containing "visa", in any case, gets the Visa icon; every other
                // platform gets the Mastercard one.
                binding.imageView.setImageResource(
                    if (model.cardPlatform.contains(
                            "visa",
                            true
                        )
                    ) R.drawable.visa else R.drawable.mastercard
                )
                binding.ivSelected.setImageResource(
                    if (model.id == selected) R.drawable.step_checked else R.drawable.circle_pic
                )
                // Expiry is checked again at tap time. A valid tap records the id, notifies the
                // callback, then redraws all rows so the previous checkmark clears.
                binding.parentLayout.setOnClickListener {
                    run {
                        val expiryDate = model.expiryDate
                        val isExpired = isCardExpired(expiryDate)
                        if (!isExpired) {
                            selected = model.id
                            callBack.getSelectedCard(model)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list and redraws. The selected id is kept, so a removed card's id stays
     * selected even though no row shows it.
     */
    fun updateList(newCards: List<CreditCard>) {
        this.cards = newCards
        notifyDataSetChanged()
    }

    // Expiry is "MM/yyyy"; the card is valid until the last millisecond of that month
    private fun isCardExpired(expiryDate: String): Boolean {
        // Expects a month and a year separated by "/": without a slash dateParts[1] throws, and
        // non-numeric parts make toInt throw. Month 03 becomes Calendar index 2, and the time is
        // then pushed to that month's last day, 31, at 23:59:59.999. The card counts as expired
        // only after that moment.
        val dateParts = expiryDate.split("/")
        val month = dateParts[0]
        val year = dateParts[1]
        val currentDate = Calendar.getInstance()
        val cardExpiryDate = Calendar.getInstance()
        cardExpiryDate.set(Calendar.YEAR, year.toInt())
        cardExpiryDate.set(Calendar.MONTH, month.toInt() - 1)
        cardExpiryDate.set(Calendar.DAY_OF_MONTH, cardExpiryDate.getActualMaximum(Calendar.DAY_OF_MONTH))
        cardExpiryDate.set(Calendar.HOUR_OF_DAY, cardExpiryDate.getActualMaximum(Calendar.HOUR_OF_DAY))
        cardExpiryDate.set(Calendar.MINUTE, cardExpiryDate.getActualMaximum(Calendar.MINUTE))
        cardExpiryDate.set(Calendar.SECOND, cardExpiryDate.getActualMaximum(Calendar.SECOND))
        cardExpiryDate.set(Calendar.MILLISECOND, cardExpiryDate.getActualMaximum(Calendar.MILLISECOND))
        // Compared with the current time at each call, so a card can turn expired between two
        // binds.
        return currentDate.after(cardExpiryDate)
    }
}
