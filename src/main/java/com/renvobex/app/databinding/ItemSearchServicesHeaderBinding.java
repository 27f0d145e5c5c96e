/*
 * Abstract binding for the search services header item, exposing a single name text view as a
 * final field. The inflate overloads inflate R.layout.item_search_services_header through
 * ViewDataBinding.inflateInternal and return its binding, and bind wraps an already inflated view.
 * Overloads without a component parameter use DataBindingUtil's default component.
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

/**
 * Binding for item_search_services_header: one field per view with an id.
 */
public abstract class ItemSearchServicesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The subclass finds tvName and passes it here, and it is stored once.
   */
  protected ItemSearchServicesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSearchServicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchServicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServicesHeaderBinding>inflateInternal(inflater, R.layout.item_search_services_header, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the new view stays unattached and its root layout params are
   * not resolved against a container.
   */
  @NonNull
  public static ItemSearchServicesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchServicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServicesHeaderBinding>inflateInternal(inflater, R.layout.item_search_services_header, null, false, component);
  }

  /**
   * The cast expects the view's binding to be for item_search_services_header.
   */
  public static ItemSearchServicesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchServicesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchServicesHeaderBinding)bind(component, view, R.layout.item_search_services_header);
  }
}
