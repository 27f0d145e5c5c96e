/*
 * Summary screen for bookings priced by SKU. On top of the base summary it lists the selected
 * slugs, and confirming posts a RequestCreateLWBooking built from the service and the booking held
 * by the host activity. The booking is always read from the host through getBooking(), cast to
 * RequestSingleService. After a successful post it raises the service's booking count, stores the
 * booking under "last_" plus the event name, and opens the thank-you screen.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestSingleService;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.app.ServicesUtil;

/**
 * Summary for single (SKU-priced) service bookings: the chosen items with their quantities, then
 * the rows and pricing of the base class. Confirming posts the booking with its items.
 */
public class SummarySingleService extends SummaryCommonRedesignedFragment {

    /**
     * Sets the inherited fields directly on the new instance.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent,
                                       Fragment thankyouPageFragment, boolean showSummaryOnly) {
        SummarySingleService fragment = new SummarySingleService();
        fragment.isBookingComplete = isBookingComplete;
        fragment.serviceId = serviceId;
        fragment.bookingEvent = bookingEvent;
        fragment.showSummaryOnly = showSummaryOnly;
        return fragment;
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public void init() {
        // The base rows are set up first, and the SKU item list is added after them.
        super.init();
        setSKUSummaryAdapter(getBooking().getSelectedSlugs(), bookingEvent);
    }

    @Override
    public void confirmBooking() {
        RequestCreateLWBooking request = new RequestCreateLWBooking(ServicesUtil.getService(serviceId), getBooking());
        // Read before sending, so the thank-you screen gets the payment method as it was at
        // confirm time.
        final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();
        showWaitDialog();
        request.send((outcome, code, errorMessage) -> {
            hideWaitDialog();
            if (outcome != null && outcome.get() != null) {
                ResponseBooking response = outcome.get();
                ServicesUtil.updateBookingsCount(serviceId);
                // The stored copy then carries the request UUID from the reply.
                getBooking().setLastBookingId(response.getRequestUuid());
                // The key is "last_" + bookingEvent; the booking is neither a string, a boolean
                // nor a number, so Preferences.update keeps it as JSON.
                Preferences.update("last_" + bookingEvent, getBooking());
                logEventsOnResponse(true, errorMessage);
                ThankyouActivity.start(this, response, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                // The slide-in transition is set after the thank-you screen has been started.
                setTransition(R.anim.slide_in_right);
            } else {
                showLongToast(errorMessage);
                logEventsOnResponse(false, errorMessage);
            }
        });
    }

    @Override
    public RequestSingleService getBooking() {
        // The cast fails if the host activity holds a booking of another type.
        return (RequestSingleService) getServiceActivity().getBooking();
    }
}
