/*
 * Final summary step for a water tank cleaning booking. Setup adds a service row and, when the
 * booking has a usable time, a timing-slot row to the summary list. On confirm, a booking that is
 * switched and has no price still loading is sent as a RequestCreateLWBooking. Any other booking
 * goes to the parent's confirm flow. A successful reply logs a conversion event, raises the
 * booking count, saves the booking with its new id under "last_" plus bookingEvent, and opens
 * ThankyouActivity. A failure shows the server message and logs it.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCleaning;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryWaterTankCleaningRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Sets the parent's fields directly; init and confirmBooking later read serviceId,
     * bookingEvent and the summary flags from them.
     */
    public static Fragment newInstance(boolean complete, int serviceId, String bookingEvent, Fragment fragment, boolean summaryOnly)
    {
        SummaryWaterTankCleaningRedesignedFragment f = new SummaryWaterTankCleaningRedesignedFragment();
        f.isBookingComplete = complete;
        f.serviceId = serviceId;
        f.bookingEvent = bookingEvent;
        f.showSummaryOnly = summaryOnly;
        return f;
    }

    public SummaryWaterTankCleaningRedesignedFragment()
    {

    }

    @Override
    public void init()
    {
        super.init();

        // The list is built fresh each time and replaces the summary only when a booking exists;
        // with no booking the parent's list is left as it is.
        List<SummaryItem> items = new ArrayList<>();
        if(getBooking() != null) {
            items.add(new SummaryItem(1, "Service:", "Water Tank Cleaning"));
            // The timing row needs both a non-empty requiredWhen and a requiredOn that converts
            // from "yyyy-MM-dd HH:mm:ss" to the long day format with a non-empty result. If either
            // is empty, only the service row is shown.
            if(!CUtils.isEmpty(getBooking().getRequiredWhen()) && !CUtils.isEmpty(DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")))
                items.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));

            setSummaryList(items);
        }
    }

    @Override
    public Fragment getThankyouFragment()
    {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public RequestCleaning getBooking()
    {
        // The cast requires the host activity to hold a RequestCleaning; any other booking type
        // throws ClassCastException.
        return (RequestCleaning) getServiceActivity().getBooking();
    }


    @Override
    public void confirmBooking()
    {
        // Both conditions must hold to take the direct send path; otherwise the parent handles
        // confirmation.
        if(getBooking().isSwitched() && !isLoadingPrice())
        {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking rLWBooking = new RequestCreateLWBooking(service, getBooking());
            // Captured before the asynchronous send so the thank-you screen gets the payment
            // choice as it was when the user confirmed.
            final boolean isPay = getBooking().isPaymentMethodCC();

            showWaitDialog();
            rLWBooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    // Hidden before branching, so the dialog closes on success and on both failure
                    // paths.
                    hideWaitDialog();
                    if(outcome != null)
                    {
                        // A null outcome and an outcome without a payload both count as failures
                        // and show the returned message.
                        if(outcome.get() != null)
                        {
                            ResponseBooking booking = (ResponseBooking)outcome.get();

                            Map payload = new HashMap<>();
                            payload.put("fb_content_id", bookingEvent);
                            payload.put("fb_content_type","product");
                            payload.put("fb_currency",USER.getCurrency().trim());
                            // cost is an inherited field, sent as the summed value of the purchase
                            // event.
                            payload.put("valueToSum",cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, payload);

                            ServicesUtil.updateBookingsCount(serviceId);

                            // The request id is stored before saving, so the copy under "last_"
                            // plus bookingEvent carries it.
                            getBooking().setLastBookingId(booking.getRequestUuid());
                            Preferences.update("last_"+bookingEvent, getBooking());

                            logEventsOnResponse(true, message);

                            ThankyouActivity.start(SummaryWaterTankCleaningRedesignedFragment.this, booking, getBooking().getServiceId(), isPay, getBooking().getContactInformation().getPersonEmail(),getThankyouFragment());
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
