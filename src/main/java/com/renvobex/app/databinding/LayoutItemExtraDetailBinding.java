/*
 * Gives typed access to the extra-detail item layout: its root LinearLayout as parentLayout, plus
 * two TextViews for the price and its label. All inflate and bind overloads resolve through data
 * binding's inflateInternal or bind with R.layout.layout_item_extra_detail. When no component is
 * given, they default it to DataBindingUtil.getDefaultComponent(). The generated subclass supplies
 * the views through the protected constructor.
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

public abstract class LayoutItemExtraDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * parentLayout receives the binding root itself, so changes to it affect the whole item view.
   */
  protected LayoutItemExtraDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parentLayout, TextView tvPrice, TextView tvPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
  }

  @NonNull
  public static LayoutItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<LayoutItemExtraDetailBinding>inflateInternal(inflater, R.layout.layout_item_extra_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemExtraDetailBinding>inflateInternal(inflater, R.layout.layout_item_extra_detail, null, false, component);
  }

  public static LayoutItemExtraDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemExtraDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutItemExtraDetailBinding)bind(component, view, R.layout.layout_item_extra_detail);
  }
}
