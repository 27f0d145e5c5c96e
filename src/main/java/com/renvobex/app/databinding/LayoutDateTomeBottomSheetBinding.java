/*
 * Abstract binding for layout_date_tome_bottom_sheet that exposes three views as public final
 * fields: btnContinue, rvHourSlots and smCalendarView, the last typed as the app's
 * SMHorizontalCalendar. The inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view through
 * ViewDataBinding.bind. Both are keyed by R.layout.layout_date_tome_bottom_sheet. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
import com.renvobex.app.views.SMHorizontalCalendar;

/**
 * Binding for layout_date_tome_bottom_sheet: one field per view with an id.
 */
public abstract class LayoutDateTomeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final RecyclerView rvHourSlots;

  /**
   * The field is typed as SMHorizontalCalendar, so the view behind this id must be that class or a
   * subclass. Otherwise the cast in the concrete binding throws.
   */
  @NonNull
  public final SMHorizontalCalendar smCalendarView;

  /**
   * The parameters follow alphabetical field order. A subclass has to pass each mapped view in
   * this position, regardless of where it sits in the layout.
   */
  protected LayoutDateTomeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContinue, RecyclerView rvHourSlots,
      SMHorizontalCalendar smCalendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.rvHourSlots = rvHourSlots;
    this.smCalendarView = smCalendarView;
  }

  @NonNull
  public static LayoutDateTomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted. The parent is used for layout params and is attached to
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDateTomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDateTomeBottomSheetBinding>inflateInternal(inflater, R.layout.layout_date_tome_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDateTomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the inflated root has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDateTomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDateTomeBottomSheetBinding>inflateInternal(inflater, R.layout.layout_date_tome_bottom_sheet, null, false, component);
  }

  public static LayoutDateTomeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateTomeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding for the view. The cast turns the
    // general result into this type.
    return (LayoutDateTomeBottomSheetBinding)bind(component, view, R.layout.layout_date_tome_bottom_sheet);
  }
}
