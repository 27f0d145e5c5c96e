/*
 * Displays one flat list that mixes String section headers with SupportedService entries in a
 * RecyclerView. getItemViewType picks a layout resource id from each element's type, and
 * onCreateViewHolder uses that id to inflate a child or header binding. onBindViewHolder then
 * fills the holder. Tapping a service opens it through ServiceProvider and dismisses the owning
 * fragment.
 */
package com.renvobex.app.fragments.redesign

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renvobex.app.R
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.databinding.ItemSearchServicesChildBinding
import com.renvobex.app.databinding.ItemSearchServicesHeaderBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.ServiceProvider

class SeeAllServicesChildAdapter(var context: Context, var activity: Activity, var list: List<Any> = ArrayList(), val fragment: SeeAllServicesFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the list reference and redraws every row, with no item-level diffing.
     */
    fun updateList(list: List<Any>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is the layout id returned by getItemViewType. Any id other than the child
        // layout falls to the header branch.
        return when (viewType) {
            R.layout.item_search_services_child -> {
                val viewHolder = AdapterBinding<ItemSearchServicesChildBinding>(parent, R.layout.item_search_services_child)
                viewHolder as ItemSearchServicesChildBinding
                ChildViewHolder(viewHolder)
            }
            else -> {
                val viewHolder = AdapterBinding<ItemSearchServicesHeaderBinding>(parent, R.layout.item_search_services_header)
                viewHolder as ItemSearchServicesHeaderBinding
                HeaderViewHolder(viewHolder)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChildViewHolder) {
            // A ChildViewHolder only reaches here for SupportedService elements. Every other
            // element is treated as a header and cast to String, so the list may hold only these
            // two types.
            val item: SupportedService = this.list[position] as SupportedService
            holder.binding.apply {
                tvName.text = item.name
                Glide.with(context).load(item.image).into(holder.binding.ivBanner)
                // Opens the service first, then dismisses the fragment that hosts this list.
                parentLayout.setOnClickListener {
                    ServiceProvider.openService(activity, item)
                    fragment.dismiss()
                }
            }
        } else if (holder is HeaderViewHolder) {
            val header: String = this.list[position] as String
            holder.binding.apply {
                tvName.text = header
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view type keys, which keeps the two type checks
        // consistent.
        return if (this.list[position] is SupportedService) R.layout.item_search_services_child else R.layout.item_search_services_header
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ChildViewHolder(val binding: ItemSearchServicesChildBinding) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: ItemSearchServicesHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
