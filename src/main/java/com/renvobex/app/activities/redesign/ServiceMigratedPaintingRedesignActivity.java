/*
 * Drives booking of the move-out painting service. It builds a RequestMoveOutPainting at creation
 * and fills in the service ids, a default payment method and a required time of now. It then loads
 * the painting price plan and prices the booking from property type, room count, ceilings,
 * furnishing and colour change. Step fragments edit the booking through getBooking, and
 * updatePrices reloads the plan and refreshes the shown cost. bookNow and confirmDetails pass the
 * actual confirmation to summary fragments.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestMoveOutPainting;
import com.renvobex.app.fragments.SummaryMoveOutPaintingFragment;
import com.renvobex.app.fragments.redesign.PaintingQuoteBookingRedesignFragment;
import com.renvobex.app.fragments.redesign.Step1MoveOutPaintingRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryPaintingQuotesRedesignedFragment;
import com.renvobex.app.fragments.redesign.SummaryPaintingRedesignedFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceMigratedPaintingRedesignActivity extends ServiceRedesignActivity {

	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_booking);

		booking = new RequestMoveOutPainting();
		getBooking().setServiceId(getServiceId());
		getBooking().setService(MAPPER.getServiceCategory("Move Out Painting Service"));
		getBooking().setTypeOfCleaning(MAPPER.getRenvoBexToZohoName("Move Out Painting Service"));

		// This runs after the booking exists because it writes the switched flag onto it. It also
		// runs before any pricing call, since getPrice and getPricingList read zohoPricing.
		updatePriceDTO();


		serviceFragment = Step1MoveOutPaintingRedesignFragment.newInstance();
		serviceFragment2 = new UIDateAndTimeFragment();

		serviceCleaningSubscriptionFragment = PaintingQuoteBookingRedesignFragment.newInstance();
		init();
		getDateAndTime("MI");
	}

	@Override
	public void init() {
		super.init();

		// The required-on value is today's date with the current time cut to minutes, so a clock
		// at 14:37:52 gives today's date followed by 14:37:00. The required-when slot is set to 10
		// AM separately.
		Calendar today = Calendar.getInstance();
		String currentDateAndTime = dateFormatter.format(today.getTime());
		String requiredOn = DateUtils.changeFormat(currentDateAndTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
		String time = DateUtils.formatTime(currentDateAndTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";

		getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
		getBooking().setRequiredOn(requiredOn + " " + time);
		getBooking().setRequiredWhen("10 AM");
	}

	//region Getters and Setters

	private int softBookingID;
	ZohoPricing zohoPricing;


	public int getSoftBookingID() {
		return softBookingID;
	}

	@Override
	public void setSelectedAddress(Address selectedAddress) {
		super.setSelectedAddress(selectedAddress);
		getBooking().setAddress(selectedAddress);
	}

	/**
	 * Stores the id both in the field and in Preferences under a fixed key, so each set also
	 * updates the persisted copy.
	 */
	public void setSoftBookingID(int softBookingID) {
		Preferences.update("Move in move out painting Booking", softBookingID);
		this.softBookingID = softBookingID;
	}

	@Override
	public int getServiceId() {
		return ServicesUtil.getServiceId(service.getLabel());
	}

	@Override
	public RequestMoveOutPainting getBooking() {
		return (RequestMoveOutPainting) booking;
	}

	//endregion

	@Override
	public String getPrice() {
		// Takes the first plan row whose type matches the property type ignoring case and whose
		// rooms equal noOfRooms. It adds the base price, ceilings times the ceiling price, the
		// furnished surcharge when furnished, and the colour charge. For example, base 500,
		// ceiling 50 with 2 ceilings, furnished 100 and colour 80 with differing colours sum to
		// 780, while equal colours give 700. With no matching row every part stays 0. Any
		// exception, such as a null colour or property type, returns "0".
		try {
			String propertyType = getBooking().getPropertyType().toLowerCase();
			int noOfRooms = getBooking().getNoOfRooms();
			int noOfCeilings = getBooking().getNoOfCeilings();
			boolean isHomeFurnished = getBooking().getIsHomeFurnished();
			String requiredColor = getBooking().getNewColor().toLowerCase();
			String existingColor = getBooking().getOldColor().toLowerCase();

			double price = 0, ceilingPrice = 0, furnishPrice = 0, colorCharge = 0;
			if (zohoPricing.getPaintingPricePlan() != null && zohoPricing.getPaintingPricePlan().size() > 0) {
				for (int i = 0; i < zohoPricing.getPaintingPricePlan().size(); i++) {
					if (zohoPricing.getPaintingPricePlan().get(i).getType().equalsIgnoreCase(propertyType)
							&& zohoPricing.getPaintingPricePlan().get(i).getRooms() == noOfRooms) {

						price = zohoPricing.getPaintingPricePlan().get(i).getPrice();
						ceilingPrice = zohoPricing.getPaintingPricePlan().get(i).getCeiling();
						furnishPrice = zohoPricing.getPaintingPricePlan().get(i).getFurnished();
						colorCharge = zohoPricing.getPaintingPricePlan().get(i).getNewColor();

						break;
					}
				}
			}

			// the colour change is only charged when the new colour differs from the old one
			if (requiredColor.equals(existingColor)) {
				colorCharge = 0;
			}

			return String.valueOf(CUtils.getInt(price +
					(noOfCeilings * ceilingPrice) +
					(isHomeFurnished ? furnishPrice : 0) +
					colorCharge));

		} catch (Exception e) {
			return "0";
		}
	}

	/**
	 * Returns the steam or grout charge of the first additional-charge row matching the residence
	 * type ignoring case and the room count, or 0 when no row matches. There is no try block here,
	 * so a null plan, charge list or residence type throws to the caller.
	 */
	public int getAddtionalCharges() {
		String propertyType = getBooking().getResidenceType().toLowerCase();
		int noOfRooms = CUtils.getInt(getBooking().getNoOfRooms());
		boolean isHomeFurnished = getBooking().getIsHomeFurnished();
		int furnishPrice = 0;


		for (int i = 0; i < zohoPricing.getNewAdditionalCharges().size(); i++) {
			// Each entry is serialized and parsed back as LWPricePlan.AdditionalCharges so that
			// its fields can be read through typed getters.
			LWPricePlan.AdditionalCharges additionalCharges = JsonUtil.getInstance().fromJson(JsonUtil.getInstance().toJson(zohoPricing.getNewAdditionalCharges().get(i)), LWPricePlan.AdditionalCharges.class);

			if (additionalCharges.getType().equalsIgnoreCase(propertyType)
					&& additionalCharges.getRooms() == noOfRooms) {

				furnishPrice = additionalCharges.getSteamOrGroutCleaningCharges();

				break;

			}
		}

		return furnishPrice;
	}

	@Override
	public Fragment getSummaryFragment() {
		return SummaryMoveOutPaintingFragment.newInstance();
	}

	@Override
	public void showSummary(boolean animate) {
		BookingSummaryActivity.start(this, isComplete, getServiceId(), getPrice(), getService().getBookingEvent(), getSummaryFragment(), animate, 0);
	}

	@Override
	public void updatePrices() {
		updatePriceDTO();
		updateCost(isComplete, serviceFragment);
	}

	/**
	 * The flag is set true just before the check, so every call reloads the painting plan for the
	 * current service id and shows the wallet. The booking then records the flag.
	 */
	public void updatePriceDTO() {
		serviceSwitched = true;
		if (serviceSwitched) {
			zohoPricing = PRICING.getPaintingPricePlan(getServiceId());
			showWallet(); //For zohoPricing it will show wallet always
		}

		getBooking().setSwitched(serviceSwitched);

	}

	/**
	 * Collects, in plan order, the price of each unfurnished package whose type matches
	 * propertyType ignoring case, with the user's currency in front. A null or empty package list
	 * gives an empty list.
	 */
	public List<String> getPricingList(String propertyType) {
		List<String> pricingList = new ArrayList<>();

		if (zohoPricing.getNewPackages() != null && zohoPricing.getNewPackages().size() > 0) {
			for (int i = 0; i < zohoPricing.getNewPackages().size(); i++) {
				if (zohoPricing.getNewPackages().get(i).getType().equalsIgnoreCase(propertyType)
						&& !zohoPricing.getNewPackages().get(i).getFurnished()) {
					pricingList.add(USER.getCurrency() + CUtils.getInt(zohoPricing.getNewPackages().get(i).getPrice()));

				}
			}


		}
		return pricingList;
	}


	@Override
	public void bookNow() {
		// Only the fragment at index 0 is checked. If it is the painting summary it confirms the
		// booking; otherwise nothing happens. An empty fragment list throws here.
		Fragment fragment = getSupportFragmentManager().getFragments().get(0);

		if (fragment instanceof SummaryPaintingRedesignedFragment) {
			((SummaryPaintingRedesignedFragment) fragment).confirmBooking();
		}
	}

	@Override
	public void confirmDetails() {
		// Quote requests go to the quotes summary screen and all other requests to the booking
		// summary. Both screens get the same completion state, service id, booking event and
		// summary fragment.
		if (isQuote()) {
			replaceFragment(SummaryPaintingQuotesRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
		} else {
			replaceFragment(SummaryPaintingRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
		}
	}
}
