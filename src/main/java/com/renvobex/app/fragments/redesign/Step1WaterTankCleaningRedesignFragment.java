/*
 * Runs the first step of a water tank cleaning booking. The layout is inflated once, init fills
 * the about-service card, and any click first hides the soft keyboard before the parent handles
 * it. Next always saves and then hands over to the parent. A save recomputes cost and the Next
 * button state only when a booking exists.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.views.AboutServiceView;

public class Step1WaterTankCleaningRedesignFragment extends PlinthZohoRedesignFragment {

    public static Step1WaterTankCleaningRedesignFragment newInstance() {
        Step1WaterTankCleaningRedesignFragment frag = new Step1WaterTankCleaningRedesignFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Inflating only while view is null keeps init from running again when the fragment's
            // view is recreated.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_water_tank_cleaning_step1_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before the parent's click handling, so it does not cover whatever
        // the click opens or changes.
        CUtils.hideKeyboard(getActivity(), getView());
        super.onClick(v);
    }

    @Override
    public void init() {
        super.init();
        AboutServiceView aboutService = view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our Water Tank Cleaning Service", getString(R.string.about_water_tank), R.drawable.card_water_tank, "Our water tank cleaning service includes:");
        aboutService.setReadMoreDetails(((ServiceRedesignActivity) getActivity()), getServiceActivity().getService());

    }

    @Override
    public void onNextRequest() {
        // No validation runs here before the parent's onNextRequest; the current form state is
        // simply saved first.
        saveStep();
        super.onNextRequest();
    }

    @Override
    public void saveStep() {
        // Without a booking the save is skipped entirely, including the cost update and the Next
        // button refresh.
        if (getBooking() != null) {
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());
        }
    }
}
