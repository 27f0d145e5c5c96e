/*
 * Types the host ServiceActivity's booking as an SM booking; getBooking returns null when no
 * service activity is attached.
 */
package com.renvobex.app.fragments;

import com.renvobex.app.activities.ServiceActivity;
import com.renvobex.app.dal.models.requests.RequestSMBooking;

public class SMFragment extends BookingFragment {
    @Override
    public RequestSMBooking getBooking() {
        return getServiceActivity() != null ? (RequestSMBooking) ((ServiceActivity) getActivity()).getBooking() : null;
    }

}
