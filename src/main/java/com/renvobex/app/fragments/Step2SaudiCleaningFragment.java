/*
 * Second step of a cleaning booking. It lets the user say whether cleaning material is needed and
 * pick extra sub-services, which are shown as checkboxes built from a stored list. Each radio
 * change and each next request calls saveStep, which writes the material choice and the chosen
 * service ids into the shared booking. saveStep also toggles the next button by address presence
 * and refreshes the cost. When moving on, a user who has filled the form but is neither logged in
 * nor signed up is sent to login first.
 */
package com.renvobex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.renvobex.app.R;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.outcomes.SubServices;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class Step2SaudiCleaningFragment extends PlinthSMFragment{

    List<SubServices> subServices = new ArrayList<>();
    RadioGroup rgCleaningMaterial ;
    String cleaningMaterialNeeded;
    FlowLayout lytOtherServices;


    public static Step2SaudiCleaningFragment newInstance() {
        return new Step2SaudiCleaningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The inflated view is kept across view recreations, so init runs only on first
            // inflation and checkboxes and listeners are never added twice.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_saudi_cleaning_step2, container, false);
                init();
            }
        } catch (Exception e) {
            // Any failure while building the screen is logged and the user is returned home
            // instead of seeing a half-built form.
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }


    @Override
    public void onResume() {
        // With no radio choice yet, the material answer defaults to "No", so saveStep never sends
        // a null value.
        cleaningMaterialNeeded=(cleaningMaterialNeeded==null)?"No":cleaningMaterialNeeded;
        // Next is enabled only when an address is selected, re-evaluated each time the fragment
        // returns to the foreground.
        formListener.updateNextState(getSelectedAddress() != null);

        getServiceActivity().setTitle(getServiceActivity().getService().getName());
        super.onResume();
    }

    @Override
    public void init() {
        super.init();

        rgCleaningMaterial = (RadioGroup) view.findViewById(R.id.rgCleaningMaterial);
        rgCleaningMaterial.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbYes) {
                    ((RadioButton) view.findViewById(R.id.rbYes)).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    ((RadioButton) view.findViewById(R.id.rbNo)).setTextColor(ContextCompat.getColor(getActivity(), R.color.unselected));
                    cleaningMaterialNeeded = "YES";
                } else if (checkedId == R.id.rbNo) {
                    ((RadioButton) view.findViewById(R.id.rbYes)).setTextColor(ContextCompat.getColor(getActivity(), R.color.unselected));
                    ((RadioButton) view.findViewById(R.id.rbNo)).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    cleaningMaterialNeeded = "NO";
                }
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Is_Material_Required", cleaningMaterialNeeded);
                // Saving on every radio change keeps the booking and the shown cost in step with
                // the current answer.
                saveStep();
            }
        });

        //Show Other services
        lytOtherServices=(FlowLayout) view.findViewById(R.id.lytOtherServices);
        // The stored sub-service list sets both the checkboxes shown and the ids later used by
        // index in saveStep.
        subServices= (List) Preferences.getList("HOME_CLEANING_OTHER_SERVICES");

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for(int i=0;i<subServices.size();i++){
            // Inflated with no parent, so each checkbox takes its layout params from the
            // FlowLayout when it is added.
            CheckBox chk= (CheckBox) inflater.inflate(R.layout.item_custom_checkbox, null);
            chk.setText(subServices.get(i).getName());
            lytOtherServices.addView(chk);
        }

        // Checkbox changes only recolour, hide the keyboard and log. Their checked state is read
        // later, in saveStep, rather than saved here.
        for(int i=0;i<lytOtherServices.getChildCount();i++){
            CheckBox chk= (CheckBox) lytOtherServices.getChildAt(i);
            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    buttonView.setTextColor(ContextCompat.getColor(getActivity(), (isChecked)?R.color.colorPrimary:R.color.unselected));
                    CUtils.hideKeyboard(getActivity(), view);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Extra_Services", (isChecked)?"Checked: "+buttonView.getText():"Unchecked: "+buttonView.getText());
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        super.onClick(v);
    }

    @Override
    public void onNextRequest() {

        //Login if no login
        if (isFormFilled() && !USER.isLoggedIn() && !USER.hasSignedUp()) {
            LoginActivity.start(this);
            setTransition(R.anim.fade_in);
        } else {
            if (isValid()) {
                saveStep();
                formListener.onNext();
            }
        }
    }

    public String getCleaningMaterialNeeded() {
        // Null or empty becomes "", so the booking field is never null.
        return !( CUtils.isEmpty(cleaningMaterialNeeded))?cleaningMaterialNeeded:"";
    }

    @Override
    public void saveStep() {
        RequestSMBooking smBooking = getBooking();
        if (smBooking != null) {
            smBooking.getHouseHoldModel().getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().setEquipmentNeeded(getCleaningMaterialNeeded());

            //Set services ids
            List<Integer> serviceIds=new ArrayList<>();
            // The main service id always comes first, followed by each checked sub-service. For
            // example, with the second and third boxes checked the list is main, sub1, sub2.
            serviceIds.add(getServiceId());
            for(int i=0;i<lytOtherServices.getChildCount();i++){
                CheckBox sub= (CheckBox) lytOtherServices.getChildAt(i);
                if(sub.isChecked()){
                    // Child index i is matched to subServices index i, which relies on the layout
                    // holding exactly the checkboxes added in init, in the same order.
                    serviceIds.add(subServices.get(i).getId());
                }
            }
            smBooking.getHouseHoldModel().setServiceIds(serviceIds);

            setBooking(smBooking);
            if (getSelectedAddress() != null) {
                formListener.updateNextState(true);
            }else{
                formListener.updateNextState(false);
            }

            // The minimum-charges note is shown only when tax applies to the booking date.
            view.findViewById(R.id.tvMinimumCharges).setVisibility((TaxUtil.isTaxApplicable(getBooking().getBookingDate())) ? View.VISIBLE : View.GONE);
            super.saveStep();
            // Cost is refreshed with the complete flag: an address is selected and the user is
            // logged in or has signed up.
            updateCost(isComplete());
        }
    }

    public boolean isComplete() {
        return (getSelectedAddress() != null && (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")));
    }

    public boolean isFormFilled() {
        return (getSelectedAddress() != null);
    }

}
