/*
 * Lists manage-booking actions as rows and hands the tapped row's item to GetActionListener. Each
 * row shows its title. The row whose token exactly matches the delay-report text is tinted red,
 * and every other row gets back the colour its view had when its holder was created.
 */
package com.renvobex.app.ui.managebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.ManageBookingItemBinding

class ManageBookingOptionsAdapter(
    val context: Context,
    var list: List<ManageBookingFragment.ManageBookingArray>,
    val listener: GetActionListener
) : RecyclerView.Adapter<ManageBookingOptionsAdapter.ViewHolder>() {
    interface GetActionListener {
        fun getActionItem(item: ManageBookingFragment.ManageBookingArray)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.manage_booking_item, parent, false
        )
        // The cast assumes the binding generated for manage_booking_item; inflating another layout
        // here would throw ClassCastException.
        return ViewHolder(binding as ManageBookingItemBinding)
    }

    /**
     * Replaces the backing list without notifying; the caller must call a notify method, or the
     * rows keep showing the old data.
     */
    fun updateList(list: List<ManageBookingFragment.ManageBookingArray>) {
        this.list = list
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val selected = list[position]
        holder.binding.tvTodo.text = selected.title
        // The match is exact and includes the trailing space, so a token that differs in case or
        // spacing keeps the default colour.
        if (selected.token == "Report a delay in the ") {
            holder.binding.tvTodo.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red
                )
            )
        } else {
            // Views are recycled, so without this reset a row reused from the red one would stay
            // red.
            holder.binding.tvTodo.setTextColor(holder.defaultTextColors)
        }

        holder.binding.parentLayout.setOnClickListener {
            // position is captured at bind time but read when the row is tapped; if the list has
            // shrunk since then, the exception is caught and the tap is ignored.
            try {
                listener.getActionItem(list[position])
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ManageBookingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val defaultTextColors = binding.tvTodo.textColors
    }
}
