/*
 * Exposes the views of j_calendar_day_item as public final fields: the linear layout at its root,
 * a progress bar and three text views. The inflate overloads build the layout from its resource,
 * and the bind overloads wrap a view that already holds it. Each overload forwards
 * DataBindingUtil's default component when none is given. The constructor only stores the
 * references that the concrete subclass has resolved from the view tree.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for j_calendar_day_item: one field per view with an id.
 */
public abstract class JCalendarDayItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvTimeSurcharge;

  /**
   * Parameters follow alphabetical field order, not the layout's order. The subclass therefore
   * passes slot 0 as parentLayout, slot 4 as progress, and slot 2 before slot 1 for tvDate and
   * tvDayName.
   */
  protected JCalendarDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, ProgressBar progress, TextView tvDate, TextView tvDayName,
      TextView tvTimeSurcharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.progress = progress;
    this.tvDate = tvDate;
    this.tvDayName = tvDayName;
    this.tvTimeSurcharge = tvTimeSurcharge;
  }

  @NonNull
  public static JCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates a day item into this binding type. When attachToRoot is false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<JCalendarDayItemBinding>inflateInternal(inflater, R.layout.j_calendar_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static JCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<JCalendarDayItemBinding>inflateInternal(inflater, R.layout.j_calendar_day_item, null, false, component);
  }

  public static JCalendarDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JCalendarDayItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from j_calendar_day_item.
    return (JCalendarDayItemBinding)bind(component, view, R.layout.j_calendar_day_item);
  }
}
