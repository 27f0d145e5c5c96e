package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The profile editor that UpdateProfileActivity hosts.
 */
public class EditAccountFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new EditAccountFragment();
    }
}
