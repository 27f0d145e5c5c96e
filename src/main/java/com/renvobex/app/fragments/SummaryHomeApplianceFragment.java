/*
 * Summary screen for a home-appliance booking that, when the booking is switched, sends its own
 * booking request instead of the parent's. init reads the discounted price from the hosting
 * activity's intent and adds appliance rows to the inherited summary list. confirm and
 * confirmBooking both check isSwitched and isLoadingPrice, and pass unswitched bookings to
 * SummaryZohoFragment. A response with a result logs a conversion, updates the service's booking
 * count, saves the booking under "last_" plus bookingEvent and opens ThankyouActivity with the
 * fragment that getThankyouFragment picks.
 */
package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestHomeApplianceService;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryHomeApplianceFragment extends SummaryZohoFragment {
	/**
	 * Discounted price as the raw string from the "PRICE" intent extra; it is null when the
	 * activity was started without that extra.
	 */
	String price;// discounted price
	public static Fragment newInstance() {
		final SummaryHomeApplianceFragment fr = new SummaryHomeApplianceFragment();
		return fr;
	}

	@Override
	public void init() {
		super.init();
		price = getActivity().getIntent().getStringExtra("PRICE");

		// No separator is added, so whatever spacing the currency string carries is exactly what
		// appears before the price.
		tvDiscountedCost.setText(USER.getCurrency()+price);
		initPrices(price);
		list.add(new SummaryItem(1, "Service Type:", getBooking().getServiceType()));
		list.add(new SummaryItem(2, "Appliance Name:", getBooking().getApplianceName()));
		list.add(new SummaryItem(3, "Appliance Type:", getBooking().getApplianceType()));
		// Drops the inherited residence-type row by its label text, since that row is not shown
		// for appliance bookings.
		removeItem("Residence type:");

	}
	@Override
	public void logEventsOnResponse(boolean success, String msg){
		if (success){
			AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
		}else {
			AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", msg);
		}
	}


	@Override
	public RequestHomeApplianceService getBooking() {
		return (RequestHomeApplianceService) booking;
	}
	@Override
	public void confirm() {
		// A switched booking goes ahead only once the price has finished loading; a tap while it
		// is still loading does nothing.
		if (getBooking().isSwitched()) {
			if (!isLoadingPrice()) {
				confirmBooking();
			}
		}else {
			super.confirm();
		}
	}
	@Override
	public void confirmBooking() {
		// Checks the switched and price-loading state again, so the call falls back to the
		// parent's flow unless both conditions hold.
		if (getBooking().isSwitched() && !isLoadingPrice()) {
				final Service service = ServicesUtil.getService(serviceId);
				// This local booking shadows the inherited booking field; the request is built
				// from the service looked up by serviceId plus the current appliance booking.
				final RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
				showWaitDialog();
				booking.send(new IRequestCallback() {
					@Override
					public void onOutcome(Outcome outcome, int code, String msg) {
						// The wait dialog is hidden before any branch, so it is dismissed on
						// success and on both failure paths.
						hideWaitDialog();
						if (outcome != null) {
							if (outcome.get() != null) {
								ResponseBooking resp = (ResponseBooking) outcome.get();
								Map<String, Object> logParams = new HashMap<>();
								logParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookingEvent);
								logParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
								logParams.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
								// The value logged is the inherited cost field, not the discounted
								// price read in init.
								logParams.put("valueToSum", cost);
								AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, logParams);
								ServicesUtil.updateBookingsCount(serviceId);
								// The last booking id is set before the booking is stored, so the
								// copy saved under "last_" plus bookingEvent includes it.
								getBooking().setLastBookingId(resp.getRequestUuid());
								Preferences.update("last_"+bookingEvent, getBooking());
								logEventsOnResponse( true, msg);
								ThankyouActivity.start(SummaryHomeApplianceFragment.this, resp, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
								setTransition(R.anim.slide_in_right);
							}else {
								showLongToast(msg);
								logEventsOnResponse( false, msg);
							}
						}else {
							showLongToast(msg);
							logEventsOnResponse( false, msg);
						}
					}
				});

		}else {
			super.confirmBooking();
		}
	}

	/**
	 * Switched bookings get the ThankyouSMFragment screen and all others the ThankyouZohoFragment
	 * screen.
	 */
	@Override
	public Fragment getThankyouFragment() {
		if (getBooking().isSwitched()) {
			return ThankyouSMFragment.getInstance();
		}else {
			return ThankyouZohoFragment.newInstance();
		}
	}
}
