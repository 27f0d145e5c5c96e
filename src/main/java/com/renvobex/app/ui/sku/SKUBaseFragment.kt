/*
 * Shows a service's SKU catalogue as a product list with a horizontal category strip, and turns
 * the chosen quantities into the booking's slugs. onCreateView injects the view model, starts the
 * SKU fetch and subscribes to its state flow. On the first SUCCESS the recyclers are set up and
 * both adapters receive the shared header list. Adapter callbacks (requestCall, moveToPosition)
 * then rebuild the cart or scroll the list. Each change ends in saveStep, which writes the booking
 * back and refreshes the cost and the next-button state.
 */
package com.renvobex.app.ui.sku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.activities.redesign.ServiceRedesignActivity
import com.renvobex.app.dal.models.cancellation_charges.Slug
import com.renvobex.app.dal.models.outcomes.SKUHeaderData
import com.renvobex.app.dal.models.outcomes.SKUResponseData
import com.renvobex.app.dal.models.outcomes.Service
import com.renvobex.app.dal.models.requests.RequestSingleService
import com.renvobex.app.databinding.FragmentSkuBaseBinding
import com.renvobex.app.di.components.DaggerSKUComponent
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.fragments.redesign.BookingCommonRedesignFragment
import com.renvobex.app.ui.sku.adapters.SKUBaseAdapter
import com.renvobex.app.ui.sku.view_model.SKUViewModel
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.setJVisibility
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SKUBaseFragment : BookingCommonRedesignFragment(), SKUBaseAdapter.SKUBaseAdapterCallBack {

    /**
     * Kept across view recreations, so the null check in onCreateView runs the setup once per
     * fragment instance.
     */
    var binding: FragmentSkuBaseBinding? = null

    private val skuBaseAdapter: SKUBaseAdapter by lazy {
        SKUBaseAdapter(requireContext(), this, childFragmentManager)
    }

    private val skuCategoryAdapter: SKUBaseAdapter by lazy {
        SKUBaseAdapter(requireContext(), this, childFragmentManager, true)
    }

    var service: Service? = null

    /**
     * Recomputed from zero on every requestCall as the sum of quantity times price.
     */
    var totalAmount = 0.0

    @Inject
    lateinit var skuViewModel: SKUViewModel

    /**
     * Shared by both adapters and read by requestCall; it only grows, once, in mapResponse.
     */
    var list: MutableList<SKUHeaderData> = ArrayList()

    /**
     * Keeps setRecycler and mapResponse from running a second time, which would add a second
     * scroll listener and append the headers again.
     */
    private var one_time_success = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = FragmentSkuBaseBinding.inflate(inflater, container, false)
            service = ServicesUtil.getService(serviceActivity.service!!.id)
            // Injection must come before the next two steps, because getSKUs and observeResponse
            // both use the lateinit skuViewModel.
            DaggerSKUComponent.factory().create(requireContext(), service?.serviceCode ?: "").inject(this)
            // The fetch runs on an IO scope that is not tied to the fragment; its result reaches
            // the UI only through sku_state, which is collected on lifecycleScope.
            CoroutineScope(Dispatchers.IO).launch {
                skuViewModel.getSKUs(service?.serviceCode ?: "")
            }
            binding?.isLoading = true
            observeResponse()
        }
        return binding?.root ?: FragmentSkuBaseBinding.inflate(inflater, container, false).root
    }

    private fun setRecycler() {
        // Setting Category Adapter
        binding?.rvCategory?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvCategory?.adapter = skuCategoryAdapter

        // Setting SKU Recycler View Adapter
        binding?.rvSKU?.layoutManager = LinearLayoutManager(requireContext())
        skuBaseAdapter.setServiceCode(service?.serviceCode ?: "")
        binding?.rvSKU?.adapter = skuBaseAdapter
        // Both adapters hold the same list, so the last visible SKU position is used directly as
        // the category index to highlight and scroll to.
        binding?.rvSKU?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val pos = manager.findLastVisibleItemPosition()
                skuCategoryAdapter.targetTo(pos)
                binding?.rvCategory?.scrollToPosition(pos)
            }
        })
        // The category strip is hidden only when the service code equals "LDR".
        binding?.rvCategory?.setJVisibility(service?.serviceCode != "LDR")
    }

    override fun onResume() {
        super.onResume()
        // Any exception during this setup is logged and sends the user back home.
        try {
            // set enable WhatsApp Button
            if (service?.serviceCode == "DT") {
                (requireActivity() as ServiceRedesignActivity).whats_app_text = "Hello! Can I get more info on IV drips at Home?"
                (requireActivity() as ServiceRedesignActivity).initWhatsappButton()
            } else if (service?.serviceCode == "LT") {
                (requireActivity() as ServiceRedesignActivity).whats_app_text = "Hello! Can I get more info on Blood test at Home?"
                (requireActivity() as ServiceRedesignActivity).initWhatsappButton()
            }
            // The step is set before saveStep so that the saved state belongs to step 1.
            setCurrentStep(1)
            saveStep()
            updateView()
            serviceActivity.title = "Service Details"
            (activity as ServiceRedesignActivity?)?.toggleMenu(true)
            formListener.updateNextState(true)
        } catch (ex: Exception) {
            LOGGER.log(this, ex)
            backToHome()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        booking
        // Without a resolved service the about section cannot be filled, so the user is sent home.
        if (service != null) {
            binding?.aboutService?.setAboutService((requireActivity() as ServiceRedesignActivity) as AppCompatActivity?, service?.serviceCode, serviceActivity.service)
        } else {
            backToHome()
        }
    }

    private fun observeResponse() {
        if (!one_time_success) {
            // Only SUCCESS and LOADING change the UI; the other states are ignored and leave the
            // loading flag as it was.
            skuViewModel.sku_state.onEach {
                when (it) {
                    is GenericResponse.ERROR -> {
                    }
                    is GenericResponse.LOADING -> {
                        binding?.isLoading = true
                    }
                    is GenericResponse.NETWORK_NOT_AVAILABLE -> {
                    }
                    is GenericResponse.NOTHING_NO_DATA -> {

                    }
                    is GenericResponse.SUCCESS -> {
                        if (!one_time_success) {
                            binding?.isLoading = false
                            one_time_success = true
                            setRecycler()
                            mapResponse(it)
                        }
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }

    private fun mapResponse(genericResponse: GenericResponse.SUCCESS<SKUResponseData>) {
        if (genericResponse.data != null) {
            // The headers are appended rather than replaced; one_time_success ensures this happens
            // once.
            list.addAll(genericResponse.data.data)
            skuCategoryAdapter.updateList(list)
            skuBaseAdapter.updateList(list)
        }
        // Runs even when data is null, so the cost and the next-button state are still refreshed.
        saveStep()
    }

    override fun requestCall(parent_position: Int, position: Int) {
        // Slugs are rebuilt from scratch on every call, so the result depends only on the current
        // quantities in list. For example, quantities 2 at 150 and 1 at 300 give totalAmount 600
        // and two Slug entries.
        booking?.slug = ArrayList()
        booking?.selectedSlugs = ArrayList()
        totalAmount = 0.0
        for ((_, item) in list.withIndex()) {
            for (skuItem in item.product_skus) {
                if (skuItem.quantity > 0) {
                    totalAmount += skuItem.quantity * skuItem.price
                    // A missing id becomes "0" and a missing name becomes an empty string.
                    booking?.slug?.add(Slug(skuItem.id ?: "0", skuItem.quantity, skuItem.name
                            ?: "", skuItem.price))
                    booking?.selectedSlugs?.add(skuItem)
                }
            }
        }
        saveStep()
        // The summary update uses "PM" as the service code when service is null.
        if (activity != null && activity is ServiceRedesignActivity) {
            (activity as ServiceRedesignActivity?)!!.updateSKUSummaryList(booking!!.selectedSlugs, service?.serviceCode
                    ?: "PM")
        }
    }

    override fun saveStep() {
        // Does nothing while booking is null. It is called after every change to the cart, from
        // onResume and before moving on.
        booking?.let {
            if (serviceActivity.selectedAddress != null) {
                it.address = serviceActivity.selectedAddress
            }

            // The adapter's special-instruction text overwrites the booking comments on every
            // save.
            it.comments = skuBaseAdapter.specialInstructionText
            setBooking(it)
            super.saveStep()
            // Cost and next-button state both follow isComplete(), which is evaluated after the
            // booking has been stored.
            updateCost(isComplete())
            formListener.updateNextState(isComplete())
        }
    }

    override fun moveToPosition(position: Int) {
        binding?.rvSKU?.scrollToPosition(position)
        // Only position 0 sets the category highlight directly here.
        if (position == 0) {
            skuCategoryAdapter.targetTo(position)
        }
    }

    override fun onNextRequest() {
        if (isValid()) {
            (requireActivity() as ServiceRedesignActivity).hideWhatsAppButton()
            saveStep()
            formListener.onNext()
        }
    }

    override fun isValid(): Boolean {
        // Relies on requestCall having filled slug. An empty cart fails validation before the
        // minimum-price check is reached.
        if (booking.slug.size < 1) {
            AnimUtil.shake(binding?.rvSKU)
            showToast("Please add at least 1 SKU item in the cart.")
            return false
        }
        val minimum = getMinimumPriceError()
        // Any non-empty message from getMinimumPriceError blocks moving on and is shown as the
        // toast.
        if (minimum != null && minimum.isNotEmpty()) {
            AnimUtil.shake(binding?.rvSKU)
            showToast(minimum)
            return false
        }
        return true
    }

    override fun getBooking(): RequestSingleService {
        // Throws a ClassCastException if the stored booking is not a RequestSingleService.
        return super.getBooking() as RequestSingleService
    }
}
