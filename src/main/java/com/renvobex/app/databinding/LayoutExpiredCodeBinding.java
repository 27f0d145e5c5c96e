/*
 * Abstract binding for layout_expired_code that exposes four TextViews as public final fields set
 * once in the constructor: tvAmount, tvDate, tvExpiryDate and tvServiceName. The inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both
 * with R.layout.layout_expired_code. Where the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used.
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

/**
 * Every exposed view is a TextView, so a subclass casts each mapped slot to TextView.
 */
public abstract class LayoutExpiredCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvServiceName;

  /**
   * The views are taken in alphabetical field order. A subclass must supply them in this order,
   * whatever their place in the layout.
   */
  protected LayoutExpiredCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvDate, TextView tvExpiryDate, TextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvServiceName = tvServiceName;
  }

  @NonNull
  public static LayoutExpiredCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults only the component. The parent and attach flag go to the library as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExpiredCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExpiredCodeBinding>inflateInternal(inflater, R.layout.layout_expired_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExpiredCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExpiredCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<LayoutExpiredCodeBinding>inflateInternal(inflater, R.layout.layout_expired_code, null, false, component);
  }

  public static LayoutExpiredCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExpiredCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is told the layout id so it returns the binding for that layout. The
    // cast narrows it to this type.
    return (LayoutExpiredCodeBinding)bind(component, view, R.layout.layout_expired_code);
  }
}
