/*
 * Runs the first booking step for a sanitization service. It collects the residence type, the
 * bedroom count or office area, and a cleaning type, and keeps each in a field. Every listener
 * updates its field and then calls saveStep. saveStep copies all the fields into the booking
 * request, then refreshes the cost and the next-button state. Views are inflated and wired only
 * once. Moving on requires the user to have actually touched the cleaning-type radio group.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvobex.app.R;
import com.renvobex.app.activities.ViewDifferenceActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestSanitizationCleaning;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;

public class Step1SanitizationRedesignFragment extends BookingCommonRedesignFragment implements View.OnClickListener {

    private LinearLayout lytOffice;
    private EditText etOfficeSize;
    private LinearLayout lytHomeSize;
    String residenceType = "Apartment";
    int noOfBedrooms = 0;
    private RadioGroup cleaningTypeRadioButton;
    /**
     * Label and code always change as a pair: "Sanitization Only" goes with "GC" and "Cleaning and
     * Sanitization" with "DC".
     */
    String cleaningTypeLabel = "Sanitization Only";
    String cleaningType = "GC";
    double areaSqFt = 0;
    /**
     * Stays false until the radio group reports a change, so isValid blocks the next step even
     * though cleaningType already has a default.
     */
    private boolean cleaningCheck = false;

    public static Step1SanitizationRedesignFragment newInstance() {
        return new Step1SanitizationRedesignFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Reusing an already inflated view keeps init from attaching a second set of listeners
            // when the fragment's view is created again.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_sanitization_cleaning_step1_redesign, container, false);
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
        AboutServiceView aboutServiceView = view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService("About our Sanitization Service", getString(R.string.about_sanitization), R.drawable.card_sanitization, "Our sanitization service includes:");
        aboutServiceView.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());
        lytOffice = view.findViewById(R.id.lytOffice);
        etOfficeSize = view.findViewById(R.id.etOfficeSize);
        lytHomeSize = view.findViewById(R.id.lytHomeSize);
        view.findViewById(R.id.tvViewDifference).setOnClickListener(this);
        CarouselViewNewForm lytBedrooms = view.findViewById(R.id.lytNoOfBedrooms);
        lytBedrooms.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String title, String value) {
                noOfBedrooms = Integer.parseInt(value);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });
        CarouselViewNewForm lytResidenceType = view.findViewById(R.id.lytResidenceType);
        lytResidenceType.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String selectedItem, String label) {
                // The label drives the switch below, but residenceType is overwritten afterwards
                // with the carousel's selected item, and that is the value saved.
                residenceType = label;
                switch (residenceType) {
                    case "Apartment":
                        // Swapping the bedroom list can change what the current position means, so
                        // the bedroom count is re-read from the new list after each swap.
                        lytBedrooms.setList(R.array.titles_no_of_beds_apartment);
                        lytBedrooms.setListValues(R.array.no_of_beds_apartment_sanitization);
                        lytOffice.setVisibility(View.GONE);
                        lytHomeSize.setVisibility(View.VISIBLE);
                        noOfBedrooms = Integer.parseInt(lytBedrooms.getSelectedItemValue());
                        break;
                    case "Villa":
                        lytBedrooms.setList(R.array.titles_no_of_beds_villa);
                        lytBedrooms.setListValues(R.array.no_of_beds_villa);
                        lytOffice.setVisibility(View.GONE);
                        lytHomeSize.setVisibility(View.VISIBLE);
                        noOfBedrooms = Integer.parseInt(lytBedrooms.getSelectedItemValue());
                        break;
                    case "Office":
                        // An office has no bedrooms, so the count becomes 0 and the area typed
                        // into etOfficeSize carries the size instead.
                        lytOffice.setVisibility(View.VISIBLE);
                        lytHomeSize.setVisibility(View.GONE);
                        noOfBedrooms = 0;
                        break;
                }
                residenceType = lytResidenceType.getSelectedItem();
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), label);
            }
        });
        cleaningTypeRadioButton = view.findViewById(R.id.cleaningTypeRadioGroup);
        // A checked id other than the two known buttons keeps the previous label and code but
        // still marks the type as chosen.
        cleaningTypeRadioButton.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.cleaningSanitization) {
                cleaningTypeLabel = "Cleaning and Sanitization";
                cleaningType = "DC";
            } else if (i == R.id.sanitizationOnly) {
                cleaningTypeLabel = "Sanitization Only";
                cleaningType = "GC";
            }
            cleaningCheck = true;
            saveStep();
        });
        etOfficeSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or unparseable field resets the area to 0. Otherwise the text is parsed as a double.
                if (!CUtils.isEmpty(s.toString())) {
                    try {
                        areaSqFt = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        areaSqFt = 0;
                    }
                } else {
                    areaSqFt = 0;
                }
                saveStep();
            }
        });

        // After all listeners are attached, the carousels' default selections are read and saved,
        // so the booking and cost reflect them before any user input.
        residenceType = lytResidenceType.getSelectedItem();
        noOfBedrooms = Integer.parseInt(lytBedrooms.getSelectedItemValue());
        saveStep();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, even on views other than tvViewDifference.
        CUtils.hideKeyboard(getActivity(), getView());
        if (v.getId() == R.id.tvViewDifference) {
            ViewDifferenceActivity.start(getActivity(), getServiceActivity().getService());
            setTransition(R.anim.fade_in);
        }
    }

    @Override
    public void saveStep() {
        // If no booking is available, nothing is written and neither the cost nor the next button
        // is refreshed.
        RequestSanitizationCleaning booking = getBooking();
        if (booking != null) {
            booking.setResidenceType(residenceType);
            booking.setAreaSqFt(areaSqFt);
            booking.setCleaningType(cleaningType);
            booking.setCleaningTypeLabel(cleaningTypeLabel);
            booking.setNoOfRooms(noOfBedrooms);
            booking.setComments(etDescription.getText().toString());
            // The booking is stored before super.saveStep and the cost refresh so that both see
            // the new values; updateCost and the next-button state receive the same isComplete
            // result.
            setBooking(booking);
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());

        }
    }

    @Override
    public void onNextRequest() {
        // Fields are saved again just before advancing, so the next step starts from the latest
        // values.
        if (isValid()) {
            saveStep();
            formListener.onNext();
        }
    }

    @Override
    public boolean isValid() {
        if (!cleaningCheck) {

            showToast("Please select the cleaning type");
            AnimUtil.shake(cleaningTypeRadioButton);
            return false;
        }

        return true;
    }

    @Override
    public RequestSanitizationCleaning getBooking() {
        return (RequestSanitizationCleaning) super.getBooking();
    }
}
