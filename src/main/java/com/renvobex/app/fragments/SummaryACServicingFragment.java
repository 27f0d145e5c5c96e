/*
 * Summary screen for an AC servicing booking. It takes the price from the launching intent, shows
 * it, and adds a units row to the summary. When the booking is marked switched, confirmation
 * bypasses the parent flow: it sends an LW booking request and logs a conversion event. It then
 * stores the booking as the last one for this event and opens the thank-you screen with the SM
 * thank-you fragment. Unswitched bookings use the parent's confirm and booking logic unchanged.
 */
package com.renvobex.app.fragments;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestACServicing;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryACServicingFragment extends SummaryZohoFragment {
    String price;

    public static Fragment newInstance() {
        return new SummaryACServicingFragment();
    }

    @Override
    public void init() {
        super.init();
        // The price shown and stored on the booking comes from the "PRICE" intent extra.
        price = getActivity().getIntent().getStringExtra("PRICE");
        tvDiscountedCost.setText(USER.getCurrency() + price);
        getBooking().setPrice(price);
        initPrices(price);
        list.add(new SummaryItem(1,"No of units:",getBooking().getNoOfUnits()));
    }

    @Override
    public void logEventsOnResponse(boolean success, String message) {
        if (success) {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked","Schedule",getBooking().getBookingSchedule());
        } else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", message);
        }
    }

    @Override
    public RequestACServicing getBooking() {
        // The shared booking field is cast to the AC servicing request type, so it must hold that
        // type.
        return (RequestACServicing) booking;
    }

    @Override
    public void confirm() {
        // For a switched booking, a confirm tap while the price is still loading does nothing.
        if (getBooking().isSwitched()) {
            if (!isLoadingPrice())
                confirmBooking();
        } else {
            super.confirm();
        }
    }

    @Override
    public void confirmBooking() {
        // The same guard is repeated so that direct calls to confirmBooking also wait for the
        // price; anything else falls back to the parent.
        if (getBooking().isSwitched() && !isLoadingPrice()) {

            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());

            showWaitDialog();
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    // The wait dialog is dismissed before branching, so it closes on success and
                    // failure alike.
                    hideWaitDialog();
                    if (outcome != null) {
                        // A null outcome and an outcome with no value are both failures: the
                        // server message is toasted and logged.
                        if (outcome.get() != null) {
                            ResponseBooking booking = (ResponseBooking) outcome.get();
                            Map< String, Object > map = new HashMap< String, Object >();
                            map.put("fb_content_id",bookingEvent);
                            map.put("fb_content_type","product");
                            map.put("fb_currency",USER.getCurrency().trim());
                            // The conversion uses bookingEvent as the content id and cost as the
                            // summed value, with the currency symbol trimmed.
                            map.put("valueToSum",cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent,map);
                            ServicesUtil.updateBookingsCount(serviceId);
                            // The response's request UUID is set on the booking before it is saved
                            // under "last_" plus bookingEvent.
                            getBooking().setLastBookingId(booking.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummaryACServicingFragment.this, booking,getBooking().getServiceId(),getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
        // Switched bookings end on the SM thank-you screen, others on the Zoho one.
        return (getBooking().isSwitched()) ? ThankyouSMFragment.getInstance() : ThankyouZohoFragment.newInstance();
    }
}
