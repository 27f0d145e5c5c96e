/*
 * Exposes the back image and the address list of fragment_saved_addresses_redesign as final
 * fields; the layout has no bindable variables. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads wrap a tree that
 * is already inflated. The forms without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass supplies both views through the constructor, and they stay fixed.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Holds the id'd views of fragment_saved_addresses_redesign and has no bindable variables.
 */
public abstract class FragmentSavedAddressesRedesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Called by a subclass after it maps the layout. Passing zero as the field count means there is
   * nothing to observe.
   */
  protected FragmentSavedAddressesRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView rvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rvAddress = rvAddress;
  }

  @NonNull
  public static FragmentSavedAddressesRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with the default component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedAddressesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedAddressesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params when non-null, and attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentSavedAddressesRedesignBinding>inflateInternal(inflater, R.layout.fragment_saved_addresses_redesign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSavedAddressesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root gets no container layout params and stays detached.
    return ViewDataBinding.<FragmentSavedAddressesRedesignBinding>inflateInternal(inflater, R.layout.fragment_saved_addresses_redesign, null, false, component);
  }

  public static FragmentSavedAddressesRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedAddressesRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root, not a child, for the bind and cast to succeed.
    return (FragmentSavedAddressesRedesignBinding)bind(component, view, R.layout.fragment_saved_addresses_redesign);
  }
}
