/*
 * Holds the SKU item's title and promotional price text views, and supplies inflate and bind
 * factories for layout_sku_item. The overloads that take no component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated versions, which do the actual
 * inflating or binding.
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

public abstract class LayoutSkuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPromotionalPrice;

  @NonNull
  public final TextView tvSKUTitle;

  /**
   * The subclass supplies the two text views in field-name order, so the price comes before the
   * title.
   */
  protected LayoutSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPromotionalPrice, TextView tvSKUTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromotionalPrice = tvPromotionalPrice;
    this.tvSKUTitle = tvSKUTitle;
  }

  @NonNull
  public static LayoutSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through, along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_sku_item and returns its binding. When attachToRoot is false, root only
    // provides layout params.
    return ViewDataBinding.<LayoutSkuItemBinding>inflateInternal(inflater, R.layout.layout_sku_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the returned root is detached.
    return ViewDataBinding.<LayoutSkuItemBinding>inflateInternal(inflater, R.layout.layout_sku_item, null, false, component);
  }

  public static LayoutSkuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSkuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a layout_sku_item root so that the binding returned can be cast to this
    // type.
    return (LayoutSkuItemBinding)bind(component, view, R.layout.layout_sku_item);
  }
}
