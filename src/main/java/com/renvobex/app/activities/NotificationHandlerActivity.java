/*
 * Routes a tapped notification to the matching screen and then always finishes itself. A
 * notification with a booking id opens either the review page or, for type "Detail", the booking
 * found in the fetched booking lists. One with a request id and UUID opens the matching lead. Any
 * unmatched case, failed fetch or caught exception falls back to the notifications list. The open
 * helpers return true so a search can record that a target screen was started.
 */
package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.activities.redesign.ReviewRedesignActivity;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.Lead;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.dal.models.outcomes.BookingLists;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.requests.RequestBookings;
import com.renvobex.app.dal.models.requests.RequestLeads;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class NotificationHandlerActivity extends BaseActivity {

    public final static String NOTIFICATION_INFO = "NOTIFICATION_INFO";

    public static void start(Context context, NotificationInfo notificationInfo) {
        Intent intent = new Intent(context, NotificationHandlerActivity.class);
        intent.putExtra(NOTIFICATION_INFO, notificationInfo);
        // NEW_TASK lets a non-activity context start this. REORDER_TO_FRONT with SINGLE_TOP reuses
        // an existing instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationInfo info = (NotificationInfo) getIntent().getSerializableExtra(NOTIFICATION_INFO);
        // The booking branch wins. The quote branch is tried only when the booking id is empty,
        // and it needs both the request id and the UUID.
        if (info != null && !CUtils.isEmpty(info.getBookingId())) {
            handleSMNotification(info);
        } else if (info != null && !CUtils.isEmpty(info.getRequestId()) && !CUtils.isEmpty(info.getRequestUUID())) {
            handleSMQuoteNotification(info);
        } else {
            openNotifications();
            finish();
        }
    }

    public void handleSMNotification(NotificationInfo info) {
        try {
            // The review opens only when an encoded event id exists and the type is not exactly
            // "Detail" (the comparison is case-sensitive). A null type makes equals throw, which
            // the catch below turns into the list fallback.
            if (!CUtils.isEmpty(info.getEncodedBookingEventId()) && !info.getNotificationType().equals("Detail")) {
                openReviewPage(info.getEncodedBookingEventId(), info.getBookingEventId(), info.getService_code());
                finish();
            } else if (info.getNotificationType().equals("Detail")) {
                showWaitDialog();
                new RequestBookings().send((outcome, statusCode, message) -> {
                    boolean flag = false;
                    if (outcome != null) {
                        BookingLists lists = (BookingLists) outcome.get();

                        // The lists are searched in the order new, upcoming, history, and the
                        // first match stops the search, so a booking present in two lists opens
                        // from the earlier one.
                        flag = searchBooking(lists.getNewBookings(), info);
                        if (!flag)
                            flag = searchBooking(lists.getUpcomingBookings(), info);
                        if (!flag)
                            flag = searchBooking(lists.getHistoryBookings(), info);
                    }
                    // Once the response arrives, finish runs on every path, whether or not a
                    // screen was opened.
                    hideWaitDialog();
                    if (!flag)
                        openNotifications();
                    finish();
                });
            } else {
                openNotifications();
                finish();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            Log.d("Notification", "This is Exception");
            openNotifications();
            finish();
        }
    }

    public void handleSMQuoteNotification(NotificationInfo info) {
        try {
            showWaitDialog();
            new RequestLeads().send((outcome, statusCode, message) -> {
                boolean flag = false;
                if (outcome != null) {
                    List<?> allLeads = (List<?>) outcome.get();
                    for (int i = 0; i < allLeads.size(); i++) {
                        // Leads are matched by reference id against the request UUID, ignoring
                        // case, and only the first match is opened.
                        if (((Lead) allLeads.get(i)).getReferenceId().equalsIgnoreCase(info.getRequestUUID())) {
                            flag = openLeadDetails((Booking) allLeads.get(i), info);
                            break;
                        }
                    }
                }
                hideWaitDialog();
                if (!flag)
                    openNotifications();
                finish();
            });
        } catch (Exception e) {
            LOGGER.log(this, e);
            openNotifications();
            finish();
        }
    }

    public boolean openBookingDetails(Booking booking) {
        BookingDetailActivityRedesign.start(this, booking);
        setTransition(R.anim.slide_in_right);
        return true;
    }

    public boolean openLeadDetails(Booking booking, NotificationInfo info) {
        BookingDetailActivityRedesign.start(this, booking, info);
        setTransition(R.anim.slide_in_right);
        return true;
    }


    public void openNotifications() {
        NotificationsActivity.start(this);
        setTransition(R.anim.fade_in);
    }

    public void openReviewPage(String encodedBookingEventId, String eventId, String serviceCode) {
        ReviewRedesignActivity.start(this, encodedBookingEventId, eventId, serviceCode);
        setTransition(R.anim.slide_in_right);
    }

    /**
     * Matches by booking event id when the notification has one, and by booking id otherwise; when
     * an event id is present, the booking id is never tried. Both sides are compared as strings,
     * so a numeric id 42 matches "42". A null list, or an exception before any match, returns
     * false.
     */
    public boolean searchBooking(List<?> bookingList, NotificationInfo info) {
        boolean flag = false;
        try {
            for (int i = 0; bookingList != null && i < bookingList.size(); i++) {
                if (!CUtils.isEmpty(info.getBookingEventId()) && String.valueOf(((SMBooking) bookingList.get(i)).getBookingEventId()).equals(info.getBookingEventId())) {
                    flag = openBookingDetails((SMBooking) bookingList.get(i));
                    break;
                } else {
                    if (CUtils.isEmpty(info.getBookingEventId())) {
                        if (String.valueOf(((SMBooking) bookingList.get(i)).getBookingId()).equals(info.getBookingId())) {
                            flag = openBookingDetails((SMBooking) bookingList.get(i));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        return flag;
    }
}
