/*
 * Narrows the booking getter so these fragments get the activity's booking as a RequestSMBooking,
 * or null when no service activity is attached.
 */
package com.renvobex.app.fragments.redesign;

import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestSMBooking;

public class SMRedesignFragment extends BookingRedesignFragment {

    @Override
    public RequestSMBooking getBooking() {
        return getServiceActivity() != null ? (RequestSMBooking) ((ServiceRedesignActivity) getActivity()).getBooking() : null;
    }

}
