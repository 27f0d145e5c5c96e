/*
 * Lists saved Address entries and adds one extra "add new address" row at the end. getItemCount
 * reports list.size + 1 and getItemViewType marks the index equal to list.size as ADD_NEW_ITEM, so
 * an empty list still shows the add row. Edit, delete and add taps go to the host through
 * OnListInteraction.
 */
package com.renvobex.app.adapters.redesign

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.databinding.AddNewAddressLayoutBinding
import com.renvobex.app.databinding.ItemSavedAddressBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.app.LocationUtils

class SavedLocationRedesignAdapter(val callback: OnListInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is replaced whole by updateList; while it is still empty, only the add row
     * appears.
     */
    var list : MutableList<Address> = ArrayList()
    /**
     * These view type codes are only compared with each other, so they just need to differ.
     */
    private val SAVED_ITEM = 1
    private val ADD_NEW_ITEM = 2

    /**
     * Because of the default argument, calling this with no argument clears the saved rows and
     * leaves only the add row.
     */
    fun updateList(list: MutableList<Address> = ArrayList()) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        // Any view type other than SAVED_ITEM gets the add-address layout.
        if (viewType == SAVED_ITEM) {
            val binding: ItemSavedAddressBinding = AdapterBinding(parent, R.layout.item_saved_address) as ItemSavedAddressBinding
            return MyViewHolder(binding)
        } else { //ADD_NEW_ITEM
            val addNewAddressBinding: ViewDataBinding = AdapterBinding(parent, R.layout.add_new_address_layout)
            return GenericViewHolder(addNewAddressBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 addresses, positions 0 to 2 are saved rows and position 3 is the add row.
        return if(position == this.list.size) ADD_NEW_ITEM else SAVED_ITEM
    }

    override fun getItemCount(): Int {
        return list.size+1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {

            val binding: ItemSavedAddressBinding = holder.binding
            val data = list[position]

            binding.tvAddressTitle.setText(data.alias)
            binding.tvAddress.setText(LocationUtils.getAddressString(data))

            binding.tvEdit.setOnClickListener {
                callback.onItemEdit(data)
            }

            binding.tvDelete.setOnClickListener {
                // The position captured at bind time is passed to the host as the index of the
                // deleted item.
                callback.onItemDelete(data, position)
            }

        } else if (holder is GenericViewHolder) {
            // This cast relies on onCreateViewHolder creating a GenericViewHolder only for the
            // add-address layout.
            val binding: AddNewAddressLayoutBinding = holder.binding as AddNewAddressLayoutBinding

            binding.root.setOnClickListener {
                callback.addNewAddress()
            }
        }
    }

    class MyViewHolder(val binding: ItemSavedAddressBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnListInteraction {
        fun onItemEdit(item: Address)
        fun onItemDelete(item: Address, index: Int)
        fun addNewAddress()
    }
}
