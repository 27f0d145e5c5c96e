/*
 * Lets a user rate a booked event with stars, pick reasons for a low rating and send the review
 * together with the event's maids. On start it resolves the event ids from extras or a viewed
 * link. It then asks the server whether the event was already reviewed and, if not, loads the maid
 * list that is sent with the review. The star bar callback and the reason checkboxes both feed
 * updateReviewState, which enables the submit button. submitReview builds the comment from the
 * current UI, posts it, and may then offer a store-rating dialog or a weekly-cleaning rebooking.
 */
package com.renvobex.app.activities.redesign

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.LoginActivity
import com.renvobex.app.dal.models.Review
import com.renvobex.app.dal.models.app.BSRatingBookAgainCallBack
import com.renvobex.app.dal.models.outcomes.DataConstants
import com.renvobex.app.dal.models.outcomes.EventBeingReviewed
import com.renvobex.app.dal.models.outcomes.Maid
import com.renvobex.app.dal.models.requests.RequestMaidsList
import com.renvobex.app.dal.models.requests.RequestMaidsReviewed
import com.renvobex.app.dal.models.requests.RequestSingleEventDetail
import com.renvobex.app.dal.models.requests.RequestSubmitReviews
import com.renvobex.app.dal.models.single_booking_event_detail.SingleEventDetail
import com.renvobex.app.databinding.ActivityReviewRedesignBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.BSRatingBookAgain
import com.renvobex.app.ui.bookagain.BookAgainActivity
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.Misc
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.views.JRatingCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewRedesignActivity : BaseActivity() {

    /**
     * Filled step by step: bookingEventId in checkIfSubmitted, rating in updateRating and comment
     * in setComments, then sent by submitReview.
     */
    var review = Review()
    /**
     * Five labels indexed by star minus one, so a 3-star rating shows the third label.
     */
    private val ratingValues: MutableList<String> = ArrayList()
    /**
     * Stays empty until RequestMaidsList answers; submitReview sends whatever it holds at that
     * moment.
     */
    private var maids = mutableListOf<Maid>()
    /**
     * Reasons from the cached DATA_CONSTANTS with "Other" appended last; setComments depends on
     * "Other" being the last checkbox.
     */
    private var reasonsList = mutableListOf<DataConstants.RateReviewReason>()
    /**
     * String id taken from the EVENT_ID extra or from the last path segment of a viewed link; used
     * for the server requests and as the fallback id for rebooking.
     */
    private var encodedEventId: String? = null
    private var eventBeingReviewed: EventBeingReviewed? = null
    /**
     * Set only after a successful submit and returned to the caller as IS_REVIEWED.
     */
    private var isReviewed = false
    /**
     * Kept equal to the submit button's enabled state by setISReviewComplete.
     */
    private var isReviewComplete = false
    /**
     * Stays 0 until the user picks a star.
     */
    private var given_rating = 0
    /**
     * Numeric event id; 0 means unknown, and the weekly-cleaning offer needs it above 0.
     */
    private var event_id = 0
    private var isCleaning = false
    /**
     * Replaced by the reviewed event's frequency; only "ONCE" allows the weekly-cleaning offer.
     */
    private var cleaning_frequency = "ONCE"

    /**
     * Lazy, so setContentView and every listener share the same inflated view tree.
     */
    val binding: ActivityReviewRedesignBinding by lazy {
        ActivityReviewRedesignBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        callIfLogin()
    }

    /**
     * Runs perform at once for a logged-in user; otherwise it opens LoginActivity and runs perform
     * only on RESULT_OK, so a cancelled login drops the action.
     */
    private fun askForLoginThenPerform(perform: () -> Unit) {
        if (USER.isLoggedIn()) {
            perform.invoke()
        } else {
            activityLauncher.launch(Intent(this, LoginActivity::class.java)) {
                if (it.resultCode == Activity.RESULT_OK) {
                    perform.invoke()
                }
            }
            setTransition(R.anim.slide_in_right)
        }
    }

    private fun callIfLogin() {
        // Order matters: ids are resolved and the requests sent first, then the checkboxes are
        // built, and the rating callback is registered before the RATING extra is applied below.
        checkIfSubmitted()
        getIntentValues()
        setMyRatingBar()

        val intent = this.intent
        intent?.let {
            if (it.hasExtra("RATING")) {
                binding.jRatingBar.setJRatingWithCallBack(it.getIntExtra("RATING", 0))
            }
            // A present IS_CLEANING extra is trusted as is; without it the service type is looked
            // up from the server.
            if (it.hasExtra("IS_CLEANING")) {
                this.isCleaning = it.getBooleanExtra("IS_CLEANING", false)
            } else {
                getEventDetailWithEventId()
            }
        }
    }

    /**
     * Takes event_id from EVENT_ID_INT, or decodes it from the link's last path segment, then
     * fetches the event detail off the main thread to set isCleaning.
     */
    private fun getEventDetailWithEventId() {
        val intent = this.intent

        if (intent.hasExtra("EVENT_ID_INT")) {
            event_id = intent.getIntExtra("EVENT_ID_INT", 0)
        } else if (intent.action == Intent.ACTION_VIEW) {
            try {
                val data = intent.data
                // A decode failure leaves event_id unchanged (0 if not yet set), and the detail
                // request is still sent with that value.
                event_id = ServicesUtil.decodeEventId(data?.lastPathSegment).toInt()
            } catch (ignored: Exception) {
            }
        }

        // Find out whether the reviewed event is a home cleaning ("PM") booking
        lifecycleScope.launch(Dispatchers.IO) {
            val r = RequestSingleEventDetail(event_id)
            r.send { message, responseCode, responseObject ->
                if (message != null) {
                    // A response that cannot be read as SingleEventDetail leaves isCleaning false.
                    try {
                        val eventDetail = message.get() as SingleEventDetail
                        isCleaning = eventDetail.data.service.serviceCode == "PM"
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Builds the rating labels and one reason checkbox per entry in reasonsList, then wires the
     * buttons.
     */
    private fun getIntentValues() {
        ratingValues.add(getString(R.string.poor))
        ratingValues.add(getString(R.string.fair))
        ratingValues.add(getString(R.string.average))
        ratingValues.add(getString(R.string.good))
        ratingValues.add(getString(R.string.excellent))

        try {
            // If the cached constants cannot be read, the exception is logged and the list holds
            // only "Other".
            reasonsList =
                Preferences.getObject("DATA_CONSTANTS", DataConstants::class.java).constants.rateReviewReason
            reasonsList.add(DataConstants.RateReviewReason(getString(R.string.other)))
        } catch (e: Exception) {
            LOGGER.log(this, e)
            reasonsList.add(DataConstants.RateReviewReason(getString(R.string.other)))
        }

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (r in reasonsList) {
            val customReasonsCheckbox =
                inflater.inflate(R.layout.item_custom_checkbox_active, null) as CheckBox
            customReasonsCheckbox.text = r.name
            // Each toggle recounts the checked boxes; toggling "Other" also passes its checked
            // state to the binding's otherSelected variable.
            customReasonsCheckbox.setOnCheckedChangeListener { checkbox, isChecked ->
                updateReviewState()
                val t = checkbox.text.toString()
                // Matched by text ignoring case, so any reason whose name equals the "Other"
                // string acts the same way.
                if (t.equals(getString(R.string.other), ignoreCase = true)) {
                    binding.setOtherSelected(isChecked)
                }
            }
            binding.lytReasons.addView(customReasonsCheckbox)
        }

        listeners()
    }

    private fun listeners() {
        binding.btnSubmit.setOnClickListener { submitReview() }
        binding.home.setOnClickListener { goBack() }
    }

    /**
     * Keeps the flag and the submit button's enabled state in step.
     */
    private fun setISReviewComplete(isReviewComplete: Boolean) {
        this.isReviewComplete = isReviewComplete
        CUtils.enableButton(binding.btnSubmit, isReviewComplete)
    }

    /**
     * Counts checked reasons. For example, 2 stars with no box checked disables submit, 2 stars
     * with one box checked enables it, and 4 stars enables it whatever is checked.
     */
    private fun updateReviewState() {
        var counter = 0
        // Treats every child of lytReasons as a CheckBox.
        for (i in 0 until binding.lytReasons.childCount) {
            val checkBox = binding.lytReasons.getChildAt(i) as CheckBox
            if (checkBox.isChecked) {
                counter++
            }
        }
        // Above 3 stars the reasons are hidden and the free text is optional; up to 3 stars at
        // least one reason checkbox must be checked.
        setISReviewComplete(given_rating > 3 || counter > 0)
    }

    /**
     * Star 0 clears the label, and stars 1 to 5 map to ratingValues[0] to ratingValues[4].
     */
    private fun updateRating(star: Int) {
        binding.setRating(star)
        given_rating = star
        review.rating = star.toDouble()
        binding.tvRatingValue.text = if (star > 0) ratingValues[star - 1] else ""
        binding.tvTellUsWhy.text = getString(R.string.tell_us_why_x_stars, star.toString())
    }

    private fun setMyRatingBar() {
        binding.jRatingBar.setJRatingCallBack(object : JRatingCallBack {
            override fun onChangeRating(star: Int) {
                updateRating(star)
                updateReviewState()
            }

            // Re-tapping the current star changes nothing.
            override fun onSameRating(star: Int) {}
        })
    }

    /**
     * Resolves the ids, then asks the server about the event. An "already submitted" reply ends
     * the flow on the message panel; any other reply loads the maid list.
     */
    private fun checkIfSubmitted() {
        val action = intent.action
        if (intent.hasExtra("EVENT_ID")) {
            encodedEventId = intent.getStringExtra("EVENT_ID")
        } else if (action == Intent.ACTION_VIEW) {
            val data = intent.data
            encodedEventId = data?.lastPathSegment
        }
        if (intent.hasExtra("EVENT_ID_INT")) {
            event_id = intent.getIntExtra("EVENT_ID_INT", 0)
        }
        // An empty id shows the error panel, which hides the submit button.
        if (CUtils.isEmpty(encodedEventId)) {
            showMessage(getString(R.string.oops), getString(R.string.reviews_something_is_off))
        } else {
            review.bookingEventId = encodedEventId
        }

        val r = (RequestMaidsReviewed(encodedEventId))
        showWaitDialog()
        r.send { message, responseCode, responseObject ->
            if (message != null) {
                eventBeingReviewed = message.get() as EventBeingReviewed?
                eventBeingReviewed?.let {
                    cleaning_frequency = it.frequency
                }
                // Decided by matching the server's message text, ignoring case.
                if (eventBeingReviewed?.message.equals(
                        "Event review has already been submitted.",
                        ignoreCase = true
                    )
                ) {
                    hideWaitDialog()
                    showMessage(
                        getString(R.string.oops),
                        getString(R.string.reviews_already_reviewed)
                    )
                } else {
                    // The wait dialog stays up until this second response, and its callback hides
                    // the dialog whatever the result.
                    val r = RequestMaidsList(encodedEventId)
                    r.send { message, responseCode, responseObject ->
                        hideWaitDialog()
                        if (message != null) {
                            maids = message.get() as MutableList<Maid>
                        }
                    }
                }
            } else {
                // With no message at all, maids stays empty and the error panel replaces the
                // submit button.
                showMessage(getString(R.string.oops), getString(R.string.reviews_weird))
                hideWaitDialog()
            }
        }
    }

    private fun submitReview() {
        // setComments runs first so review.comment reflects the checkboxes and text as they are
        // now.
        setComments()
        CUtils.hideKeyboard(this, currentFocus)
        val r = (RequestSubmitReviews(review, maids))
        showWaitDialog()
        r.send { message, responseCode, responseObject ->
            hideWaitDialog()
            if (message != null) {
                showMessage(
                    getString(R.string.reviews_title_thankyou),
                    getString(R.string.reviews_message_thankyou)
                )
                isReviewed = true
                // Stores the last submitted rating as an int for the store-rating check below.
                Preferences.update("RATING", CUtils.getInt(review.rating))
                // A stored -1 is treated as no count, so the first success stores 2; later
                // successes add 1. Example: absent becomes 2 (prompt if rating >= 4), then 3 (no
                // prompt), then 4 (prompt).
                if (Preferences.getInt("NO_OF_TOTAL_RATINGS") != -1) Preferences.update(
                    "NO_OF_TOTAL_RATINGS",
                    Preferences.getInt("NO_OF_TOTAL_RATINGS") + 1
                ) else Preferences.update(
                    "NO_OF_TOTAL_RATINGS",
                    2
                )
                // Ask for a store rating on every second review of 4 stars or more, until rated
                if (Preferences.getInt("NO_OF_TOTAL_RATINGS") % 2 == 0 && Preferences.getInt(
                        "RATING"
                    ) >= 4
                ) {
                    // RATED set by either dialog button stops further prompts.
                    if (!Preferences.getBoolean("RATED")) rateUs(this)
                }
            }
            // Checked whether or not the submit succeeded. It needs a one-time cleaning rated
            // above 3 stars with a known event_id, on API 23 or above.
            if (cleaning_frequency.equals("ONCE", ignoreCase = true) && isCleaning && given_rating > 3 && event_id > 0) {
                if (Build.VERSION.SDK_INT >= 23) {
                    askForBookAgainHome()
                }
            }
        }
    }

    /**
     * Shows the weekly-cleaning offer. On yes it logs the home-cleaning service and opens
     * BookAgainActivity with the event id and service code "PM"; on no it does nothing.
     */
    private fun askForBookAgainHome() {
        BSRatingBookAgain.getInstance(this, this,
            "Weekly Cleaning",
            "Would you like to book weekly cleaning with the same cleaner and get up to 20% off per visit?",
            object : BSRatingBookAgainCallBack {
                override fun yes() {
                    ServiceProvider.logBeforeStart(
                        this@ReviewRedesignActivity,
                        ServiceProvider.getMeHomeCleaningService()
                    )
                    val intent = Intent(this@ReviewRedesignActivity, BookAgainActivity::class.java)
                    // Uses the numeric id when known; otherwise the id is decoded from
                    // encodedEventId.
                    if (event_id != 0) {
                        intent.putExtra("EVENT_ID", event_id)
                    } else {
                        intent.putExtra(
                            "EVENT_ID", ServicesUtil.decodeEventId(
                                encodedEventId
                            )
                        )
                    }
                    intent.putExtra("SERVICE_CODE", "PM")
                    startActivity(intent)
                }

                override fun no() {}
            },
            false
        ).show()
    }

    /**
     * Swaps the submit button for the message panel; nothing in this class shows the button again.
     */
    private fun showMessage(title: String, message: String) {
        binding.btnSubmit.visibility = View.GONE
        binding.tvMessageTitle.text = title
        binding.tvMessage.text = message
        binding.lytMessage.visibility = View.VISIBLE
    }

    /**
     * Builds review.comment from the UI. Example: at 2 stars with reason "A" and "Other" checked
     * and "late" typed, the comment is "A | late"; with "Other" unchecked it is "A | ".
     */
    fun setComments() {
        // isReviewComplete is true above 3 stars or while at least one reason is checked. Without
        // it the comment is left unchanged.
        if (isReviewComplete) {
            val rating = binding.jRatingBar.getRating()
            // Above 3 stars the reasons are hidden: only the free text is sent.
            if (rating > 3) {
                review.comment = ""
                val other = binding.etOther.text.toString()
                review.comment = other
            } else {
                var comments = ""
                // The last checkbox is "Other"; its text comes from the free-text field
                for (i in 0 until binding.lytReasons.childCount - 1) {
                    val checkBox = binding.lytReasons.getChildAt(i) as CheckBox
                    if (checkBox.isChecked) {
                        val c = binding.lytReasons.getChildAt(i) as CheckBox
                        comments += c.text.toString() + " | "
                    }
                }

                val other = binding.lytReasons.getChildAt(binding.lytReasons.childCount - 1) as CheckBox
                if (other.isChecked) {
                    comments += binding.etOther.text
                }
                review.comment = comments
            }
        }
    }

    /**
     * "Sure" and "Don't ask again" both set RATED, stopping future prompts; "Later" leaves it, so
     * the next qualifying review asks again. The dialog cannot be cancelled by tapping outside.
     */
    private fun rateUs(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.rate_us)
        builder.setMessage(R.string.would_you_please_rate)

        builder.setPositiveButton(R.string.sure) { dialog: DialogInterface, _: Int ->
            Preferences.update("RATED", true)
            Misc.launchPlayStoreApp(context)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.later) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.setNeutralButton(R.string.dont_ask_again) { dialog: DialogInterface, _: Int ->
            Preferences.update(
                "RATED",
                true
            )
            dialog.dismiss()
        }

        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * A back press takes the same path as the home button.
     */
    override fun onBackPressed() {
        goBack()
    }

    /**
     * When the screen was opened from a link and has a declared parent, it rebuilds the parent
     * stack and then goes back. Otherwise it returns RESULT_OK with IS_REVIEWED and finishes.
     */
    private fun goBack() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        if (upIntent != null && Intent.ACTION_VIEW == intent.action) {
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
            onBackPressedDispatcher.onBackPressed()
        } else {
            val i = Intent()
            i.putExtra("IS_REVIEWED", isReviewed)
            setResult(RESULT_OK, i)
            finish()
        }
    }

    companion object {
        /**
         * Request code used by both start methods.
         */
        const val RESULT = 108
        @JvmStatic
        fun start(context: Activity, encodedEventId: String?, event_id: Int, isCleaning: Boolean, rating: Int) {
            val intent = Intent(context, ReviewRedesignActivity::class.java).apply {
                putExtra("EVENT_ID", encodedEventId)
                putExtra("IS_CLEANING", isCleaning)
                putExtra("EVENT_ID_INT", event_id)
                putExtra("RATING", rating)
            }
            context.startActivityForResult(intent, RESULT)
        }

        @JvmStatic
        fun start(context: Activity, encodedEventId: String?, event_id: String, code: String) {
            val intent = Intent(context, ReviewRedesignActivity::class.java).apply {
                try {
                    putExtra("EVENT_ID_INT", event_id.toInt())
                } catch (ignored: Exception) {}
                if (code == "PM") {
                    putExtra("IS_CLEANING", true)
                }
                putExtra("EVENT_ID", encodedEventId)
            }
            context.startActivityForResult(intent, RESULT)
        }
    }
}
