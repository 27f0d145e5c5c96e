/*
 * Declares the views of the yes/no SKU list item layout as public final fields, plus a bindable
 * data slot. It also offers static ways to inflate the layout or attach to an already inflated
 * view. Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding with this layout's resource id. What setData
 * does is left to the subclass.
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

public abstract class LayoutSkuListItemYesNoBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvPromotionalPrice;

  @NonNull
  public final TextView tvSKUDescription;

  @NonNull
  public final TextView tvSKUTitle;

  /**
   * Read by getData and assigned by the subclass's setData; it is null until set.
   */
  @Bindable
  protected SingleSKUData mData;

  /**
   * Subclasses pass the views in this exact order. _localFieldCount is how many observable fields
   * the binding watches.
   */
  protected LayoutSkuListItemYesNoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, ImageView ivSelected, LinearLayout parentLayout,
      TextView tvPromotionalPrice, TextView tvSKUDescription, TextView tvSKUTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.ivSelected = ivSelected;
    this.parentLayout = parentLayout;
    this.tvPromotionalPrice = tvPromotionalPrice;
    this.tvSKUDescription = tvSKUDescription;
    this.tvSKUTitle = tvSKUTitle;
  }

  public abstract void setData(@Nullable SingleSKUData data);

  @Nullable
  public SingleSKUData getData() {
    return mData;
  }

  /**
   * With attachToRoot true the new view is added to root. With root null it is inflated without
   * parent layout params.
   */
  @NonNull
  public static LayoutSkuListItemYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuListItemYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSkuListItemYesNoBinding>inflateInternal(inflater, R.layout.layout_sku_list_item_yes_no, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkuListItemYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSkuListItemYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutSkuListItemYesNoBinding>inflateInternal(inflater, R.layout.layout_sku_list_item_yes_no, null, false, component);
  }

  public static LayoutSkuListItemYesNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSkuListItemYesNoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout; the cast assumes that view
    // came from it.
    return (LayoutSkuListItemYesNoBinding)bind(component, view, R.layout.layout_sku_list_item_yes_no);
  }
}
