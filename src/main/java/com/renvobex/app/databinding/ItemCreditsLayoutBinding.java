/*
 * Declares typed view fields for item_credits_layout, a CardView root and three TextViews,
 * together with the static ways to get an instance. The inflate overloads build the view tree from
 * R.layout.item_credits_layout through inflateInternal, while bind wraps a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the deprecated overload that takes one.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_credits_layout: one field per view with an id.
 */
public abstract class ItemCreditsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvValidTill;

  /**
   * Subclasses pass the views they located in the inflated tree; as final fields they cannot be
   * replaced after construction.
   */
  protected ItemCreditsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView parentLayout, TextView tvAmount, TextView tvServiceName, TextView tvValidTill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvAmount = tvAmount;
    this.tvServiceName = tvServiceName;
    this.tvValidTill = tvValidTill;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and the tree is left unattached.
   */
  @NonNull
  public static ItemCreditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as a plain Object and hand it to
    // inflateInternal as is.
    return ViewDataBinding.<ItemCreditsLayoutBinding>inflateInternal(inflater, R.layout.item_credits_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is inflated detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemCreditsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditsLayoutBinding>inflateInternal(inflater, R.layout.item_credits_layout, null, false, component);
  }

  public static ItemCreditsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes item_credits_layout as the layout the view is expected to come from, and casts the
    // base result to this type.
    return (ItemCreditsLayoutBinding)bind(component, view, R.layout.item_credits_layout);
  }
}
