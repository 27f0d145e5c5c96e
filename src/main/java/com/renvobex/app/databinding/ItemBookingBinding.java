/*
 * Gives typed access to the thirteen id-carrying views of the item_booking layout. These are two
 * status containers, a plain status View and ten text views. The inflate and bind overloads hand
 * R.layout.item_booking to ViewDataBinding. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the views a subclass
 * found, in a fixed alphabetical parameter order.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_booking: one field per view with an id.
 */
public abstract class ItemBookingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout existingStatusLayout;

  @NonNull
  public final LinearLayout newLayoutReceivedStatus;

  @NonNull
  public final View statusBox;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountedCost;

  @NonNull
  public final TextView tvPerHour;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewFullDetails;

  /**
   * Thirteen views are passed in alphabetical field order, starting with existingStatusLayout and
   * ending with tvViewFullDetails. statusBox is typed only as View, so callers can use View
   * methods on it but nothing more specific.
   */
  protected ItemBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout existingStatusLayout, LinearLayout newLayoutReceivedStatus, View statusBox,
      TextView tvCurrency, TextView tvDescription, TextView tvDiscountedCost, TextView tvPerHour,
      TextView tvStatus, TextView tvSubText, TextView tvTitle, TextView tvTotal, TextView tvType,
      TextView tvViewFullDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.existingStatusLayout = existingStatusLayout;
    this.newLayoutReceivedStatus = newLayoutReceivedStatus;
    this.statusBox = statusBox;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvDiscountedCost = tvDiscountedCost;
    this.tvPerHour = tvPerHour;
    this.tvStatus = tvStatus;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvViewFullDetails = tvViewFullDetails;
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the item is added to root. If it is false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed through unchanged.
    return ViewDataBinding.<ItemBookingBinding>inflateInternal(inflater, R.layout.item_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This gives a detached tree with no parent-derived layout parameters.
    return ViewDataBinding.<ItemBookingBinding>inflateInternal(inflater, R.layout.item_booking, null, false, component);
  }

  public static ItemBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from item_booking for the cast to hold.
    return (ItemBookingBinding)bind(component, view, R.layout.item_booking);
  }
}
