/*
 * Collects a one-to-five star rating for a booking identified by a lead id, plus reasons or a
 * free-text comment, and sends them as a booking update. A custom rating bar feeds a hidden
 * RatingBar that holds the value, and the changes reach onCustomeRatingChanged, which shows the
 * reasons section for 1 to 3 stars or the free-text box for 4 and 5 and sets isReviewComplete.
 * Submit sends only while that flag is set; submitReview builds the comment with setComments, and
 * on success records the rating in Preferences and may ask for a store rating. goBack hands the
 * reviewed flag and the rating back to the caller, or rebuilds the parent stack when the screen
 * was opened from a link.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.ZohoBooking;
import com.renvobex.app.dal.models.requests.RequestUpdateZohoBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.databinding.ActivityReviewBinding;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.Misc;
import com.renvobex.app.views.JRatingCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewLWActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used by both start methods, so the caller can match the result that goBack
     * sets.
     */
    public static final int RESULT = 108;

    ActivityReviewBinding binding;

    /**
     * Labels for 1 to 5 stars in order; a rating r shows ratingValues[r - 1].
     */
    String[] ratingValues;
    /**
     * Guards submit; it changes only through setReviewComplete, which keeps the button state in
     * step.
     */
    boolean isReviewComplete = false;
    boolean isReviewed; // if current iteration was reviewed or not. this is used for back press
    String lead_id;
    String comments;
    /**
     * Order matters: setComments treats the last checkbox, "Other", apart from the rest.
     */
    List<String> reasonsList = new ArrayList<>();

    public static void start(Fragment fragment, ZohoBooking booking) {
        Intent intent = new Intent(fragment.getContext(),ReviewLWActivity.class);
        intent.putExtra("EVENT_ID",booking.getLeadId());
        fragment.startActivityForResult(intent, RESULT);
    }

    public static void start(Activity activity, String eventId) {
        Intent intent = new Intent(activity,ReviewLWActivity.class);
        intent.putExtra("EVENT_ID",eventId);
        activity.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_review);

        binding.home.setOnClickListener(this);
        ratingValues = new String[]{getString(R.string.poor), getString(R.string.fair), getString(R.string.average)
                    , getString(R.string.good), getString(R.string.excellent)};

        binding.lytReviews.setVisibility(View.VISIBLE);
        binding.tvHeading.setText(R.string.rate_the_lw_booking);

        //custom rating callback
        binding.jRatingBar.setJRatingCallBack(new JRatingCallBack() {
            @Override
            public void onChangeRating(int rating) {
                // Mirrors the custom bar into the hidden RatingBar, which is where submitReview
                // and goBack read the rating.
                binding.ratingBar.setRating(rating);
                onCustomeRatingChanged(rating);
            }
            @Override
            public void onSameRating(int rating) {

            }
        });

        //android rating is hidden but it is used for storing value
        binding.ratingBar.setVisibility(View.GONE);
        // CUtils.getInt converts the float rating to the int that the handler takes.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onCustomeRatingChanged(CUtils.getInt(rating)));

        //get event id
        if(getIntent().hasExtra("EVENT_ID")) {
            // An explicit EVENT_ID extra wins; otherwise a VIEW intent supplies the id as the last
            // path segment of its URI, so a path ending in /abc/42 gives "42".
            lead_id = getIntent().getStringExtra("EVENT_ID");
        } else if(getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            lead_id = getIntent().getData().getLastPathSegment();
        }

        //if lead_id is empty
        if(CUtils.isEmpty(lead_id)) {
            // showMessage also hides the submit button, so with no lead id nothing can be sent.
            showMessage(getString(R.string.oops), getString(R.string.reviews_something_is_off));
        }
        reasonsList.add("The service team did not show at all");
        reasonsList.add("The service team was late");
        reasonsList.add("The service quality was poor");
        reasonsList.add("The service was slow");
        reasonsList.add("The job was not finished/ completed");
        reasonsList.add("They did not bring the required materials");
        reasonsList.add("Other");
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // One checkbox is inflated per reason and added in list order, so the last child of
        // lytReasons is "Other".
        for (int i = 0; reasonsList != null && i < reasonsList.size(); i++) {
            CheckBox checkBox = (CheckBox) layoutInflater.inflate(R.layout.item_custom_checkbox_active, null);
            checkBox.setText(reasonsList.get(i));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Recounts the checked boxes on every toggle; the "Other" box also shows or
                    // hides the etOther text field.
                    updateReviewState();
                    if (isChecked && buttonView.getText().toString().equalsIgnoreCase("Other")) {
                        binding.etOther.setVisibility(View.VISIBLE);
                    } else if (!isChecked && buttonView.getText().toString().equalsIgnoreCase("Other")) {
                        binding.etOther.setVisibility(View.GONE);
                    }
                }
            });
            binding.lytReasons.addView(checkBox);
        }
        binding.btnSubmit.setOnClickListener(this);
        AnalyticsUtils.logPage(getApplicationContext(), "Booking Review");
    }

    private void onCustomeRatingChanged(int rating) {
        // A negative rating is treated as 0, which clears the label and disables submit.
        if(rating < 0) {
            rating = 0;
        }
        binding.tvTellUsWhy2.setVisibility(View.GONE);
        // For example, 3 stars gives ratingValues[2], the average label, and the heading shows 3
        // in the tell-us-why string.
        binding.tvRatingValue.setText(rating > 0 ? ratingValues[rating - 1] : "");
        binding.tvTellUsWhy2.setVisibility(View.VISIBLE);
        binding.tvTellUsWhy.setVisibility(View.GONE);
        binding.tvTellUsWhy2.setText(getString(R.string.tell_us_why_x_stars, String.valueOf(rating)));
        // With 1 to 3 stars, at least one reason must be checked. With 4 or 5 stars, the free-text
        // box appears and submit is enabled at once. 0 disables submit.
        if (rating > 0 && rating < 4) {
            binding.lyt5tarQuestion.setVisibility(View.GONE);
            binding.lytReviewReasonSection.setVisibility(View.VISIBLE);
            binding.etOther2.setVisibility(View.GONE);
            // For 1 to 3 stars, completeness depends on the reasons already checked, so going from
            // 5 stars to 2 with no box ticked disables submit.
            updateReviewState();
        } else if (rating > 3) {
            binding.etOther2.setVisibility(View.VISIBLE);
            binding.lyt5tarQuestion.setVisibility(View.GONE);
            binding.lytReviewReasonSection.setVisibility(View.GONE);
            setReviewComplete(true);
        } else {
            setReviewComplete(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through goBack, so a caller that started this screen normally
        // receives the result extras.
        goBack();
        setTransition(R.anim.slide_in_left);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                // An incomplete review only shows a toast; nothing is sent.
                if(isReviewComplete) {
                    submitReview();
                } else {
                    showToast(R.string.please_complete_review);
                }
                break;
        }
    }

    /**
     * submit review API
     */
    public void submitReview() {
        // The comment is built first because it reads the current views.
        setComments();
        CUtils.hideKeyboard(this, getCurrentFocus());
        RequestUpdateZohoBooking requestUpdateZohoBooking = new RequestUpdateZohoBooking(lead_id);
        Map<String, String> data = new HashMap<>();
        // The rating and the comment are both passed as strings in the request arguments.
        data.put("Customer Rating", String.valueOf(CUtils.getInt(binding.ratingBar.getRating())));
        data.put("Rating Comments",comments);
        requestUpdateZohoBooking.setRequestArguments(data);
        showWaitDialog();
        requestUpdateZohoBooking.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                // A non-null outcome counts as success; the thank-you message replaces the submit
                // button, so the review cannot be sent again from this screen.
                if (outcome != null) {
                    showMessage(getString(R.string.reviews_title_thankyou), getString(R.string.reviews_message_thankyou));
                    isReviewed = true;
                    Preferences.update("RATING",CUtils.getInt(binding.ratingBar.getRating()));
                    // A stored count of -1 is replaced by 2, and any other count is incremented;
                    // the prompt is considered only when the new count is even, so 3 becomes 4 and
                    // can prompt, while 4 becomes 5 and does not.
                    if (Preferences.getInt("NO_OF_TOTAL_RATINGS") != -1) {
                        Preferences.update("NO_OF_TOTAL_RATINGS", Preferences.getInt("NO_OF_TOTAL_RATINGS") + 1);
                    }
                    else {
                        Preferences.update("NO_OF_TOTAL_RATINGS", 2);
                    }
                    if (Preferences.getInt("NO_OF_TOTAL_RATINGS") % 2 == 0) {
                        // The prompt also needs the rating just saved to be 4 or more and RATED to
                        // be still false.
                        if(Preferences.getInt("RATING") >= 4 && !Preferences.getBoolean("RATED"))
                            rateUs(ReviewLWActivity.this);
                    }
                } else {
                    showAlert(getString(R.string.uh_oh), getString(R.string.review_failed));
                }
            }
        });
    }

    /**
     * Static, so any context can show it. Sure and Don't ask again both set RATED, which stops
     * later prompts, while Later leaves it unchanged; the dialog is not cancelable, so one of the
     * three buttons closes it.
     */
    public static void rateUs(Context context) {
        final Context dialogContext = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setTitle(R.string.rate_us);
        builder.setMessage(R.string.would_you_please_rate);
        builder.setPositiveButton(R.string.sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.update("RATED",true);
                        Misc.launchPlayStoreApp(dialogContext);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(R.string.later,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setNeutralButton(R.string.dont_ask_again,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.update("RATED",true);
                        dialog.dismiss();
                    }
                });

        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void goBack() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // For a VIEW intent, a new task with the parent stack is started and no result is set.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            Intent intent = new Intent();
            // IS_REVIEWED is true only after a successful submit on this screen; RATING goes back
            // as a string even when it is "0".
            intent.putExtra("IS_REVIEWED", isReviewed);
            intent.putExtra("RATING", String.valueOf(CUtils.getInt(binding.ratingBar.getRating())));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * shows a message in place of the submit button
     * @param title
     * @param message
     */
    public void showMessage(String title, String message) {
        binding.btnSubmit.setVisibility(View.GONE);
        binding.tvMessageTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.lytMessage.setVisibility(View.VISIBLE);
    }

    public boolean isReviewComplete() {
        return isReviewComplete;
    }

    public void setReviewComplete(boolean reviewComplete) {
        isReviewComplete = reviewComplete;
        CUtils.enableButton(binding.btnSubmit, reviewComplete);
    }

    /**
     * Counts the checked reason boxes; one or more enables submit, and none disables it.
     */
    public void updateReviewState() {
        int count = 0;
        for (int i = 0; i < binding.lytReasons.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) binding.lytReasons.getChildAt(i);
            if (checkBox.isChecked()) {
                count++;
            }
        }
        setReviewComplete(count > 0);
    }

    /**
     * With 4 or 5 stars, the comment is the etOther2 text. Otherwise the checked reasons are joined
     * with " | ", so "The service was slow" alone gives "The service was slow | ". If Other is
     * checked, the etOther text is appended after the separator.
     */
    public void setComments() {
        // Nothing is assigned while the review is incomplete, so comments keeps its earlier value.
        if(isReviewComplete) {
            int rating = CUtils.getInt(binding.ratingBar.getRating());
            String comment = "";
                if(rating > 3) {
                    comments = "";
                    comments = binding.etOther2.getText().toString();
                } else {
                        // Two checked reasons, late and slow, give "The service team was late |
                        // The service was slow | ".
                        for (int i = 0; i < binding.lytReasons.getChildCount()-1; i++) {
                            if (((CheckBox) binding.lytReasons.getChildAt(i)).isChecked()) {
                                comment = comment + ((CheckBox) binding.lytReasons.getChildAt(i)).getText().toString() + " | ";
                            }
                        }
                    comments = ((CheckBox) binding.lytReasons.getChildAt(binding.lytReasons.getChildCount()-1)).isChecked()? comment + binding.etOther.getText().toString() : comment;
                }
        }
    }
}
