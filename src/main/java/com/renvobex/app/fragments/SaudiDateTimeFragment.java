/*
 * Drives the date and time step of a cleaning booking. The user picks a day in a material date
 * picker, then one of a few fixed two-hour slots from a single-choice dialog. Each accepted choice
 * is written into tvDate or tvTime and saved through saveStep. The working-hour fields startTime,
 * endTime and margin are loaded for today in onCreateView and reloaded in onDateSet, and every
 * availability rule reads them. getTimepoints turns the current hour and the chosen day into a
 * list of allowed hours, getAvailableSlots turns that list into slot labels, and both the date
 * picker and the slot dialog use that pair. Friday choices also reshape the hours tab and may ask
 * for a two-hour booking instead.
 */
package com.renvobex.app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.renvobex.app.views.TabView;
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
 * Acts as its own listener for the date picker, the time picker and taps on tvDate and tvTime.
 */
public class SaudiDateTimeFragment extends Step1SMFragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    TextView tvDate, tvTime;
    /**
     * Writes dates in the same zero-padded yyyy-MM-dd form that today() and tomorrow() build by
     * hand, so tvDate text can be compared with them using equals.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pads month and day to two digits, e.g. 3 becomes 03.
     */
    DecimalFormat formatter = new DecimalFormat("00");

    TabView tabHours;
    int totalHours;
    /**
     * startTime and endTime are hours of the day (0-23); margin is the number of hours added to
     * the current hour before a booking hour can be offered.
     */
    int startTime;
    int endTime;
    int margin;
    int noOfHours;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Load the working hours for today
        BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());
        // These fields must be set before any date or time check runs, since every rule reads
        // them; onDateSet overwrites them for the picked day.
        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        margin = bookingTimings.getMarginHours();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                // Opens the picker for single-day bookings, and for multi-day ones only once more
                // than two days are chosen; with the hooks at the bottom returning false as
                // written here, the picker always opens.
                if (!isMultipleDayBooking() || (isMultipleDayBooking() && areMoreThan2DaysSelected())) {
                    showDateDialog();
                } else {
                    showToast(R.string.select_2_or_more_days);
                }
                break;
            case R.id.tvTime:
                showTimeDialog();
                break;
        }

    }

    public static Fragment newInstance() {
        return new SaudiDateTimeFragment();
    }

    public void showDateDialog() {
        Calendar now = Calendar.getInstance();

        Date date;
        // Starts the picker on the day already in tvDate, or on today while tvDate still holds
        // placeholder text.
        if (!DateUtils.isDateParsable(tvDate.getText().toString())) {
            date = new Date();
        } else {
            date = DateUtils.parseDate(tvDate.getText().toString(),
                    "yyyy-MM-dd");
        }

        now.setTime(date);

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH)// Inital day selection
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);

        // Days before today can't be picked.
        dpd.setMinDate(Calendar.getInstance());


        // Disable the holidays
        List<Calendar> disabledDays = new ArrayList<>();
        disabledDays.addAll(getDisabledDays());

        // Today is also blocked when no slot remains for it; if working that out throws, the error
        // is only logged and the picker still opens without this extra block.
        try {
            List<Timepoint> timepoints = getTimepoints(today());
            List<String> slots = getAvailableSlots(timepoints);

            if (slots.isEmpty()) {
                disabledDays.add(Calendar.getInstance());
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        dpd.setDisabledDays(disabledDays.toArray(new Calendar[disabledDays.size()]));

        dpd.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    public List<Calendar> getDisabledDays() {
        List<Calendar> disabledDays = new ArrayList<>();

        // Step 1, disable today if the current hour is past the end time minus the margin
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > endTime - margin) {
            disabledDays.add(Calendar.getInstance());
        }

        // Step 2, Disable all the days that overlap with other bookings (only for multiple day
        // bookings)
        if (isMultipleDayBooking()) {
            // Each returned number is passed to DateUtils.getSpecificDays, and every day it
            // returns is blocked.
            List<Integer> multiDayBookingDisabledDays = getMultipleBookingDisabledDays();
            for (int i = 0; i < multiDayBookingDisabledDays.size(); i++) {
                disabledDays.addAll(DateUtils.getSpecificDays(multiDayBookingDisabledDays.get(i)));
            }
        }

        // Step 3, Disable the temporary holidays
        disabledDays.addAll(ServicesUtil.getBookingHolidaysTemp());


        return disabledDays;
    }

    public void showTimeDialog() {
        // No slot can be chosen until tvDate holds a parsable date; the field is shaken to point
        // the user at it.
        if (!DateUtils.isDateParsable(tvDate.getText().toString())) {
            showLongToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
            return;
        }
        List<Timepoint> timepoints = getTimepoints(getSelectedDate());
        List<String> slots = getAvailableSlots(timepoints);
        showTimeSlots(slots);
    }

    /**
     * Index of the slot last ticked in the slot dialog; it is kept between openings so the dialog
     * reopens on the same slot, and clearTime resets it.
     */
    int checkedItem = 0;

    private void showTimeSlots(final List<String> timePoints) {
        // The slot list can shrink between openings, so an index past its end falls back to the
        // first slot.
        if (checkedItem >= timePoints.size()) {
            checkedItem = 0;
        }

        final CharSequence[] items = timePoints.toArray(new CharSequence[timePoints.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_time);
        builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                checkedItem = id;
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only a slot different from the one already shown is written, logged and saved;
                // pressing OK on the same slot just closes the dialog.
                if (!tvTime.getText().toString().equalsIgnoreCase(timePoints.get(checkedItem))) {
                    tvTime.setText(items[checkedItem]);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", tvTime.getText().toString());
                    saveStep();
                }
                dialogInterface.dismiss();
            }
        });

        // With no slots, the prepared dialog is never shown and an alert appears instead.
        if (items.length == 0) {
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        } else {
            builder.setCancelable(false);
            builder.create().show();
        }
    }


    /**
     * Returns the bookable hours for date, a yyyy-MM-dd string compared against today() and
     * tomorrow(). An empty list means no restriction and makes getAvailableSlots offer its two
     * default slots. The TimePickerDialog built alongside gets matching limits, but only the list
     * reaches the caller.
     */
    public List<Timepoint> getTimepoints(final String date) {
        Calendar now = Calendar.getInstance();

        Date d;
        // The picker starts on the hour in tvTime, or on the current hour if tvTime has no
        // parsable time.
        if (!DateUtils.isTimeParsable(tvTime.getText().toString())) {
            d = new Date();
        } else {
            d = DateUtils.parseDate(tvTime.getText().toString(),
                    "HH:mm");
        }

        now.setTime(d);
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        tpd.setVersion(TimePickerDialog.Version.VERSION_1);

        List<Timepoint> disabledTimeList = new ArrayList<>();
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // The rule is chosen by the current wall-clock hour, not by the picked day.
        if (is(currentHour, TIME.OFFICE)) {
            if (date.equals(today())) {
                // Today, during office hours, runs from margin hours ahead up to endTime: at 10
                // with margin 2 and endTime 14 that is 12, 13 and 14. If currentHour plus margin
                // passes endTime, the list stays empty.
                int x = currentHour + margin;
                for (int i = x; i <= endTime; i++) {
                    disabledTimeList.add(new Timepoint(i));
                }

                tpd.setSelectableTimes(disabledTimeList.toArray(new Timepoint[disabledTimeList.size()]));

            } else if (date.equals(tomorrow())) {
                // Hours by which the current hour is past the end time minus the margin
                int x = 0;
                // x is how many hours the current hour is past endTime minus margin, else 0; e.g.
                // endTime 14, margin 2 and hour 13 give x = 1.
                if (endTime - margin - currentHour < 0) {
                    x = Math.abs(endTime - margin - currentHour);
                }
                // Late in the day, the first hour of the next working day moves later by x: with
                // startTime 8 and the example above, hours 9 to 14. Earlier in the day the list
                // stays empty, so that day is unrestricted.
                if (currentHour > startTime + margin) {
                    x = startTime + x;
                    for (int i = x; i <= endTime; i++) {
                        disabledTimeList.add(new Timepoint(i));
                    }

                    tpd.setSelectableTimes(disabledTimeList.toArray(new Timepoint[disabledTimeList.size()]));
                } else {
                    tpd.setMinTime(startTime, 0, 0);
                    tpd.setMaxTime(endTime, 0, 0);
                }


            } else {
                // Other days will have default time available for booking
                tpd.setMinTime(startTime, 0, 0);
                tpd.setMaxTime(endTime, 0, 0);

            }

            // When today is off, the next working day (tomorrow() already skips one off day) opens
            // margin hours after startTime, e.g. 10 to 14 for 8, 14 and 2.
            if (isOff(Calendar.getInstance())) {
                if (date.equals(tomorrow())) {
                    disabledTimeList.clear();
                    for (int i = startTime + margin; i <= endTime; i++) {
                        disabledTimeList.add(new Timepoint(i));
                    }
                    tpd.setMinTime(startTime + margin, 0, 0);
                    tpd.setMaxTime(endTime, 0, 0);
                }
            }


        } else {
            // Not between office hours (Before midnight and after midnight)
            if (is(currentHour, TIME.AFTER_MIDNIGHT) && date.equals(today())) {
                // After midnight, today opens margin hours after startTime and runs through
                // endTime, e.g. 10 to 14 for 8, 14 and 2.
                int x = startTime + margin;
                for (int i = x; i <= endTime; i++) {
                    disabledTimeList.add(new Timepoint(i));
                }
                tpd.setSelectableTimes(disabledTimeList.toArray(new Timepoint[disabledTimeList.size()]));
            } else if (is(currentHour, TIME.BEFORE_MIDNIGHT) && date.equals(tomorrow())) {
                // The same window applies to the next working day while it is still before
                // midnight; all other days stay unrestricted.
                int x = startTime + margin;
                for (int i = x; i <= endTime; i++) {
                    disabledTimeList.add(new Timepoint(i));
                }
                tpd.setSelectableTimes(disabledTimeList.toArray(new Timepoint[disabledTimeList.size()]));
            } else {
                // Other days will have default time available for booking
                tpd.setMinTime(startTime, 0, 0);
                tpd.setMaxTime(endTime, 0, 0);
            }

            // This off-day check only narrows the picker's range; the returned list is left as
            // built above.
            if (isOff(Calendar.getInstance())) {
                if (date.equals(tomorrow())) {
                    tpd.setMinTime(startTime + margin, 0, 0);
                    tpd.setMaxTime(endTime, 0, 0);
                }
            }
        }

        tpd.enableMinutes(false);

        return disabledTimeList;
    }

    public List<String> getAvailableSlots(List<Timepoint> timepoints) {
        List<String> slots = new ArrayList<>();

        if (!timepoints.isEmpty()) {
            for (int i = 0; i < timepoints.size(); i++) {
                // Keeps only hours 8 and 14 whose two-hour slot ends no later than endTime plus
                // one: with endTime 14, hour 8 gives 8 AM - 10 AM (10 <= 15), while hour 14 is
                // dropped (16 > 15).
                if ((timepoints.get(i).getHour() + 2) <= (endTime + 1)) {
                    if ((timepoints.get(i).getHour() == 8) || (timepoints.get(i).getHour() == 14)) {
                        slots.add(makeSlot(timepoints.get(i).getHour(), timepoints.get(i).getHour() + 2));
                    }
                }

            }
        } else {
            // An empty input means no restriction, so both fixed slots, 8 AM - 10 AM and 2 PM - 4
            // PM, are offered.
            slots.add(makeSlot(8, 10));
            slots.add(makeSlot(14, 16));
        }

        return slots;
    }

    public String makeSlot(int start, int end) {
        return getHourWithAmPm(start) + " - " + getHourWithAmPm(end);
    }

    /**
     * Turns a 0-23 hour into a 12-hour label: 12 stays 12 PM because 12 % 12 would give 0, 14
     * becomes 2 PM and 8 becomes 8 AM.
     */
    public String getHourWithAmPm(int x) {
        String amPm;
        if (x < 12) {
            amPm = " AM";
        } else {
            amPm = " PM";
        }

        if (x == 12) {
            return x + amPm;
        }

        x = x % 12;
        return x + amPm;

    }

    /**
     * OFFICE includes both startTime and endTime, AFTER_MIDNIGHT is 0 to startTime - 1,
     * BEFORE_MIDNIGHT is endTime + 1 to 23, and OFFICE_HOUR_TO_MIDNIGHT starts at endTime - 1.
     * With 8 and 14, hour 13 is both OFFICE and OFFICE_HOUR_TO_MIDNIGHT.
     */
    public boolean is(int hour, TIME type) {
        switch (type) {
            case OFFICE:
                return (hour >= startTime && hour <= endTime);
            case AFTER_MIDNIGHT:
                return (hour < startTime && hour >= 0) ;
            case BEFORE_MIDNIGHT:
                return (hour > endTime && hour <= 23);
            case OFFICE_HOUR_TO_MIDNIGHT:
                return (hour > endTime - 1 && hour <= 23);

        }

        return false;
    }

    /**
     * Hour ranges tested by is(int, TIME).
     */
    private enum TIME {
        OFFICE,
        AFTER_MIDNIGHT,
        BEFORE_MIDNIGHT,
        OFFICE_HOUR_TO_MIDNIGHT
    }

    public String today() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the + 1; e.g. 5 March gives yyyy-03-05, the same shape
        // dateFormatter writes.
        return calendar.get(Calendar.YEAR) + "-" + formatter.format((calendar.get(Calendar.MONTH) + 1)) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public String tomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        // Skips one off day only: if both the next day and the day after are off, the day after is
        // still returned.
        if (isOff(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        return calendar.get(Calendar.YEAR) + "-" + formatter.format((calendar.get(Calendar.MONTH) + 1)) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isOff(Calendar calendar) {
        boolean isOff;
        // A Friday counts as off only when it is the same day as DateUtils.getComingFriday(); any
        // day matching a booking holiday is off too.
        isOff = ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
                && DateUtils.isSameDay(calendar, DateUtils.getComingFriday()));

        List<Calendar> disabledDays = ServicesUtil.getBookingHolidays();
        for (int i = 0; i < disabledDays.size(); i++) {
            Calendar holiday = disabledDays.get(i);
            if (DateUtils.isSameDay(calendar, holiday)) {
                isOff = true;
            }
        }
        return isOff;
    }


    public boolean isFridaySelectable() {
        Calendar calendar = Calendar.getInstance();

        // Not when Thursday or Friday
        if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
                || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) {
            return false;
        }

        // Not on Wednesday from the last office hour until midnight
        if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
                && is(calendar.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT)) {
            return false;
        }

        return true;
    }

    public String getSelectedDate() {
        return tvDate.getText().toString();
    }

    public String getSelectedTime() {
        // Takes the slot start before the hyphen, e.g. 8 AM - 10 AM gives 8 AM, and converts it to
        // HH:mm; text without a hyphen loses its last character before the conversion.
        String selectedSlot = tvTime.getText().toString();
        int indexOfHyphen = selectedSlot.indexOf('-');
        if (indexOfHyphen == -1) {
            indexOfHyphen = selectedSlot.length() - 1;
        }
        selectedSlot = selectedSlot.subSequence(0, indexOfHyphen).toString().trim();
        return DateUtils.formatTime(selectedSlot, "yyyy-MM-dd h a", "HH:mm");
    }


    public int getNoOfHours() {
        // The selected tab label must be a whole number, or Integer.valueOf throws.
        return Integer.valueOf(tabHours.getSelectedItem());
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month is 0-based like Calendar's, so it goes in unchanged; hour and minute
        // keep the current time until they are reset below.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        String selectedDate = dateFormatter.format(c.getTime());

        // Load the working hours for the selected day
        BookingTimings bookingTimings = ServicesUtil.getBookingTiming(c.getTime());
        totalHours = bookingTimings.getWorkingHours();
        // Working hours and margin come from the picked day's timings, but start and end are fixed
        // at 8 and 14 whatever those timings say.
        startTime = 8;
        endTime = 14;
        margin = bookingTimings.getMarginHours();

        if (DateUtils.isFriday(selectedDate)) {
            // A Friday booking under two hours triggers the alert. The hours come from the booking
            // for a new booking, or from the hours tab when modifying. The alert offers the Friday
            // price for two hours and leaves tvDate untouched until the user accepts.
            if (((getActivity() instanceof ServiceCleaningActivity) &&
                    (((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() < 2))
                    || ((getActivity() instanceof ModifyBookingActivity) && getNoOfHours() < 2)) {
                showHoursAlert((getNoOfHours() + " hour bookings are not available on Fridays - " +
                        "but 2 hour bookings are! Would you like to change it to 2 hours instead?" +
                        "\n(New price will be " + USER.getCurrency() +
                        (getActivity() instanceof ServiceCleaningActivity ? PRICING.calculateFridayCost(((ServiceCleaningActivity) getActivity()).getBooking()) : PRICING.calculateFridayCost(ModifyBookingActivity.getBooking())) + ")"), c);
            } else if ((DateUtils.isFriday(selectedDate)) && ((getActivity() instanceof ServiceCleaningActivity) &&
                    (((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2)
                    || (((getActivity() instanceof ModifyBookingActivity) && getNoOfHours() >= 2)))) {
                tabHours.getSelectedItem();
                List<String> HoursList = new ArrayList<>();
                // Fridays allow only 2 to 8 hours.
                for (int i = 2; i <= 8; i++) {
                    HoursList.add(String.valueOf(i));
                }
                tabHours.setList(HoursList);
                noOfHours = getNoOfHours();
            }
        } else if (!DateUtils.isFriday(selectedDate)) {
            tabHours.getSelectedItem();
            // Other days get the full hours list from resources back.
            tabHours.setList(R.array.saudi_no_of_cleaning_hours);
            noOfHours = getNoOfHours();
        }

        // tvDate is updated only when the picked date differs from it, and never for a Friday
        // booking under two hours, which showHoursAlert handles instead.
        if (((!DateUtils.isFriday(selectedDate)) && (!selectedDate.equalsIgnoreCase(tvDate.getText().
                toString()))) || ((DateUtils.isFriday(selectedDate) && ((getActivity() instanceof ServiceCleaningActivity) &&
                ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2 || (((getActivity() instanceof ModifyBookingActivity) && getNoOfHours() >= 2)))
                && (!selectedDate.equalsIgnoreCase(tvDate.getText().
                toString()))))) {
            tvDate.setText(dateFormatter.format(c.getTime()));
            // A new date clears the chosen slot, since the slots depend on the day.
            tvTime.setText("Select time");
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());

            // The attribute gets midnight of the picked day in seconds; milliseconds aren't reset,
            // but the division by 1000 drops them.
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            long timeSelected = c.getTimeInMillis();

            if (getActivity() instanceof ServiceCleaningActivity) {
                AnalyticsUtils.updateUserAttribute(getActivity(), getServiceActivity().getService().getBookingEvent() + "_at", timeSelected / 1000);
            }
        }

        // Saved even when the date didn't change or the Friday alert is still open.
        saveStep();

        // Re-apply the last promo code, if any
        String couponCode = Preferences.getString("last_promo");
        // The stored promo code is applied again, upper-cased, only for non-subscription bookings
        // in ServiceCleaningActivity.
        if (getActivity() != null && getActivity() instanceof ServiceCleaningActivity &&
                !CUtils.isEmpty(couponCode) && (!getBooking().isSubscription())) {
            ((ServiceCleaningActivity) getActivity()).applyCoupon
                    (couponCode.toUpperCase(), false, this);
        }

    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        // Minutes are dropped, so bookings always start on the hour.
        c.set(Calendar.MINUTE, 0);
        tvTime.setText(DateUtils.formatDate(c.getTime(), "HH:mm"));
        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", getSelectedTime());
        saveStep();

    }

	public boolean isValid() {
        // Needs a parsable date and a slot whose start converts to a valid time; placeholder text
        // fails both checks.
        return DateUtils.isDateParsable(tvDate.getText().toString()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    /**
     * The dialog can't be cancelled. The user must either switch to two hours on day c, which also
     * clears the time slot, or pick another day in a fresh date picker.
     */
    public void showHoursAlert(String message, Calendar c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.uh_oh);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<String> HoursList = new ArrayList<>();
                for (int i = 2; i <= 8; i++) {
                    HoursList.add(String.valueOf(i));
                }
                tabHours.setList(HoursList);
                noOfHours = getNoOfHours();

                tvDate.setText(dateFormatter.format(c.getTime()));
                clearTime();

                saveStep();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another_day, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDateDialog();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }



    public void clearTime() {
        tvTime.setText(R.string.select_time);
        // Resetting the index makes the next slot dialog start on the first slot.
        checkedItem = 0;
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }

    public String getTimeToShow(SMBooking booking) {
        // Rebuilds the slot label from a stored booking: e.g. time 08:00 with duration 3 gives 8
        // AM - 11 AM.
        Date date = DateUtils.parseDate(booking.getTime(), "HH:mm");
        int start = date.getHours();
        int end = start + CUtils.getInt(booking.getDuration());
        return makeSlot(start, end);
    }

    /**
     * Default hooks for a single-day booking: no extra blocked days, no multi-day mode and no day
     * count to check.
     */
    public List<Integer> getMultipleBookingDisabledDays() {
        return new ArrayList<>();
    }

    public boolean isMultipleDayBooking() {
        return false;
    }

    public boolean areMoreThan2DaysSelected() {
        return false;
    }
}
