/*
 * Gives typed access to the views of the item_single_option layout: an icon image, a title text
 * and the linear layout at its root. Callers get an instance in one of two ways: the inflate
 * overloads create the views from the layout resource, and the bind overloads attach to a view
 * that already holds this layout. Each overload without a component argument forwards to its
 * counterpart with DataBindingUtil's default binding component. The constructor only stores the
 * view references that the concrete subclass resolved from the view tree.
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

/**
 * Binding for item_single_option: one field per view with an id.
 */
public abstract class ItemSingleOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base class records the binding component, the root and the number of observable fields to
   * track. The three views are then kept as final fields, so they never change for the life of the
   * binding.
   */
  protected ItemSingleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout parentLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.parentLayout = parentLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_single_option and wraps the result in this binding type. When attachToRoot is
    // false, the parent is used only to build layout parameters for the new root.
    return ViewDataBinding.<ItemSingleOptionBinding>inflateInternal(inflater, R.layout.item_single_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ItemSingleOptionBinding>inflateInternal(inflater, R.layout.item_single_option, null, false, component);
  }

  public static ItemSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds item_single_option content; a view from another layout would
    // not yield this type.
    return (ItemSingleOptionBinding)bind(component, view, R.layout.item_single_option);
  }
}
