/*
 * Runs the small-move flow, which gets its displayed price from a remote moving-price request
 * rather than a local formula. onCreate adds one stepper step for the packages screen, builds the
 * small-move request and loads the price plan. getPriceList reads that plan to offer package
 * prices by moving size. updateCost sends the request once both addresses are set and writes the
 * first returned price into the summary text. confirmDetails then picks a quote or booking
 * summary.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.MovingPrice;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestMovingPrice;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
import com.renvobex.app.fragments.SummarySmallMoveFragment;
import com.renvobex.app.fragments.redesign.BookTruckQuoteOrBookingRedesignFragment;
import com.renvobex.app.fragments.redesign.BookingRedesignFragment;
import com.renvobex.app.fragments.redesign.Step1SmallMoveRedesignFragment;
import com.renvobex.app.fragments.redesign.Step2SmallMoveRedesignFragment;
import com.renvobex.app.fragments.redesign.SummarySmallMoveQuotesRedesignedFragment;
import com.renvobex.app.fragments.redesign.SummarySmallMoveRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeMovingTruckFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSmallMoveRedesignActivity extends ServiceRedesignActivity {
    ZohoPricing zohoPricing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        // One extra step is added for the packages fragment created below, and the stepper is told
        // the new total.
        totalStepNumbers=totalStepNumbers+1;
        stepper.setTotalSteps(totalStepNumbers);

        booking = new RequestSmallMove();

        getBooking().setServiceId(getServiceId());
        getBooking().setService(MAPPER.getRenvoBexToZohoName("Moving"));


        serviceFragment = Step1SmallMoveRedesignFragment.newInstance();
        serviceFragment2 = new UIDateAndTimeMovingTruckFragment();
        packagesFragment = Step2SmallMoveRedesignFragment.newInstance();
        serviceQuoteOrBooking = BookTruckQuoteOrBookingRedesignFragment.newInstance();


        serviceSwitched = true;
        // Loaded in onCreate so getPriceList already has the plan when the package step asks for
        // it.
        updatePriceDTO();


        init();
        hidePrice();
    }

    @Override
    public void getDateAndTime(String dateAndTime) {
        // The passed date and time is ignored; slots are requested with code "MV" for the user's
        // current city.
        vmDateAndTime.createRequest("MV", USER.getCurrentCityCode());
    }



    public void updatePriceDTO(){
        // Always reloads the plan, since the flag is set right before it is tested; this version
        // does not call showWallet.
        serviceSwitched = true;
        if(serviceSwitched) {
            zohoPricing =  PRICING.getLWPricePlan(getServiceId());
        }
        getBooking().setSwitched(true);
    }

    @Override
    public void updateCost(boolean isComplete, BookingRedesignFragment fragment) {
        this.isComplete = isComplete;
        CUtils.enableButton(btnContinue, isComplete);
        // No price request is sent until both the from and to addresses are set, though the button
        // state above is updated either way.
        if (getBooking().getAddress() != null && getBooking().getToAddress()!=null) {
            Service service = ServicesUtil.getService(getServiceId());
            RequestMovingPrice requestPrice = new RequestMovingPrice(service, getBooking());
            // The result arrives in a callback, so tvSummary may change after this method has
            // returned.
            requestPrice.send((outcome, httpCode, message) -> {
                if (outcome != null) {
                    List<MovingPrice> prices = (List<MovingPrice>) outcome.get();
                    if (prices != null && !prices.isEmpty()) {
                        // Only the first returned price is shown. A null outcome or a null or
                        // empty list leaves the text unchanged.
                        tvSummary.setText(prices.get(0).getPrice().getCurrency() + " " + prices.get(0).getPrice().getTotalServicePrice());
                    }

                }
            });
        }
    }


    @Override
    public int getServiceId() {
        // Fixed to the Moving service rather than the current service label.
        return ServicesUtil.getServiceId("Moving");
    }

    @Override
    public RequestSmallMove getBooking() {
        return (RequestSmallMove)booking;
    }

    @Override
    public String getPrice() {
        // Returns whatever price is stored on the request; nothing is computed here.
        return getBooking().getPrice();
    }


    public Map<String, Integer> getPriceList(){
        Map<String, Integer> priceRangeOfSmallPackages = new HashMap<>();

        // Returns an empty map when no plan or packages are loaded. Only packages with move size
        // type "small", in any case, are kept, keyed by moving size; a repeated size keeps the
        // later price.
        if(zohoPricing!=null&&zohoPricing.getNewPackages()!=null&&zohoPricing.getNewPackages().size()>0) {
            for (int i = 0; i < zohoPricing.getNewPackages().size(); i++) {
                if (zohoPricing.getNewPackages().get(i).getMoveSizeType().equalsIgnoreCase("small")) {
                    priceRangeOfSmallPackages.put(zohoPricing.getNewPackages().get(i).getMovingSize(), CUtils.getInt(zohoPricing.getNewPackages().get(i).getPrice()));
                }
            }
        }

        return priceRangeOfSmallPackages;
    }



    @Override
    public void updatePrices() {
        // Only reloads the plan; the server price is refreshed through updateCost, not here.
        updatePriceDTO();

    }

    @Override
    public Fragment getSummaryFragment() {
        return SummarySmallMoveFragment.newInstance();
    }


    @Override
    public void confirmDetails() {
        // Quote mode leads to the quote summary, otherwise to the booking summary.
        if (isQuote()) {
            replaceFragment(SummarySmallMoveQuotesRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
        } else {
            replaceFragment(SummarySmallMoveRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
        }
    }


}
