/*
 * Binds SupportedService items into cards for a row, using the same item layout as the grid
 * adapter. The card size depends on the list size: a single item gets a wide, flat card, while
 * several items get narrower, taller cards. Each card shows an image, a name and an optional
 * banner, and image taps go to the listener when one is given.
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

class HorizontalSubServicesAdapter(val context : Context, var list  : List<SupportedService>,
                                   val listener: ServiceItemCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
      val itemView = parent.AdapterBinding<ItemLayoutTestJerksBinding>(R.layout.item_layout_test_jerks)
      return MyViewHolder(itemView)
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (holder is MyViewHolder){
         val item = list[position]
         // A single item takes almost the full width and a flatter shape
         val d =
            if (list.size == 1) HeadServiceAdapterRedesign.width * 95 else  HeadServiceAdapterRedesign.width * 45
         // Integer math, with a shared width of 1000 as an example: a single item gives 950 wide
         // and 950*43/100 = 408 high, while several items give 450 wide and 450*85/100 = 382 high.
         val width = (d) / 100
         val d1 = if (list.size == 1) width * 43 else (width * 85)
         val height = (d1) / 100
         val imageParams  = ViewGroup.LayoutParams(width, height)

         holder.binding.parent.layoutParams = imageParams
         holder.binding.parent.setPadding(0,0,10,3)

         Glide.with(context).load(item.image)
            .centerCrop()
            .into(holder.binding.ivImage)

         holder.binding.tvTitle.text = item.name

         // The banner shows only for a non-null banner_title; otherwise its text is reset to empty
         // for recycled views.
         holder.binding.tvPopular.setJVisibility(item.banner_title != null)
         holder.binding.tvPopular.setText(item.banner_title ?: "")

         // With no listener, no click handler is attached to the image.
         listener?.let {
            holder.binding.ivImage.setOnClickListener {
               listener.onListFragmentInteraction(item)
            }
         }

      }

   }


   override fun getItemCount(): Int = list.size
   inner class MyViewHolder(val binding: ItemLayoutTestJerksBinding) : RecyclerView.ViewHolder(binding.root)
}
