/*
 * Summary screen for an international move quote request. init fills the summary list from the
 * RequestQuotes booking and shows a submit button in place of the normal confirm layout.
 * submitRequest turns the booking's residence type, bedroom count, date, countries and extra
 * services into a RequestQuotes payload with numeric ids, then sends it. A response with a result
 * logs a conversion prefixed with "quote_", updates the booking count and opens ThankyouActivity
 * with ThankyouQuotesFragment; a missing result only shows the message as a toast.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryInternationalMoveFragment extends SummaryFragment {

    /**
     * Close button, wired in init so that a click goes back through the activity.
     */
    View home;

    public static Fragment newInstance() {
        final SummaryInternationalMoveFragment fr = new SummaryInternationalMoveFragment();
        return fr;
    }

    @Override
    public void init() {
        super.init();
        home = view.findViewById(R.id.ibClose);
        home.setOnClickListener(this);
        view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);
        // All rows are built inside one try block, so an exception from any getter stops the
        // remaining rows from being added, and the exception is swallowed.
        try {
            list.add(new SummaryItem(1, "Service:", "International Moving"));
            // Converts the stored yyyy-MM-dd date into a display form with weekday, day, full
            // month name and year.
            list.add(new SummaryItem(2, "Service date:", DateUtils.changeFormat(getBooking().getDate(), "yyyy-MM-dd", "EEEE, dd MMMM, yyyy")));
            list.add(new SummaryItem(3, "Moving from:", getBooking().getAddressFrom()));
            list.add(new SummaryItem(4, "Moving to:", getBooking().getAddressTo()));
            // Joins the other services with a comma and space only between entries, so [Handyman,
            // Storage] gives "Handyman, Storage" and an empty list gives an empty string.
            String otherServices = "";
            for (int i = 0; i < getBooking().getOtherServices().size(); i++) {
                otherServices += getBooking().getOtherServices().get(i);
                if (i+1 < getBooking().getOtherServices().size()) {
                    otherServices += ", ";
                }
            }
            list.add(new SummaryItem(5, "Other services:", otherServices));
            list.add(new SummaryItem(6, "Other comments:", getBooking().getAdditionalComments()));
        }catch (Exception ex) {

        }

        // Booking widgets and the confirm layout are hidden because a quote request is submitted
        // through btnSubmitRequest instead.
        view.findViewById(R.id.lytBookingWidgets).setVisibility(View.GONE);
        view.findViewById(R.id.lytConfirm).setVisibility(View.GONE);

        // In summary-only mode the submit button and the what's-next layout are left as the layout
        // defines them.
        if (!showSummaryOnly) {
            view.findViewById(R.id.btnSubmitRequest).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);
            view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
        }

        ((TextView) view.findViewById(R.id.tvTitle)).setText("REVIEW REQUEST DETAILS");
        tvBookingHeader.setText("Request details");
    }

    /**
     * Event names carry a "quote_" prefix, which separates them from booking events; in the shown
     * code this is called only on success.
     */
    public void logEventsOnResponse(boolean success, String msg) {
        if (success){
            AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", getBooking().getDate());
        }else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", msg);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first, then the close and submit ids are dispatched here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibClose:
                getActivity().onBackPressed();
                break;
            case R.id.btnSubmitRequest:
                submitRequest();
                break;
        }
    }

    @Override
    public RequestQuotes getBooking() {
        return (RequestQuotes) booking;
    }

    public void submitRequest() {
        // The wait dialog is shown before the payload is built and is hidden only in the callback.
        showWaitDialog();
        //Service Size ID 1-10
        String moveSizeId;
        // Move size id depends on residence type and bedroom count. A Villa with "3" beds gives
        // "6", and a non-villa with "Studio" gives "9". Outside a villa, "4" and "5" beds both
        // give "4". Any unlisted value in either branch, such as a Villa with "1", gives "10".
        if(getBooking().getResidenceType().equalsIgnoreCase("Villa")) {
            switch (getBooking().getNoOfBeds()) {
                case "2":
                    moveSizeId = "5";
                    break;
                case "3":
                    moveSizeId = "6";
                    break;
                case "4":
                    moveSizeId = "7";
                    break;
                case "5":
                    moveSizeId = "8";
                    break;
                default:
                    moveSizeId = "10";
                    break;
            }
        } else {
            switch (getBooking().getNoOfBeds()) {
                case "Studio":
                    moveSizeId = "9";
                    break;
                case "1":
                    moveSizeId = "1";
                    break;
                case "2":
                    moveSizeId = "2";
                    break;
                case "3":
                    moveSizeId = "3";
                    break;
                case "4":
                case "5":
                    moveSizeId = "4";
                    break;
                default:
                    moveSizeId = "10";
                    break;
            }
        }
        //Create contact info
        RequestQuotes.ContactInformationModel contactInfo = new RequestQuotes.ContactInformationModel(
                USER.getProfile().getEmail(),
                USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(),
                USER.getProfile().getContactNumbers().getMobile()
        );
        //create move request model
        RequestQuotes.MoveRequestModel moveRequestModel = new RequestQuotes.MoveRequestModel();
        // Apartment maps to service id "15"; every other residence type, Villa included, maps to
        // "16".
        moveRequestModel.setServiceId(getBooking().getResidenceType().equalsIgnoreCase("Apartment") ? "15" : "16");
        moveRequestModel.setMoveSizeId(moveSizeId);
        //needs to be written as "March 12, 2010 hh:mm"
        moveRequestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getDate(), "yyyy-MM-dd", "MMMM d, yyyy hh:mm"));
        // Country names are turned into ids through getCountryId, which falls back to 1 for names
        // it cannot match.
        moveRequestModel.setFromAddress(new RequestQuotes.Address(getCountryId(getBooking().getCountryFrom()), getBooking().getAddressFrom()));
        moveRequestModel.setToAddress(new RequestQuotes.Address(getCountryId(getBooking().getCountryTo()), getBooking().getAddressTo()));
        //create request object
        RequestQuotes requestModel = new RequestQuotes(contactInfo, moveRequestModel, "", true);
        //assign other services
        for (int i = 0; i < getBooking().getOtherServices().size(); i++) {
            // Only Handyman and Storage, compared ignoring case, are sent, as ids "26" and "27";
            // other entries shown in the summary are left out of the request.
            if (getBooking().getOtherServices().get(i).equalsIgnoreCase("Handyman")) {
                requestModel.getRequestModel().addOtherServices(new RequestQuotes.OtherServices("26"));
            }
            if (getBooking().getOtherServices().get(i).equalsIgnoreCase("Storage")) {
                requestModel.getRequestModel().addOtherServices(new RequestQuotes.OtherServices("27"));
            }
        }
        requestModel.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String msg) {
                // Hiding the dialog first covers success and both toast paths; the failure paths
                // do not call logEventsOnResponse.
                hideWaitDialog();
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking response = (ResponseBooking) outcome.get();
                        if (response != null)
                        {
                            Map<String, Object> logParams = new HashMap<>();
                            logParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "quote_" + bookingEvent);
                            logParams.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            logParams.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            logParams.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, logParams);
                            ServicesUtil.updateBookingsCount(serviceId);
                            logEventsOnResponse(true, msg);
                            // The service id passed on is the int form of the same choice made for
                            // the request: 15 for Apartment, otherwise 16.
                            ThankyouActivity.start(SummaryInternationalMoveFragment.this, response,
                                    getBooking().getResidenceType().equalsIgnoreCase("Apartment") ? 15 : 16,
                                    USER.getProfile().getEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
                    }else {
                        showLongToast(msg);
                    }
                }else {
                    showLongToast(msg);
                }
            }
        });
    }

    /**
     * Scans the list from LocationUtils in order and returns the id of the first country whose
     * name equals the given name, ignoring case.
     */
    public int getCountryId(String name) {
        List<Country> countries = LocationUtils.getCountries();
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getName().equalsIgnoreCase(name)) {
                return countries.get(i).getId();
            }
        }
        // Unmatched names, including null, fall back to id 1.
        return 1;
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouQuotesFragment.newInstance();
    }
}
