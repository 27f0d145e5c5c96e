/*
 * Gives typed access to the two views of the layout_theme_toast layout: a LinearLayout container
 * and a TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads attach to a view already inflated from it. The overloads without a
 * component argument forward to the deprecated ones and pass DataBindingUtil's default component.
 * The concrete subclass finds the views and fills the fields through the protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutThemeToastBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toastLayoutRoot;

  /**
   * The subclass has already found and cast these views, so passing them up here keeps the public
   * fields final and non-null from construction on.
   */
  protected LayoutThemeToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, LinearLayout toastLayoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @NonNull
  public static LayoutThemeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutThemeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutThemeToastBinding>inflateInternal(inflater, R.layout.layout_theme_toast, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutThemeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutThemeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<LayoutThemeToastBinding>inflateInternal(inflater, R.layout.layout_theme_toast, null, false, component);
  }

  public static LayoutThemeToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutThemeToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using this layout id, then narrows the general
    // ViewDataBinding result to this type.
    return (LayoutThemeToastBinding)bind(component, view, R.layout.layout_theme_toast);
  }
}
