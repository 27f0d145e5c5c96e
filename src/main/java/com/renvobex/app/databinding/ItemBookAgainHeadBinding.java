/*
 * Gives typed access to the rvServices list and the tvSeeAll text of the item_book_again_head
 * layout, plus static factories for the binding. The inflate overloads and both bind overloads
 * pass R.layout.item_book_again_head to ViewDataBinding. When no component is given, they supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the views that a
 * subclass looked up.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for item_book_again_head: one field per view with an id.
 */
public abstract class ItemBookAgainHeadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * The parameters run rvServices, then tvSeeAll, and a subclass must supply its views in that
   * order.
   */
  protected ItemBookAgainHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvServices, TextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServices = rvServices;
    this.tvSeeAll = tvSeeAll;
  }

  @NonNull
  public static ItemBookAgainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is also added to root. Otherwise root only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookAgainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookAgainHeadBinding>inflateInternal(inflater, R.layout.item_book_again_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookAgainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookAgainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose layout parameters are not taken from any
    // parent.
    return ViewDataBinding.<ItemBookAgainHeadBinding>inflateInternal(inflater, R.layout.item_book_again_head, null, false, component);
  }

  public static ItemBookAgainHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookAgainHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to come from item_book_again_head.
    return (ItemBookAgainHeadBinding)bind(component, view, R.layout.item_book_again_head);
  }
}
