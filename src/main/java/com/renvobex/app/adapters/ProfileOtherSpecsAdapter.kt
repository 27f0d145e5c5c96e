/*
 * Lists each OtherSpecs entry of a fixed list as a row, showing its title and description after
 * passing both through jHTML.
 */
package com.renvobex.app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.LayoutOtherSpecsItemBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.jHTML

class ProfileOtherSpecsAdapter(val list:List<OtherSpecs>):
    RecyclerView.Adapter<ProfileOtherSpecsAdapter.MyViewHolder>(){

    class MyViewHolder(val binding: LayoutOtherSpecsItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        /**
         * Inflation goes through the AdapterBinding infix helper with the item layout.
         */
        return MyViewHolder(parent AdapterBinding  R.layout.layout_other_specs_item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val item =list[position]
        binding.tvHeading.text = item.title.jHTML()
        binding.tvDesignation.text = item.description.jHTML()
    }
}
