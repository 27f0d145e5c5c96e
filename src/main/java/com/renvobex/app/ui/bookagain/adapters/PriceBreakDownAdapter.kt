/*
 * Lists price breakdown lines as key and value text, with an info icon on the service fee row. The
 * list is empty by default and is replaced as a whole through updateList, which redraws every row.
 * Taps on the icon are passed to the PriceBreakDownAdapterCallBack given at construction.
 */
package com.renvobex.app.ui.bookagain.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.SummaryItem
import com.renvobex.app.databinding.LayoutPriceBreakDownItemNewBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility

class PriceBreakDownAdapter(
    private val context: Context,
    private var list: List<SummaryItem> = mutableListOf(),
    private val callback: PriceBreakDownAdapterCallBack
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PriceBreakDownViewHolder(
            AdapterBinding(
                parent,
                R.layout.layout_price_break_down_item_new
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PriceBreakDownViewHolder) {
            with(holder.binding) {
                val data = list[position]
                tvKey.text = data.key
                tvValue.text = data.value.toString().trim()

                // The icon shows only for the row whose key is exactly "Service Fee:", colon and
                // case included; any other key, such as "Service fee", hides it.
                setJVisibility(ivInfo, data.key == "Service Fee:")

                // The tapped icon view itself is passed on, so the receiver gets the exact view
                // that was touched.
                holder.binding.ivInfo.setOnClickListener {
                    callback.showExtraPayInfo(holder.binding.ivInfo)
                }
            }
        }
    }

    /**
     * Only the reference is swapped, not copied, so later changes to the passed list appear on the
     * next bind.
     */
    fun updateList(paymentBreakdown: List<SummaryItem>) {
        list = paymentBreakdown
        notifyDataSetChanged()
    }


    class PriceBreakDownViewHolder(val binding: LayoutPriceBreakDownItemNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface PriceBreakDownAdapterCallBack {
        fun showExtraPayInfo(v: View)
    }

}
