/*
 * Hosts a PaymentMethodFragment on a screen launched for result with code 1043. The close button
 * finishes the screen, and the continue button hands control to the fragment's onNextRequest. The
 * back key closes the screen with a fade.
 */
package com.renvobex.app.activities.redesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.databinding.ActivityChangePaymentMethodBinding;
import com.renvobex.app.fragments.redesign.PaymentMethodFragment;

public class ChangePaymentMethodActivity extends BaseActivity implements View.OnClickListener {
    public static final int RESULT = 1043;

    PaymentMethodFragment fragment;
    ActivityChangePaymentMethodBinding binding;

    public static void start(Fragment mContext) {
        Intent intent = new Intent(mContext.getContext(), ChangePaymentMethodActivity.class);
        mContext.startActivityForResult(intent, RESULT);
    }

    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, ChangePaymentMethodActivity.class);
        mContext.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_payment_method);

        // The fragment is kept in a field because the continue button calls it directly.
        fragment = PaymentMethodFragment.newInstance(true);
        addFragment(fragment);

        binding.btnClose.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTransition(this, R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onClick(View v) {
        // Close calls finish directly, so unlike the back key it applies no fade transition.
        switch (v.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnContinue:
                fragment.onNextRequest();
                break;
        }
    }
}
