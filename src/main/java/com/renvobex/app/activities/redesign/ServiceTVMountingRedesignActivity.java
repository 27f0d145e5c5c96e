/*
 * Runs one booking flow for TV mounting and for hourly services chosen in the same screen. When
 * updatePrices(String) picks a new service, updateBasicBookingData swaps the request between a
 * TV-mounting request and an hourly request. isHourly tests the current service name and decides
 * which summary, price and pricing file apply. Each switch reloads the price plan through
 * updatePriceDTO, which the hourly rate, minimum price and pricing list read.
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
import com.renvobex.app.fragments.redesign.Step1TVMountingRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryTvMountingRedesignedFragment;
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

public class ServiceTVMountingRedesignActivity extends ServiceRedesignActivity {
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ZohoPricing zohoPricing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking);

        // Starts as a TV-mounting request; updateBasicBookingData may replace it later.
        booking = new RequestTVMounting();

        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory(service.getName()));

        // Needs the request created above, since it sets the switched flag on it.
        updatePriceDTO();


        // Stamps the current date and time with seconds zeroed, so 09:05:41 becomes 09:05:00,
        // along with a fixed payment method value and a 10 AM slot.
        Calendar  cal = Calendar.getInstance();
        String  date =  DateUtils.changeFormat(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String time = DateUtils.formatTime(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(date + " " + time);
        getBooking().setRequiredWhen("10 AM");

        serviceFragment = Step1TVMountingRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();

        init();
    }

    @Override
    public void getPrereqInfo(int pause) {
        // The pause argument is ignored; details slide in and prices are recalculated.
        showDetails(R.anim.slide_in_right);
        updatePrices();
    }



    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId(service.getLabel());
    }


    @Override
    public RequestCreateZohoBooking getBooking() {
        // Typed as the shared base request so it works for either kind of request stored in
        // booking.
        return (RequestCreateZohoBooking)booking;
    }

    /**
     * These two casts throw ClassCastException if the other kind of request is currently stored in
     * booking.
     */
    public RequestTVMounting getTVMountingBooking() {
        return (RequestTVMounting)booking;
    }

    public RequestHourlyService getHourlyBooking() {
        return (RequestHourlyService)booking;
    }

    @Override
    public String getPrice() {
        // Always reports "0"; hourly summaries pass getHourlyRate instead.
        return 0+"";
    }

    public boolean isHourly()
    {
        // Any service name other than "TV Mounting", ignoring case, counts as hourly.
        return !service.getName().equalsIgnoreCase("TV Mounting");
    }

    @Override
    public void showSummary(boolean showPriceIfEmpty) {
        if (isHourly())
            BookingSummaryActivity.start(this, isComplete, getServiceId(), getHourlyRate(), getService().getBookingEvent(), getSummaryFragment(), showPriceIfEmpty);
        else
            super.showSummary(showPriceIfEmpty);
    }

    public String getHourlyRate()
    {
        // Reads the rate for the hour count on the hourly request, so it is valid only in hourly
        // mode.
        return String.valueOf(zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
    }

    @Override
    public String getMinimumPrice() {
        return String.valueOf(zohoPricing.getMinimumCharges());
    }

    @Override
    public Fragment getSummaryFragment() {
        if (!isHourly())
            return SummaryTVMountingFragment.newInstance();

        return SummaryHandymanHourlyFragment.newInstance();
    }



    public List<String> getPricingList(){
        try {
            List<Double> rates = zohoPricing.getPrices();
            List<String> prices = new ArrayList<>();
            String currency = USER.getCurrency();
            // Position 0 is an empty entry, so choices start at index 1. Currency "X" with rates
            // [50.0, 45.0] gives ["", "X50/hr", "X45/hr"]; with no rate list, eight copies of the
            // flat rate follow instead.
            prices.add("");
            if (rates == null)
                for (int i = 0; i < 8; i++) {
                    prices.add(currency + CUtils.getInt(zohoPricing.getRate()) + "/hr");
                }
            else
                for (int i = 0; i < rates.size(); i++) {
                    prices.add(currency + CUtils.getInt(rates.get(i).doubleValue()) + "/hr");
                }
            return prices;
        }catch(Exception ex){

        }
        // Any exception, such as a missing plan, yields an empty list.
        return new ArrayList<>();
    }

    @Override
    public void updatePrices(String serviceName) {
        SupportedService service = ServicesUtil.getServiceDetails(ServiceTVMountingRedesignActivity.this, serviceName);

        // Falls back to the current service when no details are found for the name; the booking is
        // rebuilt either way.
        if (service == null)
            service = ServiceTVMountingRedesignActivity.this.service;

        ServiceTVMountingRedesignActivity.this.service = service;

        updateBasicBookingData();
    }

    public void updateBasicBookingData()
    {
        // The coupon code is saved before the request is replaced and restored at the end, but
        // only when it is not empty.
        String couponCode = getBooking().getCouponCode();
        if(!service.getName().equalsIgnoreCase("TV Mounting"))
        {
            booking = new RequestHourlyService();
            getBooking().setServiceId(getServiceId());
            getBooking().setService(MAPPER.getServiceCategory(service.getName()));
            getBooking().setAddress(selectedAddress);

            // Electrician and Plumbing hourly requests get no type of work.
            if(!service.getLabel().equalsIgnoreCase("Electrician")&&!service.getLabel().equalsIgnoreCase("Plumbing")) {
                getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(service.getName()));
            }

            getPricePlan();
        }
        else
        {
            booking = new RequestTVMounting();
            getBooking().setServiceId(getServiceId());
            getBooking().setService("TV Mounting");
            getBooking().setAddress(selectedAddress);

            getPricePlan();
        }

        // getPricePlan has already run updatePriceDTO and updateCost for the new request, so these
        // run them a second time.
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);

        if(!CUtils.isEmpty(couponCode))
            getBooking().setCouponCode(couponCode);
    }

    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete,serviceFragment);
    }

    public void getPricePlan()
    {
        updatePrices();
    }

    public void updatePriceDTO(){
        serviceSwitched = true;
        if(serviceSwitched) {
            // The flag was just set, so every call reloads the plan for the current service id.
            zohoPricing =  PRICING.getLWPricePlan(getServiceId());
            showWallet();
        }
        getBooking().setSwitched(serviceSwitched);
    }

    @Override
    public void bookNow() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Confirms only when the first attached fragment is the TV-mounting summary; otherwise
        // nothing happens.
        Fragment frag = fragments.get(0);
        if(frag instanceof SummaryTvMountingRedesignedFragment) {
            SummaryTvMountingRedesignedFragment summaryFragment = (SummaryTvMountingRedesignedFragment) frag;
            summaryFragment.confirmBooking();
        }
    }

    public String getPricingType()
    {
        return isHourly() ? "PricingCityHourlyServices.json" : "PricingCityPackageBasedServices.json";
    }

    @Override
    public void showSignInUpOrContinue() {
        // Signed-out users go to login. Signed-in users get the button section back, the top
        // back-stack entry popped, the profile address if there is one, and the service form.
        if (!USER.isLoggedIn()) {
            LoginActivity.start(ServiceTVMountingRedesignActivity.this);
            setTransition(R.anim.slide_in_right);
        } else {
            findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStackImmediate();
            if(USER.getProfile().getAddress()!=null){
                setSelectedAddress(USER.getProfile().getAddress());
            }
            replaceFragment(serviceFragment);
        }
    }

    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);
        getBooking().setAddress(address);
    }


    @Override
    public void confirmDetails() {
        replaceFragment(SummaryTvMountingRedesignedFragment.newInstance(isComplete,getServiceId(),getService().getBookingEvent(),getSummaryFragment(),false),true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK){
            // Address picked from the address screen
            if(requestCode == 102){
                // Only a non-null address advances the flow to the next step; any other result is
                // ignored.
                Address address = data.getParcelableExtra("ADDRESS");
                if(address!=null) {
                    setSelectedAddress(address);
                    onNext();
                }
            }
        }
    }
}
