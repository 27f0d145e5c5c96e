/*
 * Holds typed references to the views of the activity_review_redesign layout along with two layout
 * variables, a nullable Integer rating and a boolean other-selected flag. Static factories inflate
 * the layout or bind an existing tree, forwarding through DataBindingUtil's default component to
 * ViewDataBinding helpers keyed by R.layout.activity_review_redesign. The variables are stored in
 * protected fields that the getters read directly. Their setters are abstract, so storing a value
 * and any rebind it causes are left to the concrete subclass.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.JRatingBar;

public abstract class ActivityReviewRedesignBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton home;

  @NonNull
  public final JRatingBar jRatingBar;

  @NonNull
  public final ConstraintLayout lytMessage;

  @NonNull
  public final LinearLayout lytReasons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvRatingValue;

  @NonNull
  public final TextView tvTellUsWhy;

  @Bindable
  protected Integer mRating;

  /**
   * A primitive boolean, so getOtherSelected returns false until it is set.
   */
  @Bindable
  protected boolean mOtherSelected;

  /**
   * Parameter order is a contract with the subclass that casts its bindings array. Here lytMessage
   * is a ConstraintLayout, and guideline is a ConstraintLayout Guideline. Four TextView parameters
   * in a row are easy to mix up without a compile error.
   */
  protected ActivityReviewRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, Button btnSubmit, EditText etOther, Guideline guideline,
      ImageButton home, JRatingBar jRatingBar, ConstraintLayout lytMessage, LinearLayout lytReasons,
      NestedScrollView scrollView, TextView summary, TextView title, TextView tvMessage,
      TextView tvMessageTitle, TextView tvRatingValue, TextView tvTellUsWhy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSubmit = btnSubmit;
    this.etOther = etOther;
    this.guideline = guideline;
    this.home = home;
    this.jRatingBar = jRatingBar;
    this.lytMessage = lytMessage;
    this.lytReasons = lytReasons;
    this.scrollView = scrollView;
    this.summary = summary;
    this.title = title;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvRatingValue = tvRatingValue;
    this.tvTellUsWhy = tvTellUsWhy;
  }

  /**
   * Abstract, so storing the value and refreshing views happen only in the concrete subclass; this
   * class only reads mRating.
   */
  public abstract void setRating(@Nullable Integer rating);

  @Nullable
  public Integer getRating() {
    return mRating;
  }

  /**
   * Like setRating, the effect of this setter depends on the subclass; getOtherSelected simply
   * returns the stored field.
   */
  public abstract void setOtherSelected(boolean otherSelected);

  public boolean getOtherSelected() {
    return mOtherSelected;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the inflated tree is
   * also attached to it.
   */
  @NonNull
  public static ActivityReviewRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_review_redesign and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityReviewRedesignBinding>inflateInternal(inflater, R.layout.activity_review_redesign, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static ActivityReviewRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give the no-parent inflation used by the single-argument
    // overload.
    return ViewDataBinding.<ActivityReviewRedesignBinding>inflateInternal(inflater, R.layout.activity_review_redesign, null, false, component);
  }

  /**
   * view should be the root of an activity_review_redesign tree, since the lookup uses that layout
   * id.
   */
  public static ActivityReviewRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityReviewRedesignBinding)bind(component, view, R.layout.activity_review_redesign);
  }
}
