/*
 * Shows the summary of a move-out painting booking and completes it. init reads the PRICE and
 * ADDITIONAL_CHARGES extras, with charges defaulting to 0, shows the price and adds the home-size,
 * furnishing and colour rows. For a switched booking, once the price is loaded, confirmBooking
 * builds a RequestCreateLWBooking only to take its voucher and payment method. It then sends a
 * RequestCompletePaintingBooking keyed by a booking id stored in Preferences. Other bookings go
 * through the parent's confirm flow, and the thank-you screen depends on isSwitched.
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
import com.renvobex.app.dal.models.requests.RequestCompletePaintingBooking;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestMoveOutPainting;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryMoveOutPaintingFragment extends SummaryZohoFragment {
	String price;

	public static Fragment newInstance() {
		return new SummaryMoveOutPaintingFragment();
	}

	@Override
	public void init() {
		super.init();
		price = getActivity().getIntent().getStringExtra("PRICE");
		addtionalCharges = getActivity().getIntent().getIntExtra("ADDITIONAL_CHARGES", 0);
		// Unlike the local-move summary, the price string is shown as given, without rounding.
		tvDiscountedCost.setText(USER.getCurrency() + price);
		getBooking().setPrice(price);
		initPrices(price);

		String size;
		// A room count of 0 is labelled "Studio"; any other count n is labelled "n BR", so 3
		// becomes "3 BR".
		if (getBooking().getNoOfRooms() == 0)
			size = "Studio";
		else
			size = getBooking().getNoOfRooms() + " BR";

		list.add(new SummaryItem(1, "Size of home:", size));
		list.add(new SummaryItem(2, "Furnished", (getBooking().getIsHomeFurnished()) ? "Yes" : "No"));
		list.add(new SummaryItem(3, "Old Color", getBooking().getOldColor()));
		list.add(new SummaryItem(4, "New Color", getBooking().getNewColor()));
		// This row has an empty value and shares order number 3 with the Old Color row.
		list.add(new SummaryItem(3, "Additional services:", ""));
	}

	@Override
	public void logEventsOnResponse(boolean success, String errorMessage) {
		if (success)
			AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
		else
			AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", errorMessage);
	}

	@Override
	public RequestMoveOutPainting getBooking() {
		return (RequestMoveOutPainting) booking;
	}

	@Override
	public void confirm() {
		if (getBooking().isSwitched()) {
			// While the price is still loading, confirm does nothing for a switched booking.
			if (!isLoadingPrice())
				confirmBooking();
		} else
			super.confirm();
	}

	@Override
	public void confirmBooking() {
		if (getBooking().isSwitched() && !isLoadingPrice()) {
			Service service = ServicesUtil.getService(serviceId);
			// This local variable hides the inherited booking field and is used only to derive the
			// voucher and payment method.
			RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
			// The booking being completed is identified by an int read from Preferences under a
			// fixed key, so an earlier step must have stored it there.
			int bookingId = Preferences.getInt("Move in move out painting Booking");
			RequestCompletePaintingBooking request = new RequestCompletePaintingBooking(bookingId);
			request.setBookingId(bookingId);
			request.setVoucher(booking.getVoucher());
			request.setPaymentMethod(booking.getPayment());

			showWaitDialog();
			request.send(new IRequestCallback() {
				@Override
				public void onOutcome(Outcome outcome, int statusCode, String message) {
					hideWaitDialog();
					if (outcome != null) {
						if (outcome.get() != null) {
							ResponseBooking response = (ResponseBooking) outcome.get();
							Map<String, Object> eventParameters = new HashMap<String, Object>();
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookingEvent);
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
							eventParameters.put("valueToSum",
									cost);
							AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, eventParameters);
							ServicesUtil.updateBookingsCount(serviceId);
							// The id is set before Preferences.update so that the saved "last_"
							// copy of the booking includes it.
							getBooking().setLastBookingId(response.getRequestUuid());
							Preferences.update("last_" + bookingEvent, getBooking());
							logEventsOnResponse(true, message);
							ThankyouActivity.start(SummaryMoveOutPaintingFragment.this, response, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
							setTransition(R.anim.slide_in_right);
						} else {
							showLongToast(message);
							logEventsOnResponse(false, message);
						}
					} else {
						showLongToast(message);
						logEventsOnResponse(false, message);
					}
				}
			});
		} else
			super.confirmBooking();
	}

	@Override
	public Fragment getThankyouFragment() {
		// Switched bookings end on the ThankyouSMFragment screen; all others end on the Zoho
		// thank-you screen.
		if (getBooking().isSwitched())
			return ThankyouSMFragment.getInstance();
		else
			return ThankyouZohoFragment.newInstance();
	}
}
