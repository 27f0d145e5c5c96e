/*
 * Runs the first booking step for the electrician service. onCreateView inflates the layout once,
 * and init sets up a service-type dropdown, an hours carousel filled from the host activity's
 * pricing list, and a TV-size carousel. Each pick stores its label in a field and calls saveStep.
 * saveStep writes the hours or the TV size into the booking held by the base class, refreshes the
 * cost and the Next state, and shows either the hourly section or the TV-mounting section.
 * onNextRequest saves and moves on only after isValid passes.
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
import com.renvobex.app.activities.redesign.ServiceElectricianRedesignActivity;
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

public class Step1ElectricianRedesignFragment extends BookingCommonRedesignFragment {
    TextView tvNoOfHoursLabel;
    TextView tvPriceChart;
    /**
     * Hours label written to an hourly booking; stays "1" until the hours carousel reports a pick.
     */
    String numberOfHours = "1";
    Dropdown typeOfHandymanCarousel;
    CarouselView hoursCarousel;
    TextView tvMinimumCharges;
    /**
     * Drives the section toggle in saveStep; init overwrites this default with the activity's
     * service name.
     */
    String typeOfHandyman = "Handyman";
    /**
     * Size written to a non-hourly booking until the size carousel reports a pick.
     */
    String tvSize = "Above 55 inches";

    public static Step1ElectricianRedesignFragment newInstance() {
        return new Step1ElectricianRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept after the first inflate, so later calls return it without running init
        // again and without adding listeners twice. Any exception during setup is logged and the
        // user is sent home instead of seeing a half-built form.
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_handyman_step1_redesign, container, false);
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
        AboutServiceView aboutService = view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our Electrician Service",
                getString(R.string.about_electrician),
                R.drawable.card_electrician,
                "How our electrician service works:");
        aboutService.setReadMoreDetails((ServiceElectricianRedesignActivity) getActivity(),getServiceActivity().getService());
        tvNoOfHoursLabel = view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = view.findViewById(R.id.tvPriceChart);
        // Electrician and Plumbing bookings replace the layout text with the estimate notice.
        // Other services keep the layout text and style it from the first "here" to the end. For
        // "See prices here", that styled range is 11 to 15.
        if (getBooking().getService().equalsIgnoreCase("Electrician")||getBooking().getService().equalsIgnoreCase("Plumbing")){
            tvPriceChart.setText(R.string.price_is_only_estimate);
        }else {
            String str = tvPriceChart.getText().toString();
            SpannableString styledString = new SpannableString(str);
            styledString.setSpan(new RelativeSizeSpan(1.1f), str.indexOf("here"), str.length(), 0);
            styledString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), str.indexOf("here"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(styledString);
        }
        // The label over the hours picker depends on the booking's service.
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));
        typeOfHandymanCarousel = view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {

                typeOfHandyman = label;
                // Prices are updated before saveStep, so the cost refresh inside saveStep runs
                // after the new type is applied. Analytics logs the value, while the field keeps
                // the label.
                getServiceActivity().updatePrices(typeOfHandyman);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_handyman", value);
            }
        });
        // Seeding from the service name makes the first saveStep show the right section before the
        // user picks anything.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());
        hoursCarousel = view.findViewById(R.id.lytNoOfHours2);
        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {
                numberOfHours = label;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", label);
            }
        });
        // The hours options come from the host activity, which must be a
        // ServiceElectricianRedesignActivity for this cast.
        hoursCarousel.setSubList(((ServiceElectricianRedesignActivity) getActivity()).getPricingList());
        CarouselViewNewForm tvSizeList = view.findViewById(R.id.lytTvSize);
        tvSizeList.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {
                tvSize = label;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), label);

            }
        });
        tvMinimumCharges = view.findViewById(R.id.tvMinimumCharges);
        // The minimum-charges text is always hidden on this step.
        tvMinimumCharges.setVisibility(View.GONE);

    }

    @Override
    public void saveStep() {
        // With no booking, nothing is saved and section visibility is left as it is.
        RequestCreateZohoBooking booking = getBooking();
        if (booking != null) {
            // An hourly booking gets the hour count. Any other booking type is handled as TV
            // mounting and gets the size.
            if (booking instanceof RequestHourlyService) {
                ((RequestHourlyService) booking).setNumberOfHours(numberOfHours);
                setBooking(booking);
            } else {
                ((RequestTVMounting) booking).setTvSize(tvSize);
                setBooking(booking);
            }
            // The base save runs after the step's own field is set. Cost and Next state are then
            // recomputed from isComplete.
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());
            // The comparison ignores case, so "tv mounting" also switches to the TV-size section.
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
            // Saving before the base call makes sure the latest picks are in the booking when the
            // step advances.
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public boolean isValid() {
        // Checks run in order, so only the first problem is reported: a missing service type comes
        // before an empty description.
        if (CUtils.isEmpty(typeOfHandymanCarousel.getSelectedItemValue())) {
            showToast("Please select service type");
            AnimUtil.shake(typeOfHandymanCarousel);
            return false;
        } else if (CUtils.isEmpty(etDescription)) {
            showToast("Please describe your job");
            AnimUtil.shake(etDescription);
            return false;
        }
        return true;
    }
}
