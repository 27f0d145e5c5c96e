/*
 * A bottom sheet that lists insurance providers and has a collapsible "how it works" checklist. On
 * view creation it builds both lists, then fills the provider list from a process-wide cache in
 * InsuranceProviderGlobalData, or fetches it over the network the first time. Tapping the
 * checklist header shows either the checklist or the provider list, search and bottom area. When
 * the adapter reports a chosen item, the sheet dismisses.
 */
package com.renvobex.app.ui.bottomsheetdialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvobex.app.adapters.ChecklistRedesignAdapter
import com.renvobex.app.adapters.redesign.SearchInsuranceProviderAdapter
import com.renvobex.app.dal.models.InsuranceProviderGlobalData
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.outcomes.InsuranceProvidersModel
import com.renvobex.app.dal.models.requests.RequestInsuranceProvider
import com.renvobex.app.databinding.LayoutInsuranceProvidersListBinding
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility

class InsuranceProvidersBottomSheet : BaseBottomSheetDialogFragment(),
    SearchInsuranceProviderAdapter.SearchInsuranceProviderAdapterCallBack {
    lateinit var binding: LayoutInsuranceProvidersListBinding
    private var how_it_works_adapter: ChecklistRedesignAdapter? = null
    private var search_insurane_provider_adapter: SearchInsuranceProviderAdapter? = null
    var subList: List<SupportedService> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutInsuranceProvidersListBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Holds the fixed checklist text, filled by setHowItWorksRecycler and handed to the checklist
     * adapter.
     */
    private val serviceCheckPoints: MutableList<String> = ArrayList()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.arguments
        // Toggles between the "how it works" checklist and the provider search views
        binding.howItWorksParent.setOnClickListener {
            // Flips the checklist's visibility first. The later calls read the new value, so the
            // arrow is flipped upside down when the checklist is hidden. The provider list, bottom
            // layout and search layout are visible exactly when the checklist is not.
            setJVisibility(binding.rvCheckList, binding.rvCheckList.visibility != View.VISIBLE)
            binding.ivArrow.scaleY = if (binding.rvCheckList.visibility == View.VISIBLE) 1f else -1f
            setJVisibility(
                binding.rvProviders,
                binding.rvCheckList.visibility != View.VISIBLE
            )
            setJVisibility(
                binding.bottomLayout,
                binding.rvCheckList.visibility != View.VISIBLE
            )
            setJVisibility(binding.searchLayout,
                binding.rvCheckList.visibility != View.VISIBLE)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The adapters must exist before getProviders runs. Its updateList calls use ?. and would
        // do nothing on a null adapter.
        setHowItWorksRecycler()
        setInsuranceProviderRecycler()
        clickListeners()
        getProviders()


    }
    private fun setInsuranceProviderRecycler() {
        // Starts with whatever the shared cache holds right now. getProviders pushes the fetched
        // or cached list in afterwards.
        search_insurane_provider_adapter = SearchInsuranceProviderAdapter(requireContext(),
            requireActivity(), this@InsuranceProvidersBottomSheet,
            InsuranceProviderGlobalData.getList()
        )
        binding.rvProviders.adapter = search_insurane_provider_adapter
    }
    // Fetches the provider list once and caches it in InsuranceProviderGlobalData
    private fun getProviders() {
        // Only the first successful fetch sets isUpdatedOnce. A null outcome leaves the flag
        // false, so the next time a sheet is opened the request is sent again.
        if(!InsuranceProviderGlobalData.isUpdatedOnce) {
            binding.progress.jShow()
            binding.rvProviders.jHide()
            RequestInsuranceProvider().send { outcome, _, _ ->
                binding.progress.jHide()
                binding.rvProviders.jShow()
                if (outcome != null) {
                    // Assumes the outcome wraps an InsuranceProvidersModel. Any other type throws
                    // a ClassCastException here.
                    val myRes = outcome.get() as InsuranceProvidersModel
                    // The cache is updated before the flag is set and before the adapter reads it
                    // back, so the adapter gets the new data.
                    InsuranceProviderGlobalData.updatedList(myRes.data)
                    InsuranceProviderGlobalData.isUpdatedOnce = true
                    search_insurane_provider_adapter?.updateList(InsuranceProviderGlobalData.getList())
                }
            }
        } else {
            // The cached list is used without a network call. It is pushed again because the
            // adapter was built from the list as it was at creation time.
            search_insurane_provider_adapter?.updateList(InsuranceProviderGlobalData.getList())
            binding.rvProviders.jShow()
        }
        binding.progress.jHide()
    }
    private fun setHowItWorksRecycler() {
        // The texts are hard-coded in this order and shown as the checklist rows.
        serviceCheckPoints.add("Dusting, wiping and cleaning all tops and surfaces in the home.")
        serviceCheckPoints.add("Sweeping, vacuuming and mopping all floors in the home.")
        serviceCheckPoints.add(
            "Washing dishes, and cleaning all surfaces" +
                    " and fixtures in the kitchen."
        )
        serviceCheckPoints.add("Cleaning all floors and fixtures in all bathrooms.")
        serviceCheckPoints.add(
            "Laundry and ironing, and cleaning of " +
                    "interior windows if requested."
        )
        serviceCheckPoints.add("Cleaning materials can be provided at an additional charge.")
        serviceCheckPoints.add(
            "Using the most premium of salon brands, like Essie, Orly," +
                    " Dermalogica, Kevin Murphy and more, our" +
                    "Luxury Salon Service comes with a Service Guarantee.   Our services include:"
        )
        serviceCheckPoints.add("Nail care:  Choose from over 30 shades of nudes, reds and seasonal colors from Essie or Orly. ")
        serviceCheckPoints.add("Hair Care:  We offer hair trimming, styling and blowouts using products from L'Oreal and Kevin Murphy")
        serviceCheckPoints.add("Waxing and Threading: Our hair removal services using only the best waxing products, such as Rica, leaving your skin feeling supple and smooth. ")
        serviceCheckPoints.add("Facials:  Rejuvenate your skin with our award winning facials by Dermalogica. ")
        serviceCheckPoints.add("Eyebrows and Lashes:  Eyebrow threading and eyelash filling services to give that extra definition for your eyes and brows. ")
        serviceCheckPoints.add("Make up:  Glam up for your event with our fab make up packages. ")
        serviceCheckPoints.add("*Service guarantee:  While our stylists always aspire to deliver the best experience, sometimes things may not go as planned. Our Signature Salon Service comes with a Service Guarantee.   Please refer to our Terms and Conditions for the full details of our Service Guarantee. ")
        how_it_works_adapter = ChecklistRedesignAdapter(requireContext(), serviceCheckPoints)
        binding.rvCheckList.adapter = how_it_works_adapter
    }
    private fun clickListeners() {
    }

    /**
     * Called by SearchInsuranceProviderAdapter when an item is chosen. The item is ignored here,
     * and the sheet just closes.
     */
    override fun getItem(item: String?) {
        dismiss()
    }


}
