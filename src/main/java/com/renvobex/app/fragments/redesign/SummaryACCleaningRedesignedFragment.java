/*
 * Shows the summary step for an AC cleaning order and can submit it. init fills the summary list
 * of the common base class with a service row and a timing row, both taken from the booking held
 * by the hosting service activity. confirmBooking handles a switched booking only when no price is
 * loading. In that case it posts a RequestCreateLWBooking. On a reply with a payload it logs a
 * conversion, saves the booking and opens the thank-you screen. In every other case the base class
 * confirmation runs.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ServiceACRedesignActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestACServicing;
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

public class SummaryACCleaningRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * The inherited fields are written straight onto the new instance rather than passed as
     * fragment arguments.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment from, boolean showSummary) {
        SummaryACCleaningRedesignedFragment fragment = new SummaryACCleaningRedesignedFragment();
        fragment.isBookingComplete = isBookingComplete;
        fragment.serviceId = serviceId;
        fragment.bookingEvent = bookingEvent;
        fragment.showSummaryOnly = showSummary;
        return fragment;
    }

    @Override
    public void init(){
        super.init();
        List<SummaryItem> summaryItems = new ArrayList<>();
        if (getBooking() != null) {
            // The service type is read from the host activity, so this cast throws
            // ClassCastException unless the fragment sits inside ServiceACRedesignActivity.
            summaryItems.add(new SummaryItem(1, "Service:", ((ServiceACRedesignActivity) getServiceActivity()).serviceType));
            // The slot text is joined to the required date, which is converted from the stored
            // yyyy-MM-dd HH:mm:ss form to weekday, day, month name and year. This joined string is
            // only tested; EFFJava builds the row itself from the raw values.
            String timing = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(timing)) {
                summaryItems.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
            }
            // Runs only when a booking exists, so with no booking the list stays as super.init
            // left it.
            setSummaryList(summaryItems);
        }
    }

    @Override
    public Fragment getThankyouFragment() {
        // Handed to ThankyouActivity.start once a booking succeeds.
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public RequestACServicing getBooking(){
        // Casts whatever booking the activity holds, so a host with another request type throws
        // ClassCastException on any call.
        return (RequestACServicing) getServiceActivity().getBooking();
    }

    @Override
    public void confirmBooking() {
        // This path is taken only for a switched booking whose price is not still loading.
        // Otherwise the base class confirmation runs.
        if(getBooking().isSwitched() && !isLoadingPrice()){
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
            // The card flag is read into a local before sending because the anonymous callback can
            // only capture effectively final locals.
            boolean isCC = getBooking().isPaymentMethodCC();
            showWaitDialog();
            booking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int statusCode, String message) {
                    // The callback closes the wait dialog before anything else, so the dialog is
                    // gone on success and failure alike.
                    hideWaitDialog();
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking response = (ResponseBooking) outcome.get();

                            // Conversion parameters: the event name as content id, the user's
                            // currency with whitespace trimmed, and the inherited cost as the
                            // summed value.
                            Map map = new HashMap<>();
                            map.put("fb_content_id", bookingEvent);
                            map.put("fb_content_type", "product");
                            map.put("fb_currency", USER.getCurrency().trim());
                            map.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, map);

                            ServicesUtil.updateBookingsCount(serviceId);
                            // The request id is set before the save, so the object passed to
                            // Preferences.update already holds it. The key is "last_" plus the
                            // event name; for example, event "x" is stored under "last_x".
                            getBooking().setLastBookingId(response.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);

                            // Passes the captured card flag and the contact email along with the
                            // response. The slide-in transition is set after the start call.
                            ThankyouActivity.start(SummaryACCleaningRedesignedFragment.this, response, getBooking().getServiceId(), isCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);

                        } else {
                            showLongToast(message);
                            logEventsOnResponse(false, message);
                        }
                    } else {
                        // A missing outcome gets the same handling as an empty payload: the
                        // message is toasted and the attempt is logged as failed.
                        showLongToast(message);
                        logEventsOnResponse(false, message);
                    }
                }
            });
        }else{
            super.confirmBooking();
        }
    }
}
