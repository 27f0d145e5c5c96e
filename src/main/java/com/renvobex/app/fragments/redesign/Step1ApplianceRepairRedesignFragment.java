/*
 * Runs the first step of a home-appliance booking form. The user picks a service type from two
 * radio buttons built in init, and an appliance make from a searchable full-screen list or a typed
 * name. The user also picks an appliance type from radio buttons that are built once the names
 * request answers, and writes a description. Each choice calls saveStep, which copies the checked
 * radio texts and the chosen make into the shared booking request and then refreshes the cost and
 * the next-button state. Make names must be supplied through setUpApplianceType before the list
 * dialog opens, or the list shows only the manual-entry row.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.adapters.SearchAreaRedesignAdapter;
import com.renvobex.app.dal.models.outcomes.HomeApplianceNames;
import com.renvobex.app.dal.models.requests.RequestHomeApplianceNames;
import com.renvobex.app.dal.models.requests.RequestHomeApplianceService;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.views.AboutServiceView;

import java.util.ArrayList;
import java.util.List;

public class Step1ApplianceRepairRedesignFragment extends BookingCommonRedesignFragment implements SearchAreaRedesignAdapter.OnClickListener {

    /**
     * lytApplianceType stays null until updateApplianceTypes assigns it, so saveStep and isValid
     * check it for null before use.
     */
    RadioGroup lytServiceType, lytApplianceType;
    /**
     * These defaults are sent with the booking until the user picks otherwise: serviceType is
     * replaced by the checked radio text, such as "Appliance repair", and applianceName by the
     * picked or typed make.
     */
    private String serviceType = "Repair", applianceName = "Admiral", applianceType = "Ovan";
    /**
     * Set by any change on an appliance-type radio button; isValid relies on it to require an
     * appliance type.
     */
    boolean check = false;
    /**
     * Source of the make list dialog; it is only filled through setUpApplianceType.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Non-empty once the appliance-type radio buttons have been built.
     */
    private List<String> applianceTypeList = new ArrayList<>();
    /**
     * dialogAreas is the make list; addManuallyDialogBox opens above it from the manual-entry row,
     * and its OK button closes both.
     */
    Dialog dialogAreas, addManuallyDialogBox;
    private AutoCompleteTextView applianceNames;
    /**
     * Set by any change on a service-type radio button; isValid checks it first.
     */
    boolean isItemSelected = false;
    List<HomeApplianceNames> applianceNamesList;

    public static Step1ApplianceRepairRedesignFragment newInstance() {
        return new Step1ApplianceRepairRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // view is kept once inflated, so a later onCreateView returns the same hierarchy with
            // its selections, and init runs only the first time.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_home_appliance_step1_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting to a Handler on the current thread's looper sends the request after the current
        // message, once the view exists. The request is sent on every onViewCreated, and
        // updateApplianceTypes ignores answers once buttons are built.
        new Handler().post(() -> {
            RequestHomeApplianceNames requestGetAppliance = new RequestHomeApplianceNames(false);
            requestGetAppliance.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int statusCode, String message) {
                    if (outcome != null) {
                        // A null outcome or an empty list leaves the appliance-type group without
                        // buttons, so isValid keeps reporting a missing appliance type.
                        applianceNamesList = (List<HomeApplianceNames>) outcome.get();
                        if (applianceNamesList.size() > 0) {
                            updateApplianceTypes(applianceNamesList);
                        }
                    }
                }
            });
        });
    }

    /**
     * Appends the names to applianceTypeList and adds one radio button per list entry. A second
     * call, once the buttons exist, changes nothing, so a made choice stays checked.
     */
    public void updateApplianceTypes(List<HomeApplianceNames> outcome) {
        // Returns when the fragment is detached, since getActivity supplies the inflater below.
        if (getActivity() == null || !applianceTypeList.isEmpty()) {
            return;
        }
        for (HomeApplianceNames applianceType : outcome) {
            applianceTypeList.add(applianceType.getName());
        }
        lytApplianceType = (RadioGroup) view.findViewById(R.id.lytApplianceType);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < applianceTypeList.size(); i++) {
            // Inflated without a parent, each button takes its layout parameters from the
            // RadioGroup when added, and the group keeps at most one checked.
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_custom_radio_button, null);
            rb.setText(applianceTypeList.get(i));
            lytApplianceType.addView(rb);
        }
        for (int i = 0; i < lytApplianceType.getChildCount(); ++i) {
            RadioButton radioButton = (RadioButton) lytApplianceType.getChildAt(i);
            // RadioGroup fires this listener for the button losing its check as well as the one
            // gaining it, so a single switch runs saveStep twice.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    check = true;
                    CUtils.hideKeyboard(getActivity(), view);
                    saveStep();
                }
            });
        }
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate names, duplicates included.
     */
    public void setUpApplianceType(List<String> names) {
        nameList.addAll(names);
    }

    @Override

    public void init() {
        super.init();
        AboutServiceView aboutService = (AboutServiceView) view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our Home Applicance & Repair Service", getString(R.string.about_home_appliance), R.drawable.home_appliance, "How our home appliance service works:");
        // The cast requires the host to be a ServiceRedesignActivity; otherwise the exception
        // lands in onCreateView's catch.
        aboutService.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());

        applianceNames = view.findViewById(R.id.applianceMake);
        applianceNames.setOnClickListener(v -> {
            showApplianceNames();
        });

        lytServiceType = (RadioGroup) view.findViewById(R.id.lytServiceType);
        // This local array shadows the nameList field, and the loop below is bound to its two
        // entries.
        String[] nameList = {"Appliance repair", "Appliance installation"};
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < 2; ++i) {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_custom_radio_button, null);
            rb.setText(nameList[i]);
            lytServiceType.addView(rb);
        }
        for (int i = 0; i < lytServiceType.getChildCount(); ++i) {
            RadioButton radioButton = (RadioButton) lytServiceType.getChildAt(i);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CUtils.hideKeyboard(getActivity(), view);
                    isItemSelected = true;
                    // Both the checked and the unchecked side of a switch are logged, so one
                    // change yields two events.
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Extra_Services", (isChecked ? "Checked: " : "Unchecked: ") + buttonView.getText());
                }
            });
        }
        // The names request is only sent later from onViewCreated, so lytApplianceType is still
        // null here and only the default make "Admiral" and service type "Repair" reach the
        // booking.
        saveStep();

    }

    private void showApplianceNames() {
        // Works on a copy, so filtering never removes names from nameList itself.
        List<String> nameTemperoryList = new ArrayList<>();
        nameTemperoryList.addAll(nameList);
        dialogAreas = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);

        int width = (int) getResources().getDisplayMetrics().widthPixels;
        // The height is 80% of the screen height, so 2400 px gives 1920 px; the width is the full
        // screen width.
        int height = (int) ((int) getResources().getDisplayMetrics().heightPixels * (0.8));
        dialogAreas.getWindow().setLayout(width, height);
        // Not cancelable, so back and outside taps do not close it; only the close icon, a pick or
        // the manual OK do.
        dialogAreas.setCancelable(false);
        dialogAreas.setContentView(R.layout.select_area_dialogue_box);
        dialogAreas.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageView closeDialog = (ImageView) dialogAreas.findViewById(R.id.close);
        closeDialog.setOnClickListener(view -> dialogAreas.dismiss());
        // This sentinel is kept as the last entry and passed to the adapter together with the
        // label "Add appliance manually".
        nameTemperoryList.add("ADD_CUSTOM_AREA");
        RecyclerView recyclerView = dialogAreas.findViewById(R.id.areaRecyclerView);
        EditText search = dialogAreas.findViewById(R.id.search_bar);
        TextView heading = dialogAreas.findViewById(R.id.header);
        heading.setText("Select your appliance");
        search.setHint("Search your appliance");
        SearchAreaRedesignAdapter searchAreaAdapter = new SearchAreaRedesignAdapter(getContext(), nameTemperoryList, "Add appliance manually", this);
        recyclerView.setAdapter(searchAreaAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refills the list given to the adapter with each name whose lower-cased text
                // contains the lower-cased query, then adds the sentinel again. With names "Alpha"
                // and "Beta", typing "PH" leaves "Alpha" plus the sentinel; an empty query keeps
                // every name.
                nameTemperoryList.clear();
                for (int i = 0; i < nameList.size(); i++) {
                    String name = nameList.get(i);
                    if (name.toLowerCase().contains(editable.toString().toLowerCase())) {
                        nameTemperoryList.add(nameList.get(i));
                    }
                }
                nameTemperoryList.add("ADD_CUSTOM_AREA");
                searchAreaAdapter.notifyDataSetChanged();
            }
        });
        dialogAreas.show();
    }

    private void addNewCustomArea() {
        // Sized to the full display width and height, for example 1080 by 2400 px.
        addManuallyDialogBox = new Dialog(getContext());
        int width = (int) getResources().getDisplayMetrics().widthPixels;
        int height = (int) getResources().getDisplayMetrics().heightPixels;
        addManuallyDialogBox.getWindow().setLayout(width, height);
        addManuallyDialogBox.setCancelable(false);
        addManuallyDialogBox.setContentView(R.layout.add_manually_dialog_box);
        addManuallyDialogBox.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView cancel = addManuallyDialogBox.findViewById(R.id.tvCancel);
        // Cancel closes only this box and leaves the make list open.
        cancel.setOnClickListener(view -> addManuallyDialogBox.dismiss());
        EditText addressField = addManuallyDialogBox.findViewById(R.id.etManualAddress);
        addressField.setHint("Enter your appliance name");
        CUtils.showKeyboard(getContext(), addressField);
        TextView ok = addManuallyDialogBox.findViewById(R.id.tvOk);
        ok.setOnClickListener(v -> {
            // The typed text becomes the make as it is. The list dialog must have been opened
            // first, because dialogAreas is dismissed here too.
            applianceNames.setText(addressField.getText().toString());
            applianceName = addressField.getText().toString();
            dialogAreas.dismiss();
            addManuallyDialogBox.dismiss();
            saveStep();
        });
        addManuallyDialogBox.show();
    }

    @Override
    public void onNextRequest() {
        // Nothing is saved or advanced unless every check passes; saving first puts the final
        // choices into the booking before the base class handles the request.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public void saveStep() {
        // A null booking skips everything, including the cost and next-button refresh.
        RequestHomeApplianceService request = getBooking();
        if (request != null) {
            if(lytApplianceType!=null) {
                for (int i = 0; i < lytApplianceType.getChildCount(); i++) {
                    // A RadioGroup holds at most one checked button, so at most one text is
                    // written; with none checked, the request's appliance type is left as it was.
                    if (((RadioButton) lytApplianceType.getChildAt(i)).isChecked()) {
                        request.setApplianceType(((RadioButton) lytApplianceType.getChildAt(i)).getText().toString());
                    }
                }
            }if(lytServiceType!=null) {
                for (int i = 0; i < lytServiceType.getChildCount(); i++) {
                    if (((RadioButton) lytServiceType.getChildAt(i)).isChecked()) {
                        // Until a service radio is checked, serviceType keeps its previous value,
                        // starting as "Repair".
                        serviceType = ((RadioButton) lytServiceType.getChildAt(i)).getText().toString();
                    }
                }
            }

            request.setApplianceName(applianceName);
            request.setServiceType(serviceType);
            setBooking(request);
            super.saveStep();
            // The cost and the next-button state are both refreshed from isComplete after the
            // request is stored.
            updateCost(isComplete());
            formListener.updateNextState(isComplete());
        }
    }

    @Override
    public RequestHomeApplianceService getBooking() {
        // Narrows the base booking to the appliance request; a booking of another class throws
        // ClassCastException here.
        return (RequestHomeApplianceService) super.getBooking();
    }

    @Override
    public boolean isValid() {
        // The checks run in a fixed order and stop at the first failure, so only one toast and one
        // shake show: service type, make, appliance type, then description.
        if (!isItemSelected) {
            showToast("Please select type of Service");
            AnimUtil.shake(lytServiceType);
            return false;
        } else if (applianceNames.getText().toString().equalsIgnoreCase("Select make")) {
            showToast("Please select make of Appliance");
            AnimUtil.shake(applianceNames);
            return false;
        } else if (!check) {
            showToast("Please select type of Appliance");
            // The group is null when the names request has not built it yet.
            if (lytApplianceType != null) {
                AnimUtil.shake(lytApplianceType);
            }
            return false;
        } else if (CUtils.isEmpty(etDescription)) {
            showToast("Please describe your job");
            AnimUtil.shake(etDescription);
            return false;
        }
        return true;
    }

    @Override
    public void itemClicked(String serviceName) {
        // A picked row fills both the make field and applianceName, closes the list if it is still
        // showing, and saves; the analytics event is looked up from the root view's id.
        applianceNames.setText(serviceName);
        this.applianceName = serviceName;
        CUtils.hideKeyboard(getContext(), view);
        if (dialogAreas != null && dialogAreas.isShowing()) {
            dialogAreas.dismiss();
        }
        saveStep();
        AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), this.applianceName);
    }

    @Override
    public void itemAddNewAddress() {
        // Opens the manual-entry box over the list dialog, which stays open until OK is pressed.
        addNewCustomArea();
    }
}
