/*
 * Declares typed, final handles to five views of the manage booking layout, with the static entry
 * points that create such a binding. The inflate overloads inflate fragment_manage_booking through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root view that is already
 * inflated. Each short overload adds DataBindingUtil's default component and delegates to its
 * deprecated counterpart. The protected constructor stores the views it receives from
 * FragmentManageBookingBindingImpl, where parentLayout is the layout's root.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class FragmentManageBookingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView home;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvManageBoooking;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  protected FragmentManageBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView home, ConstraintLayout parentLayout,
      RecyclerView rvManageBoooking, TextView title, RelativeLayout topView) {
    // _localFieldCount counts observed fields in the subclass; FragmentManageBookingBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.parentLayout = parentLayout;
    this.rvManageBoooking = rvManageBoooking;
    this.title = title;
    this.topView = topView;
  }

  @NonNull
  public static FragmentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentManageBookingBinding>inflateInternal(inflater, R.layout.fragment_manage_booking, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentManageBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentManageBookingBinding>inflateInternal(inflater, R.layout.fragment_manage_booking, null, false, component);
  }

  public static FragmentManageBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id, so the cast holds only for a root view of
    // fragment_manage_booking.
    return (FragmentManageBookingBinding)bind(component, view, R.layout.fragment_manage_booking);
  }
}
