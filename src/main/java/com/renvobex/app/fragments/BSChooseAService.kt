/*
 * Shows a bottom sheet that lists services and opens a booking for the one the user taps. When
 * openAll is false, it lists the deal's applicable_services and resolves each row's service code
 * to a stored service. When openAll is true, it loads every supported service for "Pest Control"
 * in the background and passes that list to the nested adapter. The dialog owns subList and hands
 * the same list instance to the adapter. Load coroutines run on a MainScope that onStop cancels.
 */
package com.renvobex.app.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvobex.app.R
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesDeals
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesServices
import com.renvobex.app.databinding.ItemSearchServicesChildBinding
import com.renvobex.app.databinding.LayoutMultipleServicesBottomSheetBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.setJVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BSChooseAService(
    context: Context,
    activity: Activity, @StyleRes themeResId: Int, var item: DigitalWalletCodesDeals?,
    var openAll: Boolean = false
) : BottomSheetDialog(context, themeResId) {

    /**
     * The adapter receives this same list instance in its constructor, so items updateList appends
     * here show up once the adapter is notified.
     */
    var subList: MutableList<SupportedService> = ArrayList()
    val binding = LayoutMultipleServicesBottomSheetBinding.inflate(layoutInflater)
    private var adapter: MultipleServicesAdapter? = null
    var services: List<DigitalWalletCodesServices>? = ArrayList()
    var mActivity: Activity? = null
    private val scope = MainScope()

    init {
        setContentView(binding.root)
        mActivity = activity
        // A missing deal, or a deal with no applicable_services, leaves services as an empty list
        // rather than null.
        services = item?.applicable_services ?: ArrayList()
        // The sheet stays fully expanded and cannot be dragged away, so ivClose is the in-sheet
        // way to close it.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.statusBarColor = context.getColor(R.color.colorPrimary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no deal, code falls back to an empty string, and that value is later passed to
        // openBookingService.
        adapter = MultipleServicesAdapter(this, context, mActivity, services, item?.code ?: "", subList, openAll)

        // Loads all supported services off the main thread before showing them
        if (openAll) {
            // withContext suspends until updateList finishes, so adapter.updateList runs on the
            // main thread only after subList has been filled.
            scope.launch {
                withContext(Dispatchers.Default) {
                    updateList()
                }
                adapter?.updateList(subList)
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // For example, openAll = true always gives "Multiple Services", even when the deal has its
        // own applicable_services_type.
        binding.tvHead.text = if (item?.applicable_services_type != null && !openAll) item?.applicable_services_type else "Multiple Services"
        binding.rvServices.setLayoutManager(LinearLayoutManager(context))
        binding.rvServices.setHasFixedSize(true)
        binding.rvServices.adapter = adapter

        // The empty-state label appears only in deal mode with zero services, and stays hidden in
        // openAll mode even while loading.
        binding.tvNoService.setJVisibility(if (!openAll) (services == null || (services?.size ?: 0) == 0) else false)
        // The list is hidden only in deal mode with null services; an empty list stays visible
        // with zero rows.
        binding.rvServices.setJVisibility(!(!openAll && services == null))

    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops any pending load so it cannot append to subList after the sheet stops.
        scope.cancel()
    }

    /**
     * Fetches on IO, then appends and notifies on Main, and returns the result of addAll (true
     * when at least one service was added).
     */
    suspend fun updateList(): Boolean {
        val loaded = withContext(Dispatchers.IO) {
            ServiceProvider.getSupportedServices(context, "Pest Control")
        }
        return withContext(Dispatchers.Main) {
            subList.addAll(loaded).also { adapter?.notifyDataSetChanged() }
        }
    }

    class MultipleServicesAdapter(
        val parent: BSChooseAService,
        val context: Context,
        val activity: Activity?,
        val services: List<DigitalWalletCodesServices>?,
        val code: String?,
        var subList: List<SupportedService> = ArrayList(),
        val openAll: Boolean = false
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val scope = MainScope()

        inner class GridViewHolder(val binding: ItemSearchServicesChildBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return GridViewHolder(
                parent.AdapterBinding(R.layout.item_search_services_child)
                        as ItemSearchServicesChildBinding
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind runs as a coroutine on the main dispatcher, not directly inside
            // onBindViewHolder.
            scope.launch {
                if (holder is GridViewHolder) {

                    val binding = holder.binding

                    // The data source chosen here must match the one getItemCount uses, or
                    // position could run past the list.
                    if (openAll) {
                        val item = subList[position]

                        // A failed image load is ignored, and the row still gets its name and
                        // click action.
                        try {
                            Glide.with(context).load(item.image).into(binding.ivBanner)
                        } catch (ex: Exception) {
                        }

                        // The sheet dismisses before the booking opens, passing the tapped service
                        // and the deal code.
                        binding.parentLayout.setOnClickListener {
                            parent.dismiss()
                            ServiceProvider.openBookingService(context, item, code, activity)
                        }
                        binding.tvName.text = item.name ?: "Service Name"

                    } else {


                        val service = services?.get(position)

                        // A missing entry or serviceCode falls back to "PM" for the lookup.
                        val serviceCode = service?.serviceCode ?: "PM"

                        val dbService = ServiceProvider.findServiceByServiceCode(context, serviceCode)

                        if (dbService != null) {
                            Glide.with(context).load(dbService.image).into(binding.ivBanner)
                            binding.parentLayout.setOnClickListener {
                                parent.dismiss()
                                ServiceProvider.openBookingService(context, dbService, code, activity)
                            }
                        } else {
                            // Holders are reused, so clearing the listener stops an unmatched row
                            // from keeping the previous row's action.
                            binding.parentLayout.setOnClickListener(null)
                        }
                        // The name comes from the deal's entry even when the stored-service lookup
                        // fails.
                        binding.tvName.text = service?.name ?: "Service Name"
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return if (openAll) {
                subList.size
            } else services?.size ?: 0
        }

        /**
         * Swaps in the new list reference and redraws every row.
         */
        fun updateList(list: List<SupportedService> = ArrayList()) {

            this.subList = list
            notifyDataSetChanged()

        }
    }

    companion object {
        /**
         * This factory fixes the theme overlay; note that it takes item before activity, while the
         * constructor takes them the other way round.
         */
        fun getInstance(
            context: Context,
            item: DigitalWalletCodesDeals?, activity: Activity, openAll: Boolean = false
        ): BSChooseAService {
            return BSChooseAService(context, activity, R.style.ThemeOverlay_App_BottomSheetDialog, item, openAll)
        }
    }
}
