/*
 * Adapts the lead flow for handyman requests. It builds a RequestCreateLeadHandyman, uses the
 * handyman lead fragment as the first step and DateTimeNewDesignLeadFragment as the second, and
 * supplies its own summary screens. Choosing an address also writes the address and its service
 * city id into the lead's household request model.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestCreateLeadHandyman;
import com.renvobex.app.fragments.SummaryLeadHandymanFragment;
import com.renvobex.app.fragments.redesign.DateTimeNewDesignLeadFragment;
import com.renvobex.app.fragments.redesign.LeadHandymanRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryHandymanLeadsRedesignedFragment;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class LeadHandymanRedesignActivity extends LeadGenRedesignActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the base setContentView binds the views that init uses, and lead must
        // exist before init because init may call setSelectedAddress, which writes into getLead().
        setContentView(R.layout.activity_lead);

        // Initialize the lead object and serviceFragment
        lead = new RequestCreateLeadHandyman();
        serviceFragment = LeadHandymanRedesignFragment.newInstance();
        serviceFragment2 = DateTimeNewDesignLeadFragment.newInstance();
            ((LeadHandymanRedesignFragment) serviceFragment).intentServiceType = getIntent().getStringExtra("Type");
        init();
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummaryLeadHandymanFragment.newInstance();
    }

    /**
     * The address must be non-null. It is stored first; then its requestable form and a
     * one-element list holding its service city id are written into the lead.
     */
    @Override
    public void setSelectedAddress(Address address) {
        super.setSelectedAddress(address);

        getLead().getHouseholdRequestModel().setAddress(address.getRequestableAddress());

        // Set service locationIds for the new handyman request object
        List<Integer> serviceLocationIds = new ArrayList<>();
        serviceLocationIds.add(LocationUtils.getServiceCityIdForCity(address.getCity()));
        getLead().getHouseholdRequestModel().setServiceLocationIdsToAdd(serviceLocationIds);
    }

    /**
     * The service id is looked up by the name Handyman; it is used for service location filtering
     * and passed to the summary screens.
     */
    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId("Handyman");
    }

    /**
     * Narrows the return type; this is valid only while lead holds the handyman request created in
     * onCreate.
     */
    @Override
    public RequestCreateLeadHandyman getLead() {
        return (RequestCreateLeadHandyman) super.getLead();
    }

    @Override
    public void confirmDetails(){

        replaceFragment(SummaryHandymanLeadsRedesignedFragment.newInstance(isComplete, getServiceId(),
                getService().getBookingEvent(), getSummaryFragment(), false), true);

    }

}
