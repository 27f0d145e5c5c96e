/*
 * Summary screen for a handyman booking that keeps the parent's init as it is and overrides only
 * how a switched booking is confirmed. confirmBooking sends unswitched bookings, and any confirm
 * made while the price loads, to the parent. Otherwise it builds a RequestCreateLWBooking from the
 * service for serviceId and the activity's booking, shows a wait dialog and handles the callback.
 * On a response with a payload it logs a conversion, updates the booking count, saves the booking
 * with its new id under "last_" plus the event name and opens the thank-you screen; on either
 * failure it shows a toast and logs the error.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class SummaryHandymanRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Sets the parent's fields on a new instance directly, before the fragment is attached.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent,
                                       Fragment thankyouPageFragment, boolean showSummaryOnly) {
        SummaryHandymanRedesignedFragment fragment = new SummaryHandymanRedesignedFragment();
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
    public RequestCreateZohoBooking getBooking() {
        // Cast from the hosting service activity's booking; it throws ClassCastException if that
        // activity holds a different request type.
        return (RequestCreateZohoBooking) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        // Adds no summary rows of its own, so the screen shows whatever the parent builds.
        super.init();
    }

    @Override
    public void confirmBooking() {

        if (!getBooking().isSwitched() || isLoadingPrice()) {
            super.confirmBooking();
            return;
        }


        // The service is looked up by the serviceId set in newInstance.
        Service service = ServicesUtil.getService(serviceId);
        RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());

        final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();

        showWaitDialog();
        request.send(new IRequestCallback() {

            @Override
            public void onOutcome(Outcome outcome, int code, String errorMessage) {
                // Hidden first, so the dialog closes on every outcome.
                hideWaitDialog();

                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking response = outcome.get();
                        Map<String, Object> params_fb = new HashMap<>();
                        params_fb.put("fb_content_id", bookingEvent);
                        params_fb.put("fb_content_type", "product");
                        params_fb.put("fb_currency", USER.getCurrency().trim());
                        params_fb.put("valueToSum", cost);
                        AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params_fb);

                        ServicesUtil.updateBookingsCount(serviceId);
                        // The request UUID is set before the save, so the stored copy under
                        // last_<bookingEvent> includes it.
                        getBooking().setLastBookingId(response.getRequestUuid());

                        Preferences.update("last_" + bookingEvent, getBooking());

                        logEventsOnResponse(true, errorMessage);
                        // The thank-you screen gets the booking's own service id and contact
                        // email, plus the payment flag captured before sending.
                        ThankyouActivity.start(SummaryHandymanRedesignedFragment.this, response, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
                    } else {
                        showLongToast(errorMessage);
                        logEventsOnResponse(false, errorMessage);
                    }
                } else {
                    showLongToast(errorMessage);
                    logEventsOnResponse(false, errorMessage);
                }


            }
        });


    }

}
