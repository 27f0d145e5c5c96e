/*
 * Gives typed access to the image iv and the text tv of item_other_service, along with static
 * factories that make the binding. The inflate overloads build the view tree through
 * inflateInternal with this layout's id, optionally adding it to a parent. The bind overloads wrap
 * a view that already exists. Where no component is passed, DataBindingUtil's default component is
 * used.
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

import com.renvobex.app.R;

/**
 * Binding for item_other_service: one field per view with an id.
 */
public abstract class ItemOtherServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Stores the views the subclass has located; the fields are final, so a binding always refers to
   * the same iv and tv.
   */
  protected ItemOtherServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemOtherServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherServiceBinding>inflateInternal(inflater, R.layout.item_other_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the returned root is detached.
    return ViewDataBinding.<ItemOtherServiceBinding>inflateInternal(inflater, R.layout.item_other_service, null, false, component);
  }

  public static ItemOtherServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the untyped bind is narrowed to this class.
    return (ItemOtherServiceBinding)bind(component, view, R.layout.item_other_service);
  }
}
