/*
 * Adapts the booking summary to hourly handyman bookings: it reads the hourly rate from the
 * intent, stores it on the shared booking and adds duration and rate rows to the inherited list.
 * When the booking reports isSwitched, confirmation skips the parent flow and sends a
 * RequestCreateLWBooking directly, blocked while a price is loading, then logs a conversion, saves
 * the booking and opens a thank-you screen chosen by the same flag; otherwise control returns to
 * SummaryZohoFragment's inherited path.
 */
package com.renvobex.app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestHourlyService;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SummaryHandymanHourlyFragment extends SummaryZohoFragment {
    String hourlyRate;

    public static Fragment newInstance() {
        return new SummaryHandymanHourlyFragment();
    }

    String price;

    @Override
    public void init() {
        super.init();
        hourlyRate = getActivity().getIntent().getStringExtra("PRICE");
        // The rate string is stored on the booking before any price or row is built from it.
        getBooking().setHourlyRate(hourlyRate);

        int hours = getBooking().getNumberOfHours();
        // With a known number of hours the estimated total is shown; with 0 hours the hourly rate
        // is shown instead, matching showOrHidePerHour.
        initPrices(hours > 0 ? String.valueOf(getBooking().getEstimatedPrice()) : hourlyRate);
        String duration = "";
        if (hours != 0) {
            // For example 1 gives "1 hour", 3 gives "3 hours"; with 0 hours the row value stays
            // empty, so onResume's pruning drops it.
            duration = hours + " hour" + (hours > 1 ? "s" : "");
        }
        list.add(new SummaryItem(1, "Duration:", duration));
        // Shows the discounted hourly price when a coupon is on the booking, otherwise the rate
        // from the intent.
        list.add(new SummaryItem(2, "Hourly rate:", USER.getCurrency() + (getBooking().isCouponAdded() ? getBooking().getDiscountedHourlyPrice() : hourlyRate)));

        removeItem("Residence type:");
        tvExtraInfo.setVisibility(View.VISIBLE);

    }

    @Override
    public void showOrHidePerHour() {
        // The per-hour label appears only when hours are 0, the case in which init showed the
        // hourly rate rather than a total.
        tvPerHour.setVisibility(getBooking().getNumberOfHours() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void logEventsOnResponse(boolean success, String message) {
        if (success) {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
        } else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", message);

        }
    }

    @Override
    public void updateSummaryDetails() {
        // The old row is removed before the new one is added so the list never holds two rate
        // rows; sorting restores its place.
        removeItem("Hourly rate:");
        list.add(new SummaryItem(2, "Hourly rate:", USER.getCurrency() + (getBooking().isCouponAdded() ? getBooking().getDiscountedHourlyPrice() : hourlyRate)));
        Collections.sort(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RequestHourlyService getBooking() {
        // Casts the shared static booking, so it throws ClassCastException unless setBooking was
        // given a RequestHourlyService.
        return (RequestHourlyService) booking;
    }

    @Override
    public void confirm() {
        // For switched bookings a tap while a price is still loading does nothing.
        if (getBooking().isSwitched()) {
            if (!isLoadingPrice()) {
                confirmBooking();
            }
        } else {
            super.confirm();
        }
    }

    @Override
    public void confirmBooking() {

        if (getBooking().isSwitched() && !isLoadingPrice()) {
            final Service service = ServicesUtil.getService(serviceId);
            final RequestCreateLWBooking request = new RequestCreateLWBooking(service, getBooking());
            showWaitDialog();
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int requestCode, String message) {
                    hideWaitDialog();
                    // A null outcome and an outcome with no payload are both handled as failures,
                    // showing the message and logging it.
                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking response = (ResponseBooking) outcome.get();
                            Map<String,Object> parameter = new HashMap<>();
                            parameter.put("fb_content_id", bookingEvent);
                            parameter.put("fb_content_type", "product");
                            parameter.put("fb_currency", USER.getCurrency().trim());
                            parameter.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(),bookingEvent,parameter);
                            ServicesUtil.updateBookingsCount(serviceId);
                            getBooking().setLastBookingId(response.getRequestUuid());
                            // The booking, now carrying the returned request id, is saved under
                            // "last_" plus the event name.
                            Preferences.update("last_" + bookingEvent, getBooking());
                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummaryHandymanHourlyFragment.this, response, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail()
                                    , getThankyouFragment());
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
            // Non-switched bookings, and switched ones tapped while a price is loading, go to the
            // inherited confirmation.
            super.confirmBooking();
        }


    }


    @Override
    public Fragment getThankyouFragment() {
        // The thank-you screen follows the same switched flag that chose the confirmation path.
        if (getBooking().isSwitched())
            return ThankyouSMFragment.getInstance();
        else
            return ThankyouZohoFragment.newInstance();
    }


}
