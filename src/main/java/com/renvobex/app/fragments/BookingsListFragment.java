/*
 * Shows either upcoming or past bookings in one RecyclerView, chosen by isUpcoming. The parent
 * calls updateListing with a full BookingLists, which replaces the list. Scrolling to the end
 * triggers loadMoreFromAPI, which appends one page at a time. The isLoading, isLastPage and
 * currentPage fields let the scroll listener and the network callbacks share state, so only one
 * page request runs at a time. Tapping an item opens its detail screen, and the chat actions open
 * a group channel, creating it on the server first when needed.
 */
package com.renvobex.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.adapters.BookingAdapter;
import com.renvobex.app.adapters.PaginationScrollListener;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.outcomes.BookingHistoryOptimizedList;
import com.renvobex.app.dal.models.outcomes.BookingLists;
import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList;
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking;
import com.renvobex.app.dal.models.requests.RequestCreateChannel;
import com.renvobex.app.dal.models.requests.RequestOptimizedBookings;
import com.renvobex.app.dal.models.requests.RequestOptimizedUpcomingBookings;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookingsListFragment extends BaseFragment implements BookingAdapter.OnListInteraction,BookingAdapter.onChatWithTechnicianListener {

    View view;
    RecyclerView recyclerView;
    BookingAdapter adapter;
    public OnListUpdate mListener;
    /**
     * The adapter holds this same instance, so every change here must be followed by
     * notifyDataSetChanged to appear on screen.
     */
    final List<Booking> list = new ArrayList<>();
    boolean isUpcoming = false;
    /**
     * The scroll listener reads isLoading and isLastPage. It asks for no page while one is in
     * flight or after the last page has arrived.
     */
    public boolean isLoading=false;
    private int totalPage = 10;
    public boolean isLastPage;
    /**
     * Starts at 0. It is incremented before each request, so the first scroll-triggered load asks
     * for page 1.
     */
    public int currentPage = 0;
    int itemCount=0;
    /**
     * Each holds the most recent page response and is replaced on every successful load.
     */
    BookingHistoryOptimizedList optimizedList = new BookingHistoryOptimizedList();
    BookingUpcomingOptimizedList upcomingOptimizedList = new BookingUpcomingOptimizedList();

    /**
     * isUpcoming decides which BookingLists getters and which paged request this fragment uses.
     * The parent is stored as the OnListUpdate listener.
     */
    public static Fragment newInstance(boolean isUpcoming,ViewBookingsFragment mListener) {
        BookingsListFragment fra = new BookingsListFragment();
        fra.isUpcoming = isUpcoming;
        fra.mListener = mListener;
        return fra;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_booking_list, container, false);
        try{
            recyclerView = view.findViewById(R.id.rvBookings);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new BookingAdapter(list,this);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {

                    // isLoading is set before the request starts, so further scroll events do
                    // nothing until a callback clears it.
                    isLoading  = true;
                    currentPage = currentPage + 1;
                    loadMoreFromAPI();

                }

                @Override
                public boolean isLastPage() {
                    return BookingsListFragment.this.isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return BookingsListFragment.this.isLoading;
                }
            });

        }catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    private void loadMoreFromAPI() {
        // The request is posted to the current thread's Looper, so it starts after the scroll
        // callback that triggered it has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if (isUpcoming) {
                    // Asks for the upcoming page numbered currentPage, with 10 items per page.
                    RequestOptimizedUpcomingBookings request = new RequestOptimizedUpcomingBookings(currentPage,10);
                    request.send(new IRequestCallback() {
                        @Override
                        public void onOutcome(Outcome oc, int resultCode, String errorMsg) {
                            if(oc != null) {
                                try {

                                    BookingUpcomingOptimizedList upcomingList = (BookingUpcomingOptimizedList) oc.get();
                                    upcomingOptimizedList = upcomingList;
                                    // Removes the loading footer that the previous page's response
                                    // appended, before adding the new rows.
                                    if(currentPage != 0) {adapter.removeLoading();}
                                    List<UpcomingSMBooking> upcomingBookings1 = new ArrayList<>();
                                    List<Booking> smBookings = new ArrayList<>();
                                    // Entries whose raw status equals "Pending Booking
                                    // Confirmation", ignoring case, are converted with
                                    // getNewSMBooking; all others are kept as they are. The rows
                                    // are appended as regular upcoming, then converted, then
                                    // quotes. For example, page [A pending, B confirmed] with
                                    // quote Q appends B, then A's converted form, then Q.
                                    for(int i = 0; i< upcomingOptimizedList.getBookings().size(); i++){
                                        if(upcomingOptimizedList.getBookings().get(i).getRawStatus().equalsIgnoreCase("Pending Booking Confirmation"))
                                            smBookings.add(upcomingOptimizedList.getBookings().get(i).getNewSMBooking());
                                        else
                                            upcomingBookings1.add(upcomingOptimizedList.getBookings().get(i));
                                    }
                                    if(upcomingBookings1.size()>0) {list.addAll(upcomingBookings1);}
                                    if(smBookings.size()>0) {list.addAll(smBookings);}
                                    list.addAll(upcomingOptimizedList.getQuotes());
                                    adapter.notifyDataSetChanged();
                                    // If more pages remain, a loading footer is added; otherwise
                                    // paging stops. For example, with lastPageNumber 5, page 2
                                    // adds a footer, and page 5 sets isLastPage.
                                    if(currentPage < upcomingOptimizedList.getLastPageNumber()){
                                        adapter.addLoading();
                                    }else {
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                } catch (Exception e) {
                                    LOGGER.log(this, e);
                                    isLoading = false;
                                }
                            } else {
                                // A null outcome undoes the increment, so the next scroll asks for
                                // the same page again.
                                currentPage = currentPage - 1;
                                isLoading = false;
                            }
                        }
                    });
                } else {
                    // The history branch follows the same page flow, without splitting or quotes.
                    RequestOptimizedBookings request = new RequestOptimizedBookings(currentPage,10);
                    request.send(new IRequestCallback() {
                        @Override
                        public void onOutcome(Outcome oc, int resultCode, String errorMsg) {
                            if(oc != null) {
                                try {

                                    BookingHistoryOptimizedList historyOptimizedList = (BookingHistoryOptimizedList) oc.get();
                                    optimizedList = historyOptimizedList;
                                    if(currentPage != 0) {adapter.removeLoading();}
                                    list.addAll(optimizedList.getBookings());
                                    adapter.notifyDataSetChanged();
                                    if(currentPage < optimizedList.getLastPageNumber()){
                                        adapter.addLoading();
                                    }else {
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                } catch (Exception e) {
                                    LOGGER.log(this, e);
                                    isLoading = false;
                                }
                            } else {
                                currentPage = currentPage - 1;
                                isLoading = false;
                            }
                        }
                    });
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // A null view means onCreateView produced no layout, so the user is sent back to home.
        if (this.view == null) {
            backToHome();
        }
    }

    @Override
    public void onItemClick(Booking item) {
        // Opens the detail screen for the tapped booking with a slide-in-from-right animation.
        BookingDetailActivityRedesign.start(this, item);
        setTransition(R.anim.slide_in_right);
    }

    /**
     * Replaces the whole list rather than appending. Upcoming takes new, upcoming, upcoming Zoho
     * and leads. History takes upcoming-history, history, history Zoho, history leads and
     * new-history bookings. Both are sorted by Booking's natural order, and history is then
     * reversed.
     */
    public void updateListing(BookingLists lists) {
        try {
            if ((view != null)) {
                if (list != null) {
                    view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    view.findViewById(R.id.linearProgress).setVisibility(View.GONE);
                    if (lists != null) {
                        try {
                            // If an exception stops filling partway, the rows added so far stay,
                            // and the empty-state views and refresh below still run.
                            list.clear();
                            list.addAll(isUpcoming ? lists.getNewBookings() : lists.getUpcomingHistoryBookings());
                            list.addAll(isUpcoming ? lists.getUpcomingBookings() : lists.getHistoryBookings());
                            list.addAll(isUpcoming ? lists.getUpcomingZohoBookings() : lists.getHistoryZohoBookings());
                            list.addAll(isUpcoming ? lists.getLeads() : lists.getHistoryLeads());
                            if (!isUpcoming)
                                list.addAll(lists.getNewHistoryBookings());
                            Collections.sort(list);
                            if(!isUpcoming)
                                Collections.reverse(list);
                        } catch (Exception e) {
                            LOGGER.log(this, e);
                        }
                        // The empty-state view shows only when the list is empty. The no-internet
                        // view shows only when the list is empty and there is also no network.
                        view.findViewById(R.id.noContent).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        view.findViewById(R.id.no_internet).setVisibility(list.isEmpty() && !CUtils.isNetworkAvailable(getActivity()) ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                backToHome();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    /**
     * Used when a reload starts. The thin progress bar always shows, and the large one shows only
     * if no rows are on screen.
     */
    public void resetView() {
        try {
            view.findViewById(R.id.noContent).setVisibility(View.GONE);
            view.findViewById(R.id.linearProgress).setVisibility(View.VISIBLE);
            view.findViewById(R.id.progressBar).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.no_internet).setVisibility(list.isEmpty() && !CUtils.isNetworkAvailable(getActivity()) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }
    @Override
    public void onItemClick(String channelUrl) {
       RequestCreateChannel request = new RequestCreateChannel(channelUrl);
       showWaitDialog();
       request.send(new IRequestCallback() {
           @Override
           public void onOutcome(Outcome oc, int resultCode, String errorMsg) {
               hideWaitDialog();
               if (oc != null) {
                   String resultString = (String) oc.get();
                   Intent intent = new Intent(getContext(), GroupChannelActivity.class);
                   intent.putExtra("groupChannelUrl", resultString);
                   startActivity(intent);
               }
           }
       });
    }

    @Override
    public void openChannel(String groupChannelUrl) {
        Intent intent = new Intent(getContext(), GroupChannelActivity.class);
        intent.putExtra("groupChannelUrl", groupChannelUrl);
        startActivity(intent);
    }


    /**
     * Lets this list ask its parent to reload the bookings.
     */
    public interface OnListUpdate {
        void onRefreshList();
    }
}
