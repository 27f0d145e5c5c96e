/*
 * Builds the login landing screen and routes its taps. Each click first goes to the base class
 * handler; email login and sign-up are then handed to the host activity through
 * OnLandingFragmentInteraction, and skip jumps to the home screen. The listener is held only
 * between onAttach and onDetach.
 */
package com.renvobex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.EFFJava;

public class SocialLoginFragment extends BaseLoginFragment {

    private OnLandingFragmentInteraction mListener;

    public static Fragment newInstance() {
        return new SocialLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_social_logins, container, false);
        init();
        return view;
    }

    public void init() {
        view.findViewById(R.id.lytLoginGoogle).setOnClickListener(this);
        view.findViewById(R.id.lytLoginFacebook).setOnClickListener(this);
        view.findViewById(R.id.lytLoginEmail).setOnClickListener(this);
        view.findViewById(R.id.tvSignUp).setOnClickListener(this);
        view.findViewById(R.id.tvSkip).setOnClickListener(this);

        ((AppCompatImageView) view.findViewById(R.id.ivLogo)).setImageResource(EFFJava.getRenvoBexMainLogo1());

        initSocialLogins();

        // Skip is made visible only when the hosting activity was started with FROM_WALKTHROUGH
        // set to true; otherwise it keeps the layout's visibility.
        if (getActivity().getIntent().hasExtra("FROM_WALKTHROUGH") &&
                getActivity().getIntent().getBooleanExtra("FROM_WALKTHROUGH", false)) {
            view.findViewById(R.id.tvSkip).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lytLoginEmail:
                mListener.onLoginClick();
                break;

            case R.id.tvSignUp:
                mListener.onSignUpClick();
                break;

            case R.id.tvSkip:
                // Skipping drops the stored af_ddp_link value, opens the home screen with 1, then
                // closes this screen through a back press.
                Preferences.delete("af_ddp_link");
                HomeActivity.start(getContext(), 1);
                getActivity().onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; otherwise mListener stays null and email or
        // sign-up taps fail with a NullPointerException.
        if (context instanceof OnLandingFragmentInteraction) {
            mListener = (LoginActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so each return to this screen counts again.
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Login_landing");
    }

    /**
     * Implemented by the host activity to handle the email login and sign-up taps.
     */
    public interface OnLandingFragmentInteraction {
        void onLoginClick();

        void onSignUpClick();
    }


}
