/*
 * Runs the first step of an hourly handyman-style booking that also covers TV mounting. init fills
 * the about panel and price text, then wires a service-type dropdown, an hours carousel and a TV
 * size carousel; each stores its choice in a field and calls saveStep. saveStep writes hours into
 * a RequestHourlyService or the TV size into a RequestTVMounting, refreshes cost and Next state,
 * and shows the section that matches the chosen service type. onNextRequest validates service type
 * and description before saving and moving on.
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
import com.renvobex.app.activities.redesign.ServicePlumberRedesignActivity;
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

public class Step1PlumberRedesignFragment extends BookingCommonRedesignFragment {

    CarouselView hoursCarousel;
    Dropdown typeOfHandymanCarousel;
    TextView tvNoOfHoursLabel, tvPriceChart, tvMinimumCharges;
    /**
     * Defaults used by saveStep until the user picks an hours value, a service type or a TV size.
     */
    String numberOfHours = "1";
    String typeOfHandyman = "Handyman";
    String tvSize = "Above 55 inches";


    public static Step1PlumberRedesignFragment newInstance() {
        return new Step1PlumberRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        try {
            // Inflation and init happen only once per instance; later calls reuse the kept view.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_handyman_step1_redesign, container, false);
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

        AboutServiceView aboutServiceView = view.findViewById(R.id.aboutService);

        aboutServiceView.setAboutService("About our Plumber Service", getString(R.string.about_plumber),
                R.drawable.card_plumbing, "How our plumbing service works:");
        aboutServiceView.setReadMoreDetails((ServicePlumberRedesignActivity) getActivity(),getServiceActivity().getService());


        tvNoOfHoursLabel = view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = view.findViewById(R.id.tvPriceChart);

        // Electrician and Plumbing bookings show an estimate notice. Other services keep the
        // layout text and enlarge and colour it from the word "here" to the end; if "here" is
        // absent, indexOf gives -1, setSpan throws, and onCreateView's catch sends the user home.
        if (getBooking().getService().equalsIgnoreCase("Electrician")
                || getBooking().getService().equalsIgnoreCase("Plumbing")) {
            tvPriceChart.setText(R.string.price_is_only_estimate);
        } else {
            String priceTxt = tvPriceChart.getText().toString();
            SpannableString spannableString = new SpannableString(priceTxt);
            spannableString.setSpan(new RelativeSizeSpan(1.1f), priceTxt.indexOf("here"), priceTxt.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), priceTxt.indexOf("here"), priceTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(spannableString);
        }

        // The hours label wording is looked up per service rather than fixed in the layout.
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));

        typeOfHandymanCarousel = view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                // A new service type is stored, passed to the activity to update prices, and then
                // saved; saveStep also switches between the hourly and TV mounting sections.
                Step1PlumberRedesignFragment.this.typeOfHandyman = val;
                getServiceActivity().updatePrices(typeOfHandyman);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_handyman", text);
            }
        });

        // The initial service type comes from the activity's service; the dropdown is selected by
        // its carousel name, while the field keeps the plain name.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());


        hoursCarousel = view.findViewById(R.id.lytNoOfHours2);
        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                numberOfHours = val;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", val);
            }
        });

        CarouselViewNewForm tvSizeCarousel = view.findViewById(R.id.lytTvSize);
        tvSizeCarousel.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                Step1PlumberRedesignFragment.this.tvSize = val;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(v.getId()), val);

            }
        });

        tvMinimumCharges = view.findViewById(R.id.tvMinimumCharges);
        // The minimum-charges text is always hidden on this step.
        tvMinimumCharges.setVisibility(View.GONE);


    }


    @Override
    public void saveStep() {
        RequestCreateZohoBooking requestBooking = getBooking();
        if (requestBooking == null) {
            return;
        }

        // Any booking that is not a RequestHourlyService is treated as RequestTVMounting, and any
        // other type fails this cast with ClassCastException.
        if (requestBooking instanceof RequestHourlyService) {
            ((RequestHourlyService) requestBooking).setNumberOfHours(numberOfHours);
            setBooking(requestBooking);
        }else {
            ((RequestTVMounting) requestBooking).setTvSize(tvSize);
            setBooking(requestBooking);
        }

        super.saveStep();
        updateCost(isComplete());
        formListener.updateNextState(isComplete());

        // Which section is shown follows the selected service type, not the booking's class; "TV
        // Mounting" in any case shows the TV size section and hides the hours.
        if (typeOfHandyman.equalsIgnoreCase("TV Mounting")) {

            view.findViewById(R.id.lytHourlyServices).setVisibility(View.GONE);
            view.findViewById(R.id.lytTVMounting).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.lytHourlyServices).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytTVMounting).setVisibility(View.GONE);
        }
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        return super.getBooking();
    }

    @Override
    public void onNextRequest() {
        // An invalid form returns early, so nothing is saved and the step does not advance.
        if (!isValid()) return;

        saveStep();
        super.onNextRequest();
    }

    @Override
    public boolean isValid() {
        // Only the service type and the job description are required, since hours and TV size
        // always hold a default.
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
