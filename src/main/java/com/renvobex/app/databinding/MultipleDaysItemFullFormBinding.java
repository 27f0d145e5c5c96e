/*
 * Exposes a LinearLayout, parentLayout, and a TextView, tvText, from the
 * multiple_days_item_full_form layout. Instances come either from inflating that layout through
 * ViewDataBinding.inflateInternal or from binding a view already inflated from it. Every overload
 * without a component argument forwards with DataBindingUtil's default component, so each pair
 * shares one code path.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class MultipleDaysItemFullFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvText;

  /**
   * Takes the views already cast by the subclass; _localFieldCount is the number of observable
   * fields it tracks, and the subclass passes 0.
   */
  protected MultipleDaysItemFullFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parentLayout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvText = tvText;
  }

  @NonNull
  public static MultipleDaysItemFullFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot and the view is returned
    // without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleDaysItemFullFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleDaysItemFullFormBinding>inflateInternal(inflater, R.layout.multiple_days_item_full_form, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleDaysItemFullFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleDaysItemFullFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container layout parameters are applied.
    return ViewDataBinding.<MultipleDaysItemFullFormBinding>inflateInternal(inflater, R.layout.multiple_days_item_full_form, null, false, component);
  }

  public static MultipleDaysItemFullFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleDaysItemFullFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding tied to view for this layout id and narrows it to this type.
    return (MultipleDaysItemFullFormBinding)bind(component, view, R.layout.multiple_days_item_full_form);
  }
}
