/*
 * Shows the signed-in user's past bookings and quotes as a paged list, asking
 * RequestOptimizedBookings for 10 per page. onViewCreated loads the first page. A scroll listener
 * loads the next page near the end of the list, and pull-to-refresh starts again from page 0. Each
 * response is added to total_bookings and the adapter, and tells the parent MyJobsNew whether
 * history is empty. The paging state is kept in JobsParentFragment.
 */
package com.renvobex.app.ui.support_module.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.activities.AgentOfflineActivity
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.Lead
import com.renvobex.app.dal.models.outcomes.BookingHistoryOptimizedList
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.RequestOptimizedBookings
import com.renvobex.app.utils.app.USER
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryJobs : JobsParentFragment() {

   /**
    * Holds every page received since the last refresh and decides the empty state; the adapter is
    * given only each new page.
    */
   val total_bookings:MutableList<Booking> = mutableListOf()
    /**
     * Bumped on each refresh. A response whose captured value no longer matches is dropped, so a
     * page from before the refresh is never added to the new list.
     */
    private var requestGeneration = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getHistoryBookings()
        controlPagination()
        setRefreshLayout()
    }

    private fun setRefreshLayout(){
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            requestGeneration++
            PAGE_NO=0
            // Clears the collected results and gives the adapter the emptied list before fetching
            // page 0 again.
            total_bookings.clear()
            jobsAdapter.updateList(total_bookings,true)
            getHistoryBookings()
        }
    }
    override fun onResume() {
        super.onResume()
        // Fetches again only when nothing is loaded, the user is signed in and no request is
        // pending, for example when the first load returned early because the user was signed out.
        if (total_bookings.size ==0 && USER.isLoggedIn() && !isLoading){
            PAGE_NO=0
            getHistoryBookings()
        }
    }
    fun getHistoryBookings() {
        if (!USER.isLoggedIn()) return
        val generation = requestGeneration
        lifecycleScope.launch {
            isLoading = true
            jobsAdapter.setIsLoading(isLoading)
            RequestOptimizedBookings(PAGE_NO, 10).send { results, error, request ->
                if (generation != requestGeneration) return@send
                // Loading is cleared even when results is null, so scrolling can retry the failed
                // page.
                isLoading = false
                jobsAdapter.setIsLoading(isLoading)
                results?.let { outcome ->
                    val res = outcome.get() as BookingHistoryOptimizedList
                    val lst: MutableList<Booking> = mutableListOf()
                    if (res.bookings.size > 0) {
                        lst.addAll(res.bookings)
                    }
                    if (res.quotes.size > 0) {
                        lst.addAll(res.quotes)
                    }
                    total_bookings.addAll(lst)
                    jobsAdapter.updateList(lst)
                    // Paging stops once a page returns fewer than 10 rows, counting bookings and
                    // quotes together. For example, 6 + 3 = 9 ends paging, while 7 + 5 = 12 allows
                    // another request.
                    PAGE_NO++
                    NO_MORE_ITEMS = lst.size < 10

                    jobsAdapter.setNoContent(total_bookings.size == 0)
                    (parentFragment as MyJobsNew).setHistoryDescription(total_bookings.size == 0)

                } ?: kotlin.run {
                    jobsAdapter.setNoContent(total_bookings.size == 0);
                }

            }
        }
    }
    private fun controlPagination() {
        binding.rvBookings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

                // Fires when the last item is visible: 5 children shown from position 15 of 20
                // items gives 5 + 15 = 20. Position -1, meaning nothing is laid out yet, is
                // skipped.
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                    && firstVisibleItemPosition >= 0
                    && !isLoading &&
                    !NO_MORE_ITEMS
                ) {
                    // Set before the fetch starts, so further scroll events cannot ask for the
                    // same page again.
                    isLoading = true
                    val main = CoroutineScope(Dispatchers.IO)
                    main.launch {
                        getHistoryBookings()
                    }

                }
            }
        })
    }

    override fun onItemClick(item: Booking?) {
        createRequest(item)
    }

    /**
     * Leads go through openOffline and all other items are treated as SMBooking. A null item, or
     * any exception while reading the booking's fields, opens the agent screen without details.
     */
    private fun createRequest(item: Booking?) {
        item?.let {
            if (item is Lead){
                openOffline(item)
            }else{
                try {
                    item as SMBooking
                    // An event id of 0 gives the bare uuid; otherwise the id is appended, so 42
                    // gives the uuid followed by -42.
                    val uuid = when(item.bookingEventId == 0){
                        true ->item.uuid.toString()
                        false ->"${item.uuid}-${item.bookingEventId}"
                    }

                    AgentOfflineActivity.start(requireActivity(),item.serviceProvider.name,uuid, item.service.serviceCode.lowercase())
                }catch (e:Exception){
                    AgentOfflineActivity.start(requireActivity())
                }
            }

        } ?: AgentOfflineActivity.start(requireActivity())
    }
}
