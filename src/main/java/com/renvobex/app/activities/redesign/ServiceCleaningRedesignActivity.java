/*
 * Drives the home-cleaning booking flow. onCreate builds a RequestCleaningService stamped with the
 * cleaning service id, the current date and minute, a placeholder payment method and a 10 AM slot.
 * It then sets up the cleaning, date-and-time and subscription fragments and prices the booking.
 * The inherited booking field is shared by every method and is read back through getBooking's
 * cast. Price refreshes run updatePriceDTO and then updateCost, and the coupon comes from the
 * saved promo preference or a new-customer default. confirmDetails shows a redesigned summary
 * fragment whose confirmBooking bookNow triggers, while showSummary opens a separate summary
 * activity.
 */
package com.renvobex.app.activities.redesign;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestCleaningService;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.fragments.SummaryCleaningFragment;
import com.renvobex.app.fragments.redesign.CleaningRedesignSubscriptionFragment;
import com.renvobex.app.fragments.redesign.HomeCleaningFragment;
import com.renvobex.app.fragments.redesign.SummaryCleaningRedesignedFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ServiceCleaningRedesignActivity extends ServiceRedesignActivity {

    /**
     * Same pattern the DateUtils calls below parse back, so the date and time slices come from one
     * formatted timestamp.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ZohoPricing zohoPricing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        // The booking must exist before any getBooking() call, including the one inside
        // updatePriceDTO.
        this.booking = new RequestCleaningService();
        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory("Home Cleaning"));


        Calendar calendar = Calendar.getInstance();

        String presentDate = DateUtils.changeFormat(dateFormatter.format(calendar.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // requiredOn keeps the current date and minute with the seconds forced to zero, so a time
        // of 14:37:52 yields "14:37:00" after the date part.
        String time = DateUtils.formatTime(dateFormatter.format(calendar.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(presentDate + " " + time);
        // The requested slot is fixed at 10 AM, independent of the timestamp stored in requiredOn.
        getBooking().setRequiredWhen("10 AM");

        serviceFragment = HomeCleaningFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();

        serviceCleaningSubscriptionFragment = CleaningRedesignSubscriptionFragment.newInstance();


        // Runs after the booking is created, because updatePriceDTO writes the switched flag onto
        // it.
        updatePriceDTO();
        init();

    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * The saved "last_promo" code takes priority. HCJAN40 is honoured only for new customers, and
     * when it is refused the method returns without clearing the preference. An applied code is
     * copied onto the booking and flagged as added, and the preference is emptied so the code is
     * not applied twice.
     */
    @Override
    public void applyPromoCode() {
        String couponCode = Preferences.getString("last_promo");
        if (!CUtils.isEmpty(couponCode) ) {
            if(couponCode.equals("HCJAN40")){
                if(!USER.getProfile().getIsNewCustomer()){
                    return;
                }
            }
            RequestCreateZohoBooking zohoBooking = getBooking();
            zohoBooking.setCouponCode(couponCode);
            zohoBooking.setCouponAdded(true);
            this.setBooking(zohoBooking);
            Preferences.update("last_promo", "");
        } else if(USER.getProfile().getIsNewCustomer()) {
            // With no saved code, a new customer gets OC50 by default and an existing customer
            // gets no coupon.
            RequestCreateZohoBooking zohoBooking = getBooking();
            zohoBooking.setCouponCode("OC50");
            zohoBooking.setCouponAdded(true);
            this.setBooking(zohoBooking);
            Preferences.update("last_promo", "");
        }
    }
    @Override
    public void showSummary() {
        showSummary(false);
    }

    @Override
    public void showSummary(boolean clear) {
        // Passes the completion state, service id, booking event and inner summary fragment to the
        // summary activity, forwarding clear unchanged.
        BookingSummaryActivity.start(this, isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), clear);

    }

    @Override
    public void updatePrices() {
        // Reloads the plan first so updateCost works from current pricing.
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    /**
     * Marks the booking as switched, loads the plan for the cleaning id from
     * PRICING.getLWPricePlan and shows the wallet.
     */
    public void updatePriceDTO() {


        this.serviceSwitched = true;
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();

        getBooking().setSwitched(serviceSwitched);
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummaryCleaningFragment.newInstance();
    }

    @Override
    public void setSubscription(boolean isSubscribale) {
        super.setSubscription(isSubscribale);
        this.isSubscribale = isSubscribale;

    }

    /**
     * Calls the parent setter and then setSubscription, so both parent methods run and the local
     * isSubscribale field ends up equal to the argument.
     */
    @Override
    public void setSubscribale(boolean isSubscribale) {
        super.setSubscribale(isSubscribale);
        setSubscription(isSubscribale);
    }

    @Override
    public RequestCleaningService getBooking() {
        // Holds only because onCreate stores a RequestCleaningService in booking; any other type
        // would make this cast throw ClassCastException.
        return ((RequestCleaningService) booking);
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getCleaningId();
    }

    @Override
    public void setSelectedAddress(Address address) {
        // Keeps the activity's selected address and the booking's address in step.
        super.setSelectedAddress(address);
        getBooking().setAddress(address);

    }

    @Override
    public void confirmDetails() {
        // Wraps the inner SummaryCleaningFragment from getSummaryFragment in the redesigned
        // summary screen.
        SummaryCleaningRedesignedFragment cleaningFragment = (SummaryCleaningRedesignedFragment) SummaryCleaningRedesignedFragment.newInstance(isComplete,
                getServiceId(),
                getService().getBookingEvent(), getSummaryFragment(), false);

        replaceFragment(cleaningFragment, true);
    }

    @Override
    public void bookNow() {
        // Only the first fragment in the manager's list is checked; if it is not the redesigned
        // summary, nothing is booked.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment instanceof SummaryCleaningRedesignedFragment) {
            ((SummaryCleaningRedesignedFragment) fragment).confirmBooking();
        }
    }


    @Override
    public boolean isMultipleDayBooking() {
        // A multiple-day booking is one whose frequency is MULTIPLE_TIMES_WEEK, compared
        // case-insensitively.
        return getBooking().getFrequency().equalsIgnoreCase("MULTIPLE_TIMES_WEEK");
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
