/*
 * Exposes the single RecyclerView of the hours bottom-sheet layout as rvHours. Every static
 * factory resolves to data binding's inflateInternal or bind for
 * R.layout.layout_hours_bottom_sheet. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The library builds the generated subclass, which supplies
 * rvHours through the protected constructor.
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

import com.renvobex.app.R;

public abstract class LayoutHoursBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHours;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. rvHours is stored
   * once and never reassigned.
   */
  protected LayoutHoursBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHours = rvHours;
  }

  @NonNull
  public static LayoutHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the new view. The view is added to root only if attachToRoot
    // is true.
    return ViewDataBinding.<LayoutHoursBottomSheetBinding>inflateInternal(inflater, R.layout.layout_hours_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHoursBottomSheetBinding>inflateInternal(inflater, R.layout.layout_hours_bottom_sheet, null, false, component);
  }

  public static LayoutHoursBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHoursBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view inflated from this layout, and the cast relies on that.
    return (LayoutHoursBottomSheetBinding)bind(component, view, R.layout.layout_hours_bottom_sheet);
  }
}
