/*
 * Gives typed access to the tvBullet and tvCheckItem texts of the item_checklist layout and the
 * static ways to get the binding. Each factory passes R.layout.item_checklist to ViewDataBinding,
 * either inflating a new tree or binding an existing view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor keeps the two views a subclass
 * provides.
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

/**
 * Binding for item_checklist: one field per view with an id.
 */
public abstract class ItemChecklistBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBullet;

  @NonNull
  public final TextView tvCheckItem;

  /**
   * tvBullet comes before tvCheckItem, and a subclass must pass them in that order.
   */
  protected ItemChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBullet, TextView tvCheckItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBullet = tvBullet;
    this.tvCheckItem = tvCheckItem;
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view. When it is false, root only
    // informs layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistBinding>inflateInternal(inflater, R.layout.item_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned view.
    return ViewDataBinding.<ItemChecklistBinding>inflateInternal(inflater, R.layout.item_checklist, null, false, component);
  }

  public static ItemChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is cast as an item_checklist binding, so it should come from that layout.
    return (ItemChecklistBinding)bind(component, view, R.layout.item_checklist);
  }
}
