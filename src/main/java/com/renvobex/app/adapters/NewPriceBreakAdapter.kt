/*
 * Lists price breakdown rows, each showing a title and an amount, with an info icon only on rows
 * whose key mentions a platform fee. updateList replaces the whole list and redraws it. Tapping
 * the icon passes that icon view to the pricing callback so it can show extra fee details.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.callbacks.PricingAdaptersCallBacks
import com.renvobex.app.dal.models.SinglePriceItem
import com.renvobex.app.databinding.ItemNewPriceBreaksLayoutBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.setJVisibility

class NewPriceBreakAdapter(private val context: Context, private val callBack: PricingAdaptersCallBacks?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<SinglePriceItem> = ArrayList()

    /**
     * The empty default lets callers clear the breakdown by passing no argument.
     */
    fun updateList(list: List<SinglePriceItem> = ArrayList()) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericViewHolder(AdapterBinding(parent, R.layout.item_new_price_breaks_layout))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            val item = this.list[position]
            // The cast holds because onCreateViewHolder inflates only this layout.
            val binding = holder.binding as ItemNewPriceBreaksLayoutBinding

            // The match ignores case, so keys such as "platform_fee" or "PLATFORM_FEE_X" show the
            // icon, and a null key hides it.
            binding.ivInfo.setJVisibility(item.key?.contains("PLATFORM_FEE", true) == true)

            binding.ivInfo.setOnClickListener {
                // callBack may be null, and in that case the tap does nothing.
                this.callBack?.showExtraPayInfo(binding.ivInfo)
            }
            binding.tvKey.text = item.title
            binding.tvValue.text = "${USER.currency} ${CUtils.roundTwoDecimals(item.amount ?: 0.0)}"
            binding.tvValue.text = item.price_to_show.toString()
        }
    }

}
