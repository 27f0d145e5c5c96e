/*
 * Feeds a RecyclerView either a row of selectable category tabs (horizontal mode) or a vertical
 * list of category sections, each with its own nested SkuItemAdapter, followed by one trailing
 * special-instructions text box. getItemViewType picks the row kind from the mode and position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from list.
 * updateList and targetTo set selected_category, which decides which tab is drawn as filled.
 * setServiceCode must run before rows are bound for the nested adapters and the hint to see the
 * code. Text typed in the box is kept in special_instruction_text and read back through
 * specialInstructionText.
 */
package com.renvobex.app.ui.sku.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.SKUHeaderData
import com.renvobex.app.dal.models.outcomes.SingleSKUData
import com.renvobex.app.databinding.ItemLayoutPrimaryColorTabsBinding
import com.renvobex.app.databinding.LayoutSkuHeaderItemBinding
import com.renvobex.app.databinding.LayoutSpecialInstructionsItemBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.getDescriptionHint
import com.renvobex.app.utils.setJVisibility

open class SKUBaseAdapter(
    private val context: Context,
    var callbacks: SKUBaseAdapterCallBack?,
    private val fragmentManager: FragmentManager?,
    private val horizontal_view :Boolean=false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = mutableListOf<SKUHeaderData>()
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val vertical = 1
    private val horizontal = 2
    private val special_instruction = 3
    /**
     * Passed to each nested SkuItemAdapter and used to build the instructions hint.
     */
    private var service_code=""
    var selected_category = ""

    /**
     * Stores the given list itself rather than a copy, and resets the selection to the first
     * category's id; an empty list keeps the previous selection.
     */
    fun updateList(list: MutableList<SKUHeaderData>) {
        this.list = list
        if (list.size>0)
            selected_category = list[0].id
        notifyDataSetChanged()
    }
    /**
     * Keeps the last text typed in the instructions box; updateList does not clear it.
     */
    private var special_instruction_text = ""
    val specialInstructionText: String get() = special_instruction_text

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType==horizontal ->{
                GenericViewHolder(
                    AdapterBinding(parent, R.layout.item_layout_primary_color_tabs)
                )
            }
            viewType==special_instruction ->{
                SpecialInstructionsViewHolder(
                    AdapterBinding(parent, R.layout.layout_special_instructions_item)
                )
            }
            else -> {
                HeaderViewHolder(
                    AdapterBinding(parent, R.layout.layout_sku_header_item)
                )
            }
        }

    }

    /**
     * In horizontal mode every row is a tab; otherwise the position one past the last category is
     * the instructions row, e.g. position 3 when there are 3 categories.
     */
    override fun getItemViewType(position: Int): Int {

        if (horizontal_view) return horizontal

        if (list.size == position) return special_instruction

        return vertical
    }

    /**
     * Vertical mode adds one extra row for the instructions box, so 3 categories give 4 items.
     */
    override fun getItemCount(): Int = if (horizontal_view) list.size else list.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderViewHolder -> {
                val binding = holder.binding

                val data = list[position]
                binding.tvHeading.text = data.name
                binding.rvSku.layoutManager = LinearLayoutManager(context)
                // A new nested adapter is built on every bind and given this row's position, so
                // its callbacks can report both the parent and child positions; with no callbacks
                // it stays null and the section shows no items.
                val skuBaseAdapter =
                    callbacks?.let { SkuItemAdapter(context,fragmentManager,it,position) }.also {
                        it?.setServiceCode(service_code)
                    }
                binding.rvSku.adapter = skuBaseAdapter
                skuBaseAdapter?.updateList(data.product_skus as MutableList<SingleSKUData>)
                // The heading is hidden for one fixed category id only.
                binding.tvHeading.setJVisibility(data.id!="prod_0d8565fabf92d8d8cd")
            }

            holder is GenericViewHolder -> {
                val binding = holder.getBinding() as ItemLayoutPrimaryColorTabsBinding
                val data = list[position]
                binding.tvHeading.text = data.name
                // The selected tab gets a filled background and white text; all other tabs get a
                // bordered background and black text.
                binding.parentLayout.background = ContextCompat.getDrawable(context,(
                        if (data.id == selected_category) R.drawable.rounded_rectangle_bordered_background_filled
                        else R.drawable.rounded_rectangle_bordered_background
                        )
                )
                binding.tvHeading.setTextColor(ContextCompat.getColor(context,(
                        if (data.id == selected_category) R.color.white
                        else R.color.black
                        )))
                // The click only reports the bound position; the highlight moves only when
                // targetTo is later called.
                binding.parentLayout.setOnClickListener {
                    callbacks?.moveToPosition(position)
                }
            }
            holder is SpecialInstructionsViewHolder -> {
                val binding = holder.binding
                binding.etDescription.hint =service_code.getDescriptionHint()
                // A recycled holder still has the watcher from its last bind, so it is removed
                // first to keep more than one watcher from writing to the field.
                holder.watcher?.let { binding.etDescription.removeTextChangedListener(it) }
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        special_instruction_text = s?.toString() ?: ""
                    }
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
                holder.watcher = watcher
                binding.etDescription.addTextChangedListener(watcher)

            }


        }
    }

    /**
     * Selects the category at targetPosition and redraws every row; an out-of-range index throws
     * inside the try and is ignored, so the selection stays unchanged.
     */
    fun targetTo(targetPosition: Int) {
        try {
            selected_category = list[targetPosition].id
            notifyDataSetChanged()
        }catch (exception:Exception){

        }
    }

    class HeaderViewHolder(val binding: LayoutSkuHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SpecialInstructionsViewHolder(val binding: LayoutSpecialInstructionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The watcher attached at the last bind, kept so it can be detached when the holder is
         * bound again.
         */
        var watcher: TextWatcher? = null
    }

    interface SKUBaseAdapterCallBack {
        /**
         * Takes a section position and a position within that section.
         */
        fun requestCall(parent_position: Int, child_position: Int)
        fun moveToPosition(position: Int)
    }

    /**
     * The adapter is not refreshed here, so only rows bound afterwards use the new code.
     */
    fun setServiceCode(s: String) {
        service_code = s
    }
}
