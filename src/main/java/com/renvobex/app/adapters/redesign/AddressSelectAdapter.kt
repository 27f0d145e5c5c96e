/*
 * Shows saved addresses as selectable rows in a RecyclerView, with one trailing "add new address"
 * row, and supports a text filter. filteredList starts as the full list. getItemViewType and
 * getItemCount treat the position just after its last entry as the add row. The filter replaces
 * filteredList and then redraws. Tapping an address clears the selection flags in filteredList,
 * marks the tapped address, redraws and reports it to the callback. Tapping the add row calls
 * addNewAddress.
 */
package com.renvobex.app.adapters.redesign

import android.os.Handler
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.callbacks.AddressSelectAdapterCallBack
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.databinding.AddNewAddressLayoutBinding
import com.renvobex.app.databinding.ItemAddressBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.app.LocationUtils
import java.util.Locale

class AddressSelectAdapter(private val list: List<Address>?, private val callBack: AddressSelectAdapterCallBack?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Holds the rows currently shown. It is set from list in init and replaced by publishResults.
     * When it is null, getItemCount reports a single row.
     */
    private var filteredList: List<Address>?
    private val SAVED_ITEM = 1
    private val ADD_NEW_ITEM = 2

    /**
     * The index equal to filteredList's size is the add row. For example, with 3 addresses,
     * positions 0 to 2 are SAVED_ITEM and position 3 is ADD_NEW_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (filteredList != null && position == filteredList!!.size) {
            ADD_NEW_ITEM
        } else {
            SAVED_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SAVED_ITEM) {
            MyViewHolder(AdapterBinding(parent, R.layout.item_address))
        } else {
            GenericViewHolder(AdapterBinding(parent, R.layout.add_new_address_layout))
        }
    }

    override fun getItemCount(): Int {
        // One extra row beyond the filtered addresses, for the add button.
        return if (filteredList != null) 1 + filteredList!!.size else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // Leaves the row unbound when there is no filtered list.
            val address = filteredList?.get(position) ?: return
            holder.binding.tvAddressTitle.text = address.alias
            holder.binding.tvAddress.text = LocationUtils.getAddressString(address)
            holder.binding.ivTick.setImageResource(if (address.isSelected) R.drawable.radio_icons_selected else R.drawable.ic_outline_circle_24)
            holder.binding.root.setOnClickListener {
                // Posted to the current thread's looper, so the selection change runs after the
                // click dispatch has finished.
                Handler().post {
                    // Clearing every shown flag first keeps a single address marked. Addresses
                    // hidden by the current filter keep their isSelected value.
                    // notifyDataSetChanged then redraws every tick icon.
                    for (i in 0 until filteredList!!.size) {
                        filteredList!![i].isSelected = false
                    }
                    address.isSelected = true
                    notifyDataSetChanged()
                    callBack?.onItemClick(address)
                }
            }
        } else if (holder is GenericViewHolder) {
            val binding = holder.binding as AddNewAddressLayoutBinding
            binding.root.setOnClickListener {
                callBack?.addNewAddress()
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                // The query is trimmed of leading and trailing characters up to space, then
                // lowercased, so matching ignores case.
                var charString = constraint.toString().trim { it <= ' ' }
                charString = charString.lowercase(Locale.getDefault())
                val filteredList: MutableList<Address> = ArrayList()
                // Requires list to be non-null. An address is kept when the query is empty, or
                // when the query contains the address's lowercased city, so the city is matched
                // inside the query and not the reverse. For example, the query "paris north" keeps
                // an address whose city is "Paris".
                for (power in list!!) {
                    if (charString == "") {
                        filteredList.add(power)
                    } else if (charString.contains(power.city.lowercase(Locale.getDefault()))) {
                        filteredList.add(power)
                    }
                }
                val filterResults = Filter.FilterResults()
                filterResults.count = filteredList.size
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence,
                results: Filter.FilterResults
            ) {
                // Replaces the shown rows with the filter result and redraws all rows, including
                // the add row.
                filteredList = results.values as List<Address>
                notifyDataSetChanged()
                if (filteredList == null || filteredList!!.isEmpty()) {
                } else {
                }
            }
        }
    }

    class MyViewHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Before any filtering runs, every address is shown.
     */
    init {
        filteredList = list
    }
}
