/*
 * Exposes the one id'd FrameLayout of activity_booking and gives static ways to get a binding,
 * either by inflating that layout or by wrapping a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component. It then forwards to a
 * deprecated overload, which hands the layout id to the base class to build the binding.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of activity_booking and has no bindable variables.
 */
public abstract class ActivityBookingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityBookingBindingImpl passes 0.
   */
  protected ActivityBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the new view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated view, as with LayoutInflater.
    return ViewDataBinding.<ActivityBookingBinding>inflateInternal(inflater, R.layout.activity_booking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingBinding>inflateInternal(inflater, R.layout.activity_booking, null, false, component);
  }

  public static ActivityBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for activity_booking's id, and the cast narrows it to this
    // type.
    return (ActivityBookingBinding)bind(component, view, R.layout.activity_booking);
  }
}
