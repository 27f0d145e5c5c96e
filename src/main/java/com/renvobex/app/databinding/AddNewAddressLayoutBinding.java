/*
 * Binds the add_new_address_layout layout, which exposes no views as fields and no variables; the
 * type only carries the inflate and bind entry points. The inflate overloads build the layout and
 * the bind overloads wrap a view already inflated from it, each returning a concrete subclass.
 * Callers reach its views through getRoot.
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
 * Holds the id'd views of add_new_address_layout and has no bindable variables.
 */
public abstract class AddNewAddressLayoutBinding extends ViewDataBinding {
  /**
   * With no views to store, the constructor only hands its values to the base class.
   */
  protected AddNewAddressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddNewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only lends layout parameters unless attachToRoot is true, which also adds the new view to
   * it.
   */
  @NonNull
  public static AddNewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddNewAddressLayoutBinding>inflateInternal(inflater, R.layout.add_new_address_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddNewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddNewAddressLayoutBinding>inflateInternal(inflater, R.layout.add_new_address_layout, null, false, component);
  }

  /**
   * Takes the existing view instead of inflating a new one, with the default component.
   */
  public static AddNewAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddNewAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddNewAddressLayoutBinding)bind(component, view, R.layout.add_new_address_layout);
  }
}
