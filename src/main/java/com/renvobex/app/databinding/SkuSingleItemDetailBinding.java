/*
 * Gives typed access to the nineteen views of the sku_single_item_detail layout and holds one
 * bindable SingleSKUData, whose name, description, duration and regular price the subclass writes
 * into four text views. The view fields are final and set once by the subclass constructor, while
 * mData changes only through setData. Every static inflate and bind overload resolves to the
 * library's inflateInternal or bind with this one layout id. The shorter overloads fill in the
 * default binding component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;
import com.renvobex.app.views.CircleImageView;

public abstract class SkuSingleItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final View firstDiv;

  @NonNull
  public final CardView footerLay;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final CircleImageView ivDuration;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout layAddToBasket;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeadWhatsIncluding;

  @NonNull
  public final TextView tvPromotionalPrice;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvSKUDescription;

  @NonNull
  public final TextView tvSKUTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Current SKU model, null until setData is called; the subclass reads it again on every binding
   * pass.
   */
  @Bindable
  protected SingleSKUData mData;

  protected SkuSingleItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstDiv, CardView footerLay, ImageView ivAdd, ImageView ivBanner,
      CircleImageView ivClose, CircleImageView ivDuration, ImageView ivMinus,
      LinearLayout layAddToBasket, ConstraintLayout parent, RecyclerView rvCheckList,
      ConstraintLayout topLayout, TextView tvAdd, TextView tvDuration,
      TextView tvHeadWhatsIncluding, TextView tvPromotionalPrice, TextView tvRegularPrice,
      TextView tvSKUDescription, TextView tvSKUTitle, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDiv = firstDiv;
    this.footerLay = footerLay;
    this.ivAdd = ivAdd;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivDuration = ivDuration;
    this.ivMinus = ivMinus;
    this.layAddToBasket = layAddToBasket;
    this.parent = parent;
    this.rvCheckList = rvCheckList;
    this.topLayout = topLayout;
    this.tvAdd = tvAdd;
    this.tvDuration = tvDuration;
    this.tvHeadWhatsIncluding = tvHeadWhatsIncluding;
    this.tvPromotionalPrice = tvPromotionalPrice;
    this.tvRegularPrice = tvRegularPrice;
    this.tvSKUDescription = tvSKUDescription;
    this.tvSKUTitle = tvSKUTitle;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Implementations store the model, mark it dirty and notify observers of the property change;
   * the views update on the next binding pass, not during this call.
   */
  public abstract void setData(@Nullable SingleSKUData data);

  @Nullable
  public SingleSKUData getData() {
    return mData;
  }

  @NonNull
  public static SkuSingleItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the deprecated four-argument form
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuSingleItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given inflater and returns the binding for
    // its root; with attachToRoot true the new tree is added to root.
    return ViewDataBinding.<SkuSingleItemDetailBinding>inflateInternal(inflater, R.layout.sku_single_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkuSingleItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuSingleItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built without a parent, so the caller must add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<SkuSingleItemDetailBinding>inflateInternal(inflater, R.layout.sku_single_item_detail, null, false, component);
  }

  public static SkuSingleItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkuSingleItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is of another type.
    return (SkuSingleItemDetailBinding)bind(component, view, R.layout.sku_single_item_detail);
  }
}
