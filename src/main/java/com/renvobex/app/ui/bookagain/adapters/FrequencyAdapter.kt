/*
 * Shows cleaning-frequency choices as single-select cards and reports each pick through a shared
 * flow. Binding fills a card from one CleaningFrequency and sets a click handler. The handler
 * clears the selected flag on every item, emits the tapped item's frequency string, marks that
 * item selected and rebinds all rows, so the thicker border moves to the latest tap. The flags
 * live on the CleaningFrequency objects the caller passes in, so the caller sees them change.
 */
package com.renvobex.app.ui.bookagain.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.LayoutItemFrequencyNewLayoutBinding
import com.renvobex.app.ui.bookagain.data_classes.CleaningFrequency
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.toHTML
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.lang.StringBuffer

/**
 * frequency_selection may be null; taps still change the selection but nothing is emitted.
 */
class FrequencyAdapter(
    private val frequencies: List<CleaningFrequency>,
    private val frequency_selection: MutableSharedFlow<String>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FrequencyRegularViewHolder(
            AdapterBinding(
                parent,
                R.layout.layout_item_frequency_new_layout
            )
        )
    }

    override fun getItemCount(): Int {
        return frequencies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FrequencyRegularViewHolder) {
            val frequency = frequencies[position]
            with(holder.binding) {

                // Clearing every flag before setting the tapped one leaves a single card selected.
                // notifyDataSetChanged is used because the card selected before, at any position,
                // must also lose its thick border.
                parent.setOnClickListener {
                    frequencies.forEach {
                        it.selected = false
                    }
                    // emit is a suspending call, so it runs in a new coroutine on the IO
                    // dispatcher rather than inside the click handler, and it may finish after the
                    // flags below are updated.
                    CoroutineScope(Dispatchers.IO).launch {
                        frequency_selection?.emit(frequency.frequency)
                    }
                    frequencies[position].selected = true
                    notifyDataSetChanged()
                }

                var sb = StringBuffer()
                sb.append("")

                // Bullets are joined by <br/> with none after the last, e.g. ["A", "B"] gives
                // "&#8226; A<br/>&#8226; B". A null or empty list leaves the text empty.
                frequency.other_detail?.let { list ->
                    list.forEachIndexed { index, it ->
                        if (index != list.size - 1) {
                            sb.append("&#8226; $it" + "<br/>")
                        } else {
                            sb.append("&#8226; $it")
                        }
                    }
                }

                tvOtherSpecs.text = sb.toString().toHTML()

                // INVISIBLE keeps the tag's space, so cards with and without a tag keep the same
                // layout.
                ivPopularTag.visibility = if (frequency.tag != null) View.VISIBLE else View.INVISIBLE

                borderView.setBackgroundResource(if (frequency.selected == true) R.drawable.bg_rectangle_radious_blue_stroke_more_thik else R.drawable.bg_rectangle_radius_blue_stroke)

                tvFrequency.text = frequency.title

                // The discount label shows only when percent_off_title is non-null, and its text
                // is written only in that case.
                setJVisibility(tvPercentOff, frequency.percent_off_title != null)
                frequency.percent_off_title?.let {
                    tvPercentOff.text = it
                }
            }
        }
    }


    class FrequencyRegularViewHolder(val binding: LayoutItemFrequencyNewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


}
