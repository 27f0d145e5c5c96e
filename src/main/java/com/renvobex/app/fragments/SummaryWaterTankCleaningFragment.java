/*
 * Shows the order summary for water tank cleaning, takes its price from the launching intent, and
 * submits the booking. When the booking is switched, confirmation skips the inherited flow and
 * posts a RequestCreateLWBooking itself. On a result it logs analytics, raises the service's
 * booking count, saves the booking and opens the thank-you screen with the fragment that
 * getThankyouFragment picks. For bookings that are not switched, confirm and confirmBooking defer
 * to SummaryZohoFragment.
 */
package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCleaning;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryWaterTankCleaningFragment extends SummaryZohoFragment {

    /**
     * Raw price string read from the PRICE intent extra; it is shown, stored on the booking and
     * passed to initPrices unchanged.
     */
    String price;

    public static Fragment newInstance() {
        return new SummaryWaterTankCleaningFragment();
    }


    /**
     * Calls the parent setup before touching tvDiscountedCost or the booking, then overrides the
     * price and drops the summary row labelled Residence type:.
     */
    public void init() {
        super.init();

        price = getActivity().getIntent().getStringExtra("PRICE");
        tvDiscountedCost.setText(USER.getCurrency() + price);

        getBooking().setPrice(price);

        initPrices(price);
        removeItem("Residence type:");
    }


    public void logEventsOnResponse(boolean success, String message) {
        if (success) {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked",
                    "Schedule", getBooking().getBookingSchedule());
        } else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking",
                    "Reason", message);
        }
    }

    /**
     * Narrows the inherited booking to RequestCleaning; a booking of any other type throws
     * ClassCastException here.
     */
    public RequestCleaning getBooking() {
        return (RequestCleaning) super.booking;
    }

    @Override
    public void confirm() {
        // For a switched booking, a tap while the price is still loading does nothing, so the user
        // has to tap again once it finishes.
        if (getBooking().isSwitched()) {
            if (!isLoadingPrice()) {
                confirmBooking();
            }
        } else {
            super.confirm();
        }
    }

    @Override
    public void confirmBooking() {
        // Only a switched booking whose price has finished loading takes this path; every other
        // case, including a price still loading, falls back to the parent flow.
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
            showWaitDialog();
            booking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int api_call_mode, String message) {
                    // The wait dialog closes first, whatever the outcome.
                    hideWaitDialog();
                    // A null outcome and an outcome with no payload both count as failure: the
                    // message is toasted and logged as a booking error.
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking booking = (ResponseBooking) outcome.get();
                            Map params = new HashMap();
                            // The conversion event uses the inherited bookingEvent as both event
                            // name and content id, and reports the inherited cost as the summed
                            // value.
                            params.put("fb_content_id", bookingEvent);
                            params.put("fb_content_type", "product");
                            params.put("fb_currency", USER.getCurrency().trim());
                            params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params);

                            ServicesUtil.updateBookingsCount(serviceId);

                            // The request uuid becomes the last booking id before the booking is
                            // saved under last_ plus the event name, so the stored copy carries
                            // it.
                            getBooking().setLastBookingId(booking.getRequestUuid());

                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);

                            ThankyouActivity.start(SummaryWaterTankCleaningFragment.this, booking, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(),
                                    getThankyouFragment());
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

    @Override
    public Fragment getThankyouFragment() {
        // Switched bookings get ThankyouSMFragment, all others ThankyouZohoFragment.
        if (getBooking().isSwitched()) {
            return ThankyouSMFragment.getInstance();
        }
        return ThankyouZohoFragment.newInstance();
    }
}
