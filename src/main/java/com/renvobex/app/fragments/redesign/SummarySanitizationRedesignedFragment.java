/*
 * Adapts the summary screen to a sanitization booking. Its rows show the service, schedule, home
 * size and cleaning type, and confirming sends a booking-creation request. The factory sets the
 * inherited fields the base screen reads. getBooking casts the hosting activity's booking to the
 * sanitization request type. A successful response logs a conversion event, saves the booking
 * under an event-specific key and opens the thank-you activity with this class's thank-you
 * fragment.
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
import com.renvobex.app.dal.models.requests.RequestSanitizationCleaning;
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

public class SummarySanitizationRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Sets the inherited fields that init and confirmBooking read. bookingEvent also names the
     * analytics attribute and the saved-booking preference key.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment fragment, boolean showSummaryOnly) {
        SummarySanitizationRedesignedFragment summaryDynamicRedesignedFragment = new SummarySanitizationRedesignedFragment();
        summaryDynamicRedesignedFragment.isBookingComplete = isBookingComplete;
        summaryDynamicRedesignedFragment.serviceId = serviceId;
        summaryDynamicRedesignedFragment.bookingEvent = bookingEvent;
        summaryDynamicRedesignedFragment.showSummaryOnly = showSummaryOnly;
        return summaryDynamicRedesignedFragment;
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public void onResume() {
        // Rebuilt from the activity's booking on every resume, so changes made in earlier steps
        // appear. With no booking, the list keeps its previous rows.
        super.onResume();

        List<SummaryItem> summaryList = new ArrayList<>();
        if (getBooking() != null) {
            summaryList.add(new SummaryItem(1, "Service:", "Sanitization"));

            String whenOn = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(whenOn)) {
                // The schedule row comes from getSummaryTimingSlot, which takes the raw date
                // string and the time label.
                SummaryItem scheduledOn = EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen());
                summaryList.add(scheduledOn);
            }

            // Zero rooms is shown as Studio: 0 rooms with residence type "Apartment" gives
            // "Studio, Apartment", and 2 gives "2 BR, Apartment".
            String bedRooms = getBooking().getNoOfRooms() == 0 ? "Studio, " : getBooking().getNoOfRooms()+" BR, ";
            String residenceSize = bedRooms + getBooking().getResidenceType();
            SummaryItem residence = new SummaryItem(3, "Home\nSize", residenceSize);
            summaryList.add(residence);

            String cleaningType = getBooking().getCleaningTypeLabel();
            SummaryItem cleaning = new SummaryItem(4, "Cleaing\nType", cleaningType);
            summaryList.add(cleaning);
            setSummaryList(summaryList);
        }
    }

    @Override
    public RequestSanitizationCleaning getBooking() {
        return (RequestSanitizationCleaning) getServiceActivity().getBooking();
    }


    @Override
    public void confirmBooking() {
        // The flag is set just before it is tested, so whether the branch runs depends only on
        // isLoadingPrice. While a price load is running, the call goes to the base confirmBooking.
        getBooking().setSwitched(true);
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking request = new RequestCreateLWBooking(service, (RequestSanitizationCleaning) getBooking());
            // The payment type is read before sending, so the thank-you screen gets the value as
            // it was at submission.
            boolean isCreditCard = getBooking().isPaymentMethodCC();
            showWaitDialog();
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int responseCode, String message) {
                    hideWaitDialog();
                    if (outcome != null) {
                        // Success needs both an outcome and a payload. Otherwise the server
                        // message is shown as a long toast and the failure hook runs.
                        if (outcome.get() != null) {
                            ResponseBooking data = (ResponseBooking) outcome.get();
                            Map<String, Object> params = new HashMap<>();
                            params.put("fb_content_id", bookingEvent);
                            params.put("fb_content_type", "product");
                            params.put("fb_currency", USER.getCurrency().trim());
                            params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params);
                            ServicesUtil.updateBookingsCount(serviceId);
                            // The response id is set before the booking is saved, so the stored
                            // copy under "last_" plus bookingEvent carries it.
                            getBooking().setLastBookingId(data.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);

                            // Passes the response, service id, payment type, contact email and
                            // this class's thank-you fragment on to the next screen.
                            ThankyouActivity.start(SummarySanitizationRedesignedFragment.this,
                                    data, getBooking().getServiceId(), isCreditCard,
                                    getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
