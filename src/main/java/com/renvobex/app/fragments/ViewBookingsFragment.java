/*
 * Hosts a two-page pager of booking lists, upcoming at index 0 and history at index 1, with a row
 * of tabs and pull-to-refresh above it. Swipes, tab taps, pulls, becoming visible, a job-updated
 * broadcast and the child list's refresh callback all lead to a reload of the page named by
 * currentPage. Each reload clears that page's child, requests bookings, writes the result into the
 * shared BookingLists and pushes that object back to the same child. Upcoming results are split by
 * raw status into confirmed bookings and pending ones. The job-updated receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.renvobex.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvobex.app.R;
import com.renvobex.app.adapters.FragmentAdapter;
import com.renvobex.app.dal.models.outcomes.BookingHistoryOptimizedList;
import com.renvobex.app.dal.models.outcomes.BookingLists;
import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking;
import com.renvobex.app.dal.models.requests.RequestOptimizedBookings;
import com.renvobex.app.dal.models.requests.RequestOptimizedUpcomingBookings;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.PullToRefresh;

import java.util.ArrayList;
import java.util.List;

public class ViewBookingsFragment extends LoginBoundFragment implements View.OnClickListener, BookingsListFragment.OnListUpdate {
    /**
     * Shared by both pages; each fetch rewrites only its own lists, while reset swaps in a new
     * empty object.
     */
    BookingLists bookings=new BookingLists();
    View view;
    LinearLayout lytBookingTabs;
    ViewPager viewPager;
    PullToRefresh refreshLayout;
    FragmentAdapter pagerAdapter;


    /**
     * Last history response; replaced on every successful history fetch.
     */
    BookingHistoryOptimizedList optimizedList=new BookingHistoryOptimizedList();
    /**
     * Last upcoming response, before it is split into bookings and pending leads.
     */
    BookingUpcomingOptimizedList upcomingOptimizedList=new BookingUpcomingOptimizedList();


    /**************************************************************************************************
     * Instantiation
     **************************************************************************************************/
    public static Fragment newInstance() {
        Fragment fragment = new ViewBookingsFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register the BroadcastReceiver
        IntentFilter filter = new IntentFilter("com.renvobex.JOB_UPDATED");
        // The receiver field is initialised with the object, so it is already set when onCreate
        // registers it.
        requireActivity().registerReceiver(jobUpdateReceiver, filter);
    }

    /**************************************************************************************************
     * Life Cycle
     **************************************************************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_booking_new, container, false);
            lytBookingTabs = view.findViewById(R.id.lytBookingTabs);
            // Every child of the tab row gets this listener; the styling code assumes each child
            // is a LinearLayout whose first child is a TextView.
            for (int i=0; i<lytBookingTabs.getChildCount(); i++) {
                lytBookingTabs.getChildAt(i).setOnClickListener(this);
            }

            viewPager = view.findViewById(R.id.vpBookings);

            List<Fragment> fragments = new ArrayList<>();
            // Order fixes the indices used everywhere below: the true instance is item 0, which
            // the upcoming fetch updates, and the false one is item 1, which the history fetch
            // updates.
            fragments.add(BookingsListFragment.newInstance(true, this));
            fragments.add(BookingsListFragment.newInstance(false, this));

            pagerAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                @Override
                public void onPageSelected(int i) {
                    for (int j=0; j < lytBookingTabs.getChildCount(); j++) {
                        lytBookingTabs.getChildAt(j).setBackgroundResource(R.drawable.bg_white_tab);
                        ((TextView) ((LinearLayout) lytBookingTabs.getChildAt(j)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_new_forms));
                    }
                    lytBookingTabs.getChildAt(i).setBackgroundResource(R.drawable.theme_background_primary);
                    ((TextView) ((LinearLayout) lytBookingTabs.getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    // Saved before the fetch so later pulls, broadcasts and visibility changes
                    // reload this same page.
                    currentPage=i;
                    if(currentPage==0){
                        getUpcomingBookings();
                    }else{
                        getHistoryBookings();
                    }
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            refreshLayout = view.findViewById(R.id.refreshLayout);
            refreshLayout.setOnRefreshListener(() -> {
                // The spinner is stopped at once; the reload runs without it.
                refreshLayout.setRefreshing(false);

                if(currentPage==0){
                    getUpcomingBookings();
                }else{
                    getHistoryBookings();
                }
            });

        } catch (Exception ex) {
            // Any failure while building the layout is logged and the user is sent home, so the
            // returned view may be only partly set up.
            LOGGER.log(this, ex);
            backToHome();
        }

        return view;
    }
    /**
     * 0 means upcoming and 1 means history; the screen starts on upcoming.
     */
    private int currentPage=0;
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from any other view are ignored.
        if (id == R.id.tabUpcomingBookings || id == R.id.tabhistoryBookings) {
            switchTabs(view, view.getId());
        }
    }

    public void switchTabs(View tab, int id) {
        for (int i=0; i<lytBookingTabs.getChildCount(); i++) {
            lytBookingTabs.getChildAt(i).setBackgroundResource(R.drawable.bg_white_tab);
            ((TextView) ((LinearLayout) lytBookingTabs.getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        tab.setBackgroundResource(R.drawable.theme_background_primary);
        ((TextView) ((LinearLayout) tab).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        // Moving the pager fires onPageSelected, which is what loads data after a tab tap.
        // ViewPager does not fire it again when the target is already the current page, so tapping
        // the active tab only restyles.
        viewPager.setCurrentItem(id == R.id.tabUpcomingBookings ? 0 : 1, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches the current page each time the fragment becomes visible and logs the page view;
        // errors are logged and not rethrown.
        if (isVisibleToUser) {
                try {
                    if(currentPage==0){
                        getUpcomingBookings();
                    }else{
                        getHistoryBookings();
                    }
                    AnalyticsUtils.logPage(getActivity(), "View_Bookings");
                } catch (Exception exception) {
                    LOGGER.log(this, exception);
                }
        }
    }

    private final BroadcastReceiver jobUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only admits this one action.
            if (intent != null && "com.renvobex.JOB_UPDATED".equals(intent.getAction())) {
                refreshJobList();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregister the BroadcastReceiver

        requireActivity().unregisterReceiver(jobUpdateReceiver);

        super.onDestroy();
    }

    private void refreshJobList() {
        // Stops any running spinner before reloading the current page.
        refreshLayout.setRefreshing(false);
        if (currentPage == 0) {
            getUpcomingBookings();
        } else {
            getHistoryBookings();
        }
    }


    /**************************************************************************************************
     * NetWork Calls
     **************************************************************************************************/


    public void getHistoryBookings() {
        // When no user is logged in, nothing is fetched and the children keep what they show.
        if(USER.isLoggedIn()) {
            // Both children must exist before the cast; the history child is cleared before new
            // results arrive.
            if (pagerAdapter!=null && pagerAdapter.getItem(0)!=null && pagerAdapter.getItem(1)!=null) {
                ((BookingsListFragment) pagerAdapter.getItem(1)).resetView();
            }
            new RequestOptimizedBookings(0,10).send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int responseCode, String responseMessage) {
                    try {
                        // Closes any wait dialog before anything else, including when the outcome
                        // is null.
                        hideWaitDialog();
                        if (outcome != null) {
                            optimizedList = (BookingHistoryOptimizedList) outcome.get();
                            bookings.getHistoryBookings().clear();
                            // History bookings and quotes are both taken from this one response.
                            bookings.setHistoryBookings(optimizedList.getBookings());
                            bookings.setHistoryLeads(optimizedList.getQuotes());
                            if (optimizedList.getBookings().size()>0){
                                createConnection();
                            }
                        }
                        // Runs even when the outcome is null, so the child is then handed the data
                        // already held.
                        if (pagerAdapter != null) {
                            if(pagerAdapter.getItem(0)!=null && pagerAdapter.getItem(1)!=null) {
                                ((BookingsListFragment) pagerAdapter.getItem(1)).updateListing(bookings);
                            }
                        }
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                }
            });
        }
    }

    public void getUpcomingBookings() {
        if(USER.isLoggedIn()) {
            if (pagerAdapter!=null && pagerAdapter.getItem(0)!=null && pagerAdapter.getItem(1)!=null) {
                ((BookingsListFragment) pagerAdapter.getItem(0)).resetView();
            }
            new RequestOptimizedUpcomingBookings(0,10).send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int responseCode, String responseMessage) {
                    try {
                        hideWaitDialog();
                        if (outcome != null) {
                            upcomingOptimizedList = (BookingUpcomingOptimizedList) outcome.get();
                            List<UpcomingSMBooking> upComingBookings=new ArrayList<>();
                            List<NewSMBooking> upComingLeads=new ArrayList<>();
                            // Both lists are emptied first because the setters below run only for
                            // non-empty results. If every item is pending, setUpcomingBookings is
                            // skipped and the upcoming list stays empty instead of keeping old
                            // entries.
                            bookings.getUpcomingBookings().clear();
                            bookings.getNewBookings().clear();

                            for (int i=0;i<upcomingOptimizedList.getBookings().size();i++){
                                // Items with an empty raw status go into neither list. "Pending
                                // Booking Confirmation", matched ignoring case, becomes a lead;
                                // any other status is a booking. For statuses "Confirmed",
                                // "pending booking confirmation" and "", that gives one booking,
                                // one lead and one dropped item.
                                if(!CUtils.isEmpty(((UpcomingSMBooking) upcomingOptimizedList.getBookings().get(i)).getRawStatus())) {
                                    if(((UpcomingSMBooking) upcomingOptimizedList.getBookings().get(i)).getRawStatus().equalsIgnoreCase("Pending Booking Confirmation")) {
                                        upComingLeads.add(((UpcomingSMBooking) upcomingOptimizedList.getBookings().get(i)).getNewSMBooking());
                                    }else {
                                        upComingBookings.add((UpcomingSMBooking) upcomingOptimizedList.getBookings().get(i));
                                    }
                                }
                            }

                            // Quotes are set on every successful response, unlike the two lists,
                            // which are set only when non-empty.
                            bookings.setLeads(upcomingOptimizedList.getQuotes());
                            if (upComingBookings.size()>0){
                                bookings.setUpcomingBookings(upComingBookings);
                            }

                            if (upComingLeads.size()>0){
                                bookings.setNewBookings(upComingLeads);
                            }

                            if (upcomingOptimizedList.getBookings().size()>0){
                                createConnection();
                            }
                        }
                        // Only the upcoming child (item 0) receives the update.
                        if (pagerAdapter != null) {
                            if(pagerAdapter.getItem(0)!=null && pagerAdapter.getItem(1)!=null) {
                                ((BookingsListFragment) pagerAdapter.getItem(0)).updateListing(bookings);
                            }
                        }
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                }
            });
        }
    }

    /**************************************************************************************************
     * Callbacks
     **************************************************************************************************/
    @Override
    public void onRefreshList() {
        // Puts both children back to their first page and clears the shared data before reloading.
        // If either child is missing, only the reload below runs.
        if (pagerAdapter!=null && pagerAdapter.getItem(0)!=null && pagerAdapter.getItem(1)!=null) {
            ((BookingsListFragment) pagerAdapter.getItem(0)).resetView();
            ((BookingsListFragment) pagerAdapter.getItem(1)).resetView();
            ((BookingsListFragment) pagerAdapter.getItem(0)).isLastPage=false;
            ((BookingsListFragment) pagerAdapter.getItem(1)).currentPage=0;
            ((BookingsListFragment) pagerAdapter.getItem(1)).isLastPage=false;
            ((BookingsListFragment) pagerAdapter.getItem(0)).currentPage=0;
            // Both children show empty lists until the fetch below returns.
            reset();
        }

        if(currentPage==0){
            getUpcomingBookings();
        }else{
            getHistoryBookings();
        }
    }


    /**
     * bookings is replaced before the children are updated. If the adapter or a child is
     * unavailable, the exception is logged and the new empty object stays in place.
     */
    public void reset() {
        try {
            bookings=new BookingLists();
            ((BookingsListFragment) pagerAdapter.getItem(0)).updateListing(bookings);
            ((BookingsListFragment) pagerAdapter.getItem(1)).updateListing(bookings);
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }


/**************************************************************************************************
 * Private Functions
 **************************************************************************************************/

    private void createConnection() {
    }



}
