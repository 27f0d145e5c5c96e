/*
 * Shows a horizontal run of calendar days as tappable cells, with an extra "show more" cell added
 * at the end while more days are still loading. Callers push data in through updateWeekList,
 * setLoading and the selection setters, and each of these redraws the whole list. The selected
 * Date is kept here and compared with each day during binding to pick its background. Taps on
 * enabled days store the selection and report it to the day-selection callback, and every bound
 * cell reports its date through the month-change callback. Disabled or weekly-off days are dimmed
 * and only show a toast when tapped.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.SMDay
import com.renvobex.app.databinding.JCalendarDayItemBinding
import com.renvobex.app.databinding.LayoutSmDayShowMoreItemBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.jHide
import com.renvobex.app.views.JCalendarView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JCalendarDatesAdapter(val context: Context, val callBack: JCalendarDatesAdapterCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: onCreateViewHolder builds the show-more layout for UI_SHOW_MORE and the day
     * layout for any other value.
     */
    private val UI_DATE: Int = 1
    private val UI_SHOW_MORE: Int = 2
    private val UI_LOADING: Int = 3

    /**
     * Starts true, so before the first updateWeekList the list shows only the single show-more row
     * (item count 0 + 1).
     */
    var is_loading: Boolean = true
    var days_list: List<SMDay> = arrayListOf()
    private var setDaySelectionCallBack: JCalendarView.JCalendarViewDaySelectCallBack? = null

    /**
     * Compared with each day's date using Date equality, so a day counts as selected only when its
     * timestamp is identical to the millisecond.
     */
    private var selected: Date? = null

    override fun getItemViewType(position: Int): Int {
        // The extra row sits one past the last day: with 7 days and loading on, position 7 is the
        // show-more cell and positions 0 to 6 are dates.
        return if (is_loading && position == days_list.size) {
            UI_SHOW_MORE
        } else {
            UI_DATE
        }
    }

    fun setLoading(is_loading: Boolean) {
        this.is_loading = is_loading
        notifyDataSetChanged()
    }

    /**
     * Replacing the list also ends loading, which drops the trailing show-more row.
     */
    fun updateWeekList(days_list: List<SMDay>) {
        this.days_list = days_list
        this.is_loading = false
        notifyDataSetChanged()
    }

    fun updateSelectedDate(selected: Date?) {
        this.selected = selected
        notifyDataSetChanged()
    }

    /**
     * Unlike a tap, this selects and reports the day without checking is_disabled or
     * is_weekly_off.
     */
    fun setFirstSelected(selected: SMDay) {
        this.selected = selected.date
        this.setDaySelectionCallBack?.getSelectedDaya(selected)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == UI_SHOW_MORE) {
            ShowMoreViewHolder(AdapterBinding(parent, R.layout.layout_sm_day_show_more_item))
        } else {
            MyViewHolder(AdapterBinding(parent, R.layout.j_calendar_day_item))
        }
    }

    override fun getItemCount(): Int {
        return if (is_loading) days_list.size + 1 else days_list.size
    }

    class MyViewHolder(val binding: JCalendarDayItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ShowMoreViewHolder(val binding: LayoutSmDayShowMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * These give the short weekday name and the two-digit day of month shown in each cell, both in
     * the device locale, so the 5th renders as "05".
     */
    val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
    var fullDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun setDaySelectionCallBack(callBack: JCalendarView.JCalendarViewDaySelectCallBack) {
        this.setDaySelectionCallBack = callBack
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // Only date holders reach here, so position is always below days_list.size, and the
            // show-more holder is left as it was inflated.
            val day = days_list[position]
            val date = fullDateFormat.format(day.date)
            val iDate = dateFormat.format(day.date)
            // Fires on every bind, so scrolling reports the date of each newly bound day, not just
            // the selected one.
            this.callBack.onMonthChange(day.date)
            val iDay = dayFormat.format(day.date).uppercase(Locale.ROOT)
            val binding = holder.binding

            binding.tvDate.text = iDate
            binding.tvDayName.text = iDay
            binding.tvTimeSurcharge.jHide()

            binding.parentLayout.setOnClickListener {
                if (day.is_disabled || day.is_weekly_off) {
                    Toast.makeText(this.context, "The day is off", Toast.LENGTH_SHORT).show()
                } else {
                    this.selected = day.date
                    this.setDaySelectionCallBack?.getSelectedDaya(day)
                        ?.apply { this@JCalendarDatesAdapter.callBack.onMonthChange(day.date) }
                    // A full redraw moves the selected background from the old cell to the new
                    // one.
                    notifyDataSetChanged()
                }
            }

            // Alpha is reset first because a recycled holder may still carry 0.3 from a disabled
            // day.
            binding.parentLayout.setAlpha(1.0f)
            if (selected == day.date) {
                binding.parentLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.back_rect_5_radius)
            } else {
                binding.parentLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.back_rect_gray_color_5_radius)
            }

            if (day.is_disabled || day.is_weekly_off) {
                binding.parentLayout.setAlpha(0.3f)
            }
        }
    }

    /**
     * Receives the date of each bound day and of each tapped day.
     */
    interface JCalendarDatesAdapterCallBack {
        fun onMonthChange(date: Date)
    }
}
