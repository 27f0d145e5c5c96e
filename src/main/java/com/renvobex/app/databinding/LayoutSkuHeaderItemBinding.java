/*
 * Holds the SKU header item's heading text and its rvSku list, and builds bindings for
 * layout_sku_header_item. The inflate overloads create a new view tree, either attached to a
 * parent or detached, and bind wraps an existing root. Every overload without a component argument
 * uses DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutSkuHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvHeading;

  /**
   * The subclass passes rvSku and tvHeading here after finding them by id in the inflated tree.
   */
  protected LayoutSkuHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSku, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSku = rvSku;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static LayoutSkuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_sku_header_item through inflateInternal and returns its binding.
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<LayoutSkuHeaderItemBinding>inflateInternal(inflater, R.layout.layout_sku_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<LayoutSkuHeaderItemBinding>inflateInternal(inflater, R.layout.layout_sku_header_item, null, false, component);
  }

  public static LayoutSkuHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSkuHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated layout_sku_header_item root, without inflating it again.
    return (LayoutSkuHeaderItemBinding)bind(component, view, R.layout.layout_sku_header_item);
  }
}
