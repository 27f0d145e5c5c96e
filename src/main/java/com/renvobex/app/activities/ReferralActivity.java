/*
 * Shows the signed-in user's referral link and reward amounts, and lets them copy the link or
 * share it through the system share sheet. If nobody is signed in, onCreate opens the login screen
 * for a result, and onActivityResult repeats the same referral fetch once login succeeds or closes
 * this screen otherwise. Both fetch paths fill the same views and store the link in
 * shareReferralLink, which the invite button reads later.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.referral_invite.Data;
import com.renvobex.app.dal.models.requests.RequestGetReferralCode;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.databinding.ActivityReferralBinding;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.USER;

import java.text.DecimalFormat;

public class ReferralActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tags the login launch so onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_CODE = 123;
    ActivityReferralBinding binding;
    /**
     * Last fetched referral payload; it stays null until a fetch returns data.
     */
    Data referralInfo;
    /**
     * Invitation URL used in the share text; it is set only after a fetch returns data.
     */
    private String shareReferralLink;

    /**
     * Launches from a fragment, building the intent with the fragment's context.
     */
    public static void start(Fragment fragment){
        Intent intent = new Intent(fragment.getContext(),ReferralActivity.class);
        fragment.startActivity(intent);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,ReferralActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_referral);

        binding.home.setOnClickListener(this);
        binding.lytReferralBox.setOnClickListener(this);
        binding.btnInviteFriends.setOnClickListener(this);

        //load data if logged in
        if(USER.isLoggedIn()){
            // The progress bar stays visible until the callback runs, whatever the outcome.
            RequestGetReferralCode request = new RequestGetReferralCode();
            binding.progressBar.setVisibility(View.VISIBLE);
            Log.d("Referral URL", ""+request.getURL());
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    binding.progressBar.setVisibility(View.GONE);
                    Log.d("Referral", message);
                    // A null outcome means no referral data came back, so the invite button is
                    // hidden because there is no link to share.
                    if(outcome != null) {
                        referralInfo = (Data) outcome.get();
                        if(referralInfo != null) {
                            // With the default locale pattern a zero fraction is dropped, so
                            // currency code C with a reward of 25.0 becomes "C 25", and 12.5
                            // becomes "C 12.5".
                            DecimalFormat decimalFormat = new DecimalFormat();
                            decimalFormat.setDecimalSeparatorAlwaysShown(false);
                            binding.tvCode.setText(referralInfo.getInvitationUrl());
                            // Both strings take the currency code through the top-up
                            // configuration's service location, city and country, and join it to
                            // the amount with one space.
                            String referrer_reward = referralInfo.getTopupConfiguration().getServiceLocation().getCityDto().getCountryDto().getCurrencyDto().getCode()+" "
                                    +decimalFormat.format(referralInfo.getTopupConfiguration().getReferrerRewardAmount());
                            String referral_discount = referralInfo.getTopupConfiguration().getServiceLocation().getCityDto().getCountryDto().getCurrencyDto().getCode()+" "
                                    +decimalFormat.format(referralInfo.getTopupConfiguration().getRefereeBonusAmount());
                            binding.tvReferralAmount.setText(referrer_reward);
                            // The localized template receives the referrer reward first and the
                            // referee bonus second.
                            binding.tvReferralDiscount.setText(String.format(getResources().getString(R.string.referral_discount), referrer_reward, referral_discount));
                            binding.tvReferralDiscount.setVisibility(View.VISIBLE);
                            shareReferralLink = referralInfo.getInvitationUrl();
                        }
                    } else {
                        binding.btnInviteFriends.setVisibility(View.GONE);
                    }
                }
            });
        }
        else {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry other request codes are ignored here.
        if(requestCode == REQUEST_CODE) {
            if(resultCode == RESULT_OK){
                // Repeats the onCreate fetch, but here the referee bonus goes through CUtils.round
                // with 1 instead of the DecimalFormat that still formats the referrer reward.
                if(USER.isLoggedIn()){
                    RequestGetReferralCode request = new RequestGetReferralCode();
                    binding.progressBar.setVisibility(View.VISIBLE);
                    Log.d("Referral URL", ""+request.getURL());
                    request.send((outcome, code, message) -> {
                        binding.progressBar.setVisibility(View.GONE);
                        Log.d("Referral", message);
                        if(outcome != null) {
                            referralInfo = (Data) outcome.get();
                            if(referralInfo != null) {
                                DecimalFormat decimalFormat = new DecimalFormat();
                                decimalFormat.setDecimalSeparatorAlwaysShown(false);
                                binding.tvCode.setText(referralInfo.getInvitationUrl());
                                String referrer_reward = referralInfo.getTopupConfiguration().getServiceLocation().getCityDto().getCountryDto().getCurrencyDto().getCode()+" "
                                        +decimalFormat.format(referralInfo.getTopupConfiguration().getReferrerRewardAmount());
                                String referral_discount = referralInfo.getTopupConfiguration().getServiceLocation().getCityDto().getCountryDto().getCurrencyDto().getCode()+" "
                                        +CUtils.round(referralInfo.getTopupConfiguration().getRefereeBonusAmount().doubleValue(),1);
                                binding.tvReferralAmount.setText(referrer_reward);
                                binding.tvReferralDiscount.setText(String.format(getResources().getString(R.string.referral_discount), referrer_reward, referral_discount));
                                binding.tvReferralDiscount.setVisibility(View.VISIBLE);
                                shareReferralLink = referralInfo.getInvitationUrl();
                            }
                        } else {
                            binding.btnInviteFriends.setVisibility(View.GONE);
                        }
                    });
                }
            }
            else {
                // A login that did not end in RESULT_OK, such as a cancelled one, closes this
                // screen.
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The transition is set before super runs the back navigation.
        setTransition(R.anim.slide_in_left);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; other ids do nothing.
        switch (view.getId()) {
            case R.id.home:
                onBackPressed();
                break;
            case R.id.lytReferralBox:
                try {
                    // Copies whatever tvCode shows, which is the invitation URL after a fetch, and
                    // uses the same text as the clip label. Any exception is only logged, so the
                    // tap cannot crash the screen.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(binding.tvCode.getText(), binding.tvCode.getText());
                    clipboard.setPrimaryClip(clip);
                    showToast(R.string.referral_copied);
                } catch (Exception ex) {
                    LOGGER.log(this, ex);
                }
                break;
            case R.id.btnInviteFriends:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The message embeds the reward text from tvReferralAmount and the stored link, so
                // both reflect the last fetch that returned data.
                share.putExtra(Intent.EXTRA_TEXT
                        , "Need help at home? \uD83C\uDFE0\uD83E\uDDF9\uD83D\uDEE0\uFE0F\uD83D\uDE9A \n"
                                +"I just got you "+binding.tvReferralAmount.getText()+" in free credits at RenvoBex! To claim your free credit, sign up using this link:\n"
                                +shareReferralLink) ;
                share.setType("text/plain");
                // The chooser lets the user pick the target app; the analytics event is logged
                // once the chooser is started, not when a share completes.
                startActivity(Intent.createChooser(share, "Invite friends"));
                AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "share_referral");
                break;
        }
    }
}
