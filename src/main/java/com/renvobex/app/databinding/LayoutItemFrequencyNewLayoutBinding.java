/*
 * Exposes six views of the frequency item layout: the FrameLayout root as parent, a LinearLayout
 * border, an ImageView tag, and TextViews for the frequency, the percent-off value and other
 * specs. Each inflate and bind overload ends in data binding's inflateInternal or bind with
 * R.layout.layout_item_frequency_new_layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The library instantiates the generated subclass, which
 * locates the views and fills these final fields once through the protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutItemFrequencyNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout borderView;

  @NonNull
  public final ImageView ivPopularTag;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvOtherSpecs;

  @NonNull
  public final TextView tvPercentOff;

  /**
   * The three TextViews are adjacent in the parameter list and are matched only by position, so a
   * swapped pair compiles but binds the wrong text view.
   */
  protected LayoutItemFrequencyNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout borderView, ImageView ivPopularTag, FrameLayout parent,
      TextView tvFrequency, TextView tvOtherSpecs, TextView tvPercentOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.ivPopularTag = ivPopularTag;
    this.parent = parent;
    this.tvFrequency = tvFrequency;
    this.tvOtherSpecs = tvOtherSpecs;
    this.tvPercentOff = tvPercentOff;
  }

  @NonNull
  public static LayoutItemFrequencyNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFrequencyNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params. The view is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<LayoutItemFrequencyNewLayoutBinding>inflateInternal(inflater, R.layout.layout_item_frequency_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemFrequencyNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFrequencyNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutItemFrequencyNewLayoutBinding>inflateInternal(inflater, R.layout.layout_item_frequency_new_layout, null, false, component);
  }

  public static LayoutItemFrequencyNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFrequencyNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view built from this layout, as the cast assumes.
    return (LayoutItemFrequencyNewLayoutBinding)bind(component, view, R.layout.layout_item_frequency_new_layout);
  }
}
