/*
 * Shows insurance providers by their health_insurer name in a tappable list, and each tap returns
 * that name through SearchInsuranceProviderAdapterCallBack. updateList swaps in a new list and
 * redraws all rows.
 */
package com.renvobex.app.adapters.redesign

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.InsuranceProviderSingleItem
import com.renvobex.app.databinding.ItemSearchServicesChildBinding
import com.renvobex.app.utils.AdapterBinding

class SearchInsuranceProviderAdapter(private val context: Context, private val activity: Activity, private val callBack: SearchInsuranceProviderAdapterCallBack, private var list: List<InsuranceProviderSingleItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateList(list: List<InsuranceProviderSingleItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A single layout is used, so every holder is a MyViewHolder.
        val binding: ItemSearchServicesChildBinding = AdapterBinding(parent, R.layout.item_search_services_child) as ItemSearchServicesChildBinding
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val data = list[position]

            holder.binding.tvName.text = data.health_insurer
            // Only the name is returned, not the item, so the callback gets health_insurer as it
            // is, including null.
            holder.binding.parentLayout.setOnClickListener { callBack.getItem(data.health_insurer) }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface SearchInsuranceProviderAdapterCallBack {
        /**
         * The parameter is nullable because health_insurer is passed straight through.
         */
        fun getItem(item: String?)
    }

    inner class MyViewHolder(val binding: ItemSearchServicesChildBinding) : RecyclerView.ViewHolder(binding.root)
}
