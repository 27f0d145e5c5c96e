/*
 * Drives the date, time-slot and hour-count step of a booking form, keeping the chosen date and
 * slot in two text labels and the hour count in a carousel. Booking timings from ServicesUtil fill
 * the startTime, endTime and margin fields, first for today in onCreateView and then for each
 * picked date in onDateSet. getTimepoints turns those fields and the current hour into allowed
 * start hours, and getAvailableSlots turns those into "h AM - h PM" strings that showTimeSlots
 * offers in a single-choice dialog. Each accepted date or slot calls saveStep, and other steps
 * read the picks back through getSelectedDate, getSelectedTime and getNoOfHours.
 */
package com.renvobex.app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renvobex.app.R;
import com.renvobex.app.activities.ModifyBookingActivity;
import com.renvobex.app.activities.ServiceCleaningActivity;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.CarouselViewNewForm;
import com.renvobex.app.views.Disabledaysdecorator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date and time pickers report back through onDateSet and onTimeSet, and onClick routes taps
 * on the date and time labels.
 */
public class DateTimeFragmentRedesign extends Step1SMFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    TextView tvDate, tvTime, tvChangeNoHours;
    MaterialCalendarView calendarView;
    CarouselViewNewForm tabHours;
    /**
     * Produces the same year-month-day text that today() and tomorrow() build, so getTimepoints
     * can compare dates as plain strings.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pads month and day to two digits, so 3 becomes "03".
     */
    DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Index of the slot last chosen in the time dialog; it survives between dialog openings and is
     * reset by clearTime or when it falls outside a new list.
     */
    int checkedItem = 0;
    /**
     * Timings for today, read once when the fragment is constructed; onCreateView copies values
     * from it.
     */
    BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());
    int margin;
    /**
     * Start and end hours of day that act as inclusive bounds for slot start hours; onDateSet
     * overwrites them with the chosen date's timings.
     */
    int startTime;
    int endTime;
    int totalHours;
    /**
     * Begins with one Disabledaysdecorator, and each getDisabledDays call appends another holiday
     * decorator.
     */
    final List<DayViewDecorator> decorators = new ArrayList<DayViewDecorator>() {{
        add(new Disabledaysdecorator());
    }};
    /**
     * Copy of the carousel's hour count, refreshed whenever the hour list is replaced.
     */
    int noOfHours;

    public DateTimeFragmentRedesign() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        totalHours = bookingTimings.getWorkingHours();
        // Adds one hour to the start hour, whereas onDateSet takes the start hour as given, so
        // until a date is picked the slots begin an hour later.
        startTime = bookingTimings.getStartHour() + 1;
        endTime = bookingTimings.getEndHour();
        // Uses a margin of 4 for "Dubai" and the timings' margin elsewhere; getTimepoints later
        // assigns its own margin values.
        margin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();
        Log.d("BookingTimings", margin + " " + startTime + " " + startTime + " " +endTime);
        // The fields are set before the superclass inflates the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the time and date labels are handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tvTime:
                showTimeDialog();
                break;
            case R.id.tvDate:
                toggleCalender();
                break;
        }
    }

    /**
     * Shows the calendar with a grow animation when it is gone and hides it with a shrink
     * animation otherwise; visibility is changed before the animation starts.
     */
    void toggleCalender() {
        if (calendarView.getVisibility() == View.GONE) {
            Animation slideUpIn = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_top);
            calendarView.setVisibility(View.VISIBLE);
            final List<Calendar> temptDatesList = new ArrayList<>();
            temptDatesList.addAll(getDisabledDays());
            try {
                if (getTimepoints(today()).isEmpty()) {
                    temptDatesList.add(Calendar.getInstance());
                }
            } catch (Exception e) {
                LOGGER.log(this, e);
            }
            calendarView.startAnimation(slideUpIn);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink_from_bottom);
            calendarView.setVisibility(View.GONE);
            calendarView.startAnimation(slideDown);
        }
    }

    /**
     * Plain factory with no arguments.
     */
    public static Fragment newInstance() {
        DateTimeFragmentRedesign astFragment = new DateTimeFragmentRedesign();
        return astFragment;
    }

    /**
     * Opens the date picker on the label's date when it parses as yyyy-MM-dd, or on the current
     * date otherwise.
     */
    public void showDateDialog() {
        final Calendar now = Calendar.getInstance();
        if (DateUtils.isDateParsable(tvDate.getText().toString())) {
            now.setTime(DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd"));
        } else {
            now.setTime(new Date());
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(DateTimeFragmentRedesign.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        // Days before today cannot be picked.
        datePickerDialog.setMinDate(Calendar.getInstance());
        final List<Calendar> temptDatesList = new ArrayList<>();
        // Disabled days are the ones from getDisabledDays, plus today when no slot of the current
        // hour count fits today.
        temptDatesList.addAll(getDisabledDays());
        try {
            // Empty when every allowed start hour plus the hour count runs past endTime + 1; an
            // exception here is logged and today stays enabled.
            if (getAvailableSlots(getTimepoints(today())).isEmpty()) {
                temptDatesList.add(Calendar.getInstance());
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        // The picker takes an array, so the list is copied into one of matching size.
        datePickerDialog.setDisabledDays(temptDatesList.toArray(new Calendar[temptDatesList.size()]));
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    /**
     * Today is disabled once the current hour exceeds endTime - margin; with endTime 18 and margin
     * 2, an hour of 17 disables it and an hour of 16 does not.
     */
    public List<Calendar> getDisabledDays() {
        List<Calendar> temptDatesList = new ArrayList<>();
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > endTime - margin) {
            temptDatesList.add(Calendar.getInstance());
        }
        USER.getCurrentCity().equals("Dubai");
        // isMultipleDayBooking returns false in this class, so weekday disabling runs only when an
        // override returns true.
        if(isMultipleDayBooking()) {
            List<Integer> dayIntegers = getMultipleBookingDisabledDays();
            for(int j = 0; j<dayIntegers.size(); j++){
                temptDatesList.addAll(DateUtils.getSpecificDays(dayIntegers.get(j)));
            }
        }
        // Appends to the shared decorators list, so the list grows by one on each call.
        decorators.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));
        // Holiday dates from ServicesUtil are always added, whatever the booking type.
        temptDatesList.addAll(ServicesUtil.getBookingHolidaysTemp());
        return temptDatesList;
    }

    /**
     * Without a parseable date the user gets a toast and the date label shakes instead of a slot
     * list.
     */
    public void showTimeDialog() {
        String selectedDate = tvDate.getText().toString();
        if (!DateUtils.isDateParsable(selectedDate)) {
            showLongToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
        } else {
            // Slots are computed for the date in the label, not for today.
            List<String> availableSlots = getAvailableSlots(getTimepoints(getSelectedDate()));
            showTimeSlots(availableSlots);
        }
    }

    /**
     * Displays a dialog with the list of time slots.
     */
    private void showTimeSlots(final List<String> list) {
        // setup the alert builder
        if (checkedItem >= list.size()) {
            // A stale index from a longer list is reset; for example index 5 with only 3 slots
            // becomes 0.
            checkedItem = 0;
        }
        // The listeners and the dialog share this one array, so the index passed back always
        // points at the text that was shown.
        final CharSequence[] charSequences = list.toArray(new CharSequence[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_time);
        builder.setSingleChoiceItems(charSequences, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only records the index; the label changes when OK is pressed.
                checkedItem = which;
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String selectedTime = tvTime.getText().toString();
                // Confirming the slot already shown in the label just closes the dialog, so
                // analytics and saveStep run only on a real change.
                if (!selectedTime.equalsIgnoreCase(list.get(checkedItem))) {
                    tvTime.setText(charSequences[checkedItem]);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", tvTime.getText().toString());
                    saveStep();
                }
                dialog.dismiss();
            }
        });
        // With no slots an alert replaces the chooser and the built dialog is never shown.
        if (charSequences.length == 0) {
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        } else {
            // With no cancel option, OK is the only way to close the chooser.
            builder.setCancelable(false);
            // create and show the alert dialog
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Called on date selection.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // Month arrives zero-based as Calendar expects; the current time of day stays in the
        // calendar until it is cleared further down.
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, dayOfMonth);
        String selectedDate = dateFormatter.format(newDate.getTime());
        // The picked date's timings replace the fields, so later slot lists follow that day's
        // hours.
        final BookingTimings timing = ServicesUtil.getBookingTiming(newDate.getTime());
        totalHours = timing.getWorkingHours();
        startTime = timing.getStartHour();
        endTime = timing.getEndHour();
        margin = timing.getMarginHours();
        // Friday with a booking under 2 hours: the count comes from the ServiceCleaningActivity
        // booking, or from the carousel in ModifyBookingActivity, and the user is offered a switch
        // to 2 hours through showHoursAlert.
        if (DateUtils.isFriday(selectedDate) && (
                ((getActivity() instanceof ServiceCleaningActivity) && ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() < 2) || ((getActivity() instanceof ModifyBookingActivity) && getNoOfHours() < 2))) {
            int price;
            if (getActivity() instanceof ServiceCleaningActivity) {
                price = PRICING.calculateFridayCost(((ServiceCleaningActivity) getActivity()).getBooking());
            } else {
                price = PRICING.calculateFridayCost(ModifyBookingActivity.getBooking());
            }
            // The message quotes the Friday price that PRICING works out for the current booking,
            // prefixed by the user's currency.
            showHoursAlert(getNoOfHours() + " hour bookings are not available on Fridays - but 2 hour bookings are! Would you like to change it to 2 hours instead?\n(New price will be " + USER.getCurrency() + price + ")", newDate);
        } else if (DateUtils.isFriday(selectedDate) && (
                ((getActivity() instanceof ServiceCleaningActivity) && ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2) || ((getActivity() instanceof ModifyBookingActivity) && getNoOfHours() >= 2))) {
            // Friday with 2 or more hours keeps the booking but limits the carousel to 2 through 8
            // hours.
            tabHours.getSelectedItem();
            List<String> hourList = new ArrayList<>();
            for (int j = 2; j <= 8; j++) {
                hourList.add(String.valueOf(j));
            }
            tabHours.setList(hourList);
            noOfHours = getNoOfHours();
        } else if (!DateUtils.isFriday(selectedDate)) {
            tabHours.getSelectedItem();
            tabHours.setList(R.array.no_of_cleaning_hours);
            noOfHours = getNoOfHours();
        }
        // The label is updated only when the picked date differs from the one shown, and for a
        // Friday only when the 2-hour rule already holds; the under-2-hours Friday case is left to
        // the alert's Yes button.
        if ((((!DateUtils.isFriday(selectedDate)) && (!selectedDate.equalsIgnoreCase(tvDate.getText().toString()))) || ((DateUtils.isFriday(selectedDate)) && ((((getActivity() instanceof ServiceCleaningActivity) && ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2) || ((getActivity() instanceof ModifyBookingActivity) && getNoOfHours() >= 2)) && (!selectedDate.equalsIgnoreCase(tvDate.getText().toString())))))) {
            tvDate.setText(dateFormatter.format(newDate.getTime()));
            // The old slot may not exist on the new date, so the time label is reset.
            tvTime.setText("Select time");
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());
            // Cleared to midnight so the stored attribute is the start of the chosen day, in
            // seconds after dividing by 1000.
            newDate.set(Calendar.HOUR_OF_DAY, 0);
            newDate.set(Calendar.MINUTE, 0);
            newDate.set(Calendar.SECOND, 0);
            long timeInMillis = newDate.getTimeInMillis();
            if (getActivity() instanceof ServiceCleaningActivity) {
                AnalyticsUtils.updateUserAttribute(getActivity(), getServiceActivity().getService().getBookingEvent() + "_at", timeInMillis / 1000);
            }
        }
        // Runs in every branch, even when the label was left unchanged.
        saveStep();
        //re-apply the last used promo code
        final String lastPromo = Preferences.getString("last_promo");
        if (getActivity() != null && getActivity() instanceof ServiceCleaningActivity && !CUtils.isEmpty(lastPromo) && !getBooking().isSubscription()) {
            ((ServiceCleaningActivity) getActivity()).applyCoupon(lastPromo.toUpperCase(), false, this);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Minutes are forced to zero, so the label always shows a whole hour as HH:mm.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, 0);
        tvTime.setText(DateUtils.formatDate(time.getTime(), "HH:mm"));
        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", getSelectedTime());
        saveStep();
    }

    /**
     * The step is valid only when the date label parses and the time label converts through
     * getSelectedTime.
     */
    public boolean isValid() {
        return DateUtils.isDateParsable(tvDate.getText().toString()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    /**
     * Returns only the explicit list of allowed start hours; cases that just set min and max times
     * on the dialog return an empty list, which getAvailableSlots reads as the whole startTime to
     * endTime range.
     */
    public List<Timepoint> getTimepoints(String selectedDate) {
        Calendar now = Calendar.getInstance();
        if (DateUtils.isTimeParsable(tabHours.getSelectedItem())) {
            now.setTime(DateUtils.parseDate(tabHours.getSelectedItem(), "HH:mm"));
        } else {
            now.setTime(new Date());
        }
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(DateTimeFragmentRedesign.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        // Starting margin of 4 for "Doha" and 2 elsewhere; each branch below sets the value it
        // needs.
        margin = (USER.getCurrentCity().equals("Doha")) ? 4 : 2;
        List<Timepoint> selectableTimepointList = new ArrayList<>();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Calendar.getInstance().get(Calendar.MINUTE);

        // The current hour lies within working hours, both ends included.
        if (is(hour, TIME.OFFICE)) {
            if (selectedDate.equals(today())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 2;
                }
                // Today starts margin hours after now; with hour 10, margin 2 and endTime 18 the
                // starts are 12 through 18.
                for (int j = hour + margin; j <= endTime; j++) {
                    selectableTimepointList.add(new Timepoint(j));
                }
                timePickerDialog.setSelectableTimes(
                        selectableTimepointList.toArray(new Timepoint[selectableTimepointList.size()]));
            } else if (selectedDate.equals(tomorrow())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 1;
                }

                // Offset is how far the current hour passes endTime - margin; with endTime 18,
                // margin 1 and hour 18 it is 1, and with hour 15 it is 0.
                int offset = endTime - margin - hour >= 0 ? 0 : Math.abs(endTime - margin - hour);
                // An explicit list is built only late in the day; with startTime 8, margin 1, hour
                // 18 and offset 1 the starts are 9 through 18.
                if (hour > startTime + margin) {
                    for (int j = startTime + offset; j <= endTime; j++) {
                        selectableTimepointList.add(new Timepoint(j));
                    } timePickerDialog.setSelectableTimes(
                            selectableTimepointList.toArray(new Timepoint[selectableTimepointList.size()]));
                } else {
                    timePickerDialog.setMinTime(startTime, 0, 0);
                    timePickerDialog.setMaxTime(endTime, 0, 0);
                }
            } else {
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
            // When today is off and the date matches tomorrow(), the dialog's minimum moves up by
            // the margin; the returned list is not changed.
            if (isOff(Calendar.getInstance()) && selectedDate.equals(tomorrow())) {
                timePickerDialog.setMinTime(startTime + margin, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
        } else {
            // Between midnight and the start hour, today opens margin hours after the start; with
            // startTime 8 and margin 1 the starts are 9 through endTime.
            if (is(hour, TIME.AFTER_MIDNIGHT) && selectedDate.equals(today())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 1;
                }
                for (int j = startTime + margin; j <= endTime; j++) {
                    selectableTimepointList.add(new Timepoint(j));
                }
                timePickerDialog.setSelectableTimes(
                        selectableTimepointList.toArray(new Timepoint[selectableTimepointList.size()]));
            } else if (is(hour, TIME.BEFORE_MIDNIGHT) && selectedDate.equals(tomorrow())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 0;
                }
                for (int j = startTime + margin; j <= endTime; j++) {
                    selectableTimepointList.add(new Timepoint(j));
                }
                timePickerDialog.setSelectableTimes(
                        selectableTimepointList.toArray(new Timepoint[selectableTimepointList.size()]));
            } else {
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
            if (isOff(Calendar.getInstance()) && selectedDate.equals(tomorrow())) {
                timePickerDialog.setMinTime(startTime + margin, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
        }
        // Hour-only choice, matching the whole-hour slots.
        timePickerDialog.enableMinutes(false);
        return selectableTimepointList;
    }

    /**
     * A start hour is kept only if the booking ends by endTime + 1; with endTime 18 and 3 hours,
     * 16 gives "4 PM - 7 PM" and 17 is dropped.
     */
    public List<String> getAvailableSlots(List<Timepoint> selectableTimepointList) {
        List<String> list = new ArrayList<>();
        if (selectableTimepointList.isEmpty()) {
            int noOfHours = getNoOfHours();
            for (int j = startTime; j <= endTime; j++) {
                if (j + noOfHours <= endTime + 1) {
                    list.add(makeSlot(j, j + noOfHours));
                }
            }
        } else {
            int noOfHours = getNoOfHours();
            for (int i = 0; i < selectableTimepointList.size(); i++) {
                if (selectableTimepointList.get(i).getHour() + noOfHours <= endTime + 1)
                list.add(makeSlot(selectableTimepointList.get(i).getHour(), selectableTimepointList.get(i).getHour() + noOfHours));
            }
        }
        return list;
    }

    /**
     * Joins two hours into a range such as "9 AM - 12 PM".
     */
    public String makeSlot(int hour1, int hour2) {
        return getHourWithAmPm(hour1) + " - " + getHourWithAmPm(hour2);
    }

    /**
     * To display time without min
     */
    public void showAllTimeSlots() {
        // Fills the carousel with single hour labels from 9 through endTime.
        List<String> list = new ArrayList<>();
        for (int j = 9; j <= endTime; j++) {
            if (j <= endTime + 1) {
                list.add(makeSlot(j));
            }
        }
        tabHours.setList(list);
    }

    public String makeSlot(int hour1) {
        return getHourWithAmPm(hour1);
    }

    /**
     * 12 gives "12 PM", 13 gives "1 PM" and 9 gives "9 AM"; 0 gives "0 AM" because 0 % 12 is 0.
     */
    public String getHourWithAmPm(int time) {
        String AM_PM;
        if (time < 12) {
            AM_PM = " AM";
        } else {
            AM_PM = " PM";
        }
        return time == 12 ? time + AM_PM : time % 12 + AM_PM;
    }

    /**
     * OFFICE covers startTime through endTime, AFTER_MIDNIGHT covers 0 up to startTime - 1,
     * BEFORE_MIDNIGHT covers endTime + 1 through 23, and OFFICE_HOUR_TO_MIDNIGHT covers endTime
     * through 23.
     */
    public boolean is(int hour, TIME time) {

        switch (time) {
            case OFFICE:
                return (hour >= startTime && hour <= endTime);
            case AFTER_MIDNIGHT:
                return (hour >= 0 && hour < startTime);
            case BEFORE_MIDNIGHT:
                return (hour > endTime && hour <= 23);
            case OFFICE_HOUR_TO_MIDNIGHT:
                return (hour > endTime - 1 && hour <= 23);
            default:
                return false;
        }
    }

    /**
     * Builds today's date in the same form as dateFormatter so it can be compared with the label
     * text.
     */
    public String today() {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) +
                "-" + formatter.format(today.get(Calendar.MONTH) + 1) +
                "-" + formatter.format(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The next calendar day, with no skipping of days off.
     */
    public String getNextDay() {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 1);
        return today.get(Calendar.YEAR) +
                "-" + formatter.format(today.get(Calendar.MONTH) + 1) +
                "-" + formatter.format(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The next working day: if the next day is off it moves one more day, and it skips only once,
     * so two days off in a row return the second.
     */
    public String tomorrow() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        if (isOff(tomorrow)) {
            tomorrow.add(Calendar.DATE, 1);
        }
        return tomorrow.get(Calendar.YEAR) +
                "-" + formatter.format(tomorrow.get(Calendar.MONTH) + 1) +
                "-" + formatter.format(tomorrow.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A day counts as off when it is the coming Friday or matches any holiday from ServicesUtil.
     */
    public boolean isOff(Calendar selectedDate) {
        boolean isOff = (selectedDate.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) && DateUtils.isSameDay(selectedDate, DateUtils.getComingFriday());
        List<Calendar> holidayList = ServicesUtil.getBookingHolidays();
        for (int j = 0; j < holidayList.size(); j++) {
            if (DateUtils.isSameDay(selectedDate, holidayList.get(j))) {
                isOff = true;
            }
        }
        return isOff;
    }

    /**
     * False on Thursday and Friday, and on Wednesday from endTime onward; with endTime 18,
     * Wednesday at 18:00 is false and at 17:00 is true.
     */
    public boolean isFridaySelectable() {
        Calendar friday = Calendar.getInstance();
        return (friday.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY && friday.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                (friday.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY || !is(friday.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT)));
    }

    /**
     * Returns the raw label text, which may be the "select date" placeholder.
     */
    public String getSelectedDate() {
        return tvDate.getText().toString();
    }

    public String getSelectedTime() {
        String timeToSave = tvTime.getText().toString();
        // Cuts a slot such as "9 AM - 12 PM" at the dash to keep "9 AM"; text without a dash loses
        // its last character instead.
        int endIndex = (timeToSave.indexOf('-') == -1) ? timeToSave.length() - 1 : timeToSave.indexOf('-');
        timeToSave = timeToSave.subSequence(0, endIndex).toString().trim();
        // The trimmed text goes to DateUtils.formatTime with these input and output patterns, and
        // isValid checks the result.
        timeToSave = DateUtils.formatTime(timeToSave, "yyyy-MM-dd h a", "HH:mm");
        return timeToSave;
    }

    /**
     * Integer.valueOf throws NumberFormatException if the carousel item is not a number.
     */
    public int getNoOfHours() {
        return Integer.valueOf(tabHours.getSelectedItem());
    }

    /**
     * Always false in this class.
     */
    public boolean areMoreThan2DaysSelected() {
        return false;
    }

    /**
     * Always false here, which keeps the weekday disabling in getDisabledDays off.
     */
    public boolean isMultipleDayBooking() {
        return false;
    }

    /**
     * Yes switches the carousel to 2 through 8 hours, sets the date, clears the time and saves;
     * the other button reopens the date picker so a different day can be chosen.
     */
    public void showHoursAlert(String message, final Calendar newDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.uh_oh);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                List<String> hourList = new ArrayList<>();
                for (int j = 2; j <= 8; j++) {
                    hourList.add(String.valueOf(j));
                }
                tabHours.setList(hourList);
                noOfHours = getNoOfHours();
                tvDate.setText(dateFormatter.format(newDate.getTime()));
                clearTime();
                saveStep();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another_day, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showDateDialog();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Resetting checkedItem makes the next slot dialog start at the first entry.
     */
    public void clearTime() {
        tvTime.setText(R.string.select_time);
        checkedItem = 0;
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }

    /**
     * Builds the display range from the booking's HH:mm start and its duration; "09:00" with
     * duration 3 gives "9 AM - 12 PM".
     */
    public String getTimeToShow(SMBooking smBooking) {
        String standard = smBooking.getTime();
        Date start = DateUtils.parseDate(standard, "HH:mm");
        int startTime = start.getHours();
        int duration = CUtils.getInt(smBooking.getDuration());
        return makeSlot(startTime, startTime + duration);
    }

    /**
     * Empty here, so the multi-day loop in getDisabledDays adds no days.
     */
    public List<Integer> getMultipleBookingDisabledDays() {
        return new ArrayList<>();
    }

    /**
     * Hour ranges tested by is(), relative to the current startTime and endTime.
     */
    public enum TIME {OFFICE, AFTER_MIDNIGHT, BEFORE_MIDNIGHT, OFFICE_HOUR_TO_MIDNIGHT}
}
