/*
 * Declares the toggle-reg layout's two text views, tvText and tvTimeSurcharge, as public final
 * fields. It also gives static ways to inflate the layout or bind a view that is already inflated.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding with this layout's resource id.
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

public abstract class LayoutSmToggleRegBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeSurcharge;

  /**
   * The subclass passes tvText first and tvTimeSurcharge second, taken from its bindings array.
   */
  protected LayoutSmToggleRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText, TextView tvTimeSurcharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
    this.tvTimeSurcharge = tvTimeSurcharge;
  }

  @NonNull
  public static LayoutSmToggleRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmToggleRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmToggleRegBinding>inflateInternal(inflater, R.layout.layout_sm_toggle_reg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmToggleRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmToggleRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller places the returned root.
    return ViewDataBinding.<LayoutSmToggleRegBinding>inflateInternal(inflater, R.layout.layout_sm_toggle_reg, null, false, component);
  }

  public static LayoutSmToggleRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmToggleRegBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutSmToggleRegBinding)bind(component, view, R.layout.layout_sm_toggle_reg);
  }
}
