/*
 * Runs the date-and-time step of a lead form. The user picks a day on a calendar that opens from a
 * date label, and an hour slot from a carousel. The choice is written into the lead's household
 * request. Slot lists come from getTimepoints, which compares the current hour with the booking
 * start and end hours and a per-city margin, and from getAvailableSlots, which turns those hours
 * into labels such as "2 PM". Each pick calls saveStep, so the lead holds the latest date and
 * hour. On next, the step checks that a date and time parse and that an address with an area and
 * geolocation exists; if not, it opens address screens and resumes through onActivityResult.
 */
package com.renvobex.app.fragments.redesign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.FacebookSdk;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.GooglePinActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.dal.models.requests.RequestedContactInformation;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.CarouselViewNewForm;
import com.renvobex.app.views.Disabledaysdecorator;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.threeten.bp.LocalDate;

@SuppressLint("SimpleDateFormat")
public class DateTimeNewDesignLeadFragment extends LeadRedesignFragment implements TimePickerDialog.OnTimeSetListener, View.OnClickListener
{
    /**
     * Display format of the date label; getSelectedDate parses the label back with this same
     * pattern, so the two must stay in step.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM, yyyy");
    /**
     * Produces the yyyy-MM-dd strings that getTimepoints compares against today() and tomorrow().
     */
    SimpleDateFormat calendarDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pads month and day to two digits so today(), tomorrow() and getNextDay() match the
     * yyyy-MM-dd form of calendarDateFormatter.
     */
    DecimalFormat formatter = new DecimalFormat("00");
    TextView tvDate;
    CarouselViewNewForm tabHours;
    int startTime, endTime;
    int noOfHours;
    int totalHours;
    String serviceTiming;
    MaterialCalendarView calendarView;
    /**
     * Booking hours are read once, from the date at which the fragment is constructed; init copies
     * the start, end and working hours from it.
     */
    BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());
    /**
     * Shared list handed to the calendar; init and each getDisabledDays call append to it.
     */
    List<DayViewDecorator> decorators = new ArrayList<DayViewDecorator>(){{
        add(new Disabledaysdecorator());
    }};
    RequestedContactInformation contactInformation;
    /**
     * Hours of lead time; init, getTimepoints and its branches overwrite it per city, and
     * getDisabledDays reads whatever value was last set.
     */
    int margin;

    public DateTimeNewDesignLeadFragment()
    {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     * @return A new instance of fragment DateTimeNewDesignLeadFragment.
     */
    public static DateTimeNewDesignLeadFragment newInstance() {
        DateTimeNewDesignLeadFragment fragment = new DateTimeNewDesignLeadFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        try
        {
            // The inflated view is kept in the inherited field, so returning to this fragment
            // reuses it and init runs only once.
            if (view == null)
            {
                view = inflater.inflate(R.layout.fragment_cleaning_step2_new_form, container, false);
                init();
            }
        }
        catch (Exception e)
        {
            LOGGER.log(this, e);
            // Any failure while building the screen leaves the flow instead of showing a
            // half-initialised form.
            backToHome();
        }

        return view;
    }

    public void init()
    {
        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        if(USER.getCurrentCity().equals("Doha"))
            margin = 4;
        else
            margin = 2;

        tvDate = view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calenderView);
        tabHours = (CarouselViewNewForm) view.findViewById(R.id.lytNoOfHours);
        getLeadActivity().setCurrentStep(getLeadActivity().totalStepNumbers - 1);
        tabHours.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public
            void onSelect(View view, String name, String code)
            {
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(),"picked_hours", code);
            }
        });
        if (calendarView != null) {
            try {
                // Adds a decorator built from tomorrow's date alongside the no-argument one and,
                // through getDisabledDays, one for booking holidays, before the list is attached
                // to the calendar.
                decorators.add(new Disabledaysdecorator(CalendarDay.from(LocalDate.now().plusDays(1))));
                getDisabledDays();
                calendarView.addDecorators(decorators);
                calendarView.setOnDateChangedListener((widget, date, selected) -> {
                    if (selected) {
                        Calendar calendar = Calendar.getInstance();
                        // CalendarDay months run from 1 while Calendar.MONTH runs from 0, so a
                        // picked month 3 becomes 2.
                        calendar.set(Calendar.MONTH, date.getMonth() - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
                        calendar.set(Calendar.YEAR, date.getYear());

                        tvDate.setText(dateFormatter.format(calendar.getTime()));
                        toggle();
                        saveStep();
                        // The slot list is replaced only when the picked day yields at least one
                        // slot; otherwise the carousel keeps its previous entries.
                        if(getAvailableSlots(getTimepoints(calendarDateFormatter.format(calendar.getTime()))).size() > 0) {
                            tabHours.setList(getAvailableSlots(getTimepoints(calendarDateFormatter.format(calendar.getTime()))));
                        }
                    }
                });
            } catch (Exception e) {
                LOGGER.log(this, e);
            }
            // Initial slots are for today if any remain, falling back to tomorrow()'s slots, which
            // may itself skip an off day.
            if(getAvailableSlots(getTimepoints(today())).size() > 0)
                tabHours.setList(getAvailableSlots(getTimepoints(today())));
            else {
                tabHours.setList(getAvailableSlots(getTimepoints(tomorrow())));
            }
        } else {
            toggle();
        }
        // Saves once so the lead holds a value even before the user touches anything.
        saveStep();
    }

    /**
     * Shows the given message with two choices. Accepting loads the fixed 2 to 8 hour list and
     * writes the given day to the date label; the other button toggles the calendar to pick
     * another day. The dialog cannot be dismissed any other way.
     */
    public void showHoursAlert(String date, Calendar selectedCalendar) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.uh_oh);
        alertDialogBuilder.setMessage(date);
        alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Load the default list
                List<String> mlist = new ArrayList<>();
                for (int i = 2; i <= 8; i++) {
                    String str = String.valueOf(i);
                    mlist.add(str);
                }
                tabHours.setList(mlist);
                // getNoOfHours always returns 4.
                noOfHours = getNoOfHours(); // resetting to default value
                tvDate.setText(dateFormatter.format(selectedCalendar.getTime()));
                saveStep();
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.select_another_day, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                toggle();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns the bookable whole hours for a yyyy-MM-dd date, filled only in the branches that
     * build an explicit list. Branches that only set a min and max on the picker return an empty
     * list, which getAvailableSlots treats as the full start-to-end range. The TimePickerDialog is
     * configured here, but its settings do not reach the returned list.
     */
    public List<Timepoint> getTimepoints(String date)
    {
        Calendar now = Calendar.getInstance();
        Date _now = new Date();
        // When the carousel's selected item parses as HH:mm, it seeds the picker's initial hour
        // instead of the current time.
        if (DateUtils.isTimeParsable(tabHours.getSelectedItem()))
        {
            _now = DateUtils.parseDate(tabHours.getSelectedItem(), "HH:mm");
        }

        now.setTime(_now);
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        tpd.setVersion(TimePickerDialog.Version.VERSION_1);
        // Default margin before the branches below; each list-building branch then resets it for
        // its own case.
        margin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();
        Timepoint[] timepoints = null;
        List<Timepoint> listTimepoints = new ArrayList<>();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // Branching is on the current hour: either within the start and end hours inclusive, or
        // outside them (after midnight before start, or after end before midnight).
        if (is(hour, TIME.OFFICE))
        {
            if (date.equals(today()))
            {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 2;
                }
                // Example with start 8, end 18, current hour 10 outside Doha: margin 2 gives hours
                // 12 to 18. At hour 17 the loop starts at 19 and the list is empty.
                for (int i = hour + margin; i <= endTime; i++)
                {
                    listTimepoints.add(new Timepoint(i));
                }

                timepoints = listTimepoints.toArray(new Timepoint[listTimepoints.size()]);
                tpd.setSelectableTimes(timepoints);
            }
            else if (date.equals(tomorrow()))
            {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 1;
                }
                // shiftBy pushes tomorrow's first hour later when too little of today remains.
                // With end 18, margin 1 and hour 18, 18-1-18 is -1, so shiftBy is 1, and since -1
                // is not above 1 it stays 1: hours 9 to 18. At hour 12, 18-1-12 is 5, so shiftBy
                // stays 0.
                int shiftBy = 0;
                if ((endTime - margin - hour) < 0)
                {
                    shiftBy = Math.abs(endTime - margin - hour);
                }
                if ((endTime - margin - hour) > shiftBy)
                {
                    shiftBy = 0;
                }
                // An explicit list is built only when the current hour is past start plus margin.
                // Earlier in the day, tomorrow's full range is left to the min and max bounds and
                // the returned list is empty.
                if (hour > startTime + margin)
                {
                    for (int i = startTime + shiftBy; i <= endTime; i++)
                    {
                        listTimepoints.add(new Timepoint(i));
                    }
                    timepoints = listTimepoints.toArray(new Timepoint[listTimepoints.size()]);
                    tpd.setSelectableTimes(timepoints);
                }
                else
                {
                    tpd.setMinTime(startTime, 0, 0);
                    tpd.setMaxTime(endTime, 0, 0);
                }
            } else {
                tpd.setMinTime(startTime, 0, 0);
                tpd.setMaxTime(endTime, 0, 0);
            }

            // If today is an off day, tomorrow's earliest hour moves to start plus margin; this
            // only touches the picker bounds, not the returned list.
            if (isOff(Calendar.getInstance()))
            {
                if (date.equals(tomorrow()))
                {

                    tpd.setMinTime(startTime + margin, 0, 0);
                    tpd.setMaxTime(endTime, 0, 0);
                }
            }
        }
        else
        {
            // Between midnight and the start hour, today's list starts at start plus margin, for
            // example 9 to 18 with start 8, end 18 and margin 1.
            if (is(hour, TIME.AFTER_MIDNIGHT) && date.equals(today()))
            {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 1;
                }
                for (int i = startTime + margin; i <= endTime; i++)
                {
                    listTimepoints.add(new Timepoint(i));
                }

                timepoints = listTimepoints.toArray(new Timepoint[listTimepoints.size()]);
                tpd.setSelectableTimes(timepoints);
            }
            else if (is(hour, TIME.BEFORE_MIDNIGHT) && date.equals(tomorrow()))
            {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 0;
                }
                for (int i = startTime + margin; i <= endTime; i++)
                {
                    listTimepoints.add(new Timepoint(i));
                }

                timepoints = listTimepoints.toArray(new Timepoint[listTimepoints.size()]);
                tpd.setSelectableTimes(timepoints);
            }
            else
            {
                tpd.setMinTime(startTime, 0, 0);
                tpd.setMaxTime(endTime, 0, 0);
            }

            if (isOff(Calendar.getInstance()))
            {
                if (date.equals(tomorrow()))
                {
                    tpd.setMinTime(startTime + margin, 0, 0);
                    tpd.setMaxTime(endTime, 0, 0);
                }
            }
        }
        // Restricts the picker to whole hours, matching the hour-only Timepoints built above.
        tpd.enableMinutes(false);

        return listTimepoints;
    }

    /**
     * Same yyyy-MM-dd string as tomorrow() but without skipping off days.
     */
    public String getNextDay()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return calendar.get(Calendar.YEAR) + "-" + formatter.format(calendar.get(Calendar.MONTH) + 1) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns the next day as yyyy-MM-dd, moving one more day forward if that day is off. Only one
     * day is skipped, so two off days in a row leave the second one.
     */
    public String tomorrow()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        if(isOff(calendar))
        {
            calendar.add(Calendar.DATE, 1);
        }
        return calendar.get(Calendar.YEAR) + "-" + formatter.format(calendar.get(Calendar.MONTH) + 1) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A day counts as off when it is a Friday equal to DateUtils.getComingFriday(), or when it
     * matches any entry in the booking holidays list by DateUtils.isSameDay.
     */
    public boolean isOff(Calendar calendar)
    {
        boolean isOff = false;
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && DateUtils.isSameDay(calendar, DateUtils.getComingFriday()))
        {
            isOff = true;
        }

        List<Calendar> holidays = ServicesUtil.getBookingHolidays();
        for (int i = 0; i < holidays.size(); i++)
        {
            if (DateUtils.isSameDay(calendar, holidays.get(i)))
            {
                isOff = true;
            }
        }
        return isOff;
    }

    public String today()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "-" + formatter.format(calendar.get(Calendar.MONTH) + 1) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * False on Thursdays and Fridays, and on Wednesdays from the end hour onward, since
     * OFFICE_HOUR_TO_MIDNIGHT covers hours above end minus one; true otherwise.
     */
    public boolean isFridaySelectable()
    {
        Calendar calendar = Calendar.getInstance();
        boolean isSelectable = true;
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && is(calendar.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT))
        {
            isSelectable = false;
        }
        else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
        {
            isSelectable = false;
        }
        else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
        {
            isSelectable = false;
        }
        return isSelectable;
    }

    /**
     * Classifies an hour against the booking window: OFFICE is start to end inclusive,
     * AFTER_MIDNIGHT is 0 up to but excluding start, BEFORE_MIDNIGHT is after end through 23, and
     * OFFICE_HOUR_TO_MIDNIGHT is end through 23. With start 8 and end 18, hour 18 is OFFICE and
     * OFFICE_HOUR_TO_MIDNIGHT but not BEFORE_MIDNIGHT.
     */
    public boolean is(int hour, TIME time)
    {
        boolean is = false;
        switch (time)
        {
            case OFFICE:
                if (hour >= startTime && hour <= endTime)
                {
                    is = true;
                }
                break;

            case AFTER_MIDNIGHT:
                if (hour >= 0 && hour < startTime)
                {
                    is = true;
                }
                break;

            case BEFORE_MIDNIGHT:
                if (hour > endTime && hour <= 23)
                {
                    is = true;
                }
                break;

            case OFFICE_HOUR_TO_MIDNIGHT:
                if (hour > (endTime -1) && hour <= 23)
                {
                    is = true;
                }
                break;
        }
        return is;
    }

    /**
     * Returns today as a disabled day when the current hour is past end minus margin. As a side
     * effect, every call appends a holiday decorator to the shared decorators list; the calendar
     * picks it up only when the list is attached in init.
     */
    public List<Calendar> getDisabledDays()
    {
        List<Calendar> disableCalendars = new ArrayList<>();

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour > endTime - margin)
        {
            disableCalendars.add(Calendar.getInstance());
        }

        decorators.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));

        return disableCalendars;
    }

    public List<Integer> getMultipleBookingDisabledDays()
    {
        List<Integer> disableDays = new ArrayList<>();
        return disableDays;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getLeadActivity().setTitle("Date & Time");
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "DateTimeFragment");
    }

    enum TIME
    {
        OFFICE,
        AFTER_MIDNIGHT,
        BEFORE_MIDNIGHT,
        OFFICE_HOUR_TO_MIDNIGHT
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    /**
     * Turns hours into slot labels. With no timepoints, every hour from start to end is offered;
     * otherwise each timepoint's hour up to end plus one is kept, in order.
     */
    public List<String> getAvailableSlots(List<Timepoint> timepoints) {
        List<String> availableSlots = new ArrayList<>();
        if (timepoints.isEmpty()){
            for (int i = startTime; i <= endTime; i++) {
                if (i <= endTime + 1)
                    availableSlots.add(makeSlot(i));
            }
        } else {
            for (int i = 0; i < timepoints.size(); i++) {
               if(timepoints.get(i).getHour() <= endTime + 1)
                   availableSlots.add(makeSlot(timepoints.get(i).getHour()));
            }
        }

        return availableSlots;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvDate:
                toggle();
                break;
        }
    }

    /**
     * Opens the calendar with a grow animation when it is hidden, and closes it with a shrink
     * animation otherwise. Opening also calls getDisabledDays, which appends another decorator to
     * the shared list.
     */
    void toggle() {
        if (calendarView.getVisibility() == View.GONE) {
            Animation slide_down = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_top);
            calendarView.setVisibility(View.VISIBLE);
            List timepointList = new ArrayList();
            timepointList.addAll(getDisabledDays());
            try {
                if (getTimepoints(today()).isEmpty()) {
                    timepointList.add(Calendar.getInstance());
                }
            } catch (Exception e) {
                LOGGER.log(this, e);
            }
            calendarView.startAnimation(slide_down);
        } else {
            Animation slide_up = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink_from_bottom);
            calendarView.setVisibility(View.GONE);
            calendarView.startAnimation(slide_up);
        }
    }

    /**
     * 12 stays "12 PM"; other hours are taken modulo 12, so 13 gives "1 PM" and 0 gives "0 AM".
     */
    public String getHourWithAmPm(int hour) {
        String hourWithAmPm = null;
        String amPm = hour < 12 ? " AM" : " PM";
        if (hour == 12) {
            hourWithAmPm = hour + amPm;
        } else {
            hourWithAmPm = hour % 12 + amPm;
        }

        return hourWithAmPm;
    }

    public String makeSlot(int hour) {
        return getHourWithAmPm(hour);
    }

    /**
     * Checks run in order and stop at the first failure: an unparsable date or time shakes the
     * date label, a missing address opens the address screen, and an address without area or
     * geolocation opens the pin screen. Those screens' results come back through onActivityResult,
     * which calls onNextRequest again.
     */
    public boolean isValid() {
        if (!isDateTimeValid())
        {
            showToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
            return false;
        }

        if(getLeadActivity().getSelectedAddress() == null) {
            getAddressAndContinue(true);
            return false;
        } else if(getLeadActivity().getSelectedAddress() != null &&
                (CUtils.isEmpty(getLeadActivity().getSelectedAddress().getArea()) ||
                        getLeadActivity().getSelectedAddress().getAddressGeolocation() == null)) {
            getGeolocationAddressAndContinue(getLeadActivity().getSelectedAddress());
            return false;
        }

        return true;
    }

    public void getAddressAndContinue(final boolean isNewAddress) {
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, getLeadActivity().getSelectedAddress(), getLeadActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void getGeolocationAddressAndContinue(Address address) {
        GooglePinActivity.start(this, address);
        setTransition(R.anim.slide_in_from_bottom);
    }

    public boolean isDateTimeValid()
    {
        // getSelectedDate returns an empty string when no date is shown, which fails the date
        // check.
        return DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime()) ;
    }

    public String getSelectedDate()
    {
        if (!CUtils.isEmpty(tvDate.getText().toString()))
        {
            // Converts the shown label back to yyyy-MM-dd from the pattern dateFormatter uses for
            // display.
            return DateUtils.changeFormat(tvDate.getText().toString(), "dd MMMM, yyyy", "yyyy-MM-dd");
        }
        return "";
    }

    public String getSelectedTime()
    {
        // The carousel label goes through DateUtils.formatTime with HH:mm output, and seconds are
        // appended so saveStep can parse yyyy-MM-dd HH:mm:ss.
        String date = DateUtils.formatTime(tabHours.getSelectedItem(), "yyyy-MM-dd h a", "HH:mm");
        return date + ":00";
    }

    @Override
    public
    void saveStep()
    {
        // Joins the selected date and time, parses them as yyyy-MM-dd HH:mm:ss and stores them in
        // the lead as "MMMM d, yyyy HH:mm"; a 2 PM slot ends up with time 14:00.
        getLead().getHouseholdRequestModel().setServiceRequestTime(DateUtils.formatDate(DateUtils.parseDate(getSelectedDate() + " " + getSelectedTime(), "yyyy-MM-dd HH:mm:ss"), "MMMM d, yyyy HH:mm"));
        super.saveStep();
    }

    @Override
    public RequestCreateLead getLead()
    {
        return super.getLead();
    }

    @Override
    public void onNextRequest()
    {
        // Saves before validating so the lead holds the current choice even when validation sends
        // the user to an address screen.
        saveStep();
        if (isValid())
        {
            formListener.onNext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; cancelled screens leave the lead unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 102)
            {
                boolean isNewAddressAdded = data.getBooleanExtra("ADDRESS_ADDED", false);

                // A newly added address arrives under "ADDRESS", otherwise under
                // "PENDING_ADDRESS"; with a non-null address the step retries moving on.
                Address selectedAddress = data.getParcelableExtra(isNewAddressAdded ? "ADDRESS" : "PENDING_ADDRESS");
                if (selectedAddress != null)
                {
                    getLeadActivity().setSelectedAddress(selectedAddress);
                    onNextRequest();
                }

            }
            else if (requestCode == 103)
            {
                if(data.hasExtra("CONTACT_INFO")){
                    contactInformation = data.getParcelableExtra("CONTACT_INFO");
                }

                // Contact information is kept, but the form advances only for a logged-in user or
                // when the "HAS_SIGNED_UP" preference is set.
                if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP"))
                {
                    saveStep();

                    formListener.onNext();
                    setTransition(R.anim.slide_in_right);
                }
            }	else if(requestCode == 1102){
                boolean isNewAddressAdded = data.getBooleanExtra("ADDRESS_ADDED",false);
                // An edited address replaces both the activity's selected address and the address
                // in the lead's request before retrying next.
                Address selectedAddress = data.getParcelableExtra("EDIT_ADDRESS");
                if (selectedAddress != null)
                {
                    getLeadActivity().setSelectedAddress(selectedAddress);
                    getLead().getHouseholdRequestModel().setAddress(selectedAddress.getRequestableAddress());
                    onNextRequest();
                }
                else if (selectedAddress != null)
                {
                    showLongToast("This service is not available in " + selectedAddress.getCity());
                }
            }
        }
    }

    public int getNoOfHours() {
        return 4;
    }
}
