package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The e-mail login screen of LoginActivity. Its host reacts to the forgot-password link through
 * OnLoginFragmentInteraction.
 */
public class LoginFragment extends BaseLoginFragment {

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    public interface OnLoginFragmentInteraction {
        void onForgotPassword();
    }
}
