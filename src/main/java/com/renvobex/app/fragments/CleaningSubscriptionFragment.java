/*
 * A booking-form step where the user chooses between a monthly subscription and paying per clean.
 * onResume prices the subscription from the plan that PRICING returns for the booking's hours,
 * cleaners, frequency and weekdays, adding cleaning material when it is needed. It prices
 * pay-as-you-go from the booking's per-clean cost. Each tap on an option sets isSubscription and
 * calls saveStep, which writes the choice to the booking and formListener and enables Next;
 * onNextRequest saves again, logs the choice and moves the form on.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvobex.app.R;
import com.renvobex.app.activities.FAQsActivity;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.USER;

public class CleaningSubscriptionFragment extends SMFragment implements View.OnClickListener
{
	View		view;
	/**
	 * Starts as true and is saved from init, so subscription stays the choice unless the user taps
	 * pay-as-you-go.
	 */
	boolean		isSubscription=true;
	View		optionPayAsYouGo;
	View		optionSubscription;
	ImageButton	ibPayAsYouGo;
	ImageButton	ibSubscription;

	public static CleaningSubscriptionFragment newInstance()
	{
		return new CleaningSubscriptionFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		try
		{
			// The view is reused on later calls, so init and its saveStep run only once. If
			// inflating or init throws, the error is logged, backToHome is called, and view may be
			// returned as null.
			if(view == null)
			{
				view = inflater.inflate(R.layout.fragment_cleaning_subscription, container, false);
				init();
			}
		}
		catch (Exception ex)
		{
			LOGGER.log(this, ex);
			backToHome();
		}
		return view;
	}

	public void init()
	{
		optionPayAsYouGo = view.findViewById(R.id.optionPayAsYouGo);
		optionSubscription = view.findViewById(R.id.optionSubscription);

		ibPayAsYouGo = (ImageButton) view.findViewById(R.id.ibPayAsYouGo);
		ibSubscription = (ImageButton) view.findViewById(R.id.ibSubscription);

		optionSubscription.setOnClickListener(this);
		optionPayAsYouGo.setOnClickListener(this);
		ibPayAsYouGo.setOnClickListener(this);
		ibSubscription.setOnClickListener(this);
		((TextView)view.findViewById(R.id.tvHowItWorks)).setOnClickListener(this);

		getServiceActivity().setTitle(R.string.cleaning_plans);
		saveStep();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		getServiceActivity().setTitle(R.string.cleaning_plans);

		int hours = getBooking().getBookingHours();
		int cleaners = getBooking().getBookingCleaners();
		int days = getBooking().getNoOfWeekDays();

		SubscriptionPricePlan plan = PRICING.getSubscriptionPlan(getBooking().getBookingHours(), getBooking().getBookingCleaners(), getBooking().getBookingFrequency(), days);
		// The first charge entry's rate is taken as the monthly price, so the plan must exist and
		// have at least one entry.
		double price = ((SubscriptionPricePlan.PlanChargesDtoList) plan.getPlanChargesDtoList().get(0)).getRate();

		// Cleaning material is added only when the plan has additional charges. For example, a
		// rate of 400 with a material charge of 40 gives 440.
		if(getBooking().isCleaningMaterialNeeded() && plan.getPlanAdditionalChargesAsMap()!=null)
			price += plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL();

		TextView tvCurrency1 = (TextView) view.findViewById(R.id.tvCurrency1);
		TextView tvCurrency2 = (TextView) view.findViewById(R.id.tvCurrency2);

		TextView tvPrice1 = (TextView) view.findViewById(R.id.tvPrice1);
		TextView tvPrice2 = (TextView) view.findViewById(R.id.tvPrice2);

		TextView tvTotalMonthly1 = (TextView) view.findViewById(R.id.tvTotalMonthly1);
		TextView tvTotalMonthly2 = (TextView) view.findViewById(R.id.tvTotalMonthly2);

		tvCurrency1.setText(getString(R.string.from)+" "+USER.getCurrency());
		tvCurrency2.setText(getString(R.string.from)+" "+USER.getCurrency());
		// Both headline figures are hourly prices cut to whole numbers by CUtils.getInt. The
		// subscription figure is worked out from the monthly price with hours, cleaners and days;
		// the pay-as-you-go figure from one clean's cost with hours and cleaners.
		tvPrice1.setText(String.valueOf(CUtils.getInt(PRICING.getSubscriptionHourly(price, hours, cleaners, days))));
		tvPrice2.setText(String.valueOf(CUtils.getInt(PRICING.getHourly(PRICING.calculateCost(getBooking()), hours, cleaners))));
		// The monthly total is shown as a whole number, while the per-clean total prints
		// calculateCost's result unchanged.
		tvTotalMonthly1.setText("("+getString(R.string.total_price)+" "+USER.getCurrency() + CUtils.getInt(price)+getString(R.string.p_month)+")");
		tvTotalMonthly2.setText("(" + getString(R.string.total_price) + " " + USER.getCurrency() + PRICING.calculateCost(getBooking()) + getString(R.string.p_clean) + ")");
	}

	@Override
	public void onClick(View v)
	{
		CUtils.hideKeyboard(getActivity(), getView());
		switch(v.getId())
		{
			case R.id.ibPayAsYouGo:
			case R.id.optionPayAsYouGo:
			{
				ibPayAsYouGo.setImageResource(R.drawable.checked);
				ibSubscription.setImageResource(R.drawable.unchecked);
				isSubscription=false;
				saveStep();
				break;
			}
			case R.id.ibSubscription:
			case R.id.optionSubscription:
			{
				ibPayAsYouGo.setImageResource(R.drawable.unchecked);
				ibSubscription.setImageResource(R.drawable.checked);
				isSubscription=true;
				saveStep();
				break;
			}
			case R.id.tvHowItWorks:
			{
				FAQsActivity.start(getActivity());
				setTransition(R.anim.fade_in);
			}
		}
	}

	@Override
	public void onNextRequest()
	{
		saveStep();
		AnalyticsUtils.logUsabilityEvent(getActivity(), isSubscription ? "subscription_request" : "booking_request");
		formListener.onNext();
	}

	@Override
	public void saveStep()
	{
		getBooking().setSubscription(isSubscription);
		formListener.setSubscription(isSubscription);
		formListener.updateNextState(true);
	}

	@Override
	public RequestSMBooking getBooking()
	{
		return (RequestSMBooking) super.getBooking();
	}
}
