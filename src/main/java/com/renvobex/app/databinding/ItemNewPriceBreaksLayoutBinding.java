/*
 * Holds the info icon and the key and value text views of item_new_price_breaks_layout, with
 * static factories that inflate the layout or bind a view built from it. Each factory ends in
 * either inflateInternal or ViewDataBinding.bind with the same layout id. Those that take no
 * component use DataBindingUtil's default. The subclass finds the three views and hands them to
 * the constructor, which keeps them in final fields.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_new_price_breaks_layout: one field per view with an id.
 */
public abstract class ItemNewPriceBreaksLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * The parameters arrive in the order ivInfo, tvKey, tvValue, and the subclass must pick its
   * array slots to match this order.
   */
  protected ItemNewPriceBreaksLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInfo, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemNewPriceBreaksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree joins root or only takes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewPriceBreaksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewPriceBreaksLayoutBinding>inflateInternal(inflater, R.layout.item_new_price_breaks_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewPriceBreaksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewPriceBreaksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewPriceBreaksLayoutBinding>inflateInternal(inflater, R.layout.item_new_price_breaks_layout, null, false, component);
  }

  public static ItemNewPriceBreaksLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewPriceBreaksLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the untyped bind is narrowed with a cast.
    return (ItemNewPriceBreaksLayoutBinding)bind(component, view, R.layout.item_new_price_breaks_layout);
  }
}
