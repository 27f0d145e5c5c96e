/*
 * Opens a container screen that hosts a booking summary fragment supplied by the caller, and
 * passes card and booking actions from child screens back to that fragment. Each start overload
 * packs the booking flags into intent extras, stores the fragment in a static field, launches the
 * activity and picks the enter animation. onCreate then adds that stored fragment. showAddCC,
 * confirmBooking, setCreditCard, clearSummaryList and isSubscription all cast the stored fragment
 * to SummaryFragment, so callers are expected to pass one.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.ResponsePaintingPrice;
import com.renvobex.app.fragments.SummaryFragment;
import com.renvobex.app.fragments.redesign.AddCardFragmentRedesign;

public class BookingSummaryActivity extends BaseActivity {

  /**
   * Shared by every instance: onCreate adds whichever fragment the most recent start call stored,
   * so a start call has to come before the activity is created.
   */
  private static Fragment summaryFragment;

  /**
   * Launches without price extras. The enter animation slides up from the bottom when
   * showSummaryOnly is true and in from the right otherwise, and the other overloads make the same
   * choice.
   */
  public static void start(Activity from,
                           boolean complete,
                           int service,
                           String appsflyer,
                           Fragment summaryFragment,
                           boolean showSummaryOnly) {
    Intent starter = new Intent(from, BookingSummaryActivity.class);
    starter.putExtra("IS_BOOKING_COMPLETE", complete);
    starter.putExtra("SERVICE", service);
    starter.putExtra("APPSFLYER_EVENT", appsflyer);
    starter.putExtra("SHOW_SUMMARY_ONLY", showSummaryOnly);

    BookingSummaryActivity.summaryFragment = summaryFragment;

    from.startActivity(starter);
    setTransition(from, showSummaryOnly ? R.anim.slide_in_from_bottom : R.anim.slide_in_right);
  }

  /**
   * Carries both the price object and its formatted text. The activity is launched only when price
   * is non-null, but the fragment is stored and the transition is requested whether or not it
   * launches.
   */
  public static void start(Activity from,
                           boolean complete,
                           int service,
                           ResponsePaintingPrice price,
                           String formattedPrice,
                           String appsflyer,
                           Fragment summaryFragment,
                           boolean showSummaryOnly) {
    Intent starter = new Intent(from, BookingSummaryActivity.class);
    starter.putExtra("IS_BOOKING_COMPLETE", complete);
    starter.putExtra("SERVICE", service);
    starter.putExtra("APPSFLYER_EVENT", appsflyer);
    starter.putExtra("PRICE_DETAILS", price);
    starter.putExtra("PRICE", formattedPrice);
    starter.putExtra("SHOW_SUMMARY_ONLY", showSummaryOnly);

    BookingSummaryActivity.summaryFragment = summaryFragment;

    if(price != null)
      from.startActivity(starter);

    setTransition(from, showSummaryOnly ? R.anim.slide_in_from_bottom : R.anim.slide_in_right);
  }

  public static void start(Activity from,
                           boolean complete,
                           int service,
                           String formattedPrice,
                           String appsflyer,
                           Fragment summaryFragment,
                           boolean showSummaryOnly) {
    Intent starter = new Intent(from, BookingSummaryActivity.class);
    starter.putExtra("IS_BOOKING_COMPLETE", complete);
    starter.putExtra("SERVICE", service);
    starter.putExtra("APPSFLYER_EVENT", appsflyer);
    starter.putExtra("PRICE", formattedPrice);
    starter.putExtra("SHOW_SUMMARY_ONLY", showSummaryOnly);

    BookingSummaryActivity.summaryFragment = summaryFragment;

    from.startActivity(starter);

    setTransition(from, showSummaryOnly ? R.anim.slide_in_from_bottom : R.anim.slide_in_right);
  }

  /**
   * Same extras as the formatted-price overload, plus an ADDITIONAL_CHARGES int.
   */
  public static void start(Activity from,
                           boolean complete,
                           int service,
                           String formattedPrice,
                           String appflyer,
                           Fragment summaryFragment,
                           boolean showSummaryOnly,
                           int additionalCharges) {
    Intent starter = new Intent(from, BookingSummaryActivity.class);
    starter.putExtra("IS_BOOKING_COMPLETE", complete);
    starter.putExtra("SERVICE", service);
    starter.putExtra("APPSFLYER_EVENT", appflyer);
    starter.putExtra("PRICE", formattedPrice);
    starter.putExtra("SHOW_SUMMARY_ONLY", showSummaryOnly);
    starter.putExtra("ADDITIONAL_CHARGES", additionalCharges);

    BookingSummaryActivity.summaryFragment = summaryFragment;

    from.startActivity(starter);

    setTransition(from, showSummaryOnly ? R.anim.slide_in_from_bottom : R.anim.slide_in_right);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    // The fragment comes from the static field, not from the intent or the saved state.
    addFragment(summaryFragment);
  }

  /**
   * The exit animation depends on IS_BOOKING_COMPLETE: true slides out to the right, while false
   * or a missing extra slides out to the bottom.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.fade_in,
                              getIntent().getBooleanExtra("IS_BOOKING_COMPLETE", false)
                              ? android.R.anim.slide_out_right
                              : R.anim.slide_out_to_bottom);
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  /**
   * Empties the summary fragment's list first, then replaces the fragment with an add-card screen
   * created by newInstance(true).
   */
  public void showAddCC() {
    clearSummaryList();
    replaceFragment(AddCardFragmentRedesign.newInstance(true), true);
  }

  /**
   * Forwards to the stored fragment, which must be a SummaryFragment or the cast throws
   * ClassCastException; the methods below rely on the same cast.
   */
  public void confirmBooking() {
    ((SummaryFragment)summaryFragment).confirmBooking();
  }

  /**
   * Hands the chosen card to the summary fragment's updateCCInfo.
   */
  public void setCreditCard(CreditCard card) {
    ((SummaryFragment)summaryFragment).updateCCInfo(card);
  }

  public void clearSummaryList() {
    ((SummaryFragment)summaryFragment).clearSummaryList();
  }

  public boolean isSubscription() {
    return ((SummaryFragment)summaryFragment).isSubscription();
  }
}
