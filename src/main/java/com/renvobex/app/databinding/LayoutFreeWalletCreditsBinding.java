/*
 * Abstract binding for layout_free_wallet_credits that exposes two TextViews, tvAmount and tvDate,
 * as public final fields set once in the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both keyed
 * by R.layout.layout_free_wallet_credits. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutFreeWalletCreditsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  /**
   * tvAmount comes before tvDate here. A subclass must keep that order even though tvDate appears
   * earlier in the layout's id list.
   */
  protected LayoutFreeWalletCreditsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @NonNull
  public static LayoutFreeWalletCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in. The parent still provides layout params, and attachment
    // follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFreeWalletCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFreeWalletCreditsBinding>inflateInternal(inflater, R.layout.layout_free_wallet_credits, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFreeWalletCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFreeWalletCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root without parent-derived layout
    // params.
    return ViewDataBinding.<LayoutFreeWalletCreditsBinding>inflateInternal(inflater, R.layout.layout_free_wallet_credits, null, false, component);
  }

  public static LayoutFreeWalletCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFreeWalletCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose which binding to build for the view. The
    // result is cast to this type.
    return (LayoutFreeWalletCreditsBinding)bind(component, view, R.layout.layout_free_wallet_credits);
  }
}
