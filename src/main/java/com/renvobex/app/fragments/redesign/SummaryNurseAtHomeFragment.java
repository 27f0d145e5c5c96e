/*
 * Shows the summary of an at-home PCR test booking and confirms it. Each resume rebuilds a service
 * row and a timing slot row from the booking in the service activity. When confirmBooking runs and
 * no price is loading, it creates the booking for the service held in ServicesUtil. On success it
 * logs conversion and custom events, saves the booking with its new id in preferences, and opens
 * the thank-you screen. While a price is loading, the parent confirm flow runs instead.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestDoctorAtHome;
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

public class SummaryNurseAtHomeFragment extends SummaryCommonRedesignedFragment {

    /**
     * Writes the flags straight into inherited fields; serviceId later selects the service and
     * bookingEvent names the events and the saved-preference key.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment fragmentTarget, boolean showSummaryOnly){
        SummaryNurseAtHomeFragment f1 =  new SummaryNurseAtHomeFragment();
        f1.isBookingComplete = isBookingComplete;
        f1.serviceId = serviceId;
        f1.bookingEvent = bookingEvent;
        f1.showSummaryOnly = showSummaryOnly;
        return f1;
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is applied only when a booking exists; without one, the earlier summary rows
        // stay.
        List list = new ArrayList<>();
        if ( getBooking()!=null){

            productCatLogExtraDetails(1);

            list.add(new SummaryItem(1, "Service:", "PCR Test at Home"));
            // The timing row comes from EFFJava.getSummaryTimingSlot using the raw date and slot;
            // timingString is used only for the emptiness check.
            String timingString = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(timingString))
                list.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen() ));
            setSummaryList(list);
        }
    }

    @Override
    public RequestDoctorAtHome getBooking(){
        return (RequestDoctorAtHome) getServiceActivity().getBooking();
    }


    @Override
    public void confirmBooking() {
        // The flag is set to true just before it is tested, so whether this branch runs depends
        // only on isLoadingPrice().
        getBooking().setSwitched(true);
        if (getBooking().isSwitched() && !isLoadingPrice()){
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());
            // Read before sending so that the thank-you screen gets the payment method chosen at
            // confirm time.
            boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();
            showWaitDialog();

            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int serverResponseCode, String message) {
                    hideWaitDialog();
                    // Both a non-null outcome and a non-null value are needed; otherwise the
                    // message is shown and a failure event is logged.
                    if (outcome != null && outcome.get()!= null){
                        ResponseBooking response = (ResponseBooking) outcome.get();
                        Map fb_params = new HashMap<>();
                        fb_params.put("fb_content_id", bookingEvent);
                        fb_params.put("fb_content_type", "product");
                        fb_params.put("fb_currency", USER.getCurrency().trim());
                        fb_params.put("valueToSum", cost);
                        AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, fb_params);

                        ServicesUtil.updateBookingsCount(serviceId);

                        // The server's request uuid is stored on the booking before the booking is
                        // saved under "last_" plus the event name, for example "last_nurse".
                        getBooking().setLastBookingId(response.getRequestUuid());
                        Preferences.update("last_"+bookingEvent, getBooking());
                        logEventsOnResponse(true, message);
                        // A custom "start_nurse" event is logged in addition to the shared
                        // response events.
                        logCustomEventsOnResponse("start_nurse");
                        // This thank-you overload receives the captured payment flag and the
                        // booking's contact email.
                        ThankyouActivity.start(SummaryNurseAtHomeFragment.this, response, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
                    }else {
                        // A failed reply is reported both on screen and in the response events.
                        showLongToast(message);
                        logEventsOnResponse(false, message);
                    }
                }
            });

        }else
            super.confirmBooking();
    }
}
