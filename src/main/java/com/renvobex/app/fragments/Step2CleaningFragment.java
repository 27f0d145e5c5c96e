/*
 * Handles the second cleaning booking step: choosing an address, whether cleaning material is
 * needed, and optional extra services loaded from the HOME_CLEANING_OTHER_SERVICES preference
 * list. Radio changes trigger saveStep, which writes the equipment answer and the service ID list
 * into the booking's existing part-time cleaning request, so the previous step must have saved
 * that request first. The address list, scroller and address prompts come from the
 * PlinthSMFragment base. isValid prompts for a missing address or geolocation, and onNextRequest
 * sends users who are neither logged in nor signed up to login before moving on.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.renvobex.app.dal.models.outcomes.Address;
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

public class Step2CleaningFragment extends PlinthSMFragment {

    RadioGroup rgCleaningMaterial;
    FlowLayout lytOtherServices;
    /**
     * Extra services in the order their checkboxes are added; saveStep maps checkbox index i to
     * subServices.get(i).
     */
    List<SubServices> subServices = new ArrayList<>();
    /**
     * Set to "YES" or "NO" by the radio group, and to "No" on resume while it is still null.
     */
    String cleaningMaterialNeeded;

    public static Step2CleaningFragment newInstance() {
        return new Step2CleaningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The view and its listeners are created once and reused by later onCreateView calls.
            if (this.view == null) {
                this.view = inflater.inflate(R.layout.fragment_cleaning_step2, container, false);
                init();
            }
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            backToHome();
        }
        return this.view;
    }

    @Override
    public void onResume() {
        this.cleaningMaterialNeeded = this.cleaningMaterialNeeded == null ? "No" : cleaningMaterialNeeded;
        // Next is enabled only when an address is already selected.
        this.formListener.updateNextState(this.getSelectedAddress() != null);
        getServiceActivity().setTitle(getServiceActivity().getService().getName());
        super.onResume();

    }

    @Override
    public void init() {
        super.init();

        rgCleaningMaterial = (RadioGroup) this.view.findViewById(R.id.rgCleaningMaterial);
        rgCleaningMaterial.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked option gets the primary colour and the other the unselected colour,
                // and the answer is saved at once.
                if (i == R.id.rbYes) {
                    ((RadioButton) view.findViewById(R.id.rbYes)).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    ((RadioButton) view.findViewById(R.id.rbNo)).setTextColor(ContextCompat.getColor(getActivity(), R.color.unselected));
                    cleaningMaterialNeeded = "YES";
                } else if (i == R.id.rbNo) {
                    ((RadioButton) view.findViewById(R.id.rbYes)).setTextColor(ContextCompat.getColor(getActivity(), R.color.unselected));
                    ((RadioButton) view.findViewById(R.id.rbNo)).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    cleaningMaterialNeeded = "NO";
                }

                AnalyticsUtils.logUsabilityEvent(getActivity(), "Is_Material_Required", cleaningMaterialNeeded);
                saveStep();
            }
        });

        lytOtherServices = (FlowLayout) view.findViewById(R.id.lytOtherServices);


        // Adds one checkbox per stored extra service, in list order.
        subServices = (List) Preferences.getList("HOME_CLEANING_OTHER_SERVICES");
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < subServices.size(); i++) {
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_custom_checkbox, null);
            checkBox.setText(subServices.get(i).getName());
            lytOtherServices.addView(checkBox);
        }

        for (int i = 0; i < lytOtherServices.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) lytOtherServices.getChildAt(i);

            // The listener only recolours, hides the keyboard and logs; the checked state is read
            // later by saveStep, so toggling does not save the booking by itself.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    buttonView.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.colorPrimary : R.color.unselected));
                    CUtils.hideKeyboard(getActivity(), Step2CleaningFragment.this.view);

                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Extra_Services", (isChecked ? "Checked: " : "Unchecked: ") + buttonView.getText());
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
        // A chosen address without a logged-in or signed-up user opens login first; otherwise
        // isValid decides, and its failure paths already prompt for an address or geolocation.
        if (isFormFilled() && !USER.isLoggedIn() && !USER.hasSignedUp()) {
            LoginActivity.start(this);
            setTransition(R.anim.fade_in);
        } else if (isValid()) {
            saveStep();
            this.formListener.onNext();
        }
    }

    public String getCleaningMaterialNeeded() {
        // Returns "" rather than null when no answer is stored, so the value written into the
        // booking is never null.
        return (!CUtils.isEmpty(this.cleaningMaterialNeeded) ? this.cleaningMaterialNeeded : "");
    }

    @Override
    public boolean isValid() {
        // Each failing check scrolls to the add-address button or starts the matching prompt, so
        // calling isValid has visible side effects.
        if (selectedAddress == null) {
            this.scroller.scrollTo(0, this.tvAddNewAddress.getBottom());
            getAddressAndContinue(true);
            return false;
        } else if (selectedAddress.getAddressGeolocation() == null) {
            this.scroller.scrollTo(0, this.tvAddNewAddress.getBottom());
            getGeolocationAddressAndContinue(selectedAddress);
            return false;
        } else if (isCityConflicted()) {
            return false;
        }
        return true;
    }

    @Override
    public void saveStep() {

        RequestSMBooking booking = getBooking();
        if (booking != null) {
            // Relies on the part-time cleaning request already set on the booking by the first
            // step and updates it in place.
            booking.getHouseHoldModel().getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().setEquipmentNeeded(getCleaningMaterialNeeded());

            // Service IDs are rebuilt from scratch: the main service first, then each checked
            // extra, e.g. main service 5 with only the second extra checked gives [5,
            // subServices.get(1).getId()].
            List<Integer> serviceIds = new ArrayList<>();
            serviceIds.add(getServiceId());
            for (int i = 0; i < lytOtherServices.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) lytOtherServices.getChildAt(i);
                if (checkBox.isChecked()) {
                    serviceIds.add(subServices.get(i).getId());
                }
            }
            booking.getHouseHoldModel().setServiceIds(serviceIds);
            setBooking(booking);
            // The Next button state depends only on having an address.
            if (getSelectedAddress() != null) {
                this.formListener.updateNextState(true);
            } else {
                this.formListener.updateNextState(false);
            }

            this.view.findViewById(R.id.tvMinimumCharges)
                    .setVisibility(!TaxUtil.isTaxApplicable(getBooking().getBookingDate()) ? View.GONE : View.VISIBLE);

            super.saveStep();
            // Cost is updated after the superclass save.
            updateCost(isComplete());
        }
    }

    public boolean isComplete() {
        // Complete also requires login or the HAS_SIGNED_UP preference, unlike isFormFilled, which
        // needs only an address.
        boolean isComplete = getSelectedAddress() != null &&
                (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP"));

        return isComplete;
    }

    public boolean isFormFilled() {
        boolean isFormFilled = getSelectedAddress() != null;
        return isFormFilled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for request code 1102, reading the address returned under
        // EDIT_ADDRESS.
        if (resultCode == Activity.RESULT_OK && requestCode == 1102) {
            data.getBooleanExtra("ADDRESS_ADDED", false);

            Address address = (Address) data.getParcelableExtra("EDIT_ADDRESS");
            // The address is accepted only when the service supports its city; otherwise a toast
            // names the city.
            if (address != null && getServiceActivity().getService().isSupportedWith(address.getCity())) {
                initAddress(address);
                // Clears the previous selection so the new address, inserted at the top, is the
                // only selected item.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        list.get(i).setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }

                if (address != null) {
                    address.setSelected(true);
                    list.add(0, address);

                    // The new address's city becomes the current city, and currency and tax rates
                    // are refreshed to match.
                    USER.setCurrentCity(address.getCity());
                    onCurrencyChange();

                    getServiceActivity().getTaxRates();
                }

                adapter.notifyItemInserted(0);
                // Selects the new address through the normal click path.
                onItemClick(address);
                if (list != null && !list.isEmpty()) {
                    this.tvAddNewAddress.setText("Add new address");
                } else {
                    this.tvAddNewAddress.setText("Please add an address");
                }
            } else if (address != null) {
                showLongToast("This service is not available in " + address.getCity());
            }
        }

    }

}
