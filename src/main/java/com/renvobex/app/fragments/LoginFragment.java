/*
 * Checks the email and password fields and passes the values to the inherited sendLoginRequest.
 * The parts shared with other login screens are set up by initCommon on the view that the base
 * class holds. Each click goes to the base onClick first and is then handled here. Forgot-password
 * goes to the attached OnLoginFragmentInteraction listener, and sign-up goes to the host cast as
 * SocialLoginFragment.OnLandingFragmentInteraction.
 */
package com.renvobex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.utils.CUtils;

/**
 * The e-mail login screen of LoginActivity. Its host reacts to the forgot-password link through
 * OnLoginFragmentInteraction.
 */
public class LoginFragment extends BaseLoginFragment {

    private EditText etEmail;
    private EditText etPassword;
    private OnLoginFragmentInteraction mListener;

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned to the inherited view field before initCommon, which looks up the shared views
        // inside it.
        view = inflater.inflate(R.layout.fragment_login, container, false);
        initCommon();
        etEmail = view.findViewById(R.id.etEmail);
        etPassword = view.findViewById(R.id.etPassword);
        view.findViewById(R.id.btnLogin).setOnClickListener(this);
        view.findViewById(R.id.tvForgotPassword).setOnClickListener(this);
        view.findViewById(R.id.tvSignUp).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own buttons first; ids not listed below fall through the
        // switch unhandled.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnLogin:
                // Both checks run so each wrong field is marked.
                boolean invalid = CUtils.markIfInvalidEmail(getContext(), etEmail);
                invalid |= CUtils.markRedIfEmpty(getContext(), etPassword);
                if (!invalid)
                    sendLoginRequest(etEmail.getText().toString().trim(), etPassword.getText().toString());
                break;
            case R.id.tvForgotPassword:
                // mListener is set only when the host implements the interface, and it is cleared
                // again on detach.
                mListener.onForgotPassword();
                break;
            case R.id.tvSignUp:
                ((SocialLoginFragment.OnLandingFragmentInteraction) getActivity()).onSignUpClick();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLoginFragmentInteraction) {
            mListener = (OnLoginFragmentInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach keeps a finished activity from being held by this
        // fragment.
        mListener = null;
    }

    public interface OnLoginFragmentInteraction {
        void onForgotPassword();
    }
}
