/*
 * Drives a horizontal strip of selectable days with an optional trailing progress row. Days arrive
 * in batches that updateWeekList appends to days_list. While is_loading is true, one extra
 * show-more row sits at index days_list.size. The selection is kept as a date string and compared
 * on every bind to choose each day's background. Tapping an enabled day updates the selection,
 * passes the day to the SMHorizontalCalendarCallBack, passes its month Date to the adapter
 * callback, and redraws the whole list.
 */
package com.renvobex.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.databinding.JCalendarDayItemBinding
import com.renvobex.app.databinding.LayoutSmDayShowMoreItemBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.ConvertStringToDate
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.views.SMHorizontalCalendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SMHorizontalCalendarAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SMHorizontalCalendarAdapterCallBack {
        fun onMonthChange(date: Date)
    }

    private var adapterCallBack: SMHorizontalCalendarAdapterCallBack? = null
    fun setCallBack(adapterCallBack: SMHorizontalCalendarAdapterCallBack) {
        this.adapterCallBack = adapterCallBack
    }

    /**
     * These are view type ids; getItemViewType only ever returns UI_DATE or UI_SHOW_MORE.
     */
    private val UI_DATE = 1
    private val UI_SHOW_MORE = 2
    private val UI_LOADING = 3
    var days_list: MutableList<DateTimeDay> = mutableListOf()
    /**
     * Compared by string equality with each day's date, so every entry sharing that date is
     * highlighted. Null means no selection.
     */
    private var selected: String? = null
    private var is_loading: Boolean = false
    var callback: SMHorizontalCalendar.SMHorizontalCalendarCallBack? = null

    /**
     * Both formats follow the device locale. The weekday abbreviation is later uppercased with
     * Locale.ROOT.
     */
    val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd", Locale.getDefault())

    var fullDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than UI_SHOW_MORE gets the day layout.
        if (viewType == UI_SHOW_MORE)
            return ShowMoreViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_sm_day_show_more_item
                )
            )
        return MyViewHolder(
            AdapterBinding(
                parent,
                R.layout.j_calendar_day_item
            )
        )
    }

    class ShowMoreViewHolder(val binding: LayoutSmDayShowMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun is_loading(): Boolean {
        return is_loading
    }

    /**
     * Unlike setLoading, this does not notify. The row count and last view type change, so the
     * caller must trigger a refresh before the extra row appears or disappears.
     */
    fun set_loading(is_loading: Boolean) {
        this.is_loading = is_loading
    }

    fun setLoading(is_loading: Boolean) {
        this.is_loading = is_loading
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With 7 days and loading on, getItemCount is 8 and position 7 is the show-more row.
        if (is_loading && position == days_list.size) {
            return UI_SHOW_MORE
        } else
            return UI_DATE;
    }

    fun clearList() {
        days_list.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so callers wanting a fresh list call clearList first.
     */
    fun updateWeekList(days_list: List<DateTimeDay>) {
        this.days_list.addAll(days_list)
        notifyDataSetChanged()
    }

    fun setSelectedDate(day: DateTimeDay) {
        this.selected = day.date
        notifyDataSetChanged()
    }

    /**
     * Same as setSelectedDate, except that it also reports the day to the
     * SMHorizontalCalendarCallBack.
     */
    fun setFirstSelected(day: DateTimeDay) {
        this.selected = day.date
        if (callback != null) callback!!.getDateTimeDay(day)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (is_loading)
            days_list.size + 1
        else
            days_list.size
    }

    class MyViewHolder(val binding: JCalendarDayItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val day = days_list[position]
            // A null date falls back to a fixed string only for display; selection comparisons
            // still use day.date.
            val date = day.date ?: "2023-11-02"
            val date_for_maneuver =
                ConvertStringToDate(date, "yyyy-MM-dd")
            val date_string = dateFormat.format(date_for_maneuver.time)

            // Until a day is selected this fires on every bind, so scrolling reports the month of
            // each day as it is bound. Once a day is selected, only that day reports its month.
            if (adapterCallBack != null && (this.selected == null || this.selected == day.date))
                adapterCallBack!!.onMonthChange(date_for_maneuver.time)

            val day_string =
                dayFormat.format(date_for_maneuver.time).uppercase(Locale.ROOT)
            holder.binding.tvDate.text = date_string.toString()
            holder.binding.tvDayName.text = day_string.toString()

            // Hidden first because holders are recycled; it is shown again only when this day has
            // a tag.
            holder.binding.tvTimeSurcharge.jHide()

            if (day.tag != null) {
                holder.binding.tvTimeSurcharge.jShow()
                holder.binding.tvTimeSurcharge.text = day.tag!!.display_text
            }

            // The listener captures this bind's day, and taps on disabled days do nothing.
            holder.binding.parentLayout.setOnClickListener {
                if (!day.is_disabled) {
                    this.selected = day.date
                    if (callback != null) callback!!.getDateTimeDay(day)
                    if (adapterCallBack != null)
                        adapterCallBack!!.onMonthChange(date_for_maneuver.time)
                    notifyDataSetChanged()
                }
            }
            // Reset because a recycled holder may still carry the dimmed alpha of an earlier
            // disabled day.
            holder.binding.parentLayout.setAlpha(1f)

            holder.binding.parentLayout.setBackground(
                ContextCompat.getDrawable(
                    context,
                    if (this.selected == day.date)
                        R.drawable.back_rect_5_radius
                    else
                        R.drawable.back_rect_gray_color_5_radius
                )
            )
            // Disabled days are dimmed and lose their tag even when one exists, since this runs
            // after the tag is shown.
            if (day.is_disabled) {
                holder.binding.parentLayout.setAlpha(0.3f)
                holder.binding.tvTimeSurcharge.jHide()
            }
        } else if (holder is ShowMoreViewHolder) {
            // This holder only exists while is_loading is true, so in practice the progress is
            // shown whenever the row is bound.
            holder.binding.progress.setJVisibility(is_loading)
        }
    }

    fun setSMHorizontalCalendarCallBack(callback: SMHorizontalCalendar.SMHorizontalCalendarCallBack) {
        this.callback = callback
        notifyDataSetChanged()
    }
}
