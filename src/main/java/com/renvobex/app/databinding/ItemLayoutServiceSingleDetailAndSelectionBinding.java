/*
 * Exposes the four text views of the item_layout_service_single_detail_and_selection layout as
 * final fields and offers static factories that return an instance. Every inflate overload ends in
 * inflateInternal with this layout's resource id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them to
 * the constructor, so the fields never change afterwards.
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
 * Binding for item_layout_service_single_detail_and_selection: one field per view with an id.
 */
public abstract class ItemLayoutServiceSingleDetailAndSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFirstSelection;

  @NonNull
  public final TextView tvHeading;

  protected ItemLayoutServiceSingleDetailAndSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnEdit, TextView tvDetail, TextView tvFirstSelection,
      TextView tvHeading) {
    // The superclass gets the component, the root view and the count of observed local fields; the
    // subclass passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.tvDetail = tvDetail;
    this.tvFirstSelection = tvFirstSelection;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ItemLayoutServiceSingleDetailAndSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutServiceSingleDetailAndSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutServiceSingleDetailAndSelectionBinding>inflateInternal(inflater, R.layout.item_layout_service_single_detail_and_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutServiceSingleDetailAndSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is attached nowhere and no parent layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutServiceSingleDetailAndSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutServiceSingleDetailAndSelectionBinding>inflateInternal(inflater, R.layout.item_layout_service_single_detail_and_selection, null, false, component);
  }

  public static ItemLayoutServiceSingleDetailAndSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutServiceSingleDetailAndSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped bind result is narrowed to this class with a cast.
    return (ItemLayoutServiceSingleDetailAndSelectionBinding)bind(component, view, R.layout.item_layout_service_single_detail_and_selection);
  }
}
