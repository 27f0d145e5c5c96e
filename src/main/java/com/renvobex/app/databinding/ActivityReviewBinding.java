/*
 * Holds typed references to the views of the activity_review layout, 24 in all, and offers static
 * factories that inflate the layout or attach to an existing view tree. Each overload without a
 * component argument forwards to its sibling with DataBindingUtil's default component. The inflate
 * paths end in inflateInternal and the bind path ends in ViewDataBinding's bind, both keyed by
 * R.layout.activity_review, which yields the concrete subclass. The layout exposes two rating
 * views (a JRatingBar and a platform RatingBar), two EditTexts and a RadioGroup with two
 * RadioButtons, all as final public fields.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.JRatingBar;

public abstract class ActivityReviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etOther2;

  @NonNull
  public final ImageButton home;

  /**
   * A custom JRatingBar, held apart from the platform ratingBar field below; callers must pick the
   * right one.
   */
  @NonNull
  public final JRatingBar jRatingBar;

  @NonNull
  public final LinearLayout lyt5tarQuestion;

  @NonNull
  public final RelativeLayout lytMessage;

  @NonNull
  public final LinearLayout lytReasons;

  @NonNull
  public final LinearLayout lytReviewReasonSection;

  @NonNull
  public final LinearLayout lytReviews;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgBookAgain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvRatingValue;

  @NonNull
  public final TextView tvTellUsWhy;

  @NonNull
  public final TextView tvTellUsWhy2;

  /**
   * The subclass fills this argument list by casting slots of its bindings array, so the parameter
   * order is a contract. Several parameters share a type: EditText twice, RadioButton twice,
   * LinearLayout four times and TextView seven times. A swap among those would compile but attach
   * the wrong view to a field.
   */
  protected ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, Button btnSubmit, EditText etOther, EditText etOther2,
      ImageButton home, JRatingBar jRatingBar, LinearLayout lyt5tarQuestion,
      RelativeLayout lytMessage, LinearLayout lytReasons, LinearLayout lytReviewReasonSection,
      LinearLayout lytReviews, RatingBar ratingBar, RadioButton rbNo, RadioButton rbYes,
      RadioGroup rgBookAgain, NestedScrollView scrollView, TextView summary, TextView title,
      TextView tvHeading, TextView tvMessage, TextView tvMessageTitle, TextView tvRatingValue,
      TextView tvTellUsWhy, TextView tvTellUsWhy2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSubmit = btnSubmit;
    this.etOther = etOther;
    this.etOther2 = etOther2;
    this.home = home;
    this.jRatingBar = jRatingBar;
    this.lyt5tarQuestion = lyt5tarQuestion;
    this.lytMessage = lytMessage;
    this.lytReasons = lytReasons;
    this.lytReviewReasonSection = lytReviewReasonSection;
    this.lytReviews = lytReviews;
    this.ratingBar = ratingBar;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgBookAgain = rgBookAgain;
    this.scrollView = scrollView;
    this.summary = summary;
    this.title = title;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvRatingValue = tvRatingValue;
    this.tvTellUsWhy = tvTellUsWhy;
    this.tvTellUsWhy2 = tvTellUsWhy2;
  }

  /**
   * With attachToRoot false, root only contributes layout params. With true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_review and returns the binding for its root view. The type
    // argument sets the return type.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root's layout params are not resolved against any
   * parent.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag match the no-parent behaviour described for the public overload
    // above.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  /**
   * view should be the root of an activity_review tree, because the lookup is keyed by that layout
   * id.
   */
  public static ActivityReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (ActivityReviewBinding)bind(component, view, R.layout.activity_review);
  }
}
