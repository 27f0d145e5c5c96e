/*
 * Shows the final summary of a painting quote lead and submits it. The lead and the display values
 * come from the lead activity, which is cast to LeadPaintingRedesignActivity. init marks the final
 * step, sets the image and note, and hides the address and map views. Each resume rebuilds rows
 * for the painting type, the start date and the home size. submitRequest sends the lead itself,
 * and on success logs a "quote_" conversion event, updates the bookings count and opens the
 * painting thank-you screen.
 */
package com.renvobex.app.fragments.redesign;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.android.gms.maps.GoogleMap;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.LeadPaintingRedesignActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestCreateLeadPainting;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouPaintingQuotesFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryPaintingQuotesRedesignedFragment extends SummaryLeadRedesignedFragment {

    /**
     * Writes the flags into inherited fields; serviceId and bookingEvent are read later when the
     * request succeeds.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment fragmentTarget, boolean showSummaryOnly){
        SummaryPaintingQuotesRedesignedFragment f1 =  new SummaryPaintingQuotesRedesignedFragment();
        f1.isBookingComplete = isBookingComplete;
        f1.serviceId = serviceId;
        f1.bookingEvent = bookingEvent;
        f1.showSummaryOnly = showSummaryOnly;
        return f1;
    }

    @Override
    public RequestCreateLeadPainting getLead(){
        // Casts the lead shared by the lead activity, so a ClassCastException follows if that
        // activity holds another lead type.
        return (RequestCreateLeadPainting) getLeadActivity().getLead();
    }

    @Override
    public void init() {
        super.init();
        // The step is set on the lead activity during init, not on each resume.
        getLeadActivity().setCurrentStep(getLeadActivity().totalStepNumbers);
        setImage(R.drawable.card_painting);
        setWhatsNext(R.string.whats_next_storage_note);
        // Both the address and map views are hidden, so onMapReady below has nothing to draw.
        v.lytAddress.setVisibility(View.GONE);
        v.lytMap.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        List<SummaryItem> summaryItems = new ArrayList<>();
        // The Service row is always added and reads selectedPaintingType from the activity, even
        // when there is no lead.
        summaryItems.add(new SummaryItem(1, "Service:", ((LeadPaintingRedesignActivity)getLeadActivity()).selectedPaintingType));

        if ( getLead()!=null){
            // Reads the first start date through the household and painting models, both of which
            // must be non-null. A yyyy-MM-dd value becomes weekday, day, month name and year.
            String paintDate = (DateUtils.changeFormat(getLead().getHouseholdRequestModel().getPaintingHouseholdRequestModel().getStartDate1(), "yyyy-MM-dd", "EEEE, dd MMMM, yyyy"));
            if (!CUtils.isEmpty(paintDate))
                summaryItems.add(new SummaryItem(2, "Start Time:", paintDate));
            // The Home Size row is added only when the activity holds a non-empty home size.
            if(!CUtils.isEmpty(((LeadPaintingRedesignActivity)getLeadActivity()).homeSize))
                summaryItems.add(new SummaryItem(2, "Home\nSize:", ((LeadPaintingRedesignActivity)getLeadActivity()).homeSize ));

        }
        // The list is applied even without a lead, in which case only the Service row shows.
        setSummaryList(summaryItems);
    }


    @Override
    public void submitRequest() {
        // The dialog stays open until the callback hides it, whatever the outcome.
        showWaitDialog();

        // The lead object sends itself, with no separate request model built here.
        getLead().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int serverResponseCode, String message) {
                hideWaitDialog();
                if (outcome != null){
                    // Success needs a non-null outcome holding a value; otherwise the server
                    // message is shown.
                    if (outcome.get() != null){
                        ResponseBooking responseBooking = (ResponseBooking)outcome.get();
                        if (responseBooking!=null) {
                            Map fb_params = new HashMap<>();
                            // The event name adds a "quote_" prefix to the booking event, matching
                            // the other quote fragments.
                            fb_params.put("fb_content_id", "quote_" + bookingEvent);
                            fb_params.put("fb_content_type", "product");
                            fb_params.put("fb_currency", USER.getCurrency().trim());
                            fb_params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, fb_params);
                            ServicesUtil.updateBookingsCount(serviceId);
                            logEventsOnResponse(true, message);
                            // The email comes from the signed-in profile, and the service id comes
                            // from the field set in newInstance.
                            ThankyouActivity.start(SummaryPaintingQuotesRedesignedFragment.this, responseBooking, serviceId, USER.getProfile().getEmail(), true, getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }

                    }else {
                        showLongToast(message);
                    }
                }else {
                    showLongToast(message);
                }
            }
        });

    }

    @Override
    public Fragment getThankyouFragment() {
        // A new thank-you fragment is created on every call.
        return ThankyouPaintingQuotesFragment.newInstance();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }
}
