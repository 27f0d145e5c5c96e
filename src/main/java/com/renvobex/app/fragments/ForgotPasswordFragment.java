package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The forgot-password step that LoginActivity swaps in from LoginFragment.
 */
public class ForgotPasswordFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ForgotPasswordFragment();
    }
}
