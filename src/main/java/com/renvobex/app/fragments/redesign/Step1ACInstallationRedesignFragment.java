/*
 * Builds the form's first step on BookingCommonRedesignFragment: it inflates the layout once,
 * fills the about-service card and the price note, and wires a service-type dropdown, an hours
 * carousel and a TV-size carousel. Each selection stores its value in a field and calls saveStep.
 * saveStep writes hours or TV size into the shared booking according to its request type,
 * refreshes cost and the next-button state, and switches between the hourly and TV mounting
 * layouts. onNextRequest moves on only after isValid passes.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceAcInstallationRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestHourlyService;
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselView;
import com.renvobex.app.views.CarouselViewNewForm;
import com.renvobex.app.views.Dropdown;

/**
 * First step of the AC installation booking form.
 */
public class Step1ACInstallationRedesignFragment extends BookingCommonRedesignFragment {

    TextView tvMinimumCharges;
    /**
     * These defaults go into the booking on saveStep until a carousel selection replaces them.
     */
    String numberOfHours = "1";
    String typeOfHandyman = "Handyman";
    String tvSize = "Above 55 inches";

    Dropdown typeOfHandymanCarousel;
    CarouselView hoursCarousel;
    TextView tvNoOfHoursLabel, tvPriceChart;


    public static Step1ACInstallationRedesignFragment newInstance() {
        return new Step1ACInstallationRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // The layout is inflated and init runs only while view is null, so a recreated fragment
        // view reuses the earlier view and its listeners.
        super.onCreateView(layoutInflater, container, bundle);
        try {
            if (view == null) {
                view = layoutInflater.inflate(R.layout.fragment_handyman_step1_redesign, container, false);
                init();

            }
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            backToHome();
        }

        return view;
    }

    @Override
    public void init() {
        super.init();


        ((AboutServiceView) view.findViewById(R.id.aboutService)).setAboutService("About our AC Installation Service", getString(R.string.about_ac_installation), R.drawable.card_ac_install, "How our AC service works:");
        ((AboutServiceView) view.findViewById(R.id.aboutService)).setReadMoreDetails((ServiceAcInstallationRedesignActivity) getActivity(), getServiceActivity().getService());

        tvNoOfHoursLabel = view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = view.findViewById(R.id.tvPriceChart);
        // Electrician and Plumbing get the estimate note instead. Otherwise the text must contain
        // "here", because indexOf returns -1 when it is missing. For "See the chart here" (length
        // 18), both spans cover 14 to 18.
        if (getBooking().getService().equalsIgnoreCase("Electrician") || getBooking().getService().equalsIgnoreCase("Plumbing"))
            tvPriceChart.setText(R.string.price_is_only_estimate);
        else {
            String text = tvPriceChart.getText().toString();

            // highlight the text from "here" to the end
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(1.1f),
                    text.indexOf("here"),
                    text.length(),
                    0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    text.indexOf("here"),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(spannableString);
        }


        // The hours label text depends on the booking's service.
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));

        typeOfHandymanCarousel = (Dropdown) view.findViewById(R.id.lytTypeOfHandyman);

        // The activity's prices are updated for the new type before the step is saved, so
        // saveStep's cost refresh works from those prices.
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View view, String viewId, String selectedItemValue) {

                typeOfHandyman = selectedItemValue;
                getServiceActivity().updatePrices(typeOfHandyman);


                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_handyman", viewId);
            }
        });
        // The field takes the service name while the dropdown is selected by the carousel name;
        // the two can differ.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());

        hoursCarousel = (CarouselView) view.findViewById(R.id.lytNoOfHours2);

        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View view, String viewId, String value) {
                numberOfHours = value;

                saveStep();

                AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", value);
            }
        });
        ((CarouselViewNewForm) view.findViewById(R.id.lytTvSize)).setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String viewId, String value) {
                tvSize = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });
        tvMinimumCharges = view.findViewById(R.id.tvMinimumCharges);
        tvMinimumCharges.setVisibility(View.GONE);

    }


    /**
     * A booking that is not a RequestHourlyService is cast to RequestTVMounting, so any other
     * request type throws here. A null booking skips the whole step, including the layout switch.
     */
    @Override
    public void saveStep() {

        RequestCreateZohoBooking booking = getBooking();
        if (booking != null) {
            if (booking instanceof RequestHourlyService) {
                ((RequestHourlyService) booking).setNumberOfHours(numberOfHours);
                setBooking(booking);
            } else {
                ((RequestTVMounting) booking).setTvSize(tvSize);
                setBooking(booking);
            }

            super.saveStep();

            updateCost(isComplete());
            // Cost and the next button both follow isComplete after the base class has saved its
            // fields.
            formListener.updateNextState(isComplete());

            // The type is matched case-insensitively; only "TV Mounting" shows the TV size layout,
            // and every other type shows the hours layout.
            if (typeOfHandyman.equalsIgnoreCase("TV Mounting")) {
                view.findViewById(R.id.lytHourlyServices).setVisibility(View.GONE);
                view.findViewById(R.id.lytTVMounting).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.lytHourlyServices).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytTVMounting).setVisibility(View.GONE);
            }


        }

    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        return super.getBooking();
    }

    @Override
    public void onNextRequest() {
        if (isValid()) {
            // Saving before the base call puts the latest selections into the booking before the
            // form advances.
            saveStep();
            super.onNextRequest();
        }
    }


    /**
     * check booking valid or not
     *
     * @return true if booking valid
     */
    @Override
    public boolean isValid() {

        // Only the service type and the description are checked; hours and TV size always hold at
        // least their defaults.
        if (CUtils.isEmpty(typeOfHandymanCarousel.getSelectedItemValue())) {
            showToast("Please select service type");
            AnimUtil.shake(typeOfHandymanCarousel);
            return false;
        }
        if (CUtils.isEmpty(etDescription)) {
            showToast("Please describe your job");
            AnimUtil.shake(etDescription);
            return false;
        }

        return true;
    }


}
