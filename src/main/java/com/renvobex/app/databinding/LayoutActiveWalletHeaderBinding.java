/*
 * Abstract binding for layout_active_wallet_header that exposes three views as public final fields
 * set once in the constructor: ivInfo, tvAedPrice and tvTitle. Each factory resolves to one of two
 * library calls keyed by R.layout.layout_active_wallet_header. ViewDataBinding.inflateInternal
 * builds a new view tree, and ViewDataBinding.bind wraps an existing one. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for layout_active_wallet_header: one field per view with an id.
 */
public abstract class LayoutActiveWalletHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvAedPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields. The
   * subclass shown passes 0.
   */
  protected LayoutActiveWalletHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInfo, TextView tvAedPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvAedPrice = tvAedPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutActiveWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActiveWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActiveWalletHeaderBinding>inflateInternal(inflater, R.layout.layout_active_wallet_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActiveWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActiveWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root has no parent and no layout params from one.
    return ViewDataBinding.<LayoutActiveWalletHeaderBinding>inflateInternal(inflater, R.layout.layout_active_wallet_header, null, false, component);
  }

  public static LayoutActiveWalletHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActiveWalletHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the result is narrowed to this type
    // by the cast.
    return (LayoutActiveWalletHeaderBinding)bind(component, view, R.layout.layout_active_wallet_header);
  }
}
