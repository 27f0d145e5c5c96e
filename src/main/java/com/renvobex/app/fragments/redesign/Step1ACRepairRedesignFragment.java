/*
 * Collects the first booking step for an AC repair request: it inflates its layout once, sets up
 * the about panel and price note, and wires a service-type dropdown, an hours carousel and a
 * TV-size carousel. Each selection handler stores the picked value in a field, calls saveStep and
 * then logs an analytics event. saveStep writes either the hours or the TV size into the shared
 * booking, depending on the booking's runtime type, then refreshes the cost and the next-button
 * state and switches between the hourly and TV mounting sections. onNextRequest advances only
 * after isValid passes, and saves first.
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
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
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

public class Step1ACRepairRedesignFragment extends BookingCommonRedesignFragment {
    CarouselView hoursCarousel;
    TextView tvNoOfHoursLabel;
    TextView tvPriceChart;
    TextView tvMinimumCharges;
    Dropdown typeOfHandymanCarousel;
    /**
     * saveStep writes these defaults into the booking until the user picks a value in the matching
     * carousel.
     */
    String  numberOfHours="1";
    String typeOfHandyman="Handyman";
    String tvSize="Above 55 inches";

    public static Step1ACRepairRedesignFragment newInstance() {
        return new Step1ACRepairRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The layout is inflated and wired only while view is null, so an existing view is
            // returned as is and its listeners are not attached twice.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_handyman_step1_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            // Any failure during inflation or wiring is logged and the user is sent back home
            // instead of seeing a half-built step.
            LOGGER.log(this,e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();

        AboutServiceView aboutServiceView = (AboutServiceView) view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService("About our AC Repair Service", getString(R.string.about_ac_repair), R.drawable.card_ac_repair, "How our AC service works:");
        aboutServiceView.setReadMoreDetails((ServiceRedesignActivity) getActivity(),getServiceActivity().getService());


        tvNoOfHoursLabel = (TextView) view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = (TextView) view.findViewById(R.id.tvPriceChart);

        // Electrician and Plumbing show a fixed estimate text; every other service keeps the
        // layout's text and restyles it.
        if (getBooking().getService().equalsIgnoreCase("Electrician")||getBooking().getService().equalsIgnoreCase("Plumbing") ){
            tvPriceChart.setText(R.string.price_is_only_estimate);

        }else {
            String text = tvPriceChart.getText().toString();

            SpannableString str = new SpannableString(text);
            // The span runs from the first "here" to the end of the text; for "See the price chart
            // here" it covers the final four characters, which are enlarged to 1.1 times their
            // size and tinted in the primary colour.
            str.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("here"), text.length(), 0);
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), text.indexOf("here"),
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(str);
        }
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));
        typeOfHandymanCarousel = (Dropdown) view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, String selectedValue) {
                // Stores the chosen type, asks the activity to reprice for it, and lets saveStep
                // switch to the matching section right away.
                Step1ACRepairRedesignFragment.this.typeOfHandyman = selectedValue;
                getServiceActivity().updatePrices(typeOfHandyman);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(),"type_of_handyman",text);
            }
        });
        // The starting type comes from the service name rather than the dropdown, so the first
        // saveStep already shows the section that fits the current service.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());


        hoursCarousel = (CarouselView) view.findViewById(R.id.lytNoOfHours2);
        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, String selectedValue) {
                numberOfHours = selectedValue;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(),"picked_hours",selectedValue);
            }
        });

        CarouselViewNewForm carouselViewNewForm = (CarouselViewNewForm) view.findViewById(R.id.lytTvSize);
        carouselViewNewForm.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, String selectedValue) {
                tvSize = selectedValue;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), selectedValue);
            }
        });

        tvMinimumCharges = (TextView)view.findViewById(R.id.tvMinimumCharges);
        // The minimum charges label is always hidden on this step.
        tvMinimumCharges.setVisibility(View.GONE);



    }

    @Override
    public void saveStep() {
        RequestCreateZohoBooking booking = getBooking();
        if (booking!=null) {
            // The booking must be either an hourly request or a TV mounting request; anything that
            // is not hourly is cast to the TV mounting type.
            if (booking instanceof RequestHourlyService) {
                ((RequestHourlyService) booking).setNumberOfHours(numberOfHours);
                setBooking(booking);
            }
            else {
                ((RequestTVMounting) booking).setTvSize(tvSize);
                setBooking(booking);
            }
            // The base save runs after the field is set, so it works with the updated booking.
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());

            // The match ignores case: "TV Mounting" shows the TV size section and hides the hours
            // section, and any other type does the reverse.
            if (this.typeOfHandyman.equalsIgnoreCase("TV Mounting")) {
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
        // Returns the base booking type without casting, because saveStep decides the concrete
        // type itself.
        return super.getBooking();
    }

    @Override
    public void onNextRequest() {
        // A failed check shows its own message and blocks the step, so nothing is saved or
        // advanced.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public boolean isValid() {
        // The checks run in order, and only the first failing field, the service type before the
        // description, is reported and shaken.
        if (CUtils.isEmpty(typeOfHandymanCarousel.getSelectedItemValue())) {
            showToast("Please select service type");
            AnimUtil.shake(typeOfHandymanCarousel);
            return false;
        }
        else if(CUtils.isEmpty(etDescription)) {
            showToast("Please describe your job");
            AnimUtil.shake(etDescription);
            return false;
        }
        return true;
    }
}
