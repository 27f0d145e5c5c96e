/*
 * Shows the thank-you screen after a booking is placed. It fills the reference text from the first
 * data entry of the booking response held in the parent's responseBooking field and replaces the
 * logo image. When the view-booking button is tapped, it fetches the user's bookings, looks for
 * the one whose lead id matches that reference, and opens its detail screen with a slide-in
 * transition.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.outcomes.ResponseZohoBooking;
import com.renvobex.app.dal.models.outcomes.ZohoBooking;
import com.renvobex.app.dal.models.requests.RequestZohoBookings;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.EFFJava;

import java.util.List;

public class ThankyouZohoFragment extends ThankyouFragment {

    public static Fragment newInstance() {
        Fragment thankyouFragment = new ThankyouZohoFragment();
        return thankyouFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view field must be set before init runs, because init looks up the logo
        // through it.
        view = inflater.inflate(R.layout.fragment_thankyou, container, false);
        init();
        return view;
    }

    @Override
    public void init() {
        super.init();
        tvResponse.setText(getString(R.string.your_reference_id)+getBookingId());

        AppCompatImageView imageView=view.findViewById(R.id.logo);
        imageView.setImageResource(EFFJava.getRenvoBexMainLogo1());
    }
    public String getBookingId() {
        // Requires responseBooking to be a ResponseZohoBooking with at least one data entry; the
        // id comes from the details of entry 0.
        return ((ResponseZohoBooking.Data) getResponse().getData().get(0)).getDetails().getId();
    }

    @Override
    public void onClick(View v) {
        // The parent still handles its own clicks; this only adds the view-booking case.
        super.onClick(v);
        if(v.getId()==R.id.btnViewBooking){
            getBookings(getBookingId());
        }
    }
    public void getBookings(String id){
        showWaitDialog();
        new RequestZohoBookings().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int responseCode, String responseMessage) {
                // The wait dialog is closed before the null check, so it also closes when the
                // request fails.
                hideWaitDialog();
                if (outcome != null) {
                    // Each element is cast to ZohoBooking to read its lead id and to Booking when
                    // passed on, so every element must be both types. Matching ignores case, so a
                    // reference "AB12" matches lead id "ab12"; if nothing matches, nothing opens.
                    List list = (List) outcome.get();
                    for (int i=0;i<list.size();i++){

                        if(((ZohoBooking) list.get(i)).getLeadId().equalsIgnoreCase(id)){
                            BookingDetailActivityRedesign.start(ThankyouZohoFragment.this, (Booking) list.get(i),true,showRateUs);
                            setTransition(R.anim.slide_in_right);
                            // Stops at the first match so only one detail screen is started.
                            break;
                        }
                    }
                }
            }
        });
    }

/**************************************************************************************************
 * Getters and Setters
 **************************************************************************************************/
    public ResponseZohoBooking getResponse() {
        return (ResponseZohoBooking) responseBooking;
    }
}
