/*
 * Drives booking for the AC repair style services. It builds a request object for the chosen
 * service, resolves its pricing, and moves the user from the step-1 form through date and time to
 * a summary screen. onCreate builds an hourly request, loads pricing through updatePriceDTO and
 * sets both step fragments before calling init. Picking another service goes through
 * updatePrices(String), and updateBasicBookingData then rebuilds the request while keeping the
 * coupon and address. getPricePlan then fetches the plan over the network and refreshes costs when
 * it arrives. zohoPricing holds the current pricing and feeds the rate, minimum and price-list
 * getters.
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
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestHourlyService;
import com.renvobex.app.dal.models.requests.RequestLWPricePlan;
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.SummaryHandymanHourlyFragment;
import com.renvobex.app.fragments.SummaryTVMountingFragment;
import com.renvobex.app.fragments.redesign.Step1ACRepairRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryACRepairRedesignedFragment;
import com.renvobex.app.preferences.Preferences;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceAcRepairRedesignActivity extends ServiceRedesignActivity {

    /**
     * Renders the current moment as "yyyy-MM-dd HH:mm:ss" so DateUtils can split it into a date
     * part and a time part.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pricing for the active service, replaced on each updatePriceDTO call and read by
     * getHourlyRate, getMinimumPrice and getPricingList.
     */
    ZohoPricing zohoPricing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        // The request must exist before updatePriceDTO runs, because that method writes the
        // switched flag onto it.
        booking = new RequestHourlyService();
        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory(service.getName()));

        // Labels Electrician and Plumbing, in any case, skip the type-of-work field. Every other
        // service gets its name mapped to the back-end work name.
        if (!service.getLabel().equalsIgnoreCase("Electrician") &&
                !service.getLabel().equalsIgnoreCase("Plumbing")) {
            getHourlyBooking().setTypeOfWork(
                    MAPPER.getRenvoBexToZohoName(service.getName()));
        }

        updatePriceDTO();
        // getPrice is overridden to return "0", so the rate stored on the request starts as "0".
        getHourlyBooking().setHourlyRate(getPrice());

        Calendar calendar = Calendar.getInstance();
        String dt = dateFormatter.format(calendar.getTime());
        dt = DateUtils.changeFormat(dt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // Keeps hours and minutes and forces zero seconds, so 14:37:52 becomes "14:37:00". Joined
        // to the date part, it forms the requiredOn value.
        String time = DateUtils.formatTime(dateFormatter.format(calendar.getTime()),
                "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";

        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(dt + " " + time);
        getBooking().setRequiredWhen("10 AM");

        // Both step fragments are assigned before init is called, which is the last step of
        // onCreate.
        serviceFragment = Step1ACRepairRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();

        init();
    }


    @Override
    public void getPrereqInfo(int amount) {
        // Slides in the details view, then recomputes pricing and the displayed cost.
        showDetails(R.anim.slide_in_right);
        updatePrices();
    }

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

    /**
     * Every service counts as hourly except one named "TV Mounting", compared ignoring case.
     */
    public boolean isHourly() {
        return !service.getName().equalsIgnoreCase(
                "TV Mounting");
    }

    public void showSummary(boolean pop) {
        // Hourly services pass the rate for the booked hours into the summary screen. TV Mounting
        // uses the base class summary instead.
        if (isHourly()) {
            BookingSummaryActivity.start(this, isComplete, getServiceId(),
                    getHourlyRate(), getService().getBookingEvent(),
                    getSummaryFragment(), pop);
        } else {
            super.showSummary(pop);
        }
    }

    public String getHourlyRate() {
        // The rate depends on the number of hours on the request, so it reflects whatever hours
        // are set when this is called.
        return String.valueOf(zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
    }

    @Override
    public String getPrice() {
        return "0";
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
     * Builds labels for an hour picker. Index 0 is an empty placeholder, followed by one
     * "<currency><amount>/hr" entry per listed price. Without a price list, eight entries repeat
     * the flat rate, giving nine in all.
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

    /**
     * An unknown label keeps the current service, and the request is rebuilt either way.
     */
    public void updatePrices(String serviceLabel) {
        SupportedService service = ServicesUtil.getServiceDetails(this, serviceLabel);
        if (service == null) {
            service = this.service;
        }
        this.service = service;
        updateBasicBookingData();
    }

    public void updateBasicBookingData() {
        // The coupon is read before the request object is replaced and written back at the end, so
        // switching service keeps it. An empty coupon is not restored.
        String coupon = getBooking().getCouponCode();
        if (!service.getName().equalsIgnoreCase("TV Mounting")) {
            booking = new RequestHourlyService();
            getBooking().setServiceId(getServiceId());
            getBooking().setService(MAPPER.getServiceCategory(service.getName()));
            // The address chosen earlier is copied into the fresh request, because the old request
            // is discarded.
            getBooking().setAddress(selectedAddress);

            if (!service.getLabel().equalsIgnoreCase("Electrician") &&
                    !service.getLabel().equalsIgnoreCase("Plumbing")) {
                getHourlyBooking().setTypeOfWork(
                        MAPPER.getRenvoBexToZohoName(service.getName()));
            }
            // Starts the plan lookup before the rate is set. A cached plan is applied at once;
            // otherwise the network reply updates prices later.
            getPricePlan();
            getHourlyBooking().setHourlyRate(getPrice());
        } else {
            // TV Mounting gets a package request with a fixed service name and no type of work or
            // hourly rate.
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

    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    /**
     * Asks the server for the price plan of the current service id in the user's current city.
     */
    public void getPricePlan() {
        Map<String, Object> params = new HashMap<>();
        params.put("PARAM_PRICING_SERVICE", String.valueOf(getServiceId()));
        params.put("PARAM_PRICING_CITY", String.valueOf(USER
                .getCurrentCityId()));

        Request request = new RequestLWPricePlan();
        request.addAllParams(params);
        // Captured so that a reply arriving after the user switched service is cached under its
        // own id but not applied to the new service.
        final int requestedServiceId = getServiceId();

        // With a cached plan the prices are set immediately, and the wait dialog appears only when
        // nothing is cached. The request is sent in both cases to refresh the cache.
        if (PRICING.hasPricePlan(getServiceId()) == null) {
            showWaitDialog();
        } else {
            setLWPricePlan(PRICING.hasPricePlan(getServiceId()));
        }

        request.send(new IRequestCallback() {

            @Override
            public void onOutcome(Outcome outcome, int statuscode, String error) {
                // A null outcome or payload is ignored. A plan for id 12 is stored under
                // "PRICE_PLAN_12", and the prices are recomputed only if that service is still current.
                if (outcome != null && outcome.get() != null) {
                    LWPricePlan data = (LWPricePlan) outcome.get();
                    Preferences.update("PRICE_PLAN_" + requestedServiceId, data);
                    if (requestedServiceId == getServiceId()) {
                        setLWPricePlan(data);
                        updatePrices();
                    }
                }
            }
        });
    }

    public void updatePriceDTO() {
        // The flag is set to true, so the plan stored for the service id is loaded. If none is
        // stored, city-based pricing is read from the JSON file chosen by getPricingType.
        serviceSwitched = true;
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

        // The request records the same flag, which is why the request must exist before this
        // method runs.
        getBooking().setSwitched(serviceSwitched);
    }

    public void bookNow() {
        // Only the first fragment in the manager is checked. A confirmation is sent only when it
        // is the AC repair summary; otherwise the tap does nothing.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment fm = fragments.get(0);
        if (fm instanceof SummaryACRepairRedesignedFragment) {
            ((SummaryACRepairRedesignedFragment) fm).confirmBooking();
        }
    }

    public String getPricingType() {
        return isHourly() ? "PricingCityHourlyServices.json"
                : "PricingCityPackageBasedServices.json";
    }

    /**
     * Logged-out users are sent to the login screen. Logged-in users get the button bar shown, the
     * top back-stack entry popped, their profile address prefilled when present, and the step-1
     * form.
     */
    public void showSignInUpOrContinue() {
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

        // Mirrors the address into the current request. updateBasicBookingData relies on
        // selectedAddress to carry it into any rebuilt request.
        getBooking().setAddress(address);
    }

    public void confirmDetails() {
        // Shows the AC repair summary inside this activity, passing the completion flag, service
        // id, booking event and the hourly or TV Mounting summary body. bookNow later looks for
        // this fragment.
        replaceFragment(SummaryACRepairRedesignedFragment.newInstance(
                isComplete, getServiceId(), getService().getBookingEvent(),
                getSummaryFragment(), false), true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 102 returns a picked address under "ADDRESS". A cancelled result or
                // a null address leaves the booking unchanged; otherwise the address is stored and
                // onNext advances the flow.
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
}
