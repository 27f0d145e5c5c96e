/*
 * Runs the first booking step, where the user picks an address, a timing mode, a date and an hour,
 * and types a description. saveStep copies these choices into the shared booking request.
 * Addresses come from RequestAddresses and are filtered in a background task to cities the service
 * supports. The filtered list fills an adapter whose backing list this fragment changes in place,
 * and results from the address screens move the chosen address to its top. init must run before
 * anything else, because it finds the views and sets the hour window (startTime, endTime, margin)
 * that the date and time pickers read. The margin field is shared with getTimepoints, which
 * overwrites it.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.GooglePinActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.adapters.AddressAdapter;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestedContactInformation;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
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
 * Acts as the listener for address rows, clicks, touches on the scroller, and the library date and
 * time pickers, so every callback lands on this instance.
 */
public class PlinthZohoRedesignFragment extends Step1ZohoRedesignFragment implements AddressAdapter.OnListInteraction, View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    View progressBar;
    NestedScrollView scroller;
    EditText etDescription;
    TextView tvTime;
    TextView tvDate, tvDescriptionLabel, tvAddNewAddress;
    LinearLayout lytDateTime;
    RadioGroup rgTiming;
    RecyclerView recyclerView;
    /**
     * Holds the label text of the checked timing radio button and is stored as the booking's
     * requiredWhen value. init sets it to the specific day and time label before any change is
     * made.
     */
    String serviceTiming;
    /**
     * Is the adapter's backing list; the code always mutates this same instance and then notifies
     * the adapter, so the reference must never be replaced.
     */
    final List<Address> list = new ArrayList<>();
    AddressAdapter adapter;
    /**
     * Stays null until an address is picked, and isFormFilled treats null as an unfilled form.
     */
    Address selectedAddress;
    /**
     * Is filled only from the contact result, and saveStep uses it only when no user is logged in.
     */
    RequestedContactInformation contactInformation;
    /**
     * Uses the same pattern as the date label text, so onDateSet can compare a formatted picker
     * date with getSelectedDate as plain strings.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    BookingTimings bookingTimings;
    int totalHours;
    /**
     * Is one hour after the timing start hour (set in init), while endTime is the end hour itself;
     * margin is how many hours ahead a same-day slot must lie.
     */
    int startTime;
    int endTime;
    int margin;
    /**
     * Keeps the index of the last chosen slot between time dialogs, and showTimeSlots resets it to
     * 0 when the new slot list is shorter.
     */
    int checkedItem = 0;
    /**
     * Pads month and day to two digits, so March becomes "03" and today() and tomorrow() match the
     * yyyy-MM-dd text held by the date label.
     */
    DecimalFormat formatter = new DecimalFormat("00");

    @Override
    public void onResume() {
        super.onResume();
        // Restores the title and step marker each time the step becomes visible, then saves so the
        // booking reflects the widgets' current contents.
        getServiceActivity().setTitle(getServiceActivity().getService().getName());
        ((ServiceRedesignActivity) getActivity()).toggleMenu(true);
        getServiceActivity().setCurrentStep(1);
        saveStep();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps typed text and choices in the booking when the user leaves the
        // step.
        saveStep();
    }

    @Override
    public void init() {
        super.init();
        // Nested scrolling is turned off below, so the list scrolls together with the outer
        // NestedScrollView instead of inside it.
        recyclerView = view.findViewById(R.id.rvAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        tvAddNewAddress = view.findViewById(R.id.tvAddNewAddress);
        tvAddNewAddress.setOnClickListener(this);
        tvDescriptionLabel = view.findViewById(R.id.tvDescriptionLabel);
        tvDescriptionLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvDescriptionLabel));
        etDescription = view.findViewById(R.id.etDescription);
        if (etDescription != null) {
            etDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls down to just below the add-address label so the description field
                    // comes into view.
                    scroller.scrollTo(0, tvAddNewAddress.getBottom());
                }
            });
        }
        etDescription.setHint(MAPPER.getLabelHints(getServiceActivity().getService().getName(), R.id.etDescription));
        lytDateTime = view.findViewById(R.id.lytDateTime);
        tvDate = view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        tvTime = view.findViewById(R.id.tvTime);
        tvTime.setOnClickListener(this);
        rgTiming = view.findViewById(R.id.rgTiming);
        if (rgTiming != null) {
            rgTiming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Every button is first reset to the unselected colour, and then only the
                    // checked one gets the primary colour, so exactly one stays highlighted.
                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                        ((RadioButton) radioGroup.getChildAt(j)).setTextColor(getResources().getColor(R.color.unselected));
                    }
                    RadioButton checkedRadioButton = view.findViewById(i);
                    checkedRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    serviceTiming = checkedRadioButton.getText().toString();
                    // Saves as soon as the mode changes, so requiredWhen and requiredOn follow the
                    // choice immediately.
                    saveStep();
                    // The date and time row is shown only for the specific day and time option,
                    // matching isDateTimeRequired.
                    lytDateTime.setVisibility(i == R.id.rbDateTime ? View.VISIBLE : View.GONE);
                }
            });
        }
        serviceTiming = getString(R.string.specific_day_time);
        progressBar = view.findViewById(R.id.progressBar);
        scroller = view.findViewById(R.id.scroller);
        // Timings are loaded for today; onDateSet reloads them for the picked date.
        bookingTimings = ServicesUtil.getBookingTiming(new Date());
        totalHours = bookingTimings.getWorkingHours();
        // With a start hour of 8 and an end hour of 18, startTime becomes 9 and endTime stays 18.
        startTime = bookingTimings.getStartHour() + 1;
        endTime = bookingTimings.getEndHour();
        // One city, matched by exact name, gets a fixed margin of 4 hours; every other city uses
        // the margin from the booking timings.
        margin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();
    }

    /**
     * Shows the progress bar until AddressListManipulator finishes. A null outcome leaves the list
     * untouched, hides the bar and shows the error.
     */
    public void updateAddressList(final boolean selectByDefault, final boolean continueToCheckout) {
        progressBar.setVisibility(View.VISIBLE);
        RequestAddresses request = new RequestAddresses();
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String error) {
                // The list is cleared only on success, so a failed request leaves the old rows on
                // screen.
                if (outcome != null) {
                    list.clear();
                    new AddressListManipulator((List<Address>) outcome.get(), selectByDefault, continueToCheckout).execute();
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (isAdded() && error != null)
                        showLongToast(error);
                }
            }
        });
        // Touches on the scroller reach onTouch, which hides the keyboard.
        view.findViewById(R.id.scroller).setOnTouchListener(this);
    }

    @Override
    public void onItemClick(Address address) {
        selectedAddress = address;
        AnalyticsUtils.logUsabilityEvent(getActivity(), "Address_Selected", "Address", LocationUtils.getAddressString(selectedAddress));
        // The current city is set before onCurrencyChange runs, so that hook sees the new
        // address's city.
        USER.setCurrentCity(selectedAddress.getCity());
        onCurrencyChange();
        initAddress(selectedAddress);
        // Saving here copies the new address into the booking at once.
        saveStep();
    }

    /**
     * Does the same as onItemClick without the analytics event; the background list task uses it
     * to auto-select an address.
     */
    public void pickAddress(Address selectedAddress) {

        this.selectedAddress = selectedAddress;

        USER.setCurrentCity(selectedAddress.getCity());
        onCurrencyChange();
        initAddress(this.selectedAddress);
        saveStep();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any click is handled, because each of these actions opens
        // another screen or dialog.
        CUtils.hideKeyboard(getActivity(), getView());
        switch (view.getId()) {
            case R.id.tvAddNewAddress:
                getAddressAndContinue(false);
                break;
            case R.id.tvDate:
                showDateDialog();
                break;
            case R.id.tvTime:

                // A time can be chosen only once the date label holds a parsable date; otherwise
                // the date label shakes to point the user there.
                if (DateUtils.isDateParsable(getSelectedDate()))
                    showTimeDialog();
                else {
                    showToast(R.string.choose_date_first);
                    AnimUtil.shake(tvDate);
                }
                break;
        }
    }

    @Override
    public void onNextRequest() {
        // A filled form from a user who is neither logged in nor signed up goes to login first,
        // and the contact result branch of onActivityResult continues the flow afterwards.
        if (isFormFilled() && (!USER.isLoggedIn() && !USER.hasSignedUp())) {
            LoginActivity.start(this);
            setTransition(R.anim.fade_in);
        } else if (isValid()) {
            saveStep();
            formListener.onNext();
        }
    }

    public void getAddressAndContinue(boolean forMarketplace) {
        // Opens the address screen with the current city id, the service id and the selected
        // address; its result returns through onActivityResult.
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, selectedAddress, getServiceActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void getGeolocationAddressAndContinue(Address geolocatedAddress) {

        // Opens the pin screen seeded with the located address, again with a slide-in transition.
        GooglePinActivity.start(this, geolocatedAddress);
        setTransition(R.anim.slide_in_from_bottom);
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so scrolling still works while the keyboard
        // is hidden.
        if (view.getId() != R.id.etDescription)
            CUtils.hideKeyboard(getActivity(), this.view);
        return false;
    }


    @Override
    public void saveStep() {
        RequestCreateZohoBooking booking = getBooking();
        booking.setRequiredWhen(serviceTiming);
        // Produces the date text, a space, and the HH:mm:00 time when a date and time are
        // required, and an empty string otherwise.
        booking.setRequiredOn(isDateTimeRequired() ? getSelectedDate() + " " + getSelectedTime() : "");
        booking.setComments(etDescription != null ? etDescription.getText().toString() : "");

        // Without a picked address, any address already on the booking is kept.
        if (selectedAddress != null)
            booking.setAddress(selectedAddress);
        // A logged-in user's own details take priority; otherwise contact details from the contact
        // screen are used only if they were returned.
        if (USER.isLoggedIn() || contactInformation != null)
            booking.setContactInformation(USER.isLoggedIn() ? USER.getContactDetailsForBooking() : contactInformation);
        setBooking(booking);
        CUtils.hideKeyboard(getActivity(), view);
        // The superclass save runs last so it sees the booking after every field is written.
        super.saveStep();
    }

    public boolean isCityConflicted() {
        if (selectedAddress != null) {

            // Compares the city id of the booking's location with the city id on the address; when
            // they differ, the user must confirm in a dialog.
            if (LocationUtils.getCityIdForService(getBooking().getLocationId()) != selectedAddress.getRequestableAddress().getCity()) {
                String message = "You have selected an address in " + selectedAddress.getCity() + ", but you told us that you're located in " + LocationUtils.getServiceCity(getBooking().getLocationId()) + "." +
                        " Are you sure you want to proceed with the " + selectedAddress.getCity() + " address?";
                showAddressAlert(message);
                // Returning true tells the caller the alert now decides whether the flow moves on.
                return true;
            }
        }
        return false;
    }

    public void showAddressAlert(String message) {

        // The dialog cannot be dismissed by touching outside it: "yes" advances to the next step,
        // and the other button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.just_checking);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                formListener.onNext();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Lists hour labels from the hour after the start hour through the end hour; a start of 8 and
     * an end of 10 gives "9 AM" and "10 AM".
     */
    public List<String> getTimeSlots() {
        List<String> times = new ArrayList<>();
        int endHour = bookingTimings.getEndHour();
        int startHour = bookingTimings.getStartHour();
        for (int i = startHour + 1; i <= endHour; i++) {
            times.add(makeSlot(i));
        }
        return times;
    }

    public String makeSlot(int i) {
        return getHourWithAmPm(i);
    }

    public String getHourWithAmPm(int i) {
        String amPm;
        // Noon stays "12 PM" because 12 % 12 would give 0; 15 becomes "3 PM" and 9 becomes "9 AM".
        amPm = i < 12 ? " AM" : " PM";
        return i == 12 ? i + amPm : i % 12 + amPm;
    }

    public void showDeepCleaningDateDialog() {
        Calendar editedCalendar = Calendar.getInstance();
        // Opens on the date already in the label when it parses, otherwise on today.
        editedCalendar.setTime(DateUtils.isDateParsable(tvDate.getText().toString()) ? DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd") : new Date());
        DatePickerDialog dpd = DatePickerDialog.newInstance(PlinthZohoRedesignFragment.this, editedCalendar.get(Calendar.YEAR), editedCalendar.get(Calendar.MONTH), editedCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.setMinDate(Calendar.getInstance());
        List<Calendar> disabledDays = new ArrayList<>();
        // Today is always disabled in this dialog.
        disabledDays.add(Calendar.getInstance());
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.add(Calendar.DATE, 1);
        // Tomorrow is also disabled when getTimepoints returns no hours for today.
        if (getTimepoints(today()).isEmpty()) {
            disabledDays.add(tomorrowCalendar);
        }
        // Fridays and booking holidays are added last, so all these days are greyed out together.
        disabledDays.addAll(DateUtils.getFridays());
        disabledDays.addAll(ServicesUtil.getBookingHolidays());
        dpd.setDisabledDays(disabledDays.toArray(new Calendar[disabledDays.size()]));
        dpd.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }


    public void showDateDialog() {
        Calendar editedCalendar = Calendar.getInstance();
        editedCalendar.setTime(DateUtils.isDateParsable(tvDate.getText().toString()) ? DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd") : new Date());
        DatePickerDialog dpd = DatePickerDialog.newInstance(PlinthZohoRedesignFragment.this, editedCalendar.get(Calendar.YEAR), editedCalendar.get(Calendar.MONTH), editedCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // Days before today cannot be picked; further disabled days come from getDisabledDays.
        dpd.setMinDate(Calendar.getInstance());
        List<Calendar> disabledDays = new ArrayList<>();
        disabledDays.addAll(getDisabledDays());
        try {
            // Today is disabled when no hour is available for it; any failure there is logged, so
            // the dialog still opens.
            if (getTimepoints(today()).isEmpty()) {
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
        Calendar todayCalendar = Calendar.getInstance();
        // With endTime 18 and margin 3, today is disabled from 16:00 on, because the hour must be
        // greater than 15.
        if (todayCalendar.get(Calendar.HOUR_OF_DAY) > (endTime - margin)) {
            disabledDays.add(Calendar.getInstance());
        }
        // isMultipleDayBooking returns false here, so the weekday rules apply only if an override
        // supplies them.
        if (isMultipleDayBooking()) {

            List<Integer> disableddays = getMultipleBookingDisabledDays();
            for (int i = 0; i < disableddays.size(); i++) {
                disabledDays.addAll(DateUtils.getSpecificDays(disableddays.get(i)));
            }
        }

        // Holidays come from getBookingHolidaysTemp, a different source from the one isOff checks.
        disabledDays.addAll(ServicesUtil.getBookingHolidaysTemp());

        return disabledDays;
    }

    /**
     * Names bands of the day relative to startTime and endTime, which is() tests an hour against.
     */
    protected enum TIME {
        OFFICE, AFTER_MIDNIGHT, BEFORE_MIDNIGHT, OFFICE_HOUR_TO_MIDNIGHT
    }

    /**
     * With startTime 9 and endTime 18, OFFICE covers 9 to 18, AFTER_MIDNIGHT 0 to 8,
     * BEFORE_MIDNIGHT 19 to 23, and OFFICE_HOUR_TO_MIDNIGHT 18 to 23.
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
                return hour > endTime - 1 && hour <= 23;
        }
        return false;
    }

    public List<String> getAvailableSlots(List<Timepoint> timepoints) {
        List<String> availableSlots = new ArrayList<>();

        // An empty list means no fixed hours apply, so every hour from startTime to endTime is
        // offered.
        if (timepoints.isEmpty()) {

            for (int i = startTime; i <= endTime; i++) {
                if ((i) <= (endTime + 1))
                    availableSlots.add(makeSlot(i));

            }

        } else {
            for (int i = 0; i < timepoints.size(); i++) {
                // Hours after endTime + 1 are left out of the given timepoints.
                if (timepoints.get(i).getHour() <= (endTime + 1))
                    availableSlots.add(makeSlot(timepoints.get(i).getHour()));
            }
        }
        return availableSlots;
    }


    /**
     * Derives the bookable hours for the given yyyy-MM-dd date from the current hour. Only the
     * returned list reaches callers, and an empty list means the min and max bounds apply instead
     * of fixed hours.
     */
    public List<Timepoint> getTimepoints(String date) {

        Calendar editedCalendar = Calendar.getInstance();
        editedCalendar.setTime(DateUtils.isTimeParsable(tvTime.getText().toString()) ? DateUtils.parseDate(tvTime.getText().toString(), "HH:mm") : new Date());
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(PlinthZohoRedesignFragment.this, editedCalendar.get(Calendar.HOUR_OF_DAY), editedCalendar.get(Calendar.MINUTE), false);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        // The margin is recomputed at the start because the branches below overwrite this shared
        // field, and getDisabledDays reads it too.
        margin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();


        List<Timepoint> available = new ArrayList<>();
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int hour = currentHour;
        if (is(hour, TIME.OFFICE)) {
            if (date.equals(today())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Dubai"))
                    margin = 2;
                // During office hours with today's date, hours run from now plus the margin to
                // endTime: at 10 with margin 3 and endTime 18, that gives 13 to 18.
                for (int i = hour + margin; i <= endTime; i++) {
                    available.add(new Timepoint(i));
                }
                timePickerDialog.setSelectableTimes(available.toArray(new Timepoint[available.size()]));
            } else if (date.equals(tomorrow())) {
                if (USER.getCurrentCity().equalsIgnoreCase("Dubai"))
                    margin = 1;
                // fill counts how far the current hour lies past endTime - margin. At 16 with
                // endTime 18 and margin 3, the limit is 15, so fill is 1.
                int fill = (endTime - margin) - hour >= 0 ? 0 : Math.abs((endTime - margin) - hour);
                if (hour >= startTime + margin) {
                    // With startTime 9 this starts at 9 + fill - 1, which is 9 in the example
                    // above and 8 when fill is 0.
                    for (int i = (startTime + fill) - 1; i <= endTime; i++) {
                        available.add(new Timepoint(i));
                    }
                    timePickerDialog.setSelectableTimes(available.toArray(new Timepoint[available.size()]));

                } else {
                    timePickerDialog.setMinTime(startTime, 0, 0);
                    timePickerDialog.setMaxTime(endTime, 0, 0);
                }
            } else {
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }

            // When today is a day off, the tomorrow bounds move the earliest hour up by the
            // margin.
            if (isOff(Calendar.getInstance()) && date.equals(tomorrow())) {
                timePickerDialog.setMinTime((startTime + margin), 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
        } else {
            // Before the office window starts today, the same-day list runs from startTime +
            // margin to endTime.
            if (is(hour, TIME.AFTER_MIDNIGHT) && date.equals(today())) {

                if (USER.getCurrentCity().equalsIgnoreCase("Dubai"))
                    margin = 1;
                for (int i = startTime + margin; i <= endTime; i++) {
                    available.add(new Timepoint(i));
                }
                timePickerDialog.setSelectableTimes(available.toArray(new Timepoint[available.size()]));
            } else if (is(hour, TIME.BEFORE_MIDNIGHT) && date.equals(tomorrow())) {

                if (USER.getCurrentCity().equalsIgnoreCase("Dubai"))
                    margin = 1;
                for (int i = startTime + margin; i <= endTime; i++) {
                    available.add(new Timepoint(i));
                }
                timePickerDialog.setSelectableTimes(available.toArray(new Timepoint[available.size()]));
            } else {
                timePickerDialog.setMinTime(startTime, 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
            if (isOff(Calendar.getInstance()) && date.equals(tomorrow())) {
                timePickerDialog.setMinTime((startTime + margin), 0, 0);
                timePickerDialog.setMaxTime(endTime, 0, 0);
            }
        }
        timePickerDialog.enableMinutes(false);
        return available;
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int i, int i1, int i2) {
        Calendar calendar = Calendar.getInstance();
        // Only the hour is kept; minutes are set to 0 so the label is always on the hour.
        calendar.set(Calendar.HOUR_OF_DAY, i);
        calendar.set(Calendar.MINUTE, 0);
        tvTime.setText(DateUtils.formatDate(calendar.getTime(), "HH:mm"));

        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", getSelectedTime());
        saveStep();

    }


    /**
     * Skips one extra day when the next day is off, so "tomorrow" means the next working day; only
     * one day is skipped.
     */
    public String tomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        if (isOff(calendar))
            calendar.add(Calendar.DATE, 1);
        return (calendar.get(Calendar.YEAR)) + "-" + formatter.format(calendar.get(Calendar.MONTH) + 1) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Builds today's date in the same yyyy-MM-dd form as the date label, so getTimepoints can
     * compare them as strings.
     */
    public String today() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.YEAR)) + "-" + formatter.format(calendar.get(Calendar.MONTH) + 1) + "-" + formatter.format(calendar.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * This hook returns false here; a subclass can override it together with
     * getMultipleBookingDisabledDays.
     */
    public boolean isMultipleDayBooking() {
        return false;
    }

    public List<Integer> getMultipleBookingDisabledDays() {
        List<Integer> temp = new ArrayList<>();
        return temp;
    }

    /**
     * A Friday counts as off only when DateUtils treats it as the coming Friday, while a match
     * with any booking holiday always does.
     */
    public boolean isOff(Calendar calendar) {
        boolean isOff = false;
        if (((calendar.get(Calendar.DAY_OF_WEEK)) == Calendar.FRIDAY)) {
            isOff = DateUtils.isSameDay(calendar, DateUtils.getComingFriday());
        }
        List<Calendar> holidays = ServicesUtil.getBookingHolidays();
        for (int i = 0; i < holidays.size(); i++) {
            if (DateUtils.isSameDay(calendar, holidays.get(i)))
                isOff = true;
        }
        return isOff;
    }

    public void showHoursAlert(String message, final Calendar newDate) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.uh_oh);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                final List<String> quantitiesList = new ArrayList<>();
                // quantitiesList is built but not read.
                for (int index = 2; index <= 8; index++) {
                    quantitiesList.add(String.valueOf(index));
                }
                // Accepting the proposed day writes it to the date label and clears the time,
                // because the old hour may not be offered on that day.
                tvDate.setText(dateFormatter.format(newDate.getTime()));
                clearTime();
                saveStep();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another_day, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The other button reopens the date picker so the user can choose again.
                showDateDialog();
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }


    public void showTimeDialog() {
        if (!DateUtils.isDateParsable(tvDate.getText().toString())) {
            showLongToast(getString(R.string.choose_date_first));
            AnimUtil.shake(tvDate);
        } else {
            // The slot list comes from the selected date's timepoints, or from the full office
            // window when none are returned.
            List<String> availableSlots = getAvailableSlots(getTimepoints(getSelectedDate()));
            showTimeSlots(availableSlots);
        }
    }

    private void showTimeSlots(List<String> timepoints) {
        // A stale index is reset; for example, index 5 with only 3 slots becomes 0, so the list
        // never starts out of range.
        if (checkedItem >= timepoints.size()) {
            checkedItem = 0;
        }
        final CharSequence[] times = timepoints.toArray(new CharSequence[timepoints.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_time);
        builder.setSingleChoiceItems(times, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkedItem = i;
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The label changes and a save happens only when the chosen slot differs from the
                // current text.
                if (!tvTime.getText().toString().equalsIgnoreCase(timepoints.get(checkedItem))) {
                    tvTime.setText(times[checkedItem]);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", tvTime.getText().toString());
                    saveStep();
                }
                dialog.dismiss();
            }
        });
        // With no slots, a plain alert replaces the picker, because a list with no items cannot be
        // chosen from.
        if (times.length == 0) {
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        } else {
            builder.setCancelable(false);
            builder.create().show();
        }
    }


    public String getSelectedTime() {
        // The slot label is converted by DateUtils.formatTime and seconds ":00" are appended to
        // form the time part of requiredOn.
        return DateUtils.formatTime(tvTime.getText().toString(), "yyyy-MM-dd h a", "HH:mm") + ":00";
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int
            day) {
        Calendar newDate = Calendar.getInstance();


        // month is zero-based as in Calendar, so the picker's values go straight into set().
        newDate.set(year, month, day);
        // Only a real change of day clears the time and reloads bookingTimings for that date;
        // picking the same day just saves.
        if (!dateFormatter.format(newDate.getTime()).equalsIgnoreCase(getSelectedDate())) {
            tvDate.setText(dateFormatter.format(newDate.getTime()));
            clearTime();
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());
            AnalyticsUtils.updateUserAttribute(getActivity(), getServiceActivity().getService().getBookingEvent() + "_at", (newDate.getTimeInMillis() / 1000));
            bookingTimings = ServicesUtil.getBookingTiming(newDate.getTime());
        }
        saveStep();

    }

    @Override
    public boolean isComplete() {
        // The step counts as complete only when the form is filled and the user is logged in or
        // signed up.
        return isFormFilled() && (USER.isLoggedIn() || USER.hasSignedUp());
    }


    public String getSelectedDate() {
        return tvDate != null ? tvDate.getText().toString() : "";
    }

    public boolean isFormFilled() {
        return getSelectedAddress() != null && isDateTimeValid();
    }

    public boolean isDateTimeValid() {
        // Because && binds tighter than ||, this reads as: not required, or both the date and the
        // time parse.
        return !isDateTimeRequired() || DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public boolean isDateTimeRequired() {
        // A layout without the timing group always needs a date and time.
        return rgTiming == null || ((RadioButton) view.findViewById(R.id.rbDateTime)).isChecked();
    }

    public void clearTime() {
        // Resets the label to its placeholder, which showTimeSlots compares against the chosen
        // slot.
        tvTime.setText(R.string.select_time);
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }

    @Override
    public void onFilterEmpty() {

    }

    public void onCurrencyChange() {

    }

    public void initAddress(Address selectedAddress) {
        // For a non-null address the card shows its alias and address text, and the "change" link
        // reopens the address screen.
        View lytAddress = view.findViewById(R.id.lytAddress);
        if (selectedAddress != null) {
            lytAddress.setVisibility(View.VISIBLE);
            ((TextView) lytAddress.findViewById(R.id.tvAddressTitle)).setText(selectedAddress.getAlias());
            ((TextView) lytAddress.findViewById(R.id.tvAddress)).setText(LocationUtils.getAddressString(selectedAddress));
            lytAddress.findViewById(R.id.tvChange).setVisibility(View.VISIBLE);
            lytAddress.findViewById(R.id.tvChange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAddressAndContinue(false);
                }
            });
            tvAddNewAddress.setVisibility(View.GONE);
        } else {
            // With no address, only the add label is shown; the card's visibility is left as it
            // was.
            tvAddNewAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the list and the selection stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                data.getBooleanExtra("ADDRESS_ADDED", false);
                // A new or chosen address arrives in the ADDRESS extra; addresses in cities the
                // service does not support are rejected with a toast.
                Address address = data.getParcelableExtra("ADDRESS");

                if (address != null) {
                    if (getServiceActivity().getService().isSupportedWith(address.getCity())) {
                        initAddress(address);
                        // Every row that was selected is cleared and refreshed, so only the
                        // incoming address ends up marked.
                        for (int position = 0; position < list.size(); position++) {
                            if (list.get(position).isSelected()) {
                                list.get(position).setSelected(false);
                                adapter.notifyItemChanged(position);
                            }
                        }
                        if (address != null) {
                            // An address already listed is moved to the top instead of standing twice.
                            for (int position = list.size() - 1; position >= 0; position--) {
                                if (list.get(position).getId() == address.getId()) {
                                    list.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }
                            }
                            address.setSelected(true);
                            list.add(0, address);
                            USER.setCurrentCity(address.getCity());
                            onCurrencyChange();
                        }

                        adapter.notifyItemInserted(0);
                        // onItemClick then records the selection, logs it, updates the city and
                        // saves the booking.
                        onItemClick(address);
                        if (list != null && !list.isEmpty()) {
                            tvAddNewAddress.setText("Add new address");
                        } else {
                            tvAddNewAddress.setText("Please add an address");
                        }
                    } else {
                        showLongToast("This service is not available in " + address.getCity());
                    }
                }

            }
            if (requestCode == 103) {
                // The contact screen may return details for a user who is not logged in; saveStep
                // uses them.
                if (data.hasExtra("CONTACT_INFO"))
                    contactInformation = data.getParcelableExtra("CONTACT_INFO");
                // The step moves on only when the user is logged in or the signed-up preference is
                // set.
                if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")) {
                    saveStep();
                    formListener.onNext();
                    setTransition(R.anim.slide_in_right);
                }
            }
            if (requestCode == 1102) {
                data.getBooleanExtra("ADDRESS_ADDED", false);
                // An edited address arrives in EDIT_ADDRESS and goes through the same top-of-list
                // flow as a new one.
                Address address = data.getParcelableExtra("EDIT_ADDRESS");
                if (address != null) {
                    if (getServiceActivity().getService().isSupportedWith(address.getCity())) {
                        initAddress(address);

                        for (int position = 0; position < list.size(); position++) {
                            if (list.get(position).isSelected()) {
                                list.get(position).setSelected(false);
                                adapter.notifyItemChanged(position);
                            }
                        }
                        if (address != null) {
                            // The edited address replaces its old entry instead of standing twice.
                            for (int position = list.size() - 1; position >= 0; position--) {
                                if (list.get(position).getId() == address.getId()) {
                                    list.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }
                            }
                            address.setSelected(true);
                            list.add(0, address);
                            USER.setCurrentCity(address.getCity());
                            onCurrencyChange();
                        }

                        adapter.notifyItemInserted(0);
                        onItemClick(address);
                        if (list != null && !list.isEmpty()) {
                            tvAddNewAddress.setText("Add new address");
                        } else {
                            tvAddNewAddress.setText("Please add an address");
                        }
                    } else {
                        showLongToast("This service is not available in " + address.getCity());

                    }
                }

            }

        }
    }


    /**
     * Filters fetched addresses off the main thread, then fills the list on it. The String result
     * is constant and carries no meaning.
     */
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {
        boolean selectByDefault, continueToCheckout;
        List<Address> tempList;

        private AddressListManipulator(List<Address> list, boolean selectMostApplicable, boolean continueToCheckout) {

            this.selectByDefault = selectMostApplicable;
            this.tempList = list;
            this.continueToCheckout = continueToCheckout;
        }

        @Override
        protected String doInBackground(Void... voids) {

            try {
                // The city names served by the service's locations are the starting point; those
                // the service does not support are removed below.
                List<String> cities = LocationUtils.getCities(LocationUtils.getServiceLocations(getServiceActivity().getServiceId()));
                List<Integer> serviceCityId = new ArrayList<>();

                // City ids are collected only while the fragment is attached to an activity and
                // the service is known. Otherwise serviceCityId stays empty and every address is
                // dropped below.
                if (getActivity() != null) {
                    LocationUtils.getCityId(USER.getCurrentCity());
                    if (getServiceActivity().getService() != null) {
                        for (int i = 0; i < cities.size(); i++) {
                            if (!getServiceActivity().getService().isSupportedWith(cities.get(i))) {
                                cities.remove(i);
                                // Decrementing after a removal revisits the same index; with [A,
                                // B, C] and B removed, C moves to index 1 and is checked next.
                                i--;
                            } else {

                                serviceCityId.add(LocationUtils.getCityId(cities.get(i)));

                            }
                        }
                    }

                }

                // Keeps only addresses whose city id matches a supported id, filtering tempList in
                // place.
                if (tempList != null && tempList.size() > 0) {
                    // addresses in cities the service does not support are dropped
                    for (int index = 0; index < tempList.size(); index++) {
                        {
                            boolean flag = false;
                            for (int j = 0; j < serviceCityId.size(); j++) {
                                if (tempList.get(index).getRequestableAddress().getCity() == serviceCityId.get(j)) {
                                    flag = true;
                                    break;
                                }

                            }
                            if (!flag) {
                                tempList.remove(index);
                                // Stepping back after removal keeps the next address from being
                                // skipped.
                                index--;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is logged, and whatever tempList holds at that point is still added
                // on the main thread.
                LOGGER.log(this, e);
            }


            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // A detached fragment skips the list update but still hides the progress bar and sets
            // the label below.
            if (isAdded()) {
                try {

                    list.addAll(tempList);
                    if (!list.isEmpty()) {

                        if (selectByDefault) {
                            boolean flag = false;
                            for (int index = 0; index < list.size(); index++) {
                                // The first address in the current city (ignoring case) is
                                // auto-selected; if none matches, the first address is.
                                if (list.get(index).getCity().equalsIgnoreCase(USER.getCurrentCity())) {
                                    list.get(index).setSelected(true);
                                    pickAddress(list.get(index));
                                    flag = true;
                                    break;
                                }

                            }
                            if (!flag) {
                                list.get(0).setSelected(true);
                                pickAddress(list.get(0));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // When asked, the flow advances right after the list is loaded.
                    if (continueToCheckout)
                        formListener.onNext();
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // The add label invites adding an address when the list is empty, and offers another
            // one otherwise.
            if(list!=null&&!list.isEmpty()){
                tvAddNewAddress.setText("Add new address");
            }else{
                tvAddNewAddress.setText("Please add an address");
            }
        }
    }
}
