/*
 * Drives booking for carpentry and similar hourly services. onCreate builds an hourly request,
 * loads pricing and sets the step-1 and date-and-time fragments before calling init. Switching
 * service through updatePrices(String) rebuilds the request while keeping the coupon and address.
 * Pricing never goes to the network here: getPricePlan only recomputes from stored plans, using
 * city-based JSON pricing when no plan is stored. The summary can open as a separate activity, or
 * through confirmDetails as the handyman summary fragment that bookNow confirms.
 */
package com.renvobex.app.activities.redesign;

import android.app.Activity;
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
import com.renvobex.app.fragments.redesign.Step1CarpentryFragment;
import com.renvobex.app.fragments.redesign.SummaryHandymanRedesignedFragment;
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

public class ServiceCarpentryActivity extends ServiceRedesignActivity {

    private SimpleDateFormat dateFormatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Pricing for the current service, refreshed by updatePriceDTO and read by the rate, minimum
     * and price-list getters.
     */
    ZohoPricing zohoPricing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        // Created first, because updatePriceDTO writes the switched flag onto the request.
        booking = new RequestHourlyService();
        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory(service.getName()));

        // Electrician and Plumbing labels skip the type of work. Other services map their name to
        // the back-end work name.
        if (!service.getLabel().equalsIgnoreCase("Electrician") &&
                !service.getLabel().equalsIgnoreCase("Plumbing")) {
            getHourlyBooking().setTypeOfWork(
                    MAPPER.getRenvoBexToZohoName(service.getName()));
        }

        updatePriceDTO();
        // getPrice returns "0" in this class, so the stored hourly rate starts as "0".
        getHourlyBooking().setHourlyRate(getPrice());

        Calendar calendar = Calendar.getInstance();
        String dt = dateFormatter.format(calendar.getTime());
        dt = DateUtils.changeFormat(dt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // Seconds are forced to zero, so 14:37:52 becomes "14:37:00" before it is joined to the
        // date part.
        String time = DateUtils.formatTime(dateFormatter.format(calendar.getTime()),
                "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";

        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(dt + " " + time);
        getBooking().setRequiredWhen("10 AM");

        serviceFragment = Step1CarpentryFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();

        init();
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId(service.getLabel());
    }

    public RequestCreateZohoBooking getBooking() {
        return (RequestCreateZohoBooking) booking;
    }

    public RequestTVMounting getTVMountingBooking() {
        return (RequestTVMounting) booking;
    }

    public RequestHourlyService getHourlyBooking() {
        return (RequestHourlyService) booking;
    }

    public boolean isHourly() {
        return !service.getName().equalsIgnoreCase(
                "TV Mounting");
    }

    public void showSummary(boolean w) {
        // Hourly services pass the rate for the booked hours. TV Mounting falls back to the base
        // summary.
        if (isHourly()) {
            BookingSummaryActivity.start(this, isComplete, getServiceId(),
                    getHourlyRate(), getService().getBookingEvent(),
                    getSummaryFragment(), w);
        } else {
            super.showSummary(w);
        }
    }

    public String getHourlyRate() {
        // Looks up the rate for the request's current number of hours.
        return String.valueOf(zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
    }

    public String getMinimumPrice() {
        return String.valueOf(zohoPricing.getMinimumCharges());
    }

    public Fragment getSummaryFragment() {
        if (!isHourly()) {
            return SummaryTVMountingFragment.newInstance();
        } else {
            return SummaryHandymanHourlyFragment.newInstance();
        }
    }

    /**
     * Index 0 is an empty placeholder, followed by one "<currency><amount>/hr" label per price.
     * With no price list there are eight copies of the flat rate instead, nine entries in all. Any
     * exception, such as a null zohoPricing, gives an empty list.
     */
    public List<String> getPricingList() {
        try {
            List<Double> prices = zohoPricing.getPrices();
            List<String> list = new ArrayList<>();
            String currency = USER.getCurrency();
            list.add("");
            if (prices == null) {
                for (int i = 0; i < 8; i++) {
                    list.add(currency + CUtils.getInt(zohoPricing.getRate()) + "/hr");
                }
            } else {
                for (int i = 0; i < prices.size(); i++) {
                    list.add(currency + CUtils.getInt(prices.get(i)) + "/hr");
                }
            }
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void updatePrices(String serviceLabel) {
        // An unknown label keeps the current service, and the request is rebuilt in both cases.
        SupportedService service = ServicesUtil.getServiceDetails(this, serviceLabel);
        if (service == null) {
            service = this.service;
        }
        this.service = service;
        updateBasicBookingData();
    }

    public void updateBasicBookingData() {
        // Saved before the request is replaced and restored at the end, so a non-empty coupon
        // survives a service switch.
        String coupon = getBooking().getCouponCode();
        if (!service.getName().equalsIgnoreCase("TV Mounting")) {
            booking = new RequestHourlyService();
            getBooking().setServiceId(getServiceId());
            getBooking().setService(MAPPER.getServiceCategory(service.getName()));
            getBooking().setAddress(selectedAddress);

            if (!service.getLabel().equalsIgnoreCase("Electrician") &&
                    !service.getLabel().equalsIgnoreCase("Plumbing")) {
                getHourlyBooking().setTypeOfWork(
                        MAPPER.getRenvoBexToZohoName(service.getName()));
            }
            // In this class getPricePlan only recomputes prices, so pricing is computed again by
            // the updatePriceDTO and updateCost calls below.
            getPricePlan();
            getHourlyBooking().setHourlyRate(getPrice());
        } else {
            // TV Mounting uses a package request with a fixed service name and no hourly rate.
            booking = new RequestTVMounting();
            getBooking().setServiceId(getServiceId());
            getBooking().setService("TV Mounting");
            getBooking().setAddress(selectedAddress);
            getPricePlan();
        }

        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
        if (!CUtils.isEmpty(coupon)) {
            getBooking().setCouponCode(coupon);
        }

    }

    public void getPrereqInfo(int amount) {
        // Slides in the details view, then refreshes pricing and cost.
        showDetails(R.anim.slide_in_right);
        updatePrices();
    }

    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    public void getPricePlan() {
        // No network request is made; pricing is recomputed from plans already stored.
        updatePrices();
    }

    public void updatePriceDTO() {
        serviceSwitched = true;
        // With the flag set to true, the stored plan for the service id is used. When none exists,
        // city-based pricing is read from the file chosen by getPricingType.
        if (serviceSwitched) {
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();
        } else {
            zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(),
                    service.getLabel());
        }
        if (zohoPricing == null) {
            zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(),
                    service.getLabel());
        }

        getBooking().setSwitched(serviceSwitched);
    }

    public void bookNow() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the first fragment is checked. The booking is confirmed only when that fragment is
        // the handyman summary that confirmDetails shows.
        Fragment fm = fragments.get(0);
        if (fm instanceof SummaryHandymanRedesignedFragment) {
            ((SummaryHandymanRedesignedFragment) fm).confirmBooking();
        }
    }

    public String getPricingType() {
        return isHourly() ? "PricingCityHourlyServices.json"
                : "PricingCityPackageBasedServices.json";
    }

    public void showSignInUpOrContinue() {
        // Logged-out users go to login. Logged-in users get the button bar shown, the top
        // back-stack entry popped, their profile address prefilled if set, and the step-1 form.
        if (!USER.isLoggedIn()) { // show sign-in/sign-up screen
            LoginActivity.start(this);
            setTransition(R.anim.slide_in_right);
        } else { // show service screen
            findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStackImmediate();
            if (USER.getProfile().getAddress() != null) {
                setSelectedAddress(USER.getProfile().getAddress());
            }

            replaceFragment(serviceFragment);
        }
    }

    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);

        // Kept on the request as well, and updateBasicBookingData copies selectedAddress into any
        // rebuilt request.
        getBooking().setAddress(address);
    }

    public void confirmDetails() {
        replaceFragment(SummaryHandymanRedesignedFragment.newInstance(
                isComplete, getServiceId(), getService().getBookingEvent(),
                getSummaryFragment(), false), true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 102 returns a chosen address under "ADDRESS". A null address is ignored;
                // otherwise it is stored and the flow advances.
                case 102:
                    Address address = data.getParcelableExtra("ADDRESS");
                    if (address != null) {
                        setSelectedAddress(address);
                        onNext();
                    }
                    break;
            }
        }
    }

    @Override
    public String getPrice() {
        return "0";
    }
}
