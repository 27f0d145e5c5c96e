/*
 * Lists profile cards for the user's current city. The list is filtered once, at construction,
 * from ProfilesRepository.localData() by USER.currentCityCode, so a later change of city or data
 * shows only in a new adapter. Each row loads its image through Picasso and fills a nested
 * ProfileOtherSpecsAdapter.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.data.ProfilesRepository
import com.renvobex.app.databinding.LayoutSingleProfileDetailItemBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.app.USER
import com.squareup.picasso.Picasso

class SingleProfileDetailAdapter(val context: Context) :
    RecyclerView.Adapter<SingleProfileDetailAdapter.MyViewHolder>() {
    private val profilesData: MutableList<ProfilesData>?

    init {
        profilesData =
            ProfilesRepository.localData().filter { it.city_code == USER.currentCityCode } as MutableList<ProfilesData>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            AdapterBinding(
                parent,
                R.layout.layout_single_profile_detail_item
            )
        )
    }

    class MyViewHolder(val binding: LayoutSingleProfileDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return profilesData?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: LayoutSingleProfileDetailItemBinding = holder.binding
        val list = profilesData?.get(position)
        if (list != null) {
            // When image_url is null, no load is made and ivProfile keeps whatever it showed
            // before.
            if (list.image_url != null)
                Picasso.get().load(list.image_url).into(data.ivProfile)
            data.tvName.text = list.name
            data.tvDesignation.text = list.designation
            data.tvExperience.text = list.experience
            // A new nested adapter is built on every bind, from that profile's own list.
            data.rvOtherSpecs.adapter = ProfileOtherSpecsAdapter(list.list)
        }
    }
}
