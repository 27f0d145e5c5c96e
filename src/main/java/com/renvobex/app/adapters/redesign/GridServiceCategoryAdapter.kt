/*
 * Shows the service categories from ServiceProvider in a grid, each cell with a title, a
 * Glide-loaded image and an optional discount badge. Tapping a cell runs open, which either
 * launches the category's first service directly or shows a SeeAllServicesFragment for the
 * category. The category list is copied once, when the adapter is built, so later changes in
 * ServiceProvider do not reach this adapter.
 */
package com.renvobex.app.adapters.redesign

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.renvobex.app.R
import com.renvobex.app.dal.models.local.ServiceCategory
import com.renvobex.app.databinding.ItemServiceCategoryLayoutBinding
import com.renvobex.app.fragments.redesign.SeeAllServicesFragment
import com.renvobex.app.preferences.CONSTANTS
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.jShow
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class GridServiceCategoryAdapter(val context : Context, val activity :FragmentActivity) : RecyclerView.Adapter<GridServiceCategoryAdapter.GridViewHolder>() {

    // All categories except the one with id 8
    val list: List<ServiceCategory> = ArrayList<ServiceCategory>().apply {
        ServiceProvider.getCategoryServiceList().forEach {
            if (it.id != 8)
                add(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val itemView = parent.AdapterBinding<ItemServiceCategoryLayoutBinding>(R.layout.item_service_category_layout)
        return GridViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            this.tvTitle.text = item.title
            Glide.with(context).load(item.image).into(ivCtgry)

            // throttleFirst passes the first tap and drops any further taps within
            // CONSTANTS.THROTTLE_FIRST_BUTTON_CLICKS_DURATION milliseconds, so a quick double tap
            // opens the category only once.
            cvParent.clicks()
                    .throttleFirst(CONSTANTS.THROTTLE_FIRST_BUTTON_CLICKS_DURATION , TimeUnit.MILLISECONDS)
                    .subscribe {
                        open(item)
                    }

            // A null percent_off clears and hides tvDiscount; only a non-null value sets and shows
            // it.
            item.percent_off?.let {
                tvDiscount.text = it
                tvDiscount.jShow()
            }
            // The explicit reset is needed because a recycled holder would otherwise keep the
            // badge text and visibility of the item it showed before.
            if (item.percent_off == null) {
                tvDiscount.text = ""
                tvDiscount.visibility = View.GONE
            }
        }
    }

    private fun open(item: ServiceCategory){
        // If open_first is set but services_list is empty, the code falls back to the sheet, so
        // index 0 is only read from a non-empty list.
        if(item.open_first && item.services_list.isNotEmpty()){
            ServiceProvider.openService(activity,item.services_list[0])
        }else{
            SeeAllServicesFragment.getInstance(item.id).show(activity.supportFragmentManager,"")
        }
    }
    override fun getItemCount(): Int = list.size
    inner class GridViewHolder(val binding : ItemServiceCategoryLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
