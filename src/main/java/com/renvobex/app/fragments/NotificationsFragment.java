/*
 * Lists the user's notifications and sends each tap to the screen it belongs to. onCreateView
 * binds a shared list to NotificationAdapter and calls getNotifications. Its callback refills that
 * same list in the reverse of Notification's natural order and switches the empty and offline
 * indicators. onItemClick chooses a target from the notification's status, type and JSON payload.
 * Referral reward vouchers open ReferralRewardNotificationHandlerActivity. Other non-cancelled
 * notifications that carry a booking, request or lead id open NotificationHandlerActivity as
 * either a review or a detail.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.NotificationHandlerActivity;
import com.renvobex.app.activities.ReferralRewardNotificationHandlerActivity;
import com.renvobex.app.adapters.NotificationAdapter;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.dal.models.NotificationRequestPayload;
import com.renvobex.app.dal.models.outcomes.Notification;
import com.renvobex.app.dal.models.referral_invite.UpdateRequestPayload;
import com.renvobex.app.dal.models.requests.RequestNotifications;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsFragment extends BaseFragment implements View.OnClickListener, NotificationAdapter.OnListInteraction {

    View view;
    RecyclerView recyclerView;
    NotificationAdapter adapter;
    /**
     * The adapter holds this same instance. It is cleared and refilled in place, never replaced,
     * so notifyDataSetChanged shows the new contents.
     */
    final List<Notification> list = new ArrayList<>();


    public static Fragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notifications, container, false);
        view.findViewById(R.id.back).setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NotificationAdapter(list, this);
        recyclerView.setAdapter(adapter);
        getNotifications();

        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Notifications");
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            // The keyboard is hidden before any click is handled. An exception, for example from a
            // missing activity, is logged instead of thrown.
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (v.getId()) {
                case R.id.back:
                    getActivity().onBackPressed();
                    break;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);

        }
    }

    public void getNotifications() {

        RequestNotifications request = new RequestNotifications();
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int httpResponseCode, String errorMessage) {
                hideWaitDialog();
                // The progress bar is hidden on every answer, whether or not it succeeded.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (outcome != null) {
                    list.clear();
                    List<Notification> notifications = (List<Notification>) outcome.get();
                    // Sorting and then reversing puts the list in descending natural order before
                    // it replaces the old contents.
                    Collections.sort(notifications);
                    Collections.reverse(notifications);
                    list.addAll(notifications);
                    view.findViewById(R.id.noContent).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // If the list is empty and the device is offline, both indicators show. With
                    // network, only noContent shows.
                    view.findViewById(R.id.no_internet).setVisibility(list.isEmpty() && !CUtils.isNetworkAvailable(getActivity()) ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the earlier list contents stay on screen; only the indicators are
                    // recomputed.
                    view.findViewById(R.id.noContent).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.no_internet).setVisibility(list.isEmpty() && !CUtils.isNetworkAvailable(getActivity()) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClick(final Notification notification) {
        Log.d("Notification", "" + notification.getNotificationStatus());
        // A referral reward voucher opens the reward screen. The generic routing below is then
        // skipped.
        if (notification.getNotificationStatus().equals("REFERRAL_REWARD") && notification.getNotificationType().equals("VOUCHER")) {
            // If the payload does not parse into UpdateRequestPayload, rewardVoucher is null and
            // the tap falls through to the routing below.
            UpdateRequestPayload rewardVoucher = (UpdateRequestPayload) JsonUtil.fromJson(notification.getRequestPayload(), UpdateRequestPayload.class);
            if (rewardVoucher!=null) {
                ReferralRewardNotificationHandlerActivity.start(getActivity(), rewardVoucher.getOptionalData(),true);
                return;
            }
        }
        NotificationRequestPayload notificationRequestPayload = null;
        if (notification != null && notification.getRequestPayload() != null) {
            notificationRequestPayload = (NotificationRequestPayload) JsonUtil.fromJson(notification.getRequestPayload(), NotificationRequestPayload.class);
        }
        // Routing needs all of the following: a status other than CANCELLED (in any case), a
        // parsed payload with optional data, and at least one non-empty booking, request or lead
        // id. Otherwise the tap does nothing.
        if (notification != null && !notification.getNotificationStatus().equalsIgnoreCase("CANCELLED") && notificationRequestPayload != null &&
                notificationRequestPayload.getOptionalData() != null &&
                (!CUtils.isEmpty(notificationRequestPayload.getOptionalData().getBookingId()) ||
                        !CUtils.isEmpty(notificationRequestPayload.getOptionalData().getRequestId()) || !CUtils.isEmpty(notificationRequestPayload.getOptionalData().getLeadId()))) {
            NotificationInfo notificationInfo = notificationRequestPayload.getOptionalData();
            // Rating notifications open as "Review" with a booking-event id encoded by
            // ServicesUtil. Every other status opens as "Detail".
            if (notification.getNotificationStatus().equals("RATE_YOUR_SERVICE")) {
                notificationInfo.setNotificationType("Review");
                String encodedBookingId = ServicesUtil.getEncodedEventId("2019-05-05", notificationInfo.getBookingEventId());
                notificationInfo.setEncodedBookingEventId(encodedBookingId);
                Log.d("Notification", notificationInfo.getEncodedBookingEventId() + " " + notificationInfo.getBookingEventId());
            } else {
                notificationInfo.setNotificationType("Detail");
            }
            Log.d("Notification", notificationInfo.getNotificationType());
            NotificationHandlerActivity.start(getActivity(), notificationInfo);
            setTransition(R.anim.fade_in);
        }
    }


}
