/*
 * Gives typed access to the seven id'd views of fragment_summary_quotes_redesign: two ImageViews,
 * the address LinearLayout and its TextView, the FrameLayout lytMap, the RecyclerView rv and the
 * tvWhatsNext TextView. Static factories either inflate that layout or bind an existing view of
 * it. The one- and three-argument factories add DataBindingUtil.getDefaultComponent() and forward
 * to their deprecated overloads, and those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_summary_quotes_redesign.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for fragment_summary_quotes_redesign: one field per view with an id.
 */
public abstract class FragmentSummaryQuotesRedesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout lytAddress;

  @NonNull
  public final FrameLayout lytMap;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvWhatsNext;

  /**
   * Fields take the parameters in alphabetical order by id. Two ImageViews and two TextViews sit
   * side by side, so a subclass that swapped them would still compile but would bind the wrong
   * view.
   */
  protected FragmentSummaryQuotesRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEditAddress, ImageView ivService, LinearLayout lytAddress,
      FrameLayout lytMap, RecyclerView rv, TextView tvAddress, TextView tvWhatsNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditAddress = ivEditAddress;
    this.ivService = ivService;
    this.lytAddress = lytAddress;
    this.lytMap = lytMap;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvWhatsNext = tvWhatsNext;
  }

  @NonNull
  public static FragmentSummaryQuotesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; otherwise identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryQuotesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, while the returned binding still
    // wraps the inflated layout rather than root itself.
    return ViewDataBinding.<FragmentSummaryQuotesRedesignBinding>inflateInternal(inflater, R.layout.fragment_summary_quotes_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryQuotesRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryQuotesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation drops the root's XML layout params, so a caller that needs them should
    // use the overload that takes a ViewGroup.
    return ViewDataBinding.<FragmentSummaryQuotesRedesignBinding>inflateInternal(inflater, R.layout.fragment_summary_quotes_redesign, null, false, component);
  }

  public static FragmentSummaryQuotesRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryQuotesRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The call binds to the protected three-argument ViewDataBinding.bind because the component is
    // passed first; the cast depends on the layout id matching this class.
    return (FragmentSummaryQuotesRedesignBinding)bind(component, view, R.layout.fragment_summary_quotes_redesign);
  }
}
