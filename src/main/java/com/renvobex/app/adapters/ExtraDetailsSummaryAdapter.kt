/*
 * Lists ExtraDetails entries as label and value rows and reports a tapped row's item to the
 * optional callback through getItem. A null list is allowed and shows zero rows.
 */
package com.renvobex.app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.callbacks.ExtraDetailsCallBack
import com.renvobex.app.dal.models.ExtraDetails
import com.renvobex.app.databinding.LayoutItemExtraDetailBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding

class ExtraDetailsSummaryAdapter(private val callBack: ExtraDetailsCallBack?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var detail: List<ExtraDetails>? = ArrayList()

    fun updateList(detail: List<ExtraDetails>?) {
        // Copying into a new list means later changes to the caller's list do not alter the rows
        // without a refresh. A null argument stays null, and getItemCount then returns 0.
        this.detail = detail?.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = GenericViewHolder(AdapterBinding(parent, R.layout.layout_item_extra_detail))

    override fun getItemCount(): Int = detail?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            detail?.let { details ->
                val item = details[position]
                holder.binding.apply {
                    this as LayoutItemExtraDetailBinding
                    tvPriceLabel.text = item.title
                    tvPrice.text = item.value
                    parentLayout.setOnClickListener {
                        // With no callback supplied, taps do nothing.
                        callBack?.getItem(item)
                    }
                }
            }
        }
    }
}
