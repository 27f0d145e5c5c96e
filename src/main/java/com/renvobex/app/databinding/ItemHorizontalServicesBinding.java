/*
 * Declares the binding type for item_horizontal_services with two typed views, a RecyclerView and
 * a TextView, plus static entry points. inflate builds the tree from
 * R.layout.item_horizontal_services through inflateInternal, and bind wraps an existing tree.
 * Overloads that lack a component fill in DataBindingUtil.getDefaultComponent() before forwarding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for item_horizontal_services: one field per view with an id.
 */
public abstract class ItemHorizontalServicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvServices1;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in field order with the RecyclerView first; subclasses pass views found in the
   * same inflated tree.
   */
  protected ItemHorizontalServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvServices1, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServices1 = rvServices1;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ItemHorizontalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as a plain Object, which inflateInternal
    // receives unchanged.
    return ViewDataBinding.<ItemHorizontalServicesBinding>inflateInternal(inflater, R.layout.item_horizontal_services, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout parameters are applied to the new tree.
    return ViewDataBinding.<ItemHorizontalServicesBinding>inflateInternal(inflater, R.layout.item_horizontal_services, null, false, component);
  }

  public static ItemHorizontalServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // item_horizontal_services is the layout id passed as the expected source of view, and the
    // result is cast to this type.
    return (ItemHorizontalServicesBinding)bind(component, view, R.layout.item_horizontal_services);
  }
}
