/*
 * Abstract binding for the saved address item, with final fields for the title and address text
 * views and the edit and delete text views. Its inflate overloads inflate
 * R.layout.item_saved_address through ViewDataBinding.inflateInternal and return the matching
 * binding, while bind wraps a view already inflated from that layout. Overloads without a
 * component fall back to DataBindingUtil's default component.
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
 * Binding for item_saved_address: one field per view with an id.
 */
public abstract class ItemSavedAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * The subclass finds all four views and must pass them in this parameter order, and each is
   * stored once in a final field.
   */
  protected ItemSavedAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvAddressTitle, TextView tvDelete, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params and the returned binding's root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedAddressBinding>inflateInternal(inflater, R.layout.item_saved_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSavedAddressBinding>inflateInternal(inflater, R.layout.item_saved_address, null, false, component);
  }

  /**
   * Uses the default component, and the cast expects the view's binding to be of this type.
   */
  public static ItemSavedAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSavedAddressBinding)bind(component, view, R.layout.item_saved_address);
  }
}
