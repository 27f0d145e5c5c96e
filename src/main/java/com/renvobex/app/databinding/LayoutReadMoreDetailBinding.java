/*
 * Exposes the close icon, the checklist RecyclerView and the service name TextView of the read
 * more detail layout. The binding is created by inflating R.layout.layout_read_more_detail or by
 * binding to a view already built from it. Every overload ends in ViewDataBinding.inflateInternal
 * or bind with that id; those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutReadMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only a subclass can call this; it hands over the three views already cast to their types.
   */
  protected LayoutReadMoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvCheckList, TextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvCheckList = rvCheckList;
    this.tvServiceName = tvServiceName;
  }

  @NonNull
  public static LayoutReadMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReadMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the views their layout params and receives them as children only if attachToRoot
    // is true.
    return ViewDataBinding.<LayoutReadMoreDetailBinding>inflateInternal(inflater, R.layout.layout_read_more_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReadMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReadMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false for attachToRoot.
    return ViewDataBinding.<LayoutReadMoreDetailBinding>inflateInternal(inflater, R.layout.layout_read_more_detail, null, false, component);
  }

  public static LayoutReadMoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReadMoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for view using the read more detail layout id.
    return (LayoutReadMoreDetailBinding)bind(component, view, R.layout.layout_read_more_detail);
  }
}
