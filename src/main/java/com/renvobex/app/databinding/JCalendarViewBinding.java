/*
 * Exposes the month-name text view and the recycler view of dates from j_calendar_view as public
 * final fields. The inflate overloads create the layout from its resource, and the bind overloads
 * attach to a view that already holds it. Each overload without a component argument forwards
 * DataBindingUtil's default binding component. The constructor stores the two references after the
 * base class records the root.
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
 * Binding for j_calendar_view: one field per view with an id.
 */
public abstract class JCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView monthName;

  @NonNull
  public final RecyclerView rvDates;

  /**
   * Only the two id-bearing views are parameters; the root is kept by the subclass instead.
   */
  protected JCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView monthName, RecyclerView rvDates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthName = monthName;
    this.rvDates = rvDates;
  }

  @NonNull
  public static JCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root joins the given parent or only takes layout parameters
    // from it.
    return ViewDataBinding.<JCalendarViewBinding>inflateInternal(inflater, R.layout.j_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static JCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<JCalendarViewBinding>inflateInternal(inflater, R.layout.j_calendar_view, null, false, component);
  }

  public static JCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JCalendarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds j_calendar_view content.
    return (JCalendarViewBinding)bind(component, view, R.layout.j_calendar_view);
  }
}
