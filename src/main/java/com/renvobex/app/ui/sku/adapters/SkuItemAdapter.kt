/*
 * Displays a list of SingleSKUData items in a RecyclerView. The item named "Express Delivery
 * (Within 24 hours)" gets a checkbox layout, and every other item gets a stepper layout with
 * minus, add and an Add button. onBindViewHolder sends each holder to mapBinding, which sets
 * texts, colors and click handlers. Clicks go to addItem or removeItem, which change the item's
 * quantity in place, report through baseAdapterCallBack.requestCall with parent_position and the
 * row position, and redraw that row. Tapping a row opens SkuSingleItemDetailBottomSheet with this
 * adapter as its SingleItemUpdate, and getPosition reports back the same way.
 */
package com.renvobex.app.ui.sku.adapters

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.activities.InAppBrowserActivity
import com.renvobex.app.dal.models.outcomes.SingleSKUData
import com.renvobex.app.databinding.LayoutSkuListItemBinding
import com.renvobex.app.databinding.LayoutSkuListItemYesNoBinding
import com.renvobex.app.ui.bottomsheetdialogfragment.SkuSingleItemDetailBottomSheet
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.clickableText
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.viewPricingLinks
import com.renvobex.app.utils.app.USER

/**
 * parent_position is never changed here; it is sent unchanged with every requestCall, alongside
 * the inner row position.
 */
class SkuItemAdapter(
    private val context: Context,
    val fragmentManager: FragmentManager?,
    val baseAdapterCallBack: SKUBaseAdapter.SKUBaseAdapterCallBack,
    val parent_position: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SkuSingleItemDetailBottomSheet.SingleItemUpdate {
    /**
     * addItem and removeItem change these item objects directly, so the list passed to updateList
     * sees the new quantities too.
     */
    var list: List<SingleSKUData> = arrayListOf()
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private val simple_sku = 1
    private val yes_no_sku = 2
    private var service_code: String = ""


    /**
     * Replaces the whole list, so every visible row is rebound.
     */
    fun updateList(list: List<SingleSKUData>) {
        this.list = list
        notifyDataSetChanged()
    }


    fun setServiceCode(s: String) {
        service_code = s
    }

    /**
     * The match is exact and case-sensitive (ignoreCase is false), so "express delivery (within 24
     * hours)" would get the stepper layout.
     */
    override fun getItemViewType(position: Int): Int {
        val single = list[position]

        return if (single.name.equals("Express Delivery (Within 24 hours)", false)) {
            yes_no_sku
        } else {
            simple_sku
        }
    }

    /**
     * Any view type other than yes_no_sku falls through to the stepper layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == yes_no_sku) {
            YesNoSkuItemViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_sku_list_item_yes_no
                ) as LayoutSkuListItemYesNoBinding
            )
        } else {
            SkuItemViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_sku_list_item
                ) as LayoutSkuListItemBinding
            )
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both branches call the same mapBinding, which picks its branch from the binding's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SkuItemViewHolder) {
            mapBinding(list[position], holder.binding as ViewDataBinding, position)
        } else if (holder is YesNoSkuItemViewHolder) {
            mapBinding(list[position], holder.binding as ViewDataBinding, position)
        }


    }

    private fun mapBinding(
        item: SingleSKUData,
        binding: ViewDataBinding,
        position: Int
    ) {

        if (binding is LayoutSkuListItemBinding) {

            binding.data = item

            // This price text is set again further down, after the price is checked for zero.
            binding.tvPromotionalPrice.text = "${USER.currency} ${item.price.toInt()}"
            binding.tvSKUDescription.text = item.description
            // The regular price shows only when it is neither null nor an empty string.
            binding.tvRegularPrice.setJVisibility(item.regular_price != null && item.regular_price != "")
            // Exactly one of the stepper and the Add button is visible: the stepper when quantity
            // is 1 or more, the Add button at 0 or below.
            binding.addManageLay.setJVisibility(item.quantity > 0)
            binding.tvAdd.setJVisibility(item.quantity < 1)

            binding.parentLayout.setOnClickListener {
                openSingleSKU(item, position)
            }
            // The title and bottom bar turn colorPrimary while the item has any quantity and
            // return to the form text color at 0.
            binding.tvSKUTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.quantity > 0) R.color.colorPrimary else R.color.text_color_new_forms
                )
            )

            binding.bottomView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (item.quantity > 0) R.color.colorPrimary else R.color.text_color_new_forms
                )
            )
            // The regular price is drawn struck through, next to the promotional price.
            binding.tvRegularPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            // A missing or zero limit is written back into the item as 10, so addItem and the
            // bottom sheet see the same cap.
            val limit = 10
            if (item.maximum_purchase_limit == null) {
                item.maximum_purchase_limit = limit
            } else if (item.maximum_purchase_limit != null && item.maximum_purchase_limit == 0) {
                item.maximum_purchase_limit = limit
            }

            binding.ivMinus.setOnClickListener {
                removeItem(item, position)
            }
            binding.ivAdd.setOnClickListener {
                addItem(item, position)
            }
            binding.tvAdd.setOnClickListener {
                addItem(item, position)
            }


            // A price of 0 or less shows a prompt instead of an amount.
            if (item.price.toInt() <= 0) {
                binding.tvPromotionalPrice.text = "How many items?"
            } else {
                binding.tvPromotionalPrice.text = "${USER.currency} ${item.price.toInt()}"
            }



            // Only "Dry Cleaning" (any case) gets a tappable "View Pricing" link appended to its
            // description, which opens the pricing page in the in-app browser.
            if (item.name.equals("Dry Cleaning", true)) {
                val des = item.description + " View Pricing "
                val main_text_spannable =
                    clickableText(context, des, "View Pricing") {
                        InAppBrowserActivity.start(
                            context, viewPricingLinks(), true
                        )
                    }
                // LinkMovementMethod is needed for the clickable span to receive taps, and it must
                // be set along with the spannable text.
                binding.tvSKUDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.tvSKUDescription.text = main_text_spannable
            }

            binding.tvSKUTitle.text = item.name

        }
        else if (binding is LayoutSkuListItemYesNoBinding) {
            binding.data = item

            binding.tvSKUDescription.text = item.description

            binding.parentLayout.setOnClickListener {
                openSingleSKU(item, position)
            }
            binding.tvSKUTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.quantity > 0) R.color.colorPrimary else R.color.text_color_new_forms
                )
            )

            binding.bottomView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (item.quantity > 0) R.color.colorPrimary else R.color.text_color_new_forms
                )
            )
            // The checkbox icon is checked whenever quantity is above 0.
            binding.ivSelected.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (item.quantity > 0) R.drawable.baseline_check_box_24
                    else R.drawable.baseline_uncheck_box_24
                )
            )

            // Same default limit of 10 as the stepper layout.
            val limit = 10
            if (item.maximum_purchase_limit == null) {
                item.maximum_purchase_limit = limit
            } else if (item.maximum_purchase_limit != null && item.maximum_purchase_limit == 0) {
                item.maximum_purchase_limit = limit
            }

            // In this layout a zero or negative price means the price is settled later, not that
            // the user picks a count.
            if (item.price.toInt() <= 0) {
                binding.tvPromotionalPrice.text = "Price confirmed after pickup"
            } else {
                binding.tvPromotionalPrice.text = "${USER.currency} ${item.price.toInt()}"
            }

            // The checkbox toggles the item. From a checked state removeItem either drops it to 0
            // or lowers it by one, depending on minimum_purchase.
            binding.ivSelected.setOnClickListener {
                if (item.quantity > 0) {
                    removeItem(item, position)
                } else {
                    addItem(item, position)
                }
            }
            if (item.name.equals("Dry Cleaning", true)) {
                val des = item.description + " View Pricing "
                val main_text_spannable =
                    clickableText(context, des, "View Pricing") {
                        InAppBrowserActivity.start(
                            context, viewPricingLinks(), true
                        )
                    }
                binding.tvSKUDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.tvSKUDescription.text = main_text_spannable
            }
        }
    }

    /**
     * Does nothing and sends no callback at quantity 0. At the minimum purchase the item drops
     * straight to 0. For example, with minimum 3, a quantity of 3 becomes 0 and a quantity of 5
     * becomes 4.
     */
    private fun removeItem(item: SingleSKUData, position: Int) {
        if (item.quantity > 0) {
            if (item.quantity == item.minimum_purchase)
                item.quantity = 0
            else
                item.quantity -= 1
            baseAdapterCallBack.requestCall(parent_position, position)
            notifyItemChanged(position)
        }
    }

    /**
     * The cap is checked before adding, falling back to 10 if the limit is null. The first add
     * jumps from 0 to minimum_purchase, and later adds step by one. For example, with minimum 3
     * and limit 10: 0 → 3 → 4 … → 10, and then further adds are ignored.
     */
    private fun addItem(item: SingleSKUData, position: Int) {

        if (item.quantity < (item.maximum_purchase_limit ?: 10)) {
            if (item.quantity == 0)
                item.quantity += item.minimum_purchase
            else
                item.quantity += 1
            baseAdapterCallBack.requestCall(parent_position, position)
            notifyItemChanged(position)
        }
    }

    /**
     * The sheet gets this adapter as its SingleItemUpdate and null as its third argument. Nothing
     * is shown when fragmentManager is null.
     */
    private fun openSingleSKU(item: SingleSKUData, position: Int) {
        val singleSKU = SkuSingleItemDetailBottomSheet.getInstance(item, position, null, this)
        fragmentManager?.let { singleSKU.show(it, singleSKU.getTag()) }
    }


    class SkuItemViewHolder(val binding: LayoutSkuListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class YesNoSkuItemViewHolder(val binding: LayoutSkuListItemYesNoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Reports the row upward and redraws it, like addItem and removeItem do, but does not change
     * the quantity itself.
     */
    override fun getPosition(position: Int) {
        baseAdapterCallBack.requestCall(parent_position, position)
        notifyItemChanged(position)
    }


}
