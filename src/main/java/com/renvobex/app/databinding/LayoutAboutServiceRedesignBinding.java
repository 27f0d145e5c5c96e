/*
 * Abstract binding for layout_about_service_redesign that exposes its five id-bearing views as
 * public final fields: an ImageView, a RecyclerView and three TextViews. The constructor sets the
 * fields once. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in ViewDataBinding.bind, both keyed by R.layout.layout_about_service_redesign. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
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

/**
 * Binding for layout_about_service_redesign: one field per view with an id.
 */
public abstract class LayoutAboutServiceRedesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rvProfiles;

  @NonNull
  public final TextView tvAboutReadMore;

  @NonNull
  public final TextView tvAboutService;

  @NonNull
  public final TextView tvProfilesHeading;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass that passes its mapped
   * views here must match this parameter order, or a view lands in the wrong field or fails its
   * cast.
   */
  protected LayoutAboutServiceRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, RecyclerView rvProfiles, TextView tvAboutReadMore,
      TextView tvAboutService, TextView tvProfilesHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rvProfiles = rvProfiles;
    this.tvAboutReadMore = tvAboutReadMore;
    this.tvAboutService = tvAboutService;
    this.tvProfilesHeading = tvProfilesHeading;
  }

  @NonNull
  public static LayoutAboutServiceRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflater still uses the given parent to build the root's layout
    // params but does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAboutServiceRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path converges here. The component may be null, and it is handed to the
    // library unchanged.
    return ViewDataBinding.<LayoutAboutServiceRedesignBinding>inflateInternal(inflater, R.layout.layout_about_service_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAboutServiceRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAboutServiceRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is attached to
    // nothing.
    return ViewDataBinding.<LayoutAboutServiceRedesignBinding>inflateInternal(inflater, R.layout.layout_about_service_redesign, null, false, component);
  }

  public static LayoutAboutServiceRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAboutServiceRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to produce for this view. The general
    // ViewDataBinding result is then cast to this type.
    return (LayoutAboutServiceRedesignBinding)bind(component, view, R.layout.layout_about_service_redesign);
  }
}
