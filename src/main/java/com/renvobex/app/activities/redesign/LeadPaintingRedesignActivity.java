/*
 * Adapts the lead flow for painting requests. It builds a RequestCreateLeadPainting, uses the
 * painting lead fragment as the first step and DateTimePaintingLeadFragment as the second, and
 * starts a date/time fetch once setup is done. Choosing an address also writes the address and its
 * service city id into the lead's household request model.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestCreateLeadPainting;
import com.renvobex.app.fragments.SummaryLeadPaintingFragment;
import com.renvobex.app.fragments.redesign.DateTimePaintingLeadFragment;
import com.renvobex.app.fragments.redesign.LeadPaintingRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryPaintingQuotesRedesignedFragment;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class LeadPaintingRedesignActivity extends LeadGenRedesignActivity {

    public String selectedPaintingType;
    public String homeSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the lead, and the lead before init, because init may call
        // setSelectedAddress, which writes into getLead().
        setContentView(R.layout.activity_lead);
        lead = new RequestCreateLeadPainting();
        serviceFragment = LeadPaintingRedesignFragment.newInstance();

        serviceFragment2 = DateTimePaintingLeadFragment.newInstance();
        ((LeadPaintingRedesignFragment) serviceFragment).intentServiceType = getIntent().getStringExtra("Type");
        init();

        // The request runs after init; getDateAndTime posts it to the main looper, so it executes
        // once onCreate has returned.
        getDateAndTime("MI");
    }

    /**
     * The address must be non-null; after storing it, this writes its requestable form and a
     * one-element list holding its service city id into the lead.
     */
    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);

        getLead().getHouseholdRequestModel().setAddress(address.getRequestableAddress());

        List<Integer> serviceLocationIds = new ArrayList<>();
        serviceLocationIds.add(LocationUtils.getServiceCityIdForCity(address.getCity()));
        getLead().getHouseholdRequestModel().setServiceLocationIdsToAdd(serviceLocationIds);
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummaryLeadPaintingFragment.newInstance();
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getPaintingId();
    }

    /**
     * Narrows the return type; this is valid only while lead holds the painting request created in
     * onCreate.
     */
    @Override
    public RequestCreateLeadPainting getLead() {
        return (RequestCreateLeadPainting) super.getLead();
    }

    /**
     * Replaces the current step with the painting quotes summary, passing completeness, the
     * painting service id and getSummaryFragment; getService() must be non-null.
     */
    @Override
    public void confirmDetails(){

        replaceFragment(SummaryPaintingQuotesRedesignedFragment.newInstance(isComplete, getServiceId(),
                getService().getBookingEvent(), getSummaryFragment(), false), true);

    }
}
