/*
 * Exposes the single ImageView of the ci_dot layout as ivDot, with no bindable variables. The
 * inflate overloads end in inflateInternal with R.layout.ci_dot, the shorter ones adding the
 * default component, and the bind overloads wrap a view already inflated from that layout.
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

import com.renvobex.app.R;

/**
 * Holds the id'd views of ci_dot and has no bindable variables.
 */
public abstract class CiDotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDot;

  /**
   * ivDot is handed in already found and cast, and is fixed from then on.
   */
  protected CiDotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
  }

  @NonNull
  public static CiDotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CiDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, lends layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CiDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CiDotBinding>inflateInternal(inflater, R.layout.ci_dot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CiDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CiDotBinding>inflateInternal(inflater, R.layout.ci_dot, null, false, component);
  }

  public static CiDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CiDotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding built for R.layout.ci_dot.
    return (CiDotBinding)bind(component, view, R.layout.ci_dot);
  }
}
