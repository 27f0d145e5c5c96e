/*
 * Exposes the two buttons and two texts of the bs_rating_book_again layout as typed fields, with
 * no bindable variables. Every inflate overload ends in inflateInternal with that layout id, the
 * shorter ones supplying DataBindingUtil's default component, while the bind overloads wrap a view
 * that already holds this layout.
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

/**
 * Holds the id'd views of bs_rating_book_again and has no bindable variables.
 */
public abstract class BsRatingBookAgainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvMessage;

  /**
   * The four views arrive already found and cast, so the fields are set once and never reassigned.
   */
  protected BsRatingBookAgainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, TextView btnYes, TextView tvHead, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvHead = tvHead;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static BsRatingBookAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsRatingBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params for the inflated root; with attachToRoot true
    // the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsRatingBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsRatingBookAgainBinding>inflateInternal(inflater, R.layout.bs_rating_book_again, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BsRatingBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsRatingBookAgainBinding>inflateInternal(inflater, R.layout.bs_rating_book_again, null, false, component);
  }

  public static BsRatingBookAgainBinding bind(@NonNull View view) {
    // Expects a view inflated from bs_rating_book_again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsRatingBookAgainBinding bind(@NonNull View view, @Nullable Object component) {
    return (BsRatingBookAgainBinding)bind(component, view, R.layout.bs_rating_book_again);
  }
}
