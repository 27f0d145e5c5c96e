/*
 * Exposes the four views of the profile list item layout as typed fields and offers static ways to
 * get an instance, either by inflating that layout or by attaching to a view already inflated from
 * it. Each entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_list_profile_item. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutListProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfile;

  /**
   * Holds the layout's root LinearLayout, which the subclass takes from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views handed over by the subclass; _localFieldCount, 0 from the subclass, goes
   * straight to ViewDataBinding.
   */
  protected LayoutListProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProfile, LinearLayout parent, TextView tvDesignation,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.parent = parent;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutListProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated views, and when attachToRoot is true it also
    // receives them as children.
    return ViewDataBinding.<LayoutListProfileItemBinding>inflateInternal(inflater, R.layout.layout_list_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout file are not applied and nothing is
    // attached.
    return ViewDataBinding.<LayoutListProfileItemBinding>inflateInternal(inflater, R.layout.layout_list_profile_item, null, false, component);
  }

  public static LayoutListProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout's id and casts it to this type.
    return (LayoutListProfileItemBinding)bind(component, view, R.layout.layout_list_profile_item);
  }
}
