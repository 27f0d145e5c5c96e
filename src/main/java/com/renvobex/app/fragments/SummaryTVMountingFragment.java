/*
 * Builds the review screen for a TV-mounting booking on top of SummaryZohoFragment. init reads the
 * "PRICE" intent extra, shows it with the currency, passes it to the booking and to initPrices,
 * adds a TV-size row and drops the residence-type row. For a booking marked switched, confirm and
 * confirmBooking send a RequestCreateLWBooking; in every other case the parent's methods run. On
 * success it logs a conversion event, counts the booking, saves the booking with its new id and
 * opens ThankyouActivity.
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
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryTVMountingFragment extends SummaryZohoFragment {
    /**
     * The raw price string from the intent, used unrounded for both display and the booking.
     */
    String price;

    public SummaryTVMountingFragment() {
    }

    public static Fragment newInstance() {
        return new SummaryTVMountingFragment();
    }

    @Override
    public void init() {
        super.init();

        price = getActivity().getIntent().getStringExtra("PRICE");

        // Unlike the small-move screen, the price is shown as received, without rounding.
        tvDiscountedCost.setText(USER.getCurrency() + price);
        getBooking().setPrice(price);
        initPrices(price);

        list.add(new SummaryItem(1, "TV size:", getBooking().getTvSize()));
        removeItem("Residence type:");
    }

    @Override
    public void logEventsOnResponse(boolean success, String reason) {
        // Regular event names only; success records the booking schedule and failure records the
        // reason.
        if (success) {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
        } else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", reason);
        }
    }

    @Override
    public RequestTVMounting getBooking() {
        // The inherited booking field must be a RequestTVMounting, or this cast throws
        // ClassCastException.
        return (RequestTVMounting) booking;
    }

    @Override
    public void confirm(){
        // A switched booking goes straight to confirmBooking and does nothing while a price is
        // loading; any other booking uses the parent's confirm.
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
        // A switched booking whose price is still loading fails this test and falls through to the
        // parent's confirmBooking.
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
            showWaitDialog();
            booking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int id, String message) {
                    hideWaitDialog();
                    // Success needs both the outcome and its payload to be non-null; both failure
                    // branches show the message and log a failed booking.
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking o = outcome.get();
                            Map<String, Object> dictionary = new HashMap<>();
                            dictionary.put("fb_content_id", bookingEvent);
                            dictionary.put("fb_content_type", "product");
                            dictionary.put("fb_currency", USER.getCurrency().trim());
                            dictionary.put("valueToSum", cost);

                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(),
                                    bookingEvent,
                                    dictionary);
                            ServicesUtil.updateBookingsCount(serviceId);

                            // The request UUID is set before the booking is saved under "last_"
                            // plus the event name, so the saved copy carries it.
                            getBooking().setLastBookingId(o.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());

                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummaryTVMountingFragment.this, o, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
    public Fragment getThankyouFragment(){
        // Switched bookings get ThankyouSMFragment and all others get ThankyouZohoFragment.
        if (getBooking().isSwitched())
            return ThankyouSMFragment.getInstance();
        else
            return ThankyouZohoFragment.newInstance();
    }
}
