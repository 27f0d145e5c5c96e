package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.requests.RequestDateTimeChangeBooking;
import com.renvobex.app.utils.AnalyticsUtils;

/**
 * The cleaning-booking editor that ModifyBookingActivity shows once a price plan is available: the
 * date and time as in ModifyLWBookingFragment, plus the number of hours, sent as a date/time
 * change request with the new duration.
 */
public class ModifyBookingFragment extends ModifyLWBookingFragment {

    public static Fragment newInstance() {
        return new ModifyBookingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // With the view set first, the parent only runs its base set-up and keeps this layout.
        view = inflater.inflate(R.layout.fragment_modify_booking, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        tvChangeNoHours = view.findViewById(R.id.tvChangeNoHours);
        tabHours = view.findViewById(R.id.lytNoOfHours);
        init();
        return view;
    }

    @Override
    public void modify(boolean allBookings) {
        RequestDateTimeChangeBooking request = new RequestDateTimeChangeBooking(SMBooking, allBookings,
                getSelectedDate(), getSelectedTime(), getNoOfHours());
        showWaitDialog();
        request.send((outcome, httpResponseCode, errorMessage) -> {
            hideWaitDialog();
            if (outcome != null && outcome.get() != null && (Boolean) outcome.get()) {
                showToast("Change Requested");
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Modified", "UUID", SMBooking.getUuid());
                getActivity().setResult(Activity.RESULT_OK, new Intent());
                getActivity().finish();
            } else {
                showAlert(errorMessage);
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Modified", "Status", errorMessage);
            }
        });
    }
}
