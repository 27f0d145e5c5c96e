/*
 * Shows a received referral reward as a currency and an amount, and offers to open the wallet or
 * dismiss the screen. The reward comes from one of two intent extras, chosen by the BOOLEAN_CHECK
 * flag, which only the second start method sets.
 */
package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.ReferralReward;
import com.renvobex.app.dal.models.referral_invite.UpdateOptionalData;
import com.renvobex.app.databinding.ActivityInviteFriendCreditReceivedBinding;

public class ReferralRewardNotificationHandlerActivity extends BaseActivity implements View.OnClickListener {

    public static final String NOTIFICATION_INFO = "NOTIFICATION_INFO";
    public static final String OPENED_FROM_ACCOUNT = "UPDATE_NOTIFICATION";
    public static final String BOOLEAN_CHECK = "IS_THIS_FROM_ACCOUNT";
    ActivityInviteFriendCreditReceivedBinding mBinding;
    /**
     * Puts the reward object under NOTIFICATION_INFO and leaves BOOLEAN_CHECK unset, so onCreate
     * takes that branch. NEW_TASK lets a non-activity context start the screen, and
     * REORDER_TO_FRONT brings an existing instance forward instead of stacking another.
     */
    public static void start(Context context, ReferralReward referralReward){
        Intent intent = new Intent(context,ReferralRewardNotificationHandlerActivity.class);
        intent.putExtra(NOTIFICATION_INFO,referralReward);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                |Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Stores the data under OPENED_FROM_ACCOUNT; true for isFromAcount makes onCreate read it,
     * while false sends onCreate to NOTIFICATION_INFO instead.
     */
    public static void start(Context context, UpdateOptionalData optionalData, boolean isFromAcount) {
        Intent intent = new Intent(context,ReferralRewardNotificationHandlerActivity.class);
        intent.putExtra(OPENED_FROM_ACCOUNT,optionalData);
        intent.putExtra(BOOLEAN_CHECK, isFromAcount);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                |Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       mBinding = DataBindingUtil.setContentView(this,R.layout.activity_invite_friend_credit_received);
       mBinding.btnCheckMyWallet.setOnClickListener(this);
       mBinding.btnCancel.setOnClickListener(this);
       try {
           // A missing flag reads as false. Both extras are read back with getSerializableExtra
           // and cast, so a missing extra gives null, and the resulting NullPointerException shows
           // a toast instead of the amount.
           if (!getIntent().getBooleanExtra(BOOLEAN_CHECK, false)) {
               ReferralReward info = (ReferralReward) getIntent().getSerializableExtra(NOTIFICATION_INFO);
               mBinding.tvrewardReceived.setText(info.getCurrency() + " " + info.getReferrerRewardAmount());
           } else {
               UpdateOptionalData dat = (UpdateOptionalData) getIntent().getSerializableExtra(OPENED_FROM_ACCOUNT);
               mBinding.tvrewardReceived.setText(dat.getCurrency() + " " + dat.getReferrerRewardAmount());
           }
       }catch (NullPointerException e){
            showToast("Something went wrong, Try again");
       }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCheckMyWallet:
                // Opens the wallet and finishes this screen so it is not left on the stack.
                Wallet2point0.start(this);
                setTransition(R.anim.slide_in_right);
                finish();
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
        }
    }
}
