/*
 * Renders past bookings as "book again" cards in a RecyclerView. Each SMBooking row shows the
 * service name, a formatted date and the technician names. Tapping the card opens the book-again
 * flow through ServiceProvider with the stored Activity. Items that are not SMBooking leave the
 * row as inflated. A null list yields no rows. The rating area is hidden on every bind.
 */
package com.renvobex.app.adapters.redesign

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.databinding.ItemBookAgainRedesignBinding
import com.renvobex.app.preferences.CONSTANTS
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.jHide
import java.util.Date
import java.util.concurrent.TimeUnit

class BookAgainHomeAdapter(
        private var list: List<Any>?,
        private var context: Context,
        var activity: Activity
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(AdapterBinding(parent, R.layout.item_book_again_redesign))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            if (list == null) return
            val o = list!![position]
            if (o is SMBooking) {
                val booking = o
                val binding = holder.binding
                binding.tvJobTitle.text = booking.serviceName
                // The booking's epoch millis are formatted as hour with AM/PM, full weekday, short
                // month, day and four-digit year.
                binding.tvDate.text = DateUtils.formatDate(Date(booking.dateTimeMillis),
                        "h a, EEEE, MMM dd, yyyy")
                // throttleFirst ignores repeat taps within the configured window, so a quick burst
                // of taps opens the book-again flow once.
                binding.cvParent.clicks().throttleFirst(CONSTANTS.THROTTLE_FIRST_BUTTON_CLICKS_DURATION, TimeUnit.MILLISECONDS).subscribe {
                    ServiceProvider.openBookAgain(booking, activity)
                }
                binding.layRating.jHide()
                // Workers' nicknames are joined with ", ", with no separator after the last one.
                // For example, workers A, B and C give "A, B, C". Without workers, the service
                // provider's name is used, or an empty string when there is no provider.
                if (booking.workersList != null && !booking.workersList.isEmpty()) {
                    val workersList = booking.workersList
                    if (workersList != null) {
                        val buffer = StringBuffer()
                        for ((i, each) in workersList.withIndex()) {
                            if (i != workersList.size - 1) {
                                buffer.append(each.nickName + ", ")
                            } else buffer.append(each.nickName)
                        }
                        if (workersList.size > 0) {
                            binding.tvTechName.text = buffer.toString()
                        }
                    }
                } else {
                    val provider = booking.serviceProvider
                    if (booking.serviceProvider != null) {
                        binding.tvTechName.text = provider.name
                    } else {
                        binding.tvTechName.text = ""
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (list != null)
            list!!.size
        else 0
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can fill the card's views directly.
     */
    inner class MyViewHolder(binding: ItemBookAgainRedesignBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ItemBookAgainRedesignBinding

        init {
            this.binding = binding
        }
    }
}
