/*
 * Gives typed access to four views of fragment_date_time_redesign: an SMHorizontalCalendar, a
 * JCalendarView, a LinearLayout lytTime and a RecyclerView rvHourSlots. Inflation always passes
 * that layout id to ViewDataBinding.inflateInternal, and bind wraps an existing view of the same
 * layout. The concrete subclass fills the final fields through the protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.JCalendarView;
import com.renvobex.app.views.SMHorizontalCalendar;

/**
 * Holds the id'd views of fragment_date_time_redesign and has no bindable variables.
 */
public abstract class FragmentDateTimeRedesignBinding extends ViewDataBinding {
  /**
   * Like FragmentDateTimeLeadBinding, this binding exposes jCalendarView, lytTime and rvHourSlots,
   * and it adds smCalendarView.
   */
  @NonNull
  public final JCalendarView jCalendarView;

  @NonNull
  public final LinearLayout lytTime;

  @NonNull
  public final RecyclerView rvHourSlots;

  @NonNull
  public final SMHorizontalCalendar smCalendarView;

  /**
   * smCalendarView comes last here, although it is slot 1 in the subclass's id table. The
   * constructor matches views by argument position, not by slot.
   */
  protected FragmentDateTimeRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JCalendarView jCalendarView, LinearLayout lytTime,
      RecyclerView rvHourSlots, SMHorizontalCalendar smCalendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jCalendarView = jCalendarView;
    this.lytTime = lytTime;
    this.rvHourSlots = rvHourSlots;
    this.smCalendarView = smCalendarView;
  }

  @NonNull
  public static FragmentDateTimeRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDateTimeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for the resulting view, typed by
    // the explicit type argument.
    return ViewDataBinding.<FragmentDateTimeRedesignBinding>inflateInternal(inflater, R.layout.fragment_date_time_redesign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDateTimeRedesignBinding>inflateInternal(inflater, R.layout.fragment_date_time_redesign, null, false, component);
  }

  public static FragmentDateTimeRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateTimeRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given layout id to look up the binding for view. The cast assumes that view was
    // inflated from this layout.
    return (FragmentDateTimeRedesignBinding)bind(component, view, R.layout.fragment_date_time_redesign);
  }
}
