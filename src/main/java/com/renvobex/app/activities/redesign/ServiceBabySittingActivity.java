/*
 * Drives the babysitting booking. onCreate builds a RequestBabySitting with the service id and a
 * fixed babysitting category, and sets a default date, time and payment method. It then loads
 * pricing and sets the form and date-and-time fragments before calling init. Pricing comes only
 * from the plan stored for the service id, with no city-based fallback. The summary can open as a
 * separate activity through showSummary, or inside this activity through confirmDetails, after
 * which bookNow confirms it.
 */
package com.renvobex.app.activities.redesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestBabySitting;
import com.renvobex.app.fragments.redesign.BabySittingFragment;
import com.renvobex.app.fragments.redesign.SummaryBabySittingFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ServiceBabySittingActivity extends ServiceRedesignActivity {

    private SimpleDateFormat dateFormatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    ZohoPricing zohoPricing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        booking = new RequestBabySitting();
        getBooking().setServiceId(getServiceId());
        // The category is mapped from the fixed name "Babysitting", not from the service's own
        // name.
        getBooking().setService(MAPPER.getServiceCategory("Babysitting"));

        Calendar calendar = Calendar.getInstance();
        String dt = dateFormatter.format(calendar.getTime());
        dt = DateUtils.changeFormat(dt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // The time keeps hours and minutes with zeroed seconds, so 14:37:52 becomes "14:37:00" in
        // the requiredOn value.
        String time = DateUtils.formatTime(dateFormatter.format(calendar.getTime()),
                "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";

        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(dt + " " + time);
        getBooking().setRequiredWhen("10 AM");

        serviceFragment = BabySittingFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();

        // Runs after the request exists, because updatePriceDTO writes the switched flag onto it.
        updatePriceDTO();
        init();
    }

    public void showSummary() {
        showSummary(false);
    }

    @Override
    public void showSummary(boolean w) {
        // Unlike the hourly services, no rate is passed to the summary screen.
        BookingSummaryActivity.start(this, isComplete, getServiceId(),
                getService().getBookingEvent(),
                getSummaryFragment(), w);
    }


    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    public void updatePriceDTO() {
        serviceSwitched = true;
        if (serviceSwitched) {
            // If no plan is stored for the service id, zohoPricing stays null, because nothing
            // else is tried here.
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();
        }

        getBooking().setSwitched(serviceSwitched);
    }

    public Fragment getSummaryFragment() {
        return SummaryBabySittingFragment.newInstance();
    }

    public void setSubscription(boolean subscription) {
        super.setSubscription(subscription);
        this.isSubscribale = subscription;
    }

    /**
     * Sets the base flag, then setSubscription sets it on the base again and copies it into
     * isSubscribale, so both end up equal.
     */
    public void setSubscribale(boolean subscribale) {
        super.setSubscribale(subscribale);
        setSubscription(subscribale);
    }
    public RequestBabySitting getBooking() {
        return (RequestBabySitting) booking;
    }

    public int getServiceId() {
        return ServicesUtil.getServiceId(service.getLabel());
    }

    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);

        getBooking().setAddress(address);
    }

    public void confirmDetails() {
        replaceFragment(SummaryBabySittingFragment.newInstance(
                isComplete, getServiceId(), getService().getBookingEvent(),
                getSummaryFragment(), false), true);
    }

    public void bookNow() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the first fragment is checked. The booking is confirmed only when that fragment is
        // the babysitting summary.
        Fragment fm = fragments.get(0);
        if (fm instanceof SummaryBabySittingFragment) {
            ((SummaryBabySittingFragment) fm).confirmBooking();
        }
    }

    @Override
    public boolean isMultipleDayBooking() {
        // True only when the frequency is "MULTIPLE_TIMES_WEEK", ignoring case.
        return getBooking().getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 102 brings back a chosen address. A non-null address is stored on both the
                // activity and the request, and the flow advances.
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
