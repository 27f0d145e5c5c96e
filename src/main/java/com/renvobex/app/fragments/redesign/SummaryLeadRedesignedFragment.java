/*
 * Shows the confirmation screen for a lead before it is submitted: summary rows, the lead's
 * address as text and a map marker, and a note on what happens next. The lead sits in a static
 * field shared by every instance and is read through getLead. init wires the list and requests the
 * map, and onResume refreshes the address text. onMapReady draws the marker once both a map and a
 * geolocated address are present. Editing the address opens AddressActivity, whose result replaces
 * the lead's address and triggers a redraw.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.adapters.redesign.SummaryRedesignedAdapter;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.databinding.FragmentSummaryQuotesRedesignBinding;
import com.renvobex.app.fragments.ThankyouFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SummaryLeadRedesignedFragment extends LeadRedesignFragment implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Zoom level used when centring the camera on the address marker.
     */
    public static int CAM_ZOOM_LEVEL=18;
    /**
     * Static, so every instance and subclass reads the same lead; getLead returns it and address
     * edits write into it.
     */
    protected  static RequestCreateLead booking;
    FragmentSummaryQuotesRedesignBinding v;
    SummaryRedesignedAdapter adapter;
    /**
     * The adapter is bound to this exact list object, so setSummaryList changes it in place rather
     * than replacing it.
     */
    List<SummaryItem> list=new ArrayList<>();
    List<SummaryItem> paymentBreakdown=new ArrayList<>();
    boolean isScreenLoaded=false;
    View view;
    boolean showSummaryOnly=false;
    boolean isBookingComplete=true;
    boolean isLoadingPrice=false;

    double totalTax;
    String bookingEvent;
    int serviceId;
    double cost;

    public SummaryLeadRedesignedFragment(){}

    GoogleMap googleMap;
    SupportMapFragment mapFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            v = DataBindingUtil.inflate(inflater, R.layout.fragment_summary_quotes_redesign, container, false);
            init();
        }catch (Exception e){
            backToHome();
        }
        return v != null ? v.getRoot() : null;
    }

    public void init(){
        getLeadActivity().setTitle("Confirm Details & Submit Request");
        v.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter =new SummaryRedesignedAdapter(getContext(), list);
        v.rv.setAdapter(adapter);
        v.rv.setNestedScrollingEnabled(false);
        v.ivEditAddress.setOnClickListener(this);
        // The map fragment must exist in the layout; the map itself arrives later in onMapReady.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.googleMaps);
        mapFragment.getMapAsync(this);
        long time=(new Date()).getTime();
        // Stores the summary visit time in seconds, milliseconds divided by 1000, under an
        // attribute keyed by bookingEvent.
        AnalyticsUtils.updateUserAttribute(getActivity(), "summary_"+bookingEvent+"_at", time/1000);
        setWhatsNext("We've received your request and will send you quotes from our partners shortly! You will be able to view your quotes in the app in the MY JOBS section. Your quotes will also be emailed to you. We may reach out if we have any questions about your request, so we can ensure we get you quotes that are best suited to your needs.");
    }
    /**
     * Needs init to have created the adapter first; the rows are copied into the bound list and
     * the whole list is redrawn.
     */
    public void setSummaryList(List<SummaryItem> list){
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    public void setImage(int resId){
        v.ivService.setImageResource(resId);
    }

    @Override
    public RequestCreateLead getLead() {
        return booking;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any failure here, such as a missing lead or household model, is only logged, so the
        // screen still resumes.
        try {
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Summary", getSummary());
            if(getLead().getHouseholdRequestModel().getAddress()!=null){
                Address address =getLead().getHouseholdRequestModel().getAddress().getSimpleAddress();
                // Apartment and building are joined by a space, the rest by commas.
                v.tvAddress.setText(address.getApartment()+" "+address.getBuilding()+", "+address.getArea()+", "+address.getCity());
            }

        } catch (Exception e) {
            Log.d("Handler", "Exception Occurred:SummaryFragment");
            e.printStackTrace();
        }
    }

    /**
     * Summary text sent with the analytics page event; empty by default.
     */
    public String getSummary(){
        return "";
    }

    public void submitRequest() {};

    public void logEventsOnResponse(boolean isSuccess,String message){ }

    public Fragment getThankyouFragment(){
        return ThankyouFragment.newInstance();
    }

    @Override
    public void onClick(View view) {
        try {
            // The keyboard is hidden before any action. A missing address makes changeAddress
            // throw, and the exception is caught and logged here.
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (view.getId()) {
                case R.id.ivEditAddress:
                    changeAddress();
                    break;
            }
        }catch (Exception ex){
            LOGGER.log(this,ex);

        }
    }


    public void changeAddress(){
        // Passes the current city, service and existing address; the picked address is handled in
        // onActivityResult.
        AddressActivity.start(SummaryLeadRedesignedFragment.this, USER.getCurrentCityId(),getServiceId(),true,true,getLead().getHouseholdRequestModel().getAddress().getSimpleAddress(),getLeadActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void setWhatsNext(int resId){
        // Resolves the string resource and delegates to the text overload.
        setWhatsNext(getString(resId));
    }

    public void setWhatsNext(String whatsNext) {
        v.tvWhatsNext.setText(whatsNext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 102 are handled, and a missing ADDRESS extra
        // leaves the lead unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    data.getBooleanExtra("ADDRESS_ADDED",false);
                    Address address= data.getParcelableExtra("ADDRESS");
                    if(address!=null){
                        getLead().getHouseholdRequestModel().setAddress(address.getRequestableAddress());
                        // Redraws with the stored map. If the map is not ready yet, this is null
                        // and the map section is hidden.
                        onMapReady(googleMap);
                    }

                    break;
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null map never overwrites a stored one, so redraws from onActivityResult can reuse the
        // last map delivered.
        if(googleMap!=null) this.googleMap=googleMap;
        // All three must be present to show the map; otherwise the map section is hidden.
        if(getLead().getHouseholdRequestModel().getAddress()!=null && googleMap!=null && getLead().getHouseholdRequestModel().getAddress().getAddressGeolocation()!=null) {
            v.lytMap.setVisibility(View.VISIBLE);
            // The map is stored before this check, so onActivityResult can redraw it later.
            this.googleMap=googleMap;
            // Latitude and longitude arrive as strings and are parsed as doubles.
            LatLng position = new LatLng(Double.parseDouble(getLead().getHouseholdRequestModel().getAddress().getAddressGeolocation().getLatitude()), Double.parseDouble(getLead().getHouseholdRequestModel().getAddress().getAddressGeolocation().getLongitude()));
            // Clearing first keeps a single marker when the address changes.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(position).draggable(false).icon(CUtils.bitmapDescriptorFromVector(getActivity(), R.drawable.ic_maps_marker)));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, CAM_ZOOM_LEVEL));
        }else{
            v.lytMap.setVisibility(View.GONE);
        }
    }
}
