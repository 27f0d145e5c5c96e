/*
 * Takes an email, checks its format, and asks the server to send a password-reset mail. On success
 * it shows a confirmation and goes back through the host's back handling. On failure it shows the
 * server's message and stays on this screen.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.requests.RequestResetPassword;
import com.renvobex.app.utils.CUtils;

/**
 * The forgot-password step that LoginActivity swaps in from LoginFragment.
 */
public class ForgotPasswordFragment extends BaseFragment {

    private EditText etEmail;

    public static Fragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        etEmail = view.findViewById(R.id.etEmail);
        view.findViewById(R.id.btnSend).setOnClickListener(v -> sendReset());
        view.findViewById(R.id.ibClose).setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    private void sendReset() {
        CUtils.hideKeyboard(getActivity(), getView());
        // Returns true when the field was marked invalid, which stops the request.
        if (CUtils.markIfInvalidEmail(getContext(), etEmail))
            return;
        showWaitDialog();
        new RequestResetPassword(etEmail.getText().toString().trim()).send((outcome, statusCode, message) -> {
            hideWaitDialog();
            // The reply can arrive after the fragment has left its activity; the dialog is hidden
            // first, then nothing else runs.
            if (getActivity() == null)
                return;
            if (outcome != null) {
                showLongToast("We sent you an email to reset your password.");
                // Going back returns the host to the step that was shown before this one.
                getActivity().onBackPressed();
            } else {
                showLongToast(message);
            }
        });
    }
}
