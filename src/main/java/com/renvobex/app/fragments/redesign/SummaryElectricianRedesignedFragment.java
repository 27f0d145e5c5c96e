/*
 * Shows the summary screen for an electrician booking and, when the booking has been switched,
 * submits it through a separate booking request instead of the parent's flow. init builds the
 * summary rows from the booking held by the hosting service activity. confirmBooking either defers
 * to the parent or sends a RequestCreateLWBooking. On success it logs a conversion event, bumps
 * the per-service booking count, saves the booking under "last_" plus the event name and opens the
 * thank-you screen. The fields serviceId, bookingEvent and cost come from the parent fragment and
 * are read inside the network callback.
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
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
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

public class SummaryElectricianRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Builds an instance and sets the parent's booking-state fields on it directly, before the
     * fragment is attached.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent,
                                       Fragment thankyouPageFragment, boolean showSummaryOnly) {
        SummaryElectricianRedesignedFragment fragment = new SummaryElectricianRedesignedFragment();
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
        // The booking is owned by the hosting service activity; the cast assumes that activity
        // holds this request type and throws ClassCastException if it does not.
        return (RequestCreateZohoBooking) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        super.init();
        // Rows are built and handed over only when a booking exists; with a null booking, this
        // method sets no summary list.
        List<SummaryItem> summaryList = new ArrayList<>();

        if (getBooking() != null) {

            summaryList.add(new SummaryItem(1, "Service:", "Electrician"));
            // The formatted date only decides whether the timing row is added; the row itself is
            // built from the raw requiredOn and requiredWhen values.
            String xx = DateUtils.changeFormat(getBooking().getRequiredOn(),
                    "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(getBooking().getRequiredWhen()) && !CUtils.isEmpty(xx)) {
                summaryList.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
            }

            setSummaryList(summaryList);

            // A coupon already applied to the booking is shown in the promo field so it carries
            // over onto this screen.
            if (getBooking().isCouponAdded() && getBooking().isCouponAdded()) {
                v.etPromo.setText(getBooking().getCouponCode());
            }
        }
    }


    @Override
    public void confirmBooking() {

        // Bookings that are not switched, and any confirm while the price is still loading, go
        // through the parent's booking flow unchanged.
        if (!getBooking().isSwitched() || isLoadingPrice()) {
            super.confirmBooking();
            return;
        }


        Service service = ServicesUtil.getService(serviceId);
        RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());

        // Captured as a final local so the anonymous callback can pass it to the thank-you screen.
        final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();

        showWaitDialog();
        request.send(new IRequestCallback() {

            @Override
            public void onOutcome(Outcome outcome, int code, String errorMessage) {
                // Hidden before any branch so the dialog closes on success and on both failure
                // paths.
                hideWaitDialog();

                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking response = outcome.get();
                        // The event name doubles as the content id, and the parent's cost is sent
                        // as the value to sum.
                        Map<String, Object> params_fb = new HashMap<>();
                        params_fb.put("fb_content_id", bookingEvent);
                        params_fb.put("fb_content_type", "product");
                        params_fb.put("fb_currency", USER.getCurrency().trim());
                        params_fb.put("valueToSum", cost);
                        AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params_fb);

                        ServicesUtil.updateBookingsCount(serviceId);
                        // The server's request UUID is set on the booking before it is saved, so
                        // the copy stored under last_<bookingEvent> carries it.
                        getBooking().setLastBookingId(response.getRequestUuid());

                        Preferences.update("last_" + bookingEvent, getBooking());

                        logEventsOnResponse(true, errorMessage);
                        ThankyouActivity.start(SummaryElectricianRedesignedFragment.this, response, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
                    } else {
                        showLongToast(errorMessage);
                        logEventsOnResponse(false, errorMessage);
                    }
                } else {
                    // A null outcome and an outcome with no payload are handled alike: the error
                    // is shown as a toast and a failed booking is logged.
                    showLongToast(errorMessage);
                    logEventsOnResponse(false, errorMessage);
                }


            }
        });
    }
}
