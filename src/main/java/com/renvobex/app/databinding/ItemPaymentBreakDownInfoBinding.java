/*
 * Abstract binding for the payment breakdown item layout, exposing its info icon and its key and
 * value text views as final fields. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal and return the binding created for it, while bind wraps a view
 * that is already inflated. Overloads without a component parameter pass DataBindingUtil's default
 * component. Those without a parent inflate with no parent and without attaching.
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
 * Binding for item_payment_break_down_info: one field per view with an id.
 */
public abstract class ItemPaymentBreakDownInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * The subclass passes in the views it has already found in the layout, and this constructor only
   * stores them, so each final field is set once.
   */
  protected ItemPaymentBreakDownInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInfo, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemPaymentBreakDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentBreakDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentBreakDownInfoBinding>inflateInternal(inflater, R.layout.item_payment_break_down_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentBreakDownInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentBreakDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentBreakDownInfoBinding>inflateInternal(inflater, R.layout.item_payment_break_down_info, null, false, component);
  }

  /**
   * Expects a view inflated from item_payment_break_down_info, since the cast assumes the binding
   * found for it is of this type.
   */
  public static ItemPaymentBreakDownInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBreakDownInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPaymentBreakDownInfoBinding)bind(component, view, R.layout.item_payment_break_down_info);
  }
}
