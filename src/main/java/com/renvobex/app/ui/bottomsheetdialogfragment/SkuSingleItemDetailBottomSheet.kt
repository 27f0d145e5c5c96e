/*
 * Shows one SKU item in a bottom sheet, lets the user pick a quantity and passes the item back to
 * a catalogue adapter callback. The item, position and both callbacks live in companion-object
 * fields that getInstance sets before it creates the sheet, so every instance reads the latest
 * values. onViewCreated binds the item, loads the banner and sets the starting count, and the
 * click listeners then change localCount. The basket button writes the count into the item, calls
 * addItem and dismisses the sheet, and onDismiss then reports the position to sku_call_back.
 */
package com.renvobex.app.ui.bottomsheetdialogfragment

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.renvobex.app.R
import com.renvobex.app.adapters.ProductCatLogSKUAdapter
import com.renvobex.app.adapters.WhatsIncludeAdapter
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesServices
import com.renvobex.app.dal.models.outcomes.SingleSKUData
import com.renvobex.app.databinding.SkuSingleItemDetailBinding
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

class SkuSingleItemDetailBottomSheet : BaseBottomSheetDialogFragment() {
    lateinit var binding: SkuSingleItemDetailBinding

    /**
     * Working quantity shown in tvTotalCount; it is copied into item.quantity only when the basket
     * layout is tapped.
     */
    private var localCount = 0

    interface SingleItemUpdate {
        fun getPosition(position: Int)
    }

    var subList: List<SupportedService> = ArrayList()

    var services: List<DigitalWalletCodesServices>? = ArrayList()

    /**
     * Static holders let getInstance hand data to the sheet without fragment arguments; nothing
     * here saves or restores them from a Bundle.
     */
    companion object {
        var position: Int = 0
        var item: SingleSKUData? = null
        var cat_log_adapter_call_back: ProductCatLogSKUAdapter.ProductCatLogSKUAdapterCallBack? =
            null
        var sku_call_back: SingleItemUpdate? = null

        fun getInstance(
            item_detail: SingleSKUData?,
            position: Int,
            cat_log_adapter_call_back: ProductCatLogSKUAdapter.ProductCatLogSKUAdapterCallBack?,
            sku_call_back: SingleItemUpdate?
        ): SkuSingleItemDetailBottomSheet {
            this.sku_call_back = sku_call_back
            this.cat_log_adapter_call_back = cat_log_adapter_call_back
            this.item = item_detail
            this.position = position
            return SkuSingleItemDetailBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SkuSingleItemDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from the close icon or the basket button, and reports
        // the shared position.
        sku_call_back?.getPosition(position)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        item?.let { item ->
            binding.data = item
            viewLifecycleOwner.lifecycleScope.launch {
                // Banner starts hidden and is shown only for a non-empty image_url.
                binding.ivBanner.jHide()
                item.image_url?.let { image_url ->
                    if (image_url.length > 0) {
                        binding.ivBanner.jShow()
                        try {
                            Picasso.get().load(image_url).placeholder(R.drawable.service_card_gradient_bg).into(binding.ivBanner)
                        } catch (e: Exception){
                            binding.ivBanner.jHide()
                        }
                    }
                }
            }

            binding.tvRegularPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // toInt truncates, so a price of 49.9 shows as "AED 49".
            binding.tvPromotionalPrice.text = "AED ${item.price.toInt()}"

            localCount = item.quantity

            // A null or zero limit becomes 10, written onto the shared item so that the add
            // button's bound check sees it.
            if (item.maximum_purchase_limit == null) {
                item.maximum_purchase_limit = 10
            } else {
                if (item.maximum_purchase_limit == 0)
                    item.maximum_purchase_limit = 10
            }
            // A fresh item with quantity 0 starts at minimum_purchase; for example, minimum 3
            // shows "3".
            if (localCount == 0)
                localCount = item.minimum_purchase

            binding.tvRegularPrice.setJVisibility((item.regular_price != null && item.regular_price != ""))

            binding.tvTotalCount.text = localCount.toString()
        }

        setRecycler()
        clickListeners()
    }

    private fun clickListeners() {
        with(binding) {
            ivMinus.setOnClickListener {
                // Stepping down from minimum_purchase jumps straight to 0; with minimum 3 the
                // count goes 4, 3, 0.
                if (localCount > 0) {
                    val current = item
                    if (current != null && localCount == current.minimum_purchase)
                        localCount = 0
                    else
                        localCount--
                }
                tvTotalCount.text = localCount.toString()
            }

            ivAdd.setOnClickListener {
                // From 0 the count jumps to minimum_purchase, and otherwise it rises by one while
                // below the limit; with limit 10, a count of 10 stays at 10.
                if (localCount < item?.maximum_purchase_limit!!) {
                    if (localCount == 0)
                        localCount = item?.minimum_purchase ?: 0
                    else
                        localCount++
                }
                tvTotalCount.text = localCount.toString()
            }
            // The label depends on the quantity stored on the item, not on localCount.
            tvAdd.text = if ((item?.quantity ?: 0) < 1) "  ADD TO BASKET" else "  UPDATE BASKET"
            layAddToBasket.setOnClickListener {
                // Stores localCount even when it is 0 and passes the same item object to addItem.
                item?.let { item ->
                    item.quantity = localCount
                    cat_log_adapter_call_back?.addItem(position, item)
                    tvTotalCount.text = item.quantity.toString()
                }
                dismiss()
            }
        }
    }

    private fun setRecycler() {
        // A null what_includes sets no adapter, and an empty one shows a single row with the
        // description or "--".
        item?.what_includes?.let { what_includes ->
            if (what_includes.isNotEmpty()) {
                binding.rvCheckList.adapter = WhatsIncludeAdapter(what_includes)
            } else {
                val list = ArrayList<String>().apply {
                    add(item?.description ?: "--")
                }
                binding.rvCheckList.adapter = WhatsIncludeAdapter(list)
            }
        }
    }
}
