/*
 * Drives the first step of a moving booking: the user picks a from-address and a to-address
 * through AddressActivity, a date, an hourly time slot, a flexibility choice and a description.
 * The picked values live in fields and view text until saveStep copies them into the shared
 * booking request from the base fragment and reports completeness to formListener. Results from
 * AddressActivity and the contact screen come back through onActivityResult, which refreshes the
 * address cards or moves on to the next step. saveStep runs on resume, on pause and after every
 * date, time or flexibility change, so the booking always matches the screen.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.adapters.AddressAdapter;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestedContactInformation;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click, touch and date-set listener, so onClick, onTouch and onDateSet receive
 * events from several views and from the date picker.
 */
public class PlinthMovingRedesignFragment extends Step1ZohoRedesignFragment implements View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener {

    TextView tvAddFrom;
    TextView tvAddTo;
    LinearLayout lytDateTime;
    TextView tvDate;
    TextView tvTime;
    EditText etDescription;
    CheckBox cbFlexible;
    /**
     * Contact details returned by request code 103; saveStep uses them only when no user is logged
     * in.
     */
    RequestedContactInformation contactInformation;

    /**
     * Holds flexible_date while cbFlexible is checked and specific_day_time otherwise.
     */
    String serviceTiming;

    Address movingFrom;
    Address movingTo;
    /**
     * Filled by updateAddressList; cleared and refilled on each non-null outcome.
     */
    final List<Address> list = new ArrayList<>();
    AddressAdapter adapter;
    View progressBar;
    NestedScrollView scroller;
    View lytMovingFrom;
    View lytMovingTo;

    /**
     * Uses the same yyyy-MM-dd pattern that showDateDialog parses back from tvDate, so the two
     * stay in step.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index into getTimeSlots; it is a field, so the time dialog reopens with the last chosen slot
     * preselected.
     */
    int checkedItem = 0;

    @Override
    public void onResume() {
        super.onResume();

        getServiceActivity().setTitle(getServiceActivity().getService().getName());
        getServiceActivity().setCurrentStep(1);

        ((ServiceRedesignActivity) getActivity()).toggleMenu(true);

        // saveStep already calls updateNextState, and the next line repeats that report.
        saveStep();
        formListener.updateNextState(isComplete());
    }

    @Override
    public void onPause() {
        super.onPause();

        saveStep();
    }

    @Override
    public void init() {
        super.init();

        tvAddFrom = view.findViewById(R.id.tvAddFrom);
        tvAddFrom.setOnClickListener(this);

        tvAddTo = view.findViewById(R.id.tvAddTo);
        tvAddTo.setOnClickListener(this);

        etDescription = view.findViewById(R.id.etDescription);
        // Scrolls so the description field's bottom edge is in view when it is tapped.
        etDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scroller.scrollTo(0,etDescription.getBottom());
            }
        });

        lytDateTime = view.findViewById(R.id.lytDateTime);
        tvDate = view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);

        tvTime = view.findViewById(R.id.tvTime);
        tvTime.setOnClickListener(this);
        serviceTiming = getString(R.string.specific_day_time);

        progressBar = view.findViewById(R.id.progressBar);
        scroller = view.findViewById(R.id.scroller);
        // Touches on the scroller reach onTouch, which hides the keyboard.
        view.findViewById(R.id.scroller).setOnTouchListener(this);

        cbFlexible = view.findViewById(R.id.cbFlexible);
        cbFlexible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked state turns the label primary-coloured and changes serviceTiming;
                // saveStep then writes the new timing into the booking.
                cbFlexible.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.colorPrimary : R.color.text_color));
                serviceTiming = getString(isChecked ? R.string.flexible_date : R.string.specific_day_time);
                saveStep();
            }
        });

        lytMovingFrom = view.findViewById(R.id.lytFrom);
        lytMovingTo = view.findViewById(R.id.lytTo);
    }

    public void updateAddressList() {
        new RequestAddresses().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int responseCode, String message) {
                // Hides the wait dialog even when the outcome is null, and the list is left
                // unchanged in that case.
                hideWaitDialog();

                if (outcome != null) {
                    list.clear();
                    list.addAll((List) outcome.get());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddFrom:
                // The third boolean is true for the from-address; the address being edited is
                // passed first and the other address second.
                AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, true, movingFrom, movingTo, getServiceActivity().getService());
                break;
            case R.id.tvAddTo:
                AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, false, movingTo, movingFrom, getServiceActivity().getService());
                break;
            case R.id.tvDate:
                showDateDialog();
                break;
            case R.id.tvTime:
                // A time can only be picked once tvDate holds a parsable date; otherwise the date
                // label shakes.
                if (DateUtils.isDateParsable(getSelectedDate())) {
                    showTimeDialog();
                } else {
                    showToast(R.string.choose_date_first);
                    AnimUtil.shake(tvDate);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v.getId() != R.id.etDescription)
            CUtils.hideKeyboard(getActivity(), view);

        // Returning false lets the scroller go on handling the touch after the keyboard is hidden.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request 102 returns an address; IS_MOVING_FROM decides which of the two fields it
            // replaces.
            if (requestCode == 102) {
                Address address = data.getParcelableExtra("ADDRESS");
                if (data.getBooleanExtra("IS_MOVING_FROM", false)) {
                    movingFrom = address;
                } else {
                    movingTo = address;
                }
                // Both cards are redrawn so each add label matches whether its address is set.
                initAddress(lytMovingFrom, movingFrom);
                initAddress(lytMovingTo, movingTo);
            }
            if (requestCode == 103) {

                if (data.hasExtra("CONTACT_INFO")) {
                    contactInformation = data.getParcelableExtra("CONTACT_INFO");
                }

                // Moves to the next step only when a user account exists; a returned contact alone
                // is stored but does not advance.
                if (USER.isLoggedIn() || USER.hasSignedUp()) {
                    saveStep();
                    formListener.onNext();
                }
            }
        }
    }

    /**
     * The view parameter is the lytFrom or lytTo card and shadows the fragment's view field; its
     * id decides which add label is hidden or shown.
     */
    public void initAddress(View view, Address address) {
        if (address != null) {
            view.setVisibility(View.VISIBLE);

            TextView tvAddressTitle = view.findViewById(R.id.tvAddressTitle);
            tvAddressTitle.setText(address.getAlias());

            TextView tvAddress = view.findViewById(R.id.tvAddress);
            tvAddress.setText(LocationUtils.getAddressString(address));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a filled card reopens the picker for that address, passing the
                    // opposite address as the other one.
                    AddressActivity.start(PlinthMovingRedesignFragment.this, true, true, view.getId() == R.id.lytFrom, address, view.getId()==R.id.lytFrom ? movingTo : movingFrom);
                }
            });

            if (view.getId() == R.id.lytFrom) {
                tvAddFrom.setVisibility(View.GONE);
            } else if (view.getId() == R.id.lytTo) {
                tvAddTo.setVisibility(View.GONE);
            }

        } else {
            if (view.getId() == R.id.lytFrom) {
                tvAddFrom.setVisibility(View.VISIBLE);
            } else if (view.getId() == R.id.lytTo) {
                tvAddTo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void saveStep() {
        RequestCreateZohoBooking request = getBooking();
        // Joins the date text and the converted time with a space, for example a date and 14:00:00
        // become one string.
        request.setRequiredOn(getSelectedDate() + " " + getSelectedTime());
        request.setComments(etDescription.getText().toString());
        if (movingFrom != null) {
            request.setAddress(movingFrom);
        }
        if (movingTo != null) {
            request.setToAddress(movingTo);
        }

        // A logged-in user's own details take priority over contact details returned by the
        // contact screen.
        if (USER.isLoggedIn() || contactInformation != null) {
            request.setContactInformation(USER.isLoggedIn() ? USER.getContactDetailsForBooking() : contactInformation);
        }
        // Unchecked always gives specific_day_time; checked gives serviceTiming, which the
        // checkbox listener has set to flexible_date.
        request.setRequiredWhen(cbFlexible.isChecked() ? serviceTiming : getString(R.string.specific_day_time));

        setBooking(request);
        formListener.updateNextState(isComplete());

        // Fields are set on the request before the base class saves, so the base sees the updated
        // booking.
        super.saveStep();
    }

    public void continueToStep2() {
        formListener.onNext();
    }

    /**
     * Produces nine hourly labels, 9 AM to 5 PM.
     */
    public List<String> getTimeSlots() {
        final List<String> list = new ArrayList<>();

        for (int i = 9; i <= 17; i++) {
            list.add(makeSlot(i));
        }

        return list;
    }

    public String makeSlot(int hours) {

        return getHourWithAmPm(hours);
    }

    public String getHourWithAmPm(int hours) {
        String amPm = hours < 12 ? " AM" : " PM";
        // 12 is kept as 12 PM; other hours use hours % 12, so 13 becomes 1 PM and 9 stays 9 AM.
        return hours == 12 ? hours + amPm : hours % 12 + amPm;
    }

    public void showDateDialog() {

        Calendar cal = Calendar.getInstance();
        // Opens on the date already chosen, or on today if the label does not parse.
        if (DateUtils.isDateParsable(tvDate.getText().toString())) {
            cal.setTime(DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd"));
        } else {
            cal.setTime(new Date());
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);

        datePickerDialog.setMinDate(Calendar.getInstance());
        List<Calendar> list = new ArrayList<>();
        Calendar calendarTomorrow = Calendar.getInstance();
        // Today is always disabled; with the minimum date also set to today, the earliest bookable
        // day is tomorrow.
        list.add(Calendar.getInstance());
        calendarTomorrow.add(Calendar.DATE, 1);
        // From 17:00 onward tomorrow is disabled too; at 18:00 the earliest bookable day is the
        // day after tomorrow.
        if (new Date().getHours() >= 17) {
            list.add(calendarTomorrow);
        }
        // Every Friday and every booking holiday is added to the disabled days as well.
        list.addAll(DateUtils.getFridays());
        list.addAll(ServicesUtil.getBookingHolidays());
        Calendar[] disabledDays = list.toArray(new Calendar[list.size()]);
        datePickerDialog.setDisabledDays(disabledDays);
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    public void showTimeDialog() {
        final List<String> list = getTimeSlots();
        final CharSequence[] charSequences = list.toArray(new CharSequence[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.select_time);
        builder.setSingleChoiceItems(charSequences, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                checkedItem = item;

            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only a different slot changes the label, logs the analytics event and saves;
                // picking the same slot just closes the dialog.
                if (!tvTime.getText().toString().equalsIgnoreCase(list.get(checkedItem))) {
                    tvTime.setText(charSequences[checkedItem]);

                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", tvTime.getText().toString());

                    saveStep();
                }
                dialog.dismiss();
            }
        });

        // With no slots an alert is shown instead of the dialog.
        if (charSequences.length == 0) {
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        } else {
            // Not cancelable, so it closes only through OK.
            builder.setCancelable(false);

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public String getSelectedTime() {
        // Converts the time label with DateUtils.formatTime into a 24-hour HH:mm value and appends
        // seconds.
        return DateUtils.formatTime(tvTime.getText().toString(), "yyyy-MM-dd h a", "HH:mm") + ":00";
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);

        // Compares the formatted new date with the current label, so picking the same day again
        // skips the update and analytics.
        if (!dateFormatter.format(cal.getTime()).equalsIgnoreCase(getSelectedDate())) {

            tvDate.setText(dateFormatter.format(cal.getTime()));

            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());

            // Zeroes hour, minute and second so the attribute value is the chosen day's start in
            // seconds since the epoch.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            long value = cal.getTimeInMillis();
            AnalyticsUtils.updateUserAttribute(getActivity(), getServiceActivity().getService().getBookingEvent() + "_at", value / 1000);
        }

        // Saves on every date set, changed or not.
        saveStep();
    }

    @Override
    public boolean isComplete() {
        // Date and time are not needed here, only both addresses and a logged-in or signed-up
        // user.
        return movingFrom != null && movingTo != null && (USER.isLoggedIn() || USER.hasSignedUp());
    }

    public String getSelectedDate() {
        return tvDate != null ? tvDate.getText().toString() : "";
    }

    @Override
    public boolean isValid() {

        if (movingFrom == null) {
            showToast("Please add the moving from location.");
            AnimUtil.shake(tvAddFrom);

            return false;
        }
        if (movingTo == null) {
            showToast("Please add the moving to location.");
            AnimUtil.shake(tvAddTo);

            return false;
        }

        return true;
    }

    public boolean isDateTimeValid() {

        // Requires both a parsable date label and a parsable converted time.
        return DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    /**
     * Both reset methods restore the placeholder labels; saveStep is not called, so the booking
     * changes only on the next save.
     */
    public void clearTime() {
        tvTime.setText(R.string.select_time);
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }
}
