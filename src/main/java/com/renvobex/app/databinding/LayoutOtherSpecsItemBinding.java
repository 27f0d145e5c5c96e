/*
 * Exposes the two TextViews of the other specs item layout, a heading and a designation. The
 * binding is created by inflating R.layout.layout_other_specs_item or by binding to a view already
 * built from it. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that call
 * ViewDataBinding.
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

public abstract class LayoutOtherSpecsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvHeading;

  /**
   * The subclass passes tvDesignation from slot 2 and tvHeading from slot 1, matching this
   * parameter order.
   */
  protected LayoutOtherSpecsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesignation, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesignation = tvDesignation;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static LayoutOtherSpecsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOtherSpecsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the item is also added to root.
    return ViewDataBinding.<LayoutOtherSpecsItemBinding>inflateInternal(inflater, R.layout.layout_other_specs_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtherSpecsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOtherSpecsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root layout params from the layout file are not applied.
    return ViewDataBinding.<LayoutOtherSpecsItemBinding>inflateInternal(inflater, R.layout.layout_other_specs_item, null, false, component);
  }

  public static LayoutOtherSpecsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtherSpecsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOtherSpecsItemBinding)bind(component, view, R.layout.layout_other_specs_item);
  }
}
