/*
 * Sets up the booking flow for water tank cleaning. onCreate builds a RequestCleaning with the
 * service id, category and cleaning type, resolves pricing, creates the two step fragments, and
 * calls init to stamp the current date and time and the default payment and time-slot values.
 * Pricing comes from updatePriceDTO, which updatePrices re-runs before recalculating cost.
 * confirmDetails swaps in the summary fragment, and bookNow later forwards the confirmation to
 * that fragment.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestCleaning;
import com.renvobex.app.fragments.SummaryWaterTankCleaningFragment;
import com.renvobex.app.fragments.redesign.Step1WaterTankCleaningRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryWaterTankCleaningRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ServiceWaterTankCleaningRedesignActivity extends ServiceRedesignActivity {
    ZohoPricing zohoPricing;
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        // booking must be assigned before the getBooking calls below, because getBooking only
        // casts this field.
        booking = new RequestCleaning();
        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory("Cleaning"));
        getBooking().setTypeOfCleaning(MAPPER.getRenvoBexToZohoName("Water Tank Cleaning"));
        updatePriceDTO();
        // Later updatePrices calls take the per-service plan branch of updatePriceDTO.
        serviceSwitched = true;
        serviceFragment = Step1WaterTankCleaningRedesignFragment.newInstance();
        serviceFragment2= new UIDateAndTimeFragment();
        init();
    }

    @Override
    public void init() {
        super.init();
        Calendar calendar=Calendar.getInstance();
        // The date is the current moment cut to its day part, in yyyy-MM-dd form.
        String date= DateUtils.changeFormat(dateFormatter.format(calendar.getTime()),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        // The time keeps only hours and minutes and appends ":00", so requiredOn always has zero
        // seconds.
        String time=DateUtils.formatTime(dateFormatter.format(calendar.getTime()),"yyyy-MM-dd HH:mm:ss","HH:mm")+":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(date+" "+time);
        // The time slot is a fixed value, independent of the current time stamped above.
        getBooking().setRequiredWhen("10 AM");
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId("Water Tank Cleaning");
    }

    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);
        // The address is stored by the superclass and also copied onto the booking sent to the
        // server.
        getBooking().setAddress(address);
    }

    @Override
    public RequestCleaning getBooking() {
        return (RequestCleaning) booking;
    }

    @Override
    public String getPrice() {
        // Reads the zohoPricing set by updatePriceDTO, so it reflects the most recent pricing
        // lookup.
        return String.valueOf(zohoPricing.getSinglePackagePrice());
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummaryWaterTankCleaningFragment.newInstance();
    }

    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    /**
     * When the service is switched, it uses the per-service plan and shows the wallet. Otherwise
     * it uses the city-based package pricing from the named JSON source for the current service
     * label.
     */
    public void updatePriceDTO() {
        if (serviceSwitched) {
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();
        } else {
            zohoPricing = PRICING.getCityBasedPricing(this, "PricingCityPackageBasedServices.json",
                    service.getLabel());
        }
        // If the per-service plan lookup returns null, it falls back to the city-based pricing.
        if (zohoPricing == null) {
            zohoPricing = PRICING.getCityBasedPricing(this, "PricingCityPackageBasedServices.json",
                    service.getLabel());
        }

        // Records which pricing path was used on the booking itself.
        getBooking().setSwitched(serviceSwitched);
    }

    @Override
    public void bookNow() {
        // Only the first fragment in the manager is checked. If that fragment is not the
        // redesigned summary, the call does nothing.
        Fragment frag = getSupportFragmentManager().getFragments().get(0);
        if (frag instanceof SummaryWaterTankCleaningRedesignedFragment) {
            ((SummaryWaterTankCleaningRedesignedFragment) frag).confirmBooking();
        }
    }

    @Override
    public void confirmDetails() {
        // The summary screen wraps the fragment from getSummaryFragment, and passes the completion
        // flag, service id and booking event.
        replaceFragment(SummaryWaterTankCleaningRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
    }
}
