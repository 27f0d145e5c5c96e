/*
 * Lets the user move an existing booking to a new date and start hour, reusing the date and time
 * pickers and fields of DateTimeFragment. init reads the booking from ModifyBookingActivity, fills
 * the date and time fields and preselects the matching slot. Pressing modify goes through
 * requestModification into isCouponValid. That method revalidates any used coupon against the
 * newly chosen date before modify sends RequestModifyBookingLW. If the coupon check fails,
 * showWarning lets the user continue without it. Bookings with service code "DC" get their own
 * date dialog and a slot range capped at hour 9. A successful change returns RESULT_OK and
 * finishes the activity.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ModifyBookingActivity;
import com.renvobex.app.activities.ServiceCleaningActivity;
import com.renvobex.app.dal.models.cancellation_charges.CancellationCharges;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.outcomes.CouponRules;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.requests.RequestCouponValidation;
import com.renvobex.app.dal.models.requests.RequestModifyBookingLW;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.Misc;
import com.renvobex.app.utils.app.ServicesUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ModifyLWBookingFragment extends DateTimeFragment {

    /**
     * Booking being changed. It is set once in init and then read by every request, slot builder
     * and dialog below.
     */
    SMBooking SMBooking;
    Button btnContinue;
    View view;
    private List<CancellationCharges> cancellationChargesResponse;
    /**
     * When true, btnModify shows modificationChargesAmount in an alert instead of starting the
     * modification.
     */
    private boolean isModificationChargesApply = false;
    private String modificationChargesAmount = "";

    public static Fragment newInstance() {
        ModifyLWBookingFragment frag = new ModifyLWBookingFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is ignored; this fragment returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and wired only once. If the fragment's view is created again, the
        // same view is reused, so init and the page log do not repeat.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_modify_lw_booking, container, false);
            init();
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Modify");
        }
        return view;
    }

    public void init() {
        // Everything below assumes this booking is non-null, because its fields are read straight
        // away.
        SMBooking = ModifyBookingActivity.getBooking();

        tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        tvTime = (TextView) view.findViewById(R.id.tvTime);
        tvTime.setOnClickListener(this);

        ((ImageButton) view.findViewById(R.id.home)).setOnClickListener(this);
        btnContinue = (Button) view.findViewById(R.id.btnModify);
        btnContinue.setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnCallUs).setOnClickListener(this);


        tvDate.setText(SMBooking.getDate());
        tvTime.setText(getTimeToShow(SMBooking));
        // Builds the slot labels for the selected date. The loop sets checkedItem to the index
        // whose label matches the booking's current time, ignoring case, so the time picker opens
        // on it. If several labels match, the last one wins. If none match, checkedItem keeps its
        // earlier value.
        List<String> availableSlots = getAvailableSlots(getTimepoints(getSelectedDate()));

        for (int i = 0; availableSlots != null && i < availableSlots.size(); i++) {
            String slot = availableSlots.get(i);
            if (getTimeToShow(SMBooking).equalsIgnoreCase(slot)) {
                checkedItem = i;
            }
        }
        // For a subscription booking whose service id is 41, the controls for changing hours are
        // hidden. Each one is null-checked, so a layout without it is simply skipped.
        if (SMBooking.getServiceId() == 41 &&
                SMBooking.isSubscription()) {
            if (tvChangeNoHours != null)
                tvChangeNoHours.setVisibility(View.GONE);
            if (tabHours != null)
                tabHours.setVisibility(View.GONE);
        }


    }

    @Override
    public String getSelectedTime() {
        // Turns the visible time label, parsed with pattern "yyyy-MM-dd h a", into "HH:mm", which
        // is the form modify sends.
        return DateUtils.formatTime(tvTime.getText().toString(), "yyyy-MM-dd h a", "HH:mm");
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, including tvDate and tvTime, which have no
        // case here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.home:
                getActivity().finish();
                break;
            case R.id.btnModify:
                // isValid comes from the base class. If it fails, no request is made and the user
                // is asked to pick a date and time.
                if (isValid()) {
                    if (isModificationChargesApply)
                        modificationChargesAlert(modificationChargesAmount);
                    else
                        modifyBooking();
                }
                else
                    showLongToast(getString(R.string.choose_date_time));

                break;

            case R.id.btnCancel:
                break;
            case R.id.btnCallUs:
                Misc.callRepresentative(getActivity());
                break;

        }


    }

    public void modifyBooking() {
        requestModification();
    }


    public void requestModification() {


        // The flow always starts with the coupon check for this booking only (all = false). modify
        // runs after the check passes or after the user confirms.
        isCouponValid(false);

    }

    /**
     * Shows the given charges text. Both buttons only close the dialog, so the booking stays
     * unchanged.
     */
    private void modificationChargesAlert(String message) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Are you sure?");
            builder.setMessage(message);
            builder.setPositiveButton("Cancel Anyway", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("Don`t Charge me", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(true);
            builder.create().show();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public List<Calendar> getDisabledDays() {
        List<Calendar> disabledDays = new ArrayList<>();
        Calendar now = Calendar.getInstance();

        // Today is disabled once the current hour is past endTime - margin. For example, endTime
        // 18 and margin 2 give a cutoff of 16. At 17:05 today is blocked, but at 16:59 it stays
        // open, because 16 > 16 is false.
        if (now.get(Calendar.HOUR_OF_DAY) > endTime - margin) {
            disabledDays.add(now);
        }

        // For multi-day bookings, each weekday number is expanded into its dates by
        // DateUtils.getSpecificDays. Holidays are then added, and the same day may appear more
        // than once in the list.
        if (isMultipleDayBooking()) {
            List<Integer> days = getMultipleBookingDisabledDays();
            for (int i = 0; i < days.size(); i++) {
                disabledDays.addAll(DateUtils.getSpecificDays(days.get(i)));
            }
        }
        disabledDays.addAll(ServicesUtil.getBookingHolidays());


        return disabledDays;

    }

    public void modify(boolean allBookings) {
        // The request carries the booking, the base class's selected date and the 24-hour time
        // from getSelectedTime.
        RequestModifyBookingLW request = new RequestModifyBookingLW(SMBooking, getSelectedDate(), getSelectedTime());
        showWaitDialog();
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int httpResponseCode, String errorMessage) {
                // The wait dialog is hidden first, in every branch.
                hideWaitDialog();
                // There are three outcomes. A true result shows a toast, logs the UUID, sets
                // RESULT_OK and finishes. A false result shows the server message as a toast. No
                // result shows it as an alert. The payload is cast to Boolean.
                if (outcome != null && outcome.get() != null) {
                    boolean result = (Boolean) outcome.get();
                    if (result) {
                        showToast("Change Requested");
                        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Modified", "UUID", SMBooking.getUuid());
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    } else {
                        showToast(errorMessage);
                        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Modified", "Status", errorMessage);
                    }
                } else {
                    showAlert(errorMessage);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Modified", "Status", errorMessage);
                }
            }
        });
    }

    /**
     * Offers a choice of scope. Yes revalidates for this booking only; the other button
     * revalidates with all = true.
     */
    public void showWarningMessage(String message) {
        final AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.just_checking);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                isCouponValid(false);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.modify_all_bookings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                isCouponValid(true);
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();

    }

    /**
     * A price-change confirmation. Yes restarts the whole flow through requestModification, and
     * cancel leaves everything as it is. Tapping outside cannot dismiss it.
     */
    public void showCostChange(String message) {
        final AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("One more thing!");
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                requestModification();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * Only bookings that used a coupon go to the server for a check; the rest go straight to
     * modify. The coupon counts as recurring when the frequency is not the "once" string. Its
     * weekday rule uses the newly selected date, not the booking's old date.
     */
    public void isCouponValid(final boolean all) {
        if (SMBooking.hasUsedCoupon()) {
            RequestCouponValidation requestCouponValidation = new RequestCouponValidation();
            requestCouponValidation.setCouponCode(SMBooking.getCouponCode());
            requestCouponValidation.setIsRecurring(!SMBooking.getFrequency().equalsIgnoreCase(getString(R.string.once)));
            requestCouponValidation.setPrice(CUtils.getInt(SMBooking.getPayment()));
            requestCouponValidation.setServiceId(SMBooking.getService().getId());
            requestCouponValidation.setServiceLocationId(SMBooking.getAddress().getRequestableAddress().getCity());
            CouponRules couponRules = new CouponRules();
            String date = getSelectedDate();
            couponRules.setDAYS_OF_WEEK(String.valueOf(DateUtils.getBackEndCompatibledayOfWeek(date)));
            requestCouponValidation.setCouponRules(couponRules);
            requestCouponValidation.setValidDate(date);

            String json = JsonUtil.getInstance().toJson(requestCouponValidation);
            Map<String, JSONObject> params = new HashMap<>();

            try {
                JSONObject jsonObject = new JSONObject(json);
                params.put("JSON_REQUEST", jsonObject);
            } catch (Exception e) {
                LOGGER.log(this, e);

            }

            // On success this dialog stays up. modify shows it again and hides it when its own
            // answer arrives.
            showWaitDialog();
            requestCouponValidation.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int httpResponseCode, String errorMessage) {
                    // Any missing outcome or payload is treated as the coupon no longer applying.
                    // The user can still go ahead through showWarning.
                    if (outcome == null || outcome.get() == null) {
                        hideWaitDialog();
                        showWarning(getString(R.string.coupon_no_longer_applies), all);
                    } else {
                        modify(all);
                    }
                }
            });
        } else {
            modify(all);
        }
    }

    @Override

    public void showDateDialog() {
        // Bookings with service code "DC" use a dedicated date picker; every other service uses
        // the base dialog.
        if (SMBooking.getService().getServiceCode().equals("DC")) {
            showDeepCleaningDateDialog();
        } else
            super.showDateDialog();
    }

    public void showDeepCleaningDateDialog() {
        Calendar tomorrow = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        // Falls back to today when the field text does not parse, so the picker always opens on a
        // real date.
        Date selected = !DateUtils.isDateParsable(tvDate.getText().toString()) ? new Date() : DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd");
        now.setTime(selected);

        DatePickerDialog date = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        date.setVersion(DatePickerDialog.Version.VERSION_1);
        // Today is both the minimum date and disabled. From 17:00 local time, tomorrow is disabled
        // too, so at 17:30 the earliest open day is the day after tomorrow. All Fridays and
        // booking holidays are also disabled.
        date.setMinDate(Calendar.getInstance());
        List<Calendar> disabledDays = new ArrayList<>();
        disabledDays.add(Calendar.getInstance());
        tomorrow.add(Calendar.DATE, 1);
        if (new Date().getHours() >= 17)
            disabledDays.add(tomorrow);
        disabledDays.addAll(DateUtils.getFridays());
        disabledDays.addAll(ServicesUtil.getBookingHolidays());
        Calendar[] disabledDaysArray = disabledDays.toArray(new Calendar[disabledDays.size()]);
        date.setDisabledDays(disabledDaysArray);
        date.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    @Override
    public List<String> getAvailableSlots(List<Timepoint> availableSlots) {
        List<String> slots = new ArrayList<>();

        if (SMBooking.getService().getServiceCode().equals("DC")) {
            // For "DC" the timepoints passed in are ignored. Labels run from startTime to hour 9
            // inclusive, so startTime 9 gives one slot and any later startTime gives none.
            for (int i = startTime; i <= 9; i++) {
                slots.add(makeSlot(i));
            }
            return slots;
        }

        // Otherwise, each available timepoint up to endTime + 1 becomes a label; with endTime 17,
        // hours up to 18 are kept. With no timepoints, every hour from startTime to endTime is
        // listed.
        if (!availableSlots.isEmpty()) {
            for (int i = 0; i < availableSlots.size(); i++) {
                if (availableSlots.get(i).getHour() <= endTime + 1) {
                    slots.add(makeSlot(availableSlots.get(i).getHour()));
                }
            }
        } else {
            for (int i = startTime; i <= endTime; i++) {

                if (i <= endTime + 1) {
                    slots.add(makeSlot(i));
                }
            }
        }


        return slots;
    }


    public String makeSlot(int i) {
        return getHourWithAmPm(i);
    }

    /**
     * Lets the user continue without the coupon. Yes calls modify directly and skips the coupon
     * check; cancel ends the flow.
     */
    public void showWarning(String message, final boolean all) {


        final AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.hold_on);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                modify(all);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The calendar keeps the current time of day; only its year, month and day are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        String date = dateFormatter.format(calendar.getTime());
        // The picked day's timings reset the working hours, the end hour and the margin. The start
        // hour is fixed at 9. These values feed the slot lists and disabled-day rules.
        BookingTimings timings = ServicesUtil.getBookingTiming(calendar.getTime());
        totalHours = timings.getWorkingHours();
        startTime = 9;
        endTime = timings.getEndHour();
        margin = timings.getMarginHours();

        // The fields are reset only when the picked date differs from the one shown. For a Friday,
        // the host must also be either a ServiceCleaningActivity whose booking has at least 2
        // hours, or a ModifyBookingActivity.
        if ((!DateUtils.isFriday(date) && !date.equalsIgnoreCase(tvDate.getText().toString())) || (DateUtils.isFriday(date) && (getActivity() instanceof ServiceCleaningActivity && (((ServiceCleaningActivity) getActivity()).getBooking().getBookingHours() >= 2) || getActivity() instanceof ModifyBookingActivity) && !date.equalsIgnoreCase(tvDate.getText().toString()))) {
            tvDate.setText(dateFormatter.format(calendar.getTime()));
            // Clearing the time forces a new slot pick, because the slots depend on the new date's
            // timings.
            tvTime.setText("Select time");

            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());
            // Sets the time to midnight of the chosen day in milliseconds. It is then divided by
            // 1000 into seconds for the user attribute.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long millis = calendar.getTimeInMillis();
            if (getActivity() instanceof ServiceCleaningActivity)
                AnalyticsUtils.updateUserAttribute(getActivity(), getServiceActivity().getService().getBookingEvent() + "_at", millis / 1000);
        }
        // saveStep runs on every pick, even when the date did not change.
        saveStep();

        String promoCode = Preferences.getString("last_promo");
        // Reapplies the stored promo code, uppercased. This happens only in
        // ServiceCleaningActivity and only for non-subscription bookings.
        if (getActivity() != null && getActivity() instanceof ServiceCleaningActivity && !CUtils.isEmpty(promoCode) && !getBooking().isSubscription()) {
            ((ServiceCleaningActivity) getActivity()).applyCoupon(promoCode.toUpperCase(), false, ModifyLWBookingFragment.this);
        }
    }

    @Override
    public String getTimeToShow(SMBooking SMBooking) {
        // The label uses only the booking's start hour, so "14:30" shows as the slot for hour 14.
        Date date = DateUtils.parseDate(SMBooking.getTime(), "HH:mm");
        CUtils.getInt(SMBooking.getDuration());
        return makeSlot(date.getHours());
    }
}
