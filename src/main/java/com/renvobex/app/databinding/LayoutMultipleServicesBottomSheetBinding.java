/*
 * Holds the four views of the multiple services bottom sheet layout: a heading, a close icon, a
 * RecyclerView of services and a no-service text. Instances are created by inflating
 * R.layout.layout_multiple_services_bottom_sheet or by binding to a view already inflated from it.
 * The non-deprecated factory methods forward to deprecated twins with
 * DataBindingUtil.getDefaultComponent(), and only those twins reach ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutMultipleServicesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from slot 4; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvNoService;

  /**
   * Called only from the subclass, which casts each mapped view before passing it in.
   */
  protected LayoutMultipleServicesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvServices, TextView tvHead,
      TextView tvNoService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvServices = rvServices;
    this.tvHead = tvHead;
    this.tvNoService = tvNoService;
  }

  @NonNull
  public static LayoutMultipleServicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultipleServicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The views take root's layout params; they become root's children only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMultipleServicesBottomSheetBinding>inflateInternal(inflater, R.layout.layout_multiple_services_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMultipleServicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultipleServicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutMultipleServicesBottomSheetBinding>inflateInternal(inflater, R.layout.layout_multiple_services_bottom_sheet, null, false, component);
  }

  public static LayoutMultipleServicesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMultipleServicesBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMultipleServicesBottomSheetBinding)bind(component, view, R.layout.layout_multiple_services_bottom_sheet);
  }
}
