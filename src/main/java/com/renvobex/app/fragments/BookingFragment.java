/*
 * Base class for booking-form steps hosted by ServiceActivity. It passes reads and writes of the
 * current and last booking request, and cost updates, to the host activity. A "next" request goes
 * to the OnNext listener, which is captured in onAttach and cleared in onDetach.
 */
package com.renvobex.app.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvobex.app.activities.ServiceActivity;
import com.renvobex.app.dal.models.requests.Request;

public class BookingFragment extends BaseFragment {

    OnNext formListener;
    View view;

    /**
     * Hands the host's current booking to SummaryFragment through its static setter, so the
     * summary step shows this step's changes.
     */
    public void saveStep(){
        SummaryFragment.setBooking(getBooking());
    }


    public Request getBooking() {
        // Returns null when the fragment is detached or hosted by an activity other than
        // ServiceActivity.
        return getServiceActivity() != null ? getServiceActivity().getBooking() : null;
    }

    public Request getLastBooking() {
        return getServiceActivity() != null ? getServiceActivity().getLastBooking() : null;
    }

    public void setLastBooking(Request booking){
        if(getServiceActivity() != null){
            getServiceActivity().setLastBooking(booking);
        }
    }

    public void setBooking(Request booking){
        ((ServiceActivity)getActivity()).setBooking(booking);
    }


    public void updateCost(boolean updateWidget){
        ((ServiceActivity)getActivity()).updateCost(updateWidget,this);
    }

    /**
     * Empty hook that step subclasses can override to redraw from the booking.
     */
    public void updateView(){

    }

    public ServiceActivity getServiceActivity() {
        return getActivity() instanceof ServiceActivity ? (ServiceActivity) getActivity() : null;
    }

    public int getServiceId() {
        return getServiceActivity().getServiceId();
    }

    public interface OnNext {
        void onNext();
        void setSubscription(boolean isSubscription);
        void setQuote(boolean isQuote);
        void updateNextState(boolean setEnable);
        boolean isQuote();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNext) {
            formListener = (ServiceActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        formListener = null;
    }



    public Fragment getNextStep(){
        return getServiceActivity().getStep2();
    }

    /**
     * Call only while attached to an OnNext host, because formListener is null before onAttach,
     * after onDetach, or when the host is not an OnNext.
     */
    public void onNextRequest(){
        formListener.onNext();
    }
}
