/*
 * Doctor-at-home variant of the summary screen: it shows a fixed "PCR Test at Home" row and a
 * timing slot, and confirms by sending the full booking itself. On success it logs a Facebook
 * conversion, updates the service's booking count, saves the booking under "last_" plus the event
 * name, and opens the thank-you screen.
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

public class SummaryDoctorAtHomeFragment extends SummaryCommonRedesignedFragment {

    /**
     * Sets fields directly on the new instance; `isBookingRequest` is stored as `showSummaryOnly`.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment thankYouFragment, boolean isBookingRequest) {
        Fragment fragment = new SummaryDoctorAtHomeFragment();
        ((SummaryDoctorAtHomeFragment) fragment).isBookingComplete = isBookingComplete;
        ((SummaryDoctorAtHomeFragment) fragment).serviceId = serviceId;
        ((SummaryDoctorAtHomeFragment) fragment).bookingEvent = bookingEvent;
        ((SummaryDoctorAtHomeFragment) fragment).showSummaryOnly = isBookingRequest;
        return fragment;
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the parent's resume, which has already started re-pricing. It replaces the
        // service and time rows that `init` built.
        List<SummaryItem> summaryList = new ArrayList<>();
        if (getBooking() != null) {
            productCatLogExtraDetails(1);
            summaryList.add(new SummaryItem(1, "Service:", "PCR Test at Home"));
            String requiredType = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            // `requiredType` only serves as a non-empty check; the row itself comes from
            // `getSummaryTimingSlot`.
            if (!CUtils.isEmpty(requiredType)) {
                summaryList.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
            }
            setSummaryList(summaryList);

        }
    }


    @Override
    public RequestDoctorAtHome getBooking() {
        // Reads the booking from the service activity and casts it to the doctor request type.
        return (RequestDoctorAtHome) getServiceActivity().getBooking();
    }


    @Override
    public void confirmBooking() {
        // The switched flag is set just before the check. While a price is still loading, the
        // parent's `confirmBooking` handles the tap instead.
        getBooking().setSwitched(true);
        if (getBooking().isSwitched() && !isLoadingPrice()) {
            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking requestBooking = new RequestCreateLWBooking(service, getBooking());
            // Read before sending and passed to the thank-you screen.
            final boolean isCC = getBooking().isPaymentMethodCC();
            showWaitDialog();
            requestBooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome responseLong, int code, String message) {
                    hideWaitDialog();
                    if (responseLong != null) {
                        if (responseLong.get() != null) {
                            ResponseBooking responseBooking = (ResponseBooking) responseLong.get();
                            // Both the content ID and the logged event name come from
                            // `bookingEvent`, and the summed value is the `cost` field.
                            Map facebookParams = new HashMap<>();
                            facebookParams.put("fb_content_id", bookingEvent);
                            facebookParams.put("fb_content_type", "product");
                            facebookParams.put("fb_currency", USER.getCurrency().trim());
                            facebookParams.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, facebookParams);
                            ServicesUtil.updateBookingsCount(serviceId);
                            // Saves the request UUID as the last booking ID, then stores the whole
                            // booking under "last_" + `bookingEvent`.
                            getBooking().setLastBookingId(responseBooking.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);
                            logCustomEventsOnResponse("start_doctor");

                            ThankyouActivity.start(SummaryDoctorAtHomeFragment.this, responseBooking, getBooking().getServiceId(), isCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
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
