/*
 * Final summary step for a TV mounting booking, showing the booking held by the hosting service
 * activity. On confirm, a booking that is switched and has no price still loading is sent as a
 * RequestCreateLWBooking built from the service found by serviceId. Any other booking goes to the
 * parent's confirm flow. A successful reply logs a conversion event, raises the service's booking
 * count, saves the booking with its new id under "last_" plus bookingEvent, and opens
 * ThankyouActivity. A failed reply shows the server message and logs the failure.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryTvMountingRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Sets the parent's fields directly; confirmBooking later reads serviceId and bookingEvent
     * from them.
     */
    public static Fragment newInstance(boolean complete, int serviceId, String bookingEvent, Fragment fragment, boolean summaryOnly)
    {
        SummaryTvMountingRedesignedFragment f = new SummaryTvMountingRedesignedFragment();
        f.isBookingComplete = complete;
        f.serviceId = serviceId;
        f.bookingEvent = bookingEvent;
        f.showSummaryOnly = summaryOnly;
        return f;
    }

    @Override
    public Fragment getThankyouFragment()
    {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public RequestTVMounting getBooking() {
        // The cast requires the host activity to hold a RequestTVMounting; any other booking type
        // throws ClassCastException here.
        return (RequestTVMounting) getServiceActivity().getBooking();
    }

    @Override
    public void init()
    {
        super.init();
    }

    @Override
    public void confirmBooking()
    {
        // Both conditions must hold to use the direct send path; otherwise the parent handles
        // confirmation.
        if(getBooking().isSwitched() && !isLoadingPrice())
        {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking rLWBooking = new RequestCreateLWBooking(service, getBooking());
            // Read before the asynchronous send, so the thank-you screen gets the payment choice
            // as it was at confirmation time.
            final boolean isPay = getBooking().isPaymentMethodCC();

            showWaitDialog();
            rLWBooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    // The dialog is hidden before any branch, so it closes on success and on both
                    // failure cases.
                    hideWaitDialog();
                    if(outcome != null)
                    {
                        // A null outcome and an outcome with no payload are both treated as
                        // failures showing the returned message.
                        if(outcome.get() != null)
                        {
                            ResponseBooking booking = (ResponseBooking)outcome.get();

                            Map payload = new HashMap<>();
                            payload.put("fb_content_id", bookingEvent);
                            payload.put("fb_content_type","product");
                            payload.put("fb_currency",USER.getCurrency().trim());
                            // cost is an inherited field, reported as the summed value of the
                            // conversion event.
                            payload.put("valueToSum",cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, payload);

                            ServicesUtil.updateBookingsCount(serviceId);

                            // The id is set before the save so the stored copy under "last_" plus
                            // bookingEvent includes it.
                            getBooking().setLastBookingId(booking.getRequestUuid());
                            Preferences.update("last_"+bookingEvent, getBooking());

                            logEventsOnResponse(true, message);

                            ThankyouActivity.start(SummaryTvMountingRedesignedFragment.this, booking, getBooking().getServiceId(), isPay, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
                        else {

                            showLongToast(message);
                            logEventsOnResponse(false, message);
                        }
                    }
                    else
                    {
                        showLongToast(message);
                        logEventsOnResponse(false, message);
                    }
                }
            });
        }
        else
        {
            super.confirmBooking();
        }


    }
}
