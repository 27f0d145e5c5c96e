/*
 * Declares the binding type for item_layout_primary_color_tabs, with a LinearLayout root and one
 * TextView as typed fields, plus static entry points. The inflate overloads build the tree from
 * R.layout.item_layout_primary_color_tabs through inflateInternal, and bind wraps a tree that
 * already exists. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

/**
 * Binding for item_layout_primary_color_tabs: one field per view with an id.
 */
public abstract class ItemLayoutPrimaryColorTabsBinding extends ViewDataBinding {
  /**
   * The root of the tree, exposed as a typed field.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvHeading;

  /**
   * Subclasses pass the root and the text view found in the inflated tree; both stay fixed once
   * set.
   */
  protected ItemLayoutPrimaryColorTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parentLayout, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ItemLayoutPrimaryColorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutPrimaryColorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only lends layout parameters.
    return ViewDataBinding.<ItemLayoutPrimaryColorTabsBinding>inflateInternal(inflater, R.layout.item_layout_primary_color_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutPrimaryColorTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutPrimaryColorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the tree detached.
    return ViewDataBinding.<ItemLayoutPrimaryColorTabsBinding>inflateInternal(inflater, R.layout.item_layout_primary_color_tabs, null, false, component);
  }

  public static ItemLayoutPrimaryColorTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutPrimaryColorTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // item_layout_primary_color_tabs is the layout id expected for view, and the base result is
    // cast to this type.
    return (ItemLayoutPrimaryColorTabsBinding)bind(component, view, R.layout.item_layout_primary_color_tabs);
  }
}
