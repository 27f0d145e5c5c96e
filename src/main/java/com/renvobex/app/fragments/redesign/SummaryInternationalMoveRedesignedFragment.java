/*
 * Builds the summary screen for an international move and turns the same booking into a quote
 * request. init reads the booking from the hosting activity through getBooking and fills numbered
 * summary rows. submitQuotesRequest reads that booking again and maps home size, residence type,
 * countries and extra services to the numeric ids the request carries. The request is sent
 * asynchronously. On a successful response the callback logs a conversion event, increments the
 * booking count for serviceId and opens the thank-you screen supplied by getThankyouFragment.
 */
package com.renvobex.app.fragments.redesign;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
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

public class SummaryInternationalMoveRedesignedFragment extends SummaryQuotesRedesignedFragment {

    public SummaryInternationalMoveRedesignedFragment(){}

    /**
     * Copies the flags, service id and event name straight onto a fresh instance; bookingEvent
     * later forms the analytics content id quote_ followed by the event name.
     */
    public static Fragment newInstance(boolean isBookingComplete , int serviceId, String bookingEvent,Fragment thankyouFragment,boolean showSummaryOnly){
        SummaryInternationalMoveRedesignedFragment instance = new SummaryInternationalMoveRedesignedFragment();
        instance.isBookingComplete = isBookingComplete;
        instance.serviceId = serviceId;
        instance.bookingEvent=bookingEvent;
        instance.showSummaryOnly =showSummaryOnly;
        return instance;
    }
    @Override
    public RequestQuotes getBooking() {
        return (RequestQuotes) getServiceActivity().getBooking();
    }

    @Override
    public void init() {
        // Runs the parent setup before this screen adds its own rows, image and note.
        super.init();
        List<SummaryItem> list= new ArrayList<>();
        list.add(new SummaryItem(1, "Service:","International Moving"));
        // Without a booking only the service row is shown.
        if(getBooking()!=null){
            String date= DateUtils.changeFormat(getBooking().getDate(),"yyyy-MM-dd","EEEE, dd MMMM, yyyy");
            // Studio is shown as is, and any other bed count gets a BR suffix, so bed count 3 with
            // residence type Villa reads 3BR Villa.
            list.add(new SummaryItem(2, "Home	Size:",(getBooking().getNoOfBeds().equals("Studio")?getBooking().getNoOfBeds():(getBooking().getNoOfBeds() +"BR"))+ " "+getBooking().getResidenceType()));
            // The timing row (id 3) is left out when the reformatted date is empty, so the ids can
            // jump from 2 to 4.
            if(!CUtils.isEmpty(date))
                list.add(new SummaryItem(3, "Timing:",date));

            // The free-text address is followed by the country name, separated by a comma.
            list.add(new SummaryItem(4, "Moving	From:",getBooking().getAddressFrom()+", "+ getBooking().getCountryFrom()));
            list.add(new SummaryItem(5, "Moving	To:",getBooking().getAddressTo()+", "+ getBooking().getCountryTo()));
        }

        setSummaryList(list);
        // The address row is hidden because the from and to addresses already appear in the rows
        // above.
        v.lytAddress.setVisibility(View.GONE);
        setImage(com.renvobex.app.R.drawable.card_int_move);
        setWhatsNext(com.renvobex.app.R.string.whats_next_storage_note);
    }



    /**
     * Joins apartment, building, area and city with commas in that order; by Java string
     * concatenation a null part appears as the text null.
     */
    public String getSimpleAddress(Address address){
        return address.getApartment()+", "+address.getBuilding()+", "+address.getArea()+", "+address.getCity();
    }

    @Override
    public void submitQuotesRequest() {
        // The wait dialog stays up until the callback, which closes it first whatever the outcome.
        showWaitDialog();
        // Maps residence type and bedroom count to the move size id sent with the request
        String bedrooms="1";
        // Villa sizes are offset: 2 to 5 bedrooms map to ids 5 to 8, and anything else, including
        // 1 or Studio, falls to 10.
        if(getBooking().getResidenceType().equalsIgnoreCase("Villa")) {
            switch (getBooking().getNoOfBeds()) {
                case "2":
                    bedrooms = "5";
                    break;
                case "3":
                    bedrooms = "6";
                    break;
                case "4":
                    bedrooms = "7";
                    break;
                case "5":
                    bedrooms = "8";
                    break;
                default:bedrooms="10";
            }
        }else{
            // For other residence types, Studio maps to 9 and 1 to 4 keep their own number. A bed
            // count of 5 is capped at 4, and any other value becomes 10, so an Apartment with 5
            // beds sends move size 4.
            switch (getBooking().getNoOfBeds()) {
                case "Studio":
                    bedrooms="9";
                    break;
                case "1":
                    bedrooms = "1";
                    break;
                case "2":
                    bedrooms = "2";
                    break;
                case "3":
                    bedrooms = "3";
                    break;
                case "4":
                    bedrooms = "4";
                    break;
                case "5":
                    bedrooms = "4";
                    break;
                default:bedrooms="10";
            }
        }

        // Contact details come from the stored user profile, with the name built as first and last
        // name separated by a space.
        RequestQuotes.ContactInformationModel contactInformationModel = new RequestQuotes.ContactInformationModel(USER.getProfile().getEmail(), USER.getProfile().getFirstName()+" "+USER.getProfile().getLastName(), USER.getProfile().getContactNumbers().getMobile());
        RequestQuotes.MoveRequestModel requestModel=new RequestQuotes.MoveRequestModel();
        // Service id is 15 only for Apartment, matched case-insensitively; every other residence
        // type, Villa included, sends 16. The same rule picks the id passed to ThankyouActivity.
        requestModel.setServiceId(getBooking().getResidenceType().equalsIgnoreCase("Apartment")?"15":"16");
        requestModel.setMoveSizeId(bedrooms);
        // Converts the stored yyyy-MM-dd date to the month name, day, year and hh:mm pattern the
        // request uses.
        requestModel.setExpectedMoveDate(DateUtils.changeFormat(getBooking().getDate(),"yyyy-MM-dd","MMMM d, yyyy hh:mm"));
        // Country names become ids through getCountryId, which falls back to 1 when a name is not
        // found.
        requestModel.setFromAddress(new RequestQuotes.Address(getCountryId(getBooking().getCountryFrom()),getBooking().getAddressFrom()));
        requestModel.setToAddress(new RequestQuotes.Address(getCountryId(getBooking().getCountryTo()),getBooking().getAddressTo()));

        RequestQuotes booking = new RequestQuotes(contactInformationModel,requestModel, "", true);
        // Only Handyman (26) and Storage (27) are forwarded, matched case-insensitively. Other
        // names are ignored, and a repeated name adds the same id again.
        for(int i=0;i<getBooking().getOtherServices().size();i++){
            if(getBooking().getOtherServices().get(i).equalsIgnoreCase("Handyman"))
                booking.getRequestModel().addOtherServices(new RequestQuotes.OtherServices("26"));
            if(getBooking().getOtherServices().get(i).equalsIgnoreCase("Storage"))
                booking.getRequestModel().addOtherServices(new RequestQuotes.OtherServices("27"));
        }

        booking.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                // A null outcome or an outcome with no payload counts as failure and shows the
                // returned message in a toast.
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking r = (ResponseBooking)outcome.get() ;
                        if(r!=null) {
                            Map<String, Object> parameters = new HashMap<String, Object>();
                            parameters.put("fb_content_id", "quote_" + bookingEvent);
                            parameters.put("fb_content_type", "product");
                            // The currency is trimmed before logging, and cost is the value summed
                            // for the conversion event.
                            parameters.put("fb_currency", USER.getCurrency().trim());
                            parameters.put("valueToSum", cost);
                            AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "quote_" + bookingEvent, parameters);
                            // On success the stored booking count for this service id is
                            // incremented before the thank-you screen opens.
                            ServicesUtil.updateBookingsCount(serviceId);
                            logEventsOnResponse(true, message);
                            ThankyouActivity.start(SummaryInternationalMoveRedesignedFragment.this, r,getBooking().getResidenceType().equalsIgnoreCase("Apartment")?15:16, USER.getProfile().getEmail(), true, getThankyouFragment());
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
     * Scans the known countries in order, comparing names case-insensitively, and returns the
     * first match's id. An unknown or null name returns 1, so a misspelt country is sent as id 1.
     */
    public int getCountryId(String country){
        List<Country> countries =  LocationUtils.getCountries();
        for(int i=0;i<countries.size();i++){
            if(countries.get(i).getName().equalsIgnoreCase(country)){
                return countries.get(i).getId();
            }
        }
        return 1;

    }
    @Override
    public Fragment getThankyouFragment(){
        return ThankyouSMFragment.getInstance();
    }




}
