/*
 * Lets the user pick a booking date and an hour slot, limited by each day's working hours, a
 * notice margin, holidays and Friday rules. Timings are loaded for today when the fragment is
 * built and reloaded for each picked date in onDateSet. startTime, endTime and margin are shared
 * fields that onDateSet and getTimepoints overwrite. showDateDialog disables the days from
 * getDisabledDays, and also today when getTimepoints and getAvailableSlots leave no slot.
 * showTimeDialog needs a date already in tvDate and then lists slots of getNoOfHours length; each
 * accepted change goes into tvDate or tvTime and is followed by saveStep.
 */
package com.renvobex.app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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

//NOTE: Time slots are also based on the day of the week

public class DateTimeFragment extends Step1SMFragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    TextView tvDate, tvTime, tvChangeNoHours;
    TabView tabHours;

    /**
     * Start and end of the working day as 24-hour hours, compared directly with
     * Calendar.HOUR_OF_DAY; endTime is the last hour a booking may start.
     */
    int startTime;
    int endTime;
    int totalHours;
    int noOfHours;

    /**
     * Same yyyy-MM-dd shape as today() and tomorrow(), so text in tvDate can be matched against
     * them by plain string equality.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    DecimalFormat formatter = new DecimalFormat("00");

    /**
     * Hours of notice before the earliest bookable hour; getTimepoints overwrites it on every
     * call, so later readers such as getDisabledDays see the value from the latest call.
     */
    int margin;
    /**
     * Index of the chosen row in the latest slot list; kept between dialogs and reset to 0 when
     * the list is shorter or the time is cleared.
     */
    int checkedItem = 0;
    /**
     * Timings for the current date, taken when the fragment is constructed and replaced by
     * onDateSet with the timings of the picked date.
     */
    BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        // Dubai gets a fixed four-hour margin; elsewhere the margin comes from the timings.
        margin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();

        Log.d("BookingTimings", margin + " " + startTime + " " + startTime + " " + endTime);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDate:
                // In this class isMultipleDayBooking returns false, so the date dialog always
                // opens; the two hooks only gate it when overridden.
                if (!isMultipleDayBooking() || areMoreThan2DaysSelected()) {
                    showDateDialog();
                } else {
                    showToast("Please select 2 or more days first.");
                }
                break;

            case R.id.tvTime:
                showTimeDialog();
                break;

            default:
                break;
        }
    }

    public static Fragment newInstance() {
        return new DateTimeFragment();
    }

    public void showDateDialog() {
        Calendar c = Calendar.getInstance();

        Date date = new Date();
        String dateText = tvDate.getText().toString();
        // Reopens on the date already chosen, falling back to today while tvDate still holds a
        // placeholder.
        if (DateUtils.isDateParsable(dateText)) {
            date = DateUtils.parseDate(dateText, "yyyy-MM-dd");
        }

        c.setTime(date);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setMinDate(Calendar.getInstance());

        List<Calendar> disabledDays = new ArrayList<>();
        disabledDays.addAll(getDisabledDays());

        try {
            //no slot available; an empty same-day list means no hour is left today
            List<Timepoint> todayTimepoints = getTimepoints(today());
            // Example: startTime 8, endTime 18, margin 2 outside Dubai, at 15:00 getTimepoints
            // offers only hour 18 (15 plus a bumped margin of 3); a 2-hour booking from 18 would
            // end at 20, past 19, so today is disabled.
            if (todayTimepoints.isEmpty() || getAvailableSlots(todayTimepoints).isEmpty()) {
                //disable date
                disabledDays.add(Calendar.getInstance());
            }
        } catch (Exception e) {
            // A failure here is only logged and today stays enabled, so the dialog still opens.
            LOGGER.log(this, e);
        }

        datePickerDialog.setDisabledDays(disabledDays.toArray(new Calendar[disabledDays.size()]));

        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    public List<Calendar> getDisabledDays() {
        List<Calendar> disabledDays = new ArrayList<>();

        // disable today if it is too late to book
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > endTime - margin) {
            // Example: with endTime 18 and margin 4, any hour from 15 on adds today, since 15 >
            // 14.
            disabledDays.add(Calendar.getInstance());
        }

        //a specific day bookings
        if (isMultipleDayBooking()) {
            // Each weekday number from the hook expands through DateUtils.getSpecificDays into the
            // dates to disable; the hook returns an empty list in this class.
            List<Integer> vacancyWeekDays = getMultipleBookingDisabledDays();
            for (int i = 0; i < vacancyWeekDays.size(); i++) {
                disabledDays.addAll(DateUtils.getSpecificDays(vacancyWeekDays.get(i)));
            }
        }

        //holidays
        disabledDays.addAll(ServicesUtil.getBookingHolidaysTemp());

        return disabledDays;
    }

    public List<Integer> getMultipleBookingDisabledDays() {
        return new ArrayList<>();
    }


    public boolean areMoreThan2DaysSelected() {
        return false;
    }

    public boolean isMultipleDayBooking() {
        return false;
    }

    public void showTimeDialog() {
        //a date has to be chosen before the time
        if (!DateUtils.isDateParsable(tvDate.getText().toString())) {
            // Shakes the date field to point at what is missing; no slot list is built.
            showLongToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
        } else {
            // Slots are computed for the date in tvDate, so the time list follows the chosen day.
            List<Timepoint> timepoints = getTimepoints(getSelectedDate());
            showTimeSlots(getAvailableSlots(timepoints));
        }
    }

    public List<String> getAvailableSlots(List<Timepoint> timepoints) {

        List<String> list = new ArrayList<>();

        if (timepoints.isEmpty()) {
            int hours = getNoOfHours();
            // An empty list means no hour limit, so every hour from startTime is tried. Example:
            // startTime 8, endTime 18 and 3 hours give 8 AM - 11 AM up to 4 PM - 7 PM, as a start
            // of 16 ends at 19, which is endTime + 1.
            for (int i = startTime; i <= endTime; i++) if (i + hours <= (endTime + 1)) list.add(makeSlot(i, i + hours));
        } else {
            int hours = getNoOfHours();
            for (int i = 0; i < timepoints.size(); i++) {
                // The same end bound applies to each given start hour; the minutes of the
                // timepoints are ignored.
                if ((timepoints.get(i).getHour() + hours <= (endTime + 1))) {
                    list.add(makeSlot(timepoints.get(i).getHour(), timepoints.get(i).getHour() + hours));
                }
            }
        }

        return list;
    }

    /**
     * Builds the label stored in tvTime and matched by showTimeSlots, such as 9 AM - 12 PM.
     */
    public String makeSlot(int a, int b) {
        return getHourWithAmPm(a) + " - " + getHourWithAmPm(b);
    }

    public String getHourWithAmPm(int h) {
        // Examples: 9 gives 9 AM, 12 gives 12 PM and 15 gives 3 PM.
        String amPm = h < 12 ? " AM" : " PM";

        return h == 12 ? h + amPm : (h % 12) + amPm;
    }

    private void showTimeSlots(final List<String> list) {
        // The previous index may point past a shorter list after the date or hours change, so it
        // falls back to the first row.
        if (checkedItem >= list.size()) checkedItem = 0;
        final CharSequence[] s = list.toArray(new CharSequence[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_time);

        builder.setSingleChoiceItems(s, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking a row only records the index; nothing is saved until OK.
                checkedItem = i;
            }
        });

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A case-insensitive match against the current label skips logging and saving when
                // the same slot is confirmed again.
                if (!tvTime.getText().toString().equalsIgnoreCase(list.get(checkedItem))) {
                    tvTime.setText(s[checkedItem]);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", tvTime.getText().toString());
                    saveStep();
                }
                dialogInterface.dismiss();
            }
        });

        // With no slots, an alert replaces the list and the builder is not shown.
        if (s.length == 0) {
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        } else {
            // Not cancelable, so the list closes only through OK, which writes the chosen row if
            // it changed.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    private enum TIME {
        OFFICE, AFTER_MIDNIGHT, BEFORE_MIDNIGHT, OFFICE_HOUR_TO_MIDNIGHT;
    }

    /**
     * Classifies an hour against the working day: OFFICE is startTime to endTime inclusive,
     * AFTER_MIDNIGHT is 0 to startTime - 1, BEFORE_MIDNIGHT is endTime + 1 to 23, and
     * OFFICE_HOUR_TO_MIDNIGHT is endTime to 23; when startTime <= endTime the first three cover 0
     * to 23 without overlap.
     */
    public boolean is(int hour, TIME time) {
        switch (time) {
            case OFFICE:
                return hour >= startTime && hour <= endTime;

            case AFTER_MIDNIGHT:
                return hour >= 0 && hour < startTime;

            case BEFORE_MIDNIGHT:
                return hour > endTime && hour <= 23;

            case OFFICE_HOUR_TO_MIDNIGHT:
                return hour > (endTime - 1) && hour <= 23;

            default:
                return false;
        }
    }



    /**
     * Returns the hours that may start a booking on the given yyyy-MM-dd date; an empty list means
     * no limit, and getAvailableSlots then offers every hour from startTime. For today it means
     * that no hour is left, and showDateDialog disables today.
     */
    public List<Timepoint> getTimepoints(String date) {
        Calendar c = Calendar.getInstance();

        Date d = new Date();
        String t = tvTime.getText().toString();
        if (DateUtils.isTimeParsable(t)) {
            d = DateUtils.parseDate(t, "HH:mm");
        }

        c.setTime(d);
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                false
        );

        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);

        // The margin is reset from the timings on every call, so the increment for today below
        // adds one hour once and does not pile up over repeated calls.
        int newMargin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();
        margin = newMargin;
        List<Timepoint> timepoints = new ArrayList<>();

        // Branches depend on the device clock's current hour and on whether date is today or
        // tomorrow(), which skips one off day.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Calendar.getInstance().get(Calendar.MINUTE);

        if (is(hour, TIME.OFFICE)) {
            if (date.equals(today())) {

                //set time margin on same day on bases of current time
                if (USER.getCurrentCity().equalsIgnoreCase("Dubai")) {
                    margin = 2;
                } else {
                    margin++;
                }

                // Example: at 10:00 with margin 2 outside Dubai, margin becomes 3 and hours 13 to
                // endTime are offered; when hour + margin passes endTime the list stays empty.
                int hours = hour + margin;

                for (int i = hours; i <= endTime; i++) {
                    timepoints.add(new Timepoint(i));
                }

                //only available for today.
                timePickerDialog.setSelectableTimes(timepoints.toArray(new Timepoint[timepoints.size()]));
            } else if (date.equals(tomorrow())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Dubai")) {
                    margin = 1;
                }

                //hours by which the current time is past the last bookable hour of today
                int gap = (endTime - margin) - hour;
                // Example: startTime 8, endTime 18, margin 2 and the clock at 17 give a gap of 1,
                // so tomorrow starts at 9 instead of 8; up to 16:00 the gap stays 0.
                if (gap >= 0) {
                    gap = 0;
                } else {
                    gap = Math.abs(gap);
                }

                //late in the day, the next day's first slots are skipped by the gap
                if (hour > startTime + margin) {
                    for (int i = startTime + gap; i <= endTime; i++) {
                        timepoints.add(new Timepoint(i));
                    }
                    timePickerDialog.setSelectableTimes(timepoints.toArray(new Timepoint[timepoints.size()]));
                } else {

                    // Early in the working day, with the hour no greater than startTime + margin,
                    // no list is built and tomorrow has no hour limit.
                    timePickerDialog.setMinTime(startTime, 0, 0);
                    timePickerDialog.setMaxTime(endTime, 0, 0);
                }
            } else {

                // Any other date during office hours returns an empty list, meaning no limit.
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }

            //today is off, the next bookable day starts after the margin
            if (isOff(Calendar.getInstance()) && date.equals(tomorrow())) {
                timePickerDialog.setMinTime(startTime + margin, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }

        } else if (is(hour, TIME.AFTER_MIDNIGHT) && date.equals(today())) {
            if (USER.getCurrentCity().equalsIgnoreCase("Dubai")) {
                margin = 1;
            }
            // Before opening time, today starts the margin after startTime; startTime 8 and margin
            // 2 give 10 to endTime, and Dubai uses a margin of 1.
            for (int i = startTime + margin; i <= endTime; i++) {
                timepoints.add(new Timepoint(i));
            }

            timePickerDialog.setSelectableTimes(timepoints.toArray(new Timepoint[timepoints.size()]));
        } else if (is(hour, TIME.BEFORE_MIDNIGHT) && date.equals(tomorrow())) {
            if (USER.getCurrentCity().equalsIgnoreCase("Dubai")) {
                margin = 1;
            }
            // After closing time, tomorrow's first hours are held back by the margin in the same
            // way.
            for (int i = startTime + margin; i <= endTime; i++) {
                timepoints.add(new Timepoint(i));
            }

            timePickerDialog.setSelectableTimes(timepoints.toArray(new Timepoint[timepoints.size()]));
        } else {
            // Remaining cases return an empty list, such as a date past tomorrow outside office
            // hours, or today after closing, where the empty list marks the day as full.
            timePickerDialog.setMinTime(startTime, 0, 0);
            timePickerDialog.setMaxTime(endTime, 0, 0);
        }

        //today is off, the next bookable day starts after the margin
        if (isOff(Calendar.getInstance()) && date.equals(tomorrow())) {
            timePickerDialog.setMinTime(startTime + margin, 0, 0);
            timePickerDialog.setMaxTime(endTime, 0, 0);
        }

        timePickerDialog.enableMinutes(false);

        return timepoints;
    }

    public boolean isOff(Calendar c) {
        boolean isOff;

        // A date counts as off when it is a Friday matching DateUtils.getComingFriday, or the same
        // day as any entry from ServicesUtil.getBookingHolidays.
        isOff = (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) && DateUtils.isSameDay(c, DateUtils.getComingFriday());

        List<Calendar> off = ServicesUtil.getBookingHolidays();

        for (int i = 0; i < off.size(); i++) {
            if (DateUtils.isSameDay(c, off.get(i))) isOff = true;
        }

        return isOff;
    }

    /**
     * True unless today is Thursday or Friday, or it is Wednesday at endTime or later.
     */
    public boolean isFridaySelectable() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY
                && (c.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY || !is(c.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT));

    }


    public String getSelectedDate() {
        return tvDate.getText().toString();
    }

    public String getSelectedTime() {
        String time = tvTime.getText().toString();

        //present time is in format time - time
        // example = 7 AM - 10 AM
        // the start hour is taken and converted to 24 hour format

        String subString = time.subSequence(0, time.indexOf('-') == -1 ? time.length() : time.indexOf('-')).toString();

        // Text without a dash, such as the HH:mm written by onTimeSet, is used whole.
        time = subString.trim();
        return DateUtils.formatTime(time, "yyyy-MM-dd h a", "HH:mm");
    }

    public int getNoOfHours() {
        // The hours come from the selected tab label parsed as an integer; they set the slot
        // length in getAvailableSlots.
        return Integer.valueOf(tabHours.getSelectedItem());
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int startYear, int startMonthOfYear, int startDayOfMonth) {
        // Only year, month and day are set, so the time of day stays the current one until it is
        // cleared below for the analytics value.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(startYear, startMonthOfYear, startDayOfMonth);

        String date = dateFormatter.format(selectedDate.getTime());

        // Working hours can differ per date, so startTime, endTime and margin are reloaded before
        // any slot is computed for the new date.
        bookingTimings = ServicesUtil.getBookingTiming(selectedDate.getTime());
        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        margin = bookingTimings.getMarginHours();

        //on Fridays only bookings of 2 hours or more are offered
        if (DateUtils.isFriday(date)) {

            // The booking length comes from the booking in ServiceCleaningActivity but from the
            // hours tab in ModifyBookingActivity; with any other activity neither branch runs.
            if ((getActivity() instanceof ServiceCleaningActivity && ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() < 2)
                    ||
                    (getActivity() instanceof ModifyBookingActivity && getNoOfHours() < 2)) {

                int price;
                if (getActivity() instanceof ServiceCleaningActivity)
                    price = PRICING.calculateFridayCost(((ServiceCleaningActivity) getActivity()).getBooking());
                else
                    price = PRICING.calculateFridayCost(ModifyBookingActivity.getBooking());


                // The date is not written here; it is set only if the user accepts 2 hours in
                // showHoursAlert, and the price shown is the Friday cost computed from the current
                // booking.
                showHoursAlert(getNoOfHours() + " hour bookings are not available on Fridays - but 2 hour bookings are! Would you like to change it to 2 hours instead?" +
                        "\n" + "(New price will be " + USER.getCurrency() + price + ")", selectedDate);

            } else if ((getActivity() instanceof ServiceCleaningActivity && ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2)
                    ||
                    (getActivity() instanceof ModifyBookingActivity && getNoOfHours() >= 2)) {

                tabHours.getSelectedItem();

                List<String> list = new ArrayList<>();
                for (int i = 2; i <= 8; i++) list.add(String.valueOf(i));

                // On Fridays the length tabs run from 2 to 8 hours.
                tabHours.setList(list);
                noOfHours = getNoOfHours();
            }

        } else {


            if (!DateUtils.isFriday(date)) {
                tabHours.getSelectedItem();
                //restore the default hours list, the previous one may be the Friday list of 2 to 8
                tabHours.setList(R.array.no_of_cleaning_hours);
                noOfHours = getNoOfHours();
            }

        }

        //update the date only when it differs from the shown one
        if (
                (!DateUtils.isFriday(date) && !date.equalsIgnoreCase(tvDate.getText().toString()))
                        ||
                        (DateUtils.isFriday(date) &&
                                ((getActivity() instanceof ServiceCleaningActivity && ((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2)
                                        ||
                                        (getActivity() instanceof ModifyBookingActivity && getNoOfHours() >= 2)) &&
                                !date.equalsIgnoreCase(tvDate.getText().toString()))) {
            // Only a new date resets the time, so a slot picked for the old date is not kept. A
            // Friday with fewer than 2 hours never gets here; its date waits for showHoursAlert.
            tvDate.setText(dateFormatter.format(selectedDate.getTime()));
            tvTime.setText("Select time");
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            // Midnight of the picked day in milliseconds, divided by 1000 to store seconds in the
            // booking event's _at user attribute.
            long milli = selectedDate.getTimeInMillis();
            if (getActivity() instanceof ServiceCleaningActivity)
                AnalyticsUtils.updateUserAttribute(getActivity(), getServiceActivity().getService().getBookingEvent() + "_at", milli / 1000L);
        }

        // saveStep runs on every pick, even when the date did not change.
        saveStep();

        String promo = Preferences.getString("last_promo");

        // A promo code saved under last_promo is applied again, upper-cased, but only for
        // non-subscription bookings in ServiceCleaningActivity.
        if (getActivity() != null && getActivity() instanceof ServiceCleaningActivity && !CUtils.isEmpty(promo) && !getBooking().isSubscription())
            ((ServiceCleaningActivity) getActivity()).applyCoupon(promo.toUpperCase(), false, this);
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int startHour, int startMinute, int endButtonPressed) {
        Calendar selectedCalendar = Calendar.getInstance();
        // Minutes are forced to 0; startHour 14 is stored as 14:00.
        selectedCalendar.set(Calendar.HOUR_OF_DAY, startHour);
        selectedCalendar.set(Calendar.MINUTE, 0);

        String text = DateUtils.formatDate(selectedCalendar.getTime(), "HH:mm");

        tvTime.setText(text);
        // getSelectedTime finds no dash in this text and passes it whole to DateUtils.formatTime.
        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", getSelectedTime());
        saveStep();
    }

    public String today() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the + 1, and the 00 format pads single digits, so
        // 5 March gives yyyy-03-05, the same shape dateFormatter writes into tvDate.
        return selectedDate.get(Calendar.YEAR)
                + "-"
                + formatter.format(selectedDate.get(Calendar.MONTH) + 1)
                + "-"
                + formatter.format(selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    public String getNextDay() {
        Calendar selectedDate = Calendar.getInstance();
        // The plain next calendar day, without the off-day skip of tomorrow().
        selectedDate.add(Calendar.DATE, 1);
        return selectedDate.get(Calendar.YEAR)
                + "-"
                + formatter.format(selectedDate.get(Calendar.MONTH) + 1)
                + "-"
                + formatter.format(selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    public String tomorrow() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DATE, 1);
        //if the next day is off, skip to the day after
        if (isOff(selectedDate)) {
            // Only one day is skipped; if the day after is also off, it is returned as is.
            selectedDate.add(Calendar.DATE, 1);
        }
        return selectedDate.get(Calendar.YEAR)
                + "-"
                + formatter.format(selectedDate.get(Calendar.MONTH) + 1)
                + "-"
                + formatter.format(selectedDate.get(Calendar.DAY_OF_MONTH));
    }


    public boolean isValid() {
        // Both must parse: the date as written by onDateSet, and the start hour that
        // getSelectedTime takes from the slot label.
        return (DateUtils.isDateParsable(tvDate.getText().toString()) && DateUtils.isTimeParsable(getSelectedTime()));
    }

    public void showHoursAlert(String message, final Calendar newDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.uh_oh);
        builder.setMessage(message);

        // Accepting switches the length tabs to 2 to 8 hours, then writes the date and clears the
        // time, so a slot has to be chosen again for the new length and date.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                List<String> list = new ArrayList<>();
                for (int p = 2; p <= 8; p++) list.add(String.valueOf(p));

                tabHours.setList(list);
                noOfHours = getNoOfHours();

                tvDate.setText(dateFormatter.format(newDate.getTime()));
                clearTime();

                saveStep();
                dialogInterface.dismiss();
            }
        });

        // Declining reopens the date picker and leaves the shown date unchanged.
        builder.setNegativeButton(R.string.select_another_day, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showDateDialog();
                dialogInterface.dismiss();
            }
        });

        // Not cancelable, so one of the two buttons must be chosen.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void clearTime() {
        // checkedItem resets along with the text, so the next slot list opens on its first row.
        tvTime.setText(R.string.select_time);
        checkedItem = 0;
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }

    public String getTimeToShow(SMBooking booking) {
        // Rebuilds a slot label from a stored booking, using the start hour of its HH:mm time plus
        // its duration; 09:00 with duration 3 gives 9 AM - 12 PM.
        Date date = DateUtils.parseDate(booking.getTime(), "HH:mm");
        int start = date.getHours();

        int quantity = CUtils.getInt(booking.getDuration());

        return makeSlot(start, start + quantity);
    }

}
