/*
 * Shows the final summary of a home moving booking and sends it as a quote request. The summary
 * rows are built in init from the booking held by the service activity. When submitQuotesRequest
 * runs, it turns the residence type and room count into a size id, builds a RequestQuotes from the
 * user profile and the booking, and sends it. On a successful reply it logs a conversion, updates
 * the bookings count and opens the thank-you screen. If the booking has a soft booking id, that
 * booking is activated first. Any failed reply shows the server message as a long toast.
 */
package com.renvobex.app.fragments.redesign;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestActivateSoftBooking;
import com.renvobex.app.dal.models.requests.RequestLocalMove;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryLocalMoveQuotesRedesignedFragment extends SummaryQuotesRedesignedFragment{

    /**
     * Writes the flags straight into inherited fields; serviceId is later used for the bookings
     * count and bookingEvent for the analytics event name.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment fragmentTarget, boolean showSummaryOnly){
        SummaryLocalMoveQuotesRedesignedFragment f1 =  new SummaryLocalMoveQuotesRedesignedFragment();
        f1.isBookingComplete = isBookingComplete;
        f1.serviceId = serviceId;
        f1.bookingEvent = bookingEvent;
        f1.showSummaryOnly = showSummaryOnly;
        return f1;
    }

    @Override
    public RequestLocalMove getBooking(){
        // Casts the booking shared by the service activity, so a ClassCastException follows if
        // that activity holds another booking type.
        return (RequestLocalMove) getServiceActivity().getBooking();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses totalStepNumbers so the progress indicator shows the last step on every resume.
        setCurrentStep(getServiceActivity().totalStepNumbers);
    }

    @Override
    public void init() {
        super.init();
            // The Service row is always added; the other rows need a booking.
            List<SummaryItem> list = new ArrayList<>();
            list.add(new SummaryItem(1, "Service:", "Home Moving"));
            if (getBooking() !=null) {
                // Writes a fixed move size into the shared booking each time init runs, whatever
                // was chosen before.
                getBooking().setMoveSize("1 Man and a Truck");
                // Converts a stored value in yyyy-MM-dd HH:mm:ss form into weekday, two-digit day,
                // full month name and year.
                String timing = (DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy"));
                list.add(new SummaryItem(2, "Moving\nSize:", getBooking().getMovingSize()));
                // The Timing row is skipped when the conversion gives an empty string, so the row
                // ids can jump from 2 to 4.
                if (!CUtils.isEmpty(timing))
                    list.add(new SummaryItem(3, "Timing:", timing));


                list.add(new SummaryItem(4, "Moving\nFrom:", getSimpleAddress(getBooking().getAddressFrom())));
                list.add(new SummaryItem(5, "Moving\nTo:", getSimpleAddress(getBooking().getAddressTo())));
            }

            setSummaryList(list);
            // The address block is hidden because the From and To rows already carry both
            // addresses.
            v.lytAddress.setVisibility(View.GONE);
        setImage(R.drawable.card_local_move);
        setWhatsNext(R.string.whats_next_storage_note);
    }

    /**
     * Joins apartment, building, area and city with ", ". For example, "12", "Tower A", "Marina"
     * and a city give "12, Tower A, Marina, <city>". A null part appears as "null", and a null
     * address throws a NullPointerException.
     */
    public String getSimpleAddress(Address address){
        String addressStr = "";
        addressStr+= address.getApartment();
        addressStr+= ", " + address.getBuilding();
        addressStr+= ", " + address.getArea();
        addressStr+= ", " + address.getCity();
        return addressStr;
    }

    @Override
    public void submitQuotesRequest() {
        // The wait dialog stays open until the callback hides it, whatever the outcome.
        showWaitDialog();
        // Every branch of both switches overwrites this default, so "1" is only the starting
        // value.
        String sizeId = "1";
        // Villa is matched case-insensitively. Rooms "2" to "5" map to "5" to "8", and anything
        // else, such as "1" or "Studio", maps to "10".
        if (getBooking().getResidenceType().equalsIgnoreCase("Villa")){
            switch (getBooking().getNoOfRooms()) {
                case "2":
                    sizeId = "5";
                    break;
                case "3":
                    sizeId = "6";
                    break;
                case "4":
                    sizeId = "7";
                    break;
                case "5":
                    sizeId = "8";
                    break;
                default:
                    sizeId = "10";
                    break;
            }
        } else {
            // For other residences, "Studio" maps to "9" and "1" to "4" keep their own digit. "5"
            // also maps to "4", and anything else maps to "10". A null room count throws in the
            // string switch.
            switch (getBooking().getNoOfRooms()) {
                case "Studio":
                    sizeId = "9";
                    break;
                case "1":
                    sizeId = "1";
                    break;
                case "2":
                    sizeId = "2";
                    break;
                case "3":
                    sizeId = "3";
                    break;
                case "4":
                    sizeId = "4";
                    break;
                case "5":
                    sizeId = "4";
                    break;
                default:
                    sizeId = "10";
                    break;
            }
        }
        // Contact details come from the signed-in profile, not from the booking; the first and
        // last names are joined by one space.
        RequestQuotes.ContactInformationModel information = new RequestQuotes.ContactInformationModel(USER.getProfile().getEmail(), USER.getProfile().getFirstName() + " " + USER.getProfile().getLastName(), USER.getProfile().getContactNumbers().getMobile());
        RequestQuotes.MoveRequestModel model =new RequestQuotes.MoveRequestModel();
        // Only "Apartment", in any letter case, sends "11"; every other type, Villa included,
        // sends "12".
        model.setServiceId(getBooking().getResidenceType().equalsIgnoreCase("Apartment")? "11" :"12");
        model.setMoveSizeId(sizeId);
        // This uses a different output format from the summary row: month name, day without
        // padding, year, then the 24-hour time.
        model.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy HH:mm"));
        // For each address, the city name is looked up as a city id and sent as a string together
        // with the full address string.
        model.setFromAddress(new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressFrom().getCity())), LocationUtils.getAddressString(getBooking().getAddressFrom())));
        model.setToAddress(new RequestQuotes.Address(String.valueOf(LocationUtils.getCityId(getBooking().getAddressTo().getCity())), LocationUtils.getAddressString(getBooking().getAddressTo())));
        String attachments = getBooking().getAttachments();
        new RequestQuotes(information, model, attachments).send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int serverResponseCode, String message) {
                hideWaitDialog();
                // Success needs a non-null outcome holding a value; a null outcome and an empty
                // outcome both show the message instead.
                if (outcome != null){
                    if (outcome.get() != null){
                        ResponseBooking responseBooking = (ResponseBooking)outcome.get();
                        if (responseBooking!=null) {
                            Map fb_params = new HashMap<>();
                            // The event name is the booking event with a "quote_" prefix, so
                            // "move" becomes "quote_move". The value comes from the inherited cost
                            // field.
                            fb_params.put("fb_content_id", "quote_"+bookingEvent);
                            fb_params.put("fb_content_type", "product");
                            fb_params.put("fb_currency", USER.getCurrency().trim());
                            fb_params.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_"+bookingEvent, fb_params);
                            ServicesUtil.updateBookingsCount(serviceId);
                            logEventsOnResponse(true, message);
                            // With a soft booking id, the thank-you screen waits until
                            // initializeSoftBooking has activated that booking.
                            if (getBooking().getSoftbookingID() != null )
                                initializeSoftBooking(responseBooking, getBooking().getSoftbookingID());
                            else {
                                ThankyouActivity.start(SummaryLocalMoveQuotesRedesignedFragment.this, responseBooking, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), true, getThankyouFragment());
                                // The slide-in transition is applied after the thank-you activity
                                // is started.
                                setTransition(R.anim.slide_in_right);
                            }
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

    /**
     * Runs only after the quote request succeeded. The thank-you screen opens only when activation
     * returns a value; otherwise the dialog closes and the message is shown.
     */
    void initializeSoftBooking(ResponseBooking responseBooking, int softBookingId){
        RequestActivateSoftBooking activateSoftBooking = new RequestActivateSoftBooking(softBookingId);
        // A new dialog is needed because the quote callback has already hidden the first one.
        showWaitDialog();
        activateSoftBooking.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int serverResponseCode, String message) {
                hideWaitDialog();
                if (outcome != null){
                    if (outcome.get() != null) {
                        // Passes the original quote response on, not the activation result.
                        ThankyouActivity.start(SummaryLocalMoveQuotesRedesignedFragment.this, responseBooking, getBooking().getServiceId(), getBooking().getContactInformation().getPersonEmail(), true, getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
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
        // Both thank-you paths in this class use this fragment.
        return ThankyouSMFragment.getInstance();
    }
}
