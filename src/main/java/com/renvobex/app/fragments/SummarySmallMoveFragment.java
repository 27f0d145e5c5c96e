/*
 * Builds the review screen for a small-move booking on top of SummaryZohoFragment and sends the
 * booking on. init reads the price from the hosting activity's intent and fills the inherited
 * price views. It also adds move rows to the inherited summary list, sorts that list and drops the
 * address and residence-type rows. For a booking marked switched, confirm and confirmBooking send
 * a RequestCreateLWBooking; in every other case the parent's methods run. submitRequest instead
 * posts a RequestQuotes move request built from the signed-in profile. Each success path logs a
 * conversion event, updates the service's booking count and opens ThankyouActivity with the
 * fragment that getThankyouFragment picks.
 */
package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummarySmallMoveFragment extends SummaryZohoFragment {
    /**
     * The raw price string from the intent; it is rounded only for display, and the unrounded
     * string goes to the booking and to initPrices.
     */
    String price;

    public SummarySmallMoveFragment() {
    }

    public static Fragment newInstance() {
        return new SummarySmallMoveFragment();
    }

    @Override
    public void init() {
        super.init();

        // The price comes from the intent extra "PRICE", so this fragment relies on its activity
        // being started with that extra.
        price = getActivity().getIntent().getStringExtra("PRICE");

        // The display shows the currency followed by the rounded price, while setPrice and
        // initPrices below get the string as it arrived.
        tvDiscountedCost.setText(USER.getCurrency() + CUtils.round(price));
        getBooking().setPrice(price);
        initPrices(price);

        // Collects the sub-rows of the Charges item; a cost is listed only when it is non-empty
        // and not exactly the string "0", so a value such as "0.00" would still be listed.
        List<SummaryItem> charges = new ArrayList<>();
        if (!CUtils.isEmpty(getBooking().getTransportationCost())) {
            if (!getBooking().getTransportationCost().equals("0"))
                charges.add(new SummaryItem("Transportation", USER.getCurrency() + getBooking().getTransportationCost()));
        }

        // The tariff sub-row uses the tariff name as its label and the tariff price as its value.
        if (!CUtils.isEmpty(getBooking().getTarrifPrice())) {
            if (!getBooking().getTarrifPrice().equals("0"))
                charges.add(new SummaryItem(getBooking().getTarrif(), USER.getCurrency() + getBooking().getTarrifPrice()));
        }
        // Any exception while reading booking fields is swallowed, so rows added before the
        // failing getter stay in the list and the later ones are skipped.
        try {
            list.add(new SummaryItem(1, "Move size:", getBooking().getMovingSize()));

            list.add(new SummaryItem(2, "Moving from:", getBooking().getMovingFrom()));
            list.add(new SummaryItem(3, "Moving to:", getBooking().getMovingTo()));

            // The two ifs nest without braces, so the Charges row is added only for a non-quote
            // booking with at least one charge.
            if (!getBooking().isQuote())
            if (charges.size() > 0)
                list.add(new SummaryItem(4, "Charges:", "", charges));


            // String.replace removes every occurrence of the tariff name from the
            // tariff-plus-items text before it is shown as notes.
            list.add(new SummaryItem(5, "Notes:", getBooking().getTarrifPlusitemsList().replace(getBooking().getTarrif(), "")));
        } catch (Exception e) {
        }

        // The sort runs after the parent's rows and these rows are both in the list, so the new
        // rows are placed among the inherited ones by SummaryItem's own ordering.
        Collections.sort(list);

        removeItem("Address:");
        removeItem("Residence type:");

        // Quote bookings keep the same rows but relabel the header.
        if (getBooking().isQuote()){
            tvBookingHeader.setText("Request details");
        }
    }

    @Override
    public void logEventsOnResponse(boolean success, String reason) {
        // Quote bookings log the same two events as regular ones, with "quote_" prefixed to the
        // event name; success records the booking schedule and failure records the reason message.
        if (getBooking().isQuote()) {
            if (success) {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", getBooking().getBookingSchedule());
            } else {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", reason);
            }
        } else {
            if (success) {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
            } else {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", reason);
            }
        }
    }

    @Override
    public RequestSmallMove getBooking() {
        // The inherited booking field is cast, so this fragment must be given a RequestSmallMove
        // or the cast throws ClassCastException.
        return (RequestSmallMove) booking;
    }

    @Override
    public void confirm(){
        // A switched booking goes straight to confirmBooking and does nothing while a price is
        // still loading; any other booking uses the parent's confirm.
        if (getBooking().isSwitched()) {
            if (!isLoadingPrice()) {
                confirmBooking();
            }
        }
        else
            super.confirm();
    }

    @Override
    public void confirmBooking() {
        // The test is repeated here, so a switched booking whose price is still loading falls
        // through to the parent's confirmBooking instead of being skipped.
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            // This local booking is the outgoing request and hides the inherited field of the same
            // name; getBooking still reads the field.
            RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
            showWaitDialog();
            booking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int id, String message) {
                    // The wait dialog is hidden first on every outcome.
                    hideWaitDialog();
                    if (outcome != null) {
                        // Success needs both the outcome and its payload to be non-null; both
                        // failure branches show the server message and log a failed booking.
                        if (outcome.get() != null) {
                            ResponseBooking o = outcome.get();
                            // Conversion parameters: the content id is the event name, the
                            // currency is the user's currency trimmed of spaces, and valueToSum is
                            // the inherited cost.
                            Map<String, Object> dictionary = new HashMap<>();
                            dictionary.put("fb_content_id", bookingEvent);
                            dictionary.put("fb_content_type", "product");
                            dictionary.put("fb_currency", USER.getCurrency().trim());
                            dictionary.put("valueToSum", cost);

                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(),
                                    bookingEvent,
                                    dictionary);
                            ServicesUtil.updateBookingsCount(serviceId);

                            // The new request UUID is set on the booking before Preferences.update
                            // saves it under "last_" plus the event name, so the saved copy
                            // carries this id.
                            getBooking().setLastBookingId(o.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());

                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummarySmallMoveFragment.this, o, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        } else {
                            showLongToast(message);
                            logEventsOnResponse(false, message);
                        }
                    } else {
                        showLongToast(message);
                        logEventsOnResponse(false, message);
                    }
                }
            });
        }
        else
            super.confirmBooking();
    }

    @Override
    public void submitRequest() {
        showWaitDialog();
        // Contact details come from the signed-in profile, and the full name is the first and last
        // names joined by one space.
        RequestQuotes.ContactInformationModel contactInformationModel = new RequestQuotes.ContactInformationModel(USER.getProfile().getEmail(), USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(), USER.getProfile().getContactNumbers().getMobile());

        RequestQuotes.MoveRequestModel requestModel = new RequestQuotes.MoveRequestModel();
        // The service and move-size ids are fixed strings, and the thank-you call below passes
        // service id 13 to match.
        requestModel.setServiceId("13");
        requestModel.setMoveSizeId("10");

        // The required date is converted from "yyyy-MM-dd HH:mm:ss" to "MMMM d, yyyy HH:mm", so
        // the hour keeps its 24-hour form.
        requestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy HH:mm"));

        // Each address is sent as the city id looked up from that address's city, converted to a
        // string, plus the formatted address text.
        requestModel.setFromAddress(new RequestQuotes.Address( String.valueOf(LocationUtils.getCityId(getBooking().getAddressFrom().getCity())), LocationUtils.getAddressString(getBooking().getAddressFrom())));
        requestModel.setToAddress(new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressTo().getCity())), LocationUtils.getAddressString(getBooking().getAddressTo())));

        // The description is the tariff-plus-items text, a blank line, then the string form of the
        // attachments.
        String desc = getBooking().getTarrifPlusitemsList()+"\n\n"+ getBooking().getAttachments();
        RequestQuotes requestQuotes = new RequestQuotes(contactInformationModel, requestModel, desc);
        requestQuotes.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {
                hideWaitDialog();
                // Unlike confirmBooking, the failure branches here only show a toast and log no
                // failed event.
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking o = outcome.get();
                        if(( o)!=null){
                            Map<String, Object> dictionary = new HashMap<>();
                            // The quote conversion uses the event name prefixed with "quote_" both
                            // as content id and as the event itself.
                            dictionary.put("fb_content_id", "quote_"+bookingEvent);
                            dictionary.put("fb_content_type", "product");
                            dictionary.put("fb_currency", USER.getCurrency().trim());
                            dictionary.put("valueToSum", cost);

                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(),
                                    "quote_"+bookingEvent,
                                    dictionary);
                            ServicesUtil.updateBookingsCount(serviceId);

                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummarySmallMoveFragment.this, o, 13, USER.getProfile().getEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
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

    @Override
    public Fragment getThankyouFragment(){
        // Regular bookings get ThankyouSMFragment and quote bookings get ThankyouQuotesFragment.
        if (!getBooking().isQuote())
            return ThankyouSMFragment.getInstance();
        else
            return ThankyouQuotesFragment.newInstance();
    }
}
