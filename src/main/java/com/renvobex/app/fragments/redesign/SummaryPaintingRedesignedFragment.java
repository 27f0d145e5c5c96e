/*
 * Shows the summary rows for a move-out painting booking and submits that booking. init reads the
 * booking held by the service activity and fills the summary list shown on screen. confirmBooking
 * has two paths. When the booking is switched and no price is loading, it sends the booking
 * itself; on success it logs a conversion event, updates the booking count, saves the booking and
 * opens the thank-you screen. In every other case it passes control to the parent class's
 * confirmBooking.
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
import com.renvobex.app.dal.models.requests.RequestMoveOutPainting;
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

public class SummaryPaintingRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Copies the arguments straight onto inherited fields. The isSomeoneElse flag becomes
     * showSummaryOnly.
     */
    public static Fragment newInstance(boolean completeBooking, int serviceId, String event, Fragment fragment, boolean isSomeoneElse) {
        SummaryPaintingRedesignedFragment fMovebillsFragment = new SummaryPaintingRedesignedFragment();
        fMovebillsFragment.isBookingComplete = completeBooking;
        fMovebillsFragment.serviceId = serviceId;
        fMovebillsFragment.bookingEvent = event;
        fMovebillsFragment.showSummaryOnly = isSomeoneElse;
        return fMovebillsFragment;
    }

    @Override
    public RequestMoveOutPainting getBooking() {
        // The activity's current booking must be a RequestMoveOutPainting, or this cast throws
        // ClassCastException.
        return (RequestMoveOutPainting) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        super.init();
        List<SummaryItem> summaryList = new ArrayList<>();
        // When there is no booking, setSummaryList is never called and the list shown keeps
        // whatever it already held.
        if (getBooking() != null) {
            summaryList.add(new SummaryItem(1, "Service:", "Move Out Painting Service"));

            // Puts requiredWhen, a comma and space, then requiredOn converted from "yyyy-MM-dd
            // HH:mm:ss" to a weekday, day, month and year form. The string is used only for the
            // emptiness test; the row itself is built by EFFJava from the raw requiredOn and
            // requiredWhen values.
            String whenDate = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(),
                    "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            if (!CUtils.isEmpty(whenDate)) {
                summaryList.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
            }

            // Zero rooms shows "Studio" and any other count shows "<n> BR", so 3 rooms with a
            // property type of Villa becomes "3 BR, Villa".
            String rooms = (getBooking().getNoOfRooms() == 0) ? "Studio" : getBooking().getNoOfRooms() + " BR";
            summaryList.add(new SummaryItem(3, "Home\nSize:", rooms + ", " + getBooking().getPropertyType()));
            summaryList.add(new SummaryItem(4, "Old\nColor:", getBooking().getOldColor()));
            summaryList.add(new SummaryItem(5, "New\nColor:", getBooking().getNewColor()));
            // The furnished flag is shown as "Yes" or "No".
            summaryList.add(new SummaryItem(6, "Home\nFurnished:", (getBooking().getIsHomeFurnished()) ? "Yes" : "No"));

            // The ceilings row, id 7, appears only for a positive count, so a booking with 0
            // ceilings has no such row.
            if (getBooking().getNoOfCeilings() > 0) {
                summaryList.add(new SummaryItem(7, "Number of\nCeilings:", getBooking().getNoOfCeilings() + ""));
            }

            setSummaryList(summaryList);
        }
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public void confirmBooking() {
        // Only a switched booking whose price is not loading is sent from here. Otherwise the
        // parent's confirmBooking handles the request.
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking reqbooking = new RequestCreateLWBooking(service, getBooking());
            // Read before the asynchronous send so the callback sees the value from the moment of
            // submission; it must be final to be used in the anonymous class.
            final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();
            showWaitDialog();
            reqbooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int errorCode, String message) {
                    // The wait dialog shown above is closed first, on every outcome path.
                    hideWaitDialog();
                    // A null outcome and a null payload are handled the same way: the server
                    // message is shown as a toast and the failure is logged.
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking responseBooking = (ResponseBooking) outcome.get();

                            Map logEventParams = new HashMap<>();
                            logEventParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookingEvent);
                            logEventParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            logEventParams.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            // valueToSum carries the inherited cost field as the conversion
                            // amount.
                            logEventParams.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, logEventParams);

                            ServicesUtil.updateBookingsCount(serviceId);
                            // The request UUID is set on the booking before it is saved, so the
                            // stored "last_<event>" copy includes it.
                            getBooking().setLastBookingId(responseBooking.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());

                            logEventsOnResponse(true, message);

                            // Assumes the booking has contact information; a null value throws
                            // here, after the conversion has already been logged and saved.
                            ThankyouActivity.start(SummaryPaintingRedesignedFragment.this, responseBooking, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
