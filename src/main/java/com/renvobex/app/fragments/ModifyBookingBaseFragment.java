package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.ModifyBookingActivity;

/**
 * The first screen of ModifyBookingActivity, shown before the price plan is loaded: modifying
 * loads the price plan and opens the editor, cancelling opens the cancel screen.
 */
public class ModifyBookingBaseFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ModifyBookingBaseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_booking_base, container, false);
        view.findViewById(R.id.home).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.btnModify).setOnClickListener(v -> ((ModifyBookingActivity) getActivity()).getPricePlan());
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> ((ModifyBookingActivity) getActivity()).cancel());
        return view;
    }
}
