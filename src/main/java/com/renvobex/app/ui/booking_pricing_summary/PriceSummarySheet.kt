/*
 * Shows a bottom sheet that summarises a booking's price and, optionally, its SKUs. The static
 * show call stores the Price in the companion, attaches the optional Bundle and displays the
 * sheet. Once the view exists, onViewCreated fills the SKU list from the arguments and the price
 * breakdown from the stored Price. show must therefore set price before the view is created, and a
 * missing Price makes the sheet close itself.
 */
package com.renvobex.app.ui.booking_pricing_summary

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.adapters.NewPriceBreakAdapter
import com.renvobex.app.adapters.SKUSummaryAdapter
import com.renvobex.app.callbacks.PricingAdaptersCallBacks
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.dal.models.outcomes.SingleSKUData
import com.renvobex.app.databinding.LayoutPriceSummarySheetBinding
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.showJToast

class PriceSummarySheet : BaseBottomSheetDialogFragment() {

    lateinit var binding: LayoutPriceSummarySheetBinding
    /**
     * Filled only from the "sku_list" argument; it stays null when there are no arguments or
     * reading them throws.
     */
    private var sku_list : List<SingleSKUData>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = LayoutPriceSummarySheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hasDataValue = arguments
        if (hasDataValue!=null){
            try {
                // From API 33 the typed overload is used; older versions use the untyped call. Any
                // exception is only logged, and the sheet carries on without SKUs.
                sku_list = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelableArrayList("sku_list", SingleSKUData::class.java)
                }else{
                    arguments?.getParcelableArrayList("sku_list")
                }
            }catch (e:Exception){
                LOGGER.log(e.toString())
            }
        }

        // The SKU section is made visible only for a non-empty list, so an empty or missing list
        // leaves it as the layout defines it.
        sku_list?.let{ mSKUList->
            if (mSKUList.isNotEmpty()){
                val mSKUSummaryAdapter = SKUSummaryAdapter()
                jShow(binding.lytSkuList)
                binding.rvSKUList.adapter = mSKUSummaryAdapter
                mSKUSummaryAdapter.updateListNoCategoryAtAll(mSKUList)
            }
        }

        // The Price is read from the companion field, not from arguments.
        price?.let {mPrice->


            binding.rvSummaryBreakdown.layoutManager = LinearLayoutManager(requireContext())

            // The callback opens a tooltip anchored to the tapped view, using a freshly inflated
            // info layout.
            val mPriceBreakAdapter = NewPriceBreakAdapter(requireContext(), object : PricingAdaptersCallBacks{

                override fun showExtraPayInfo(view: View) {
                    val infoView = layoutInflater.inflate(R.layout.info_layout, null)
                    EFFJava.toolTipDialog(requireContext(),view,infoView,"This Fee allow us to support and improve your experience with Service Market.")
                }
            })
            binding.rvSummaryBreakdown.adapter = mPriceBreakAdapter

            // A null price list leaves the breakdown adapter empty.
            mPrice.priceListDtoList?.let { priceList->
                mPriceBreakAdapter.updateList(EFFJava.updatePriceArray(priceList))
            }
        }

        // With no Price, the sheet dismisses itself straight away and a toast explains the
        // failure.
        if (price == null){
            this.dismiss()
            showJToast("Something wrong with Price Summary")
        }
    }



    companion object{

        // Kept statically so the sheet can read it after being shown
        var price : Price? = null

        @JvmStatic
       fun show(price: Price?, fragmentManager: FragmentManager, bundle: Bundle?){
            // The Price is stored before the sheet is created, so onViewCreated can read it.
            this.price = price
            val sheet = PriceSummarySheet()
            // With a null bundle, the sheet has no arguments and skips reading SKUs.
            if (bundle != null){
                sheet.arguments = bundle
            }
            sheet.show(fragmentManager, sheet.tag)
        }
    }
}
