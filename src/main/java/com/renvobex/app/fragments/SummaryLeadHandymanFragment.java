/*
 * Summary screen for a handyman lead. init adds rows from the lead's household request model to
 * the summary list inherited through SummaryLeadFragment, and submitRequest sends the
 * RequestCreateLead itself. A response with a result logs a "quote_" conversion with cost, updates
 * the booking count for serviceId and opens ThankyouActivity with ThankyouQuotesFragment. A
 * missing result shows the message in a toast.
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
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryLeadHandymanFragment extends SummaryLeadFragment {
	View home;
	public static Fragment newInstance() {
		final SummaryLeadHandymanFragment fr = new SummaryLeadHandymanFragment();
		return fr;
	}

	@Override
	public void init() {
		super.init();
		// Rows are added in order inside one try block, so if any getter throws, the rows after it
		// are skipped and the exception is dropped.
		try {
			// Only the first of the lead's service ids is named in the summary.
			list.add(new SummaryItem(1, "Service:", ServiceProvider.getSubserviceName(getLead().getHouseholdRequestModel().getServiceIds().get(0))));
			// Reformats from "MMMM d, yyyy HH:mm" to "MMM d, yyyy | h:mm a", so a 24-hour time of
			// 14:30 is shown as 2:30 PM.
			list.add(new SummaryItem(1, "Service date:", DateUtils.changeFormat(getLead().getHouseholdRequestModel().getServiceRequestTime(), "MMMM d, yyyy HH:mm", "MMM d, yyyy | h:mm a")));
			list.add(new SummaryItem(1, "Size of home:", getLead().getHouseholdRequestModel().getSizeOfHome()));
			list.add(new SummaryItem(1, "Address:", LocationUtils.getAddressString(getLead().getHouseholdRequestModel().getAddress().getSimpleAddress())));
			list.add(new SummaryItem(1, "Comments:", getLead().getHouseholdRequestModel().getDescription()));

		}catch (Exception ex) {

		}
	}
	@Override
	public void logEventsOnResponse(boolean success, String msg){
		if (success){
			// Success logs the lead's service request time as the schedule, unlike the empty value
			// logged by SummaryLeadFragment.
			AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", getLead().getHouseholdRequestModel().getServiceRequestTime());
		}else {
			AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", msg);
		}
	}

	@Override
	public void submitRequest() {
		showWaitDialog();
		// The lead already held in booking is sent as it is; nothing on this screen changes it
		// before sending.
		getLead().send(new IRequestCallback() {
			@Override
			public void onOutcome(Outcome outcome, int code, String msg) {
				// Hiding the dialog first covers success and both toast paths; only success calls
				// logEventsOnResponse.
				hideWaitDialog();
				if (outcome != null) {
					if (outcome.get() != null) {
						ResponseBooking response = (ResponseBooking) outcome.get();
                        if (response != null)
                        {
                            Map<String, Object> logParams = new HashMap<>();
                            logParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "quote_" + bookingEvent);
                            logParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            logParams.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            logParams.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, logParams);

                            ServicesUtil.updateBookingsCount(serviceId);
							logEventsOnResponse(true, msg);
                            // Passes the inherited serviceId, the profile email and the quotes
                            // thank-you fragment, then sets the slide-in transition after the
                            // activity is started.
                            ThankyouActivity.start(SummaryLeadHandymanFragment.this, response, serviceId, USER.getProfile().getEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
					}else {
						showLongToast(msg);
					}
				}else {
					showLongToast(msg);
				}
			}
		});
	}

	@Override
	public RequestCreateLead getLead() {
		return (RequestCreateLead) booking;
	}

	@Override
	public Fragment getThankyouFragment() {
		return ThankyouQuotesFragment.newInstance();
	}
}
