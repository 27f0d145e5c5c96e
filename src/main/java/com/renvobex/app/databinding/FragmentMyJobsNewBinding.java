/*
 * Declares typed handles for the views of the my-jobs layout, one bindable integer tab, and static
 * entry points that either inflate fragment_my_jobs_new or wrap a view already inflated from it. A
 * concrete subclass supplies setTab and the redraw logic. Callers get an instance from inflate or
 * bind, then call setTab to choose which booking tab is drawn as selected. Every view field is
 * final and is set once in the constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renvobex.app.R;

public abstract class FragmentMyJobsNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout lytBookingTabs;

  @NonNull
  public final LinearLayout lytHeaderContent;

  @NonNull
  public final LinearLayout tabUpcomingBookings;

  @NonNull
  public final LinearLayout tabhistoryBookings;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final ViewPager vpBookings;

  /**
   * Tab index that the subclass reads when it redraws. In FragmentMyJobsNewBindingImpl, 0 selects
   * the upcoming tab and 1 selects the history tab; any other value leaves both unselected.
   */
  @Bindable
  protected int mTab;

  /**
   * The views arrive already looked up by the subclass, in exactly this parameter order. Several
   * parameters share the type LinearLayout, so swapping two of them would still compile but would
   * wire the wrong view to a field.
   */
  protected FragmentMyJobsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, LinearLayout header, LinearLayout lytBookingTabs,
      LinearLayout lytHeaderContent, LinearLayout tabUpcomingBookings,
      LinearLayout tabhistoryBookings, TextView title, TextView tvDescription, TextView tvHello,
      ViewPager vpBookings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.header = header;
    this.lytBookingTabs = lytBookingTabs;
    this.lytHeaderContent = lytHeaderContent;
    this.tabUpcomingBookings = tabUpcomingBookings;
    this.tabhistoryBookings = tabhistoryBookings;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvHello = tvHello;
    this.vpBookings = vpBookings;
  }

  /**
   * In FragmentMyJobsNewBindingImpl this stores the value and schedules a redraw; it does not
   * redraw at once.
   */
  public abstract void setTab(int tab);

  public int getTab() {
    return mTab;
  }

  /**
   * Uses the default binding component. With attachToParent true, the inflated root is added to
   * parent; with false, parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyJobsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyJobsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyJobsNewBinding>inflateInternal(inflater, R.layout.fragment_my_jobs_new, parent, attachToParent, component);
  }

  /**
   * Passes a null parent, so the root's layout attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentMyJobsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyJobsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyJobsNewBinding>inflateInternal(inflater, R.layout.fragment_my_jobs_new, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_my_jobs_new instead of inflating a new
   * one.
   */
  public static FragmentMyJobsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyJobsNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyJobsNewBinding)bind(component, view, R.layout.fragment_my_jobs_new);
  }
}
