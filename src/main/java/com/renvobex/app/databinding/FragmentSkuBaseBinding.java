/*
 * Declares the SKU screen binding: typed references to the about-service view and the two lists,
 * plus a bindable isLoading flag. setIsLoading is abstract and implemented by the subclass, which
 * marks the value dirty and requests a rebind. getIsLoading returns the stored field directly.
 * Overloads of inflate and bind without a component use DataBindingUtil's default one and delegate
 * to versions that pass fragment_sku_base to ViewDataBinding.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.AboutServiceView;

/**
 * Binding for fragment_sku_base: the about-service header, the category tabs and the SKU list.
 * isLoading shows the progress spinner over the list.
 */
public abstract class FragmentSkuBaseBinding extends ViewDataBinding {
  @NonNull
  public final AboutServiceView aboutService;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvSKU;

  /**
   * False until set, so the first binding pass hides the spinner.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Stores the three views once; the subclass passes 0 as _localFieldCount.
   */
  protected FragmentSkuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AboutServiceView aboutService, RecyclerView rvCategory, RecyclerView rvSKU) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutService = aboutService;
    this.rvCategory = rvCategory;
    this.rvSKU = rvSKU;
  }

  /**
   * Takes effect on the next binding pass, not during the call.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * May be ahead of what the spinner shows while a pass is pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSkuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkuBaseBinding>inflateInternal(inflater, R.layout.fragment_sku_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkuBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSkuBaseBinding>inflateInternal(inflater, R.layout.fragment_sku_base, null, false, component);
  }

  public static FragmentSkuBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkuBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sku_base.
    return (FragmentSkuBaseBinding)bind(component, view, R.layout.fragment_sku_base);
  }
}
