/*
 * Describes the SKU list row: ten view references for the title, description, regular and
 * promotional prices, add and minus icons, the add-manage container, the parent layout and a
 * bottom view. It also holds a bindable SingleSKUData item in mData. setData is abstract, so the
 * concrete subclass decides how a new item is applied. getData returns the current field value.
 * The static inflate and bind factories work as in the other bindings, targeting
 * layout_sku_list_item and defaulting to DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;

public abstract class LayoutSkuListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addManageLay;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPromotionalPrice;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvSKUDescription;

  @NonNull
  public final TextView tvSKUTitle;

  @Bindable
  protected SingleSKUData mData;

  /**
   * The ten views arrive in field-name order, from addManageLay to tvSKUTitle. mData is not set
   * here, so it starts out null.
   */
  protected LayoutSkuListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addManageLay, View bottomView, ImageView ivAdd, ImageView ivMinus,
      LinearLayout parentLayout, TextView tvAdd, TextView tvPromotionalPrice,
      TextView tvRegularPrice, TextView tvSKUDescription, TextView tvSKUTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addManageLay = addManageLay;
    this.bottomView = bottomView;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.parentLayout = parentLayout;
    this.tvAdd = tvAdd;
    this.tvPromotionalPrice = tvPromotionalPrice;
    this.tvRegularPrice = tvRegularPrice;
    this.tvSKUDescription = tvSKUDescription;
    this.tvSKUTitle = tvSKUTitle;
  }

  /**
   * Abstract here, so each concrete binding decides how a new SKU item is stored and reflected in
   * the row's views.
   */
  public abstract void setData(@Nullable SingleSKUData data);

  @Nullable
  public SingleSKUData getData() {
    // Returns the same SingleSKUData object the binding holds, or null if none has been given.
    return mData;
  }

  @NonNull
  public static LayoutSkuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, with the parent and attach flag passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_sku_list_item and returns its binding. If attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutSkuListItemBinding>inflateInternal(inflater, R.layout.layout_sku_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root,
    // typically as a list row.
    return ViewDataBinding.<LayoutSkuListItemBinding>inflateInternal(inflater, R.layout.layout_sku_list_item, null, false, component);
  }

  public static LayoutSkuListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSkuListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be a layout_sku_list_item root so that the cast to this type holds.
    return (LayoutSkuListItemBinding)bind(component, view, R.layout.layout_sku_list_item);
  }
}
