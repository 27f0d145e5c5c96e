/*
 * Shows addresses with alias, formatted address and a radio tick, and reports the tapped address
 * to a callback. The selection is stored as an address id, not a position. Both updateAdapter and
 * a tap redraw every row, so the old tick clears.
 */
package com.renvobex.app.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.databinding.ItemAddressBinding
import com.renvobex.app.utils.app.LocationUtils

class AddressAdapter(var list: List<Address>?,val callBack: AddressAdapterCallBack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is compared with Address.id; -1 matches no row unless some address has that id.
     */
    var selected :Int=-1
    interface AddressAdapterCallBack{
        fun selected(item: Address)
    }

    fun updateAdapter(list: List<Address>,selected :Int){
        this.list=list
        this.selected=selected
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_address,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is AddressViewHolder -> {
                // Here list must be non-null; when it is null, getItemCount returns 0, so no rows
                // are bound.
                val item = list!![position]

                holder.binding.tvAddressTitle.text=item.alias
                holder.binding.tvAddress.text=LocationUtils.getAddressString(item)
                holder.binding.ivTick.setImageResource(if(item.id==selected) R.drawable.radio_icons_selected else R.drawable.ic_outline_circle_24)
                holder.binding.cvParent.setOnClickListener {
                    // Example: tapping the row with id 7 sets selected to 7, and the full redraw
                    // then ticks that row and unticks the one selected before.
                    selected=item.id
                    callBack.selected(item)
                    notifyDataSetChanged()

                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
    inner class AddressViewHolder(val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.root)
}
