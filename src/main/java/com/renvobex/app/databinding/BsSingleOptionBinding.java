/*
 * Exposes the option list and two texts of the bs_single_option layout as typed fields, with no
 * bindable variables. The inflate overloads all route to inflateInternal with
 * R.layout.bs_single_option, adding the default component when none is given, and the bind
 * overloads attach this type to a view already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Holds the id'd views of bs_single_option and has no bindable variables.
 */
public abstract class BsSingleOptionBinding extends ViewDataBinding {
  /**
   * Holds only the RecyclerView reference; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvMessage;

  protected BsSingleOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOptions, TextView tvHead, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOptions = rvOptions;
    this.tvHead = tvHead;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static BsSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and must be attached
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsSingleOptionBinding>inflateInternal(inflater, R.layout.bs_single_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<BsSingleOptionBinding>inflateInternal(inflater, R.layout.bs_single_option, null, false, component);
  }

  public static BsSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsSingleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding made for R.layout.bs_single_option.
    return (BsSingleOptionBinding)bind(component, view, R.layout.bs_single_option);
  }
}
