/*
 * Shows week days as toggle chips that can each be selected on their own, and reports every toggle
 * to an optional WeeklyDaysSelectionCallback. The selected flag lives on each MultipleDays object.
 * Binding draws the chip from that flag; the click handler flips it, notifies the callback, then
 * redraws only that row. The class is open so a subclass can use another row layout while reusing
 * the callback field and the item count.
 */
package com.renvobex.app.ui.bookagain.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.callbacks.WeeklyDaysSelectionCallback
import com.renvobex.app.databinding.LayoutSmToggleItemBinding
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.utils.AdapterBinding

open class MultipleDaysAdapter(
    val context: Context,
    private val list: List<MultipleDays>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until setCallBack is called; taps before then still toggle the day but
     * report nothing.
     */
    var daysSelectionCallback:WeeklyDaysSelectionCallback?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HoursViewHolder(
            AdapterBinding(
                parent,
                R.layout.layout_sm_toggle_item
            )
        )
    }

    fun setCallBack(daysSelectionCallback:WeeklyDaysSelectionCallback){
        this.daysSelectionCallback = daysSelectionCallback
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HoursViewHolder) {
            val daysInfo = list[position]
            with(holder.binding) {
                tvText.text = daysInfo.name

                // The callback gets the same MultipleDays object after its flag has been flipped,
                // so it reads the new state. For example, tapping an unselected day passes it with
                // selected true.
                parentLayout.setOnClickListener {
                    list[position].selected = !daysInfo.selected
                    daysSelectionCallback?.getDayCallBack(daysInfo)
                    notifyItemChanged(position)
                }

                // Selected days get the filled background with white text; other days get the
                // outlined background with black text.
                parentLayout.background = ContextCompat.getDrawable(
                    context,
                    if (daysInfo.selected) R.drawable.rounded_rectangle_bordered_background_filled else R.drawable.rounded_rectangle_bordered_background
                )
                tvText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (daysInfo.selected == true) R.color.white else R.color.black
                    )
                )

            }
        }
    }


    class HoursViewHolder(val binding: LayoutSmToggleItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
