/*
 * Shows the summary of a book-a-truck order and, for switched bookings, creates the booking
 * directly. init adds rows only when the service activity holds a RequestSmallMove, hides the
 * address block and static image in that case, and always hides the smiles views. confirmBooking
 * sends a RequestCreateLWBooking built from the service and the booking when the booking is
 * switched and no price is loading, and otherwise hands over to the parent's confirmBooking. On
 * success it logs a conversion event, increments the bookings count, stores the returned request
 * uuid on the booking, saves the booking to preferences and opens ThankyouActivity.
 */
package com.renvobex.app.fragments.redesign;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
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

public class SummarySmallMoveRedesignedFragment extends SummaryCommonRedesignedFragment {

    /**
     * Assigns the flags straight to the inherited fields of the new instance, so they are set
     * before init runs.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment thankYouFragment, boolean showSummaryOnly) {
        SummarySmallMoveRedesignedFragment frag = new SummarySmallMoveRedesignedFragment();
        frag.isBookingComplete = isBookingComplete;
        frag.serviceId = serviceId;
        frag.bookingEvent = bookingEvent;
        frag.showSummaryOnly = showSummaryOnly;
        return frag;
    }


    @Override
    public RequestSmallMove getBooking() {
        // The cast requires the service activity to hold a RequestSmallMove; any other type throws
        // ClassCastException.
        return (RequestSmallMove) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        super.init();

         // With no booking the list stays empty and setSummaryList is not called at all.
         List<SummaryItem> summaryItemList = new ArrayList<>();
        if (getBooking() != null) {

            summaryItemList.add(new SummaryItem(1, "Service:", "Book a Truck"));

            if (getBooking() != null) {

                // The formatted string only decides whether a timing row is added; the row itself
                // is built by EFFJava from the raw requiredOn and requiredWhen.
                String timing = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");

                if (!CUtils.isEmpty(timing)) {
                    summaryItemList.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
                }

                // The package label comes from the moving size through moveSizeToTariffName, not
                // the raw size text.
                summaryItemList.add(new SummaryItem(3, "Package:", moveSizeToTariffName(getBooking().getMovingSize())));
                summaryItemList.add(new SummaryItem(4, "Moving\nFrom:", getSimpleAddress(getBooking().getAddressFrom())));
                summaryItemList.add(new SummaryItem(5, "Moving\nTo:", getSimpleAddress(getBooking().getAddressTo())));

            }

            setSummaryList(summaryItemList);

            // Address and static image are hidden only when a booking exists; the two smiles views
            // below are hidden in every case.
            v.lytAddress.setVisibility(View.GONE);
            v.ivStaticImage.setVisibility(View.GONE);
        }
        v.laySmilesPoint.setVisibility(View.GONE);
        v.lytSmile.setVisibility(View.GONE);
    }

    /**
     * Joins apartment, building, area and city with ", " in that order; a null part appears as
     * "null" and a null address throws NullPointerException.
     */
    public String getSimpleAddress(Address addressFrom) {

        String address = addressFrom.getApartment();
        address += ", " + addressFrom.getBuilding();
        address += ", " + addressFrom.getArea();
        address += ", " + addressFrom.getCity();

        return address;
    }

    /**
     * Matches only the three exact, case-sensitive size strings, e.g. "2 Man and a Truck" gives
     * "Truck, driver & a helping hand"; any other text returns "Invalid Tariff", and a null size
     * throws NullPointerException from the string switch.
     */
    public String moveSizeToTariffName(String moveSize) {

        switch (moveSize) {
            case "1 Man and a Truck":
                return "Truck & driver";
            case "2 Man and a Truck":
                return "Truck, driver & a helping hand";
            case "Crew and a Truck":
                return "Truck, driver & a small crew";
            default:
                return "Invalid Tariff";
        }
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }


    @Override
    public void confirmBooking() {

        // Only a switched booking whose price has finished loading takes the direct-booking path;
        // every other case falls back to the parent's confirmBooking.
        if (getBooking().isSwitched() && !isLoadingPrice()) {

            Service service = ServicesUtil.getService(serviceId);
            RequestCreateLWBooking requestBooking = new RequestCreateLWBooking(service, getBooking());

            // The payment method is read once before the async call so the thank-you screen gets
            // the value chosen at submit time.
            final boolean isCCPayment = getBooking().isPaymentMethodCC();

            showWaitDialog();

            requestBooking.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int id, String exception) {

                    hideWaitDialog();
                    if (outcome != null) {
                        if (outcome.get() != null) {

                            ResponseBooking responseBooking = (ResponseBooking) outcome.get();

                            // The content id and event name are bookingEvent itself, without the
                            // "quote_" prefix used by the quote fragments.
                            Map params = new HashMap<>();
                            params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookingEvent);
                            params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params);

                            ServicesUtil.updateBookingsCount(serviceId);

                            // The returned request uuid is stored on the booking before saving, so
                            // the saved copy under "last_" plus bookingEvent (e.g.
                            // "last_small_move") holds the new id.
                            getBooking().setLastBookingId(responseBooking.getRequestUuid());
                            Preferences.update("last_" + bookingEvent, getBooking());

                            logEventsOnResponse(true, exception);

                            // Service id and email come from the booking here, not from fixed
                            // values or the user profile, and the payment flag is passed on.
                            ThankyouActivity.start(SummarySmallMoveRedesignedFragment.this,
                                    responseBooking,
                                    getBooking().getServiceId(),
                                    isCCPayment,
                                    getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);

                        } else {
                            // Both failure branches show the error text and log a failed response,
                            // while the success path logs true.
                            showLongToast(exception);
                            logEventsOnResponse(false, exception);
                        }
                    } else {
                        showLongToast(exception);
                        logEventsOnResponse(false, exception);
                    }
                }
            });
        } else {
            super.confirmBooking();
        }

    }

}
