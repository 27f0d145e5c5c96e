/*
 * Holds typed references to the review layout's rating bar and heading. It offers two static ways
 * to get a binding: inflate builds a new view tree, and bind wraps a tree that is already
 * inflated. Every overload without a component argument supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one, so all paths end in
 * inflateInternal or ViewDataBinding.bind with layout_review_our_booking.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.JRatingBar;

public abstract class LayoutReviewOurBookingBinding extends ViewDataBinding {
  @NonNull
  public final JRatingBar jRatingBar;

  @NonNull
  public final TextView tvRateOurServiceHeading;

  /**
   * The concrete subclass calls this with views it has already found in the tree. It passes 0 as
   * _localFieldCount because nothing is observed.
   */
  protected LayoutReviewOurBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JRatingBar jRatingBar, TextView tvRateOurServiceHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jRatingBar = jRatingBar;
    this.tvRateOurServiceHeading = tvRateOurServiceHeading;
  }

  @NonNull
  public static LayoutReviewOurBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last installed, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewOurBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding. When attachToRoot is
    // false, root only supplies layout params.
    return ViewDataBinding.<LayoutReviewOurBookingBinding>inflateInternal(inflater, R.layout.layout_review_our_booking, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReviewOurBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewOurBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<LayoutReviewOurBookingBinding>inflateInternal(inflater, R.layout.layout_review_our_booking, null, false, component);
  }

  public static LayoutReviewOurBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReviewOurBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of layout_review_our_booking, so that the binding returned can
    // be cast to this type.
    return (LayoutReviewOurBookingBinding)bind(component, view, R.layout.layout_review_our_booking);
  }
}
