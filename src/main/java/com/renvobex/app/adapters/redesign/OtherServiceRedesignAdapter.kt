/*
 * Lists SupportedService entries as simple rows, each with an icon and a name, and reports taps
 * through OtherServiceAdapterCallback.onServiceTap. The list is given at construction and defaults
 * to empty, in which case no rows are shown.
 */
package com.renvobex.app.adapters.redesign

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.callbacks.OtherServiceAdapterCallback
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.databinding.ItemOtherServiceBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding

class OtherServiceRedesignAdapter(private val list : List<SupportedService> = ArrayList() , private val callBack : OtherServiceAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericViewHolder(parent.AdapterBinding<ItemOtherServiceBinding>(R.layout.item_other_service))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder){
            val service = list[position]
            (holder.binding as ItemOtherServiceBinding).apply {
                // service.image is used as a drawable resource id here.
                iv.setImageResource(service.image)
                // The name is trimmed, so leading or trailing whitespace in the data does not show
                // in the row.
                tv.text = service.name.trim()
                root.setOnClickListener {
                    callBack.onServiceTap(service)
                }
            }
        }
    }
}
