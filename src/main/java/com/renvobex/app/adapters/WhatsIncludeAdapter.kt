/*
 * Shows each string of a fixed list as one checklist row. The list is given at construction and
 * never replaced, so there are no update or notify methods.
 */
package com.renvobex.app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.ItemChecklistBinding
import com.renvobex.app.utils.AdapterBinding

class WhatsIncludeAdapter(val list: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MyViewHolder(val binding: ItemChecklistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(AdapterBinding(parent, R.layout.item_checklist))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates MyViewHolder, so this check always passes.
        if (holder is MyViewHolder) {
            holder.binding.tvCheckItem.text = list[position]
        }
    }
}
