/*
 * Runs the first booking step for handyman-type services. The about section's text and image are
 * chosen by the service name. onCreateView inflates the layout once, and init wires a service-type
 * dropdown, an hours carousel and a TV-size carousel. Each pick stores its label and calls
 * saveStep, which writes hours or TV size into the shared booking from the base class, refreshes
 * cost and the Next state, and shows the hourly or the TV-mounting section. onNextRequest only
 * saves and hands off after isValid succeeds, and pressing Done in the description field closes
 * the keyboard.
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

public class Step1HandymanRedesignFragment extends BookingCommonRedesignFragment {
    TextView tvNoOfHoursLabel;
    TextView tvPriceChart;
    /**
     * Hour count written to an hourly booking; defaults to "1" until the hours carousel reports a
     * label.
     */
    String numberOfHours = "1";
    Dropdown typeOfHandymanCarousel;
    CarouselView hoursCarousel;
    TextView tvMinimumCharges;
    /**
     * Read by saveStep to choose which section is visible; init replaces this default with the
     * service name.
     */
    String typeOfHandyman = "Handyman";
    /**
     * TV size written to a non-hourly booking; keeps this default until the size carousel is used.
     */
    String tvSize = "Above 55 inches";

    public static Step1HandymanRedesignFragment newInstance() {
        return new Step1HandymanRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while view is null, so a returning fragment reuses the view with its
        // listeners already attached. A failure anywhere in init is logged and the user is sent
        // back home.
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
        // Furniture assembly, lighting and curtain hanging each get their own title, text, image
        // and heading. Any other name, including "Handyman", falls to the default handyman
        // content.
        switch (getServiceActivity().getService().getName()) {
            case "Furniture Assembly":
                aboutService.setAboutService("About our Furniture Assembly Service",
                        getString(R.string.about_furniture_assembly),
                        R.drawable.card_furniture,
                        "How our furniture assembly service works:");
                break;
            case "Lightbulbs and Lighting":
                aboutService.setAboutService("About our Lighting Service",
                        getString(R.string.about_lightbulbs),
                        R.drawable.card_lighing,
                        "How our light installation service works:");
                break;
            case "Curtain Hanging":
                aboutService.setAboutService("About our Curtain Hanging Service",
                        getString(R.string.about_curtain_hanging),
                        R.drawable.card_curtains,
                        "How our curtain hanging service works:");
                break;
            default:
                aboutService.setAboutService("About our Handyman Service",
                        getString(R.string.about_handyman),
                        R.drawable.card_handyman_new,
                        "How our handyman service works:");

        }
        // The host activity must be a ServiceRedesignActivity, or this cast fails.
        aboutService.setReadMoreDetails((ServiceRedesignActivity) getActivity(),getServiceActivity().getService());
        tvNoOfHoursLabel = view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = view.findViewById(R.id.tvPriceChart);
        // For Electrician or Plumbing bookings, the estimate notice replaces the text. For all
        // others, the layout text is enlarged 1.1x and tinted from the first "here" through the
        // last character. For "Tap here", that is positions 4 to 8.
        if (getBooking().getService().equalsIgnoreCase("Electrician")||getBooking().getService().equalsIgnoreCase("Plumbing")){
            tvPriceChart.setText(R.string.price_is_only_estimate);
        }else {
            String str = tvPriceChart.getText().toString();
            SpannableString styledString = new SpannableString(str);
            styledString.setSpan(new RelativeSizeSpan(1.1f), str.indexOf("here"), str.length(), 0);
            styledString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), str.indexOf("here"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(styledString);
        }

        // etDescription comes from the base class, so the listener is attached only when that
        // field is set.
        if (etDescription != null) {
            etDescription.setOnEditorActionListener((v, actionId, event) -> {
                // The Done action hides the keyboard and consumes the event. Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CUtils.hideKeyboard(getContext(), etDescription);
                    return true;
                }
                return false;
            });
        }
        // The hours label text is looked up by service and view id.
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));
        typeOfHandymanCarousel = view.findViewById(R.id.lytTypeOfHandyman);
        typeOfHandymanCarousel.setOnItemClickListener(new Dropdown.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {

                typeOfHandyman = label;
                // Prices change before saveStep, so the cost update in saveStep follows the new
                // type. The value is logged to analytics, and the label is kept in the field.
                getServiceActivity().updatePrices(typeOfHandyman);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "type_of_handyman", value);
            }
        });
        // Seeding here lets the first saveStep pick the correct section before any dropdown
        // choice.
        typeOfHandyman = getServiceActivity().getService().getName();
        typeOfHandymanCarousel.select(getServiceActivity().getService().getNameForCarousel());
        hoursCarousel = view.findViewById(R.id.lytNoOfHours2);
        hoursCarousel.setOnItemClickListener(new CarouselView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {
                // Storing the picked label, then saving, updates the hourly booking and the cost
                // straight away.
                numberOfHours = label;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "picked_hours", label);
            }
        });
        CarouselViewNewForm tvSizeList = view.findViewById(R.id.lytTvSize);
        tvSizeList.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String value, String label) {
                // A size pick is logged under an event name chosen from the carousel view's id.
                tvSize = label;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), label);

            }
        });
        tvMinimumCharges = view.findViewById(R.id.tvMinimumCharges);
        // Minimum charges are never shown on this step.
        tvMinimumCharges.setVisibility(View.GONE);

    }

    @Override
    public void saveStep() {
        // A null booking skips the save, the cost refresh and the section toggle.
        RequestCreateZohoBooking booking = getBooking();
        if (booking != null) {
            // Only hourly bookings take the hour count. Every other booking is cast to a
            // TV-mounting request and given the size.
            if (booking instanceof RequestHourlyService) {
                ((RequestHourlyService) booking).setNumberOfHours(numberOfHours);
                setBooking(booking);
            } else {
                ((RequestTVMounting) booking).setTvSize(tvSize);
                setBooking(booking);
            }
            // The base save runs after the field is written. isComplete then sets both the cost
            // display and whether Next is enabled.
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());
            // "TV Mounting" is matched case-insensitively. It shows only the TV-size section, and
            // any other type shows only the hours section.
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
        // An invalid step stays put, because isValid has already shown the message and shaken the
        // field. A valid one is saved first, so the base step sees current values.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public boolean isValid() {
        // Only the first failing check is reported, with the service type checked before the
        // description.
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
