/*
 * A variant of HoursAdapter that inflates layout_sm_toggle_reg, places click handling and
 * highlighting on tvText rather than the whole row, and uses text_color_new_forms for unselected
 * text. It overrides both creation and binding, so none of the parent's binding runs. Its own
 * list, select and selected properties are used here, and a tap updates only this class's
 * selected.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.LayoutSmToggleRegBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility

class HoursAdapterReg(private val context: Context, private val list: List<Any>, private val select: (item: Any) -> Unit, private var selected: Any, private var showPopularTag: Boolean = false) : HoursAdapter(context, list, select, selected) {

    /**
     * This creates this class's own HoursViewHolder, which is a different type from the parent's;
     * the parent's bind would skip it through its safe cast, so onBindViewHolder is overridden
     * too.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = HoursViewHolder(AdapterBinding(parent, R.layout.layout_sm_toggle_reg))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HoursViewHolder)?.apply {
            list[position].let { item ->
                binding.tvText.text = item.toString()
                binding.tvText.setOnClickListener {
                    // This sets the subclass's selected, which drives the highlight below.
                    selected = item
                    select.invoke(item)
                    notifyDataSetChanged()
                }
                binding.tvText.background = ContextCompat.getDrawable(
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
                            R.color.text_color_new_forms
                    )
                )
                // The popular tag is only shown on the 4 hours option
                binding.tvTimeSurcharge.setJVisibility(showPopularTag && item == 4)
                // The check item == 4 holds only for an item equal to the Int 4, so a String "4"
                // or a Long 4L never shows the tag. The label text is set on every bind, whether
                // the tag is visible or not.
                binding.tvTimeSurcharge.text = "Most Popular"
            }
        }
    }

    class HoursViewHolder(val binding: LayoutSmToggleRegBinding) : RecyclerView.ViewHolder(binding.root)
}
