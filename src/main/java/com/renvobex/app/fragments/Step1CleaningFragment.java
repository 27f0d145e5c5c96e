/*
 * Drives the first cleaning-booking screen, where the user picks cleaners, hours, frequency,
 * weekdays, date, time and a promo code, and copies every change into the shared booking. Each
 * input listener ends in saveStep. saveStep builds a RequestedPartTimeCleaningBooking, reads the
 * cleaning-material choice and the address from the next step, recomputes the cost and enables or
 * disables the next control through isValid. Date resets go through clearDate, which also detaches
 * any coupon. onNextRequest either advances or points the user at the first missing field, and
 * isOff and the weekday helpers tell the date picker which days to block.
 */
package com.renvobex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.renvobex.app.R;
import com.renvobex.app.activities.ServiceActivity;
import com.renvobex.app.activities.ServiceCleaningActivity;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.dal.models.requests.RequestedPartTimeCleaningBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.TabView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class Step1CleaningFragment extends DateTimeFragment {
    FlowLayout lytWeekDays;
    TextView voucherCode;
    TextView tvApply;
    EditText etPromocode;
    TextView tvCleaningFrequency;
    TabView tabCleaners;


    ScrollView scroller;

    TextView tvFridaySurcharge;
    /**
     * Title of the chosen frequency menu item. It is empty until the view is first built, where it
     * defaults to "Once", and isMultipleDayBooking compares it against a string resource.
     */
    String selectedFrequency = "";
    /**
     * Root view cached across onCreateView calls, so the layout and its listeners are built only
     * once per fragment instance.
     */
    View view;

    public static Step1CleaningFragment newInstance() {
        return new Step1CleaningFragment();
    }

    /**
     * Left empty, so no setup runs here and the superclass version is not called; all wiring
     * happens in onCreateView.
     */
    @Override
    public void onViewCreated(View unused, Bundle saved) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        try {
            // Only the first call inflates and wires the views; later calls return the cached view
            // unchanged.
            if (view == null) {

                view = inflater.inflate(R.layout.fragment_cleaning_step1, container, false);


                tabCleaners = (TabView) view.findViewById(R.id.lytNoOfCleaners);
                voucherCode = (TextView) view.findViewById(R.id.voucherCode);
                tabCleaners.setOnItemClickListener(new TabView.OnSelectListener() {
                    @Override
                    public void onSelect(View v, String selected) {
                        // A change in cleaner count only updates the booking; date and time are
                        // kept.
                        saveStep();
                        AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_cleaners", selected);
                    }
                });

                tabHours = (TabView) view.findViewById(R.id.lytNoOfHours);
                tabHours.setOnItemClickListener(new TabView.OnSelectListener() {
                    @Override
                    public void onSelect(View v, String selected) {
                        // A change in hours discards the chosen time slot before saving, so the
                        // user must pick a time again.
                        clearTime();
                        saveStep();
                        AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", selected);
                    }
                });


                tvDate = (TextView) view.findViewById(R.id.tvDate);
                tvDate.setOnClickListener(this);
                tvTime = (TextView) view.findViewById(R.id.tvTime);
                tvTime.setOnClickListener(this);


                // Paints the host activity's content container white, which reaches outside this
                // fragment's own layout.
                getActivity().findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));


                scroller = (ScrollView) view.findViewById(R.id.scroller);

                tvFridaySurcharge = (TextView) view.findViewById(R.id.tvFridaySurcharge);
                tvCleaningFrequency = (TextView) view.findViewById(R.id.tvCleaningFrequency);
                selectedFrequency = "Once";
                tvCleaningFrequency.setText("Once");
                tvCleaningFrequency.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                ((TextView) view).setText(item.getTitle());
                                // The menu title itself becomes the frequency value, which
                                // ServicesUtil.getBookingFrequencies turns into a code in
                                // saveStep.
                                selectedFrequency = item.getTitle().toString();
                                if (isMultipleDayBooking()) {

                                    // Multiple-times-a-week shows the weekday boxes and resets
                                    // date and time; clearDate also cancels any coupon.
                                    Step1CleaningFragment.this.view.findViewById(R.id.lytDays).setVisibility(View.VISIBLE);
                                    clearDate();
                                    clearTime();
                                } else {
                                    Step1CleaningFragment.this.view.findViewById(R.id.lytDays).setVisibility(View.GONE);
                                }

                                saveStep();
                                AnalyticsUtils.logUsabilityEvent(getActivity(), "cleaning_frequency", selectedFrequency);
                                // Returning false leaves the menu event unconsumed by this
                                // listener.
                                return false;
                            }
                        });
                        popupMenu.inflate(R.menu.cleaning_frequencies);
                        popupMenu.show();

                    }
                });
                // Must run after view is assigned, because initCheckBoxes looks up the layout on
                // it.
                initCheckBoxes(R.id.lytWeekDays);
                tvApply = (TextView) view.findViewById(R.id.tvApply);
                tvApply.setOnClickListener(this);

                etPromocode = (EditText) view.findViewById(R.id.etPromocode);
                etPromocode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The button is grey while the field is empty and white once it holds at
                        // least one character.
                        tvApply.setBackgroundResource(s.length() > 0 ? R.drawable.bg_tv_button_white : R.drawable.bg_tv_button_grey);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Pushes the defaults, including frequency "Once", into the booking straight away.
                saveStep();
            }

        } catch (Exception e) {
            // Any failure while building the screen is logged and the user is sent home; the
            // cached view may then still be null.
            LOGGER.log(this, e);
            backToHome();
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sets the title from the service name and shows the activity menu; a failure anywhere
            // in this block sends the user home.
            getServiceActivity().setTitle(getServiceActivity().getService().getName());
            ((ServiceActivity) getActivity()).toggleMenu(true);
            try {
                // In Abu Dhabi a previously picked Friday is cleared on resume. The inner try
                // keeps a failure here from skipping the save and refresh below.
                if (getBooking().getLocationId() == LocationUtils.getServiceCityIdForCity("Abu Dhabi")) {
                    if (DateUtils.isDateParsable(getSelectedDate()) && DateUtils.getDayOfWeek(getSelectedDate()) == Calendar.FRIDAY) {
                        clearDate();
                        clearTime();
                    }
                }
            } catch (Exception e) {
                LOGGER.log(this, e);
            }

            saveStep();
            updateView();

            formListener.updateNextState(isValid());


        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();

        }

    }


    @Override
    public boolean isValid() {
        // Reads the date from tvDate's text, while the other checks use getSelectedDate. After
        // clearDate the field shows the select_date string, which must not parse for a cleared
        // date to count as invalid.
        return !CUtils.isEmpty(selectedFrequency) && DateUtils.isDateParsable(tvDate.getText().toString()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tvApply:
                CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

                // The button text doubles as state: updateView sets it to Apply or Cancel, and any
                // text other than apply cancels the attached coupon.
                if (tvApply.getText().toString().equalsIgnoreCase("apply")) {
                    if (DateUtils.isDateParsable(getSelectedDate())) {

                        // Normalises the field in place, e.g. " new20 " becomes "NEW20", so the
                        // empty check below sees the trimmed text.
                        etPromocode.setText(etPromocode.getText().toString().trim().toUpperCase());

                        if (CUtils.isEmpty(etPromocode.getText().toString())) {
                            showToast("Please enter a valid promo code.");
                        } else if (!CUtils.isEmpty(etPromocode.getText().toString()) && getActivity() != null) {
                            ((ServiceCleaningActivity) getActivity()).applyCoupon(etPromocode.getText().toString().toUpperCase(), true, this);
                        }

                    } else {

                        showLongToast("Please choose date first and then apply the discount code.");
                        AnimUtil.shake(tvDate);

                    }
                } else {
                    cancelCoupon();
                }
                break;
        }
    }

    /**
     * Detaches the coupon from the household model and recomputes the cost. It then calls
     * updateView, which sets the button back to Apply and empties the code field.
     */
    public void cancelCoupon() {
        getBooking().getHouseHoldModel().setCouponAttached(false);
        getBooking().getHouseHoldModel().setPromoCode("");
        getBooking().setCouponValidationModel(null);
        updateCost(isComplete());
        updateView();
    }


    /**
     * Every date reset also removes the coupon, so the frequency, weekday and Abu Dhabi Friday
     * paths that call clearDate detach discounts too.
     */
    @Override
    public void clearDate() {
        cancelCoupon();
        tvDate.setText(R.string.select_date);
    }

    /**
     * Shows the success line only for a positive amount, e.g. 50 gives "Congratulations! Your AED
     * 50 discount has been applied."; zero or a negative amount hides it.
     */
    public void updatePromoText(int discountAmount) {
        if (discountAmount > 0) {
            voucherCode.setVisibility(View.VISIBLE);

            voucherCode.setText("Congratulations! Your AED " + discountAmount + " discount has been applied.");
        } else {
            voucherCode.setVisibility(View.GONE);

        }
    }


    @Override
    public void onNextRequest() {
        // Saves first so isValid judges the latest inputs.
        saveStep();

        // Checks run in a fixed order, frequency, then date, then time, and only the first missing
        // field gets the toast and shake.
        if (isValid()) {
            formListener.onNext();
        } else if (CUtils.isEmpty(selectedFrequency)) {
            showToast("Please select cleaning frequency");
            AnimUtil.shake(tvCleaningFrequency);
            return;
        } else {
            // Scrolls to the bottom edge of the time field before flagging the date or the time.
            scroller.scrollTo(0, tvTime.getBottom());

            if (!DateUtils.isDateParsable(getSelectedDate())) {
                showToast(getString(R.string.choose_date_first));
                AnimUtil.shake(tvDate);
                return;
            }
            showToast(getString(R.string.select_time_slot));
            AnimUtil.shake(tvTime);

        }
    }

    /**
     * Adds one checkbox per entry of the days string array, in array order. That child index is
     * what the weekday helpers below map to Calendar constants.
     */
    public void initCheckBoxes(int id) {
        lytWeekDays = (FlowLayout) view.findViewById(id);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String[] days = getResources().getStringArray(R.array.days);

        for (int i = 0; i < days.length; i++) {
            CheckBox cbDay = (CheckBox) inflater.inflate(R.layout.item_custom_checkbox_100dp, null);
            cbDay.setText(days[i]);
            cbDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Any toggle recolours the label, resets date and time (and with them the
                    // coupon), then saves.
                    buttonView.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.colorPrimary : R.color.unselected));
                    clearDate();
                    clearTime();
                    saveStep();
                }
            });
            lytWeekDays.addView(cbDay);
        }
    }

    @Override
    public boolean isOff(Calendar day) {
        // Cities other than Dubai block only the coming Friday, so a Friday two weeks out stays
        // open; in Dubai this rule blocks no Friday. Any date in the holiday list from
        // ServicesUtil is off in every city.
        boolean isOff = false;
        if (!USER.getCurrentCity().equals("Dubai")) {
            isOff = day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && DateUtils.isSameDay(day, DateUtils.getComingFriday());
		
        }
		        List<Calendar> holidays = ServicesUtil.getBookingHolidays();
        
		for (int index = 0; index < holidays.size(); index++) {
            if (DateUtils.isSameDay(day, holidays.get(index)))
                isOff = true;
        }
        return isOff;
		
    }


    @Override
    public void saveStep() {
        RequestSMBooking booking = getBooking();

        if (booking != null) {
            // Converts the frequency title into the numeric code stored in the booking.
            int sFrequency = ServicesUtil.getBookingFrequencies(selectedFrequency);
            RequestedPartTimeCleaningBooking cleaningBooking;
            // Only multiple-day bookings carry the checked weekdays. Both paths read the
            // cleaning-material choice from the next step, so getNextStep must return a
            // Step2CleaningFragment.
            if (isMultipleDayBooking()) {
                cleaningBooking = new RequestedPartTimeCleaningBooking(getSelectedDate(), getSelectedTime(), getNoOfHours(),
                        getNoOfCleaners(), sFrequency,
                        ((Step2CleaningFragment) getNextStep()).getCleaningMaterialNeeded(), getMultipleBookingWeekDays());
            } else {
                cleaningBooking = new RequestedPartTimeCleaningBooking(getSelectedDate(), getSelectedTime(), getNoOfHours(),
                        getNoOfCleaners(), sFrequency,
                        ((Step2CleaningFragment) getNextStep()).getCleaningMaterialNeeded());
            }

            List<Integer> serviceIds = new ArrayList<>();
            serviceIds.add(getServiceId());
            // Replaces the service ids only when at most one is set, leaving a list of several ids
            // untouched.
            if (booking.getHouseHoldModel().getServiceIds().size() <= 1) {
                booking.getHouseHoldModel().setServiceIds(serviceIds);

            }
            booking.getHouseHoldModel().getRequestedBookingDetails().setRequestedPartTimeCleaningBooking(cleaningBooking);

            setBooking(booking);


            // Each save calls applyCouponNew25 with the code NEW20 and false, unlike the true
            // passed when the user applies a code by hand.
            if (getActivity() != null)
                ((ServiceCleaningActivity) getActivity()).applyCouponNew25("NEW20", false, this);


            updateCost(isComplete());

            formListener.updateNextState(isValid());
			
             // The minimum-charges note shows only when tax applies on the booking's date.
             view.findViewById(R.id.tvMinimumCharges).setVisibility(TaxUtil.isTaxApplicable(getBooking().getBookingDate()) ? View.VISIBLE : View.GONE);

           
			
            // The superclass save runs last, after the booking, cost and next state are updated.
            super.saveStep();
        }
    }

    public boolean isComplete() {
        // Stricter than isValid: it also needs an address chosen in the next step and either a
        // logged-in user or the HAS_SIGNED_UP flag. Its result is passed to updateCost.
        return DateUtils.isDateParsable(getSelectedDate())
                && DateUtils.isTimeParsable(getSelectedTime())
                && !CUtils.isEmpty(selectedFrequency)
                && (((Step2CleaningFragment) getNextStep()).getSelectedAddress() != null)
                && (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP"));

    }

    public int getNoOfCleaners() {
        // The selected tab label is parsed as an integer, so a non-numeric label throws
        // NumberFormatException.
        return Integer.valueOf(tabCleaners.getSelectedItem());
    }

    @Override
    public void updateView() {
        super.updateView();
        // Keeps the button label and the code field in step with the booking's coupon state.
        boolean inUse = getBooking().getHouseHoldModel().isCouponAttached();
        tvApply.setText(inUse ? "Cancel" : "Apply");
        etPromocode.setText(inUse ? getBooking().getHouseHoldModel().getPromoCode() : "");
    }


    @Override
    public boolean isMultipleDayBooking() {
        // Case-insensitive match of the chosen menu title against the multiple_times_a_week
        // string.
        return selectedFrequency.equalsIgnoreCase(getString(R.string.multiple_times_a_week));
    }

    @Override
    public boolean areMoreThan2DaysSelected() {
        // Returns true once two or more boxes are checked, e.g. 1 checked gives false and 2 give
        // true. It returns false when the layout was never built.
        int daysSelected = 0;
        for (int i = 0; lytWeekDays != null && i < lytWeekDays.getChildCount(); i++) {
            if (((CheckBox) lytWeekDays.getChildAt(i)).isChecked()) {
                daysSelected++;
            }
        }

        return daysSelected < 2 ? false : true;
    }

    @Override
    public List<Integer> getMultipleBookingDisabledDays() {

        // Box index to day for this method: 0 Sunday through 4 Thursday, then 5 Saturday. A box at
        // index 6 or higher would run past the array.
        int[] fDays = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.SATURDAY};

        List<Integer> disabledDays = new ArrayList<>();

        // Friday is always disabled, and each unchecked box adds its mapped day, e.g. only box 0
        // unchecked gives [FRIDAY, SUNDAY].
        disabledDays.add(Calendar.FRIDAY);
        for (int i = 0; lytWeekDays != null && i < lytWeekDays.getChildCount(); i++) {
            if (!((CheckBox) lytWeekDays.getChildAt(i)).isChecked()) {
                disabledDays.add(fDays[i]);
            }
        }

        return disabledDays;
    }

    public List<Integer> getMultipleBookingWeekDays() {
        // Here index 0 maps to Saturday, 1 to Sunday, on through 4 to Wednesday, and 5 to Friday,
        // e.g. boxes 1 and 3 checked give [SUNDAY, TUESDAY].
        int[] fDays = {Calendar.SATURDAY, Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.FRIDAY};
        List<Integer> weekDays = new ArrayList<>();
        for (int i = 0; lytWeekDays != null && i < lytWeekDays.getChildCount(); i++) {
            if (((CheckBox) lytWeekDays.getChildAt(i)).isChecked()) {
                weekDays.add(fDays[i]);
            }
        }

        return weekDays;
    }
}
