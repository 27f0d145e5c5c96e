/*
 * Shows a horizontally scrolling list of days, loaded page by page, with the current month's name
 * above it. getDates sends the service and city codes, the page index, the page size, the user's
 * disabled days and the multi flag. Each result is appended to the adapter; on the first load, the
 * first enabled day is preselected. A full page moves the page index forward and enables more
 * loading. A scroll listener fetches the next page when the last item becomes visible and no
 * request is in flight. setUsersDisabledDays resets the page and the list before it reloads.
 */
package com.renvobex.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.adapters.SMHorizontalCalendarAdapter
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.dal.models.requests.RequestNewDateAndTime
import com.renvobex.app.databinding.JCalendarViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SMHorizontalCalendar : ConstraintLayout,
    SMHorizontalCalendarAdapter.SMHorizontalCalendarAdapterCallBack {

    lateinit var binding: JCalendarViewBinding
    lateinit var adapter: SMHorizontalCalendarAdapter

    /**
     * This is a zero-based page index. It advances only after a page arrives with at least SIZE
     * items.
     */
    private var PAGE_NO = 0

    private var SIZE = 20
    private var currently_selected_date: DateTimeDay? = null

    private var service_code = "PM"

    private var city_code = "DXB"

    /**
     * This flag is true while a request is in flight, so the scroll listener does not start a
     * second fetch.
     */
    var is_loading = false
    var more_to_load = false
    /**
     * This stays true until a first enabled day has been preselected. setUsersDisabledDays sets it
     * back to true when it reloads.
     */
    private var load_first_time = true
    var multi_request = false
    private val daysOffByUser = mutableListOf<Int>()
    var frequency = ""

    constructor(context: Context) : super(context) {
        initView()
        initRecycler()
    }

    constructor(ctx: Context, atts: AttributeSet) : super(ctx, atts) {
        initView()
        initRecycler()
    }

    fun setCurrentlySelectedDate(value: DateTimeDay) {
        currently_selected_date = value
        adapter.setSelectedDate(value)
    }

    /**
     * The page is reset and the list cleared first, so new results replace the old days instead of
     * being appended to them.
     */
    private fun refreshDates() {
        PAGE_NO = 0
        adapter.clearList()
        getDates()
    }

    /**
     * Any frequency containing "multiple", in any case, is normalized. The list argument is used
     * only in the multiple mode. Example: with [1,3] already stored in multiple mode, passing
     * [1,3] again does nothing, while passing [2] reloads with [2].
     */
    fun setUsersDisabledDays(list: List<Int>, frequ: String) {
        var frequency = frequ
        if (frequency.contains("multiple", true)) {
            frequency = "MULTIPLE_TIMES_WEEK"
        }
        // This is set on every call from the new frequency, so later page fetches send the flag
        // that matches it even when no reload is triggered.
        multi_request = frequency.equals("MULTIPLE_TIMES_WEEK", true)
        // Switching to a frequency that is not multiple, from multiple or from the first call
        // (empty frequency), clears the disabled days and reloads. A non-multiple to non-multiple
        // change reloads nothing.
        if (!frequency.equals("MULTIPLE_TIMES_WEEK", true) &&
            (this.frequency.equals("MULTIPLE_TIMES_WEEK", true) || this.frequency.isEmpty())
        ) {
            daysOffByUser.clear()
            load_first_time = true
            refreshDates()
        } else if (frequency.equals(
                "MULTIPLE_TIMES_WEEK",
                true
            ) && (daysOffByUser != list || list.isEmpty())
        ) {
            daysOffByUser.clear()
            daysOffByUser.addAll(list)
            load_first_time = true
            multi_request = true
            refreshDates()
        }
        // The field is stored last, so the checks above compare against the previous frequency.
        this.frequency = frequency
    }


    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = JCalendarViewBinding.inflate(inflater)
        addView(binding.root)
    }

    /**
     * This stores the codes without fetching; initCodes fetches right away.
     */
    fun initSimpleCode(service_code: String, city_code: String) {
        this.service_code = service_code
        this.city_code = city_code
    }

    /**
     * PAGE_NO is not reset and the list is not cleared, so a repeated call asks for the current
     * page again.
     */
    fun initCodes(service_code: String, city_code: String) {
        this.service_code = service_code
        this.city_code = city_code
        getDates()
    }

    /**
     * The callback is kept by the adapter, not by this view.
     */
    fun setCallBack(callBack: SMHorizontalCalendarCallBack) {
        adapter.setSMHorizontalCalendarCallBack(callBack)
    }

    /**
     * The request takes the field values current at call time, including the page index.
     */
    fun getDates() {
        val request =
            RequestNewDateAndTime(
                service_code, city_code, PAGE_NO, SIZE, daysOffByUser,
                multi_request
            )
        is_loading = true
        adapter.setLoading(is_loading)
        // The loading flag is cleared whether or not a result arrived. When outcome is null, the
        // list, the page and more_to_load stay unchanged.
        request.send { outcome, requestee, no_connection ->
            val calendar = this@SMHorizontalCalendar

            calendar.is_loading = false
            adapter.setLoading(false)
            outcome?.run {
                val list = outcome.get() as List<DateTimeDay>
                adapter.updateWeekList(list)
                // on the first load of the first page, preselect the first enabled day
                if (load_first_time && PAGE_NO == 0 && list.isNotEmpty()) {
                    var loop = list.iterator()
                    while (loop.hasNext()) {
                        if (!loop.next().is_disabled) {
                            break
                        }
                    }
                    // This pass selects the first day whose is_disabled is false. If every day is
                    // disabled, load_first_time stays true.
                    loop = list.iterator()
                    while (loop.hasNext()) {
                        val dayTime = loop.next()
                        if (!dayTime.is_disabled) {
                            calendar.adapter.setFirstSelected(dayTime)
                            load_first_time = false
                            break
                        }
                    }
                }
                // Example: with SIZE 20, a page of 20 days moves PAGE_NO from 0 to 1 and keeps
                // paging on. A page of 12 sets more_to_load to false, which stops scroll-driven
                // loading.
                if (list.size >= SIZE) {
                    calendar.PAGE_NO++
                    calendar.more_to_load = true
                } else calendar.more_to_load = false
            }
        }
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvDates.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // total_items is the index of the last item. Example: with 20 items loaded, a
                // fetch happens once the item at index 19 is visible.
                val last_visible_item = layoutManager.findLastVisibleItemPosition()
                val total_items = layoutManager.itemCount - 1
                if (more_to_load && !is_loading && last_visible_item == total_items) {
                    getDates()
                }
            }
        })
        // Passing this view as the adapter's callback lets month changes reach onMonthChange.
        adapter = SMHorizontalCalendarAdapter(context)
        adapter.setCallBack(this)

        binding.rvDates.layoutManager = layoutManager
        binding.rvDates.adapter = adapter
    }

    /**
     * The "MMMM" pattern gives the full month name in the device's default locale.
     */
    override fun onMonthChange(date: Date) {
        binding.monthName.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
    }

    /**
     * Callers implement this interface; setCallBack hands it to the adapter, which makes the
     * calls.
     */
    interface SMHorizontalCalendarCallBack {
        fun getDateTimeDay(smDay: DateTimeDay)
        fun onMonthChange(date: DateTimeDay)
    }
}
