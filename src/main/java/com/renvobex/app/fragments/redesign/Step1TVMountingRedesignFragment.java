/*
 * Runs the first step of a TV mounting booking. The layout is inflated once, and init fills the
 * about-service card, styles the price note and wires the TV size carousel. Each carousel pick
 * goes through saveStep. saveStep writes the size or hour count into the booking, recomputes cost
 * and the Next state from isComplete, and shows either the hourly or the TV-mounting block
 * depending on the service name. Next continues only when the job description is filled in.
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
import com.renvobex.app.dal.models.requests.RequestHourlyService;
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;

public class Step1TVMountingRedesignFragment extends BookingCommonRedesignFragment {

    TextView tvNoOfHoursLabel, tvPriceChart, tvMinimumCharges;
    /**
     * These defaults go into the booking until the user picks otherwise: one hour, and the largest
     * TV size. typeOfHandyman is replaced by the service name in init.
     */
    String numberOfHours = "1", typeOfHandyman = "Handyman", tvSize = "Above 55 inches";

    public static Step1TVMountingRedesignFragment newInstance() {
        Step1TVMountingRedesignFragment frag = new Step1TVMountingRedesignFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Keeping the inflated view means init runs only on the first call, and later calls
            // return the same view with its listeners and state intact.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_tv_mounting_step1_redesign, container, false);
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
        aboutService.setAboutService("About our TV Mounting Service", getString(R.string.about_tv_mounting), R.drawable.card_tv_mounting, "Our TV mounting service includes:");
        aboutService.setReadMoreDetails(((ServiceRedesignActivity) getActivity()), getServiceActivity().getService());
        tvNoOfHoursLabel = view.findViewById(R.id.tvNoOfHoursLabel);
        tvPriceChart = view.findViewById(R.id.tvPriceChart);
        // Electrician and Plumbing get a fixed estimate message. Every other service keeps the
        // layout's text and highlights from the word "here" to the end.
        if (getBooking().getService().equalsIgnoreCase("Electrician") || getBooking().getService().equalsIgnoreCase("Plumbing")) {
            tvPriceChart.setText(R.string.price_is_only_estimate);
        } else {
            String str = tvPriceChart.getText().toString();
            SpannableString spannableString = new SpannableString(str);
            // This needs the layout text to contain "here", because indexOf returns -1 otherwise
            // and setSpan rejects a negative start. For "Tap here", start is 4 and end is 8.
            int start = str.indexOf("here");
            int end = str.length();
            spannableString.setSpan(new RelativeSizeSpan(1.1f), start, end, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceChart.setText(spannableString);
        }
        tvNoOfHoursLabel.setText(MAPPER.getLabelHints(getBooking().getService(), R.id.tvNoOfHoursLabel));
        // The service name chosen here later decides, in saveStep, whether the hourly or the
        // TV-mounting section is visible.
        typeOfHandyman = getServiceActivity().getService().getName();
        CarouselViewNewForm lytTvSize = view.findViewById(R.id.lytTvSize);
        lytTvSize.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String option, String value) {
                // Each pick is saved straight away, so the booking and the cost always follow the
                // carousel. The analytics event name is looked up from the clicked view's id.
                tvSize = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(v.getId()), value);
            }
        });
        tvMinimumCharges = view.findViewById(R.id.tvMinimumCharges);
        tvMinimumCharges.setVisibility(View.GONE);
    }

    @Override
    public void saveStep() {
        RequestTVMounting booking = getBooking();
        if (booking != null) {
            // The cast through Object lets this instanceof check compile however the two request
            // types relate. Hourly bookings store the hour count, and TV bookings store the chosen
            // size.
            if (((Object) booking) instanceof RequestHourlyService) {
                ((RequestHourlyService) (Object) booking).setNumberOfHours(numberOfHours);
                setBooking(booking);
            } else {
                RequestTVMounting bookingTV = (RequestTVMounting) booking;
                booking.setTvSize(tvSize);
                setBooking(booking);
            }
            // The parent save runs after the fields are set, so it sees the updated booking. Cost
            // and the Next button are then both driven by the same isComplete result.
            super.saveStep();
            updateCost(isComplete());
            formListener.updateNextState(isComplete());
            // Only an exact, case-insensitive "TV Mounting" service name shows the TV block. Any
            // other name shows the hourly block.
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
    public RequestTVMounting getBooking() {
        // If the parent holds a booking of another type, this cast throws ClassCastException.
        return (RequestTVMounting) super.getBooking();
    }

    @Override
    public void onNextRequest() {
        // Nothing is saved or forwarded unless the description check passes.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public boolean isValid() {
        // An empty description blocks Next with a toast and a shake of the field, and nothing else
        // is checked.
        if (CUtils.isEmpty(etDescription)) {
            showToast("Please describe your job");
            AnimUtil.shake(etDescription);
            return false;
        }
        return true;
    }
}
