/*
 * Shows the step where the user chooses between asking for a quote and making a booking. The view
 * is inflated once and reused by later onCreateView calls. Each choice swaps the two icons, stores
 * isQuote on the booking and on the form listener, and enables Next. Because init saves the
 * default booking choice, Next works without any tap. onNextRequest saves again, logs the choice
 * and moves the form on.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

public class BookTruckQuoteOrBookingRedesignFragment extends ZohoRedesignFragment implements View.OnClickListener {
    View view, optionBooking, optionQuote;
    ImageButton ibBooking, ibQuotes;
    /**
     * false means booking; the booking choice is what gets saved until the user picks quote.
     */
    boolean isQuote = false;

    public static BookTruckQuoteOrBookingRedesignFragment newInstance() {
        BookTruckQuoteOrBookingRedesignFragment fragment = new BookTruckQuoteOrBookingRedesignFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The view and its listeners are built only the first time, so returning to this step
            // keeps the earlier choice.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_quotes_or_booking_book_truck_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            // An error while building the view is logged and the user is sent back home.
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        optionBooking = view.findViewById(R.id.optionBooking);
        optionQuote = view.findViewById(R.id.optionQuote);
        ibBooking = view.findViewById(R.id.ibBooking);
        ibQuotes = view.findViewById(R.id.ibQuotes);


        optionQuote.setOnClickListener(this);
        optionBooking.setOnClickListener(this);
        ibBooking.setOnClickListener(this);
        ibQuotes.setOnClickListener(this);
        // Saving the default at once enables Next before the user picks anything.
        saveStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle("Quotes or Booking");
        // Marks this as step 3 of the service form each time the fragment resumes.
        getServiceActivity().setCurrentStep(3);
    }

    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        switch (v.getId()) {
            case R.id.optionQuote:
            case R.id.ibQuotes:
                ibBooking.setImageResource(R.drawable.drawable_address_unselected);
                ibQuotes.setImageResource(R.drawable.step_checked);
                isQuote = true;
                saveStep();
                break;
            case R.id.optionBooking:
            case R.id.ibBooking:
                ibBooking.setImageResource(R.drawable.step_checked);
                ibQuotes.setImageResource(R.drawable.drawable_address_unselected);
                isQuote = false;
                saveStep();
                break;
        }
    }

    @Override
    public void onNextRequest() {
        saveStep();
        // Logs "quote_request" or "booking_request" to match the saved choice.
        AnalyticsUtils.logUsabilityEvent(getActivity(), (isQuote ? "quote_request" : "booking_request"));
        formListener.onNext();
    }

    @Override
    public void saveStep() {
        // The choice goes both to the booking and to the form listener, and Next is always enabled
        // because either choice is valid.
        getBooking().setQuote(isQuote);
        formListener.setQuote(isQuote);
        formListener.updateNextState(true);
    }


    @Override
    public RequestSmallMove getBooking() {
        // Casts the shared booking, so this step works only when the booking is a
        // RequestSmallMove; any other type throws ClassCastException.
        return (RequestSmallMove) super.getBooking();
    }

}
