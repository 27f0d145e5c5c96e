/*
 * Builds the painting lead form: a painting sub-service picked from a dropdown list, plus
 * residence type and bedroom count that are shown and sent only for three whole-home titles. init
 * looks up the views, fills the list from the Painting titles, applies any preselected service
 * through updateServiceType and wires the listeners. Each selection ends in saveStep, which writes
 * or nulls the home fields, copies display strings onto the LeadPaintingRedesignActivity,
 * recomputes the service id from the visible title and refreshes the next-button state.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.LeadGenRedesignActivity;
import com.renvobex.app.activities.redesign.LeadPaintingRedesignActivity;
import com.renvobex.app.adapters.SubServicesDropdown;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;

import java.util.ArrayList;
import java.util.List;

public class LeadPaintingRedesignFragment extends PlinthLeadRedesignFragment implements SubServicesDropdown.OnClickListener{
    /**
     * Recomputed from the visible title in every saveStep and parsed there with Integer.parseInt.
     */
    String typeOfPainting = "1";
    /**
     * Placeholder title; isValid compares against this exact text to tell that no service was
     * chosen.
     */
    String typeOfPaintingTitle = "Select your service";
    List<String> listOfService;
    AutoCompleteTextView autoOfPainting;
    SubServicesDropdown adapter;
    /**
     * Read only by updateServiceType, which init calls, so it must be set before the view is first
     * created.
     */
    public String intentServiceType = "";

    /**
     * used by fragment activity to create a new LeadPaintingRedesignFragment
     *
     * @return a new LeadPaintingRedesignFragment instance
     */
    public static LeadPaintingRedesignFragment newInstance() {
        return new LeadPaintingRedesignFragment();
    }

    CarouselViewNewForm bedroomsTab, residenceTab;
    TextView lblHomeSize, lblResidence;
    RecyclerView rvServices;
    int noOfBedrooms, typeOfHome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Inflation and init run once per instance; later calls return the existing view.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_lead_painting_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();

        autoOfPainting = (AutoCompleteTextView) view.findViewById(R.id.lytTypeOfPainting);
        autoOfPainting.setText(typeOfPaintingTitle);
        lblHomeSize = (TextView) view.findViewById(R.id.lblNoOfBeds);
        lblResidence = (TextView) view.findViewById(R.id.lblTypeOfHome);
        rvServices = (RecyclerView) view.findViewById(R.id.rvServices);
        bedroomsTab = (CarouselViewNewForm) view.findViewById(R.id.lytNoOfBedrooms);
        residenceTab = (CarouselViewNewForm) view.findViewById(R.id.lytResidenceType);
        // Filled once here and handed to the adapter; updateServiceType reads from it, so this
        // assignment has to come before that call.
        listOfService = ServicesUtil.getSubserviceTitles("Painting");
        adapter = new SubServicesDropdown(getContext(), listOfService, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvServices.setLayoutManager(layoutManager);
        rvServices.setAdapter(adapter);
        // Lets the list scroll along with its parent instead of scrolling on its own.
        rvServices.setNestedScrollingEnabled(false);
        // Must follow the view lookups above, because a match rewrites the text field and shows or
        // hides the carousels and their labels.
        updateServiceType();

        AboutServiceView aboutService = (AboutServiceView) view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our custom painting service", getString(R.string.about_painting_quote),
                R.drawable.painting,
                "How to use our painting lead service:");
        aboutService.setReadMoreDetails((LeadGenRedesignActivity) getActivity(), getLeadActivity().getService());

        // Only toggles visibility; the list contents are set once in init and never cleared.
        autoOfPainting.setOnClickListener(view1 -> {
            if (rvServices.getVisibility() == View.GONE)
                rvServices.setVisibility(View.VISIBLE);
            else
                rvServices.setVisibility(View.GONE);
        });

        bedroomsTab.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String key, String selected) {


                // Example: with "Apartment" selected and "2" tapped, the lookup is
                // "size_of_apartment" with "2BR"; any other residence uses "size_of_villa".
                boolean isApartment = "Apartment".equalsIgnoreCase(residenceTab.getSelectedItem());
                noOfBedrooms = MAPPER.getValueToConstant(isApartment ? "size_of_apartment" : "size_of_villa", getRooms(selected));
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "no_of_beds", selected);
            }
        });

        residenceTab.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String key, String selected) {
                typeOfHome = MAPPER.getValueToConstant("type_of_home_to_paint", selected);
                boolean isApartment = "Apartment".equalsIgnoreCase(selected);

                // Apartments and villas offer different bedroom lists, so the list is replaced
                // first and the size is recomputed from the carousel's selection after the swap.
                bedroomsTab.setList(isApartment ? R.array.titles_moving_apartments : R.array.titles_moving_villas);
                noOfBedrooms = MAPPER.getValueToConstant(isApartment ? "size_of_apartment" : "size_of_villa", getRooms(bedroomsTab.getSelectedItem()));
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "residence_type", selected);
            }
        });

        // Seeds both values for an apartment with the current bedroom item, so the first saveStep
        // writes a home type and size before any carousel is tapped.
        typeOfHome = MAPPER.getValueToConstant("type_of_home_to_paint", "apartment");
        noOfBedrooms = MAPPER.getValueToConstant("size_of_apartment", getRooms(bedroomsTab.getSelectedItem()));
        saveStep();
    }

    public void updateServiceType() {
        // The first case-insensitive title match wins; empty input or no match leaves the "Select
        // your service" placeholder, which isValid then rejects.
        if (!CUtils.isEmpty(intentServiceType)) {
            List<String> listOfServiceTitle = ServicesUtil.getSubserviceTitles("Painting");
            for (int i = 0; i < listOfServiceTitle.size(); i++) {
                if (intentServiceType.equalsIgnoreCase(listOfServiceTitle.get(i))) {
                    typeOfPainting = ServicesUtil.getCustomPaintingId(listOfService.get(i)) + "";
                    typeOfPaintingTitle = listOfServiceTitle.get(i);
                    autoOfPainting.setText(typeOfPaintingTitle);
                    // Only these three titles, compared case-insensitively, show the home size and
                    // residence controls; saveStep and itemClicked test the same set.
                    if (typeOfPaintingTitle.equalsIgnoreCase("exterior painting")||
                            typeOfPaintingTitle.equalsIgnoreCase("home painting")||
                            typeOfPaintingTitle.equalsIgnoreCase("move in move out painting")){
                        bedroomsTab.setVisibility(View.VISIBLE);
                        lblHomeSize.setVisibility(View.VISIBLE);
                        lblResidence.setVisibility(View.VISIBLE);
                        residenceTab.setVisibility(View.VISIBLE);
                    }else{
                        bedroomsTab.setVisibility(View.GONE);
                        lblHomeSize.setVisibility(View.GONE);
                        lblResidence.setVisibility(View.GONE);
                        residenceTab.setVisibility(View.GONE);
                    }
                    return;
                }
            }
        }
    }

    private void showSubServices() {
        rvServices.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * "Studio" is returned unchanged and any other value gets "BR" appended, so "4" becomes the
     * MAPPER key "4BR".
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
        // Without a lead from the host activity nothing is written and the form state is not
        // refreshed.
        if (bookingData != null) {
            bookingData.getHouseholdRequestModel().getPaintingHouseholdRequestModel().setTypeOfHome(typeOfHome);
            bookingData.getHouseholdRequestModel().getPaintingHouseholdRequestModel().setSizeOfHome(noOfBedrooms);
            // For any title outside the three whole-home services, type and size are set to null
            // and the activity's homeSize is emptied, so choices left on the hidden carousels are
            // not sent.
            if (!typeOfPaintingTitle.equalsIgnoreCase("exterior painting")&&
                    !typeOfPaintingTitle.equalsIgnoreCase("home painting")&&
                    !typeOfPaintingTitle.equalsIgnoreCase("move in move out painting")){
                bookingData.getHouseholdRequestModel().getPaintingHouseholdRequestModel().setTypeOfHome(null);
                bookingData.getHouseholdRequestModel().getPaintingHouseholdRequestModel().setSizeOfHome(null);
                ((LeadPaintingRedesignActivity)getLeadActivity()).homeSize = "";
            }else{
                bookingData.getHouseholdRequestModel().getPaintingHouseholdRequestModel().setTypeOfHome(typeOfHome);
                // homeSize joins the two carousel items, e.g. "3" and "Villa" give "3, Villa".
                bookingData.getHouseholdRequestModel().getPaintingHouseholdRequestModel().setSizeOfHome(noOfBedrooms);
                ((LeadPaintingRedesignActivity)getLeadActivity()).homeSize = bedroomsTab.getSelectedItem() + ", " + residenceTab.getSelectedItem();
            }
            ((LeadPaintingRedesignActivity)getLeadActivity()).selectedPaintingType = typeOfPaintingTitle;
            // Recomputed from the field's text on every save, so the id sent in the lead comes
            // from getCustomPaintingId of the visible title rather than from the value itemClicked
            // stored.
            typeOfPainting = ServicesUtil.getCustomPaintingId(autoOfPainting.getText().toString()) + "";
            List<Integer> services = new ArrayList<>();
            services.add(Integer.parseInt(typeOfPainting));
            bookingData.getHouseholdRequestModel().setServiceIds(services);

            setLead(bookingData);
            // The lead is stored on the activity before the parent hands it to SummaryFragment,
            // and completeness is checked afterwards.
            super.saveStep();
            updateForm(isComplete());
            formListener.updateNextState(isComplete());
        }
    }

    /**
     * get lead instance held in activity
     *
     * @return an instance of lead
     */
    @Override
    public RequestCreateLead getLead() {
        return super.getLead();

    }

    /**
     * check if all information is valid
     *
     * @return true if valid, false otherwise
     */
    @Override
    public boolean isValid() {
        // Only the service choice is checked here; super.isValid is not consulted.
        if (typeOfPaintingTitle.equals("Select your service")) {
            showToast("Please select your service");
            AnimUtil.shake(autoOfPainting);
            return false;
        }
        return true;
    }

    @Override
    public boolean isDateTimeValid() {
        // Passes when the form needs no date; otherwise the selected date has to parse.
        return !isDateTimeRequired() || DateUtils.isDateParsable(getSelectedDate());
    }

    @Override
    public void itemClicked(String value) {
        autoOfPainting.setText(value);
        typeOfPaintingTitle = value;
        typeOfPainting = ServicesUtil.getServiceId(value) + "";
        // The same three titles as in updateServiceType decide whether the home controls are
        // shown.
        if (autoOfPainting.getText().toString().equalsIgnoreCase("exterior painting")||
                autoOfPainting.getText().toString().equalsIgnoreCase("home painting")||
                typeOfPaintingTitle.equalsIgnoreCase("move in move out painting")){
            bedroomsTab.setVisibility(View.VISIBLE);
            lblHomeSize.setVisibility(View.VISIBLE);
            lblResidence.setVisibility(View.VISIBLE);
            residenceTab.setVisibility(View.VISIBLE);
        }else{
            bedroomsTab.setVisibility(View.GONE);
            lblHomeSize.setVisibility(View.GONE);
            lblResidence.setVisibility(View.GONE);
            residenceTab.setVisibility(View.GONE);
        }
        // Runs before the analytics call, so the logged id is the one saveStep recomputed from the
        // title; the list is hidden only after both.
        saveStep();
        AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_painting", typeOfPainting);
        rvServices.setVisibility(View.GONE);

    }
}
