/*
 * Gives a typed handle on an inflated item_supported_half_screen, where only the root view is
 * reachable, through getRoot. The inflate overloads build the views from the layout resource, and
 * the bind overloads wrap a view that already holds it. Overloads without a component argument
 * pass DataBindingUtil's default binding component to their counterparts. The constructor only
 * forwards to ViewDataBinding, as no view fields exist to store.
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
 * Binding for item_supported_half_screen. No view in the layout has an id, so only the root is
 * reachable.
 */
public abstract class ItemSupportedHalfScreenBinding extends ViewDataBinding {
  protected ItemSupportedHalfScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSupportedHalfScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSupportedHalfScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters for the new root; with
    // true, the root is added to it.
    return ViewDataBinding.<ItemSupportedHalfScreenBinding>inflateInternal(inflater, R.layout.item_supported_half_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSupportedHalfScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSupportedHalfScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ItemSupportedHalfScreenBinding>inflateInternal(inflater, R.layout.item_supported_half_screen, null, false, component);
  }

  public static ItemSupportedHalfScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupportedHalfScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_supported_half_screen.
    return (ItemSupportedHalfScreenBinding)bind(component, view, R.layout.item_supported_half_screen);
  }
}
