/*
 * Shows service details as RecyclerView rows with a heading, detail text and an edit button.
 * updateList replaces the whole list and addCallBack sets the click listener, and each call
 * redraws every row. A click on the edit button or on the selection text passes the item's token
 * to the callback, and the callback gets no position.
 */
package com.renvobex.app.ui.bookagain.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.ServiceSelectionDetail
import com.renvobex.app.databinding.ItemLayoutServiceSingleDetailAndSelectionBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility

class ServiceSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as an empty list rather than null, though updateList may later set it to null.
     */
    private var list: List<ServiceSelectionDetail>? = arrayListOf()
    var serviceSelectionAdapterCallBack: ServiceSelectionAdapterCallBack? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<ServiceSelectionDetail>?) {
        this.list = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addCallBack(serviceSelectionAdapterCallBack: ServiceSelectionAdapterCallBack?) {
        this.serviceSelectionAdapterCallBack = serviceSelectionAdapterCallBack
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VH_ServiceSelectionAdapter(AdapterBinding(parent, R.layout.item_layout_service_single_detail_and_selection))
    }

    /**
     * A null list counts as empty, so no rows are bound.
     */
    override fun getItemCount(): Int = list?.size ?: 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VH_ServiceSelectionAdapter) {
            val itemModel: ServiceSelectionDetail? = list?.get(position)
            if (itemModel != null) {
                holder.binding.tvDetail.text = itemModel.detail
                holder.binding.tvFirstSelection.text = itemModel.detail
                holder.binding.tvHeading.text = itemModel.heading
                // Exactly one text view shows: the tappable selection when value is null,
                // otherwise the plain detail, and both carry the same detail text.
                holder.binding.tvFirstSelection.setJVisibility(itemModel.value == null)
                holder.binding.tvDetail.setJVisibility(itemModel.value != null)
                // The edit button appears only when action_title is non-null.
                holder.binding.btnEdit.setJVisibility(itemModel.action_title!=null)



                holder.binding.btnEdit.setOnClickListener{
                    // Items without a token send the fixed TOKEN_JUST_DETAIL string instead.
                    serviceSelectionAdapterCallBack?.getEditClick(itemModel.token ?: "TOKEN_JUST_DETAIL")
                }

                holder.binding.tvFirstSelection.setOnClickListener {
                    serviceSelectionAdapterCallBack?.getEditClick(itemModel.token ?: "TOKEN_JUST_DETAIL")
                }

            }
        }
    }

    class VH_ServiceSelectionAdapter(val binding: ItemLayoutServiceSingleDetailAndSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ServiceSelectionAdapterCallBack{
        fun getEditClick(type: String)
    }
}
