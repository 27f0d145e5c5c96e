/*
 * Gives typed access to the promo item layout's banner ImageView and a CardView. The binding is
 * created by inflating R.layout.layout_promo_item or by attaching to an already inflated view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated forms,
 * which are the only ones calling ViewDataBinding.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutPromoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBannerPic;

  /**
   * Comes from slot 1; the root itself is a FrameLayout kept by the subclass.
   */
  @NonNull
  public final CardView parentLayout;

  protected LayoutPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBannerPic, CardView parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerPic = ivBannerPic;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static LayoutPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; with attachToRoot true the item is also added to it.
    return ViewDataBinding.<LayoutPromoItemBinding>inflateInternal(inflater, R.layout.layout_promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPromoItemBinding>inflateInternal(inflater, R.layout.layout_promo_item, null, false, component);
  }

  public static LayoutPromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the promo item layout id and casts it.
    return (LayoutPromoItemBinding)bind(component, view, R.layout.layout_promo_item);
  }
}
