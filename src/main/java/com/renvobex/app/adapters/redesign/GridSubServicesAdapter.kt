/*
 * Binds a list of SupportedService items into fixed-size cards, each showing an image, a name and
 * an optional "popular" banner. The card size comes from HeadServiceAdapterRedesign.width. Taps on
 * the image go to the optional ServiceItemCallback.
 */
package com.renvobex.app.adapters.redesign

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvobex.app.R
import com.renvobex.app.callbacks.ServiceItemCallback
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.databinding.ItemLayoutTestJerksBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility

class GridSubServicesAdapter(val context: Context, var list: List<SupportedService>,
                             val listener:ServiceItemCallback?) : RecyclerView.Adapter<GridSubServicesAdapter.GridViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val itemView = parent.AdapterBinding<ItemLayoutTestJerksBinding>(R.layout.item_layout_test_jerks)
        return GridViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val binding = holder.binding
        val item = list[position]
        // Integer math gives a card 47% of the shared width, with a height of 90% of that; for
        // example, a width of 1000 gives 470 by 423.
        val width = (HeadServiceAdapterRedesign.width * 47) / 100
        val height = (width * 90) / 100
        val imageParams = ViewGroup.LayoutParams(width, height)

        binding.parent.layoutParams = imageParams
        binding.parent.setPadding(0,0,10,3)

        Glide.with(context).load(item.image).centerCrop().into(binding.ivImage)

        binding.tvTitle.text = item.name

        // The text is set to an empty string when banner_title is null, so a recycled card does
        // not show a stale banner.
        binding.tvPopular.setJVisibility(item.banner_title != null)
        binding.tvPopular.setText(item.banner_title ?: "")


        // Only the image is clickable, and with a null listener a tap does nothing.
        binding.ivImage.setOnClickListener {
            listener?.onListFragmentInteraction(item)
        }
    }

    override fun getItemCount(): Int = list.size
    inner class GridViewHolder(val binding: ItemLayoutTestJerksBinding) : RecyclerView.ViewHolder(binding.root)
}
