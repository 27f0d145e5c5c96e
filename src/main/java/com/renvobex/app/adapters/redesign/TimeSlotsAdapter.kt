/*
 * Shows a list of time-slot strings as tappable items and tracks one selected slot, which gets a
 * different background from the rest. A tap, updateSlot or updateList sets selected and then
 * redraws the whole list, so each bind works out the highlight by comparing its own string with
 * selected. A listener set through setOnItemClickListener hears about user taps through onSelect
 * and about list refreshes through onAutoSelect, and both calls pass the slot string as title and
 * value.
 */
package com.renvobex.app.adapters.redesign

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.LayoutTimeSlotsItemBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding

class TimeSlotsAdapter(var list: MutableList<String> = arrayListOf(), val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callBack: OnSelectListener? = null
    /**
     * Compared by string equality, so duplicate slot strings in the list are highlighted together.
     */
    var selected = ""
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericViewHolder(
            AdapterBinding(
                parent,
                R.layout.layout_time_slots_item
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnItemClickListener(mListener: OnSelectListener) {
        callBack = mListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            val item = list[position]
            val uiBinding = holder.getBinding() as LayoutTimeSlotsItemBinding
            uiBinding.tvTime.text = item

            uiBinding.tvTime.setOnClickListener {
                selected = item
                callBack?.onSelect(item, item)
                // Redrawing every item is needed so that the previously highlighted slot loses its
                // background.
                notifyDataSetChanged()
            }
            if (selected == item)
                uiBinding.tvTime.background = ContextCompat.getDrawable(context, R.drawable.back_rect_5_radius)
            else
                uiBinding.tvTime.background = ContextCompat.getDrawable(context, R.drawable.back_rect_gray_color_5_radius)

        }
    }


    fun updateSlot(slot: String = "") {
        selected = slot
        notifyDataSetChanged()
    }


    /**
     * Example: with new slots ["10:00","11:00"] and a requested "12:00", selected falls back to
     * "10:00", while an empty list keeps the requested value.
     */
    fun updateList(loading: List<String>, selected: String = "") {
        this.selected = selected
        list.clear()
        list.addAll(loading)

        // Fall back to the first slot when the requested one is not available
        if(list.isNotEmpty() && !list.contains(selected)){
            this.selected = list[0]
        }

        // Runs even when the list is empty, passing the value that is currently held.
        callBack?.onAutoSelect(this.selected, this.selected)
        notifyDataSetChanged()
    }

    interface OnSelectListener {
        fun onSelect(selectedTitle: String, selectedValue: String)

        fun onAutoSelect(selectedTitle: String, selectedValue: String)
    }


}
