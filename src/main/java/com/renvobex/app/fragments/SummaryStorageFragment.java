/*
 * Shows a storage booking for review and submits it as a quote request. init adds seven rows for
 * type, dates, space, items, extra services and comments. It also hides the booking and confirm
 * layouts and, unless showSummaryOnly is set, shows the submit button and the what's-next section.
 * A click on the submit button calls submitRequest, which turns the booking's display strings into
 * the service id, storage reason, size constant, extra-service ids and item keys that
 * RequestQuotes carries, then sends it. A successful response logs a conversion event, updates the
 * booking count and opens ThankyouActivity with ThankyouQuotesFragment.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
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
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryStorageFragment extends SummaryFragment {
    /**
     * The close button; its click is routed through onClick to the activity's back handling.
     */
    View home;

    public SummaryStorageFragment() {
    }

    public static Fragment newInstance() {
        return new SummaryStorageFragment();
    }

    @Override
    public void init() {
        super.init();
        home = view.findViewById(R.id.ibClose);
        home.setOnClickListener(this);
        // The submit button gets its listener here whether or not it is made visible below.
        view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);

        // Any exception while reading booking fields is swallowed, so rows after the failing
        // getter are missing.
        try {
            list.add(new SummaryItem(1, "Service:", getBooking().getStorageType()));
            // Both dates are stored as "yyyy-MM-dd" and are shown with the weekday and full month
            // name.
            list.add(new SummaryItem(2, "Store from:", DateUtils.changeFormat(getBooking().getStoreFrom(), "yyyy-MM-dd", "EEEE, dd MMMM, yyyy")));
            list.add(new SummaryItem(3, "Store till:", DateUtils.changeFormat(getBooking().getStoreTill(), "yyyy-MM-dd", "EEEE, dd MMMM, yyyy")));
            list.add(new SummaryItem(4, "Storage space:", getBooking().getStorageSize()));

            // Items are joined with ", " only between entries, so "Car" and "Documents" give "Car,
            // Documents" and an empty list gives an empty string.
            String what = "";
            for (int i = 0; i < getBooking().getWhatToStore().size(); i++) {
                what += getBooking().getWhatToStore().get(i);
                if (i + 1 < getBooking().getWhatToStore().size())
                    what += ", ";
            }
            list.add(new SummaryItem(5, "Items to store:", what));
            String other = "";
            for (int i = 0; i < getBooking().getOtherServices().size(); i++) {
                other += getBooking().getOtherServices().get(i);
                if (i + 1 < getBooking().getOtherServices().size())
                    other += ", ";
            }
            list.add(new SummaryItem(6, "Additional services:", other));
            list.add(new SummaryItem(7, "Other comments:", getBooking().getAdditionalComments()));
        } catch (Exception e) {
        }

        // Booking widgets and the confirm layout are hidden, so the only submit control on this
        // screen is btnSubmitRequest.
        view.findViewById(R.id.lytBookingWidgets).setVisibility(View.GONE);
        view.findViewById(R.id.lytConfirm).setVisibility(View.GONE);

        if (!showSummaryOnly) {
            view.findViewById(R.id.btnSubmitRequest).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);
            view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
        }

        ((TextView) view.findViewById(R.id.tvTitle)).setText("REVIEW REQUEST DETAILS");
        tvBookingHeader.setText("Request details");
    }

    /**
     * Only quote event names are logged; success records the booking date and failure records the
     * reason.
     */
    public void logEventsOnResponse(boolean b, String reason){
        if (b){
            AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Booked", "Schedule", getBooking().getDate());
        }
        else{
            AnalyticsUtils.logUsabilityEvent(getActivity(), "quote_Error:Booking", "Reason", reason);
        }
    }

    @Override
    public void onClick(View view) {
        // The parent handles the click first, then the submit and close ids are handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSubmitRequest:
                submitRequest();
                break;
            case R.id.ibClose:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public RequestQuotes getBooking() {
        // The inherited booking field must be a RequestQuotes, or this cast throws
        // ClassCastException.
        return (RequestQuotes) booking;
    }

    public void submitRequest() {
        showWaitDialog();
        RequestQuotes.ContactInformationModel contactInformationModel = new RequestQuotes.ContactInformationModel(USER.getProfile().getEmail(), USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(), USER.getProfile().getContactNumbers().getMobile());

        RequestQuotes.StorageRequestModel requestModel = new RequestQuotes.StorageRequestModel();
        // The service id is 70 when the storage type equals "Personal storage" ignoring case; any
        // other value gives 71.
        requestModel.setServiceId( getBooking().getStorageType().equalsIgnoreCase("Personal storage")?70:71 );

        // Store-from becomes the expected move date and store-till the end date; this pattern uses
        // hh, the 12-hour field, unlike the HH used for small moves.
        requestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getStoreFrom(), "yyyy-MM-dd", "MMMM d, yyyy hh:mm"));
        requestModel.setStoreItemTillDate(DateUtils.changeFormat(getBooking().getStoreTill(), "yyyy-MM-dd", "MMMM d, yyyy hh:mm"));

        String keys = "";

        // From and to addresses both carry the user's current city id with empty address text.
        requestModel.setFromAddress(new RequestQuotes.Address(String.valueOf(USER.getCurrentCityId()), ""));
        requestModel.setToAddress(new RequestQuotes.Address(String.valueOf(USER.getCurrentCityId()), ""));

        // The storage reason follows the same test as the service id, so 70 pairs with PERSONAL
        // and 71 with COMMERCIAL.
        requestModel.setStorageReason(getBooking().getStorageType().equalsIgnoreCase("Personal storage")?"PERSONAL":"COMMERCIAL");
        requestModel.setSizeToBeRentedOut( MAPPER.getStorageSizeConstant( getBooking().getStorageSize()) );

        requestModel.setStorageLocationCityId(LocationUtils.getCityId( USER.getCurrentCity() ));

        String desc = getBooking().getAdditionalComments();
        // extraServices and ids are parallel by index, so a label at position j maps to ids[j];
        // for example "Pick up and delivery" maps to 33.
        String[] extraServices = {"Packing", "Pick up and delivery", "Redelivery to final destination", "Climate controlled storage", "24 hour access", "Cold storage (for perishable items)"};
        String[] codes = {"packing-unpacking", "pickup-deliver", "drop-off", "climate-control", "24hour-access", "cold-storage"};
        int[] ids = {61, 33, 36, 62, 64, 63};
        // stored and keyss list the same five item kinds by index; keyss holds the lower-case keys
        // that are sent.
        String[] stored = {"Furniture/Personal items", "Car", "Perishable items", "Documents", "Other"};
        String[] keyss = {"furniture/personal items", "car", "perishable items", "documents", "other"};
        RequestQuotes requestQuotes = new RequestQuotes(contactInformationModel, requestModel, desc, true);
            // The request's other-services list is cleared first, so only the ids matched below
            // are sent.
            requestQuotes.getRequestModel().getOtherServices().clear();

        // Each chosen service is compared ignoring case with the six labels; the first match adds
        // its id, and a service with no match is dropped. For example "climate controlled storage"
        // adds 62.
        for (int i = 0; i < getBooking().getOtherServices().size(); i++) {
            for (int j = 0; j < 6; j++) {
                if (getBooking().getOtherServices().get(i).equalsIgnoreCase(extraServices[j])) {
                    requestQuotes.getRequestModel().addOtherServices( new RequestQuotes.OtherServices(ids[j]));
                    break;
                }
            }
        }

        keys = "";
        // Each stored item that matches one of the five keys appends that key plus ", ", so "Car"
        // and "Documents" give "car, documents, " with a trailing separator.
        for (int i = 0; i < getBooking().getWhatToStore().size(); i++) {
            for (int j = 0; j < 5; j++) {
                if (getBooking().getWhatToStore().get(i).equalsIgnoreCase(keyss[j])) {
                    keys += keyss[j]+", ";
                    break;
                }
            }
        }
        requestModel.setOtherDetail(keys);

        for (int i = 0; i < getBooking().getWhatToStore().size(); i++) {
        }

        requestQuotes.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {
                hideWaitDialog();
                // The failure branches only show the server message and log no failed event.
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking o = outcome.get();
                        if(( o)!=null){
                            Map<String, Object> dictionary = new HashMap<>();
                            dictionary.put("fb_content_id", "quote_"+bookingEvent);
                            dictionary.put("fb_content_type", "product");
                            dictionary.put("fb_currency", USER.getCurrency().trim());
                            dictionary.put("valueToSum", cost);

                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(),
                                    "quote_"+bookingEvent,
                                    dictionary);
                            ServicesUtil.updateBookingsCount(serviceId);

                            logEventsOnResponse(true, message);
                            // Comparing with "Personal Storage" ignoring case gives the same 70 or
                            // 71 as the service id set above.
                            ThankyouActivity.start(SummaryStorageFragment.this, o, getBooking().getStorageType().equalsIgnoreCase("Personal Storage")?70:71, USER.getProfile().getEmail(), getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
                    } else {
                        showLongToast(message);

                    }
                } else {
                    showLongToast(message);

                }
            }
        });

    }

    /**
     * Looks up a country by name, ignoring case, and returns the id of the first match; when
     * nothing matches, including an empty country list, it returns 1.
     */
    public int getCountryId(String country) {

        List<Country> countries = LocationUtils.getCountries();
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getName().equalsIgnoreCase(country)) {
                return countries.get(i).getId();
            }
        }

        return 1;
    }

    @Override
    public Fragment getThankyouFragment(){
        // Storage requests always end on the quotes thank-you screen.
        return ThankyouQuotesFragment.newInstance();
    }
}
