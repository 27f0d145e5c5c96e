/*
 * Draws a vertical timeline of status steps in which each row shows a title, a description, a
 * connector line and an icon, all chosen by comparing the step's id with currentLevel. Rows are
 * built from GenericViewHolder, and each bind casts the holder's binding to
 * BookingDetailStatusLayoutBinding. updateList replaces the whole list and redraws every row, so
 * there is no per-item diffing.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.local.StatusTileData
import com.renvobex.app.databinding.BookingDetailStatusLayoutBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.setJVisibility

class BookingDetailStatusAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<StatusTileData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = GenericViewHolder(AdapterBinding(parent, R.layout.booking_detail_status_layout))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            val data = list[position]
            holder.binding.apply {
                this as BookingDetailStatusLayoutBinding
                tvStatus.text = data.title
                tvDescription.text = data.desc
                // The connector uses the full primary colour for steps already reached (id <=
                // currentLevel) and the faded variant for steps still ahead.
                line.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (data.id > data.currentLevel)
                            R.color.colorPrimary26Off
                        else
                            R.color.colorPrimary
                    )
                )
                // Steps more than one ahead are empty, the next step is half filled, reached steps are checked
                ivStatus.setImageResource(
                    if (data.id > data.currentLevel && data.id - data.currentLevel > 1)
                        R.drawable.iv_circle_empty
                    else if (data.id > data.currentLevel && data.id - data.currentLevel == 1) {
                        // Worked case with currentLevel 2: id 4 gets the empty circle, id 3 gets
                        // the half circle, and ids 2 and 1 get the check.
                        R.drawable.ic_half_circle
                    } else {
                        R.drawable.ic_full_check
                    }
                )
                // The last row has no following step, so its connector is hidden.
                line.setJVisibility(position != list.size - 1)
                // Padding is set in both branches so a recycled view never keeps the bottom gap
                // from a different position; only non-last rows get the 15sdp bottom spacing
                // between steps.
                if (position == list.size - 1) {
                    tvDescription.setPadding(0, context.resources.getDimensionPixelSize(R.dimen._3sdp), 0, 0)
                } else {
                    val paddingTop = context.resources.getDimensionPixelSize(R.dimen._3sdp)
                    val paddingBottom = context.resources.getDimensionPixelSize(R.dimen._15sdp)
                    tvDescription.setPadding(0, paddingTop, 0, paddingBottom)
                }
            }
        }
    }

    fun updateList(statusList: List<StatusTileData>) {
        // The caller's list is kept by reference, not copied.
        list = statusList
        notifyDataSetChanged()
    }
}
