/*
 * Shows a summary of ordered items, one label and price row each, from a single untyped list that
 * may hold either Slug or SingleSKUData elements. Each of the three update methods replaces that
 * list and redraws everything. Binding checks each element's runtime type to choose a branch. The
 * fromBackend flag decides whether the stored price is shown as given or multiplied by quantity. A
 * service_code of "MP" adds the item's category to the label.
 */
package com.renvobex.app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.cancellation_charges.Slug
import com.renvobex.app.dal.models.outcomes.SingleSKUData
import com.renvobex.app.databinding.LayoutItemSkuSummaryBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.app.USER

class SKUSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements that are neither Slug nor SingleSKUData still count toward getItemCount, but their
     * rows are bound without any text being set.
     */
    var slug: MutableList<Any>? = mutableListOf()
    var service_code: String? = ""
    var backend_sku: Boolean = false
    /**
     * When true, the price is shown as given. Otherwise it is price times quantity, so price 2.5
     * with quantity 4 shows the currency followed by 10.0.
     */
    private var fromBackend = false

    fun setIsFromBackend(fromBackend: Boolean) {
        this.fromBackend = fromBackend
    }

    /**
     * A null data list makes slug null, and getItemCount then reports 0 rows.
     */
    fun updateSlugsList(data: List<Slug>?, service_code: String? = "") {
        slug = data?.toMutableList()
        this.service_code = service_code
        notifyDataSetChanged()
    }

    fun updateList(data: List<SingleSKUData>?, service_code: String) {
        slug = data?.toMutableList()
        this.service_code = service_code
        notifyDataSetChanged()
    }

    /**
     * Leaves service_code as it was, so a category label still appears if an earlier call set
     * "MP".
     */
    fun updateListNoCategoryAtAll(data: List<SingleSKUData>?) {
        slug = data?.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericViewHolder(AdapterBinding(parent, R.layout.layout_item_sku_summary));
    }

    override fun getItemCount(): Int {
        return slug?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            if (slug != null) {
                // In this branch the category label is set before the name-only override, so for
                // the two special names the plain name wins even under "MP".
                if (slug!![position] is Slug) {
                    val quantity = slug!![position] as Slug
                    val data = holder.binding as LayoutItemSkuSummaryBinding
                    data.tvPriceLabel.text = quantity.name + " x " + quantity.quantity
                    if (quantity.category != null && service_code == "MP") {
                        data.tvPriceLabel.text =
                            quantity.name + " - " + quantity.category + " x " + quantity.quantity
                    }
                    if (fromBackend)
                        data.tvPrice.text = USER.currency + " " + quantity.price
                    else
                        data.tvPrice.text =
                            USER.currency + " " + (quantity.price * quantity.quantity)
                    // A zero price replaces the currency text whatever fromBackend says, because
                    // this check runs after the price is written.
                    if (quantity.price == 0.0) {
                        data.tvPrice.text = "Price confirmed after pickup"
                    }
                    if (quantity.name.equals("Dry Cleaning", ignoreCase = true)
                        || quantity.name.equals(
                            "Express Delivery (Within 24 hours)",
                            ignoreCase = true
                        )
                    ) {
                        data.tvPriceLabel.text = "${quantity.name}"
                    }
                } else if (slug!![position] is SingleSKUData) {
                    // In this branch the category check runs last, so under "MP" a category label
                    // replaces the name-only text that the special names get.
                    val quantity = slug!![position] as SingleSKUData
                    val data = holder.binding as LayoutItemSkuSummaryBinding
                    data.tvPriceLabel.text = quantity.name + " x " + quantity.quantity
                    if (fromBackend)
                        data.tvPrice.text = USER.currency + " " + quantity.price
                    else
                        data.tvPrice.text =
                            USER.currency + " " + (quantity.price * quantity.quantity)
                    if (quantity.price == 0.0) {
                        data.tvPrice.text = "Price confirmed after pickup"
                    }
                    if (quantity.name.equals("Dry Cleaning", ignoreCase = true)
                        || quantity.name.equals(
                            "Express Delivery (Within 24 hours)",
                            ignoreCase = true
                        )
                    ) {
                        data.tvPriceLabel.text = "${quantity.name}"
                    }
                    if (quantity.category != null && service_code == "MP") {
                        data.tvPriceLabel.text =
                            quantity.name + " - " + quantity.category + " x " + quantity.quantity
                    }
                }
            }
        }
    }
}
