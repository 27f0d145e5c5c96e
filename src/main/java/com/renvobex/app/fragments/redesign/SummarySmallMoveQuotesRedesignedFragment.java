/*
 * Shows the summary of a book-a-truck order and sends it as a quote request instead of a direct
 * booking. init builds the summary rows from the RequestSmallMove held by the hosting service
 * activity, then sets the card image and the what's-next text. submitQuotesRequest takes the
 * contact details from the signed-in user profile and builds a move request with fixed service and
 * move-size ids, a reformatted date and city-id addresses, then sends it. On a non-null response
 * the callback logs a Facebook conversion event, increments the service's bookings count and opens
 * ThankyouActivity with a slide-in transition.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummarySmallMoveQuotesRedesignedFragment extends SummaryQuotesRedesignedFragment {

    /**
     * Assigns the flags straight to the inherited fields of the new instance, so they are set
     * before the fragment is attached and init runs.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment thankYouFragment, boolean showSummaryOnly) {
        SummarySmallMoveQuotesRedesignedFragment frag = new SummarySmallMoveQuotesRedesignedFragment();
        frag.isBookingComplete = isBookingComplete;
        frag.serviceId = serviceId;
        frag.bookingEvent = bookingEvent;
        frag.showSummaryOnly = showSummaryOnly;
        return frag;
    }


    @Override
    public RequestSmallMove getBooking() {
        // The cast requires the service activity to hold a RequestSmallMove; any other booking
        // type throws ClassCastException here.
        return (RequestSmallMove) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        // The base init runs first so the shared views exist before the summary list, image and
        // note are set on them.
        super.init();

        List<SummaryItem> summaryItemList = new ArrayList<>();
        // The service row is added before the null check, so the summary always has at least this
        // one row even without a booking.
        summaryItemList.add(new SummaryItem(1, "Service:", "Book a truck"));
        if (getBooking() != null) {

            // The required-when text, a comma and the date are joined; a requiredOn in yyyy-MM-dd
            // HH:mm:ss form is rewritten as weekday, two-digit day, full month name and four-digit
            // year.
            String timing = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");

            summaryItemList.add(new SummaryItem(2, "Moving Size:", getBooking().getMovingSize()));
            if (!CUtils.isEmpty(timing)) {
                summaryItemList.add(new SummaryItem(3, "Timing:", timing));
            }
            // The embedded newline splits the label over two lines in the summary row.
            summaryItemList.add(new SummaryItem(4, "Moving\nFrom:", getSimpleAddress(getBooking().getAddressFrom())));
            summaryItemList.add(new SummaryItem(5, "Moving\nTo:", getSimpleAddress(getBooking().getAddressTo())));

        }

        setSummaryList(summaryItemList);
        setImage(R.drawable.card_small_move);
        setWhatsNext(R.string.whats_next_moving);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the step indicator to the total step count marks the summary as the last step
        // each time the fragment resumes.
        setCurrentStep(getServiceActivity().totalStepNumbers);
    }

    /**
     * Joins apartment, building, area and city with ", " in that order, e.g. "12", "Tower A",
     * "North Park", "Springfield" gives "12, Tower A, North Park, Springfield"; a null part
     * appears as the text "null", and a null address throws NullPointerException.
     */
    public String getSimpleAddress(Address addressFrom) {

        String address = addressFrom.getApartment();
        address += ", " + addressFrom.getBuilding();
        address += ", " + addressFrom.getArea();
        address += ", " + addressFrom.getCity();

        return address;
    }


    @Override
    public void submitQuotesRequest() {

        // The dialog is hidden as the first step of the callback, whatever the outcome.
        showWaitDialog();

        // Contact data comes from the signed-in profile, not from the booking; the name is first
        // name, a space, then last name.
        RequestQuotes.ContactInformationModel contactInformationModel = new RequestQuotes.ContactInformationModel(
                USER.getProfile().getEmail(),
                USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(),
                USER.getProfile().getContactNumbers().getMobile()
        );

        RequestQuotes.MoveRequestModel moveRequestModel = new RequestQuotes.MoveRequestModel();

        // Both ids are fixed strings for every truck quote, whatever moving size the user picked.
        moveRequestModel.setServiceId("13");
        moveRequestModel.setMoveSizeId("10");
        // The date keeps its time here, in 24-hour form ("MMMM d, yyyy HH:mm"), unlike the
        // date-only summary row.
        moveRequestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy HH:mm"));
        // Each address is sent as the city id looked up from the city name and turned into a
        // string, plus the full address text built by LocationUtils.
        moveRequestModel.setFromAddress(new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressFrom().getCity())), LocationUtils.getAddressString(getBooking().getAddressFrom())));
        moveRequestModel.setToAddress(new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressTo().getCity())), LocationUtils.getAddressString(getBooking().getAddressTo())));

        // Tariff-plus items and attachments are joined with a blank line between them, each turned
        // into text by string concatenation.
        String additionalInfo = getBooking().getTarrifPlusitemsList() + "\n\n" + getBooking().getAttachments();

        RequestQuotes requestQuotes = new RequestQuotes(contactInformationModel, moveRequestModel, additionalInfo);
        requestQuotes.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String exception) {

                hideWaitDialog();
                // A null outcome or an empty payload only shows the error text as a long toast; no
                // event is logged and no thank-you screen opens.
                if (outcome != null) {
                    if (outcome.get() != null) {

                        ResponseBooking responseBooking = (ResponseBooking) outcome.get();
                        if (responseBooking != null) {

                            // The content id and event name carry a "quote_" prefix, e.g.
                            // bookingEvent "small_move" is logged as "quote_small_move"; cost is
                            // the inherited value summed by the event.
                            Map params = new HashMap<>();
                            params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "quote_" + bookingEvent);
                            params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, params);

                            ServicesUtil.updateBookingsCount(serviceId);

                            logEventsOnResponse(true, exception);

                            // The thank-you screen gets the same fixed service id 13 used in the
                            // request, the profile email and a true flag.
                            ThankyouActivity.start(SummarySmallMoveQuotesRedesignedFragment.this,
                                    responseBooking,
                                    13,
                                    USER.getProfile().getEmail(),
                                    true, getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
                    } else {
                        showLongToast(exception);
                    }
                } else showLongToast(exception);
            }
        });

    }

    @Override
    public Fragment getThankyouFragment() {
        // The small-move thank-you fragment is passed to ThankyouActivity on success.
        return ThankyouSMFragment.getInstance();
    }

}
