/*
 * Builds the confirmation screen shown after a booking. It holds a what's-next checklist chosen by
 * the SERVICE and QUOTE intent extras, a two-column grid of other services, and buttons back to
 * the home screen. It also counts completed bookings to decide whether the home screen should
 * prompt for a rating, and logs into chat with the profile username if no session is active.
 * Subclasses assign the inflated layout to view before init runs, and the soft-booking and quotes
 * subclasses override autoLogin and onClick to give the view-booking button its behaviour.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.sendbird.android.SendBird;
import com.renvobex.app.R;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.adapters.redesign.ChecklistAdapter;
import com.renvobex.app.adapters.redesign.OtherServiceRedesignAdapter;
import com.renvobex.app.callbacks.OtherServiceAdapterCallback;
import com.renvobex.app.dal.models.ServiceDetail;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Response;
import com.renvobex.app.dal.network.ConnectionManager;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.List;

public class ThankyouFragment extends BaseFragment implements View.OnClickListener, OtherServiceAdapterCallback {

    TextView tvResponse;
    TextView tvThankyouMessage;
    LinearLayout btnBookAnotherService;
    TextView tvYouAreSet;
    ImageView iDotted;
    RecyclerView rvWhatsNext;
    ChecklistAdapter checklistAdapter;
    /**
     * Root layout; it must be assigned before init runs, since every widget lookup in init goes
     * through it.
     */
    View view;
    RecyclerView rvOtherServices;
    OtherServiceRedesignAdapter otherServiceRedesignAdapter;
    /**
     * Response parcelled into the RESPONSE_BOOKING extra; subclasses cast it to their concrete
     * type.
     */
    Response responseBooking;
    /**
     * Passed to HomeActivity so it knows whether to ask for a rating; computed near the end of
     * init.
     */
    boolean showRateUs = false;

    /**
     * Backing list held by the checklist adapter; being final, it stays the same instance the
     * adapter holds and is refilled in place, never replaced.
     */
    final List<ServiceDetail> whatsNextList = new ArrayList<>();

    public static Fragment newInstance() {
        return new ThankyouFragment();
    }

    public void init() {
        tvResponse = (TextView) view.findViewById(R.id.tvResponse);
        tvThankyouMessage = (TextView) view.findViewById(R.id.tvThankyouMessage);
        tvYouAreSet = (TextView) view.findViewById(R.id.tvYouAreSet);
        iDotted = (ImageView) view.findViewById(R.id.iDotted);

        btnBookAnotherService = (LinearLayout) view.findViewById(R.id.btnBookAnotherService);
        btnBookAnotherService.setOnClickListener(this);
        view.findViewById(R.id.btnViewBooking).setOnClickListener(this);
        rvWhatsNext = view.findViewById(R.id.rvWhatsNext);
        checklistAdapter = new ChecklistAdapter(getActivity(), whatsNextList);
        rvWhatsNext.setAdapter(checklistAdapter);
        rvWhatsNext.setNestedScrollingEnabled(false);

        rvOtherServices = view.findViewById(R.id.rvOtherServices);
        rvOtherServices.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The SERVICE extra falls back to 0 when missing; the booked service id is passed so
        // addOtherServices can build the grid around it.
        otherServiceRedesignAdapter = new OtherServiceRedesignAdapter(ServiceProvider.addOtherServices(getActivity().getIntent().getIntExtra("SERVICE", 0)), this);
        rvOtherServices.setAdapter(otherServiceRedesignAdapter);
        rvOtherServices.setNestedScrollingEnabled(false);

        responseBooking = (Response) getActivity().getIntent().getParcelableExtra("RESPONSE_BOOKING");
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Thank_you");
        // Heading text comes from MAPPER, keyed by the service id.
        tvThankyouMessage.setText(MAPPER.getString(getActivity().getIntent().getIntExtra("SERVICE", 0)));

        // Cleaning bookings make the checklist section visible; their item text still comes from
        // the branches below.
        if (getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getCleaningId()) {
            view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
        }
        // Moving services, matched by name, plus the generic Moving service only when it was a
        // quote request, get the moving text with the you're-set line hidden. Each comparison
        // looks the id up by name again.
        if (getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Local Apartment Move") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Local Villa Move") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Local Small Move") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("International Move") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("International Apartment Move") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Local Move") ||
                (getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Moving") && getActivity().getIntent().getBooleanExtra("QUOTE", false)) ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("International Villa Move")) {

            view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
            setWhatsNext(new String[]{getString(R.string.whats_next_moving_thankyou)});
            view.findViewById(R.id.tvYouAreSet).setVisibility(View.GONE);

        } else if (getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Commercial Storage") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Personal Storage") ||
                getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getServiceId("Storage")) {

            // Storage services get the same treatment with the storage text.
            view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvYouAreSet).setVisibility(View.GONE);
            setWhatsNext(new String[]{getString(R.string.whats_next_storage_thankyou)});
        } else if (getActivity().getIntent().getBooleanExtra("QUOTE", false)) {
            // Any other quote request gets one fixed quote message; this branch does not make
            // lytWhatsNext visible itself.
            setWhatsNext(new String[]{"We've received your request and will send you quotes from our partners shortly! You will be able to view your quotes in the app in the MY JOBS section. Your quotes will also be emailed to you. We may reach out if we have any questions about your request, so we can ensure we get you quotes that are best suited to your needs."});
        } else {
            // Everything else uses the generic item array from resources.
            setWhatsNext(getResources().getStringArray(R.array.what_happens_next_generic_detail));
        }

        // Cleaning bookings also hide the reference line and the heading.
        if (getActivity().getIntent().getIntExtra("SERVICE", 0) == ServicesUtil.getCleaningId()) {
            tvResponse.setVisibility(View.GONE);
            tvThankyouMessage.setVisibility(View.GONE);
        }

        // A stored count of -1 is read as 0 before one is added, so the first booking stores 1.
        Preferences.update("NO_OF_TOTAL_BOOKINGS", (Preferences.getInt("NO_OF_TOTAL_BOOKINGS") == -1 ? 0 : Preferences.getInt("NO_OF_TOTAL_BOOKINGS")) + 1);
        // The rating prompt appears on every even count while RATED is false: counts 2, 4 and 6
        // prompt, while 1, 3 and 5 do not.
        showRateUs = (Preferences.getInt("NO_OF_TOTAL_BOOKINGS") % 2 == 0 && !Preferences.getBoolean("RATED"));

        getUpcomingBookings();
    }

    /**
     * Logs into chat only when no session is active, using the profile username. On success it
     * marks the user connected, records the chat user id and sends the full name with no profile
     * image. On any error it prints the stack trace and stops.
     */
    private void getUpcomingBookings() {
        if (!ConnectionManager.isLogin()) {
            ConnectionManager.login(USER.getProfile().getUsername(), (user, sendBirdException) -> {
                if (sendBirdException != null) {
                    sendBirdException.printStackTrace();
                    return;
                }
                USER.setConnected(true);
                USER.setSendBirdUserId(USER.getProfile().getUsername());

                SendBird.updateCurrentUserInfo(USER.getFullName(), null, e -> {
                    if (e != null) {
                        e.printStackTrace();
                    }
                });
            });
        }
    }

    @Override
    public void onClick(View v) {
        // btnViewBooking also routes here, but only subclasses act on it.
        if (v.getId() == R.id.btnBookAnotherService || v.getId() == R.id.btnMakeAnotherBooking) {
            HomeActivity.start(getActivity(), showRateUs);
            setTransition(R.anim.slide_in_left);
        }
    }

    /**
     * Replaces all checklist items with the given strings; a null array leaves the list empty, and
     * the adapter is then told to redraw.
     */
    public void setWhatsNext(String[] whatsNext) {
        whatsNextList.clear();
        for (int i = 0; whatsNext != null && i < whatsNext.length; i++) {
            whatsNextList.add(new ServiceDetail(whatsNext[i]));
        }
        checklistAdapter.notifyDataSetChanged();
    }

    /**
     * Opens home first so the chosen service's screen stacks on top of it, then launches that
     * service.
     */
    @Override
    public void onServiceTap(SupportedService item) {
        HomeActivity.start(getActivity(), showRateUs);
        setTransition(R.anim.fade_in);
        ServiceProvider.openService(requireActivity(), item);
        setTransition(R.anim.slide_in_right);
    }

    /**
     * Does nothing here; the soft-booking and quotes subclasses supply the login.
     */
    public void autoLogin(String email, String password) {

    }

}
