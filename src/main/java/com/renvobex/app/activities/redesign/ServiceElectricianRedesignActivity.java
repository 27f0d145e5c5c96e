/*
 * Drives booking for hourly trade services and for TV Mounting, choosing the request type by
 * service name. onCreate builds an hourly request for the current service, prices it, stamps the
 * current date and minute with a 10 AM slot and prepares the step-one and date-and-time fragments.
 * The inherited booking and the zohoPricing plan are shared state. updatePrices(String) swaps the
 * service, and updateBasicBookingData rebuilds booking as a RequestHourlyService or
 * RequestTVMounting, carries over the address and coupon, and reprices. The plan then feeds the
 * hourly rate, minimum charge and price list, and bookNow confirms through the redesigned summary
 * that confirmDetails shows.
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
import com.renvobex.app.fragments.redesign.Step1ElectricianRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryElectricianRedesignedFragment;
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

public class ServiceElectricianRedesignActivity extends ServiceRedesignActivity {

    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Loaded by updatePriceDTO. getHourlyRate, getMinimumPrice and getPricingList read it, so they
     * depend on a plan having been loaded first.
     */
    ZohoPricing zohoPricing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        this.booking = new RequestHourlyService();
        getBooking().setServiceId(getServiceId());
        // The service's name and label are read here, so service must be non-null by this point.
        getBooking().setService(MAPPER.getServiceCategory(service.getName()));

        // Type of work is set for every label except Electrician and Plumbing, compared
        // case-insensitively; those two send none.
        if (!service.getLabel().equalsIgnoreCase("Electrician") && !service.getLabel().equalsIgnoreCase("Plumbing")) {
            getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));
        }

        // Prices after the booking exists, since updatePriceDTO writes the switched flag onto it.
        updatePriceDTO();
        // getPrice returns "0", so the request carries a zero hourly rate; the rate shown to the
        // user comes from zohoPricing instead.
        getHourlyBooking().setHourlyRate(getPrice());

        Calendar calendar = Calendar.getInstance();

        String presentDate = DateUtils.changeFormat(dateFormatter.format(calendar.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // Seconds are forced to zero, so 14:37:52 becomes "14:37:00" and is appended to the date.
        String time = DateUtils.formatTime(dateFormatter.format(calendar.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(presentDate + " " + time);
        getBooking().setRequiredWhen("10 AM");

        serviceFragment = Step1ElectricianRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();


        init();

    }

    @Override
    public void getPrereqInfo(int mExtra) {
        // Shows the details with a slide-in animation, then reprices against the current plan.
        showDetails(R.anim.slide_in_right);
        updatePrices();
    }

    @Override
    public String getPrice() {
        return String.valueOf("0");
    }

    @Override
    public int getServiceId() {
        // Looked up by label, so the id follows whichever service updatePrices(String) last
        // installed.
        return ServicesUtil.getServiceId(service.getLabel());
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        // Returns the common request type, so it works whether booking currently holds an hourly
        // or a TV Mounting request.
        return (RequestCreateZohoBooking) booking;
    }

    public RequestTVMounting getTVMountingBooking() {
        return (RequestTVMounting) booking;
    }

    /**
     * Valid only while booking is a RequestHourlyService; once the service switches to TV
     * Mounting, this cast throws ClassCastException.
     */
    public RequestHourlyService getHourlyBooking() {
        return (RequestHourlyService) booking;
    }

    public boolean isHourly() {
        // Every service except TV Mounting (case-insensitive name match) counts as hourly.
        return !service.getName().equalsIgnoreCase("TV Mounting");
    }

    @Override
    public void showSummary(boolean clear) {
        // Hourly bookings pass the rate for the chosen hours to the summary activity; TV Mounting
        // uses the parent's summary.
        if (isHourly()) {
            BookingSummaryActivity.start(this, isComplete, getServiceId(), getHourlyRate(), getService().getBookingEvent(), getSummaryFragment(), clear);
        } else {
            super.showSummary(clear);
        }

    }

    public String getHourlyRate() {
        // Looks up the plan's rate for the booked number of hours, so it needs both an hourly
        // booking and a loaded plan.
        return String.valueOf(zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
    }

    @Override
    public String getMinimumPrice() {
        return String.valueOf(zohoPricing.getMinimumCharges());
    }

    @Override
    public Fragment getSummaryFragment() {
        if (!isHourly()) {
            return SummaryTVMountingFragment.newInstance();
        }
        return SummaryHandymanHourlyFragment.newInstance();
    }


    public List<String> getPricingList() {
        try {

            List<Double> list = zohoPricing.getPrices();
            List<String> pricingList = new ArrayList<>();
            String symbol = USER.getCurrency();
            // Index 0 is an empty entry, so prices start at index 1: a plan with prices 30.0 and
            // 25.0 gives three entries, "" and two currency-prefixed "/hr" labels.
            pricingList.add("");
            // Without a price list, show the flat rate for eight entries
            if (list == null) {
                for (int i = 0; i < 8; i++) {
                    pricingList.add(symbol + CUtils.getInt(zohoPricing.getRate()) + "/hr");
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    pricingList.add(symbol + CUtils.getInt(list.get(i).doubleValue()) + "/hr");
                }
            }
            return pricingList;
        } catch (Exception e) {

        }
        // Reached when the body throws, for example with no plan loaded; the caller then gets an
        // empty list.
        return new ArrayList<>();
    }

    @Override
    public void updatePrices(String service) {
        SupportedService supportedService = ServicesUtil.getServiceDetails(this, service);
        // An unknown service name leaves the current service in place.
        this.service = supportedService != null ? supportedService : this.service;
        updateBasicBookingData();
    }

    public void updateBasicBookingData() {
        // The coupon is saved first because booking is replaced below.
        String couponCode = getBooking().getCouponCode();
        if (!service.getName().equalsIgnoreCase("TV Mounting")) {
            // A fresh request drops every earlier booking field; only the address and coupon are
            // copied back.
            this.booking = new RequestHourlyService();
            getBooking().setServiceId(getServiceId());
            getBooking().setService(MAPPER.getServiceCategory(service.getName()));
            getBooking().setAddress(selectedAddress);
            if (!service.getLabel().equalsIgnoreCase("Electrician") && !service.getLabel().equalsIgnoreCase("Plumbing")) {
                getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));
            }
            getPricePlan();
            getHourlyBooking().setHourlyRate(getPrice());
        } else {
            this.booking = new RequestTVMounting();
            getBooking().setServiceId(getServiceId());
            // TV Mounting gets the literal service name rather than a mapped category, and no type
            // of work or hourly rate.
            getBooking().setService("TV Mounting");
            getBooking().setAddress(selectedAddress);
            getPricePlan();
        }
        // Reprices against the new service id and refreshes the cost.
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
        // An empty code is not carried over; a non-empty one is restored onto the new booking
        // after updateCost.
        if (!CUtils.isEmpty(couponCode))
            getBooking().setCouponCode(couponCode);
    }

    public void getPricePlan() {
    }

    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    public void updatePriceDTO() {
        this.serviceSwitched = true;
        if (serviceSwitched) {
            // Loads the plan for the current service id from PRICING.getLWPricePlan and shows the
            // wallet.
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();
        } else {
            zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), service.getLabel());
        }
        // If no plan is found, falls back to city-based pricing from the JSON file named by
        // getPricingType for this label.
        if (zohoPricing == null) {
            zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), service.getLabel());
        }
        getBooking().setSwitched(serviceSwitched);
    }

    @Override
    public void bookNow() {
        // Only the first fragment in the manager's list is checked; any other fragment there means
        // nothing is booked.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment instanceof SummaryElectricianRedesignedFragment) {
            ((SummaryElectricianRedesignedFragment) fragment).confirmBooking();
        }
    }

    public String getPricingType() {

        // Hourly services read hourly city pricing and TV Mounting reads package-based city
        // pricing.
        return isHourly() ? ("PricingCityHourlyServices.json") :
                ("PricingCityPackageBasedServices.json");
    }


    @Override
    public void showSignInUpOrContinue() {
        // A guest is sent to login with a slide transition. A logged-in user sees the button
        // section, the top back-stack entry is popped, the profile address is preselected when
        // present, and step one is shown.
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
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);
        // Also written to the booking; updateBasicBookingData copies selectedAddress again
        // whenever it rebuilds the request.
        getBooking().setAddress(address);
    }

    @Override
    public void confirmDetails() {
        // Wraps the summary chosen by getSummaryFragment, TV Mounting or hourly, in the redesigned
        // summary screen.
        SummaryElectricianRedesignedFragment redesignedFragment = (SummaryElectricianRedesignedFragment) SummaryElectricianRedesignedFragment.newInstance(isComplete,
                getServiceId(),
                getService().getBookingEvent(), getSummaryFragment(), false);

        replaceFragment(redesignedFragment, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 102 with a non-null ADDRESS extra selects that
        // address and advances with onNext.
        if (resultCode == RESULT_OK && requestCode == 102) {
            Address address = data.getParcelableExtra("ADDRESS");
            if (address != null) {
                setSelectedAddress(address);
                onNext();
            }
        }
    }
}
