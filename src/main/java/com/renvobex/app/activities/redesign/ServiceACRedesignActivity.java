/*
 * Runs the AC cleaning booking flow on top of ServiceRedesignActivity. onCreate creates a
 * RequestACServicing, fills in its service id and name, loads pricing, sets the step-1 and
 * date/time fragments, and calls init, which fills in the default payment method and requested
 * time. getPrice works out the total from the loaded pricing lists, using residence type and unit
 * count, plus a per-unit oxyclean charge. updateBasicBookingData switches the service type and
 * reloads pricing, and bookNow hands confirmation to the summary fragment.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestACServicing;
import com.renvobex.app.fragments.SummaryACServicingFragment;
import com.renvobex.app.fragments.redesign.Step1ACServicingRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryACCleaningRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ServiceACRedesignActivity extends ServiceRedesignActivity {

    ZohoPricing zohoPricing;
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Chooses how getServiceId looks up the id. The deep-coil and duct types use the service code,
     * while the default "Regular AC Cleaning" and any other value use the label.
     */
    public String serviceType = "Regular AC Cleaning";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        // Must be created before any getBooking call, because getBooking casts this field to
        // RequestACServicing.
        booking = new RequestACServicing();

        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getRenvoBexToZohoName(service.getName()));

        // Loads zohoPricing, which getPrice reads; until this runs zohoPricing is null.
        updatePriceDTO();
        serviceFragment = Step1ACServicingRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();
        init();
    }

    @Override
    public int getServiceId() {
        switch (this.serviceType) {
            case "AC Deep Coil Cleaning":
                return ServicesUtil.getServiceId(service.getServiceCode());

            case "AC Duct Cleaning and Sanitization":
                return ServicesUtil.getServiceId(service.getServiceCode());

            case "Regular AC Cleaning":
                return ServicesUtil.getServiceId(service.getLabel());

            default:
                return ServicesUtil.getServiceId(service.getLabel());
        }
    }

    @Override
    public void updatePrices(String type) {
        SupportedService srv = ServicesUtil.getServiceDetails(this, type);
        // An unknown type leaves the current service unchanged.
        service = (srv == null) ? service : srv;
    }

    public void updateBasicBookingData(String type) {
        SupportedService srv = ServicesUtil.getServiceDetails(this, type);
        service = (srv == null) ? service : srv;
        // The service is replaced first, so getServiceId and the pricing lookup below use the new
        // service.
        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory(service.getName()));
        // getPricePlan reloads pricing and refreshes the cost through updatePrices, and the
        // following updatePriceDTO loads the pricing and sets the switched flag once more.
        getPricePlan();
        updatePriceDTO();
    }

    public void getPricePlan() {
        updatePrices();
    }

    @Override
    public RequestACServicing getBooking() {
        return (RequestACServicing) booking;
    }

    @Override
    public String getPrice() {
        String view = getBooking().getResidenceType();
        // An empty unit count gives a price of "0" without reading the pricing lists.
        if (CUtils.isEmpty(getBooking().getNoOfUnits())) return "0";
        // The lists are indexed by unit count minus one. For example, 3 units in an "Apartment"
        // (matched case-insensitively) reads getApartment().get(2), and any other residence type
        // reads the villa list.
        double charge = ("Apartment".equalsIgnoreCase(view))
                ? zohoPricing.getApartment().get(CUtils.getInt(getBooking().getNoOfUnits()) - 1)
                : zohoPricing.getVilla().get(CUtils.getInt(getBooking().getNoOfUnits()) - 1);

        if (getBooking().isNeedOxyclean()) {
            if (zohoPricing.getMiscCharges().containsKey("oxyClean")) {
                // The per-unit oxyclean charge is multiplied by the unit count: 2 units at 50 adds
                // 100 to the charge and stores 100 on the booking.
                int oxyClean = CUtils.getInt(getBooking().getNoOfUnits()) * zohoPricing.getMiscCharges().get("oxyClean");
                charge += oxyClean;
                getBooking().setOxyCleanCharge(oxyClean);
            }
        }
        return String.valueOf(CUtils.getInt(charge));
    }

    @Override
    public void init() {
        super.init();
        Calendar cal = Calendar.getInstance();
        String currentDate = DateUtils.changeFormat(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // The time is trimmed to "HH:mm" and given ":00", so 14:37 becomes "14:37:00" and
        // requiredOn reads "yyyy-MM-dd 14:37:00".
        String currentTime = DateUtils.formatTime(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(currentDate + " " + currentTime);

        getBooking().setRequiredWhen("10 AM");
    }

    @Override
    public void setSelectedAddress(Address selectedAddress) {
        super.setSelectedAddress(selectedAddress);
        getBooking().setAddress(selectedAddress);
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummaryACServicingFragment.newInstance();
    }

    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete, serviceFragment);
    }

    @Override
    public void bookNow() {
        // Only the first fragment in the manager is checked; if it is not the summary fragment,
        // nothing happens.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment instanceof SummaryACCleaningRedesignedFragment) {
            ((SummaryACCleaningRedesignedFragment) fragment).confirmBooking();
        }
    }

    public void updatePriceDTO() {
        // serviceSwitched is always set to true just before the check, so pricing always comes
        // from PRICING.getLWPricePlan for the current service id, and the wallet is shown.
        serviceSwitched = true;
        if (serviceSwitched) {
            zohoPricing = PRICING.getLWPricePlan(getServiceId());
            showWallet();
        }
        getBooking().setSwitched(serviceSwitched);
    }

    @Override
    public void confirmDetails() {
        // The summary fragment wraps SummaryACServicingFragment from getSummaryFragment and
        // receives the current completion state, service id and booking event.
        replaceFragment(SummaryACCleaningRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);

    }

}
