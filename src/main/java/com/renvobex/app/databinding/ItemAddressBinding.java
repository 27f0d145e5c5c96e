/*
 * Gives typed access to the four views of the item_address layout that carry ids, along with the
 * static ways to get such a binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_address. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() instead. A subclass
 * hands the looked-up views to the protected constructor, which stores them in the final fields.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_address: one field per view with an id.
 */
public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * Views arrive in parameter order, which is alphabetical by field name rather than layout order,
   * so a subclass must cast its looked-up views to match this list. _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvParent, ImageView ivTick, TextView tvAddress, TextView tvAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivTick = ivTick;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater uses root for layout parameters, and when attachToRoot is true it also adds
    // the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the result unattached, and its layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from item_address.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
