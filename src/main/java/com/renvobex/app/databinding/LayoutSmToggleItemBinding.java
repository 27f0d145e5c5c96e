/*
 * Declares the toggle item layout's container LinearLayout and its text view as public final
 * fields. It also gives static factories to inflate the layout or bind a view that is already
 * inflated. Overloads without a component look up DataBindingUtil's default component and forward
 * to the deprecated overloads, which call ViewDataBinding with this layout's resource id.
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

public abstract class LayoutSmToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvText;

  /**
   * Views arrive from the subclass in this order: the container, then the text view.
   */
  protected LayoutSmToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutSmToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmToggleItemBinding>inflateInternal(inflater, R.layout.layout_sm_toggle_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller places the returned root.
    return ViewDataBinding.<LayoutSmToggleItemBinding>inflateInternal(inflater, R.layout.layout_sm_toggle_item, null, false, component);
  }

  public static LayoutSmToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmToggleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutSmToggleItemBinding)bind(component, view, R.layout.layout_sm_toggle_item);
  }
}
