/*
 * Summary screen for a home-appliance service booking that adds appliance type and model rows and
 * does its own analytics logging. onResume rebuilds the rows each time the screen shows, from the
 * RequestHomeApplianceService held by the hosting service activity. confirmBooking either defers
 * to the parent or sends a RequestCreateLWBooking. On success it logs a conversion, updates the
 * booking count, saves the booking under "last_" plus the event name and opens the thank-you
 * screen. logEventsOnResponse is overridden so that success events here carry the booking
 * schedule.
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
import com.renvobex.app.dal.models.requests.RequestHomeApplianceService;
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

public class SummaryHomeApplianceRedesignFragment extends SummaryCommonRedesignedFragment {
    String price;

    /**
     * Sets the parent's fields on a new instance directly, before the fragment is attached.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent,
                                       Fragment thankyouPageFragment, boolean showSummaryOnly) {
        SummaryHomeApplianceRedesignFragment fragment = new SummaryHomeApplianceRedesignFragment();
        fragment.isBookingComplete = isBookingComplete;
        fragment.serviceId = serviceId;
        fragment.bookingEvent = bookingEvent;
        fragment.showSummaryOnly = showSummaryOnly;
        return fragment;
    }

    /**
     * Success logs the booking schedule under Booked/Schedule, and failure logs the message under
     * Error:Booking/Reason; the success branch reads getBooking, so it needs a booking to be
     * present.
     */
    @Override
    public void logEventsOnResponse(boolean isSuccess, String message) {
        if (isSuccess) {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
        } else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are rebuilt on every resume, so details changed on earlier steps appear when the
        // user comes back.
        List<SummaryItem> summaryList = new ArrayList<>();
        if (getBooking() != null) {

            // Unlike the fixed label on other summaries, the service name is taken from the
            // booking.
            summaryList.add(new SummaryItem(1, "Service:", getBooking().getService()));

            // The formatted date only gates the timing row; the row is built from the raw
            // requiredOn and requiredWhen values.
            String xx = DateUtils.changeFormat(getBooking().getRequiredOn(),
                    "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(getBooking().getRequiredWhen()) && !CUtils.isEmpty(xx)) {
                summaryList.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
            }
            // The type and model rows are always added, even when the timing row was skipped, so
            // the keys can run 1, 3, 4.
            summaryList.add(new SummaryItem(3, "Appliance\nType:", getBooking().getApplianceType()));
            summaryList.add(new SummaryItem(4, "Appliance\nModel:", getBooking().getApplianceName()));
            setSummaryList(summaryList);


        }
    }

    @Override
    public RequestHomeApplianceService getBooking() {
        // Cast from the activity's booking; it throws ClassCastException if the activity holds a
        // different request type.
        return (RequestHomeApplianceService) getServiceActivity().getBooking();
    }

    @Override
    public void confirmBooking() {

        // Bookings that are not switched, and any confirm made while the price loads, use the
        // parent's flow.
        if (!getBooking().isSwitched() || isLoadingPrice()) {
            super.confirmBooking();
            return;
        }


        Service service = ServicesUtil.getService(serviceId);
        RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());

        // Captured as a final local so the callback can pass it to the thank-you screen.
        final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();

        showWaitDialog();
        request.send(new IRequestCallback() {

            @Override
            public void onOutcome(Outcome outcome, int code, String errorMessage) {
                // Hidden before branching, so the dialog closes on success and on both failure
                // paths.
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
                        // The new request UUID is set before the booking is saved under
                        // last_<bookingEvent>.
                        getBooking().setLastBookingId(response.getRequestUuid());

                        Preferences.update("last_" + bookingEvent, getBooking());

                        logEventsOnResponse(true, errorMessage);
                        ThankyouActivity.start(SummaryHomeApplianceRedesignFragment.this, response, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
                    } else {
                        showLongToast(errorMessage);
                        logEventsOnResponse(false, errorMessage);
                    }
                } else {
                    // A null outcome is handled like an empty one: the error message is shown as a
                    // toast and logged as a failed booking.
                    showLongToast(errorMessage);
                    logEventsOnResponse(false, errorMessage);
                }


            }
        });

    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }
}
