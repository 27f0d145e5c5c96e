/*
 * Drives the date-and-time step of a truck booking: a collapsible calendar picks the day and a
 * carousel of hour labels picks the start time. Working hours come from the booking timings
 * fetched when the fragment is created. The hour lists are derived from the current clock, a
 * city-dependent lead time held in margin, and off days such as the coming Friday or booking
 * holidays. Picking a day or an hour calls saveStep, which writes the choice into the shared
 * booking; onNextRequest saves, validates and then hands off to formListener. getTimepoints
 * rewrites margin, and getDisabledDays later reads it.
 */
package com.renvobex.app.fragments.redesign;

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
import com.renvobex.app.dal.models.requests.RequestSmallMove;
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

public class DateTimeBookTruckFragment extends BookingRedesignFragment
        implements TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    MaterialCalendarView calendarView;
    /**
     * Display format of tvDate; getSelectedDate parses the text back with this same pattern, so
     * the two must change together.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM, yyyy");
    TextView tvDate;
    /**
     * Produces the same yyyy-MM-dd strings as today() and tomorrow(), so getTimepoints can compare
     * days by plain string equality.
     */
    SimpleDateFormat calendarDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pads month and day to two digits, e.g. 3 becomes "03", so hand-built date strings match
     * calendarDateFormatter output.
     */
    DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Evaluated once at construction with the current date; start, end and working hours are
     * copied from it in init.
     */
    BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());
    int totalHours;
    int startTime;
    int endTime;
    /**
     * Lead time in hours before the first bookable slot: 4 in Doha, otherwise 2 here, while
     * getTimepoints may reset it to 1 or 0.
     */
    int margin;
    String serviceTiming;
    CarouselViewNewForm tabHours;
    int noOfHours;
    RequestedContactInformation contactInformation;
    /**
     * Double-brace initialisation: an anonymous ArrayList subclass seeded with a default
     * Disabledaysdecorator; init and getDisabledDays append more before the list is applied to the
     * calendar.
     */
    List<DayViewDecorator> decorators = new ArrayList<DayViewDecorator>() {
        {
            add(new Disabledaysdecorator());
        }
    };

    public static DateTimeBookTruckFragment newInstance() {
        return new DateTimeBookTruckFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the inherited view field, so inflation and init run only on
        // the first call and later calls reuse the same widgets and state.
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_cleaning_step2_new_form, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(DateTimeBookTruckFragment.this, e);
            // Any failure while building the step abandons the flow and returns to the home
            // screen.
            backToHome();
        }
        return view;
    }

    public void init() {
        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        // Initial lead time; getTimepoints recomputes it per day and branch.
        margin = USER.getCurrentCity().equals("Doha") ? 4 : 2;
        tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calenderView);
        tabHours = (CarouselViewNewForm) view.findViewById(R.id.lytNoOfHours);
        tabHours.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {
                // Each carousel pick is written into the booking immediately.
                saveStep();
                AnalyticsUtils.logUsabilityEvent(
                        DateTimeBookTruckFragment.this.getActivity(), "picked_hours", label);
            }
        });
        if (calendarView != null) {
            try {
                // An empty list for today means no hour is left after the lead time, so the day
                // after today is also greyed out.
                if (getTimepoints(today()).isEmpty()) {
                    decorators.add(new Disabledaysdecorator(CalendarDay.from(LocalDate.now().plusDays(1))));
                }
                // Called for its side effect of appending holiday decorators; it must run before
                // addDecorators so they are included.
                getDisabledDays();
                calendarView.addDecorators(decorators);
                calendarView.setOnDateChangedListener((widget, date, selected) -> {
                    if (selected) {
                        Calendar calendar = Calendar.getInstance();
                        // CalendarDay months are 1-based while Calendar months are 0-based, hence
                        // the subtraction; the time of day stays at the current time.
                        calendar.set(Calendar.MONTH, date.getMonth() - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
                        calendar.set(Calendar.YEAR, date.getYear());
                        tvDate.setText(dateFormatter.format(calendar.getTime()));
                        toggle();
                        saveStep();
                        List<Timepoint> selectableTimes = getTimepoints(calendarDateFormatter.format(calendar.getTime()));

                        // The carousel is only replaced when at least one slot results, otherwise
                        // it keeps its current list.
                        if (getAvailableSlots(selectableTimes).size() > 0) {
                            tabHours.setList(getAvailableSlots(getTimepoints(calendarDateFormatter.format(calendar.getTime()))));
                        }
                    }
                });
            } catch (Exception e) {
                LOGGER.log(DateTimeBookTruckFragment.this, e);
            }
            // Fills the carousel before any day is picked, so an hour can be chosen right away.
            showAllTimeSlots();
        } else {
            toggle();
        }
        saveStep();
    }

    private void showAllTimeSlots() {
        List<String> slots = new ArrayList<>();
        // Starts at a fixed hour of 8 rather than startTime and runs through endTime inclusive;
        // with endTime 20 this gives thirteen labels from "8 AM" to "8 PM".
        for (int h = 8; h <= endTime; h++) {
            if (h > endTime + 1)
                break;
            slots.add(makeSlot(h));
        }
        tabHours.setList(slots);
    }

    /**
     * Modal dialog: Yes swaps the carousel to hour counts and commits the given date, while the
     * other button reopens or collapses the calendar.
     */
    public void showHoursAlert(String message, Calendar date) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.uh_oh);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                List<String> slots = new ArrayList<String>();
                // Fills the carousel with durations "2" through "8" instead of clock hours.
                for (int i = 2; i <= 8; i++) {
                    slots.add(String.valueOf(i));
                }

                tabHours.setList(slots);
                noOfHours = getNoOfHours();
                tvDate.setText(dateFormatter.format(date.getTime()));
                saveStep();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.select_another_day, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggle();
                dialog.dismiss();
            }
        });

        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Returns the bookable start hours for a yyyy-MM-dd day. An empty list has two meanings: no
     * restriction, where the dialog is only given a min and max, or no hour left today.
     * getAvailableSlots treats an empty list as the full startTime..endTime range. The picker
     * dialog is configured in parallel; its initial time is the carousel selection when that
     * parses as a time, otherwise now.
     */
    public List<Timepoint> getTimepoints(String selectedDay) {
        Calendar now;
        if (!DateUtils.isTimeParsable(tabHours.getSelectedItem())) {
            now = Calendar.getInstance();
            now.setTime(new Date());
        } else {
            now = Calendar.getInstance();
            now.setTime(DateUtils.parseDate(tabHours.getSelectedItem(), "HH:mm"));

        }
        TimePickerDialog dpd = TimePickerDialog.newInstance(
                DateTimeBookTruckFragment.this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        dpd.setVersion(TimePickerDialog.Version.VERSION_1);
        margin = USER.getCurrentCity().equals("Doha") ? 4 : 2;

        List<Timepoint> times = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // Branches depend on where the current hour falls relative to working hours (see is()).
        if (is(hour, TIME.OFFICE)) {
            if (selectedDay.equals(today())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 2;
                }
                // Today during working hours: slots start margin hours from now. With startTime 8,
                // endTime 20 and hour 10 outside Doha, hours 12 through 20 give nine timepoints;
                // at hour 19 the loop starts at 21 and the list stays empty.
                for (int h = hour + margin; h <= endTime; h++) {
                    times.add(new Timepoint(h));
                }
                dpd.setSelectableTimes(times.toArray(new Timepoint[times.size()]));
            } else if (selectedDay.equals(tomorrow())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                    margin = 4;
                } else {
                    margin = 1;
                }
                // Hours by which now runs past endTime minus margin, or 0 if it doesn't. With
                // endTime 20, margin 1 and hour 20 this is 1, so tomorrow starts at startTime + 1;
                // at hour 15 it is 0 and tomorrow starts at startTime.
                int remaining = (endTime - margin - hour);
                remaining = remaining >= 0 ? 0 : Math.abs(remaining);
                // Only late in the working day is tomorrow given an explicit list; earlier, only
                // the min and max bounds are set and the list stays empty.
                if (hour > startTime + margin) {
                    for (int h = startTime + remaining; h <= endTime; h++) {
                        times.add(new Timepoint(h));
                    }
                    dpd.setSelectableTimes(times.toArray(new Timepoint[times.size()]));
                } else {
                    dpd.setMinTime(startTime, 0, 0);
                    dpd.setMaxTime(endTime, 0, 0);
                }
            } else {
                dpd.setMinTime(startTime, 0, 0);
                dpd.setMaxTime(endTime, 0, 0);
            }
        } else if (is(hour, TIME.AFTER_MIDNIGHT) && selectedDay.equals(today())) {
            if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                margin = 4;
            } else {
                margin = 1;
            }
            // Before opening time today, slots begin margin hours after startTime.
            for (int h = startTime + margin; h <= endTime; h++) {
                times.add(new Timepoint(h));
            }
            dpd.setSelectableTimes(times.toArray(new Timepoint[times.size()]));
        } else if (is(hour, TIME.BEFORE_MIDNIGHT) && selectedDay.equals(tomorrow())) {
            if (USER.getCurrentCity().equalsIgnoreCase("Doha")) {
                margin = 4;
            } else {
                margin = 0;
            }
            // After closing time, tomorrow opens at startTime outside Doha, because margin is 0
            // here.
            for (int h = startTime + margin; h <= endTime; h++) {
                times.add(new Timepoint(h));
            }
            dpd.setSelectableTimes(times.toArray(new Timepoint[times.size()]));
        } else {

            dpd.setMinTime(startTime, 0, 0);
            dpd.setMaxTime(endTime, 0, 0);
        }

        // today is an off day and the next bookable day is selected
        if (isOff(Calendar.getInstance()) && selectedDay.equals(tomorrow())) {
            // Uses whatever margin the branch above left.
            dpd.setMinTime(startTime + margin, 0, 0);
            dpd.setMaxTime(endTime, 0, 0);
        }
        dpd.enableMinutes(false);

        return times;
    }

    public String getNextDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        // Plain calendar next day, without the off-day skip that tomorrow() applies.
        return cal.get(Calendar.YEAR) + "-" + formatter.format((cal.get(Calendar.MONTH) + 1)) + "-" + formatter.format(cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Next day as yyyy-MM-dd, moved forward once more if that day is off; only a single extra day
     * is skipped.
     */
    public String tomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        if (isOff(cal)) {
            cal.add(Calendar.DATE, 1);
        }
        return cal.get(Calendar.YEAR) + "-" + formatter.format((cal.get(Calendar.MONTH) + 1)) + "-" + formatter.format(cal.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isOff(Calendar date) {
        // A Friday counts as off only when it is the coming Friday per DateUtils.
        boolean disable = date.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && DateUtils.isSameDay(date, DateUtils.getComingFriday());

        List<Calendar> specialDays = ServicesUtil.getBookingHolidays();
        // Any match with a booking holiday also marks the day off.
        for (int i = 0; i < specialDays.size(); i++) {
            if (DateUtils.isSameDay(date, specialDays.get(i))) {
                disable = true;
            }
        }

        return disable;
    }

    public String today() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR) + "-" + formatter.format((cal.get(Calendar.MONTH) + 1)) + "-" + formatter.format(cal.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isFridaySelectable() {
        Calendar cal = Calendar.getInstance();
        // False on Thursday and Friday, and on Wednesday from endTime onwards.
        return cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY
                && !(cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && is(cal.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT));
    }

    /**
     * Classifies an hour against the working hours. With startTime 8 and endTime 20:
     * AFTER_MIDNIGHT is 0–7, OFFICE is 8–20, BEFORE_MIDNIGHT is 21–23, and OFFICE_HOUR_TO_MIDNIGHT
     * is 20–23.
     */
    public boolean is(int hour, TIME time) {
        boolean result = false;
        switch (time) {
            case AFTER_MIDNIGHT:
                result = hour >= 0 && hour < startTime;
                break;
            case BEFORE_MIDNIGHT:
                result = hour > endTime && hour <= 23;
                break;
            case OFFICE:
                result = hour >= startTime && hour <= endTime;
                break;
            case OFFICE_HOUR_TO_MIDNIGHT:
                result = hour > (endTime - 1) && hour <= 23;
                break;
        }

        return result;
    }

    /**
     * Returns today when the current hour is past endTime minus margin, and also for Dubai. Each
     * call also appends holiday decorators to the shared decorators list.
     */
    public List<Calendar> getDisabledDays() {
        List<Calendar> dates = new ArrayList<>();

        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > (endTime - (margin))) {
            dates.add(Calendar.getInstance());
        }

        if (!USER.getCurrentCity().equalsIgnoreCase("Dubai")) {
            List<Calendar> disabledDatesForOncePerMOnthBooking = new ArrayList<>();
            disabledDatesForOncePerMOnthBooking.add(Calendar.getInstance());

            Calendar nextDay = Calendar.getInstance();
            nextDay.add(Calendar.DATE, 1);
            decorators.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));
        } else {
            dates.add(Calendar.getInstance());
        }
        decorators.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));
        return dates;
    }

    public List<Integer> getMultipleBookingDisabledDays() {
        List<Integer> dates = new ArrayList<>();

        return dates;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and step number are reset on every resume, so returning to this step from another
        // one restores them.
        getServiceActivity().setTitle("Date & Time");
        setCurrentStep(2);
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "DateTimeFragment");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    /**
     * Turns timepoints into hour labels, e.g. hour 15 becomes "3 PM". An empty input yields every
     * hour from startTime through endTime; otherwise hours above endTime + 1 are dropped.
     */
    public List<String> getAvailableSlots(List<Timepoint> timepoints) {
        List<String> slots = new ArrayList<>();
        if (timepoints.isEmpty()) {
            for (int h = startTime; h <= endTime; h++) {
                if (h > endTime + 1)
                    break;
                slots.add(makeSlot(h));
            }
        } else {
            for (int i = 0; i < timepoints.size(); i++) {
                if (timepoints.get(i).getHour() <= endTime + 1) {
                    slots.add(makeSlot(timepoints.get(i).getHour()));
                }
            }
        }

        return slots;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDate) {
            toggle();
        }
    }

    /**
     * Shows or hides the calendar with a grow or shrink animation. Opening also recomputes
     * disabled days and today's timepoints, and any failure there is only logged.
     */
    void toggle() {
        if (calendarView.getVisibility() == View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_top);
            calendarView.setVisibility(View.VISIBLE);
            List<Calendar> disabledDays = new ArrayList<>();
            disabledDays.addAll(getDisabledDays());

            List<Timepoint> times = null;
            try {
                times = getTimepoints(today());

                if (times.isEmpty()) {
                    disabledDays.add(Calendar.getInstance());
                }
            } catch (Exception e) {
                LOGGER.log(DateTimeBookTruckFragment.this, e);
            }

            calendarView.startAnimation(anim);
        } else {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink_from_bottom);
            calendarView.setVisibility(View.GONE);
            calendarView.startAnimation(anim);
        }
    }

    /**
     * Hour to 12-hour label: 9 gives "9 AM", 12 gives "12 PM", 13 gives "1 PM".
     */
    public String getHourWithAmPm(int time) {
        String ampm = time < 12 ? " AM" : " PM";

        if (time == 12) //12 PM
            return time + ampm;

        return time % 12 + ampm;
    }

    public String makeSlot(int hour) {
        return getHourWithAmPm(hour);
    }

    @Override
    public boolean isValid() {
        // Both the displayed date and the carousel hour must parse; otherwise the user gets a
        // toast and tvDate shakes.
        if (!isDateTimeValid()) {
            showToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
            return false;
        }

        return true;
    }

    public void getAddressAndContinue(boolean isFurniturePickup) {
        // Opens the address picker for the current city and service, passing the currently
        // selected address.
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, getServiceActivity().getSelectedAddress(), getServiceActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void getGeolocationAddressAndContinue(Address address) {
        GooglePinActivity.start(this, address);
        setTransition(R.anim.slide_in_from_bottom);
    }

    public boolean isDateTimeValid() {
        return DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    public String getSelectedDate() {
        // Empty text gives "", which isDateParsable then rejects.
        return CUtils.isEmpty(tvDate.getText().toString()) ? "" : DateUtils.changeFormat(tvDate.getText().toString(), "dd MMMM, yyyy", "yyyy-MM-dd");
    }

    public String getSelectedTime() {
        // Reformats the carousel selection to HH:mm and appends seconds, e.g. "15:00:00".
        return DateUtils.formatTime(tabHours.getSelectedItem(), "yyyy-MM-dd h a", "HH:mm") + ":00";
    }

    @Override
    public void saveStep() {
        // Exceptions are swallowed so super.saveStep always runs; setBooking receives the booking
        // even when it is null.
        try {
            RequestSmallMove booking = getBooking();
            if (booking != null) {
                booking.setRequiredWhen(tabHours.getSelectedItem());
                // Stored as "yyyy-MM-dd HH:mm:00", built from the displayed date and the selected
                // hour.
                booking.setRequiredOn(getSelectedDate() + " " + getSelectedTime());

                if (USER.isLoggedIn()) {
                    // Only logged-in users get their stored contact details attached.
                    booking.setContactInformation(USER.getContactDetailsForBooking());
                }
            }
            setBooking(booking);
        } catch (Exception ignored) {
        }
        super.saveStep();
    }

    @Override
    public RequestSmallMove getBooking() {
        return (RequestSmallMove) super.getBooking();
    }

    @Override
    public void onNextRequest() {
        // Saving comes before validation, so the booking holds the current entries even when the
        // step is rejected.
        saveStep();

        if (isValid()) {
            formListener.onNext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // Reads the ADDRESS extra; when it is present, the address is stored and the
                    // step continues through onNextRequest.
                    boolean isGoogleAddress = data.getBooleanExtra("ADDRESS_ADDED", false);
                    Address selectedAddress = data.getParcelableExtra("ADDRESS");

                    if (selectedAddress != null) {
                        getServiceActivity().setSelectedAddress(selectedAddress);
                        onNextRequest();
                    }
                    break;
                // address edit
                case 1102:
                    boolean isAddressAdedd = data.getBooleanExtra("ADDRESS_ADDED", false);
                    Address address = data.getParcelableExtra("EDIT_ADDRESS");

                    if (address != null) {
                        // Edited addresses in a city the service does not support are rejected
                        // with a toast and the step stays put.
                        if (getServiceActivity().getService().isSupportedWith(address.getCity())) {
                            getServiceActivity().setSelectedAddress(address);
                            onNextRequest();
                        } else {
                            showLongToast("This service is not available in " + address.getCity());
                        }
                    }
                    break;
                case 103:
                    // Stores contact info when supplied, but the step only advances when the user
                    // is logged in or the HAS_SIGNED_UP preference is set.
                    if (data.hasExtra("CONTACT_INFO")) {
                        contactInformation = data.getParcelableExtra("CONTACT_INFO");
                    }
                    if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")) {
                        saveStep();
                        formListener.onNext();
                        setTransition(R.anim.slide_in_right);
                    }
                    break;
            }
        }
    }

    /**
     * Hour windows that is() evaluates against startTime and endTime.
     */
    enum TIME {
        OFFICE, AFTER_MIDNIGHT, BEFORE_MIDNIGHT, OFFICE_HOUR_TO_MIDNIGHT
    }

    /**
     * Fixed duration used by showHoursAlert when the user accepts.
     */
    public int getNoOfHours() {
        return 4;
    }
}
