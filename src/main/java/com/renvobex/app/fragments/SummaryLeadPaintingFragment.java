/*
 * Shows the summary of a painting lead and sends it as a quote request. init appends six labelled
 * rows to the inherited list, all read from the lead's household request model. submitRequest
 * sends the lead. On a non-null response it logs a "quote_"-prefixed conversion event, bumps the
 * service's bookings count, logs a usability event and opens ThankyouActivity with the quotes
 * thank-you fragment. getLead casts the inherited booking, so booking must hold a
 * RequestCreateLead before any of these run.
 */
package com.renvobex.app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryLeadPaintingFragment extends SummaryLeadFragment {
	View home;

	public static Fragment newInstance() {
		return new SummaryLeadPaintingFragment();
	}

	@Override
	public void init() {
		super.init();
		// Any exception, such as an empty service id list or a null nested model, stops adding
		// rows silently; rows added before the failure stay in the list.
		try {
			// Only the first service id is shown, even when the lead carries several.
			list.add(new SummaryItem(1, "Service:", ServiceProvider.getSubserviceName(getLead().getHouseholdRequestModel().getServiceIds().get(0))));
			list.add(new SummaryItem(1, "Service date:", DateUtils.changeFormat(getLead().getHouseholdRequestModel().getPaintingHouseholdRequestModel().getStartDate1())));
			list.add(new SummaryItem(1, "Address:", LocationUtils.getAddressString(getLead().getHouseholdRequestModel().getAddress().getSimpleAddress())));
			list.add(new SummaryItem(1, "Comments:", getLead().getHouseholdRequestModel().getDescription()));
			list.add(new SummaryItem(1, "Residence type:", MAPPER.getValueFromId(getLead().getHouseholdRequestModel().getPaintingHouseholdRequestModel().getTypeOfHome())));
			list.add(new SummaryItem(1, "Size of home:", MAPPER.getValueFromId(getLead().getHouseholdRequestModel().getPaintingHouseholdRequestModel().getSizeOfHome())));
		} catch (Exception e) {
		}
	}

	@Override
	public void logEventsOnResponse(boolean success, String message) {
		// On success the painting start date is logged as the schedule; on failure the server
		// message is logged as the reason.
		if (success)
			AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", getLead().getHouseholdRequestModel().getPaintingHouseholdRequestModel().getStartDate1());
		else
			AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", message);
	}

	@Override
	public void submitRequest() {
		showWaitDialog();
		getLead().send(new IRequestCallback() {
			@Override
			public void onOutcome(Outcome outcome, int statusCode, String message) {
				// The dialog is hidden before any check, so it closes on every callback, including
				// the failure branches.
				hideWaitDialog();
				if (outcome != null) {
					if (outcome.get() != null) {
						ResponseBooking response = (ResponseBooking) outcome.get();
						if (response != null) {
							Map<String, Object> eventParameters = new HashMap<String, Object>();
							// Both the content id and the event name carry the "quote_" prefix,
							// which keeps lead conversions apart from direct bookings that use
							// bookingEvent alone.
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "quote_" + bookingEvent);
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
							eventParameters.put("valueToSum",
									cost);
							// The application context from the Facebook SDK is used rather than
							// the fragment's activity, which the thank-you screen is about to
							// replace.
							AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, eventParameters);
							ServicesUtil.updateBookingsCount(serviceId);
							logEventsOnResponse(true, message);
							ThankyouActivity.start(SummaryLeadPaintingFragment.this, response, serviceId, USER.getProfile().getEmail(), getThankyouFragment());
							setTransition(R.anim.slide_in_right);
						}
					} else
						showLongToast(message);
				} else
					showLongToast(message);
			}
		});
	}

	@Override
	public RequestCreateLead getLead() {
		// Throws ClassCastException if booking holds any other request type, which would break
		// init, logging and submitRequest alike.
		return (RequestCreateLead) booking;
	}

	@Override
	public Fragment getThankyouFragment() {
		return ThankyouQuotesFragment.newInstance();
	}
}
