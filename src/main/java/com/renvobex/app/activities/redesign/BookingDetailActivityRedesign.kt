/*
 * Shows the detail of one booking, taken either from ids in the launching intent or from the
 * static booking that the start overloads set. An id launch fetches event or booking detail on the
 * IO dispatcher. Those results then go through detailFragment, which picks a quote screen or the
 * SM detail screen by mapped status. Without ids, a Lead is shown directly, while an SMBooking is
 * fetched again by its event id or else its booking id. When a result cannot be read as the
 * expected type, either fetch falls back to the static booking.
 */
package com.renvobex.app.activities.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.HomeActivity
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.Lead
import com.renvobex.app.dal.models.NotificationInfo
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.RequestSMBookingDetails
import com.renvobex.app.dal.models.requests.RequestSingleEventDetail2
import com.renvobex.app.dal.models.single_booking_event_detail.SingleEventDetail2
import com.renvobex.app.fragments.DetailRedesignFragment
import com.renvobex.app.fragments.DetailSMRedesignFragment
import com.renvobex.app.fragments.redesign.SMBookingDetailNewFragment
import com.renvobex.app.fragments.redesign.SMBookingDetailNewFragmentRedesign
import com.renvobex.app.utils.app.MAPPER
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

class BookingDetailActivityRedesign : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (intent.hasExtra("BOOKING_ID")) {
            // An earlier launch's booking is not the one asked for here.
            booking = null
            // -1 is only the default when the extra holds no int value.
            val booking_id = intent.getIntExtra("BOOKING_ID", -1)
            val is_event = intent.getBooleanExtra("IS_EVENT", false)
            if (is_event) {
                eventDetail(booking_id)
            } else {
                bookingDetail(booking_id)
            }
        } else {
            // A null booking, or any type other than Lead or SMBooking, matches no branch, so no
            // fragment is added.
            when (booking) {
                is Lead -> {
                    DetailRedesignFragment.setBooking(booking)
                    addFragment(DetailRedesignFragment.newInstance())
                }
                is SMBooking -> {
                    val smBooking = booking as SMBooking
                    when {
                        // The event id is checked first, so a booking that has both ids opens the
                        // event detail; if both are 0 the screen is closed through back handling.
                        smBooking.bookingEventId != 0 -> {
                            eventDetail(smBooking.bookingEventId)
                        }
                        smBooking.bookingId != 0 -> {
                            bookingDetail(smBooking.bookingId)
                        }
                        else -> onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    private fun eventDetail(event_id: Int) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            // A null outcome hides the dialog and adds nothing.
            RequestSingleEventDetail2(event_id).send { outcome, _, _ ->
                hideWaitDialog()
                if (outcome != null) {
                    try {
                        // If the outcome does not hold a SingleEventDetail2, the cast throws and
                        // control reaches the catch block.
                        val detail = outcome.get() as SingleEventDetail2

                        addFragment(detailFragment(detail.data))
                    } catch (ignored: Exception) {
                        // The static booking from start; an id launch has none and stays empty.
                        if (booking != null) {
                            // The fragment reads its booking from this static setter, so the
                            // setter must run before the instance is added.
                            SMBookingDetailNewFragment.setMyBooking(booking)
                            addFragment(SMBookingDetailNewFragmentRedesign.getInstance())
                        }
                    }
                }
            }
        }
    }

    private fun bookingDetail(booking_id: Int) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            RequestSMBookingDetails(booking_id).send { outcome, _, _ ->
                hideWaitDialog()
                if (outcome != null) {
                    try {
                        // A null result is still passed on; detailFragment then looks up the
                        // status of null.
                        val smBooking = outcome.get() as SMBooking?

                        addFragment(detailFragment(smBooking))
                    } catch (ignored: Exception) {
                        // Same fallback as for events: the static booking from start, if any.
                        if (booking != null) {
                            SMBookingDetailNewFragment.setMyBooking(booking)
                            addFragment(SMBookingDetailNewFragmentRedesign.getInstance())
                        }
                    }
                }
            }
        }
    }

    /** A booking awaiting or holding a quote shows the quote screen; any other the SM detail. */
    private fun detailFragment(smBooking: SMBooking?): Fragment {
        // For example, a status mapped to "Quote Received" sets the booking on
        // DetailRedesignFragment and returns DetailSMRedesignFragment. Each branch sets its static
        // booking before returning, because the returned fragment does not take the booking as an
        // argument.
        val status = MAPPER.getStatus(smBooking?.status)
        if (status == "Awaiting Quote" || status == "Quote Received") {
            DetailRedesignFragment.setBooking(smBooking)
            return DetailSMRedesignFragment()
        }
        SMBookingDetailNewFragment.setMyBooking(smBooking)
        return SMBookingDetailNewFragmentRedesign.getInstance()
    }

    override fun onBackPressed() {
        // Default back handling runs first, then finishToHome.
        super.onBackPressed()
        finishToHome()
    }

    companion object {
        /**
         * Request code that every start overload passes to startActivityForResult.
         */
        const val RESULT = 100
        /**
         * Shared across launches. Every overload taking an item overwrites it, so the last start
         * wins. An id-based launch clears it in onCreate, where its extra takes precedence.
         */
        var booking: Booking? = null
        @JvmStatic
        fun start(context: Activity, booking_id: Int, is_event: Boolean) {
            val intent = Intent(context, BookingDetailActivityRedesign::class.java)
            intent.putExtra("BOOKING_ID", booking_id)
            intent.putExtra("IS_EVENT", is_event)
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(
            context: Fragment,
            item: Booking?,
        ) {
            // Every item overload sets both DetailRedesignFragment's booking and the static
            // booking before launching, so a later start overwrites an earlier one.
            DetailRedesignFragment.setBooking(item)
            val intent = Intent(context.activity, BookingDetailActivityRedesign::class.java)
            booking = item
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(
            context: Fragment,
            item: Booking?,
            finishToHome: Boolean,
            showRateUs: Boolean,
        ) {
            DetailRedesignFragment.setBooking(item)
            val intent = Intent(context.activity, BookingDetailActivityRedesign::class.java)
            intent.putExtra("FINISH_TO_HOME", finishToHome)
            // Goes into a static field on HomeActivity rather than into the intent.
            HomeActivity.SHOW_RATE_US = showRateUs
            booking = item
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(
            context: Fragment,
            item: Booking?,
            showChat: Boolean,
        ) {
            DetailRedesignFragment.setBooking(item)
            val intent = Intent(context.activity, BookingDetailActivityRedesign::class.java)
            intent.putExtra("SHOW_CHAT_OPTION", showChat)
            booking = item
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(
            context: Activity,
            item: Booking?,
            showChat: Boolean,
        ) {
            DetailRedesignFragment.setBooking(item)
            val intent = Intent(context, BookingDetailActivityRedesign::class.java)
            intent.putExtra("SHOW_CHAT_OPTION", showChat)
            booking = item
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(
            context: Activity,
            item: Booking?,
        ) {
            DetailRedesignFragment.setBooking(item)
            val intent = Intent(context, BookingDetailActivityRedesign::class.java)
            booking = item
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(
            context: Activity,
            item: Booking?,
            notificationInfo: NotificationInfo?,
        ) {
            DetailRedesignFragment.setBooking(item)
            val intent = Intent(context, BookingDetailActivityRedesign::class.java)
            // The cast selects the Serializable putExtra overload; a null info is stored as null.
            intent.putExtra("NOTIFICATION_INFO", notificationInfo as Serializable?)
            booking = item
            context.startActivityForResult(intent, RESULT)
        }
    }
}
