/*
 * Holds the id'd FrameLayout of activity_booking_status_update and gives static factories that
 * either inflate that layout or wrap a view already inflated from it. Overloads that take no
 * component look up DataBindingUtil's default component and forward to the deprecated forms. Those
 * pass R.layout.activity_booking_status_update to the base class to create the binding.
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
 * Holds the id'd views of activity_booking_status_update and has no bindable variables.
 */
public abstract class ActivityBookingStatusUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityBookingStatusUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    // Passes the observable field count on; ActivityBookingStatusUpdateBindingImpl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityBookingStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingStatusUpdateBinding>inflateInternal(inflater, R.layout.activity_booking_status_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookingStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<ActivityBookingStatusUpdateBinding>inflateInternal(inflater, R.layout.activity_booking_status_update, null, false, component);
  }

  public static ActivityBookingStatusUpdateBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingStatusUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookingStatusUpdateBinding)bind(component, view, R.layout.activity_booking_status_update);
  }
}
