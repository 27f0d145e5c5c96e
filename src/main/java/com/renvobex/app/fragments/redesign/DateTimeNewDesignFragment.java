/*
 * Runs the date-and-time step of a booking form. The user taps the date label to open a calendar,
 * picks a day, then picks a start hour from a carousel of labels such as "9 AM". Working hours
 * come from booking timings read when the fragment is constructed. getTimepoints works out which
 * hours of today or the next working day can still be booked, using the current hour and a
 * city-dependent margin. Each pick calls saveStep, which writes the date and hour into the shared
 * booking request. On next, isValid checks the date, the hour and the address; address and map-pin
 * screens report back through onActivityResult.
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
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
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

/**
 * Contains booking's Date Time
 */
public class DateTimeNewDesignFragment extends BookingRedesignFragment implements TimePickerDialog.OnTimeSetListener,
        View.OnClickListener {
    TextView tvDate, tvSubHeader;
    MaterialCalendarView calendarView;
    /**
     * Whole-hour bounds of the working day, taken from bookingTimings. margin is the lead time in
     * hours, and both init and getTimepoints set it depending on the city.
     */
    int endTime, startTime, margin, totalHours;
    double noOfHours;
    RequestedContactInformation contactInformation;
    CarouselViewNewForm tabHours;
    /**
     * Format of the text shown in tvDate. getSelectedDate parses that text back with this same
     * pattern, so the two must stay in step.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM, yyyy");
    /**
     * Produces the same yyyy-MM-dd strings as today() and tomorrow(), so getTimepoints can compare
     * dates with equals.
     */
    SimpleDateFormat calendarDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Zero-pads a month or day to two digits, e.g. 3 becomes "03".
     */
    DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Evaluated once, when the fragment instance is constructed, using the time at that moment.
     */
    BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());
    /**
     * Starts with a default Disabledaysdecorator. init and getDisabledDays append more before the
     * list is handed to the calendar.
     */
    List<DayViewDecorator> decorators = new ArrayList<DayViewDecorator>() {{
        add(new Disabledaysdecorator());
    }};

    public static DateTimeNewDesignFragment newInstance() {
        return new DateTimeNewDesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The layout is inflated and initialised only once. A later onCreateView on the same
            // instance returns the existing view and keeps its listeners.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_cleaning_step2_new_form, container, false);
                init();
            }
        } catch (Exception e) {
            // A failure while building the screen is logged, and the user is sent back home.
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    public void init() {
        // Reads the working hours and wires the date label, hour carousel and calendar. It ends
        // with saveStep so the booking reflects the initial state.
        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        // Dubai uses a fixed two-hour margin; other cities take theirs from the booking timings.
        margin = USER.getCurrentCity().equals("Dubai") ? 2 : bookingTimings.getMarginHours();
        tvDate = view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        tvSubHeader = view.findViewById(R.id.tvTimeSubHeader);
        calendarView = view.findViewById(R.id.calenderView);
        tabHours = view.findViewById(R.id.lytNoOfHours);
        // Each hour pick is saved to the booking at once and logged with its carousel index.
        tabHours.setOnItemClickListener((v, item, index) -> {
            saveStep();
            AnalyticsUtils.logUsabilityEvent(getActivity(),"picked_hours",index);
        });

        if (calendarView != null) {
            try {
                // When today yields no bookable hours, the day after today is also greyed out. The
                // guard keeps a timing error from stopping the calendar setup.
                List<Timepoint> timepoints = getTimepoints(today());
                if (timepoints.isEmpty()) {
                    decorators.add(new Disabledaysdecorator(CalendarDay.from(LocalDate.now().plusDays(1))));
                }
            } catch (Exception e) {
                LOGGER.log(this,e);
            }
            // Called for its side effect of appending the holiday decorator. It runs before
            // addDecorators so that decorator is included.
            getDisabledDays();
            calendarView.addDecorators(decorators);
            calendarView.setOnDateChangedListener((widget, date, selected) -> {
                if (selected) {
                    // Starts from now and overwrites month, day and year. CalendarDay months are
                    // 1-based and Calendar.MONTH is 0-based, so month 3 becomes Calendar.MONTH 2,
                    // which is March.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.MONTH, date.getMonth() - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
                    calendar.set(Calendar.YEAR, date.getYear());
                    tvDate.setText(dateFormatter.format(calendar.getTime()));
                    // Closes the calendar and saves the chosen date before the hour list is
                    // rebuilt.
                    toggle();
                    saveStep();
                    // Rebuilds the slots for the picked day, passed as yyyy-MM-dd to match today()
                    // and tomorrow(). The carousel is replaced only when the new list has at least
                    // one slot.
                    if(getAvailableSlots(getTimepoints(calendarDateFormatter.format(calendar.getTime()))).size()>0) {
                        tabHours.setList(getAvailableSlots(getTimepoints(calendarDateFormatter.format(calendar.getTime()))));
                    }
                }
            });
            // Fills the carousel before any day is chosen.
            showAllTimeSlots();
        } else {
            toggle();
        }
        saveStep();
    }

    void showAllTimeSlots(){
        List<String> allSlots = new ArrayList<>();
        // One slot per hour from 9 through endTime inclusive, e.g. endTime 18 gives "9 AM" to "6
        // PM".
        for (int i = 9; i <= endTime; i++) {
            if ((i+1)>(endTime+1))
                continue;
            allSlots.add(makeSlot(i));
        }
        tabHours.setList(allSlots);
    }

    /**
     * Shows a prompt that cannot be cancelled. Yes swaps the carousel for hour counts 2 to 8,
     * stores getNoOfHours, shows newDate in the label and saves. The other button calls toggle so
     * another day can be picked.
     */
    public void showHoursAlert(String message, Calendar newDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.uh_oh);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                List<String> hoursList = new ArrayList<>();
                for (int i = 2; i <= 8; i++) {
                    hoursList.add(String.valueOf(i));
                }
                tabHours.setList(hoursList);
                noOfHours = getNoOfHours();
                tvDate.setText(dateFormatter.format(newDate.getTime()));
                saveStep();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another_day, (dialog, which) -> {
            toggle();
            dialog.dismiss();

        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Returns the whole hours still bookable on a yyyy-MM-dd date, based on the device's current
     * hour. Branches that set only the picker's min and max time leave the returned list empty.
     */
    public List<Timepoint> getTimepoints(String date) {
        boolean containsMinutes = false;
        Calendar calendar = Calendar.getInstance();
        // Seeds the picker with the selected slot when it parses as HH:mm, and with the current
        // time otherwise.
        calendar.setTime(!DateUtils.isTimeParsable(tabHours.getSelectedItem()) ? new Date() : DateUtils.parseDate(tabHours.getSelectedItem(), "HH:mm"));
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), containsMinutes);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        // Default lead time is four hours in Doha and two elsewhere; each branch below sets its
        // own value.
        margin = USER.getCurrentCity().equals("Doha") ? 4 : 2;
        List<Timepoint> hours = new ArrayList<>();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Calendar.getInstance().get(Calendar.MINUTE);


        //set time
        if (is(hour, TIME.OFFICE)) {
            if (date.equals(today())) {
                margin = USER.getCurrentCity().equalsIgnoreCase("Doha") ? 4 : 2;
                // For today, hours run from now plus margin up to endTime. At 10 with margin 2 and
                // endTime 18 this gives 12 to 18. Once hour + margin passes endTime the list stays
                // empty.
                for (int i = (hour + margin); i <= endTime; i++) {
                    hours.add(new Timepoint(i));
                }
                timePickerDialog.setSelectableTimes(hours.toArray(new Timepoint[hours.size()]));
            } else if (date.equals(tomorrow())) {
                margin = USER.getCurrentCity().equalsIgnoreCase("Doha") ? 4 : 1;
                int hoursToReduce;
                int total;
                // Measures how far the lead time overshoots closing. With endTime 18, margin 1 and
                // hour 18, total is -1 and hoursToReduce is 1; any total of 0 or more gives 0.
                total = (endTime - margin) - hour;
                hoursToReduce = total >= 0 ? 0 : Math.abs(total);

                // Tomorrow is narrowed only when the current hour is past startTime + margin,
                // starting hoursToReduce hours after opening. Otherwise the picker keeps the full
                // range and the list stays empty.
                if (hour > (startTime + margin)) {
                    for (int i = ((startTime + hoursToReduce)); i <= endTime; i++) {
                        hours.add(new Timepoint(i));
                    }
                    timePickerDialog.setSelectableTimes(hours.toArray(new Timepoint[hours.size()]));
                } else {
                    timePickerDialog.setMinTime(startTime, 0, 0);
                    timePickerDialog.setMaxTime(endTime, 0, 0);
                }

            } else {
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
            // When today is an off day and the date is the next working day, the picker's minimum
            // moves margin hours past opening.
            if (isOff(Calendar.getInstance())) {
                if (date.equals(tomorrow())) {
                    timePickerDialog.setMinTime(startTime + margin, 0, 0);
                    timePickerDialog.setMaxTime(endTime, 0, 0);
                }
            }
        } else {
            // Between midnight and opening, today's slots start margin hours after opening. With
            // startTime 8 and margin 1 they run from 9 to endTime.
            if (is(hour, TIME.AFTER_MIDNIGHT) && date.equals(today())) {
                margin = USER.getCurrentCity().equalsIgnoreCase("Doha") ? 4 : 1;
                for (int i = (startTime + margin); i <= endTime; i++) {
                    hours.add(new Timepoint(i));
                }
                timePickerDialog.setSelectableTimes(hours.toArray(new Timepoint[hours.size()]));
            } else if (is(hour, TIME.BEFORE_MIDNIGHT) && date.equals(tomorrow())) {
                margin = USER.getCurrentCity().equalsIgnoreCase("Doha") ? 4 : 0;
                for (int i = (startTime + margin); i <= endTime; i++) {
                    hours.add(new Timepoint(i));
                }
                timePickerDialog.setSelectableTimes(hours.toArray(new Timepoint[hours.size()]));
            } else {
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
            if (isOff(Calendar.getInstance())) {
                if (date.equals(tomorrow())) {
                    timePickerDialog.setMinTime(startTime + margin, 0, 0);
                    timePickerDialog.setMaxTime(endTime, 0, 0);
                }
            }
        }

        // Minutes are disabled so only whole hours are offered.
        timePickerDialog.enableMinutes(false);
        return hours;
    }

    public String tomorrow() {
        // Returns the next day as yyyy-MM-dd and skips one off day. If tomorrow is a holiday the
        // day after is returned, even if that day is off too.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        // skip an off day
        if (isOff(c)) {
            c.add(Calendar.DATE, 1);
        }
        return c.get(Calendar.YEAR) + "-" + formatter.format((c.get(Calendar.MONTH) + 1)) + "-" + formatter.format(c.get(Calendar.DATE));
    }

    public boolean isOff(Calendar calendar) {
        // A day is off when it equals DateUtils' coming Friday or matches any booking holiday.
        // Every holiday is scanned, even after a match.
        boolean holiday = (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
                && (DateUtils.isSameDay(calendar, DateUtils.getComingFriday()));
        List<Calendar> bookingHolidays = ServicesUtil.getBookingHolidays();
        for (int i = 0; i < bookingHolidays.size(); i++) {
            if (DateUtils.isSameDay(calendar, bookingHolidays.get(i))) {
                holiday = true;
            }
        }
        return holiday;
    }

    public String today() {
        // Uses the same zero-padded yyyy-MM-dd form as tomorrow().
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + formatter.format((c.get(Calendar.MONTH) + 1)) + "-" + formatter.format(c.get(Calendar.DATE));
    }

    public boolean isFridaySelectable() {
        Calendar calendar = Calendar.getInstance();
        // False on Thursday and Friday, and on Wednesday from endTime onward; true otherwise.
        return !((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
                || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
                || ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY
        ) && (is(calendar.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT))));
    }

    /**
     * Classifies an hour against the working range. With startTime 8 and endTime 18: 8–18 is
     * OFFICE, 0–7 AFTER_MIDNIGHT, 19–23 BEFORE_MIDNIGHT and 18–23 OFFICE_HOUR_TO_MIDNIGHT. Hours
     * can fit more than one group.
     */
    public boolean is(int time, TIME timeToCompare) {
        switch (timeToCompare) {
            case OFFICE:
                return (time >= startTime && time <= endTime);
            case AFTER_MIDNIGHT:
                return time >= 0 && time < startTime;
            case BEFORE_MIDNIGHT:
                return time > endTime && time <= 23;
            case OFFICE_HOUR_TO_MIDNIGHT:
                return time > (endTime - 1) && time <= 23;
        }
        return false;
    }

    enum TIME {
        OFFICE, AFTER_MIDNIGHT, BEFORE_MIDNIGHT, OFFICE_HOUR_TO_MIDNIGHT
    }

    /**
     * Appends a decorator for all booking holidays to decorators. The returned list holds today
     * only when the current hour is past endTime minus margin.
     */
    public List<Calendar> getDisabledDays() {
        List<Calendar> dates = new ArrayList<>();

        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > (endTime - margin)) {
            dates.add(Calendar.getInstance());
        }

        decorators.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));

        return dates;
    }

    public List<Integer> getMultipleBookingDisabledDays() {
        return new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle("Date & Time");
        setCurrentStep(2);
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "DateTimeFragment");
    }

    /**
     * Turns timepoints into slot labels. An empty list falls back to every hour from startTime to
     * endTime, and hours above endTime + 1 are dropped.
     */
    public List<String> getAvailableSlots(List<Timepoint> timepoints) {
        List<String> slots = new ArrayList<>();
        if (timepoints.isEmpty()) {
            for (int i = startTime; i <= endTime; i++) {
                if ((i+1)>(endTime+1))
                    continue;
                slots.add(makeSlot(i));
            }
        } else {
            for (int i = 0; i < timepoints.size(); i++) {
                if (timepoints.get(i).getHour()<=(endTime+1))
                slots.add(makeSlot(timepoints.get(i).getHour()));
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
     * Flips the calendar's visibility, with a grow animation on show and a shrink animation on
     * hide.
     */
    void toggle() {
        if (calendarView.getVisibility() == View.GONE) {
            Animation growFromTopAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_top);
            calendarView.setVisibility(View.VISIBLE);
            calendarView.startAnimation(growFromTopAnimation);
        } else {
            Animation shrinkFromBottomAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink_from_bottom);
            calendarView.setVisibility(View.GONE);
            calendarView.startAnimation(shrinkFromBottomAnimation);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    /**
     * Builds a 12-hour label: 0 gives "12 AM", 12 gives "12 PM" and 15 gives "3 PM".
     */
    public String getHourWithAmPm(int hour) {
        String amPm = hour < 12 ? " AM" : " PM";
        int hr;
        if (hour == 0) {
            hr = 12;
            return hr + amPm;
        } else if (hour == 12) {
            hr = hour;
            return hr + amPm;
        }
        hr = hour % 12;
        return hr + amPm;

    }

    /**
     * Slot labels must stay in the "h a" shape that getSelectedTime parses.
     */
    public String makeSlot(int i) {
        return getHourWithAmPm(i);
    }

    @Override
    public boolean isValid() {
        if (!isDateTimeValid()) {
            showToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
            return false;
        }
        // The hour check applies only while the carousel is visible; an index of -1 means nothing
        // is selected.
        if (tabHours.getVisibility() == View.VISIBLE && tabHours.getSelectedIndex() == -1) {
            showToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tabHours);
            return false;
        }
        if (getServiceActivity().getSelectedAddress() == null) {
            getAddressAndContinue();
            return false;
        }
        // An address without an area or a geolocation must get a map pin before the form
        // continues.
        if (CUtils.isEmpty(getServiceActivity().getSelectedAddress().getArea()) || getServiceActivity().getSelectedAddress().getAddressGeolocation() == null) {
            getGeolocationAddressAndContinue(getServiceActivity().getSelectedAddress());
            return false;
        }
        return true;
    }

    public void getAddressAndContinue() {
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, getServiceActivity().getSelectedAddress(), getServiceActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void getGeolocationAddressAndContinue(Address address) {
        GooglePinActivity.start(this, address, true);
        setTransition(R.anim.slide_in_from_bottom);
    }

    public boolean isDateTimeValid() {
        // Valid only when both the displayed date and the selected slot parse.
        return (DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime()));
    }

    public String getSelectedDate() {
        // Converts the label back to yyyy-MM-dd; an empty label gives an empty string.
        if (!CUtils.isEmpty(tvDate.getText().toString())) {
            return DateUtils.changeFormat(tvDate.getText().toString(), "dd MMMM, yyyy", "yyyy-MM-dd");
        }
        return "";
    }

    public String getSelectedTime() {
        // Reformats the selected slot label to HH:mm and appends ":00" for seconds.
        return DateUtils.formatTime(this.tabHours.getSelectedItem(), "yyyy-MM-dd h a", "HH:mm") + ":00";
    }

    @Override
    public void saveStep() {
        try {
            RequestCreateZohoBooking req = getBooking();
            if (req != null) {
                req.setRequiredWhen(tabHours.getSelectedItem());
                req.setRequiredOn(getSelectedDate() + " " + getSelectedTime());
                if (USER.isLoggedIn())
                    req.setContactInformation(USER.getContactDetailsForBooking());
            }
            setBooking(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.saveStep();
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        return (RequestCreateZohoBooking) super.getBooking();
    }

    @Override
    public void onNextRequest() {
        // Saves before validating, so the booking is current whatever isValid decides.
        saveStep();
        if (isValid())
            formListener.onNext();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 102 returns a new address under ADDRESS and then retries next.
            if (requestCode == 102) {
                Address address = data.getParcelableExtra("ADDRESS");
                if (address != null) {
                    getServiceActivity().setSelectedAddress(address);
                    onNextRequest();
                }
            } else if (requestCode == 103) {
                if (data.hasExtra("CONTACT_INFO")) {
                    contactInformation = ((RequestedContactInformation) data.getParcelableExtra("CONTACT_INFO"));
                }
                // Contact results move the form forward only for a logged-in or signed-up user.
                if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")) {
                    saveStep();
                    formListener.onNext();
                    setTransition(R.anim.slide_in_right);
                }
            } else if (requestCode == 1102) {
                Address address = data.getParcelableExtra("EDIT_ADDRESS");
                // An edited address is used only when the service supports its city; otherwise a
                // toast names that city.
                if (address != null && getServiceActivity().getService().isSupportedWith(address.getCity())) {
                    getServiceActivity().setSelectedAddress(address);
                    onNextRequest();
                } else if (address != null) {
                    showLongToast("This service is not available in " + address.getCity());
                }
            }
        }
    }

    public int getNoOfHours() {
        return 4;
    }

}
