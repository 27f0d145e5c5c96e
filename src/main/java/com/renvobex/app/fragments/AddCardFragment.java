/*
 * Screen for entering a credit card, sending it to the backend and closing the host activity once
 * the card is stored. onCreateView wires up the fields and asks for an IP string in the
 * background. The save button runs isValid, splits the expiry into month and year, and sends
 * RequestAddCC with that IP. If the reply already carries card information, getProfile refreshes
 * the stored profile. Otherwise the 3D Secure screen opens, and its result comes back through
 * onActivityResult, which also ends in getProfile on success. getProfile stores the new profile
 * and finishes the activity with RESULT_OK.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.Verification3dActivity;
import com.renvobex.app.dal.models.outcomes.ResponseAddCC;
import com.renvobex.app.dal.models.requests.RequestAddCC;
import com.renvobex.app.dal.models.requests.RequestIP;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Date;

public class AddCardFragment extends BaseFragment implements View.OnClickListener {
    View view;
    EditText etName, etCardNumber, etExpiry, etCVV;
    TextView tvReserve;
    /**
     * Set only when RequestIP answers with an outcome; until then it is null and is sent as such.
     */
    String ip;
    ResponseAddCC responseAddCC;
    /**
     * Two-digit month and four-digit year from the last pick. They are handed back to the picker
     * so it reopens on them, and both are null until the first pick.
     */
    String selectedMonth = null;
    String selectedYear = null;
    /**
     * Set only through newInstance(boolean). When true, the save button shows a booking label and
     * the host activity is cast to BookingSummaryActivity.
     */
    boolean isBookingFlow = false;

    public static Fragment newInstance() {
        return new AddCardFragment();
    }

    public static Fragment newInstance(boolean isBookingFlow) {
        AddCardFragment f = new AddCardFragment();
        f.isBookingFlow = isBookingFlow;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_card, container, false);
        etName = view.findViewById(R.id.etName);
        etCardNumber = view.findViewById(R.id.etCardNumber);
        etExpiry = view.findViewById(R.id.etExpiry);
        etCVV = view.findViewById(R.id.etCVV);
        // The field takes no keyboard input and no focus, so the only way to fill it is the click
        // listener that opens the month/year picker.
        etExpiry.setInputType(InputType.TYPE_NULL);
        etExpiry.setFocusable(false);
        etExpiry.setOnClickListener(this);
        view.findViewById(R.id.title).setOnClickListener(this);
        view.findViewById(R.id.home).setOnClickListener(this);
        view.findViewById(R.id.btnSave).setOnClickListener(this);
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Add_CC");

        new RequestIP().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int resultCode, String error) {
                if (outcome != null)
                    ip = (String) outcome.get();
            }
        });

        if (isBookingFlow)
            ((Button) view.findViewById(R.id.btnSave)).setText(getString(R.string.btn_confirm_booking));
        // This second setText runs after the first and replaces the booking label for
        // subscriptions.
        if (isBookingFlow && ((BookingSummaryActivity) getActivity()).isSubscription())
            ((Button) view.findViewById(R.id.btnSave)).setText(getString(R.string.btn_subscribe));

        tvReserve = view.findViewById(R.id.tvWeReserve1);
        tvReserve.setText(getString(R.string.aed_1_deduction, USER.getCurrency()));

        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            // The keyboard is hidden before any action; a null activity here throws and is logged
            // by the catch below.
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (v.getId()) {
                case R.id.home:
                    getActivity().onBackPressed();
                    break;
                case R.id.etExpiry:
                    DateUtils.getCustomPicker(requireContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // DatePicker months are zero-based, so January arrives as 0 and
                            // becomes "01", and October arrives as 9 and becomes "10".
                            month++;
                            selectedMonth = month > 9 ? month + "" : ("0" + month);
                            selectedYear = year + "";
                            // The text has the form MM/YYYY, for example "03/2027", which both
                            // isValid and the save path split on "/".
                            etExpiry.setText(selectedMonth + "/" + year);
                        }
                    }, "Card Expiry", selectedMonth, selectedYear);
                    break;

                case R.id.btnSave:
                    if (isValid()) {
                        // "03/2027" gives ["03", "2027"]; the request takes the year (expiry[1])
                        // before the month (expiry[0]).
                        String expiry[] = etExpiry.getText().toString().trim().replace(" ", "").split("/");
                        showWaitDialog();
                        new RequestAddCC(etCVV.getText().toString(), expiry[1], expiry[0],
                                etCardNumber.getText().toString(), ip, etName.getText().toString(), 1)
                                .send(new IRequestCallback() {
                                    @Override
                                    public void onOutcome(Outcome outcome, int resultCode, String error) {
                                        hideWaitDialog();
                                        if (outcome != null) {
                                            ResponseAddCC cc = (ResponseAddCC) outcome.get();
                                            // Non-null card information goes straight to the
                                            // profile refresh. A null value sends the response and
                                            // the typed holder name on to Verification3dActivity.
                                            if (cc.getCreditCardInformation() != null) {
                                                getProfile();
                                            } else if (isAdded()) {
                                                Verification3dActivity.start(AddCardFragment.this, cc, etName.getText().toString());
                                                setTransition(R.anim.slide_in_right);
                                            }
                                        } else if (isAdded()) {
                                            showLongToast(getString(R.string.couldnt_add_cc));
                                        }
                                    }
                                });
                    }
                    break;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    /**
     * Returns the current date when no expiry has been picked. Otherwise it moves the current date
     * to day 1 of the picked month and year, so "03/2027" gives 1 March 2027 at the current time
     * of day.
     */
    public Date getSelectedDate() {
        if (CUtils.isEmpty(etExpiry.getText().toString()))
            return new Date();
        Date d = new Date();
        // The day goes to the 1st first, so a 31st does not roll a 30-day month over.
        d.setDate(1);
        d.setMonth(CUtils.getInt(etExpiry.getText().toString().split("/")[0]) - 1);
        // The picker writes a four-digit year and Date.setYear counts from 1900, so 2027 is 127.
        d.setYear(CUtils.getInt(etExpiry.getText().toString().split("/")[1]) - 1900);
        return d;
    }

    public void getProfile() {

        // Runs only when the logged-in flag is set; otherwise nothing is sent and the screen stays
        // open.
        if (Preferences.getBoolean("IS_LOGGED_IN"))
            new RequestProfile().send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int resultCode, String error) {
                    hideWaitDialog();
                    // A failed profile request leaves the screen open with no message.
                    if (outcome != null) {
                        Preferences.updateObject("USER_PROFILE", outcome.get());
                        // The screen may have been left while the request ran.
                        if (getActivity() == null) return;
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with an empty intent, after the new
                        // profile has been stored.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            });
    }

    public boolean isValid() {
        // The name must have at least two space-separated words; the upper-casing does not affect
        // whether the text is empty.
        if (CUtils.isEmpty(etName.getText().toString().trim().toUpperCase()) || etName.getText().toString().trim().split(" ").length < 2) {
            showToast("Invalid Name");
            AnimUtil.shake(etName);
            return false;
        }
        // Only a length of exactly 19 characters passes; shorter or longer input is rejected.
        if (etCardNumber.getText().toString().length() < 19 || etCardNumber.getText().toString().length() > 19) {
            AnimUtil.shake(etCardNumber);
            showToast("Invalid Card Number");
            return false;
        }
        // An empty expiry splits into one piece and fails without a toast, while a picked MM/YYYY
        // gives two pieces.
        if (etExpiry.getText().toString().split("/").length < 2) {
            AnimUtil.shake(etExpiry);
            return false;
        }
        // There is only a lower bound of 3 characters, so longer values pass.
        if (etCVV.getText().toString().length() < 3) {
            AnimUtil.shake(etCVV);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1069: request code of the 3D Secure verification screen
        if (resultCode == Activity.RESULT_OK && requestCode == 1069) {
            // A CC_STATUS of 1 counts as added and leads to the profile refresh. A missing extra
            // reads as 0 and shows the failure toast.
            if (data.getIntExtra("CC_STATUS", 0) == 1) {
                getProfile();
            } else
                showLongToast(getString(R.string.couldnt_add_cc));
        }
    }
}
