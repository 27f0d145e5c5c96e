/*
 * Declares the show-more item layout's single progress bar as a public final field. It also
 * provides static factories to inflate the layout or bind a view that is already inflated. The
 * overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding with this layout's resource id.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutSmDayShowMoreItemBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the view array built by the subclass.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass supplies the progress bar taken from its bindings array.
   */
  protected LayoutSmDayShowMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  /**
   * attachToRoot adds the inflated view to root; root may be null.
   */
  @NonNull
  public static LayoutSmDayShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmDayShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmDayShowMoreItemBinding>inflateInternal(inflater, R.layout.layout_sm_day_show_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmDayShowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmDayShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<LayoutSmDayShowMoreItemBinding>inflateInternal(inflater, R.layout.layout_sm_day_show_more_item, null, false, component);
  }

  public static LayoutSmDayShowMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmDayShowMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutSmDayShowMoreItemBinding)bind(component, view, R.layout.layout_sm_day_show_more_item);
  }
}
