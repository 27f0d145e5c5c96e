/*
 * Collects the first step of a part-time cleaning booking: number of cleaners, hours, cleaning
 * frequency, date, time slot, optional weekdays for multi-day bookings, and a promo code. Every
 * input change funnels into saveStep. It rebuilds the part-time cleaning request on the shared
 * booking, reads the cleaning-material answer and address from the following
 * Step2SaudiCleaningFragment, recomputes the cost and refreshes the Next button. Changing hours
 * clears the time slot. Choosing multiple-times-a-week or toggling a weekday clears both date and
 * time, and clearing the date also drops any attached coupon. saveStep and isComplete cast
 * getNextStep() to Step2SaudiCleaningFragment, so that step must already exist when they run.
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
import com.renvobex.app.activities.ServiceSaudiCleaningActivity;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.dal.models.requests.RequestedPartTimeCleaningBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.TabView;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class Step1SaudiCleaningFragment extends SaudiDateTimeFragment {

    /**
     * Holds the title of the chosen frequency menu item; it stays empty until the user picks one,
     * which keeps isValid and isComplete false.
     */
    String selectedFrequency = "";
    View view;
    TextView tvCleaningFrequency, tvApply, tvFridaySurcharge;
    FlowLayout lytWeekDays;
    TabView tabCleaners;
    ScrollView scroller;
    EditText etPromocode;

    public static Step1SaudiCleaningFragment newInstance() {
        return new Step1SaudiCleaningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Inflation and listener wiring happen only on the first call; later calls return the
            // same cached view, so listeners are never attached twice.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_saudi_cleaning_step1, container, false);
                tabCleaners = (TabView) view.findViewById(R.id.lytNoOfCleaners);
                // Changing the cleaner count re-saves the step so the cost is recomputed; unlike
                // the hours tab, it leaves the date and time untouched.
                tabCleaners.setOnItemClickListener(new TabView.OnSelectListener() {
                    @Override
                    public void onSelect(View view, String selectedChild) {
                        saveStep();

                        AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_cleaners", selectedChild);
                    }
                });
                tabHours = (TabView) view.findViewById(R.id.lytNoOfHours);
                tabHours.setOnItemClickListener(new TabView.OnSelectListener() {
                    @Override
                    public void onSelect(View view, String selectedChild) {
                        // A new hour count clears the chosen time slot before saving, so a slot
                        // picked for the old duration is not carried into the request.
                        clearTime();
                        saveStep();

                        AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", selectedChild);
                    }
                });

                tvDate = (TextView) view.findViewById(R.id.tvDate);
                tvDate.setOnClickListener(this);
                tvTime = (TextView) view.findViewById(R.id.tvTime);
                tvTime.setOnClickListener(this);
                // Turns the hosting activity's content background white while this step is shown.
                getActivity().findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                scroller = (ScrollView) view.findViewById(R.id.scroller);
                tvFridaySurcharge = (TextView) view.findViewById(R.id.tvFridaySurcharge);
                tvCleaningFrequency = (TextView) view.findViewById(R.id.tvCleaningFrequency);
                tvCleaningFrequency.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        PopupMenu popup = new PopupMenu(getActivity(), view);
                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                ((TextView) view).setText(item.getTitle());
                                selectedFrequency = item.getTitle().toString();
                                // Multiple-times-a-week reveals the weekday checkboxes and resets
                                // date and time; any other frequency hides the checkboxes and
                                // leaves date and time as they are.
                                if (isMultipleDayBooking()){
                                    Step1SaudiCleaningFragment.this.view.findViewById(R.id.lytDays).setVisibility(View.VISIBLE);
                                    clearDate();
                                    clearTime();
                                }else{
                                    Step1SaudiCleaningFragment.this.view.findViewById(R.id.lytDays).setVisibility(View.GONE);
                                }
                                saveStep();

                                AnalyticsUtils.logUsabilityEvent(getActivity(), "cleaning_frequency", selectedFrequency);
                                return false;
                            }
                        });
                        popup.inflate(R.menu.saudi_cleaning_frequencies);
                        popup.show();
                    }
                });
                // Must run after view is inflated, because initCheckBoxes looks up the weekday
                // layout through it.
                initCheckBoxes(R.id.lytWeekDays);
                tvApply = (TextView) view.findViewById(R.id.tvApply);
                tvApply.setOnClickListener(this);
                etPromocode = (EditText) view.findViewById(R.id.etPromocode);
                etPromocode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The Apply button turns white as soon as the field holds any text and
                        // grey when it is empty; only the background changes, and clicks are still
                        // handled by onClick.
                        tvApply.setBackgroundResource(charSequence.length() > 0 ? R.drawable.bg_tv_button_white : R.drawable.bg_tv_button_grey);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        } catch (Exception ex) {
            // Any failure while building the view is logged and the user is sent back to home
            // rather than shown a half-wired form.
            LOGGER.log(this, ex);
            backToHome();
        }
        return view;
    }

    public void onResume() {
        super.onResume();

        try {
            getServiceActivity().setTitle(getServiceActivity().getService().getName());
            ((ServiceActivity) getActivity()).toggleMenu(true);
            // The inner try keeps a failure in the Abu Dhabi Friday check from aborting the rest
            // of onResume; a Friday date already chosen for that city is cleared, which also
            // cancels any coupon through clearDate.
            try {
                // clear time & date if city is abu dhabi and day is friday
                if (getBooking().getLocationId() == LocationUtils.getServiceCityIdForCity("Abu Dhabi") &&
                        DateUtils.isDateParsable(getSelectedDate()) && DateUtils.getDayOfWeek(getSelectedDate()) == 6/*friday*/) {
                    clearDate();
                    clearTime();
                }
            } catch (Exception ex) {
                LOGGER.log(this, ex);
            }

            // Re-saving on every resume rebuilds the request from the current widgets; the view
            // and the Next button are then refreshed from it.
            saveStep();
            updateView();
            this.formListener.updateNextState(isValid());
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            backToHome();
        }
    }

    @Override
    public boolean isValid() {
        // Valid means a frequency is chosen, the date label parses as a date (the placeholder text
        // does not) and the selected time parses; address and login are checked only by
        // isComplete.
        boolean isComplete = !CUtils.isEmpty(selectedFrequency) && DateUtils.isDateParsable(tvDate.getText().toString()) &&
                DateUtils.isTimeParsable(getSelectedTime());

        return isComplete;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvApply:
                CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

                // The button text decides the mode: updateView sets it to Apply or Cancel from the
                // coupon flag, so any text other than apply (compared case-insensitively) means a
                // coupon is attached and is cancelled.
                if (this.tvApply.getText().toString().equalsIgnoreCase("apply")) {
                    // A coupon can be applied only once a date is chosen; otherwise the date field
                    // shakes.
                    if (DateUtils.isDateParsable(getSelectedDate())) {
                        // The code is normalised in the field itself, e.g. " save10 " becomes
                        // "SAVE10", so input made only of spaces is caught as empty below.
                        etPromocode.setText(etPromocode.getText().toString().trim().toUpperCase());
                        if (CUtils.isEmpty(etPromocode.getText().toString())) {
                            showToast("Please enter a valid promo code.");
                        } else if (!CUtils.isEmpty(etPromocode.getText().toString()) && getActivity() != null) {
                            ((ServiceSaudiCleaningActivity) getActivity()).applyCoupon(etPromocode.getText().toString().toUpperCase(), true, this);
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
     * Detaches the coupon from the booking, recomputes the cost with the current completeness, and
     * through updateView resets the button to Apply with an empty promo field.
     */
    public void cancelCoupon() {
        this.getBooking().getHouseHoldModel().setCouponAttached(false);
        this.getBooking().getHouseHoldModel().setPromoCode("");
        this.getBooking().setCouponValidationModel(null);
        updateCost(isComplete());
        updateView();
    }

    @Override
    public void clearDate() {
        // Cancelling first keeps a coupon from staying attached to a booking without a date,
        // matching onClick's rule that a date must exist before a coupon is applied.
        this.cancelCoupon();

        this.tvDate.setText(R.string.select_date);
    }

    @Override
    public void onNextRequest() {
        // Saving first makes isValid and the next step see the latest widget state.
        saveStep();
        if (isValid()) {
            this.formListener.onNext();
        } else {
            // Errors are reported in form order (frequency, then date, then time slot), and only
            // the first missing field is shaken.
            if (CUtils.isEmpty(selectedFrequency)) {
                showToast(R.string.please_select_cleaning_frequency);
                AnimUtil.shake(tvCleaningFrequency);
            } else {
                // Scrolls so the date and time fields are in view before one of them is shaken.
                scroller.scrollTo(0, tvTime.getBottom());
                if (!DateUtils.isDateParsable(getSelectedDate())) {
                    showToast(getString(R.string.choose_date_first));
                    AnimUtil.shake(tvDate);
                } else {
                    showToast(getString(R.string.select_time_slot));
                    AnimUtil.shake(tvTime);
                }
            }
        }
    }

    /**
     * Creates one checkbox per entry of R.array.days, in array order; each checkbox's position is
     * what the weekday lookups below use to map it to a day number.
     */
    public void initCheckBoxes(int layoutRes) {
        lytWeekDays = (FlowLayout) view.findViewById(layoutRes);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String[] days = getResources().getStringArray(R.array.days);
        for (int i = 0; i < days.length; i++) {
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_custom_checkbox_100dp, null);
            checkBox.setText(days[i]);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    buttonView.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.colorPrimary : R.color.unselected));
                    // Any change to the weekday set clears date, time and coupon, then re-saves so
                    // the request carries the new weekday list.
                    clearDate();
                    clearTime();
                    saveStep();
                }
            });
            lytWeekDays.addView(checkBox);
        }
    }

    @Override
    public void saveStep() {
        RequestSMBooking booking = getBooking();
        if (booking != null) {
            // Converts the frequency title into the numeric frequency stored in the request.
            int frequency = ServicesUtil.getBookingFrequencies(selectedFrequency);
            RequestedPartTimeCleaningBooking partTimeCleaningBooking;
            // Only multi-day bookings send the checked weekdays; both branches read cleaning
            // material from Step2SaudiCleaningFragment, so that step must exist before saving.
            if(isMultipleDayBooking()){
                partTimeCleaningBooking = new RequestedPartTimeCleaningBooking(getSelectedDate(),
                        getSelectedTime(), getNoOfHours(),getNoOfCleaners(), frequency,
                        ((Step2SaudiCleaningFragment) getNextStep()).getCleaningMaterialNeeded(), getMultipleBookingWeekDays());
            }else{
                partTimeCleaningBooking = new RequestedPartTimeCleaningBooking(getSelectedDate(),
                        getSelectedTime(), getNoOfHours(),getNoOfCleaners(), frequency,
                        ((Step2SaudiCleaningFragment) getNextStep()).getCleaningMaterialNeeded());
            }
            List<Integer> serviceIds = new ArrayList<>();
            serviceIds.add(getServiceId());
            // The service list is reset to just this service only while it holds at most one ID,
            // so a list that already contains extra services is left intact.
            if (booking.getHouseHoldModel().getServiceIds().size() <= 1) {
                booking.getHouseHoldModel().setServiceIds(serviceIds);
            }
            booking.getHouseHoldModel().getRequestedBookingDetails().setRequestedPartTimeCleaningBooking(partTimeCleaningBooking);
            setBooking(booking);
            // Cost is recomputed on every save with the isComplete flag, and the Next button
            // follows isValid.
            updateCost(isComplete());
            this.formListener.updateNextState(isValid());

            // For a Friday date, the label shows the Friday surcharge from the price plan for the
            // booking's hours, e.g. with currency "AED" and a surcharge of 10 it reads "Friday
            // Surcharge: AED10 per hour".
            if(DateUtils.isFriday(getSelectedDate())){
                tvFridaySurcharge.setVisibility(View.VISIBLE);
                tvFridaySurcharge.setText("Friday Surcharge: "+ USER.getCurrency()
                        + PRICING.getSimplifiedPricePlan(booking.getBookingHours()).getFridaySurcharge() +" per hour");
            }else{
                tvFridaySurcharge.setVisibility(View.GONE);
            }

            // The minimum-charges note is visible only when tax applies to the booking date.
            view.findViewById(R.id.tvMinimumCharges)
                    .setVisibility(!TaxUtil.isTaxApplicable(getBooking().getBookingDate()) ? View.GONE : View.VISIBLE);

            // The superclass save runs last, after the request and the labels are updated.
            super.saveStep();
        }
    }

    public boolean isComplete() {
        // Complete requires a parsable date and time, a frequency, an address selected in
        // Step2SaudiCleaningFragment, and a user who is logged in or has the HAS_SIGNED_UP
        // preference set.
        boolean isComplete = DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime())
                && !CUtils.isEmpty(selectedFrequency) && ((Step2SaudiCleaningFragment) getNextStep()).getSelectedAddress() != null &&
                (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP"));
        return isComplete;
    }

    public int getNoOfCleaners() {
        // Parses the selected tab label as an integer, so labels must be plain numbers such as
        // "2"; any other label throws NumberFormatException.
        return Integer.valueOf(this.tabCleaners.getSelectedItem());
    }

    @Override
    public void updateView() {
        super.updateView();
        // The button text and promo field mirror the booking's coupon flag, and onClick relies on
        // this text to choose between apply and cancel.
        boolean isCouponAttached = getBooking().getHouseHoldModel().isCouponAttached();
        this.tvApply.setText(isCouponAttached ? "Cancel" : "Apply");
        etPromocode.setText(isCouponAttached ? getBooking().getHouseHoldModel().getPromoCode() : "");
    }

    @Override
    public boolean isMultipleDayBooking(){
        // Compares against the string resource, because selectedFrequency holds the menu item's
        // title rather than an ID.
        return selectedFrequency.equalsIgnoreCase(getString(R.string.multiple_times_a_week));
    }

    @Override
    public boolean areMoreThan2DaysSelected(){
        // Counts checked weekday boxes and returns true for two or more, e.g. two boxes checked
        // gives true and one gives false.
        int count = 0;
        if(lytWeekDays != null) {
            for (int i = 0; i < lytWeekDays.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) lytWeekDays.getChildAt(i);
                if (checkBox.isChecked()) {
                    count++;
                }
            }
        }
        return count >= 2;
    }

    @Override
    public List<Integer> getMultipleBookingDisabledDays(){
        // Maps the i-th weekday checkbox to weeks[i] for disabling; 6 is absent from this table
        // because it is always added below.
        int[] weeks = {1, 2, 3, 4, 5, 7};
        List<Integer> disabledDays = new ArrayList<>();
        disabledDays.add(6); // friday default disabled
        if(lytWeekDays != null) {
            for (int i = 0; i < lytWeekDays.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) lytWeekDays.getChildAt(i);
                if (!checkBox.isChecked()) {
                    // Each unchecked box disables its mapped day, e.g. leaving only the first box
                    // checked yields 6, 2, 3, 4, 5, 7.
                    disabledDays.add(weeks[i]);
                }
            }
        }
        return disabledDays;
    }

    public List<Integer> getMultipleBookingWeekDays(){
        // A separate table maps the i-th checkbox to the day number sent with the request, e.g.
        // checking the first and third boxes gives [7, 2].
        int[] weeks = {7, 1, 2, 3, 4, 6};
        List<Integer> disabledDays = new ArrayList<>();
        if(lytWeekDays != null) {
            for (int i = 0; i < lytWeekDays.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) lytWeekDays.getChildAt(i);
                if (checkBox.isChecked()) {
                    disabledDays.add(weeks[i]);
                }
            }
        }
        return disabledDays;
    }
}
