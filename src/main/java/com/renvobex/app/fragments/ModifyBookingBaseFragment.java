package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The first screen of ModifyBookingActivity, shown before the price plan is loaded.
 */
public class ModifyBookingBaseFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ModifyBookingBaseFragment();
    }
}
