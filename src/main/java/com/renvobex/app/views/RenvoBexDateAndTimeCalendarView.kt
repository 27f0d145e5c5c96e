/*
 * A calendar view that gets its data from a VMDateAndTime view model. Calling start with an
 * activity builds that view model, hooks up the tap listener and LiveData observers, then sends a
 * request for the given code and city. Replies come back through LiveData: decorators are added to
 * the calendar, and the first upcoming slot date is preselected. Each date, tapped or preselected,
 * is posted in two formats, and a change to the dashed one triggers getTimeSlots. createRequest
 * and enableCalendarVisibility need start to have run with a non-null activity first.
 */
package com.renvobex.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.renvobex.app.dal.models.outcomes.DateAndTimeResponseData
import com.renvobex.app.data.datatimerepository.DateTimeRepository
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateTimeFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class RenvoBexDateAndTimeCalendarView(context: Context, attributes: AttributeSet) : MaterialCalendarView(context, attributes)
{

    /*
      Declarations
     */

    var activity: FragmentActivity? = null
    var mContext: Context = context

    @Inject
    lateinit var vmDateTimeFactory: VMDateTimeFactory

    @Inject
    lateinit var vmDateAndTime: VMDateAndTime

    var dateFormatter: SimpleDateFormat

    var week_days_off_by_user: MutableList<Int> = mutableListOf()
    init {
        // The pattern has no locale, so the month name follows the device's default locale.
        dateFormatter = SimpleDateFormat("dd MMMM, yyyy")
    }
    fun start(activity: FragmentActivity?, code: String, city: String) {
        this.activity = activity
        initViewModels(city, code)
    }


    private fun initViewModels(city: String, code: String) {

        // With a null activity nothing is wired up and the lateinit fields stay unset, so a later
        // createRequest throws UninitializedPropertyAccessException.
        this.activity?.let {
            vmDateTimeFactory = VMDateTimeFactory(DateTimeRepository(), it, week_days_off_by_user)
            // The provider is scoped to the activity, so the factory is only used when that
            // activity has no VMDateAndTime yet.
            vmDateAndTime = ViewModelProvider(it, vmDateTimeFactory).get(VMDateAndTime::class.java)
            clickListeners()
            observers()
            createRequest(code, city)
        }

    }

    fun createRequest(code: String, city: String) {
        vmDateAndTime.createRequest(code, city)
    }

    private fun observers() {
        this.activity?.let {
            // LiveData replays its current value to a new observer, so an already selected date
            // fetches time slots at once.
            vmDateAndTime.selected_date_dashes.observe(
                it,
                {
                    vmDateAndTime.getTimeSlots()

                })

            vmDateAndTime.decorators.observe(it, { addDecorators(it) })

            vmDateAndTime.date_time_response.observe(it, {


                setUpcomingSlotsOnOpen(it)
            })
        }
    }

    // Preselects the first upcoming slot date (yyyy-MM-dd) when nothing is selected yet
    private fun setUpcomingSlotsOnOpen(it: DateAndTimeResponseData?) {
        val splits = it?.upcoming_slot?.date?.split("-")
        if (splits != null) {
            // The first upcoming date is only preselected and posted while nothing is selected, so
            // a later reply leaves the user's pick alone.
            if (selectedDate == null) {

                setDateSelected(
                    CalendarDay.from(
                        splits.get(0).toInt(),
                        splits.get(1).toInt(),
                        splits.get(2).toInt()
                    ), true
                )

                val calendar = Calendar.getInstance()
                // Calendar months start at zero, so month 3 in the string becomes index 2.
                calendar.set(Calendar.MONTH, splits.get(1).toInt() - 1)
                calendar.set(Calendar.DATE, splits.get(2).toInt())
                calendar.set(Calendar.YEAR, splits.get(0).toInt())
                val selected = calendar.time
                vmDateAndTime.selected_date.postValue(dateFormatter.format(selected))
                vmDateAndTime.selected_date_dashes.postValue(it?.upcoming_slot?.date)
            }
        }
    }

    private fun clickListeners() {
        // Alpha 0 only hides the arrows; they keep their place in the layout.
        rightArrow.alpha = 0f
        leftArrow.alpha = 0f

        setOnDateChangedListener { widget, date, selected ->


            val calendar = Calendar.getInstance()
            calendar.set(Calendar.MONTH, date.month - 1)
            calendar.set(Calendar.DATE, date.day)
            calendar.set(Calendar.YEAR, date.year)
            val selected = calendar.time
            vmDateAndTime.selected_date.postValue(dateFormatter.format(selected))
            // Locale.US keeps ASCII digits in the dashed date, whatever the device locale.
            vmDateAndTime.selected_date_dashes.postValue(
                SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(selected)
            )
        }

    }

    /**
     * Only passes the flag on to the view model.
     */
    fun enableCalendarVisibility(yesNo: Boolean) {
        vmDateAndTime.setEnableCalendarVisibility(yesNo)
    }

}
