/*
 * Gives typed access to the no_jobs_list_item layout and its one id'd TextView. Each inflate
 * overload ends in inflateInternal with that layout id, and each bind overload in
 * ViewDataBinding.bind; the shorter overloads only add DataBindingUtil's default component, which
 * is null unless one was set.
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

public abstract class NoJobsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSomethingElse;

  /**
   * The subclass passes the view it found for tvSomethingElse, held in a final field for the
   * binding's whole life.
   */
  protected NoJobsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSomethingElse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSomethingElse = tvSomethingElse;
  }

  @NonNull
  public static NoJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list's parent with attachToRoot false so the root's XML layout params are resolved
    // against it without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoJobsListItemBinding>inflateInternal(inflater, R.layout.no_jobs_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoJobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied.
    return ViewDataBinding.<NoJobsListItemBinding>inflateInternal(inflater, R.layout.no_jobs_list_item, null, false, component);
  }

  public static NoJobsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoJobsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoJobsListItemBinding)bind(component, view, R.layout.no_jobs_list_item);
  }
}
