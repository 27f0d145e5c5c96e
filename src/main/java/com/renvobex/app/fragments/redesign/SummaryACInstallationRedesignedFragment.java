/*
 * Shows the summary step for an AC installation order and can submit it. init lists a fixed
 * service label and the chosen time slot from the host activity's booking, then copies any applied
 * coupon into the promo field. confirmBooking sends a RequestCreateLWBooking for a switched
 * booking once pricing has settled. After a successful reply it records analytics, keeps the
 * booking under an event-specific key and moves to the thank-you screen. Any other case is
 * delegated to the base class.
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

public class SummaryACInstallationRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Configures the shared summary fields directly on the new instance.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment from, boolean showSummary) {
        SummaryACInstallationRedesignedFragment fragment = new SummaryACInstallationRedesignedFragment();
        fragment.isBookingComplete = isBookingComplete;
        fragment.serviceId = serviceId;
        fragment.bookingEvent = bookingEvent;
        fragment.showSummaryOnly = showSummary;
        return fragment;
    }

    @Override
    public Fragment getThankyouFragment() {
        // Used as the screen shown by ThankyouActivity after a successful booking.
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public RequestCreateZohoBooking getBooking(){
        // The booking from the host activity is cast to RequestCreateZohoBooking; a host holding
        // another type throws ClassCastException.
        return (RequestCreateZohoBooking) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        super.init();
        List<SummaryItem> summaryItems = new ArrayList<>();
        if (getBooking() != null) {
            // The label is fixed text, so unlike the cleaning summary no activity-specific cast is
            // needed for this row.
            summaryItems.add(new SummaryItem(1, "Service:", "AC Installation"));
            // Formats the date from yyyy-MM-dd HH:mm:ss into weekday, day, month name and year,
            // then prefixes the slot text. The result is used only for the emptiness check; the
            // row comes from EFFJava.
            String timing = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(timing)) {
                summaryItems.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
            }
            setSummaryList(summaryItems);

            // When a coupon is attached, its code is written into the promo field of the base
            // class view, so the summary shows it prefilled.
            if(getBooking().isCouponAdded() && getBooking().isCouponAdded()) {
                v.etPromo.setText(getBooking().getCouponCode());
            }
        }
    }

    @Override
    public void confirmBooking() {
        // Only a switched booking whose price has finished loading is sent from here. Any other
        // case falls through to super.confirmBooking.
        if(getBooking().isSwitched() && !isLoadingPrice()){
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking booking = new RequestCreateLWBooking(service, getBooking());
            // Read ahead of the send so that the anonymous callback, which needs an effectively
            // final local, can use it.
            boolean isCC = getBooking().isPaymentMethodCC();
            showWaitDialog();
            booking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int statusCode, String message) {
                    // Hiding the wait dialog first guarantees it closes whichever branch follows.
                    hideWaitDialog();
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking response = (ResponseBooking) outcome.get();

                            // Builds a raw Map of conversion fields: event name, product type, the
                            // trimmed user currency and the inherited cost.
                            Map map = new HashMap<>();
                            map.put("fb_content_id", bookingEvent);
                            map.put("fb_content_type", "product");
                            map.put("fb_currency", USER.getCurrency().trim());
                            map.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, map);

                            ServicesUtil.updateBookingsCount(serviceId);
                            // The booking gets the new request id before it is saved as "last_"
                            // plus the event name, so the saved object carries that id.
                            getBooking().setLastBookingId(response.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);

                            // The thank-you screen receives the response, service id, the card
                            // flag captured earlier and the contact email. The slide-in transition
                            // is applied after starting it.
                            ThankyouActivity.start(SummaryACInstallationRedesignedFragment.this, response, getBooking().getServiceId(), isCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);

                        } else {
                            showLongToast(message);
                            logEventsOnResponse(false, message);
                        }
                    } else {
                        // No outcome at all is reported like an outcome without payload: the
                        // message is toasted and logged as a failure.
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
