/*
 * Runs the first step of a booking lead: the user chooses an address, a timing option, a day and
 * an hour slot, and writes a description. Addresses come from the server through updateAddressList
 * and are filtered to served cities on a background task before they fill the shared list and,
 * when asked, select one by default. Each change calls saveStep, which copies the address,
 * description and customer into the shared lead before the parent class saves it. onNextRequest
 * sends a user who is not logged in or signed up to login, and otherwise validates and advances
 * through formListener. init must run first because every other method uses the views it binds.
 */
package com.renvobex.app.fragments;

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

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.adapters.AddressAdapter;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlinthLeadFragment extends LeadFragment implements AddressAdapter.OnListInteraction, View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener {

    TextView tvAddNewAddress, tvDescriptionLabel;
    RecyclerView recyclerView;
    AddressAdapter adapter;
    /**
     * Owned by this fragment and handed to the adapter, so it is changed in place and each change
     * needs a matching adapter notification.
     */
    final List<Address> list = new ArrayList<>();
    TextView tvDate, tvTime;
    RadioGroup rgTiming;
    /**
     * Hour range that the time slots come from; init sets it for today and onDateSet replaces it
     * for the chosen day.
     */
    BookingTimings bookingTimings;
    Address selectedAddress;
    View progressBar;
    NestedScrollView scroller;
    EditText etDescription;
    /**
     * Holds the label of the checked timing button; init sets it to the specific-day-and-time
     * label.
     */
    String serviceTiming;
    /**
     * Same pattern that showDateDialog uses to parse tvDate, so the text written in onDateSet can
     * be read back.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onResume() {
        super.onResume();
        getLeadActivity().setTitle(getLeadActivity().getService().getName());
        getLeadActivity().toggleMenu(true);
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
        if (selectedAddress != null)
            pickAddress(selectedAddress);
        saveStep();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveStep();
    }

    /**
     * Binds views and listeners, then loads addresses only for a logged-in user whose list is
     * still empty, so coming back to the fragment keeps the loaded list.
     */
    public void init() {
        recyclerView = view.findViewById(R.id.rvAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        tvAddNewAddress = view.findViewById(R.id.tvAddNewAddress);
        tvAddNewAddress.setOnClickListener(this);

        tvDescriptionLabel = view.findViewById(R.id.tvDescriptionLabel);
        tvDescriptionLabel.setText(MAPPER.getLabelHints("Unknown", R.id.tvDescriptionLabel));
        etDescription = view.findViewById(R.id.etDescription);
        if (etDescription != null)
            etDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls the page to the bottom edge of the add-address row when the
                    // description is tapped.
                    scroller.scrollTo(0, tvAddNewAddress.getBottom());
                }
            });
        etDescription.setHint(MAPPER.getLabelHints(getLeadActivity().getService().getName(), R.id.etDescription));

        lytDateTime = view.findViewById(R.id.lytDateTime);
        tvDate = view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        tvTime = view.findViewById(R.id.tvTime);
        tvTime.setOnClickListener(this);

        rgTiming = view.findViewById(R.id.rgTiming);
        if (rgTiming != null) {
            rgTiming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Every child of the group is cast to RadioButton and reset to the unselected
                    // colour before the checked one is highlighted.
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        RadioButton radioButton = ((RadioButton) radioGroup.getChildAt(i));
                        radioButton.setTextColor(getResources().getColor(R.color.unselected));
                    }


                    RadioButton checkedRadioButton = view.findViewById(checkedId);
                    checkedRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    // The label is saved at once; the date-time layout shows only for rbDateTime,
                    // the same button isDateTimeRequired reads.
                    serviceTiming = checkedRadioButton.getText().toString();
                    saveStep();
                    if (checkedId == R.id.rbDateTime) {
                        lytDateTime.setVisibility(View.VISIBLE);
                    } else
                        lytDateTime.setVisibility(View.GONE);
                }
            });
        }
        serviceTiming = getString(R.string.specific_day_time);
        progressBar = view.findViewById(R.id.progressBar);

        scroller = view.findViewById(R.id.scroller);
        // Clearing the selection lets onPostExecute pick a fresh default address from the new
        // list.
        if (USER.isLoggedIn() && list.isEmpty()) {
            selectedAddress = null;
            updateAddressList(true, false);
        }
        // Slots start from today's booking hours until a date is chosen.
        bookingTimings = ServicesUtil.getBookingTiming(new Date());
    }

    // Update addressList from server
    public void updateAddressList(final boolean selectByDefault, final boolean continueToCheckout) {
        progressBar.setVisibility(View.VISIBLE);
        new RequestAddresses().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                if (outcome != null) {
                    list.clear();
                    new AddressListManipulator((List<Address>) outcome.get(), selectByDefault, continueToCheckout).execute();
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (isAdded() && message != null)
                        showToast(message);
                }
            }
        });
        // Lets touches on the scroll area hide the keyboard through onTouch.
        view.findViewById(R.id.scroller).setOnTouchListener(this);
    }

    @Override
    public void onItemClick(Address address) {
        selectedAddress = address;
        AnalyticsUtils.logUsabilityEvent(getActivity(), "Address_Selected", "Address",
                LocationUtils.getAddressString(selectedAddress));
        USER.setCurrentCity(selectedAddress.getCity());
        onCurrencyChange();
        initAddress(selectedAddress);
        saveStep();
    }

    public void pickAddress(Address address) {
        selectedAddress = address;
        USER.setCurrentCity(selectedAddress.getCity());
        onCurrencyChange();
        initAddress(selectedAddress);
        saveStep();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any action so dialogs and new screens are not covered.
        CUtils.hideKeyboard(getActivity(), getView());
        switch (view.getId()) {
            case R.id.tvAddNewAddress:
                getAddressAndContinue(false);
                break;
            case R.id.tvDate:
                showDateDialog();
                break;
            case R.id.tvTime:
                // The time dialog opens only once tvDate holds a parseable date; otherwise the
                // user is told to choose a date and the date field shakes.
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
        if (isFormFilled() && (!USER.isLoggedIn() && !USER.hasSignedUp())) {
            LoginActivity.start(this);
            setTransition(R.anim.fade_in);
        } else if (isValid()) {
            saveStep();
            formListener.onNext();
        }
    }

    public void getAddressAndContinue(boolean checkout) {
        // Opens the address screen with the current city, service and selected address; the picked
        // address comes back through onActivityResult.
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, selectedAddress, getLeadActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to the scroll view, so scrolling still works after the
        // keyboard is hidden.
        if (view.getId() != R.id.etDescription)
            CUtils.hideKeyboard(getActivity(), this.view);
        return false;
    }

    @Override
    public void saveStep() {
        RequestCreateLead lead = getLead();
        lead.getHouseholdRequestModel().setDescription(etDescription != null ? etDescription.getText().toString() : "");
        if (selectedAddress != null)
            lead.getHouseholdRequestModel().setAddress(selectedAddress.getRequestableAddress());
        if (selectedAddress != null) {
            List<Integer> ids = new ArrayList<>();
            // The list holds one id, the service city matching the address's city.
            ids.add(LocationUtils.getServiceCityIdForCity(selectedAddress.getCity()));
            lead.getHouseholdRequestModel().setServiceLocationIdsToAdd(ids);
        }
        lead.getHouseholdRequestModel().setCustomerId(USER.getCustomerId());
        lead.getHouseholdRequestModel().setContactInformationModel(new RequestCreateLead.ContactInformationModel());
        setLead(lead);
        CUtils.hideKeyboard(getActivity(), view);
        super.saveStep();
    }


    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Slots run from the hour after the start through the end hour, inclusive: start 8 and end 11
     * give 9 AM, 10 AM, 11 AM. A start at or after the end gives an empty list, and showTimeDialog
     * then shows an alert.
     */
    public List<String> getTimeSlots() {
        List<String> slots = new ArrayList<>();
        int endTime = bookingTimings.getEndHour();
        for (int i = bookingTimings.getStartHour() + 1; i <= endTime; i++) {
            String slot = makeSlot(i);
            slots.add(slot);
        }
        return slots;
    }

    public String makeSlot(int time) {
        return getHourWithAmPm(time);
    }

    /**
     * Examples: 9 gives "9 AM", 12 gives "12 PM", 15 gives "3 PM".
     */
    public String getHourWithAmPm(int slot) {
        String amPM = slot < 12 ? " AM" : " PM";
        if (slot == 12)
            return slot + amPM;
        else
            return slot % 12 + amPM;
    }

    /**
     * Index of the last chosen slot, kept between dialogs and clamped in showTimeDialog when the
     * slot count changes.
     */
    int checkedItem = 0;

    /**
     * The picker opens on the date in tvDate, or on today when that text does not parse. Its
     * minimum is today, but the disabled days make tomorrow the earliest usable day.
     */
    public void showDateDialog() {
        Calendar disablefrom = Calendar.getInstance();
        disablefrom.add(Calendar.DATE, 1);
        Calendar now = Calendar.getInstance();
        Date date;
        if (!DateUtils.isDateParsable(tvDate.getText().toString()))
            date = new Date();
        else
            date = DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd");
        now.setTime(date);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(PlinthLeadFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setMinDate(Calendar.getInstance());

        List<Calendar> disabledDates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Today is always disabled, and tomorrow too from 17:00 on: at 17:30 the first usable day
        // is the day after tomorrow.
        disabledDates.add(Calendar.getInstance());
        calendar.add(Calendar.DATE, 1);
        Date time = new Date();
        if (time.getHours() >= 17)
            disabledDates.add(calendar);
        // Fridays and booking holidays are disabled as well.
        disabledDates.addAll(DateUtils.getFridays());
        disabledDates.addAll(ServicesUtil.getBookingHolidays());

        Calendar[] days = new Calendar[disabledDates.size()];
        days = disabledDates.toArray(days);
        datePickerDialog.setDisabledDays(days);
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }


    public void showTimeDialog() {
        final List<String> slots = getTimeSlots();
        // An index left from a longer list moves to the last slot: index 5 with three slots
        // becomes 2. With no slots it becomes -1, but no list dialog is shown in that case.
        if (checkedItem >= slots.size() || checkedItem < 0)
            checkedItem = slots.size() - 1;
        final CharSequence[] charSequences = slots.toArray(new CharSequence[slots.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_time);

        // Tapping a row only records the index; the text changes when OK is pressed.
        builder.setSingleChoiceItems(charSequences, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkedItem = i;
            }
        });

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The time is written, logged and saved only when it differs from what is shown,
                // so pressing OK again on the same slot logs nothing.
                if (!tvTime.getText().toString().equalsIgnoreCase(slots.get(checkedItem))) {
                    tvTime.setText(charSequences[checkedItem]);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time",
                            tvTime.getText().toString());
                    saveStep();
                }
                dialogInterface.dismiss();
            }
        });

        if (charSequences.length == 0)
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        else {
            // The dialog cannot be cancelled, so OK is the only way to close it.
            builder.setCancelable(false);
            builder.create().show();
        }
    }


    /**
     * Converts the shown slot text to HH:mm and appends seconds; isDateTimeValid checks whether
     * the result parses.
     */
    public String getSelectedTime() {
        String timeTo = tvTime.getText().toString();
        return DateUtils.formatTime(timeTo, "yyyy-MM-dd h a", "HH:mm") + ":00";
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        if (!dateFormatter.format(calendar.getTime()).equalsIgnoreCase(getSelectedDate())) {
            tvDate.setText(dateFormatter.format(calendar.getTime()));
            clearTime();

            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date",
                    tvDate.getText().toString());

            String attr = getLeadActivity().getService().getBookingEvent() + "_at";
            // Milliseconds are divided by 1000 to give epoch seconds.
            long timestamp = calendar.getTimeInMillis() / 1000;
            AnalyticsUtils.updateUserAttribute(getActivity(), attr, timestamp);
            bookingTimings = ServicesUtil.getBookingTiming(calendar.getTime());
        }
        saveStep();
    }

    public boolean isComplete() {
        return isFormFilled() && (USER.isLoggedIn() || USER.hasSignedUp());
    }

    public String getSelectedDate() {
        // Returns an empty string before init has bound tvDate.
        return tvDate != null ? tvDate.getText().toString() : "";
    }

    // Confirms if the fields have been properly filled and valid
    public boolean isValid() {
        // Date and time are checked first: the page scrolls to the top, and the prompt names the
        // date if it does not parse and the time otherwise.
        if (!isDateTimeValid()) {
            scroller.scrollTo(0, 0);
            if (!DateUtils.isDateParsable(getSelectedDate())) {
                showToast(getString(R.string.choose_date));
                AnimUtil.shake(tvDate);
            } else {
                showToast(getString(R.string.please_select_time));
                AnimUtil.shake(tvTime);
            }
            return false;
        }
        // With no address the page scrolls to the address area and the address screen opens, so
        // this check never returns true.
        if (selectedAddress == null) {
            scroller.scrollTo(0, tvAddNewAddress.getBottom());
            getAddressAndContinue(true);
            return false;
        }
        return isFormFilled();
    }

    @Override
    public void onFilterEmpty() {
        // Do nothing
    }

    public void onCurrencyChange() {
        // Do nothing
    }

    /**
     * Confirms if the fields have been properly filled
     */
    public boolean isFormFilled() {
        return getSelectedAddress() != null && isDateTimeValid();
    }

    /**
     * Confirms if date and time fields have been properly filled so lead can be updatable
     */
    public boolean isDateTimeValid() {
        // Since && binds tighter than ||, this is true when date and time are not required, or
        // when both date and time parse.
        return !isDateTimeRequired() || DateUtils.isDateParsable(getSelectedDate()) &&
                DateUtils.isTimeParsable(getSelectedTime());
    }

    /**
     * Checks if the user's lead requires date and time.
     */
    public boolean isDateTimeRequired() {
        // Required when the layout has no timing group, or when the specific date-time button is
        // checked.
        return rgTiming == null || ((RadioButton)view.findViewById(R.id.rbDateTime)).isChecked();
    }

    public void clearTime() {
        tvTime.setText(R.string.select_time);
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }

    LinearLayout lytDateTime;

    public void initAddress(Address address) {
        // A null address only shows the add link again; the address card keeps whatever it last
        // showed.
        View view = this.view.findViewById(R.id.lytAddress);

        if (address != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tvAddressTitle)).setText(address.getAlias());
            ((TextView) view.findViewById(R.id.tvAddress)).setText(LocationUtils.getAddressString(address));
            view.findViewById(R.id.tvChange).setVisibility(View.VISIBLE);
            // The Change link opens the address screen again, and the add link is hidden while a
            // card is shown.
            view.findViewById(R.id.tvChange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAddressAndContinue(false);
                }
            });
            tvAddNewAddress.setVisibility(View.GONE);
        } else
            tvAddNewAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    data.getBooleanExtra("ADDRESS_ADDED", false);
                    Address stpAddress = data.getParcelableExtra("ADDRESS");
                    initAddress(stpAddress);
                    // Every selected row is cleared and refreshed before the returned address
                    // becomes the only selected one.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            list.get(i).setSelected(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    if (stpAddress != null) {
                        // An address already listed is moved to the top instead of standing twice.
                        for (int position = list.size() - 1; position >= 0; position--) {
                            if (list.get(position).getId() == stpAddress.getId()) {
                                list.remove(position);
                                adapter.notifyItemRemoved(position);
                            }
                        }
                        stpAddress.setSelected(true);
                        list.add(0, stpAddress);
                        USER.setCurrentCity(stpAddress.getCity());
                        onCurrencyChange();
                        adapter.notifyItemInserted(0);
                        // onItemClick logs the selection, redraws the card and saves the step with
                        // the new address.
                        onItemClick(stpAddress);
                    }
                    if (list == null || list.isEmpty())
                        tvAddNewAddress.setText(R.string.add_an_address);
                    else
                        tvAddNewAddress.setText(R.string.add_new_address);
                    break;
                case 103:
                    // Advances only when login finished or the signed-up preference is set, then
                    // saves and moves on with a slide-in transition.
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
     * Filters the server's addresses off the main thread, then fills the shared list and picks a
     * default on the main thread.
     */
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {
        boolean selectByDefault;
        boolean continueToCheckout;
        List<Address> tempList;

        private AddressListManipulator(List<Address> addressList, boolean selectByDefault, boolean continueToCheckout) {
            this.selectByDefault = selectByDefault;
            this.tempList = addressList;
            this.continueToCheckout = continueToCheckout;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Served city names come from the service's locations and map to city ids only
                // while the fragment has an activity and a service. With no ids, every address is
                // dropped below.
                List<String> cityNames = LocationUtils.getCities(LocationUtils.getServiceLocations(getLeadActivity().getServiceId()));
                List<Integer> serviceCities = new ArrayList<>();
                if (getActivity() != null) {
                    LocationUtils.getCityId(USER.getCurrentCity());
                    if (getLeadActivity().getService() != null) {
                        for (int i = 0; i < cityNames.size(); i++)
                            serviceCities.add(LocationUtils.getCityId(cityNames.get(i)));
                    }

                }

                // Drop addresses whose city is not served
                for (int i = 0; tempList != null && tempList.size() > 0 && i < tempList.size(); i++) {
                    // Scans the served city ids for the address's city id and stops at the first
                    // match.
                    boolean exists = false;
                    int j = 0;
                    for (j = 0; j < serviceCities.size(); j++) {
                        if (tempList.get(i).getRequestableAddress().getCity() == serviceCities.get(j)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        tempList.remove(i);
                        // Stepping back revisits the index that the next address moved into: in
                        // [A, B, C] with A removed, B is checked next at index 0.
                        i--;
                    }
                }
            } catch (Exception e) {
                LOGGER.log(this, e);
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // The list is filled and selected only while the fragment is attached; the progress
            // bar and add-link text are updated in every case.
            if (isAdded()) {
                try {
                    list.addAll(tempList);
                    // The first address whose city matches the current city, ignoring case, is
                    // selected; otherwise the first address is. pickAddress then saves the step
                    // with it.
                    if (!list.isEmpty() && selectByDefault) {
                        boolean selected = false;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getCity().equalsIgnoreCase(USER.getCurrentCity())) {
                                list.get(i).setSelected(true);
                                pickAddress(list.get(i));
                                selected = true;
                                break;
                            }
                        }
                        if (!selected) {
                            list.get(0).setSelected(true);
                            pickAddress(list.get(0));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Advances only after the list is filled and a default may have been picked.
                    if (continueToCheckout)
                        formListener.onNext();
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            if (list == null || list.isEmpty())
                tvAddNewAddress.setText(R.string.add_an_address);
            else
                tvAddNewAddress.setText(R.string.add_new_address);
        }
    }
}
