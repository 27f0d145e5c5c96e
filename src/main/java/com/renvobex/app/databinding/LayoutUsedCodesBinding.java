/*
 * Exposes three TextViews, tvAmount, tvDate and tvUid, from the layout_used_codes layout. The
 * static inflate methods inflate the layout through ViewDataBinding.inflateInternal, and the bind
 * methods attach to a view already inflated from it. The forms without a component forward to the
 * deprecated forms with DataBindingUtil's default component. A subclass supplies the found views
 * to the protected constructor.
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

public abstract class LayoutUsedCodesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUid;

  /**
   * Parameters follow field-name order (tvAmount, tvDate, tvUid), not slot order, so the subclass
   * must pass each view in that order.
   */
  protected LayoutUsedCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvDate, TextView tvUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvUid = tvUid;
  }

  @NonNull
  public static LayoutUsedCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUsedCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUsedCodesBinding>inflateInternal(inflater, R.layout.layout_used_codes, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUsedCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUsedCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attaching the result is the caller's job.
    return ViewDataBinding.<LayoutUsedCodesBinding>inflateInternal(inflater, R.layout.layout_used_codes, null, false, component);
  }

  public static LayoutUsedCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUsedCodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for view with layout_used_codes and narrows it to this type.
    return (LayoutUsedCodesBinding)bind(component, view, R.layout.layout_used_codes);
  }
}
