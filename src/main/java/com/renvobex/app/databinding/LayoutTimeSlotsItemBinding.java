/*
 * Exposes tvTime and tvTimeSurcharge from the layout_time_slots_item layout. Callers get an
 * instance either by inflating the layout, optionally into a parent, or by binding a view that
 * already came from it. Every route reaches ViewDataBinding with R.layout.layout_time_slots_item,
 * and the overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutTimeSlotsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSurcharge;

  /**
   * Takes the views in field-name order; the subclass reads them from its bindings array and casts
   * them before calling here.
   */
  protected LayoutTimeSlotsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvTimeSurcharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTimeSurcharge = tvTimeSurcharge;
  }

  @NonNull
  public static LayoutTimeSlotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) returns a binding whose root carries parent's
    // layout parameters but is not yet added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTimeSlotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTimeSlotsItemBinding>inflateInternal(inflater, R.layout.layout_time_slots_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTimeSlotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTimeSlotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach means the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutTimeSlotsItemBinding>inflateInternal(inflater, R.layout.layout_time_slots_item, null, false, component);
  }

  public static LayoutTimeSlotsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimeSlotsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding tied to view for this layout id, and casts it to the item
    // binding type.
    return (LayoutTimeSlotsItemBinding)bind(component, view, R.layout.layout_time_slots_item);
  }
}
