/*
 * Runs the first step of an hourly service booking and shows the locksmith about card. The user
 * picks a service type from a dropdown, an hour count from a carousel or a TV size. Each pick is
 * saved into the booking kept by the parent fragment, the cost is recomputed and the next button's
 * state is refreshed. saveStep also switches between the hourly section and the TV-mounting
 * section according to the chosen type. Moving on requires a selected service type and a non-empty
 * job description.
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
import android.view.inputmethod.EditorInfo;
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

public class Step1LocksmithFragment extends BookingCommonRedesignFragment {
    CarouselView hoursCarousel;
    /**
     * These defaults are saved until the user picks otherwise: one hour, the type "Handyman" and
     * the largest TV size.
     */
    String numberOfHours = "1";
    String typeOfHandyman = "Handyman", tvSize = "Above 55 inches";
    Dropdown typeOfHandymanCarousel;
    TextView tvNoOfHoursLabel, tvPriceChart, tvMinimumCharges;

    public static Step1LocksmithFragment newInstance() {
        return new Step1LocksmithFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        AboutServiceView aboutServiceView = view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService(
                "About our Locksmith Service",
                getString(R.string.about_locksmith),
                R.drawable.card_locksmith,
                "How our locksmith service works:"
        );
        aboutServiceView.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());

        tvNoOfHoursLabel = view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = view.findViewById(R.id.tvPriceChart);
        // Electrician and Plumbing bookings replace the text with an estimate notice. Every other
        // service keeps the layout text and emphasises its tail.
        if (getBooking().getService().equalsIgnoreCase("Electrician") || getBooking().getService().equalsIgnoreCase("Plumbing")) {
            tvPriceChart.setText(R.string.price_is_only_estimate);
        } else {
            String tvPriceChartText = tvPriceChart.getText().toString();
            SpannableString ss = new SpannableString(tvPriceChartText);
            // The span runs from the first "here" to the end of the text, e.g. "See the chart
            // here" styles just "here". If "here" is absent, indexOf returns -1 and setSpan
            // throws, which the catch in onCreateView handles.
            ss.setSpan(new RelativeSizeSpan(1.1f), tvPriceChartText.indexOf("here"), tvPriceChartText.length(), 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), tvPriceChartText.indexOf("here"), tvPriceChartText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(ss);
        }

        if (etDescription != null) {
            // The Done key hides the keyboard and consumes the event; any other action returns
            // false, so normal handling continues.
            etDescription.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CUtils.hideKeyboard(getContext(), etDescription);
                    return true;
                }
                return false;
            });
        }

        // The hours label text is looked up from the booking's service name.
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel)); // no of hrs label
        typeOfHandymanCarousel = view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View view, String tag, String id) {
                typeOfHandyman = id;
                // Prices are updated in the activity before the step is saved, so the cost
                // computed in saveStep follows the newly chosen type.
                getServiceActivity().updatePrices(typeOfHandyman);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_handyman", tag);
            }
        });
        // The initial type comes from the activity's service, and the dropdown is selected by that
        // service's carousel name.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());

        hoursCarousel = view.findViewById(R.id.lytNoOfHours2);
        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View view, String tag, String id) {
                numberOfHours = id;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", id);
            }
        });

        CarouselViewNewForm lytTvSize = view.findViewById(R.id.lytTvSize);
        lytTvSize.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String id, String value) {
                tvSize = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });

        tvMinimumCharges = view.findViewById(R.id.tvMinimumCharges);
        // The minimum charges line is hidden in this step regardless of service.
        tvMinimumCharges.setVisibility(View.GONE);
    }

    @Override
    public void saveStep() {
        RequestCreateZohoBooking booking = getBooking();
        if (booking != null) {
            // The booking class decides which field is written: an hourly booking gets the hour
            // count, and any other booking is cast to RequestTVMounting to get the TV size. A
            // booking of a third type would throw here.
            if (booking instanceof RequestHourlyService) {
                ((RequestHourlyService) booking).setNumberOfHours(numberOfHours);
                setBooking(booking);
            } else {
                ((RequestTVMounting) booking).setTvSize(tvSize);
                setBooking(booking);
            }

            super.saveStep();
            updateCost(isComplete());
            // After the cost update, formListener is told whether the form is complete, so it must
            // be set before any selection fires.
            formListener.updateNextState(isComplete());

            // Section visibility follows the chosen type string rather than the booking class;
            // only "TV Mounting", matched without case, shows the TV size section.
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
        // Only delegates; the return type stays the general booking class.
        return super.getBooking();
    }

    @Override
    public void onNextRequest() {
        // Validation runs first, then the step is saved, and only then does the parent's next
        // handling run.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public boolean isValid() {
        // The checks run in order, and the first failure shows a toast, shakes the field and
        // returns false, so only one message appears at a time.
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
