/*
 * Shows a soft booking, identified by a path string passed in the launch intent, for the user to
 * confirm. The user must be logged in first: onCreate either fetches the details or starts login,
 * and a successful login result triggers the fetch. The fetch stores the response in booking and
 * adds DetailsSoftBookingFragment, which reads it through getBooking. The Book Now button forwards
 * to that fragment's confirmBooking. While the soft keyboard is open, the button bar is hidden.
 */
package com.renvobex.app.activities.redesign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;
import com.renvobex.app.dal.models.requests.RequestSoftBookingDetails;
import com.renvobex.app.databinding.ActivitySoftBookingBinding;
import com.renvobex.app.fragments.redesign.DetailsSoftBookingFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class SoftBookingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    public static final int LOGIN_CALLBACK_CODE = 1001;
    /**
     * Stays null until the details request returns a non-null value.
     */
    private RequestSoftBookingDetailsResponse booking;

    public static void start(Fragment context, String path) {
        Intent intent = new Intent(context.getContext(), SoftBookingActivity.class);
        intent.putExtra(PATH, path);
        context.startActivity(intent);
    }
    /**
     * The Fragment overload above launches through the fragment itself, and this one through a
     * plain Context. Both pass the path under the PATH key.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, SoftBookingActivity.class);
        intent.putExtra(PATH, path);
        context.startActivity(intent);
    }

    ActivitySoftBookingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_soft_booking);
        init();
        if (USER.isLoggedIn()) {
            getBookingDetails();
        } else {
            LoginActivity.start(this, LOGIN_CALLBACK_CODE);
            setTransition(R.anim.slide_in_right);
        }
        // The listener toggles the button section so it does not sit above the keyboard.
        KeyboardVisibilityEvent.setEventListener(
                this,
                isOpen -> {
                    if (isOpen)
                        hideButtons();
                    else
                        showButtons();
                });
    }

    void hideButtons() {
        binding.btnSection.setVisibility(View.GONE);
    }

    void showButtons() {
        binding.btnSection.setVisibility(View.VISIBLE);
    }

    void getBookingDetails() {
        // Without a path there is nothing to load, so the screen is closed.
        if (CUtils.isEmpty(getIntent().getStringExtra(PATH))) {
            onBackPressed();
            return;
        }
        RequestSoftBookingDetails soft = new RequestSoftBookingDetails(getIntent().getStringExtra(PATH));
        showWaitDialog();
        // On success with a null payload, the wait dialog closes and nothing is shown. On failure,
        // the alert's button closes the screen.
        soft.send((result, errorCode, customMsg) -> {
            hideWaitDialog();
            if (result != null) {
                if ((booking = result.get()) != null) {
                    addFragment(DetailsSoftBookingFragment.newInstance());
                    // init runs again after the details fragment is added, which reapplies the
                    // title, listeners and step indicator.
                    init();
                }
            } else
                showCustomAlertWithCustomCall(customMsg, v -> onBackPressed());
        });
    }

    public static final String PATH = "PATH";

    public RequestSoftBookingDetailsResponse getBooking() {
        return booking;
    }

    void init() {
        binding.title.setText("Confirm Details & Book Now");
        binding.actionBar.setVisibility(View.VISIBLE);
        binding.home.setOnClickListener(this);
        binding.btnBookNow.setOnClickListener(this);
        // The current step is set to the total step count, so the indicator shows the last step.
        setStepIndicator(binding.statusViewer.getTotalSteps());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login leaves the screen without loading any details.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case LOGIN_CALLBACK_CODE:
                    getBookingDetails();
                    break;
            }
        }
    }

    void setStepIndicator(int currentStep) {
        binding.statusViewer.setCurrentStep(currentStep);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBookNow:
                confirmBooking();
                break;
            case R.id.home:
                onBackPressed();
                break;
        }
    }


    void confirmBooking(){
        // Guards the get(0) below against an empty fragment list, for example before the details
        // have loaded.
        if (getSupportFragmentManager().getFragments().isEmpty()) return;
        Fragment frag = getSupportFragmentManager().getFragments().get(0);
        if (frag instanceof DetailsSoftBookingFragment) {
            ((DetailsSoftBookingFragment) frag).confirmBooking();
        }
    }
}
