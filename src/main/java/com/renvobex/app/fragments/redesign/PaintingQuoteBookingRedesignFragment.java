/*
 * Shows two painting options, a pay-as-you-go callback and a subscription, and creates a soft
 * booking with an empty payment method as soon as the view is first built. The booking id from
 * that response is kept on the host ServiceMigratedPaintingRedesignActivity, and
 * softBookingCreated records that the creation succeeded. Tapping an option toggles the two check
 * icons, sets isCustomCall and relabels the host's continue button. When the host asks for the
 * next step, the callback path activates the stored soft booking and opens the thank-you screen.
 * The subscription path hands control to formListener.onNext.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvobex.app.R;
import com.renvobex.app.activities.FAQsActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ServiceMigratedPaintingRedesignActivity;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestActivateSoftBooking;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestMoveOutPainting;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouPaintingSoftBookingFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

public class PaintingQuoteBookingRedesignFragment extends PlinthZohoRedesignFragment implements View.OnClickListener {

    int serviceId;
    View view;
    View optionPayAsYouGo;
    View optionSubscription;
    ImageButton ibPayAsYouGo;
    ImageButton ibSubscription;

    /**
     * Stays false, and onNextRequest takes the subscription path, until the user taps the
     * pay-as-you-go option.
     */
    boolean isCustomCall = false;

    /**
     * Set only when a create response carries a booking, so a failed or empty response leaves it
     * false and onNextRequest retries the creation.
     */
    boolean softBookingCreated = false;

    public static PaintingQuoteBookingRedesignFragment newInstance() {
        return new PaintingQuoteBookingRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {

            // The inflated view is kept in a field, so later calls return the same view and init,
            // with its soft-booking request, runs only once.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_painting_quotes_redesign, container, false);
                init();
            }
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            backToHome();
        }
        return view;
    }

    public void init() {
        optionPayAsYouGo = view.findViewById(R.id.optionPayAsYouGo);
        optionSubscription = view.findViewById(R.id.optionSubscription);

        ibPayAsYouGo = view.findViewById(R.id.ibPayAsYouGo);
        ibSubscription = view.findViewById(R.id.ibSubscription);


        optionSubscription.setOnClickListener(this);
        optionPayAsYouGo.setOnClickListener(this);
        ibPayAsYouGo.setOnClickListener(this);
        ibSubscription.setOnClickListener(this);

        // onResume runs after the view is created and replaces this title with "Painting Plans".
        getServiceActivity().setTitle("Book or Request a callback");
        // Enables the continue button at once, before any option is picked.
        saveStep();
        createASoftBooking();

    }


    private void createASoftBooking() {
        Service service = ServicesUtil.getService(ServicesUtil.getPaintingId());
        // The empty payment method is written into the shared booking before the request is built
        // from it, and the Payment set below carries the same value.
        getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
        final RequestCreateLWBooking requestCreateLWBooking = new RequestCreateLWBooking(service, getBooking());
        Payment payment = new Payment("BOOKING_PAYMENT_METHOD_EMPTY");
        requestCreateLWBooking.setPayment(payment);
        showWaitDialog();
        // hideWaitDialog runs first on every outcome, and a null outcome or a null payload both
        // show the server message.
        requestCreateLWBooking.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking responseBooking = (ResponseBooking) outcome.get();
                        // A non-null booking stores its id on the host activity, where
                        // onNextRequest reads it back, and marks the creation as done.
                        if (responseBooking != null) {
                            ((ServiceMigratedPaintingRedesignActivity) getServiceActivity()).setSoftBookingID(responseBooking.getBookingId());
                            softBookingCreated = true;

                        }
                    } else {
                        showLongToast(message);
                    }
                } else {
                    showLongToast(message);
                }
            }
        });

    }

    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle("Painting Plans");
        TextView tvCurrency = view.findViewById(R.id.tvCurrency1);
        TextView tvPrice = view.findViewById(R.id.tvPrice1);

        tvCurrency.setText(USER.getCurrency());
        tvPrice.setText(getServiceActivity().getPrice());
    }

    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        switch (v.getId()) {

            case R.id.ibPayAsYouGo:
            case R.id.optionPayAsYouGo:
                // Pay-as-you-go ends the flow on this screen, so the button reads CONFIRM;
                // subscription continues the form and reads NEXT.
                ibPayAsYouGo.setImageResource(R.drawable.step_checked);
                ibSubscription.setImageResource(R.drawable.drawable_address_unselected);
                isCustomCall = true;

                getServiceActivity().updateBtnContiuneText("CONFIRM");
                saveStep();
                break;
            case R.id.ibSubscription:
            case R.id.optionSubscription:
                ibPayAsYouGo.setImageResource(R.drawable.drawable_address_unselected);
                ibSubscription.setImageResource(R.drawable.step_checked);
                isCustomCall = false;

                getServiceActivity().updateBtnContiuneText("NEXT");
                saveStep();
                break;
            case R.id.tvHowItWorks:
                FAQsActivity.start(getActivity());
                setTransition(R.anim.fade_in);
                break;

        }


    }

    @Override
    public void onNextRequest() {
        saveStep();
        AnalyticsUtils.logUsabilityEvent(getActivity(), isCustomCall ?"custom_call":"booking_request");
        if (isCustomCall) {
            // If the first creation failed, this press only retries it and returns, and activation
            // waits for a later press after that retry succeeds.
            if (!softBookingCreated) {
                createASoftBooking();
                return;
            }
            activateSoftBooking(((ServiceMigratedPaintingRedesignActivity) getServiceActivity()).getSoftBookingID());
        } else {

            formListener.onNext();
        }

    }

    /**
     * Uses the soft booking id stored by createASoftBooking. On success it opens the thank-you
     * screen; a failed or empty response hides the wait dialog and shows the message.
     */
    private void activateSoftBooking(int softBookingId) {
        RequestActivateSoftBooking requestActivateSoftBooking = new RequestActivateSoftBooking(softBookingId);
        showWaitDialog();
        requestActivateSoftBooking.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                if (outcome != null && outcome.get() != null) {
                    ResponseBooking responseBooking = (ResponseBooking) outcome.get();
                    if (responseBooking != null) {
                        // The thank-you screen gets the booking response and the service id and
                        // contact email from the shared booking, with the soft-booking thank-you
                        // fragment as its content.
                        ThankyouActivity.start(PaintingQuoteBookingRedesignFragment.this, responseBooking, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), ThankyouPaintingSoftBookingFragment.newInstance());
                        setTransition(R.anim.slide_in_right);
                    }
                } else {
                    showLongToast(message);
                }
            }
        });

    }


    @Override
    public void saveStep() {
        // Always reports the step as ready, whatever option is selected.
        formListener.updateNextState(true);
    }

    @Override
    public RequestMoveOutPainting getBooking() {
        // The host must supply a RequestMoveOutPainting, or this cast fails.
        return (RequestMoveOutPainting) super.getBooking();
    }
}
