/*
 * Builds the maintenance (handyman) lead form: a sub-service picked from a dropdown list, plus a
 * residence type and bedroom count picked from two carousels. init wires the views and listeners
 * once, after updateServiceType has applied any service preselected through intentServiceType.
 * Every selection ends in saveStep, which rebuilds the household request from the current widgets,
 * stores the lead on the activity, passes it on through the parent and refreshes the next-button
 * state.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.LeadGenRedesignActivity;
import com.renvobex.app.adapters.SearchAreaAdapter;
import com.renvobex.app.adapters.SubServicesDropdown;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.dal.models.requests.RequestCreateLeadHandyman;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;

import java.util.ArrayList;
import java.util.List;

public class LeadHandymanRedesignFragment extends PlinthLeadRedesignFragment implements SearchAreaAdapter.OnClickListener, SubServicesDropdown.OnClickListener {
    /**
     * Sub-service id sent with the lead; it must stay a numeric string because saveStep parses it
     * with Integer.parseInt.
     */
    String typeOfHandyman = "0";
    String typeOfHandymanTitle = "AC and heating";
    AutoCompleteTextView typeOfHanyman;
    RecyclerView rvServices;
    SubServicesDropdown adapter;
    /**
     * Backing list shared with the adapter; it is filled in place by showSubServices and cleared
     * in itemClicked, so the adapter only sees changes through notifyDataSetChanged.
     */
    List<String> listOfService = new ArrayList<>();
    /**
     * Read only by updateServiceType, which init calls, so it has to be set before the view is
     * first created.
     */
    public String intentServiceType = "";
    CarouselViewNewForm bedroomsTab;
    int noOfBedrooms, typeOfHome;
    CarouselViewNewForm residenceTab;

    /**
     * used by fragment activity to create a new LeadHandymanRedesignFragment
     *
     * @return a new LeadHandymanRedesignFragment instance
     */
    public static LeadHandymanRedesignFragment newInstance() {
        return new LeadHandymanRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The null check keeps inflation and init to one run per fragment instance; later
            // calls return the view already built.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_lead_handyman_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    public void updateServiceType() {
        // Matches case-insensitively against the Maintenance titles and takes the id at the same
        // index from getSubserviceIds, so both lists must keep the same order. The first match
        // wins; with empty input or no match the defaults "0" and "AC and heating" stay.
        if (!CUtils.isEmpty(intentServiceType)) {
            List<String> listOfServiceTitle = ServicesUtil.getSubserviceTitles("Maintenance");
            for (int i = 0; i < listOfServiceTitle.size(); i++) {
                if (intentServiceType.equalsIgnoreCase(listOfServiceTitle.get(i))) {
                    typeOfHandyman = (String) ServicesUtil.getSubserviceIds("Maintenance").get(i);
                    typeOfHandymanTitle = intentServiceType;
                    return;
                }
            }
        }
    }

    @Override
    public void init() {
        super.init();
        // Runs before the title is written into the field below, so a preselected service is what
        // the user sees.
        updateServiceType();
        typeOfHanyman = (AutoCompleteTextView) view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHanyman.setText(typeOfHandymanTitle);
        rvServices = (RecyclerView) view.findViewById(R.id.rvServices);
        adapter = new SubServicesDropdown(getContext(), listOfService, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvServices.setLayoutManager(layoutManager);
        rvServices.setAdapter(adapter);

        tvDescriptionLabel.setText("Please describe the job in much detail as possible");

        AboutServiceView aboutService = (AboutServiceView) view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our custom maintenance quote", getString(R.string.about_maintenance_quote),
                R.drawable.handy,
                "How to use our maintenance lead service:");
        aboutService.setReadMoreDetails((LeadGenRedesignActivity) getActivity(), getLeadActivity().getService());

        getLeadActivity().setCurrentStep(1);
        // Opening refills the list from the Maintenance titles; closing only hides it and leaves
        // the entries in place.
        typeOfHanyman.setOnClickListener(view1 -> {
            if (rvServices.getVisibility() == View.GONE)
                showSubServices();
            else
                rvServices.setVisibility(View.GONE);
        });


        bedroomsTab = (CarouselViewNewForm) view.findViewById(R.id.lytNoOfBedrooms);

        bedroomsTab.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String key, String selected) {
                // Example: residence "Apartment" with "2" tapped looks up "size_of_apartment" with
                // "2BR"; any other residence uses "size_of_villa".
                boolean isApartment = "Apartment".equalsIgnoreCase(residenceTab.getSelectedItem());
                noOfBedrooms = MAPPER.getValueToConstant(isApartment ? "size_of_apartment" : "size_of_villa", getRooms(selected));
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "no_of_beds", selected);
            }
        });

        residenceTab = (CarouselViewNewForm) view.findViewById(R.id.lytResidenceType);
        residenceTab.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String key, String selected) {
                typeOfHome = MAPPER.getValueToConstant("type_of_home_to_paint", selected);
                boolean isApartment = "Apartment".equalsIgnoreCase(selected);
                // The bedroom choices differ by residence type, so the list is swapped first and
                // the size is recomputed from whatever the carousel selects after the swap.
                bedroomsTab.setList(isApartment ? R.array.how_many_rooms_apartment : R.array.how_many_rooms);
                noOfBedrooms = MAPPER.getValueToConstant(isApartment ? "size_of_apartment" : "size_of_villa", getRooms(bedroomsTab.getSelectedItem()));
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "residence_type", selected);
            }
        });

        saveStep();
    }

    private void showSubServices() {
        listOfService.clear();
        listOfService.addAll(ServicesUtil.getSubserviceTitles("Maintenance"));
        adapter.notifyDataSetChanged();
        rvServices.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the MAPPER key: "Studio" stays as is, and anything else gets "BR" appended, so "3"
     * becomes "3BR".
     */
    public String getRooms(String value) {
        if (value.equalsIgnoreCase("Studio"))

            return value;
        else
            return value + "BR";
    }

    @Override
    public void saveStep() {
        RequestCreateLead bookingData = getLead();
        // getLead yields null when the host is not a LeadGenRedesignActivity; nothing is saved
        // then.
        if (bookingData == null) {
            return;
        }

        // Fallback used when residenceTab is not yet set or the bedroom item matches no case
        // below.
        String movingSizeId = "10";
        if (residenceTab != null && residenceTab.getSelectedItem().equalsIgnoreCase("Villa")) {
            // Villa sizes "2" to "5" map to "5" to "8"; a villa "Studio" or "1" keeps "10".
            switch (bedroomsTab.getSelectedItem()) {
                case "2":
                    movingSizeId = "5";
                    break;
                case "3":
                    movingSizeId = "6";
                    break;
                case "4":
                    movingSizeId = "7";
                    break;
                case "5":
                    movingSizeId = "8";
                    break;
            }
        } else if (residenceTab != null) {
            // Any residence other than Villa uses this table: "Studio" maps to "9", and "1" to "5"
            // map to the same digit.
            switch (bedroomsTab.getSelectedItem()) {
                case "Studio":
                    movingSizeId = "9";
                    break;
                case "1":
                    movingSizeId = "1";
                    break;
                case "2":
                    movingSizeId = "2";
                    break;
                case "3":
                    movingSizeId = "3";
                    break;
                case "4":
                    movingSizeId = "4";
                    break;
                case "5":
                    movingSizeId = "5";
                    break;
            }
        }

        bookingData.getHouseholdRequestModel().setMovingSizeId(movingSizeId);
        // Example: bedrooms "2" and residence "Villa" give "2 BR Villa".
        bookingData.getHouseholdRequestModel().setSizeOfHome(bedroomsTab.getSelectedItem() + " BR " + residenceTab.getSelectedItem());

        List<Integer> services = new ArrayList<>();
        services.add(Integer.parseInt(typeOfHandyman));
        bookingData.getHouseholdRequestModel().setServiceIds(services);

        setLead(bookingData);
        // The lead is stored on the activity before the parent hands it to SummaryFragment, and
        // completeness is only evaluated afterwards.
        super.saveStep();
        updateForm(isComplete());
        formListener.updateNextState(isComplete());
    }

    /**
     * check if all information is valid
     *
     * @return true if valid, false otherwise
     */
    @Override
    public boolean isValid() {
        // An empty description shakes the field, shows a toast and stops before the parent's
        // checks run.
        if (CUtils.isEmpty(etDescription)) {
            AnimUtil.shake(etDescription);
            showToast("Please enter the job detail");
            return false;
        }
        return super.isValid();
    }

    /**
     * get LeadHandyman instance hold in activity
     *
     * @return an instance of lead
     */
    @Override
    public RequestCreateLeadHandyman getLead() {
        return (RequestCreateLeadHandyman) super.getLead();

    }

    @Override
    public void itemClicked(String value) {
        typeOfHanyman.setText(value);
        // The index must be read before the list is cleared below. A value not in the list leaves
        // the previous id, although the field already shows the new text.
        int index = listOfService.indexOf(value);
        if (index >= 0) {
            typeOfHandyman = (String) ServicesUtil.getSubserviceIds("Maintenance").get(index);
            typeOfHandymanTitle = value;
        }
        listOfService.clear();
        adapter.notifyDataSetChanged();
        rvServices.setVisibility(View.GONE);
        saveStep();
    }
}
