/*
 * Shows the summary of a storage request and sends it as a storage quote. init lists storage type,
 * start and end dates, the first stored item and the storage size from the RequestQuotes booking,
 * hides the address block and sets the storage image and note. submitQuotesRequest fills a
 * StorageRequestModel: service id and reason chosen by storage type, reformatted dates, addresses
 * carrying only the selected address's city id, and a size constant from MAPPER. It turns the
 * chosen extra services into numeric ids and the stored items into a text list through parallel
 * lookup arrays, sends the request, and on success logs a conversion event, increments the
 * bookings count and opens ThankyouActivity.
 */
package com.renvobex.app.fragments.redesign;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryStorageRedesignedFragment extends SummaryQuotesRedesignedFragment {

    /**
     * Assigns the flags straight to the inherited fields of the new instance, so they are set
     * before init runs.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment thankYouFragment, boolean showSummaryOnly) {
        SummaryStorageRedesignedFragment frag = new SummaryStorageRedesignedFragment();
        frag.isBookingComplete = isBookingComplete;
        frag.serviceId = serviceId;
        frag.bookingEvent = bookingEvent;
        frag.showSummaryOnly = showSummaryOnly;
        return frag;
    }


    @Override
    public RequestQuotes getBooking() {
        // The cast requires the service activity to hold a RequestQuotes; any other type throws
        // ClassCastException.
        return (RequestQuotes) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        super.init();

        List<SummaryItem> summaryItemList = new ArrayList<>();
        if (getBooking() != null) {
            summaryItemList.add(new SummaryItem(1, "Storage\nType:", getBooking().getStorageType()));
            // Both dates are stored as yyyy-MM-dd and shown through getFormattedDate as weekday,
            // two-digit day, full month name and year.
            summaryItemList.add(new SummaryItem(2, "Storage\nfrom:", getFormattedDate(getBooking().getStoreFrom())));
            summaryItemList.add(new SummaryItem(3, "Storage\ntill:", getFormattedDate(getBooking().getStoreTill())));
            // Only the first stored item is shown, so the list needs at least one entry; the raw
            // list element is cast to String.
            summaryItemList.add(new SummaryItem(4, "Storage\nitems:", (String) getBooking().getWhatToStore().get(0)));

            summaryItemList.add(new SummaryItem(5, "Storage\nspace:", getBooking().getStorageSize()));

            setSummaryList(summaryItemList);
        }

        // The address block is hidden even when there is no booking.
        v.lytAddress.setVisibility(View.GONE);

        setImage(R.drawable.card_storage);
        setWhatsNext(R.string.whats_next_storage_note);

    }

    private String getFormattedDate(String date) {
        return DateUtils.changeFormat(date, "yyyy-MM-dd", "EEEE, dd MMMM, yyyy");
    }


    @Override
    public void submitQuotesRequest() {

        showWaitDialog();

        RequestQuotes.ContactInformationModel contactInformationModel = new RequestQuotes.ContactInformationModel(
                USER.getProfile().getEmail(),
                USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(),
                USER.getProfile().getContactNumbers().getMobile()
        );

        RequestQuotes.StorageRequestModel storageRequestModel = new RequestQuotes.StorageRequestModel();

        // Storage type "Personal", compared case-insensitively, gives 70 and any other type 71;
        // the same choice is repeated for the reason below and for the thank-you screen, so all
        // three must stay in step.
        storageRequestModel.setServiceId(getBooking().getStorageType().equalsIgnoreCase("Personal") ? 70 : 71);
        storageRequestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getStoreFrom(), "yyyy-MM-dd", "MMMM d, yyyy hh:mm"));
        storageRequestModel.setStoreItemTillDate(DateUtils.changeFormat(getBooking().getStoreTill(), "yyyy-MM-dd", "MMMM d, yyyy hh:mm"));
        // From and to addresses both carry the city id of the activity's selected address with
        // empty address text.
        storageRequestModel.setFromAddress(new RequestQuotes.Address(LocationUtils.getServiceCityIdForCity(getServiceActivity().getSelectedAddress().getCity()), ""));
        storageRequestModel.setToAddress(new RequestQuotes.Address(LocationUtils.getServiceCityIdForCity(getServiceActivity().getSelectedAddress().getCity()), ""));

        storageRequestModel.setStorageReason(getBooking().getStorageType().equalsIgnoreCase("Personal") ? "PERSONAL" : "COMMERCIAL");
        // MAPPER turns the displayed size label into the size constant sent with the request.
        storageRequestModel.setSizeToBeRentedOut(MAPPER.getStorageSizeConstant(getBooking().getStorageSize()));
        // The storage location city comes from the user's current city, not from the selected
        // address used for the two addresses above.
        storageRequestModel.setStorageLocationCityId(LocationUtils.getCityId(USER.getCurrentCity()));


        String additionalInfo = getBooking().getAdditionalComments();

        // otherServices and otherServicesIntId are parallel: the label at index i maps to the id
        // at index i, e.g. "Pick up and delivery" at index 1 gives 33, so both must keep the same
        // order and length.
        String[] otherServices = {"Packing", "Pick up and delivery", "Redelivery to final destination", "Climate controlled storage", "24 hour access", "Cold storage (for perishable items)"};
        String[] otherServicesId = {"packing-unpacking", "pickup-deliver", "drop-off", "climate-control", "24hour-access", "cold-storage"};
        int[] otherServicesIntId = {61, 33, 36, 62, 64, 63};

        // Booking items are matched case-insensitively against the lowercase ids in whatToStoreId,
        // which pairs by index with the labels in whatToStore.
        String[] whatToStore = {"Furniture/Personal items", "Car", "Perishable items", "Documents", "Other"};
        String[] whatToStoreId = {"furniture/personal items", "car", "perishable items", "documents", "other"};


        RequestQuotes requestQuotes = new RequestQuotes(contactInformationModel, storageRequestModel, additionalInfo, true);


        // The other-services list is emptied first so only services matched below are sent; a
        // label with no match is dropped without error, and break stops at its first match.
        requestQuotes.getRequestModel().getOtherServices().clear();
        for (int index = 0; index < getBooking().getOtherServices().size(); index++) {


            for (int innerIndex = 0; innerIndex < otherServices.length; innerIndex++) {

                if (((String) getBooking().getOtherServices().get(index)).equalsIgnoreCase(otherServices[innerIndex])) {
                    requestQuotes.getRequestModel().addOtherServices(new RequestQuotes.OtherServices(otherServicesIntId[innerIndex]));
                    break;
                }
            }
        }

        // Each matched item id is appended with a trailing separator, e.g. booking items "Car" and
        // "Documents" give "car, documents, ".
        String otherDetails = "";


        for (int index = 0; index < getBooking().getWhatToStore().size(); index++) {

            for (int innerIndex = 0; innerIndex < whatToStore.length; innerIndex++) {

                if (((String) getBooking().getWhatToStore().get(index)).equalsIgnoreCase(whatToStoreId[innerIndex])) {
                    otherDetails += whatToStoreId[innerIndex] + ", ";
                    break;
                }
            }
        }


        storageRequestModel.setOtherDetail(otherDetails);
        requestQuotes.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String exception) {

                hideWaitDialog();
                if (outcome != null) {
                    if (outcome.get() != null) {

                        ResponseBooking responseBooking = (ResponseBooking) outcome.get();
                        if (responseBooking != null) {

                            Map params = new HashMap<>();
                            params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "quote_" + bookingEvent);
                            params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                            params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                            params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, params);

                            ServicesUtil.updateBookingsCount(serviceId);

                            logEventsOnResponse(true, exception);

                            // The thank-you screen gets the same 70 or 71 service id chosen for
                            // the request, the profile email and a true flag.
                            ThankyouActivity.start(SummaryStorageRedesignedFragment.this,
                                    responseBooking,
                                    getBooking().getStorageType().equalsIgnoreCase("Personal") ? 70 : 71,
                                    USER.getProfile().getEmail(),
                                    true, getThankyouFragment());
                            setTransition(R.anim.slide_in_right);
                        }
                    } else {
                        showLongToast(exception);
                    }
                } else showLongToast(exception);
            }
        });

    }

    @Override
    public Fragment getThankyouFragment() {
        // The small-move thank-you fragment is reused for storage quotes and passed to
        // ThankyouActivity on success.
        return ThankyouSMFragment.getInstance();
    }

}
