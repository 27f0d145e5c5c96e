/*
 * Binds SingleSKUData items to SKU rows showing price, regular price and cart state, and lets the
 * user change each item's quantity in place. Add and minus taps change the quantity on the item
 * object held in the list. They report the change through ProductCatLogSKUAdapterCallBack and then
 * redraw that row, so the Add button, quantity controls and colours follow the new value. Tapping
 * a row opens SkuSingleItemDetailBottomSheet with the item, position, callback and this adapter,
 * and the adapter redraws a row whenever its getPosition is called. updateList replaces the whole
 * list and redraws everything.
 */
package com.renvobex.app.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.SingleSKUData
import com.renvobex.app.databinding.LayoutSkuListItemBinding
import com.renvobex.app.ui.bottomsheetdialogfragment.SkuSingleItemDetailBottomSheet
import com.renvobex.app.utils.setJVisibility

class ProductCatLogSKUAdapter(
    val activity: Activity,
    val context: Context,
    val fragmentManager: FragmentManager,
    val callBack: ProductCatLogSKUAdapterCallBack

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkuSingleItemDetailBottomSheet.SingleItemUpdate {

    /**
     * A null list and an empty list both give zero rows; updateList swaps in the caller's list by
     * reference.
     */
    private var list: List<SingleSKUData>? = ArrayList()

    class MyViewHolder(val binding: LayoutSkuListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called after each quantity change with the row index and the changed item: addItem for
     * increases and removeItem for decreases, including a drop to zero.
     */
    interface ProductCatLogSKUAdapterCallBack {
        fun addItem(index: Int, item: SingleSKUData)

        fun removeItem(index: Int, item: SingleSKUData)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MyViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_sku_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    fun updateList(list: List<SingleSKUData>) {
        this.list = list
        // Every row is redrawn because no diff is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose item is null, or whose holder is not a MyViewHolder, are left unbound.
        if (list?.get(position) != null && holder is MyViewHolder) {
            val data = list!![position]
            val binding = holder.binding
            binding.data = data
            binding.tvSKUDescription.text = data.description ?: ""
            binding.tvPromotionalPrice.text = "AED ${data.price.toInt()}"
            binding.tvRegularPrice.setJVisibility(
                (data.regular_price != null && data.regular_price != "")
            )
            // The quantity controls get a true visibility flag when quantity is above zero, and
            // the Add button gets it at zero or below, so exactly one of the two is flagged.
            binding.addManageLay.setJVisibility(data.quantity > 0)
            binding.tvAdd.setJVisibility(data.quantity < 1)
            binding.parentLayout.setOnClickListener {
                // Skips opening the sheet once the activity is finishing or destroyed, since a
                // dialog fragment should not be shown then.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    openSingleSKU(data, callBack, position)
                }
            }

            // The title and bottom strip use the primary colour only while the item has a quantity
            // above zero.
            binding.tvSKUTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (data.quantity > 0)
                        R.color.colorPrimary
                    else
                        R.color.text_color_new_forms
                )
            )


            binding.bottomView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (data.quantity > 0)
                        R.color.colorPrimary
                    else
                        R.color.text_color_new_forms
                )
            )
            binding.tvRegularPrice.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG

            // Fall back to a purchase limit of 10 when none is set
            if (data.maximum_purchase_limit == null ||
                (data.maximum_purchase_limit != null && data.maximum_purchase_limit == 0)
            ) {
                // The default is written into the item itself, so it stays on the list entry that
                // the add listeners later read with !!.
                data.maximum_purchase_limit = 10
            }

            // Minus: at minimum_purchase the quantity drops straight to 0, otherwise it falls by
            // one. For example, with minimum_purchase 3, a quantity of 3 becomes 0 and 5 becomes
            // 4. At 0 nothing happens and no callback fires.
            binding.ivMinus.setOnClickListener {
                if ((list!![position].quantity <= 0).not()) {
                    if (list!![position].quantity == data.minimum_purchase) {
                        list!![position].quantity = 0
                    } else
                        list!![position].quantity--
                    callBack.removeItem(position, list!![position])
                    notifyItemChanged(position)
                }
            }

            // Plus: from 0 the quantity jumps to minimum_purchase, otherwise it rises by one, and
            // only while it is below maximum_purchase_limit. For example, with minimum 3 and limit
            // 10, 0 becomes 3, 9 becomes 10, and 10 stays 10.
            binding.ivAdd.setOnClickListener{
                if (list!![position].quantity < data.maximum_purchase_limit!!) {
                    if (list!![position].quantity == 0)
                        list!![position].quantity =
                            data.minimum_purchase + list!![position].quantity
                    else
                        list!![position].quantity++
                    callBack.addItem(position, list!![position])
                    notifyItemChanged(position)
                }
            }

            // The Add button repeats the plus-button logic, so the two must be changed together.
            holder.binding.tvAdd.setOnClickListener {
                if (list!![position].quantity < data.maximum_purchase_limit!!) {
                    if (list!![position].quantity == 0)
                        list!![position].quantity =
                            data.minimum_purchase + list!![position].quantity
                    else
                        list!![position].quantity++
                    callBack.addItem(position, list!![position])
                    notifyItemChanged(position)
                }
            }
        }
    }

    private fun openSingleSKU(
        item: SingleSKUData,
        callBack: ProductCatLogSKUAdapterCallBack,
        position: Int
    ) {
        // Passes this adapter as the sheet's SingleItemUpdate listener, which ties the sheet to
        // getPosition below.
        val singleSKUDetailSheet = SkuSingleItemDetailBottomSheet.getInstance(item, position, callBack,this)
        singleSKUDetailSheet.show(fragmentManager, singleSKUDetailSheet.tag)
    }

    /**
     * Implements SingleItemUpdate by redrawing the row at the given position.
     */
    override fun getPosition(position: Int) {
        notifyItemChanged(position)
    }
}
