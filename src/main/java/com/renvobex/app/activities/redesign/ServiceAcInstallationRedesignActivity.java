/*
 * Runs the AC installation and related booking flow on top of ServiceRedesignActivity. The booking
 * is a RequestHourlyService, or a RequestTVMounting when the service is named "TV Mounting", and
 * it is rebuilt whenever the type changes, keeping any coupon code. Pricing comes from
 * PRICING.getLWPricePlan, with city-based JSON pricing as the fallback. Hourly services open
 * BookingSummaryActivity with the rate for the chosen hours, and the rest use the superclass
 * summary. Sign-in and address-picker results move the flow forward.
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
import com.renvobex.app.fragments.redesign.Step1ACInstallationRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryACInstallationRedesignedFragment;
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

public class ServiceAcInstallationRedesignActivity extends ServiceRedesignActivity {

    ZohoPricing zohoPricing;
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        // onCreate always starts with an hourly booking, whatever the service name.
        booking = new RequestHourlyService();
        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory(service.getName()));

        // Electrician and Plumbing (any case) keep no type of work; every other service sends its
        // mapped name.
        if(!service.getLabel().equalsIgnoreCase("Electrician") && !service.getLabel().equalsIgnoreCase("Plumbing"))
            getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));

        updatePriceDTO();
        // getPrice always returns "0" here, so the initial hourly rate on the booking is "0".
        getHourlyBooking().setHourlyRate(getPrice());

        // set default values
        Calendar cal = Calendar.getInstance();
        String currentDate = DateUtils.changeFormat(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String currentTime = DateUtils.formatTime(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(currentDate + " " + currentTime);

        getBooking().setRequiredWhen("10 AM");

        serviceFragment = Step1ACInstallationRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();
        init();
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId(service.getLabel());
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        return (RequestCreateZohoBooking) booking;
    }

    public RequestTVMounting getTVMountingBooking() {
        return (RequestTVMounting) booking;
    }

    public RequestHourlyService getHourlyBooking() {
        return (RequestHourlyService) booking;
    }

    /**
     * Every service is hourly except one named "TV Mounting", compared case-insensitively.
     */
    public boolean isHourly() {
        return !service.getName().equalsIgnoreCase("TV Mounting");
    }

    @Override
    public void showSummary(boolean isNext) {
        if (isHourly())
            BookingSummaryActivity.start(this, isComplete, getServiceId(), getHourlyRate(), getService().getBookingEvent(), getSummaryFragment(), isNext);
        else
            super.showSummary(isNext);
    }

    public String getHourlyRate() {
        // The rate depends on the booking's current number of hours, so that value and zohoPricing
        // must be set before this call.
        return String.valueOf(zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
    }

    @Override
    public String getMinimumPrice() {
        return String.valueOf(zohoPricing.getMinimumCharges());
    }

    @Override
    public String getPrice() {
        return "0";
    }

    @Override
    public Fragment getSummaryFragment() {
        return isHourly() ? SummaryHandymanHourlyFragment.newInstance() : SummaryTVMountingFragment.newInstance();
    }

    public List<String> getPricingList() {
        try {
            List<Double> rates = zohoPricing.getPrices();
            List<String> prices = new ArrayList<>();
            String currency = USER.getCurrency();
            // A blank first entry shifts the list by one, so entry i+1 shows rate i. Without a
            // per-hour list, 8 entries repeat the flat rate, each shown as currency + whole rate +
            // "/hr".
            prices.add("");
            if (rates == null) {
                for (int i=0; i < 8; i++) {
                    prices.add(currency + CUtils.getInt(zohoPricing.getRate()) + "/hr");
                }
            } else {
                for (int i=0; i<rates.size(); i++) {
                    prices.add(currency + CUtils.getInt(rates.get(i)) + "/hr");
                }
            }
            return prices;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void updatePrices(String type) {
        SupportedService srv = ServicesUtil.getServiceDetails(this, type);
        service = (srv == null) ? service : srv;
        updateBasicBookingData();
    }

    public void updateBasicBookingData() {
        // The coupon is read before the booking object is replaced and written back afterwards, so
        // switching type keeps it; an empty coupon is not written back.
        String coupon = getBooking().getCouponCode();
        if (!service.getName().equalsIgnoreCase("TV Mounting")) {
            booking = new RequestHourlyService();
            getBooking().setServiceId(getServiceId());
            getBooking().setService(MAPPER.getServiceCategory(service.getName()));
            // The address chosen earlier is carried into the new booking object.
            getBooking().setAddress(selectedAddress);

            if(!service.getLabel().equalsIgnoreCase("Electrician") && !service.getLabel().equalsIgnoreCase("Plumbing"))
                getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));

            getPricePlan();
            getHourlyBooking().setHourlyRate(getPrice());
        } else {
            booking = new RequestTVMounting();
            getBooking().setServiceId(getServiceId());
            getBooking().setService("TV Mounting");
            getBooking().setAddress(selectedAddress);
            getPricePlan();
        }
        // Runs after getPricePlan has already refreshed pricing and cost once, so both steps run
        // twice for the new booking.
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
        if (!CUtils.isEmpty(coupon)) {
            getBooking().setCouponCode(coupon);
        }
    }

    @Override
    public void getPrereqInfo(int requestCode) {
        // Every request code takes the same path: show the details with a slide-in, then reload
        // prices.
        showDetails(R.anim.slide_in_right);
        updatePrices();
    }

    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    public void getPricePlan() {
        updatePrices();
    }

    public void updatePriceDTO() {
        serviceSwitched = true;
        if (serviceSwitched) {
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();
        } else {
            zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), service.getLabel());
        }

        // If no plan exists for the service id, pricing falls back to the city-based file from
        // getPricingType for the service label.
        if (zohoPricing == null)
            zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), service.getLabel());

        getBooking().setSwitched(serviceSwitched);
    }

    @Override
    public void bookNow() {
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment instanceof SummaryACInstallationRedesignedFragment) {
            ((SummaryACInstallationRedesignedFragment) fragment).confirmBooking();
        }
    }

    public String getPricingType() {
        // Hourly services read the hourly-services pricing file, and TV Mounting reads the
        // package-based one.
        return isHourly() ? "PricingCityHourlyServices.json" : "PricingCityPackageBasedServices.json";
    }

    @Override
    public void showSignInUpOrContinue() {
        // Logged-out users are sent to LoginActivity. Otherwise the button section is shown, one
        // back-stack entry is popped, the profile address (when present) is preselected, and the
        // step-1 screen is shown.
        if (!USER.isLoggedIn()) {
            LoginActivity.start(this);
            setTransition(R.anim.slide_in_right);
        } else {
            findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStackImmediate();
            if (USER.getProfile().getAddress() != null) {
                setSelectedAddress(USER.getProfile().getAddress());
            }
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
        replaceFragment(SummaryACInstallationRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false),
                true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 102 is handled; a null address in the result
        // leaves the flow where it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    Address address = data.getParcelableExtra("ADDRESS");
                    if (address != null) {
                        setSelectedAddress(address);
                        // The address is stored before onNext runs, so the next step sees it.
                        onNext();
                    }
                    break;
            }
        }
    }
}
