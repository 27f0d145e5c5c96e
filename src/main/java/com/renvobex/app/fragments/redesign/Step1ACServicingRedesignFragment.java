/*
 * Collects the first booking step for AC cleaning: it inflates its layout once, then reads a
 * residence type carousel, a unit count carousel, a cleaning-type radio group and an optional
 * Oxyclean radio group. The carousels and the Oxyclean group pass their values through saveStep
 * into a RequestACServicing, which then refreshes the cost and the next-button state. The
 * cleaning-type group instead sets serviceType and booking data directly on the
 * ServiceACRedesignActivity. init ends with a saveStep so that the initial selections reach the
 * booking, and because isValid always returns true, onNextRequest always saves and advances.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.renvobex.app.R;
import com.renvobex.app.activities.ViewDifferenceActivity;
import com.renvobex.app.activities.redesign.ServiceACRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestACServicing;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;

public class Step1ACServicingRedesignFragment extends BookingCommonRedesignFragment implements View.OnClickListener {
    String residenceType;
    String noOfUnits;

    RadioGroup cleaningType;
    RadioGroup rgOxyclean;
    /**
     * Stays false until the Oxyclean group reports rbOxycleanYes, and stays false if the layout
     * has no such group.
     */
    boolean needOxyclean;

    public static Step1ACServicingRedesignFragment newInstance() {
        return new Step1ACServicingRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_ac_servicing_step1_redesign, container, false);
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

        AboutServiceView aboutServiceView = (AboutServiceView) view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService("About our AC Cleaning Service", getString(R.string.about_ac_service), R.drawable.card_ac_new, "We offer three types of AC Cleaning service:");
        aboutServiceView.setReadMoreDetails((ServiceACRedesignActivity) getActivity(), getServiceActivity().getService());


        CarouselViewNewForm residenceTypeCarousel = (CarouselViewNewForm) view.findViewById(R.id.lytResidenceType);
        residenceTypeCarousel.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, String selectedValue) {
                residenceType = selectedValue;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), selectedValue);
            }
        });

        CarouselViewNewForm noOfUnitsCarousel = (CarouselViewNewForm) view.findViewById(R.id.lytNoOfUnits);
        noOfUnitsCarousel.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, String selectedValue) {
                noOfUnits = selectedValue;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), selectedValue);
            }
        });

        cleaningType = (RadioGroup) view.findViewById(R.id.cleaningType);
        // Each radio id maps to a display name and a booking name on the host activity, so the
        // host must be a ServiceACRedesignActivity for the cast to succeed; ids not listed here
        // change nothing.
        cleaningType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.regular_ac:
                    ((ServiceACRedesignActivity) getServiceActivity()).serviceType = "Regular AC Cleaning";
                    ((ServiceACRedesignActivity) getServiceActivity()).updateBasicBookingData("AC cleaning");
                    break;

                case R.id.deep_coil_cleaing:
                    ((ServiceACRedesignActivity) getServiceActivity()).serviceType = "AC Deep Coil Cleaning";
                    ((ServiceACRedesignActivity) getServiceActivity()).updateBasicBookingData("AC Coil cleaning");
                    break;

                case R.id.duct_cleaning:
                    ((ServiceACRedesignActivity) getServiceActivity()).serviceType = "AC Duct Cleaning and Sanitization";
                    ((ServiceACRedesignActivity) getServiceActivity()).updateBasicBookingData("AC Duct cleaning");
                    break;
            }
        });

        // Both fields start from the carousels' current selections, so the saveStep at the end of
        // init has values before any tap.
        residenceType = residenceTypeCarousel.getSelectedItem();
        noOfUnits = noOfUnitsCarousel.getSelectedItem();

        view.findViewById(R.id.tvViewDifference).setOnClickListener(this);
        rgOxyclean = (RadioGroup) view.findViewById(R.id.rgOxyclean);
        // The Oxyclean group is optional in the layout; when it is absent, its listener is never
        // attached.
        if (rgOxyclean != null) {
            rgOxyclean.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Every child is reset to the unselected colour and only the checked one is
                    // tinted, which assumes that each child is a RadioButton.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        RadioButton btn = (RadioButton) group.getChildAt(i);
                        btn.setTextColor(getResources().getColor(R.color.unselected));
                    }
                    RadioButton btn = (RadioButton) view.findViewById(checkedId);
                    btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    // Checking rbOxycleanYes gives true and logs "Yes"; any other checked id gives
                    // false and logs "No".
                    needOxyclean = checkedId == R.id.rbOxycleanYes;
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Need_Oxyclean", needOxyclean ? "Yes" : "No");
                    saveStep();
                }
            });
        }
        // Pushes the seeded carousel values and the default Oxyclean flag into the booking, and
        // sets the cost and next state for the first display.
        saveStep();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click; only tvViewDifference goes on to open the
        // comparison screen with a fade.
        CUtils.hideKeyboard(getActivity(), getView());
        switch (view.getId()) {
            case R.id.tvViewDifference:
                ViewDifferenceActivity.start(getActivity(), getServiceActivity().getService());
                setTransition(R.anim.fade_in);
                break;
        }
    }

    @Override
    public void saveStep() {
        // With no booking, nothing is written and the cost and next state are left as they are.
        RequestACServicing booking = getBooking();
        if (booking!=null) {
            booking.setResidenceType(residenceType);
            booking.setNoOfUnits(noOfUnits);
            booking.setNeedOxyclean(needOxyclean);
            setBooking(booking);
            super.saveStep();
            // isComplete decides both whether a cost is shown and whether the next button is
            // enabled.
            updateCost(isComplete());
            formListener.updateNextState(isComplete());
        }
    }

    @Override
    public void onNextRequest() {
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public RequestACServicing getBooking() {
        // The base booking must be a RequestACServicing, or this cast fails.
        return (RequestACServicing) super.getBooking();
    }

    @Override
    public boolean isValid() {
        // This step sets no required fields, so validation always passes.
        return true;
    }
}
