/*
 * Shows a booking status message built from intent extras and, when the user leaves, sends them
 * back to that booking's detail screen or to home. The start overloads pack the extras, onCreate
 * reads them to build the fragment, and both back press and backToBooking lead to the same exit
 * path. That exit broadcasts a job-updated action, sets RESULT_OK, finishes, and then opens the
 * next screen.
 */
package com.renvobex.app.activities.redesign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.databinding.ActivityBookingStatusUpdateBinding
import com.renvobex.app.fragments.redesign.BookingStatusUpdateFragment

open class BookingStatusUpdateActivity : BaseActivity() {

    private lateinit var binding: ActivityBookingStatusUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingStatusUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val heading = intent.getStringExtra("UPDATE_BOOKING_HEADING")
        val message = intent.getStringExtra("UPDATE_BOOKING_MESSAGE")
        // A missing service id becomes -1, which is passed to the fragment unchanged.
        val serviceId = intent.getIntExtra("CANCEL_SERVICE_ID", -1)

        // The fragment is added only when both heading and message are present; if either is
        // missing, the screen stays empty.
        if (heading != null && message != null) {
            addFragment(BookingStatusUpdateFragment.getInstance(heading, message, serviceId))
        }
    }

    open fun backToBooking() {
        var bookingId = -1
        var isEvent = false
        // The four-argument start does not put BOOKING_ID, so bookingId stays -1 and the exit goes
        // home.
        if (intent.hasExtra("BOOKING_ID")) {
            bookingId = intent.getIntExtra("BOOKING_ID", -1)
            isEvent = intent.getBooleanExtra("IS_EVENT", false)
        }
        sendBroadcast(Intent("com.renvobex.JOB_UPDATED"))
        setResult(RESULT_OK)
        finish()
        // Only positive ids reopen the detail screen; for example, 0 or -1 both fall through to
        // backToHome.
        if (bookingId > 0) {
            BookingDetailActivityRedesign.start(this, bookingId, isEvent)
        } else {
            backToHome()
        }
    }

    /**
     * Back press takes the same exit as backToBooking, so the broadcast and result are sent either
     * way.
     */
    override fun onBackPressed() {
        backToBooking()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, heading: String, message: String, serviceId: Int, bookingId: Int, isEvent: Boolean) {
            val intent = Intent(context, BookingStatusUpdateActivity::class.java)
            intent.apply {
                putExtra("UPDATE_BOOKING_MESSAGE", message)
                putExtra("UPDATE_BOOKING_HEADING", heading)
                putExtra("CANCEL_SERVICE_ID", serviceId)
                putExtra("BOOKING_ID", bookingId)
                putExtra("IS_EVENT", isEvent)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, heading: String, message: String, serviceId: Int) {
            val intent = Intent(context, BookingStatusUpdateActivity::class.java)
            intent.apply {
                putExtra("UPDATE_BOOKING_MESSAGE", message)
                putExtra("UPDATE_BOOKING_HEADING", heading)
                putExtra("CANCEL_SERVICE_ID", serviceId)
            }
            context.startActivity(intent)
        }
    }
}
