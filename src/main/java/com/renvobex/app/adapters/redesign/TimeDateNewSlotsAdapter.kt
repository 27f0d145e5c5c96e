/*
 * Shows one day's time slots as tappable chips and tracks a single selection by its time string.
 * The half flag picks one of two layouts when holders are created, and onBindViewHolder branches
 * on the binding type; both branches do the same work. A tap stores the slot's time and
 * display_time, tells OnSelectListener, and redraws all rows so that only chips whose time equals
 * selected get the highlighted background.
 */
package com.renvobex.app.adapters.redesign

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.DateTimeDaySlots
import com.renvobex.app.databinding.LayoutTimeSlotsHalfItemBinding
import com.renvobex.app.databinding.LayoutTimeSlotsItemBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow

/**
 * half is fixed for the adapter's lifetime, so every row uses the same layout.
 */
class TimeDateNewSlotsAdapter(
    val context: Context,
    val half: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var callBack: OnSelectListener? = null
    /**
     * This is compared with each slot's time on bind to choose the chip background.
     */
    private var selected: String = ""
    /**
     * Only a chip tap updates this; setSelected leaves it unchanged, so after preselection it can
     * still hold an older value.
     */
    var displayTimeSelected: String = ""
        private set
    var list: List<DateTimeDaySlots> = ArrayList()

    fun updateList(list: List<DateTimeDaySlots>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun getSelected(): String {
        return selected
    }

    /**
     * Every row is redrawn so the highlight moves to the chip whose time matches the new value.
     */
    fun setSelected(selected: String) {
        this.selected = selected
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so the layout depends only on half.
        return GenericViewHolder(AdapterBinding(parent,  if(half) R.layout.layout_time_slots_half_item else R.layout.layout_time_slots_item))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This has the same effect as assigning callBack directly; while callBack is null, taps still
     * update the selection but notify no one.
     */
    fun setOnItemClickListener(mListener: OnSelectListener) {
        callBack = mListener
    }

    interface OnSelectListener {
        fun onSelect(date: DateTimeDaySlots, selected: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            val data = list[position]
            val binding =  holder.binding
            // Bindings of any other type are left unbound, because this when has no else branch.
            when(binding) {
                is LayoutTimeSlotsHalfItemBinding -> {
                    binding.tvTime.text = data.display_time
                    // The surcharge label is hidden first and shown again only when the slot has a
                    // tag, so recycled chips do not keep another slot's surcharge.
                    binding.tvTimeSurcharge.jHide()
                    data.tag?.let {
                        binding.tvTimeSurcharge.jShow()
                        binding.tvTimeSurcharge.text = it.display_text
                    }

                    binding.tvTime.setOnClickListener {
                        // A slot with a null time stores "--"; since "--" never equals null, that
                        // tapped chip is not highlighted.
                        selected = data.time ?: "--"
                        displayTimeSelected = data.display_time ?: ""
                        callBack?.onSelect(data, selected)
                        // A full refresh is needed because the previously highlighted chip may be
                        // at any position and has to go back to gray.
                        notifyDataSetChanged()
                    }

                    // The match is on the time string alone, so two slots with the same time would
                    // both be highlighted.
                    if (selected == data.time) {
                        binding.tvTime.background =
                            ContextCompat.getDrawable(context, R.drawable.back_rect_5_radius)
                    } else {
                        binding.tvTime.background =
                            ContextCompat.getDrawable(context, R.drawable.back_rect_gray_color_5_radius)
                    }
                }
                is LayoutTimeSlotsItemBinding -> {
                    // The full-size layout repeats the half layout's steps: text, surcharge label,
                    // tap handling and highlight.
                    binding.tvTime.text = data.display_time
                    binding.tvTimeSurcharge.jHide()
                    data.tag?.let {
                        binding.tvTimeSurcharge.jShow()
                        binding.tvTimeSurcharge.text = it.display_text
                    }

                    binding.tvTime.setOnClickListener {
                        selected = data.time ?: "--"
                        displayTimeSelected = data.display_time ?: ""
                        callBack?.onSelect(data, selected)
                        notifyDataSetChanged()
                    }

                    if (selected == data.time) {
                        binding.tvTime.background =
                            ContextCompat.getDrawable(context, R.drawable.back_rect_5_radius)
                    } else {
                        binding.tvTime.background =
                            ContextCompat.getDrawable(context, R.drawable.back_rect_gray_color_5_radius)
                    }
                }
            }
        }
    }


}
