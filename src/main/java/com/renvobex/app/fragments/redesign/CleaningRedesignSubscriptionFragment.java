/*
 * Lets the user choose between a subscription and a pay-as-you-go plan for a cleaning booking
 * inside ServiceRedesignActivity. Each choice updates isSubscription and passes it to the activity
 * through formListener in saveStep, which also enables the next button. onResume fills the price
 * labels from the booking's duration and cleaner count, with a fixed base total passed to PRICING.
 * onNextRequest saves the choice, logs which plan was requested and asks the activity to move on.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvobex.app.R;
import com.renvobex.app.activities.FAQsActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestCleaningService;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.USER;

public class CleaningRedesignSubscriptionFragment extends
        BookingRedesignFragment implements View.OnClickListener {

    View view;
    /**
     * Starts as subscription; the saveStep call in init reports this default before the user taps
     * anything.
     */
    boolean isSubscription = true;
    ImageButton ibPayAsYouGo, ibSubscription;
    View optionPayAsYouGo, optionSubscription;

    public static CleaningRedesignSubscriptionFragment newInstance() {
        return new CleaningRedesignSubscriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Any exception during inflation or init is logged and the user is sent back home, and
        // view can then remain null.
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_cleaning_subscription_redesign,
                        container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    public void init() {
        optionPayAsYouGo = view.findViewById(R.id.optionPayAsYouGo);
        optionSubscription = view.findViewById(R.id.optionSubscription);
        ibPayAsYouGo = view.findViewById(R.id.ibPayAsYouGo);
        ibSubscription = view.findViewById(R.id.ibSubscription);

        optionSubscription.setOnClickListener(this);
        optionPayAsYouGo.setOnClickListener(this);
        ibPayAsYouGo.setOnClickListener(this);
        ibSubscription.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvHowItWorks))
                .setOnClickListener(this);
        getServiceActivity().setTitle(R.string.cleaning_plans);
        saveStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle(R.string.cleaning_plans);

        // Integer division truncates, so a duration of 150 gives 2 and a duration under 60 gives
        // 0.
        int duration = getBooking().getDuration() / 60;
        int cleaners = getBooking().getNo_of_cleaners();
        // Fixed base total passed to both PRICING calls and shown in both labels, once per month
        // and once per clean.
        double total = 140;
        TextView tvGraganClean = view.findViewById(R.id.tvCurrency1);
        TextView tvOnceClean = view.findViewById(R.id.tvCurrency2);
        TextView tvGraganCleanPriceHourly = view.findViewById(R.id.tvPrice1);
        TextView tvOnceCleanPriceHourly = view.findViewById(R.id.tvPrice2);
        TextView tvTotalMonthly1 = view.findViewById(R.id.tvTotalMonthly1);
        TextView tvTotalMonthly2 = view.findViewById(R.id.tvTotalMonthly2);

        tvGraganClean.setText(getString(R.string.from) + " " + USER.getCurrency());
        tvOnceClean.setText(getString(R.string.from) + " " + USER.getCurrency());
        tvGraganCleanPriceHourly.setText(String.valueOf(CUtils.getInt(PRICING.getSubscriptionHourly(total, duration, cleaners, 1))));
        tvOnceCleanPriceHourly.setText(String.valueOf(CUtils.getInt(PRICING.getHourly(total, duration, cleaners))));
        tvTotalMonthly1.setText("(" + getString(R.string.total_price) + " " + USER.getCurrency() + CUtils.getInt(total) + getString(R.string.p_month) + ")");
        tvTotalMonthly2.setText("(" + getString(R.string.total_price) + " " + USER.getCurrency() + CUtils.getInt(total) + getString(R.string.p_clean) + ")");

    }

    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        // The option row and its image button select the same plan, and both branches swap the
        // checked images and report the choice right away.
        switch (v.getId()) {
            case R.id.optionPayAsYouGo:
            case R.id.ibPayAsYouGo:
                ibPayAsYouGo.setImageResource(R.drawable.checked);
                ibSubscription.setImageResource(R.drawable.unchecked);
                isSubscription = false;
                saveStep();
                break;
            case R.id.ibSubscription:
            case R.id.optionSubscription:
                ibPayAsYouGo.setImageResource(R.drawable.unchecked);
                ibSubscription.setImageResource(R.drawable.checked);
                isSubscription = true;
                saveStep();
                break;
            case R.id.tvHowItWorks:
                FAQsActivity.start(getActivity());
                setTransition(R.anim.fade_in);
                break;
        }
    }

    @Override
    public void onNextRequest() {
        saveStep();
        AnalyticsUtils.logUsabilityEvent(getActivity(), isSubscription ? "subscription_request" : "booking_request");
        formListener.onNext();
    }

    /**
     * Casts the activity's booking to RequestCleaningService, and returns null when the fragment
     * is not attached to ServiceRedesignActivity.
     */
    @Override
    public RequestCleaningService getBooking() {
        return getServiceActivity() != null ? (RequestCleaningService) ((ServiceRedesignActivity) getActivity()).getBooking() : null;
    }

    /**
     * Unlike the base version, this does not store the booking in SummaryFragment. It needs
     * formListener, which the base class sets in onAttach only for an OnNext context and clears in
     * onDetach.
     */
    @Override
    public void saveStep() {
        formListener.setSubscription(isSubscription);
        formListener.updateNextState(true);
    }
}
