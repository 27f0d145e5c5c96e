/*
 * Gives typed access to the two TextViews of the sku summary item layout: the price and its label.
 * The inflate and bind overloads all reach data binding's inflateInternal or bind with
 * R.layout.layout_item_sku_summary. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The generated subclass finds both views and passes them
 * to the protected constructor.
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

public abstract class LayoutItemSkuSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Both parameters are TextViews, so only their position tells tvPrice from tvPriceLabel.
   */
  protected LayoutItemSkuSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrice, TextView tvPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
  }

  @NonNull
  public static LayoutItemSkuSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSkuSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view gets root's layout params but is left detached.
    return ViewDataBinding.<LayoutItemSkuSummaryBinding>inflateInternal(inflater, R.layout.layout_item_sku_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSkuSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSkuSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view gets no parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<LayoutItemSkuSummaryBinding>inflateInternal(inflater, R.layout.layout_item_sku_summary, null, false, component);
  }

  public static LayoutItemSkuSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSkuSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from this layout.
    return (LayoutItemSkuSummaryBinding)bind(component, view, R.layout.layout_item_sku_summary);
  }
}
