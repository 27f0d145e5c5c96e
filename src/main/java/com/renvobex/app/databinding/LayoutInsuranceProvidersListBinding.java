/*
 * Holds typed references to eight views of the insurance-providers list layout: three
 * LinearLayouts, a close ImageView and an arrow ImageView, a ProgressBar and two RecyclerViews.
 * The inflate and bind overloads all end in data binding's inflateInternal or bind with
 * R.layout.layout_insurance_providers_list. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The library then creates the generated subclass, which
 * locates each view and passes it in the order the protected constructor declares.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutInsuranceProvidersListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout howItWorksParent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Arguments are matched by position, not by type. bottomLayout, howItWorksParent and
   * searchLayout are all LinearLayouts, and ivArrow and ivClose are both ImageViews, so a swapped
   * pair still compiles but wires the wrong view.
   */
  protected LayoutInsuranceProvidersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, LinearLayout howItWorksParent,
      ImageView ivArrow, ImageView ivClose, ProgressBar progress, RecyclerView rvCheckList,
      RecyclerView rvProviders, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.howItWorksParent = howItWorksParent;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.progress = progress;
    this.rvCheckList = rvCheckList;
    this.rvProviders = rvProviders;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static LayoutInsuranceProvidersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInsuranceProvidersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root, and the binding is still what comes
    // back rather than root.
    return ViewDataBinding.<LayoutInsuranceProvidersListBinding>inflateInternal(inflater, R.layout.layout_insurance_providers_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInsuranceProvidersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInsuranceProvidersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutInsuranceProvidersListBinding>inflateInternal(inflater, R.layout.layout_insurance_providers_list, null, false, component);
  }

  public static LayoutInsuranceProvidersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInsuranceProvidersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding over a view already inflated from this layout; the cast assumes that
    // layout.
    return (LayoutInsuranceProvidersListBinding)bind(component, view, R.layout.layout_insurance_providers_list);
  }
}
