/*
 * Drives booking of hourly trade services and TV mounting. The service name decides whether the
 * booking is a RequestHourlyService or a RequestTVMounting. Switching services through
 * updatePrices(String) replaces the booking but keeps the address and coupon code. Pricing comes
 * from the LW plan for the service id, falling back to city-based pricing read from the JSON that
 * getPricingType names. Hourly summaries are priced at the rate for the chosen number of hours,
 * and bookNow hands confirmation to the summary fragment.
 */
package com.renvobex.app.activities.redesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestHourlyService;
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.fragments.SummaryHandymanHourlyFragment;
import com.renvobex.app.fragments.SummaryTVMountingFragment;
import com.renvobex.app.fragments.redesign.Step1PlumberRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryPlumberRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServicePlumberRedesignActivity extends ServiceRedesignActivity {

	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	ZohoPricing zohoPricing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_booking);

		booking = new RequestHourlyService();
		getBooking().setServiceId(getServiceId());
		getBooking().setService(MAPPER.getServiceCategory(service.getName()));

		// Electrician and Plumbing bookings carry no type of work; every other hourly service gets
		// its mapped name.
		if (!service.getLabel().equalsIgnoreCase("Electrician") && !service.getLabel().equalsIgnoreCase("Plumbing")) {
			getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));
		}

		updatePriceDTO();
		// getPrice in this class always returns "0", so the stored hourly rate starts as "0". The
		// price shown for hourly work comes from getHourlyRate instead.
		getHourlyBooking().setHourlyRate(getPrice());

		Calendar today = Calendar.getInstance();
		String currentDateAndTime = dateFormatter.format(today.getTime());
		String requiredOn = DateUtils.changeFormat(currentDateAndTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
		String time = DateUtils.formatTime(currentDateAndTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";

		getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
		getBooking().setRequiredOn(requiredOn + " " + time);
		getBooking().setRequiredWhen("10 AM");

		serviceFragment = Step1PlumberRedesignFragment.newInstance();
		serviceFragment2 = new UIDateAndTimeFragment();

		this.init();
	}

	@Override
	public String getMinimumPrice() {
		return String.valueOf(zohoPricing.getMinimumCharges());
	}

	@Override
	public void getPrereqInfo(int nextStep) {
		showDetails(R.anim.slide_in_right);
		this.updatePrices();
	}

	//region Getters and Setters	

	@Override
	public int getServiceId() {
		return ServicesUtil.getServiceId(service.getLabel());
	}

	@Override
	public RequestCreateZohoBooking getBooking() {
		return (RequestCreateZohoBooking) booking;
	}

	//endregion

	public RequestTVMounting getTVMountingBooking() {
		return (RequestTVMounting) booking;
	}

	public RequestHourlyService getHourlyBooking() {
		return (RequestHourlyService) booking;
	}

	/**
	 * Every service except one named TV Mounting, ignoring case, counts as hourly. That choice
	 * decides the booking type, the summary fragment and the pricing file.
	 */
	public boolean isHourly() {
		return !service.getName().equalsIgnoreCase("TV Mounting");
	}

	@Override
	public void showSummary(boolean animate) {
		if (isHourly())
			BookingSummaryActivity.start(this, isComplete, getServiceId(), getHourlyRate(), getService().getBookingEvent(), getSummaryFragment(), animate);
		else
			super.showSummary(animate);
	}

	public String getHourlyRate( ) {
		// Looks up the rate for the booking's number of hours, so it needs an hourly booking and a
		// loaded plan.
		return String.valueOf(zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
	}

	@Override
	public String getPrice() {
		return String.valueOf(0);
	}

	@Override
	public Fragment getSummaryFragment() {
		if (!isHourly())
			return SummaryTVMountingFragment.newInstance();
		else
			return SummaryHandymanHourlyFragment.newInstance();
	}

	/**
	 * Index 0 is an empty spinner hint. Without a per-hour price list, eight copies of the flat
	 * rate follow; otherwise there is one entry per price. For example, prices 40 and 35 give
	 * three entries: the hint, then each price with currency and /hr. A null plan or any exception
	 * gives an empty list.
	 */
	public List<String> getPricingList() {
		try {
			List<Double> hourlyPrices;
			if (zohoPricing != null) {
				hourlyPrices = zohoPricing.getPrices();
			} else return new ArrayList<>();
			List<String> pricingList = new ArrayList<>();
			String currency = USER.getCurrency();
			// adding for spinner hint display
			pricingList.add("");
			if (hourlyPrices == null) {
				// without a price list, repeat the flat rate for each hour option
				int maxHours = 8;
				int i = 0;
				while (i < maxHours) {
					pricingList.add(currency + CUtils.getInt(zohoPricing.getRate()) + "/hr");
					i++;
				}
			} else {
				for (int i=0; i<hourlyPrices.size(); i++) {
					pricingList.add(currency + CUtils.getInt(hourlyPrices.get(i)) + "/hr");
				}
			}
			return pricingList;
		} catch (Exception e) {
			return new ArrayList<>();
		}
	}

	@Override
	public void updatePrices(String serviceName) {
		// An unknown service name keeps the current service, and the booking is still rebuilt.
		SupportedService supportedService = ServicesUtil.getServiceDetails(this, serviceName);
		if (supportedService != null) {
			service = supportedService;
		}
		updateBasicBookingData();
	}

	public void updateBasicBookingData() {
		// The coupon code is read before the booking object is replaced. It is written back
		// afterwards only when non-empty, because the new booking starts without one.
		String couponCode = getBooking().getCouponCode();
		if (!service.getName().equalsIgnoreCase("TV Mounting")) {
			booking = new RequestHourlyService();
			getBooking().setServiceId(getServiceId());
			getBooking().setService(MAPPER.getServiceCategory(service.getName()));
			getBooking().setAddress(selectedAddress);
			if (!service.getLabel().equalsIgnoreCase("Electrician") && !service.getLabel().equalsIgnoreCase("Plumbing")) {
				getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));
			}
			// getPricePlan loads pricing and refreshes the cost before the hourly rate is set.
			getPricePlan();
			getHourlyBooking().setHourlyRate(getPrice());
		} else {
			booking = new RequestTVMounting();
			getBooking().setServiceId(getServiceId());
			getBooking().setService("TV Mounting");
			getBooking().setAddress(selectedAddress);
			getPricePlan();
		}
		updatePriceDTO();
		updateCost(isComplete, serviceFragment);

		if (!CUtils.isEmpty(couponCode)) {
			getBooking().setCouponCode(couponCode);
		}
	}

	@Override
	public void updatePrices() {
		this.updatePriceDTO();
		this.updateCost(this.isComplete, serviceFragment);
	}

	public void getPricePlan() {
		this.updatePrices();
	}
	
	public void updatePriceDTO() {

		// Because the flag is set true first, the LW plan for the service id is always requested
		// and the wallet shown. The null check below is what falls back to city-based pricing.
		serviceSwitched = true;
		if (serviceSwitched) {
			//Get Zoho Based Pricing
			zohoPricing = PRICING.getLWPricePlan(getServiceId());
			showWallet(); //For zohoPricing it will show wallet always
		} else {
			zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), service.getLabel());
		}

		if(zohoPricing==null){
			zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), service.getLabel());
		}

		getBooking().setSwitched(serviceSwitched);

	}

	@Override
	public void bookNow() {
		Fragment fragment = getSupportFragmentManager().getFragments().get(0);

		if (fragment instanceof SummaryPlumberRedesignedFragment) {
			((SummaryPlumberRedesignedFragment) fragment).confirmBooking();
		}
	}

	public String getPricingType() {
		// Names the JSON used for city-based pricing: hourly services and package services read
		// different files.
		return isHourly() ? "PricingCityHourlyServices.json" : "PricingCityPackageBasedServices.json";
	}

	@Override
	public void showSignInUpOrContinue() {
		// A user who is not logged in goes to login. Otherwise the button section is shown, the
		// top back-stack entry is popped at once, the profile address is applied when present, and
		// the step-1 fragment is shown.
		if (!USER.isLoggedIn()) {
			LoginActivity.start(this);
			setTransition(R.anim.slide_in_right);
		} else {
			findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
			getSupportFragmentManager().popBackStackImmediate();
			if(USER.getProfile().getAddress()!=null)
				setSelectedAddress(USER.getProfile().getAddress());
			replaceFragment(serviceFragment);
		}
	}

	@Override
	public void setSelectedAddress(Address selectedAddress) {
		super.setSelectedAddress(selectedAddress);
		getBooking().setAddress(selectedAddress);
	}

	@Override
	public void confirmDetails() {
		replaceFragment(SummaryPlumberRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 102 is handled. A returned ADDRESS becomes the
		// selected address and the flow advances; a missing address is ignored.
		if (resultCode == RESULT_OK && requestCode == 102) {
			Address supportedServiceAddress = data.getParcelableExtra("ADDRESS");
			if (supportedServiceAddress != null) {
				setSelectedAddress(supportedServiceAddress);
				onNext();
			}
		}

	}
}
