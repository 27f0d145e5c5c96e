/*
 * Fills a profile form from the stored USER profile and, on save, checks the names and the phone
 * number before posting the update. Saving chains two requests: the update first, then a fresh
 * profile fetch whose result replaces the stored "USER_PROFILE" JSON, so the stored copy follows
 * the server. The activity finishes with RESULT_OK whether or not the re-fetch returned a profile.
 * Only a failed update keeps the screen open, showing the server message.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.models.requests.RequestUpdateProfile;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

/**
 * The profile editor that UpdateProfileActivity hosts: first and last name and the mobile number of
 * the signed-in customer (the email is shown, not edited). Saving sends RequestUpdateProfile, reads
 * the profile back into USER_PROFILE and closes the activity with RESULT_OK.
 */
public class EditAccountFragment extends BaseFragment {

    private EditText etFirstName;
    private EditText etLastName;
    private EditText etMobile;
    private CountryCodePicker codePicker;

    public static Fragment newInstance() {
        return new EditAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_account, container, false);
        etFirstName = view.findViewById(R.id.etFirstName);
        etLastName = view.findViewById(R.id.etLastName);
        etMobile = view.findViewById(R.id.etMobile);
        codePicker = view.findViewById(R.id.phoneCodePicker);
        // Linking the field lets the picker read the typed digits together with the chosen
        // country, which isValidFullNumber and getFullNumberWithPlus in save() depend on.
        codePicker.registerCarrierNumberEditText(etMobile);
        Profile profile = USER.getProfile();
        etFirstName.setText(profile.getFirstName());
        etLastName.setText(profile.getLastName());
        ((EditText) view.findViewById(R.id.etEmail)).setText(profile.getEmail());
        // Runs only for a non-empty stored mobile, so a profile without contact numbers leaves the
        // field blank and the picker on its default country.
        if (profile.getContactNumbers() != null && !CUtils.isEmpty(profile.getContactNumbers().getMobile()))
            codePicker.setFullNumber(profile.getContactNumbers().getMobile());
        view.findViewById(R.id.btnSave).setOnClickListener(v -> save());
        return view;
    }

    private void save() {
        CUtils.hideKeyboard(getActivity(), getView());
        // The check short-circuits: when the first name is empty, the last name is not checked or
        // marked in this pass.
        if (CUtils.markRedIfEmpty(getContext(), etFirstName) || CUtils.markRedIfEmpty(getContext(), etLastName))
            return;
        if (!codePicker.isValidFullNumber()) {
            CUtils.markRed(getContext(), etMobile);
            showToast(getString(R.string.enter_valid_phone_no));
            return;
        }
        showWaitDialog();
        // Names are trimmed, the number goes with its plus sign, and the email is not sent; the
        // last argument is null.
        new RequestUpdateProfile(String.valueOf(USER.getCustomerId()), etFirstName.getText().toString().trim(),
                etLastName.getText().toString().trim(), codePicker.getFullNumberWithPlus(), null).send((outcome, statusCode, message) -> {
            if (outcome == null) {
                hideWaitDialog();
                showLongToast(message);
                return;
            }
            // The wait dialog stays up across both requests and is hidden only when this second
            // reply arrives.
            new RequestProfile().send((profile, statusCode1, message1) -> {
                hideWaitDialog();
                if (profile != null)
                    Preferences.updateObject("USER_PROFILE", profile.get());
                // The fragment may have left its activity by the time the reply comes, and then
                // finishing is skipped.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
        });
    }
}
