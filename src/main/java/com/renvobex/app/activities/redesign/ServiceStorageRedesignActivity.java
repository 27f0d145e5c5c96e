/*
 * Runs the storage flow as a quote request only. It builds a quote request with one step fragment,
 * marks the flow as a quote, and hides the price summary and plain details link in favour of the
 * bold details link.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.fragments.SummaryStorageFragment;
import com.renvobex.app.fragments.redesign.Step1StorageRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryStorageRedesignedFragment;
import com.renvobex.app.utils.app.ServicesUtil;

public class ServiceStorageRedesignActivity extends ServiceRedesignActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        booking = new RequestQuotes();
        serviceFragment = Step1StorageRedesignFragment.newInstance();
        setQuote(true);
        init();
        tvSummary.setVisibility(View.GONE);
        findViewById(R.id.tvViewDetails).setVisibility(View.GONE);
        findViewById(R.id.tvViewBoldDetails).setVisibility(View.VISIBLE);
        hidePrice();

    }



    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);
        // Stored on the activity only; the quote request is not given the address in this class.
        selectedAddress=address;
    }


    @Override
    void isCreditCardAdded() {
        // Fixes the step count at two.
        totalStepNumbers=2;
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId(service.getLabel());
    }

    @Override
    public RequestQuotes getBooking() {
        return (RequestQuotes)booking;
    }


    @Override
    public Fragment getSummaryFragment() {
        return SummaryStorageFragment.newInstance();
    }

    @Override
    public void confirmDetails() {
        replaceFragment(SummaryStorageRedesignedFragment.newInstance(isComplete,getServiceId(),getService().getBookingEvent(),getSummaryFragment(),false),true);
    }


}
