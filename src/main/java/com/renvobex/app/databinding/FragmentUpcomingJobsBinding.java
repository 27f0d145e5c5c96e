/*
 * Exposes the upcoming-jobs layout's SwipeRefreshLayout and RecyclerView as final fields. Static
 * factories either inflate fragment_upcoming_jobs or bind an existing view of it. The factories
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that call ViewDataBinding.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvobex.app.R;

/**
 * Binding for fragment_upcoming_jobs: one field per view with an id.
 */
public abstract class FragmentUpcomingJobsBinding extends ViewDataBinding {
  /**
   * Also the layout's root, because the subclass fills it from slot 0, so getRoot() and this field
   * return the same view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookings;

  /**
   * Takes the refresh layout before the list, in alphabetical order by id, and assigns each view
   * once.
   */
  protected FragmentUpcomingJobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView rvBookings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvBookings = rvBookings;
  }

  @NonNull
  public static FragmentUpcomingJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpcomingJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpcomingJobsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_jobs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpcomingJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpcomingJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved and the caller
    // must attach the root itself.
    return ViewDataBinding.<FragmentUpcomingJobsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_jobs, null, false, component);
  }

  public static FragmentUpcomingJobsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpcomingJobsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the protected three-argument ViewDataBinding.bind because the component is
    // passed first.
    return (FragmentUpcomingJobsBinding)bind(component, view, R.layout.fragment_upcoming_jobs);
  }
}
