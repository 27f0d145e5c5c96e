/*
 * Shows a two-row summary for a plumber booking, with service name and date, and submits that
 * booking. init builds the rows from the booking held by the service activity and puts any applied
 * coupon code back into the promo field. confirmBooking sends the booking only when it is switched
 * and no price is loading. On success it logs a conversion, updates the booking count, saves the
 * booking under "last_<event>" and starts the thank-you activity; otherwise the parent class's
 * confirmBooking runs.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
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
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryPlumberRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Sets the inherited fields directly; isSomeoneElse is stored as showSummaryOnly.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String event, Fragment fragment, boolean isSomeoneElse) {
        SummaryPlumberRedesignedFragment fMovebillsFragment = new SummaryPlumberRedesignedFragment();
        fMovebillsFragment.isBookingComplete = isBookingComplete;
        fMovebillsFragment.serviceId = serviceId;
        fMovebillsFragment.bookingEvent = event;
        fMovebillsFragment.showSummaryOnly = isSomeoneElse;
        return fMovebillsFragment;
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        // The activity's booking must be a RequestCreateZohoBooking, or the cast throws
        // ClassCastException.
        return (RequestCreateZohoBooking) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        super.init();
        List<SummaryItem> summaryList = new ArrayList<>();
        // A null booking leaves both the list and the promo field unchanged.
        if (getBooking() != null) {
            summaryList.add(new SummaryItem(1, "Service:", "Plumber"));

            // Joins requiredWhen with requiredOn converted from "yyyy-MM-dd HH:mm:ss" to a
            // weekday, day, month and year form. This string is used as the row text.
            String whenDate = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(),
                    "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(whenDate)) {
                summaryList.add(new SummaryItem(2, "Date & Time:", whenDate));
            }

            setSummaryList(summaryList);
            // Copies the applied coupon code into the promo field through the inherited binding v,
            // so the code is shown again when the summary is rebuilt.
            if (getBooking().isCouponAdded() && getBooking().isCouponAdded()) {
                v.etPromo.setText(getBooking().getCouponCode());
            }
        }
    }

    @Override
    public void confirmBooking() {
        // All other cases are handled by the parent's confirmBooking.
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking reqbooking = new RequestCreateLWBooking(service, getBooking());
            // Captured before sending, because the callback runs later and the anonymous class
            // needs a final value.
            final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();
            showWaitDialog();
            reqbooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int errorCode, String message) {
                    // Closes the wait dialog before any result is handled, so it is closed on
                    // success and on failure.
                    hideWaitDialog();
                    // A missing outcome and an empty payload both show the message as a toast and
                    // log a failure.
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking responseBooking = (ResponseBooking) outcome.get();

                            Map logEventParams = new HashMap<>();
                            logEventParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookingEvent);
                            logEventParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            logEventParams.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            logEventParams.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, logEventParams);

                            ServicesUtil.updateBookingsCount(serviceId);
                            // The new request UUID is stored on the booking before it is saved, so
                            // the saved copy carries it.
                            getBooking().setLastBookingId(responseBooking.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());

                            logEventsOnResponse(true, message);

                            // Needs non-null contact information for the email passed to the
                            // thank-you screen.
                            ThankyouActivity.start(SummaryPlumberRedesignedFragment.this, responseBooking, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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

}
