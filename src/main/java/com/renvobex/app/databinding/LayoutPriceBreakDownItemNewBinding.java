/*
 * Holds typed view references for one price breakdown row from layout_price_break_down_item_new:
 * two TextViews named tvKey and tvValue and an image view named ivInfo. ivInfo uses the
 * CircleImageView class from com.renvobex.app.views, not one from a library. The factory methods
 * either inflate the layout or bind an existing view. Every path reaches ViewDataBinding, which
 * builds the subclass that sets these fields.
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
import com.renvobex.app.views.CircleImageView;

public abstract class LayoutPriceBreakDownItemNewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivInfo;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters follow field-name order with ivInfo first, even though the subclass's id table
   * gives tvKey the lowest slot.
   */
  protected LayoutPriceBreakDownItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivInfo, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  /**
   * root supplies layout params for the row; attachToRoot true would also add the row to root at
   * once.
   */
  @NonNull
  public static LayoutPriceBreakDownItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPriceBreakDownItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceBreakDownItemNewBinding>inflateInternal(inflater, R.layout.layout_price_break_down_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPriceBreakDownItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPriceBreakDownItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceBreakDownItemNewBinding>inflateInternal(inflater, R.layout.layout_price_break_down_item_new, null, false, component);
  }

  /**
   * Wraps the deprecated two-argument bind with the default component.
   */
  public static LayoutPriceBreakDownItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPriceBreakDownItemNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPriceBreakDownItemNewBinding)bind(component, view, R.layout.layout_price_break_down_item_new);
  }
}
