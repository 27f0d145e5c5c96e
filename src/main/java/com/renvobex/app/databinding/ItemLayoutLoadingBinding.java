/*
 * Declares the binding type for item_layout_loading, which exposes no view fields, along with the
 * static ways to get one. inflate builds the tree from R.layout.item_layout_loading with
 * inflateInternal, and bind wraps a tree already built. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on.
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

/**
 * Binding for item_layout_loading. No view in the layout has an id, so only the root is reachable.
 */
public abstract class ItemLayoutLoadingBinding extends ViewDataBinding {
  /**
   * Only the root and the field count go to the superclass, since there are no views to keep.
   */
  protected ItemLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutLoadingBinding>inflateInternal(inflater, R.layout.item_layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false build the tree detached.
    return ViewDataBinding.<ItemLayoutLoadingBinding>inflateInternal(inflater, R.layout.item_layout_loading, null, false, component);
  }

  public static ItemLayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // item_layout_loading is passed as the expected layout, and the base result is cast to this
    // type.
    return (ItemLayoutLoadingBinding)bind(component, view, R.layout.item_layout_loading);
  }
}
