/*
 * Shows a single-choice row of toggles, each labelled with its item's toString. The item equal to
 * selected gets the filled background and white text. A tap stores the item in selected, passes it
 * to select, and then rebinds every row so the previous choice loses its highlight. The class is
 * open so HoursAdapterReg can reuse the pattern with another layout.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.LayoutSmToggleItemBinding
import com.renvobex.app.utils.AdapterBinding

open class HoursAdapter(private val context: Context, private val list: List<Any>, private val select: (item: Any) -> Unit, private var selected: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = HoursViewHolder(AdapterBinding(parent, R.layout.layout_sm_toggle_item))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HoursViewHolder)?.apply {
            list[position].let { item ->
                binding.tvText.text = item.toString()
                binding.parentLayout.setOnClickListener {
                    // selected is updated before the callback and the redraw, so the rebind
                    // highlights the tapped item.
                    selected = item
                    select.invoke(item)
                    notifyDataSetChanged()
                }
                // The match uses equals, so the initial selected must have the same type as the
                // list items; for example, an Int 4 item never matches a Long 4L.
                binding.parentLayout.background = ContextCompat.getDrawable(
                    context, if (selected == item)
                        R.drawable.rounded_rectangle_bordered_background_filled
                    else
                        R.drawable.rounded_rectangle_bordered_background
                )
                binding.tvText.setTextColor(
                    ContextCompat.getColor(
                        context, if (selected == item)
                            R.color.white
                        else
                            R.color.black
                    )
                )
            }
        }
    }

    class HoursViewHolder(val binding: LayoutSmToggleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
