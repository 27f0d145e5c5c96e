/*
 * Shows the summary for a sanitization cleaning booking and submits it either through the base
 * fragment's flow or through a direct booking request. init reads the price and extra charges from
 * the intent, stores the price on the booking and adds package and home-size rows. The booking's
 * switched flag chooses the path: confirm and confirmBooking send a RequestCreateLWBooking once no
 * price is loading, and getThankyouFragment uses the same flag to pick the thank-you screen. On
 * success, the callback logs a conversion, records the new booking id and opens the thank-you
 * activity.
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
import com.renvobex.app.dal.models.requests.RequestSanitizationCleaning;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummarySanitizationCleaningFragment extends SummaryZohoFragment {
    /**
     * Price text from the "PRICE" extra; it is displayed after the currency prefix and copied onto
     * the booking before initPrices uses it.
     */
    String price;

    public static Fragment newInstance() {
        return new SummarySanitizationCleaningFragment();
    }

    @Override
    public void init() {
        super.init();
        price = getActivity().getIntent().getStringExtra("PRICE");
        // Extra charges default to 0 when the intent carries none.
        addtionalCharges = getActivity().getIntent().getIntExtra("ADDITIONAL_CHARGES", 0);

        tvDiscountedCost.setText(USER.getCurrency() + price);
        getBooking().setPrice(price);

        initPrices(price);

        list.add(new SummaryItem(1, "Package", getBooking().getCleaningTypeLabel()));
        // Zero rooms shows as "Studio"; any other count shows as the number followed by " BR", so
        // 2 gives "2 BR".
        String bedroom = getBooking().getNoOfRooms() == 0 ? "Studio" : getBooking().getNoOfRooms() + " BR";
        list.add(new SummaryItem(2, "Size of home", bedroom));
    }

    @Override
    public void logEventsOnResponse(boolean success, String message) {
        if (success)
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
        else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", message);
        }
    }

    /**
     * Narrows the inherited booking to the sanitization request type; the cast throws if the
     * fragment holds another request type.
     */
    @Override
    public RequestSanitizationCleaning getBooking() {
        return (RequestSanitizationCleaning) booking;
    }

    /**
     * A switched booking goes straight to confirmBooking, but only when no price is loading, so a
     * tap during loading does nothing. Unswitched bookings use the base confirm.
     */
    @Override
    public void confirm() {
        if (getBooking().isSwitched()) {
            if (!isLoadingPrice())
                confirmBooking();
        } else {
            super.confirm();
        }
    }

    @Override
    public void confirmBooking() {
        // The flag is set before it is tested, so the base confirmBooking below runs only while a
        // price is still loading. Setting it also makes getThankyouFragment return the SM
        // thank-you screen.
        getBooking().setSwitched(true);
        if (getBooking().isSwitched() && !isLoadingPrice()) {

            Service service = ServicesUtil.getService(serviceId);
            final RequestCreateLWBooking requestCreateLWBooking = new RequestCreateLWBooking(service, getBooking());
            showWaitDialog();
            requestCreateLWBooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    // The wait dialog is closed first, whichever way the request ended.
                    hideWaitDialog();
                    // A null outcome and a null payload both count as failure: the server message
                    // is shown as a toast and an error event is logged.
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking response = outcome.get();

                            // The conversion parameters hold the booking event name as content id,
                            // the currency with surrounding spaces trimmed, and the cost as the
                            // value to sum.
                            Map<String, Object> valuesToSum = new HashMap<>();
                            valuesToSum.put("fb_content_id", bookingEvent);
                            valuesToSum.put("fb_content_type", "product");
                            valuesToSum.put("fb_currency", USER.getCurrency().trim());
                            valuesToSum.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, valuesToSum);

                            ServicesUtil.updateBookingsCount(serviceId);

                            // The request id is stored on the booking before it is saved under
                            // "last_" plus the event name, so the saved copy refers to this
                            // booking.
                            getBooking().setLastBookingId(response.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());

                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummarySanitizationCleaningFragment.this, response, getBooking().getServiceId(),
                                    getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
        } else {
            super.confirmBooking();
        }
    }

    /**
     * Chooses the thank-you screen by the switched flag; after confirmBooking has run, the flag is
     * always set.
     */
    @Override
    public Fragment getThankyouFragment() {
        if (getBooking().isSwitched()) return ThankyouSMFragment.getInstance();
        return ThankyouZohoFragment.newInstance();
    }
}
