/*
 * Exposes the close ImageView, the continue TextView and the fragment container of
 * activity_change_payment_method. It also gives static factories that inflate that layout or wrap
 * a view already inflated from it. Overloads without a component use DataBindingUtil's default
 * component and forward to deprecated ones. Those pass the layout id to the base class.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of activity_change_payment_method and has no bindable variables.
 */
public abstract class ActivityChangePaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The views arrive in field order, not slot order: btnContinue is the second argument although
   * ActivityChangePaymentMethodBindingImpl keeps it in slot 3, after the container in slot 2.
   */
  protected ActivityChangePaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView btnContinue,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the two-argument overload, so the result is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, when attachToRoot is true, becomes the new view's parent.
    return ViewDataBinding.<ActivityChangePaymentMethodBinding>inflateInternal(inflater, R.layout.activity_change_payment_method, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePaymentMethodBinding>inflateInternal(inflater, R.layout.activity_change_payment_method, null, false, component);
  }

  public static ActivityChangePaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that the base class builds for this layout id.
    return (ActivityChangePaymentMethodBinding)bind(component, view, R.layout.activity_change_payment_method);
  }
}
