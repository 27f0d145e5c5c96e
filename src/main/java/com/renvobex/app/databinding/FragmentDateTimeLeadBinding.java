/*
 * Gives typed access to three views of fragment_date_time_lead: a JCalendarView, a LinearLayout
 * lytTime and a RecyclerView rvHourSlots. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view of the same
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

/**
 * Holds the id'd views of fragment_date_time_lead and has no bindable variables.
 */
public abstract class FragmentDateTimeLeadBinding extends ViewDataBinding {
  @NonNull
  public final JCalendarView jCalendarView;

  @NonNull
  public final LinearLayout lytTime;

  @NonNull
  public final RecyclerView rvHourSlots;

  /**
   * _localFieldCount sizes the superclass's table of observed fields. With no variables, the
   * subclass passes 0.
   */
  protected FragmentDateTimeLeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JCalendarView jCalendarView, LinearLayout lytTime,
      RecyclerView rvHourSlots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jCalendarView = jCalendarView;
    this.lytTime = lytTime;
    this.rvHourSlots = rvHourSlots;
  }

  @NonNull
  public static FragmentDateTimeLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDateTimeLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component held by DataBindingUtil is used, so any
    // default set there also applies to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimeLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, nothing is attached and no parent layout parameters apply, whatever
    // attachToRoot says. When root is given, attachToRoot alone decides whether the view is added
    // to it.
    return ViewDataBinding.<FragmentDateTimeLeadBinding>inflateInternal(inflater, R.layout.fragment_date_time_lead, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimeLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDateTimeLeadBinding>inflateInternal(inflater, R.layout.fragment_date_time_lead, null, false, component);
  }

  public static FragmentDateTimeLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateTimeLeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDateTimeLeadBinding)bind(component, view, R.layout.fragment_date_time_lead);
  }
}
