/*
 * Exposes a LinearLayout, parentLayout, and a TextView, tvTodo, from the manage_booking_item
 * layout. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * it. Overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component. The concrete subclass passes in the found views through the protected
 * constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class ManageBookingItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvTodo;

  /**
   * parentLayout is the view registered under the id parentLayout, not the layout's root; the
   * subclass keeps the root separately.
   */
  protected ManageBookingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, TextView tvTodo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvTodo = tvTodo;
  }

  @NonNull
  public static ManageBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is inflated with root's layout parameters but not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageBookingItemBinding>inflateInternal(inflater, R.layout.manage_booking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManageBookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<ManageBookingItemBinding>inflateInternal(inflater, R.layout.manage_booking_item, null, false, component);
  }

  public static ManageBookingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageBookingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view using manage_booking_item and casts it to this type.
    return (ManageBookingItemBinding)bind(component, view, R.layout.manage_booking_item);
  }
}
