/*
 * Base summary screen for lead requests: it hides the booking widgets and confirm layout, shows a
 * submit button unless in summary-only mode, and routes close and submit clicks, while
 * submitRequest does nothing here and SummaryLeadHandymanFragment overrides it to send the lead.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.utils.AnalyticsUtils;

public class SummaryLeadFragment extends SummaryFragment {
	View home;
	public static Fragment newInstance() {
		final SummaryLeadFragment fr = new SummaryLeadFragment();
		return fr;
	}

	@Override
	public void init() {
		super.init();
		home = view.findViewById(R.id.ibClose);
		home.setOnClickListener(this);
		// Submit is wired here and again below when shown, so its listener is set even in
		// summary-only mode while the button keeps the visibility the layout gives it.
		view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);

		view.findViewById(R.id.lytBookingWidgets).setVisibility(View.GONE);
		view.findViewById(R.id.lytConfirm).setVisibility(View.GONE);

		if (!showSummaryOnly) {
			view.findViewById(R.id.btnSubmitRequest).setVisibility(View.VISIBLE);
			view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);
			view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
		}

		((TextView) view.findViewById(R.id.tvTitle)).setText("REVIEW REQUEST DETAILS");
		tvBookingHeader.setText("Request details");
	}
	public void logEventsOnResponse(boolean success, String msg){
		if (success){
			// No schedule is known at this level, so an empty value is logged on success.
			AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", "");
		}else {
			AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", msg);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ibClose:
				getActivity().onBackPressed();
				break;
			case R.id.btnSubmitRequest:
				submitRequest();
				break;
		}
	}

	public void submitRequest() {
	}

	/**
	 * Casts the inherited booking, so it must hold a RequestCreateLead or a ClassCastException
	 * follows.
	 */
	public RequestCreateLead getLead() {
		return (RequestCreateLead) booking;
	}

	@Override
	public Fragment getThankyouFragment() {
		return ThankyouQuotesFragment.newInstance();
	}
}
