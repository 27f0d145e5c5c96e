/*
 * Gives typed, non-null access to the thirteen id'd views of the activity_quote_detail layout: ten
 * TextViews, an ImageView (home), a RatingBar and a plain View (separator). The inflate overloads
 * build the layout and the bind overloads wrap one already inflated. Each returns a concrete
 * subclass whose constructor sets every final field once. Screen code then fills the views through
 * these fields, since nothing here binds data to them.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of activity_quote_detail and has no bindable variables.
 */
public abstract class ActivityQuoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TextView lblAbout;

  @NonNull
  public final TextView lblAddtionalDetails;

  /**
   * Kept apart from tvRating; nothing in this class keeps the bar and the text in step.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Only View methods are reachable on this field without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddtionalDetails;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviews;

  /**
   * Several arguments share the TextView type, so passing two of them in swapped order compiles
   * yet wires the wrong view. Subclasses must follow this field-name order.
   */
  protected ActivityQuoteDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCall, TextView btnEmail, ImageView home, TextView lblAbout,
      TextView lblAddtionalDetails, RatingBar ratingBar, View separator, TextView tvAbout,
      TextView tvAddtionalDetails, TextView tvCompany, TextView tvPrice, TextView tvRating,
      TextView tvReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.home = home;
    this.lblAbout = lblAbout;
    this.lblAddtionalDetails = lblAddtionalDetails;
    this.ratingBar = ratingBar;
    this.separator = separator;
    this.tvAbout = tvAbout;
    this.tvAddtionalDetails = tvAddtionalDetails;
    this.tvCompany = tvCompany;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvReviews = tvReviews;
  }

  @NonNull
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root. False only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuoteDetailBinding>inflateInternal(inflater, R.layout.activity_quote_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuoteDetailBinding>inflateInternal(inflater, R.layout.activity_quote_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_quote_detail, using the default component.
   */
  public static ActivityQuoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuoteDetailBinding)bind(component, view, R.layout.activity_quote_detail);
  }
}
