/*
 * Shows a "rate us" dialog and sends the user down one of two paths by star rating: below 4 opens
 * a feedback dialog that can email support, and 4 or more starts the Play in-app review flow.
 * showRateUs builds the rating dialog inside a coroutine on the given owner's lifecycle scope, and
 * its rating-bar listener picks the path. The outer rating dialog is passed into each path, so
 * each path can dismiss it when it ends.
 */
package com.renvobex.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.renvobex.app.R
import com.renvobex.app.activities.InAppBrowserActivity
import com.renvobex.app.utils.app.Misc
import kotlinx.coroutines.launch

object RatingUtils {

    @JvmStatic
    fun showRateUs(context: Context, activity: Activity? = null, lifecycleScope: LifecycleOwner) {
        lifecycleScope.lifecycleScope.launch {
            val dialogRating = Dialog(context)
            // Not cancelable, so back presses and outside taps do nothing; the user leaves through
            // the close text or by rating.
            dialogRating.setCancelable(false)
            dialogRating.setContentView(R.layout.rate_us_dialogue_box)
            dialogRating.window?.attributes?.windowAnimations =
                R.style.DialogAnimation
            val closePopupTextView = dialogRating.findViewById<TextView>(R.id.close)
            closePopupTextView.setOnClickListener { dialogRating.dismiss() }
            val ratingBar: RatingBar = dialogRating.findViewById(R.id.ratingBar)
            // Fires on every rating change. Half stars count as their float value, so 3.5 opens
            // feedback and 4.0 goes to Play review. Each low rating opens a new feedback dialog on
            // top of the rating dialog.
            ratingBar.onRatingBarChangeListener =
                OnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
                    if (rating < 4) {
                        val dialog = Dialog(context)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.give_feedback_dialogue_box)
                        val cancelTextView = dialog.findViewById<TextView>(R.id.notNow)
                        // Both dialogs close here, because the rating dialog stays open under the
                        // feedback dialog.
                        cancelTextView.setOnClickListener {
                            dialog.dismiss()
                            dialogRating.dismiss()
                        }
                        val giveFeedBack = dialog.findViewById<TextView>(R.id.giveFeedback)
                        giveFeedBack.setOnClickListener {
                            dialog.dismiss()
                            dialogRating.dismiss()
                            // Both dialogs are dismissed first, then the support email is started.
                            Misc.emailSupport(context)
                        }
                        dialog.show()
                    } else {
                        // code for playstore rating in app rating
                        showPlayStoreRating(context, dialogRating, activity)
                        // end code for playstore rating
                    }
                }
            dialogRating.show()
        }

    }

    /**
     * Builds a yes/no dialog from the feedback layout with hard-coded texts; "Yes" closes both
     * dialogs and opens a review page in InAppBrowserActivity.
     */
    private fun rateUsOnGoogle(context: Context, dialogRating: Dialog) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.give_feedback_dialogue_box)
        val cancelTextView = dialog.findViewById<TextView>(R.id.notNow)
        val giveFeedBack = dialog.findViewById<TextView>(R.id.giveFeedback)
        val heading = dialog.findViewById<TextView>(R.id.tv_rate_our_service_heading)
        heading.text = "Rate us on google"
        val info = dialog.findViewById<TextView>(R.id.tv_rate_our_service_description)
        info.text = "Would you like to write to us on google?"
        cancelTextView.text = "No"
        giveFeedBack.text = "Yes"
        cancelTextView.setOnClickListener {
            dialog.dismiss()
            dialogRating.dismiss()
        }
        giveFeedBack.setOnClickListener {
            dialog.dismiss()
            dialogRating.dismiss()
            InAppBrowserActivity.start(context, "https://business-reviews.example/review?rc")
        }
        dialog.show()
    }

    /**
     * Asks Play for a ReviewInfo asynchronously. The review flow starts only when an activity is
     * given, because launchReviewFlow needs one. With no activity the flow is null and nothing is
     * shown.
     */
    private fun showPlayStoreRating(context: Context, dialogRating: Dialog, activity: Activity?) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow =
                    if (activity != null)
                        manager.launchReviewFlow(activity, reviewInfo)
                    else null
                // The completion only writes a log line; the rating dialog does not wait for it.
                flow?.addOnCompleteListener { newtask ->
                    if (newtask.isSuccessful) {
                        Log.d("App review", "App passed")
                    }
                }
            } else {
                Log.d("App review", "App review")
            }
            // Runs once the request finishes, whatever the result, so the rating dialog closes
            // even when the request fails or no activity was given.
            dialogRating.dismiss()
        }
    }
}
