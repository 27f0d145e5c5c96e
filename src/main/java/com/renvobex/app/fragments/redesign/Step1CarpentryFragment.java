/*
 * Runs the first step of a handyman-type booking. A dropdown chooses the service type and
 * refreshes prices in the host activity; one carousel sets the hours for hourly requests and
 * another sets the TV size for TV mounting requests. Each selection is stored in a field and calls
 * saveStep, which writes the field that matches the booking's class and stores the booking.
 * saveStep then refreshes the cost and next-button state and shows either the hours section or the
 * TV section, depending on whether the type is "TV Mounting". onNextRequest advances only after
 * isValid finds a type and a description.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceCarpentryActivity;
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

public class Step1CarpentryFragment extends BookingCommonRedesignFragment {

    TextView tvMinimumCharges, tvPriceChart, tvNoOfHoursLabel;
    CarouselView hoursCarousel;
    Dropdown typeOfHandymanCarousel;
    /**
     * These selections are kept as strings and written to the request in saveStep; each keeps its
     * shown default until its control reports a pick.
     */
    String numberOfHours = "1";
    String typeOfHandyman = "Handyman";
    String tvSize = "Above 55 inches";

    public static Step1CarpentryFragment newInstance() {
        return new Step1CarpentryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // view is kept once inflated, so init runs only the first time; any failure, including
            // the activity cast in init, is logged and returns the user to the home screen.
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

        AboutServiceView aboutService = (AboutServiceView) view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our Carpentry Service", getString(R.string.about_carpentry), R.drawable.card_carpentry, "How our carpentry service works:");
        aboutService.setReadMoreDetails((ServiceCarpentryActivity) getActivity(), getServiceActivity().getService());

        tvNoOfHoursLabel = (TextView) view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = (TextView) view.findViewById(R.id.tvPriceChart);

        // Electrician and Plumbing, compared ignoring case, show a fixed estimate notice instead
        // of the styled label.
        if (getBooking().getService().equalsIgnoreCase("Electrician") || getBooking().getService().equalsIgnoreCase("Plumbing")) {
            tvPriceChart.setText(R.string.price_is_only_estimate);
        } else {
            // The label must contain "here"; from its first occurrence to the end, the text is
            // enlarged 1.1 times and drawn in the primary color.
            String priceChartLabel = tvPriceChart.getText().toString();
            SpannableString spannableStringPriceChart = new SpannableString(priceChartLabel);
            spannableStringPriceChart.setSpan(new RelativeSizeSpan(1.1f), priceChartLabel.indexOf("here"), priceChartLabel.length(), 0);
            spannableStringPriceChart.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), priceChartLabel.indexOf("here"), priceChartLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(spannableStringPriceChart);
        }

        if (etDescription != null) {
            etDescription.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                // Done hides the keyboard and consumes the action; any other action returns false
                // and keeps its default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    CUtils.hideKeyboard(getContext(), etDescription);
                    return true;
                }
                return false;
            });
        }


        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));
        typeOfHandymanCarousel = (Dropdown) view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View view, String name, String value) {
                // The value, not the shown name, drives the prices, the saved state and the
                // section toggle in saveStep, while the name goes to analytics.
                typeOfHandyman = value;
                getServiceActivity().updatePrices(typeOfHandyman);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_handyman", name);
            }
        });

        // Starts from the service the activity holds and shows it as selected in the dropdown.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());

        hoursCarousel = (CarouselView) view.findViewById(R.id.lytNoOfHours2);
        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View view, String name, String value) {
                numberOfHours = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", value);
            }
        });

        CarouselViewNewForm tvSizeCarousel = (CarouselViewNewForm) view.findViewById(R.id.lytTvSize);
        tvSizeCarousel.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String name, String value) {
                tvSize = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });

        tvMinimumCharges = (TextView) view.findViewById(R.id.tvMinimumCharges);
        // The minimum-charges line is hidden in this step.
        tvMinimumCharges.setVisibility(View.GONE);

    }

    @Override
    public void saveStep() {
        RequestCreateZohoBooking request = getBooking();
        if (request != null) {

            // Hourly requests take the hours; any other request is cast to RequestTVMounting and
            // takes the TV size, so a request of a third class throws ClassCastException.
            if (request instanceof RequestHourlyService) {
                ((RequestHourlyService) request).setNumberOfHours(numberOfHours);
                setBooking(request);
            } else {
                ((RequestTVMounting) request).setTvSize(tvSize);
                setBooking(request);
            }
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());

            // The section toggle runs after saving and only when the booking is non-null; the
            // sections are not switched here until the first saveStep.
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
        // Saves only after validation passes, so a failed check leaves the booking as the last
        // selection left it.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public boolean isValid() {
        // The type check comes first, so when both the type and the description are missing, only
        // the type toast shows.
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
