/*
 * Runs the sanitization booking flow. It builds a sanitization cleaning request, loads the
 * service's price plan, and prices the job from the residence type, room count, cleaning type and
 * area the user entered. The request must exist before anything calls getBooking. updatePriceDTO
 * must have loaded the plan before getPrice or getAddtionalCharges run. confirmDetails shows the
 * redesigned summary, and bookNow forwards to that summary fragment to confirm.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestSanitizationCleaning;
import com.renvobex.app.fragments.SummarySanitizationCleaningFragment;
import com.renvobex.app.fragments.redesign.Step1SanitizationRedesignFragment;
import com.renvobex.app.fragments.redesign.SummarySanitizationRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ServiceSanitizationRedesignActivity extends ServiceRedesignActivity {
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ZohoPricing zohoPricing;
    /**
     * Default cleaning type; getPrice overwrites it with the request's value on every call.
     */
    private String cleaningType = "DC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        // The request must exist before the getBooking calls below and before updatePriceDTO,
        // which also writes to it.
        booking = new RequestSanitizationCleaning();

        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getServiceCategory("Sanitization"));
        getBooking().setTypeOfCleaning(MAPPER.getRenvoBexToZohoName("Sanitization"));

        serviceSwitched = true;
        // Loads the price plan now so getPrice has data before the first step is shown.
        updatePriceDTO();


        serviceFragment = Step1SanitizationRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeFragment();

        init();

    }


    @Override
    public void init() {
        super.init();
        // Stamps the request with the current date and the current time with seconds dropped, so
        // 14:37:52 is stored as 14:37:00.
        Calendar  cal = Calendar.getInstance();
        String  date =  DateUtils.changeFormat(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String time = DateUtils.formatTime(dateFormatter.format(cal.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        getBooking().setRequiredOn(date + " " + time);
        getBooking().setRequiredWhen("10 AM");
    }


    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);
        getBooking().setAddress(address);
    }


    @Override
    public void bookNow() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the first attached fragment is checked, so confirmation happens only when the
        // redesigned summary comes first. Any other fragment makes this a no-op, and at least one
        // fragment must be attached.
        Fragment frag = fragments.get(0);
        if(frag instanceof SummarySanitizationRedesignedFragment) {
            SummarySanitizationRedesignedFragment summaryFragment = (SummarySanitizationRedesignedFragment) frag;
            summaryFragment.confirmBooking();
        }
    }


    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId(service.getLabel());
    }

    @Override
    public RequestSanitizationCleaning getBooking() {
        return (RequestSanitizationCleaning)booking;
    }


    @Override
    public String getPrice() {
        try {
            // Any exception here, such as a null residence type or a missing price plan, is caught
            // below and the price becomes "0".
            String residence = getBooking().getResidenceType().toLowerCase();
            int roomsNo = CUtils.getInt(getBooking().getNoOfRooms());
            cleaningType = getBooking().getCleaningType();
            double area = getBooking().getAreaSqFt();

            double total = 0;
            // Every package is scanned with no break. If several match residence, room count and
            // cleaning type, the last match sets the total; with no match it stays 0.
            if(zohoPricing.getNewPackages()!=null&&zohoPricing.getNewPackages().size()>0) {
                for (int i = 0; i < zohoPricing.getNewPackages().size();i++) {
                    if (zohoPricing.getNewPackages().get(i).getType().equalsIgnoreCase(residence) &&
                            zohoPricing.getNewPackages().get(i).getRooms() == roomsNo &&
                            zohoPricing.getNewPackages().get(i).getCleaningType().equals(cleaningType))
                    {
                        switch (residence) {
                            case "apartment": {
                                total =  zohoPricing.getNewPackages().get(i).getPrice();
                                break;
                            }
                            case "villa": {
                                total =  zohoPricing.getNewPackages().get(i).getPrice();
                                break;
                            }
                            case "office": {
                                // Offices are priced by area, with a different rate beyond the base area
                                if (area > zohoPricing.getNewPackages().get(i).getBaseArea()) {
                                    // Example: base area 1000, base rate 0.5, extra rate 0.3 and
                                    // 1500 sq ft give 0.5*1000 + 500*0.3 = 650. At 800 sq ft the
                                    // else branch gives 0.5*800 = 400.
                                    total = (zohoPricing.getNewPackages().get(i).getBaseAreaPrice() *
                                            zohoPricing.getNewPackages().get(i).getBaseArea()) +
                                            ((area - zohoPricing.getNewPackages().get(i).getBaseArea()) *
                                                    zohoPricing.getNewPackages().get(i).getAdditionalAreaPrice());
                                } else {
                                    total =  zohoPricing.getNewPackages().get(i).getBaseAreaPrice() * area;
                                }
                                break;
                            }

                            // Residence types other than apartment, villa and office price at 0
                            // even when a package matches.
                            default: {
                                break;
                            }
                        }

                    }
                }
            }

            return CUtils.getInt(total)+"";
        } catch (Exception ex) {
            return 0 + "";
        }
    }

    /**
     * Looks up the steam or grout cleaning charge for the current residence type and room count.
     * Unlike getPrice it has no catch, so a missing plan or residence type throws to the caller.
     */
    public int getAddtionalCharges() {
        String residence = getBooking().getResidenceType().toLowerCase();
        int roomsNo = CUtils.getInt(getBooking().getNoOfRooms());

        int addtionalCharge = 0;

        for(int i=0;i<zohoPricing.getNewAdditionalCharges().size();i++){
            // Each entry is round-tripped through JSON so it can be read as the AdditionalCharges
            // model.
            LWPricePlan.AdditionalCharges additionalCharges = JsonUtil.getInstance().fromJson(
                    JsonUtil.getInstance().toJson(zohoPricing.getNewAdditionalCharges().get(i)),LWPricePlan.AdditionalCharges.class);

            // The first match wins; with no match the charge stays 0.
            if(additionalCharges.getType().equalsIgnoreCase(residence) && additionalCharges.getRooms()==roomsNo){
                addtionalCharge = additionalCharges.getSteamOrGroutCleaningCharges();
                break;
            }
        }



        return addtionalCharge;
    }

    @Override
    public Fragment getSummaryFragment() {
        // This summary fragment is passed into the redesigned summary by confirmDetails and into
        // BookingSummaryActivity by showSummary.
        return SummarySanitizationCleaningFragment.newInstance();
    }

    @Override
    public void showSummary(boolean showPriceIfEmpty) {
        BookingSummaryActivity.start(this, isComplete, getServiceId(), getPrice(), getService().getBookingEvent(), getSummaryFragment(), showPriceIfEmpty,0);
    }


    @Override
    public void updatePrices() {
        updatePriceDTO();
        updateCost(isComplete,serviceFragment);
    }

    public void updatePriceDTO(){
        // The flag is set just before it is tested, so each call reloads the plan for the current
        // service id and calls showWallet.
        serviceSwitched = true;
        if(serviceSwitched) {
            zohoPricing =  PRICING.getLWPricePlan(getServiceId());
            showWallet();
        }
        getBooking().setSwitched(true);
    }


    @Override
    public void confirmDetails() {
        replaceFragment(SummarySanitizationRedesignedFragment.newInstance(isComplete,getServiceId(),getService().getBookingEvent(),getSummaryFragment(),false),true);
    }
}
