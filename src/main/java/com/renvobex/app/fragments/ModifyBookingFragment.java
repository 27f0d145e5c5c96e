package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The cleaning-booking editor that ModifyBookingActivity shows once a price plan is available.
 */
public class ModifyBookingFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ModifyBookingFragment();
    }
}
