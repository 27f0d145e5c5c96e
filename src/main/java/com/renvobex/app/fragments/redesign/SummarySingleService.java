package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.renvobex.app.dal.models.requests.RequestSingleService;

/**
 * Summary for single (SKU-priced) service bookings. Rows, pricing and confirmation come from the
 * base class.
 */
public class SummarySingleService extends SummaryCommonRedesignedFragment {

    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent,
                                       Fragment thankyouPageFragment, boolean showSummaryOnly) {
        SummarySingleService fragment = new SummarySingleService();
        fragment.isBookingComplete = isBookingComplete;
        fragment.serviceId = serviceId;
        fragment.bookingEvent = bookingEvent;
        fragment.showSummaryOnly = showSummaryOnly;
        return fragment;
    }

    @Override
    public RequestSingleService getBooking() {
        return (RequestSingleService) getServiceActivity().getBooking();
    }
}
