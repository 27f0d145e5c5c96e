/*
 * Shows the final summary for a handyman quote request, a lead, instead of a priced booking. init
 * marks the lead activity's progress as finished and sets the image and the next-steps text.
 * onResume rebuilds the summary rows from the lead's household request model. submitRequest sends
 * the lead itself and, on a response, logs a conversion event with a "quote_" prefix, updates the
 * booking count and opens the thank-you screen. The lead belongs to the hosting lead activity, and
 * all three methods read it through getLead.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryHandymanLeadsRedesignedFragment extends SummaryLeadRedesignedFragment {

    /**
     * Builds an instance and sets the parent's fields on it directly, before the fragment is
     * attached.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent,
                                       Fragment thankyouPageFragment, boolean showSummaryOnly) {
        SummaryHandymanLeadsRedesignedFragment fragment = new SummaryHandymanLeadsRedesignedFragment();
        fragment.isBookingComplete = isBookingComplete;
        fragment.serviceId = serviceId;
        fragment.bookingEvent = bookingEvent;
        fragment.showSummaryOnly = showSummaryOnly;
        return fragment;
    }

    @Override
    public RequestCreateLead getLead() {
        return getLeadActivity().getLead();
    }

    @Override
    public void init() {
        super.init();
        // Setting the current step to totalStepNumbers shows the progress as complete on this last
        // screen.
        getLeadActivity().setCurrentStep(getLeadActivity().totalStepNumbers);
        setImage(R.drawable.handy);
        setWhatsNext("We've received your request and will send you quotes from our partners shortly! You will be able to view your quotes in the app in the MY JOBS section. Your quotes will also be emailed to you. We may reach out if we have any questions about your request, so we can ensure we get you quotes that are best suited to your needs.");

    }

    @Override
    public void onResume() {
        super.onResume();

        // The summary needs the first service id, so without a lead, a model or a non-empty id
        // list no rows are set here.
        if (getLead() == null || getLead().getHouseholdRequestModel() == null || getLead().getHouseholdRequestModel().getServiceIds() == null || getLead().getHouseholdRequestModel().getServiceIds().isEmpty())
            return;

        List<SummaryItem> summaryList = new ArrayList<>();

        // Only the first selected sub-service is shown, even when the list holds more ids.
        summaryList.add(new SummaryItem(1, "Service:", ServiceProvider.getSubserviceName(getLead().getHouseholdRequestModel().getServiceIds().get(0))));
        // The request time is parsed with the pattern "MMMM d, yyyy HH:mm" and shown as weekday,
        // day, month and year; the Start Time row is left out when the result is empty.
        String xx = DateUtils.changeFormat(getLead().getHouseholdRequestModel().getServiceRequestTime(), "MMMM d, yyyy HH:mm", "EEEE, dd MMMM, yyyy");
        if (!CUtils.isEmpty(xx)) {
            summaryList.add(new SummaryItem(2, "Start Time:", xx));
        }
        // Because this runs in onResume, the rows are rebuilt each time the screen returns, so
        // changes made on earlier steps appear.
        setSummaryList(summaryList);
    }

    @Override
    public void submitRequest() {

        showWaitDialog();

        // In this callback, neither error branch logs a failure event; each only shows the error
        // message.
        getLead().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String errorMessage) {
                hideWaitDialog();
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking responseBooking = outcome.get();
                        if (responseBooking != null) {
                            Map<String, Object> params_fb = new HashMap<>();
                            // The quote_ prefix keeps lead conversions apart from bookings, which
                            // are logged under the plain event name.
                            params_fb.put("fb_content_id", "quote_" + bookingEvent);
                            params_fb.put("fb_content_type", "product");
                            params_fb.put("fb_currency", USER.getCurrency().trim());
                            params_fb.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, params_fb);

                            ServicesUtil.updateBookingsCount(serviceId);

                            logEventsOnResponse(true, errorMessage);
                            // The email comes from the user profile rather than from the lead, and
                            // this overload takes the fragment's serviceId and a literal true.
                            ThankyouActivity.start(SummaryHandymanLeadsRedesignedFragment.this, responseBooking, serviceId, USER.getProfile().getEmail(), true, getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
                    } else {
                        showLongToast(errorMessage);
                    }
                } else showLongToast(errorMessage);
            }
        });
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }
}
