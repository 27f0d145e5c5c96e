/*
 * Shows the profiles from ProfilesRepository.localData() whose city_code matches
 * USER.currentCityCode as fixed-width cards with name, designation and picture. The filter runs
 * once when the adapter is built, so a later change to the current city or the repository needs a
 * new adapter. Tapping a card opens ProfileDetailFragment with the card's index passed as
 * "selected".
 */
package com.renvobex.app.adapters

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.data.ProfilesRepository
import com.renvobex.app.databinding.LayoutListProfileItemBinding
import com.renvobex.app.ui.dialogfragments.ProfileDetailFragment
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.app.USER
import com.squareup.picasso.Picasso

class ProfilesAdapter(
    val context: Context,
    val activity: AppCompatActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Shared by every instance and must be set before rows are bound, because at 0 each card
         * gets zero width.
         */
        var Width = 0
    }

    var response: String? = null

    val profilesData: MutableList<ProfilesData>? = ProfilesRepository.localData().filter {
        it.city_code == USER.currentCityCode
    } as MutableList<ProfilesData>

    class ProfilesHolder(val binding: LayoutListProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfilesHolder(
            parent AdapterBinding R.layout.layout_list_profile_item
        )

    }

    override fun getItemCount(): Int {
        return profilesData?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are left unbound when there is no activity, since the click handler needs its
        // supportFragmentManager.
        if (activity != null && holder is ProfilesHolder) {
            val binding = holder.binding
            val data = profilesData?.get(position)
            data?.let {
                // Each item takes 23% of the configured width
                val calculatedWidth = (Width * 23) / 100
                // Integer division truncates: a Width of 1080 gives 24840 / 100 = 248 pixels.
                val params = ViewGroup.LayoutParams(
                    calculatedWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.parent.layoutParams = params
                binding.tvName.text = it.name
                binding.tvDesignation.text = it.designation
                // The picture is loaded only when an image URL is present.
                if(it.image_url != null) {
                    Picasso.get()
                        .load(it.image_url)
                        .into(binding.ivProfile)
                }

                binding.parent.setOnClickListener {
                    if (activity != null) {
                        val bundle =  Bundle()
                        // The index points into the city-filtered profilesData, not into the full
                        // repository list.
                        bundle.putInt("selected",position)
                        val profileDetails = ProfileDetailFragment()
                        profileDetails.arguments =  bundle
                        profileDetails.show(
                            activity.supportFragmentManager,
                            ""
                        )
                    }
                }
            }
        }
    }
}
