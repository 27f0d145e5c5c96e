/*
 * Gives typed access to the pet_grooming_sku_item layout's two TextViews, tvPromotionalPrice and
 * tvSKUTitle. All inflate overloads funnel into inflateInternal with that layout id and all bind
 * overloads into ViewDataBinding.bind, the short forms supplying DataBindingUtil's default
 * component.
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

public abstract class PetGroomingSkuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPromotionalPrice;

  @NonNull
  public final TextView tvSKUTitle;

  /**
   * Parameters come price first, then title; the subclass must pass its views in this order, and
   * since both are TextViews a swap would still compile.
   */
  protected PetGroomingSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPromotionalPrice, TextView tvSKUTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromotionalPrice = tvPromotionalPrice;
    this.tvSKUTitle = tvSKUTitle;
  }

  @NonNull
  public static PetGroomingSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use with the list parent and attachToRoot false so the item gets its XML layout params
    // without being added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PetGroomingSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PetGroomingSkuItemBinding>inflateInternal(inflater, R.layout.pet_grooming_sku_item, root, attachToRoot, component);
  }

  @NonNull
  public static PetGroomingSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PetGroomingSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root's layout params from XML are dropped.
    return ViewDataBinding.<PetGroomingSkuItemBinding>inflateInternal(inflater, R.layout.pet_grooming_sku_item, null, false, component);
  }

  public static PetGroomingSkuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PetGroomingSkuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PetGroomingSkuItemBinding)bind(component, view, R.layout.pet_grooming_sku_item);
  }
}
