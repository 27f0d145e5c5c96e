/*
 * Abstract binding for the search services child item, exposing its banner image, outer
 * LinearLayout and name text view as final fields. The static inflate overloads inflate
 * R.layout.item_search_services_child through ViewDataBinding.inflateInternal and return its
 * binding, while bind wraps a view already inflated from that layout. Where no component is given,
 * DataBindingUtil's default component is used. The parentless overloads inflate with no parent and
 * without attaching.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_search_services_child: one field per view with an id.
 */
public abstract class ItemSearchServicesChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * In ItemSearchServicesChildBindingImpl this field holds the layout's root view itself, which is
   * slot 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Each field is assigned once from the views the subclass passes in.
   */
  protected ItemSearchServicesChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, LinearLayout parentLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.parentLayout = parentLayout;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSearchServicesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchServicesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServicesChildBinding>inflateInternal(inflater, R.layout.item_search_services_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchServicesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchServicesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServicesChildBinding>inflateInternal(inflater, R.layout.item_search_services_child, null, false, component);
  }

  /**
   * The view must come from item_search_services_child, since the result is cast to this type.
   */
  public static ItemSearchServicesChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchServicesChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchServicesChildBinding)bind(component, view, R.layout.item_search_services_child);
  }
}
