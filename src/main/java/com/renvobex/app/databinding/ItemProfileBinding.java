/*
 * Abstract binding for the profile item layout, holding its icon, inner LinearLayout, separator
 * view and two text views as final fields. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.item_profile and return the binding built for it,
 * while bind attaches to an existing view instead. Overloads that omit the component use
 * DataBindingUtil's default one. The parentless inflate passes null and false, so the view is not
 * attached.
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
 * Binding for item_profile: one field per view with an id.
 */
public abstract class ItemProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lyt;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvGetCash;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and
   * ItemProfileBindingImpl passes 0.
   */
  protected ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout lyt, View separator, TextView tvGetCash, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.lyt = lyt;
    this.separator = separator;
    this.tvGetCash = tvGetCash;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, component);
  }

  /**
   * Inflating without a parent means the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, null, false, component);
  }

  /**
   * The view must come from item_profile, since the result is cast to this type.
   */
  public static ItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProfileBinding)bind(component, view, R.layout.item_profile);
  }
}
