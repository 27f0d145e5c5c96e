/*
 * Shows the summary of a local move and completes it in one of three ways. init takes the price
 * from the activity's PRICE extra, shows it and stores it on the booking. It also adds a handyman
 * extra-cost line when one is needed, adds the move rows, sorts them and removes the Address row.
 * For a switched booking, confirm and confirmBooking post a RequestCreateLWBooking themselves, but
 * only once the price has finished loading; otherwise they defer to the parent flow. submitRequest
 * builds a RequestQuotes from the profile and the booking's addresses, and getThankyouFragment
 * picks the closing screen from isQuote.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestLocalMove;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SummaryLocalMoveFragment extends SummaryZohoFragment {
	String price;

	public static Fragment newInstance() {
		return new SummaryLocalMoveFragment();
	}

	@Override
	public void init() {
		super.init();
		// The PRICE string comes from the hosting activity's intent, so this fragment only works
		// under an activity that puts that extra.
		price = getActivity().getIntent().getStringExtra("PRICE");
		tvDiscountedCost.setText(USER.getCurrency() + CUtils.round(price));
		getBooking().setPrice(price);
		// The price is read back from the booking after it is set, so the parent's price display
		// uses the same stored value.
		initPrices(getBooking().getPrice());
		if (getBooking().getNeedHandyman()) {
			// The handyman charge is a fixed 150 per hour shown in the user's currency; it is
			// display only and not added to the price.
			view.findViewById(R.id.lytExtraCost).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.tvExtraType)).setText("Handyman");
			((TextView) view.findViewById(R.id.tvExtraCost)).setText("+ " + USER.getCurrency() + CUtils.round(150.0) + " per hour");
		}

		// Any exception silently stops the rows being added, but sorting and the Address removal
		// below still run.
		try {
			list.add(new SummaryItem(1, "Move size:", getBooking().getMoveSize()));
			list.add(new SummaryItem(2, "Moving from:", getBooking().getMovingFrom()));
			list.add(new SummaryItem(3, "Moving to:", getBooking().getMovingTo()));
			// A quote has no tariff yet, so the Package row appears only for a direct booking.
			if (!getBooking().isQuote())
				list.add(new SummaryItem(4, "Package:", getBooking().getTarrif()));
		} catch (Exception e) {
		}
		// Sorting uses SummaryItem's own ordering, which merges these rows with the ones added by
		// super.init.
		Collections.sort(list);
		// The Moving from and Moving to rows are shown in place of the single address row.
		removeItem("Address:");

		if (getBooking().isQuote())
			tvBookingHeader.setText("Request details");
	}

	@Override
	public void logEventsOnResponse(boolean success, String errorMessage) {
		// Quote flows log under "quote_"-prefixed event names so that they are kept apart from
		// direct booking events.
		if (getBooking().isQuote()) {
			if (success)
				AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", getBooking().getBookingSchedule());
			else
				AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", errorMessage);
		} else {
			if (success)
				AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
			else
				AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", errorMessage);
		}
	}

	@Override
	public void confirm() {
		// A switched booking never reaches super.confirm; while the price is still loading, the
		// tap does nothing.
		if (getBooking().isSwitched()) {
			if (!isLoadingPrice())
				confirmBooking();
		} else
			super.confirm();
	}

	@Override
	public void confirmBooking() {
		// Both conditions are checked again because confirmBooking can also be reached directly
		// and not only through confirm.
		if (getBooking().isSwitched() && !isLoadingPrice()) {
			// The service is looked up by the fragment's serviceId field rather than by the
			// booking's own service id.
			Service service = ServicesUtil.getService(serviceId);
			final RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());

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
							// The confirmation email comes from the booking's contact information,
							// not from the logged-in profile.
							ThankyouActivity.start(SummaryLocalMoveFragment.this, response, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
	public RequestLocalMove getBooking() {
		return (RequestLocalMove) booking;
	}

	@Override
	public void submitRequest() {
		showWaitDialog();
		// Map the residence type and room count to a quote move size id
		String moveSize = "1";
		// Room counts map to move-size ids by residence type. A Villa with "3" rooms gives "6",
		// and any other Villa value, such as "1", gives "10". For other types, "Studio" gives "9",
		// "5" gives "4", and unknown values give "10". A null residence type or room count throws
		// before the request is built.
		if (getBooking().getResidenceType().equalsIgnoreCase("Villa")) {
			switch (getBooking().getNoOfRooms()) {
				case "2":
					moveSize = "5";
					break;
				case "3":
					moveSize = "6";
					break;
				case "4":
					moveSize = "7";
					break;
				case "5":
					moveSize = "8";
					break;
				default:
					moveSize = "10";
					break;
			}
		} else {
			switch (getBooking().getNoOfRooms()) {
				case "Studio":
					moveSize = "9";
					break;
				case "1":
					moveSize = "1";
					break;
				case "2":
					moveSize = "2";
					break;
				case "3":
					moveSize = "3";
					break;
				case "4":
				case "5":
					moveSize = "4";
					break;
				default:
					moveSize = "10";
					break;
			}
		}

		RequestQuotes.ContactInformationModel contactInformationModel = new RequestQuotes.ContactInformationModel(USER.getProfile().getEmail(), USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(), USER.getProfile().getContactNumbers().getMobile());
		RequestQuotes.MoveRequestModel moveRequestModel = new RequestQuotes.MoveRequestModel();
		// Only "Apartment", compared ignoring case, gives service id "11"; every other residence
		// type gives "12".
		moveRequestModel.setServiceId(getBooking().getResidenceType().equalsIgnoreCase("Apartment") ? "11" : "12");
		moveRequestModel.setMoveSizeId(moveSize);
		// The required date is reformatted from "yyyy-MM-dd HH:mm:ss" to "MMMM d, yyyy HH:mm"
		// before it is sent.
		moveRequestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy HH:mm"));
		// Each address is sent as its numeric city id, as a string, plus the formatted address
		// text.
		moveRequestModel.setFromAddress(new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressFrom().getCity())), LocationUtils.getAddressString(getBooking().getAddressFrom())));
		moveRequestModel.setToAddress((new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressTo().getCity())), LocationUtils.getAddressString(getBooking().getAddressTo()))));

		String attach = getBooking().getAttachments();
		final RequestQuotes request = new RequestQuotes(contactInformationModel, moveRequestModel,attach);

		request.send(new IRequestCallback() {
			@Override
			public void onOutcome(Outcome outcome, int statusCode, String message) {
				hideWaitDialog();
				if (outcome != null) {
					if (outcome.get() != null) {
						ResponseBooking response = (ResponseBooking) outcome.get();
						if (response != null) {
							Map<String, Object> eventParameters = new HashMap<>();
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "quote_" + bookingEvent);
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
							eventParameters.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
							// cost is the inherited amount; it is logged as the conversion value
							// even though a quote has no final price.
							eventParameters.put("valueToSum", cost);
							AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, eventParameters);
							ServicesUtil.updateBookingsCount(serviceId);
							logEventsOnResponse(true, message);
							// The thank-you screen receives the same 11 or 12 id chosen for the
							// quote request, not the fragment's serviceId.
							ThankyouActivity.start(SummaryLocalMoveFragment.this, response, getBooking().getResidenceType().equalsIgnoreCase("Apartment") ? 11 : 12, USER.getProfile().getEmail(), getThankyouFragment());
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
	public Fragment getThankyouFragment() {
		// A direct booking ends on the ThankyouSMFragment screen; a quote ends on the quotes
		// screen.
		if (!getBooking().isQuote())
			return ThankyouSMFragment.getInstance();
		else
			return ThankyouQuotesFragment.newInstance();
	}
}
