/*
 * Binding for R.layout.layout_null_view that exposes no view fields, only the binding itself and
 * its root. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated forms. Those forms call ViewDataBinding.inflateInternal or bind with this
 * layout's id.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutNullViewBinding extends ViewDataBinding {
  /**
   * Takes no views because the layout has no views with ids; the subclass keeps the root itself.
   */
  protected LayoutNullViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNullViewBinding>inflateInternal(inflater, R.layout.layout_null_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to take layout params from.
    return ViewDataBinding.<LayoutNullViewBinding>inflateInternal(inflater, R.layout.layout_null_view, null, false, component);
  }

  public static LayoutNullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNullViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNullViewBinding)bind(component, view, R.layout.layout_null_view);
  }
}
