/*
 * Shows the signed-in user's upcoming bookings and quotes as a paged list, ten per request. A page
 * is fetched on the lifecycle scope when the view is created, when scrolling reaches the end, on
 * pull-to-refresh, or on resume while nothing is loaded. The callback appends each page to
 * total_bookings and to the adapter. PAGE_NO, isLoading and NO_MORE_ITEMS come from
 * JobsParentFragment and gate paging, while requestGeneration lets a refresh drop replies to
 * earlier requests.
 */
package com.renvobex.app.ui.support_module.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.Lead
import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList
import com.renvobex.app.dal.models.outcomes.NewSMBooking
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking
import com.renvobex.app.dal.models.requests.RequestOptimizedUpcomingBookings
import com.renvobex.app.dal.network.IRequestCallback
import com.renvobex.app.dal.network.Outcome
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.USER
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpcomingJobs : JobsParentFragment() {


	/**
	 * Holds every item loaded so far across pages; its size drives the empty state and whether
	 * onResume fetches again.
	 */
	val total_bookings: MutableList<Booking> = arrayListOf()
	private val MODIFY_BOOKING = 200
	/**
	 * Incremented on each refresh; a callback whose captured value no longer matches returns at
	 * once, so a stale page never lands in the rebuilt list.
	 */
	private var requestGeneration = 0

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getUpcomingBookings()
		controlPagination()
		setRefreshLayout()
	}

	private fun setRefreshLayout() {
		binding.refreshLayout.setOnRefreshListener {
			// The swipe spinner is hidden right away; the adapter's loading state is set
			// separately by getUpcomingBookings.
			binding.refreshLayout.isRefreshing = false
			requestGeneration++
			PAGE_NO = 0
			total_bookings.clear()
			jobsAdapter.updateList(total_bookings, true)
			getUpcomingBookings()
		}
	}

	override fun onResume() {
		super.onResume()
		if (total_bookings.size == 0 && USER.isLoggedIn() && !isLoading) {
			PAGE_NO = 0
			getUpcomingBookings()
		}
	}

	private fun controlPagination() {
		binding.rvBookings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).childCount
				val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
				val pastVisibleItem =
					(recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
				// Load the next page once the end of the list is reached
				if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
					// findFirstVisibleItemPosition returns -1 when no row is laid out, which this
					// check skips.
					if (!isLoading && pastVisibleItem >= 0 && !NO_MORE_ITEMS) {
						getUpcomingBookings()
					}
				}
			}
		})
	}

	internal fun getUpcomingBookings() {
		if (USER.isLoggedIn()) {
			// Captured before the launch so the callback can compare it with the value current
			// when the reply arrives.
			val generation = requestGeneration
			lifecycleScope.launch {
				isLoading = true
				jobsAdapter.setIsLoading(isLoading)
				RequestOptimizedUpcomingBookings(PAGE_NO, 10).send(object : IRequestCallback {
					override fun onOutcome(outcome: Outcome?, errorCode: Int, errorString: String) {
						if (generation != requestGeneration) return
						isLoading = false
						jobsAdapter.setIsLoading(isLoading)
						try {
							if (outcome != null) {
								// A failed cast is caught and logged below, leaving the list and
								// PAGE_NO unchanged.
								val list = outcome.get() as BookingUpcomingOptimizedList

								val bookings: MutableList<UpcomingSMBooking> = mutableListOf()
								val newBookings: MutableList<NewSMBooking> = mutableListOf()
								val totalBookings: MutableList<Booking> = mutableListOf()

								// Bookings awaiting confirmation are listed first
								list.bookings.forEach {
									if (it.getRawStatus() != null && it.getRawStatus()
											.equals("Pending Booking Confirmation")
									) {
										newBookings.add(it.newSMBooking)
									} else {
										bookings.add(it)
									}
								}
								if (newBookings.isNotEmpty()) totalBookings.addAll(newBookings)
								if (bookings.isNotEmpty()) totalBookings.addAll(bookings)
								if (list.quotes.isNotEmpty()) totalBookings.addAll(list.quotes)
								// Sorting uses Booking's own ordering and covers only this page;
								// pages are still appended in arrival order.
								totalBookings.sort()
								total_bookings.addAll(totalBookings)
								// Only the new page is passed with false, whereas refresh passes
								// the emptied list with true.
								jobsAdapter.updateList(totalBookings, false)
								PAGE_NO += 1
								// A page with fewer than 10 items, bookings and quotes together,
								// ends paging; for example, 7 items stops further scroll loads.
								NO_MORE_ITEMS = totalBookings.size < 10
								jobsAdapter.setNoContent(total_bookings.size == 0)
								(parentFragment as MyJobsNew).setUpcomingDescription(total_bookings.size == 0)
							} else {
								// A null outcome does not advance PAGE_NO; only the empty state is
								// refreshed.
								jobsAdapter.setNoContent(total_bookings.size == 0)
								(parentFragment as MyJobsNew).setUpcomingDescription(total_bookings.size == 0)
							}
						} catch (e: Exception) {
							LOGGER.log(this, e)
						}
					}
				})
			}
		}
	}

	fun getMODIFY_BOOKING(): Int {
		return MODIFY_BOOKING
	}

	override fun onItemClick(item: Booking?) {
		try {
			if (item is Lead) {
				openOffline(item)
			} else {
				// Any item that is not a Lead is cast to SMBooking; a null or other type throws,
				// and the catch shows its message as an alert.
				ModifyBookingActivityRedesign.setSMBooking((item as SMBooking))
				ModifyBookingActivityRedesign.start(requireContext(),"Job Support")
				setTransition(
					com.renvobex.app.R.anim.slide_in_right,
					com.renvobex.app.R.anim.slide_in_left
				)
			}
		} catch (e: Exception) {
			showAlert(e.message)
		}
	}
}
