/*
 * Draws the same toggle day chips as MultipleDaysAdapter but inflates the
 * multiple_days_item_full_form row layout. It overrides only view-holder creation and binding. The
 * item count, the daysSelectionCallback field and setCallBack come from the parent. The parent
 * receives the same list, so both classes read and flip the same selected flags.
 */
package com.renvobex.app.ui.bookagain.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.MultipleDaysItemFullFormBinding
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.utils.AdapterBinding

class MultipleDaysFullFormAdapter(
    val contxt: Context,
    private val list: List<MultipleDays>
) :
    MultipleDaysAdapter(context = contxt, list = list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HoursViewHolder(
            AdapterBinding(
                parent,
                R.layout.multiple_days_item_full_form
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HoursViewHolder) {
            val daysInfo = list[position]
            with(holder.binding) {
                tvText.text = daysInfo.name

                // This keeps the parent's toggle-then-report order: the flag flips first, so the
                // callback sees the new value, and only this row is redrawn.
                parentLayout.setOnClickListener {
                    list[position].selected = !daysInfo.selected
                    daysSelectionCallback?.getDayCallBack(daysInfo)
                    notifyItemChanged(position)
                }

                parentLayout.background = ContextCompat.getDrawable(
                    contxt,
                    if (daysInfo.selected) R.drawable.rounded_rectangle_bordered_background_filled else R.drawable.rounded_rectangle_bordered_background
                )
                tvText.setTextColor(
                    ContextCompat.getColor(
                        contxt,
                        if (daysInfo.selected == true) R.color.white else R.color.black
                    )
                )

            }
        }
    }


    /**
     * This nested HoursViewHolder holds the full-form binding. Inside this class the name refers
     * to it rather than to the parent's holder, so the type check in onBindViewHolder matches the
     * rows created above.
     */
    class HoursViewHolder(val binding: MultipleDaysItemFullFormBinding) :
        RecyclerView.ViewHolder(binding.root)


}
