/*
 * Exposes the loading layout's progress bar, the layNoVoucher container and that container's two
 * text views as public final fields. It also provides inflate and bind factories for
 * layout_single_item_loading. The inflate overloads differ only in whether a parent and attach
 * flag are given; each one resolves the default component and hands off to inflateInternal.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutSingleItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layNoVoucher;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText1;

  /**
   * The four views arrive in field-name order from the subclass constructor, which picks them out
   * of its bindings array by slot number.
   */
  protected LayoutSingleItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layNoVoucher, ProgressBar progress, TextView tvText,
      TextView tvText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layNoVoucher = layNoVoucher;
    this.progress = progress;
    this.tvText = tvText;
    this.tvText1 = tvText1;
  }

  @NonNull
  public static LayoutSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the component choice to DataBindingUtil's default. Callers who need their own
    // component use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root. The binding is
    // returned in both cases.
    return ViewDataBinding.<LayoutSingleItemLoadingBinding>inflateInternal(inflater, R.layout.layout_single_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so no parent layout params apply to the inflated root.
    return ViewDataBinding.<LayoutSingleItemLoadingBinding>inflateInternal(inflater, R.layout.layout_single_item_loading, null, false, component);
  }

  public static LayoutSingleItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that is already inflated instead of inflating a new one. The
    // view must be the root of layout_single_item_loading for the cast to hold.
    return (LayoutSingleItemLoadingBinding)bind(component, view, R.layout.layout_single_item_loading);
  }
}
